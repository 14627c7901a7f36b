/*
 * Binds the item_my_friend layout to typed public fields: a RelativeLayout root with two
 * AppCompatImageViews, a RoundedImageView and three AppCompatTextViews. An inflate overload
 * creates the tree and passes its root to bind. bind resolves the six ids in order and either
 * returns an instance holding all six views or throws naming the first id not found.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCertifyState;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvPrivateChat;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * This constructor is private so that an instance can only come from bind, which passes only
   * views it has found.
   */
  private ItemMyFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCertifyState, @NonNull AppCompatImageView ivGender,
      @NonNull RoundedImageView ivUserHead, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatTextView tvPrivateChat, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivCertifyState = ivCertifyState;
    this.ivGender = ivGender;
    this.ivUserHead = ivUserHead;
    this.tvLikes = tvLikes;
    this.tvPrivateChat = tvPrivateChat;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the value returned here
    // is always the item root that bind expects.
    View root = inflater.inflate(R.layout.item_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // For instance, if iv_certify_state and iv_gender are found but iv_user_head is missing, the
    // break leaves id at R.id.iv_user_head, and the thrown message names it.
    missingId: {
      id = R.id.iv_certify_state;
      // findChildViewById looks below rootView only, never at rootView itself.
      AppCompatImageView ivCertifyState = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyState == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      AppCompatTextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      AppCompatTextView tvPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here, after all six lookups pass.
      return new ItemMyFriendBinding((RelativeLayout) rootView, ivCertifyState, ivGender, ivUserHead,
          tvLikes, tvPrivateChat, tvUserName);
    }
    // Resolves the id to a readable name such as com.ixvera.popularitymap:id/iv_gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
