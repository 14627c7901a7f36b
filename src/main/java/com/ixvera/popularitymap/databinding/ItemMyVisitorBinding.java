/*
 * Wraps a layout rooted in a RelativeLayout and gives typed access to its twelve required child
 * views plus the root. Both inflate overloads inflate R.layout.item_my_visitor and pass the result
 * to bind. bind looks each child up in a fixed order and calls the private constructor only when
 * every lookup succeeds. The fields are final and set once, so a holder keeps the same views for
 * as long as it keeps this object. A missing child stops construction with a NullPointerException
 * that names its resource.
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

import eightbitlab.com.blurview.BlurView;

public final class ItemMyVisitorBinding implements ViewBinding {
  /**
   * The view the layout was inflated into or bound from; getRoot returns it, and the public root
   * field holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCertifyState;

  @NonNull
  public final RoundedImageView ivDynamicsUserHead;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final RelativeLayout rlMsg;

  /**
   * Same object as rootView, cast from it in bind rather than looked up by id, so it can never be
   * the missing view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BlurView topBlurView;

  @NonNull
  public final AppCompatTextView tvDynamicsContent;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvPrivateChat;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemMyVisitorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCertifyState, @NonNull RoundedImageView ivDynamicsUserHead,
      @NonNull AppCompatImageView ivGender, @NonNull RoundedImageView ivUserHead,
      @NonNull LinearLayoutCompat llBottom, @NonNull RelativeLayout rlMsg,
      @NonNull RelativeLayout root, @NonNull BlurView topBlurView,
      @NonNull AppCompatTextView tvDynamicsContent, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatTextView tvPrivateChat, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivCertifyState = ivCertifyState;
    this.ivDynamicsUserHead = ivDynamicsUserHead;
    this.ivGender = ivGender;
    this.ivUserHead = ivUserHead;
    this.llBottom = llBottom;
    this.rlMsg = rlMsg;
    this.root = root;
    this.topBlurView = topBlurView;
    this.tvDynamicsContent = tvDynamicsContent;
    this.tvLikes = tvLikes;
    this.tvPrivateChat = tvPrivateChat;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params for the root, so
    // those attributes take effect only when the view is later added with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false builds layout params matching the parent's type
    // and leaves the adding to the next step. A caller passing true must also pass a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_my_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception leaves the view already
    // attached to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. It must be a RelativeLayout, or the cast inside the
   * block throws ClassCastException once the first six lookups have succeeded.
   */
  @NonNull
  public static ItemMyVisitorBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the first of them in
      // this sequence is named in the error.
      id = R.id.iv_certify_state;
      AppCompatImageView ivCertifyState = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyState == null) {
        break missingId;
      }

      id = R.id.iv_dynamics_user_head;
      RoundedImageView ivDynamicsUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicsUserHead == null) {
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

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      // The cast never assigns id, so its position between lookups does not change which id a
      // later failure reports.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.topBlurView;
      BlurView topBlurView = ViewBindings.findChildViewById(rootView, id);
      if (topBlurView == null) {
        break missingId;
      }

      id = R.id.tv_dynamics_content;
      AppCompatTextView tvDynamicsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicsContent == null) {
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

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so getRoot() and root return the same
      // reference.
      return new ItemMyVisitorBinding((RelativeLayout) rootView, ivCertifyState, ivDynamicsUserHead,
          ivGender, ivUserHead, llBottom, rlMsg, root, topBlurView, tvDynamicsContent, tvLikes,
          tvPrivateChat, tvTime, tvUserName);
    }
    // Example: if only tv_time is absent, the ten earlier lookups succeed and id still holds
    // R.id.tv_time at the break. getResourceName then yields a name of the form package:id/tv_time
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it, and a layout that lacks a
    // required child fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
