/*
 * Binds the seven id-bearing child views of the item_message_zan_ping layout to typed public
 * fields: a RelativeLayout root holding two RoundedImageViews, a LinearLayoutCompat and four
 * AppCompatTextViews. Both inflate overloads end in bind. bind resolves every id under the root
 * and either returns a fully populated instance or throws before any instance exists.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMessageZanPingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivDynamics;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvComeFrom;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvPingContent;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * This constructor is private so that bind is the only way in, and no field is ever null once an
   * instance exists.
   */
  private ItemMessageZanPingBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivDynamics, @NonNull RoundedImageView ivUserHead,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvComeFrom,
      @NonNull AppCompatTextView tvCreateTime, @NonNull AppCompatTextView tvPingContent,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivDynamics = ivDynamics;
    this.ivUserHead = ivUserHead;
    this.llContent = llContent;
    this.tvComeFrom = tvComeFrom;
    this.tvCreateTime = tvCreateTime;
    this.tvPingContent = tvPingContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageZanPingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageZanPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below so that inflate returns the item root, not the parent, and bind
    // searches the right subtree.
    View root = inflater.inflate(R.layout.item_message_zan_ping, parent, false);
    // If attachToParent is true and parent is null, this line fails with a NullPointerException,
    // so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageZanPingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order, and the first missing view ends the search. For example,
    // if iv_dynamics is found but iv_user_head is not, id holds R.id.iv_user_head when the break
    // reaches the throw below.
    missingId: {
      id = R.id.iv_dynamics;
      RoundedImageView ivDynamics = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamics == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_come_from;
      AppCompatTextView tvComeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_ping_content;
      AppCompatTextView tvPingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPingContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all seven lookups succeed.
      return new ItemMessageZanPingBinding((RelativeLayout) rootView, ivDynamics, ivUserHead,
          llContent, tvComeFrom, tvCreateTime, tvPingContent, tvUserName);
    }
    // getResourceName gives package:type/entry, e.g. com.ixvera.popularitymap:id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so a missing view surfaces here rather than as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
