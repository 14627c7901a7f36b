/*
 * Inflates the activity_chat_group_seeting layout and exposes its LinearLayoutCompat root,
 * thirteen child views and one nested binding for the view under id head. Both inflate overloads
 * end in bind. bind locates head first and binds it with CommonActionBarWhiteBinding, then
 * resolves the remaining ids in order. Only when all are found does it call the private
 * constructor. A missing id is reported through an exception carrying its resource name, and
 * nothing changes after construction.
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
 * Only bind creates instances, so head and every view field are set and non-null once an instance
 * exists.
 */
public final class ActivityChatGroupSeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a binding object rather than a view. It is built by passing the view found under id head
   * to CommonActionBarWhiteBinding.bind, and its own fields give access to that part of the tree.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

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
  public final AppCompatTextView tvGroupMapLocation;

  @NonNull
  public final AppCompatTextView tvGroupMemberList;

  @NonNull
  public final AppCompatTextView tvGroupRemark;

  /**
   * Private, so the order and null checks in bind are the only path to a constructed instance.
   */
  private ActivityChatGroupSeetingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivChatBlackState,
      @NonNull AppCompatImageView ivChatCancelFollowState,
      @NonNull AppCompatImageView ivChatNotDisturbState,
      @NonNull AppCompatImageView ivChatToTopState, @NonNull LinearLayoutCompat llChatBlack,
      @NonNull LinearLayoutCompat llChatCancelFollow,
      @NonNull LinearLayoutCompat llChatNotDisturb, @NonNull LinearLayoutCompat llChatToTop,
      @NonNull LinearLayoutCompat llRemark, @NonNull AppCompatTextView tvChatComplaint,
      @NonNull AppCompatTextView tvGroupMapLocation,
      @NonNull AppCompatTextView tvGroupMemberList, @NonNull AppCompatTextView tvGroupRemark) {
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
    this.tvGroupMapLocation = tvGroupMapLocation;
    this.tvGroupMemberList = tvGroupMemberList;
    this.tvGroupRemark = tvGroupRemark;
  }

  /**
   * Returns the root with its concrete class instead of the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityChatGroupSeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityChatGroupSeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which is what bind and the root
    // cast expect. Attaching is then done manually when asked.
    View root = inflater.inflate(R.layout.activity_chat_group_seeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any view tree carrying these ids. Each lookup searches the root's descendants and
   * assigns the result to the declared type, so a wrong class throws ClassCastException.
   */
  @NonNull
  public static ActivityChatGroupSeetingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Every failed lookup breaks out of this block with id still set to the missing resource. The
    // block ends in return, so the code after it runs only on a break.
    missingId: {
      id = R.id.head;
      // Looked up as a plain View because its only use is to be handed to the nested binding's
      // bind.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Bound right away, before the other lookups, so an exception thrown inside that bind stops
      // this method before any later id here is checked.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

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

      id = R.id.tv_group_map_location;
      AppCompatTextView tvGroupMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMapLocation == null) {
        break missingId;
      }

      id = R.id.tv_group_member_list;
      AppCompatTextView tvGroupMemberList = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberList == null) {
        break missingId;
      }

      id = R.id.tv_group_remark;
      AppCompatTextView tvGroupRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRemark == null) {
        break missingId;
      }

      // Reached only once head was bound and all thirteen remaining lookups returned non-null. The
      // root cast is the last step that can fail.
      return new ActivityChatGroupSeetingBinding((LinearLayoutCompat) rootView, binding_head,
          ivChatBlackState, ivChatCancelFollowState, ivChatNotDisturbState, ivChatToTopState,
          llChatBlack, llChatCancelFollow, llChatNotDisturb, llChatToTop, llRemark,
          tvChatComplaint, tvGroupMapLocation, tvGroupMemberList, tvGroupRemark);
    }
    // Example: if ll_remark is absent, id holds R.id.ll_remark and the message ends with a name of
    // the form package:id/ll_remark. Only this first missing id is named.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception instead of a null return means no caller ever sees a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
