/*
 * Binds the 16 child views of the R.layout.item_message_my_gift layout, rooted at a
 * LinearLayoutCompat, to typed final fields. Calls flow from either inflate overload into bind.
 * bind looks each view up by id in a fixed order and builds the instance through the private
 * constructor only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find, so no partly filled binding is ever returned.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMessageMyGiftBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after the cast to LinearLayoutCompat, and returned as is by
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCertifyState;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivGiftImg;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final RoundedImageView ivUserHeader;

  @NonNull
  public final AppCompatImageView ivVideoTag;

  @NonNull
  public final LinearLayoutCompat llFromDynamics;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDynamicsContent;

  @NonNull
  public final AppCompatTextView tvFollowState;

  @NonNull
  public final AppCompatTextView tvFromChat;

  @NonNull
  public final AppCompatTextView tvFromTag;

  @NonNull
  public final AppCompatTextView tvGiftNumber;

  @NonNull
  public final AppCompatTextView tvPrivateChat;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so instances come only from bind. It copies the references into the fields with no
   * further checks.
   */
  private ItemMessageMyGiftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCertifyState, @NonNull AppCompatImageView ivGender,
      @NonNull AppCompatImageView ivGiftImg, @NonNull RoundedImageView ivPhoto,
      @NonNull RoundedImageView ivUserHeader, @NonNull AppCompatImageView ivVideoTag,
      @NonNull LinearLayoutCompat llFromDynamics, @NonNull RelativeLayout rlVideo,
      @NonNull AppCompatTextView tvCreateTime, @NonNull AppCompatTextView tvDynamicsContent,
      @NonNull AppCompatTextView tvFollowState, @NonNull AppCompatTextView tvFromChat,
      @NonNull AppCompatTextView tvFromTag, @NonNull AppCompatTextView tvGiftNumber,
      @NonNull AppCompatTextView tvPrivateChat, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivCertifyState = ivCertifyState;
    this.ivGender = ivGender;
    this.ivGiftImg = ivGiftImg;
    this.ivPhoto = ivPhoto;
    this.ivUserHeader = ivUserHeader;
    this.ivVideoTag = ivVideoTag;
    this.llFromDynamics = llFromDynamics;
    this.rlVideo = rlVideo;
    this.tvCreateTime = tvCreateTime;
    this.tvDynamicsContent = tvDynamicsContent;
    this.tvFollowState = tvFollowState;
    this.tvFromChat = tvFromChat;
    this.tvFromTag = tvFromTag;
    this.tvGiftNumber = tvGiftNumber;
    this.tvPrivateChat = tvPrivateChat;
    this.tvUserName = tvUserName;
  }

  /**
   * The covariant return lets callers use the root as a LinearLayoutCompat directly.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root's layout_ attributes then yield no
    // LayoutParams, so the container that later receives the view decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's root rather than parent, and bind
    // searches the right tree. A given parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_message_my_gift, parent, false);
    // The view is added by hand, which requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the exception arrives with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemMessageMyGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label shares its name with the String after the block; labels and variables live in
    // separate namespaces in Java. Each break leaves id holding the lookup that just failed.
    missingId: {
      // Only the first absent view is reported. With both iv_video_tag and tv_private_chat
      // missing, the loop stops at iv_video_tag, and the message names only that id.
      id = R.id.iv_certify_state;
      AppCompatImageView ivCertifyState = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyState == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_gift_img;
      AppCompatImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      AppCompatImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.ll_from_dynamics;
      LinearLayoutCompat llFromDynamics = ViewBindings.findChildViewById(rootView, id);
      if (llFromDynamics == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_dynamics_content;
      AppCompatTextView tvDynamicsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicsContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      AppCompatTextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_from_chat;
      AppCompatTextView tvFromChat = ViewBindings.findChildViewById(rootView, id);
      if (tvFromChat == null) {
        break missingId;
      }

      id = R.id.tv_from_tag;
      AppCompatTextView tvFromTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTag == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      AppCompatTextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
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

      // All 16 lookups succeeded to get here. The root cast is checked last, so a root of the
      // wrong class surfaces as ClassCastException rather than as a missing-view error.
      return new ItemMessageMyGiftBinding((LinearLayoutCompat) rootView, ivCertifyState, ivGender,
          ivGiftImg, ivPhoto, ivUserHeader, ivVideoTag, llFromDynamics, rlVideo, tvCreateTime,
          tvDynamicsContent, tvFollowState, tvFromChat, tvFromTag, tvGiftNumber, tvPrivateChat,
          tvUserName);
    }
    // The resource name, in package:type/entry form, makes the message point at the layout id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
