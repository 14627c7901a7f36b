/*
 * Binds the six child views of the R.layout.item_message_friend_dynamics layout, whose root is a
 * RelativeLayout, to typed final fields. The inflate overloads build the tree and pass its root to
 * bind. bind resolves each id in order, then casts the root and calls the private constructor, or
 * throws naming the first id it could not find.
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

public final class ItemMessageFriendDynamicsBinding implements ViewBinding {
  /**
   * The root keeps the RelativeLayout type, so getRoot returns it without a cast. bind's cast sets
   * that type as a requirement on any view passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivDynamics;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvPingContent;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private ItemMessageFriendDynamicsBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivDynamics, @NonNull RoundedImageView ivUserHead,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvPingContent, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivDynamics = ivDynamics;
    this.ivUserHead = ivUserHead;
    this.llContent = llContent;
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
  public static ItemMessageFriendDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFriendDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind searches. The attach
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_friend_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFriendDynamicsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break leaves id set to the lookup that failed. If both ll_content and tv_user_name were
    // absent, the message would name ll_content, because it is checked first.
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

      // Reached only when all six views were found.
      return new ItemMessageFriendDynamicsBinding((RelativeLayout) rootView, ivDynamics, ivUserHead,
          llContent, tvCreateTime, tvPingContent, tvUserName);
    }
    // The message uses the resource name of the id, not its integer, which makes the absent view
    // easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
