/*
 * Holds typed references to every view of the chat-user settings layout: a header with a nested
 * binding, four state icons, five row containers and three text views, under a LinearLayoutCompat
 * root. The inflate overloads build the view tree and pass it to bind. bind resolves the thirteen
 * children in a fixed order and builds the object through the private constructor only when all
 * are present. Otherwise it throws a NullPointerException naming the first absent id, so a partly
 * bound instance never exists.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

/**
 * The fields are public and final, set once by the constructor, and callers reach the views
 * directly through them; getRoot returns the top-level container.
 */
public final class ActivityChatUserSeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  /**
   * The four state icons share one type, as do the five LinearLayoutCompat rows and the three text
   * views, so the type system cannot tell members of a group apart.
   */
  @NonNull
  public final AppCompatImageView ivChatBlackState;

  @NonNull
  public final AppCompatImageView ivChatCancelFollowState;

  @NonNull
  public final AppCompatImageView ivChatNotDisturbState;

  @NonNull
  public final AppCompatImageView ivChatToTopState;

  @NonNull
  public final LinearLayoutCompat llChatBlack;

  @NonNull
  public final LinearLayoutCompat llChatCancelFollow;

  @NonNull
  public final LinearLayoutCompat llChatNotDisturb;

  @NonNull
  public final LinearLayoutCompat llChatToTop;

  @NonNull
  public final LinearLayoutCompat llRemark;

  @NonNull
  public final AppCompatTextView tvChatComplaint;

  @NonNull
  public final AppCompatTextView tvHeRemark;

  @NonNull
  public final AppCompatTextView tvTaHome;

  /**
   * Many parameters share a type, so swapping two of the same type compiles without error and
   * silently binds the wrong view; the order must match the call in bind.
   */
  private ActivityChatUserSeetingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivChatBlackState,
      @NonNull AppCompatImageView ivChatCancelFollowState,
      @NonNull AppCompatImageView ivChatNotDisturbState,
      @NonNull AppCompatImageView ivChatToTopState, @NonNull LinearLayoutCompat llChatBlack,
      @NonNull LinearLayoutCompat llChatCancelFollow, @NonNull LinearLayoutCompat llChatNotDisturb,
      @NonNull LinearLayoutCompat llChatToTop, @NonNull LinearLayoutCompat llRemark,
      @NonNull AppCompatTextView tvChatComplaint, @NonNull AppCompatTextView tvHeRemark,
      @NonNull AppCompatTextView tvTaHome) {
    this.rootView = rootView;
    this.head = head;
    this.ivChatBlackState = ivChatBlackState;
    this.ivChatCancelFollowState = ivChatCancelFollowState;
    this.ivChatNotDisturbState = ivChatNotDisturbState;
    this.ivChatToTopState = ivChatToTopState;
    this.llChatBlack = llChatBlack;
    this.llChatCancelFollow = llChatCancelFollow;
    this.llChatNotDisturb = llChatNotDisturb;
    this.llChatToTop = llChatToTop;
    this.llRemark = llRemark;
    this.tvChatComplaint = tvChatComplaint;
    this.tvHeRemark = tvHeRemark;
    this.tvTaHome = tvTaHome;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatUserSeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatUserSeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_chat_user_seeting, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatUserSeetingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head;
      // The lookup searches the views under rootView. The generic result is cast to the declared
      // local type on assignment, so a view with this id but an unrelated class would raise
      // ClassCastException.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header is found, before the other lookups; its
      // own checks run against the header's children.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      // The checks run in this order. When several views are missing, only the first in this order
      // is reported.
      id = R.id.iv_chat_black_state;
      AppCompatImageView ivChatBlackState = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBlackState == null) {
        break missingId;
      }

      id = R.id.iv_chat_cancel_follow_state;
      AppCompatImageView ivChatCancelFollowState = ViewBindings.findChildViewById(rootView, id);
      if (ivChatCancelFollowState == null) {
        break missingId;
      }

      id = R.id.iv_chat_not_disturb_state;
      AppCompatImageView ivChatNotDisturbState = ViewBindings.findChildViewById(rootView, id);
      if (ivChatNotDisturbState == null) {
        break missingId;
      }

      id = R.id.iv_chat_to_top_state;
      AppCompatImageView ivChatToTopState = ViewBindings.findChildViewById(rootView, id);
      if (ivChatToTopState == null) {
        break missingId;
      }

      id = R.id.ll_chat_black;
      LinearLayoutCompat llChatBlack = ViewBindings.findChildViewById(rootView, id);
      if (llChatBlack == null) {
        break missingId;
      }

      id = R.id.ll_chat_cancel_follow;
      LinearLayoutCompat llChatCancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (llChatCancelFollow == null) {
        break missingId;
      }

      id = R.id.ll_chat_not_disturb;
      LinearLayoutCompat llChatNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llChatNotDisturb == null) {
        break missingId;
      }

      id = R.id.ll_chat_to_top;
      LinearLayoutCompat llChatToTop = ViewBindings.findChildViewById(rootView, id);
      if (llChatToTop == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayoutCompat llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tv_chat_complaint;
      AppCompatTextView tvChatComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvChatComplaint == null) {
        break missingId;
      }

      id = R.id.tv_he_remark;
      AppCompatTextView tvHeRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvHeRemark == null) {
        break missingId;
      }

      id = R.id.tv_ta_home;
      AppCompatTextView tvTaHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTaHome == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayoutCompat. The argument
      // order mirrors the constructor's parameter list one-to-one.
      return new ActivityChatUserSeetingBinding((LinearLayoutCompat) rootView, binding_head,
          ivChatBlackState, ivChatCancelFollowState, ivChatNotDisturbState, ivChatToTopState,
          llChatBlack, llChatCancelFollow, llChatNotDisturb, llChatToTop, llRemark,
          tvChatComplaint, tvHeRemark, tvTaHome);
    }
    // id still holds the lookup that failed. For example, if ll_remark and tv_ta_home are both
    // absent, the error names ll_remark, because it is checked earlier; getResourceName renders it
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local String share the name missingId but live in separate namespaces, so
    // they do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
