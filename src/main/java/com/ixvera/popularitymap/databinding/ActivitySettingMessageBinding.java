/*
 * Gives typed access to the views of the activity_setting_message layout: a LinearLayoutCompat
 * root, a nested action-bar binding, ten image views, four LinearLayoutCompat containers and three
 * text views. The inflate overloads create the view tree and always finish by calling bind, and
 * the private constructor is reached only from bind. As a result, an instance exists only when all
 * eighteen child views were found, and every public field is non-null from then on. A missing view
 * stops binding at the first absent ID in lookup order and raises a NullPointerException that
 * carries that ID's resource name.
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

public final class ActivitySettingMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A binding of its own, not a plain view: it is built from the view found under R.id.head, so
   * its children are reached through this object.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivChatMsgTip;

  @NonNull
  public final AppCompatImageView ivFollowMe;

  @NonNull
  public final AppCompatImageView ivFollowUserDynamics;

  @NonNull
  public final AppCompatImageView ivGiftRewardTip;

  @NonNull
  public final AppCompatImageView ivGroupTuiTip;

  @NonNull
  public final AppCompatImageView ivMessageFreeTimePeriod;

  @NonNull
  public final AppCompatImageView ivNoticeVoice;

  @NonNull
  public final AppCompatImageView ivNotifyShowDetail;

  @NonNull
  public final AppCompatImageView ivNotifyVibration;

  @NonNull
  public final AppCompatImageView ivPingReplyMe;

  @NonNull
  public final LinearLayoutCompat llMsgOpen;

  @NonNull
  public final LinearLayoutCompat llNoticeVoice;

  @NonNull
  public final LinearLayoutCompat llNotifyShowDetail;

  @NonNull
  public final LinearLayoutCompat llNotifyVibration;

  @NonNull
  public final AppCompatTextView tvBackRunningSetting;

  @NonNull
  public final AppCompatTextView tvNewMessageNotice;

  @NonNull
  public final AppCompatTextView tvTimeValue;

  /**
   * Private, so bind is the only path that creates an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private ActivitySettingMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivChatMsgTip,
      @NonNull AppCompatImageView ivFollowMe, @NonNull AppCompatImageView ivFollowUserDynamics,
      @NonNull AppCompatImageView ivGiftRewardTip, @NonNull AppCompatImageView ivGroupTuiTip,
      @NonNull AppCompatImageView ivMessageFreeTimePeriod,
      @NonNull AppCompatImageView ivNoticeVoice, @NonNull AppCompatImageView ivNotifyShowDetail,
      @NonNull AppCompatImageView ivNotifyVibration, @NonNull AppCompatImageView ivPingReplyMe,
      @NonNull LinearLayoutCompat llMsgOpen, @NonNull LinearLayoutCompat llNoticeVoice,
      @NonNull LinearLayoutCompat llNotifyShowDetail,
      @NonNull LinearLayoutCompat llNotifyVibration,
      @NonNull AppCompatTextView tvBackRunningSetting,
      @NonNull AppCompatTextView tvNewMessageNotice, @NonNull AppCompatTextView tvTimeValue) {
    this.rootView = rootView;
    this.head = head;
    this.ivChatMsgTip = ivChatMsgTip;
    this.ivFollowMe = ivFollowMe;
    this.ivFollowUserDynamics = ivFollowUserDynamics;
    this.ivGiftRewardTip = ivGiftRewardTip;
    this.ivGroupTuiTip = ivGroupTuiTip;
    this.ivMessageFreeTimePeriod = ivMessageFreeTimePeriod;
    this.ivNoticeVoice = ivNoticeVoice;
    this.ivNotifyShowDetail = ivNotifyShowDetail;
    this.ivNotifyVibration = ivNotifyVibration;
    this.ivPingReplyMe = ivPingReplyMe;
    this.llMsgOpen = llMsgOpen;
    this.llNoticeVoice = llNoticeVoice;
    this.llNotifyShowDetail = llNotifyShowDetail;
    this.llNotifyVibration = llNotifyVibration;
    this.tvBackRunningSetting = tvBackRunningSetting;
    this.tvNewMessageNotice = tvNewMessageNotice;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the root's
    // layout params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attachToRoot stays false so that
    // inflate returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting_message, parent, false);
    // attachToParent with a parent adds the root as that parent's last child before binding;
    // without it, the caller places the returned root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMessageBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out of it, skipping the constructor and falling
    // through to the throw below with id still naming the view that was not found.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The action bar's own views are bound here, before any later ID in this layout is checked.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      // Lookups run in a fixed order, and that order decides which ID the error reports: if
      // iv_follow_me and tv_time_value are both absent, the loop stops at iv_follow_me, so only
      // that one is named.
      id = R.id.iv_chat_msg_tip;
      AppCompatImageView ivChatMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMsgTip == null) {
        break missingId;
      }

      id = R.id.iv_follow_me;
      AppCompatImageView ivFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowMe == null) {
        break missingId;
      }

      id = R.id.iv_follow_user_dynamics;
      AppCompatImageView ivFollowUserDynamics = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowUserDynamics == null) {
        break missingId;
      }

      id = R.id.iv_gift_reward_tip;
      AppCompatImageView ivGiftRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRewardTip == null) {
        break missingId;
      }

      id = R.id.iv_group_tui_tip;
      AppCompatImageView ivGroupTuiTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupTuiTip == null) {
        break missingId;
      }

      id = R.id.iv_message_free_time_period;
      AppCompatImageView ivMessageFreeTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFreeTimePeriod == null) {
        break missingId;
      }

      id = R.id.iv_notice_voice;
      AppCompatImageView ivNoticeVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeVoice == null) {
        break missingId;
      }

      id = R.id.iv_notify_show_detail;
      AppCompatImageView ivNotifyShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyShowDetail == null) {
        break missingId;
      }

      id = R.id.iv_notify_vibration;
      AppCompatImageView ivNotifyVibration = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyVibration == null) {
        break missingId;
      }

      id = R.id.iv_ping_reply_me;
      AppCompatImageView ivPingReplyMe = ViewBindings.findChildViewById(rootView, id);
      if (ivPingReplyMe == null) {
        break missingId;
      }

      // The result type of findChildViewById comes from the variable it is assigned to, so a view
      // of another class under this ID fails with ClassCastException instead of the missing-view
      // error.
      id = R.id.ll_msg_open;
      LinearLayoutCompat llMsgOpen = ViewBindings.findChildViewById(rootView, id);
      if (llMsgOpen == null) {
        break missingId;
      }

      id = R.id.ll_notice_voice;
      LinearLayoutCompat llNoticeVoice = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeVoice == null) {
        break missingId;
      }

      id = R.id.ll_notify_show_detail;
      LinearLayoutCompat llNotifyShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyShowDetail == null) {
        break missingId;
      }

      id = R.id.ll_notify_vibration;
      LinearLayoutCompat llNotifyVibration = ViewBindings.findChildViewById(rootView, id);
      if (llNotifyVibration == null) {
        break missingId;
      }

      id = R.id.tv_back_running_setting;
      AppCompatTextView tvBackRunningSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRunningSetting == null) {
        break missingId;
      }

      id = R.id.tv_new_message_notice;
      AppCompatTextView tvNewMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessageNotice == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      AppCompatTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast requires the layout's top
      // view to be a LinearLayoutCompat.
      return new ActivitySettingMessageBinding((LinearLayoutCompat) rootView, binding_head,
          ivChatMsgTip, ivFollowMe, ivFollowUserDynamics, ivGiftRewardTip, ivGroupTuiTip,
          ivMessageFreeTimePeriod, ivNoticeVoice, ivNotifyShowDetail, ivNotifyVibration,
          ivPingReplyMe, llMsgOpen, llNoticeVoice, llNotifyShowDetail, llNotifyVibration,
          tvBackRunningSetting, tvNewMessageNotice, tvTimeValue);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message names the view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
