/*
 * Gives callers typed, ready-found references to every view in the fragment_message layout, so
 * they never look up views by id. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up all thirty-one required child views in constructor-parameter order and hands
 * them, with the root, to the private constructor. bind can also be called directly on a view that
 * already holds this layout. A binding exists only when every lookup succeeded, so no public field
 * is ever null.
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
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

/**
 * Instances cannot change: every field is final and set once by the private constructor, and bind
 * holds the only call to that constructor.
 */
public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot. bind casts it to LinearLayoutCompat, so a
   * layout whose top element is another type fails with ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind only checks that this view exists. This class sets nothing on it, so all setup of the
   * conversation list happens wherever the binding is used.
   */
  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final AppCompatImageView ivAddFriend;

  @NonNull
  public final AppCompatImageView ivCloseOpenTip;

  @NonNull
  public final RoundedImageView ivCustomer;

  @NonNull
  public final AppCompatImageView ivFollowMe;

  @NonNull
  public final AppCompatImageView ivFriendDymanicas;

  @NonNull
  public final RoundedImageView ivGroupTui;

  @NonNull
  public final AppCompatImageView ivMyGifts;

  /**
   * Typed as plain View, unlike the other iv fields, so bind accepts any view class under this id
   * and callers get only View methods unless they cast.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final AppCompatImageView ivSystemNotice;

  @NonNull
  public final AppCompatImageView ivZanPing;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final RelativeLayout rlFollowMe;

  @NonNull
  public final RelativeLayout rlFriendDymanicas;

  @NonNull
  public final RelativeLayout rlGroupTui;

  @NonNull
  public final RelativeLayout rlMyGifts;

  @NonNull
  public final RelativeLayout rlOpenNotice;

  @NonNull
  public final RelativeLayout rlSystemNotice;

  @NonNull
  public final RelativeLayout rlZanPing;

  @NonNull
  public final AppCompatTextView tvCustomerLastMsg;

  @NonNull
  public final AppCompatTextView tvCustomerNum;

  @NonNull
  public final AppCompatTextView tvCustomerTime;

  @NonNull
  public final AppCompatTextView tvFollowMeNum;

  @NonNull
  public final AppCompatTextView tvFriend;

  @NonNull
  public final AppCompatTextView tvFriendDymanicasNum;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMyGiftsNum;

  @NonNull
  public final AppCompatTextView tvOpenMsg;

  @NonNull
  public final AppCompatTextView tvSystemNoticeNum;

  @NonNull
  public final AppCompatTextView tvTuiJianNum;

  @NonNull
  public final AppCompatTextView tvZanPingNum;

  /**
   * Parameter order must match the argument order in bind's single call. Many parameters share a
   * type, so swapping two of them would still compile but silently bind the wrong views.
   */
  private FragmentMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull AppCompatImageView ivAddFriend,
      @NonNull AppCompatImageView ivCloseOpenTip, @NonNull RoundedImageView ivCustomer,
      @NonNull AppCompatImageView ivFollowMe, @NonNull AppCompatImageView ivFriendDymanicas,
      @NonNull RoundedImageView ivGroupTui, @NonNull AppCompatImageView ivMyGifts,
      @NonNull View ivStatus, @NonNull AppCompatImageView ivSystemNotice,
      @NonNull AppCompatImageView ivZanPing, @NonNull RelativeLayout rlCustomerService,
      @NonNull RelativeLayout rlFollowMe, @NonNull RelativeLayout rlFriendDymanicas,
      @NonNull RelativeLayout rlGroupTui, @NonNull RelativeLayout rlMyGifts,
      @NonNull RelativeLayout rlOpenNotice, @NonNull RelativeLayout rlSystemNotice,
      @NonNull RelativeLayout rlZanPing, @NonNull AppCompatTextView tvCustomerLastMsg,
      @NonNull AppCompatTextView tvCustomerNum, @NonNull AppCompatTextView tvCustomerTime,
      @NonNull AppCompatTextView tvFollowMeNum, @NonNull AppCompatTextView tvFriend,
      @NonNull AppCompatTextView tvFriendDymanicasNum, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMyGiftsNum, @NonNull AppCompatTextView tvOpenMsg,
      @NonNull AppCompatTextView tvSystemNoticeNum, @NonNull AppCompatTextView tvTuiJianNum,
      @NonNull AppCompatTextView tvZanPingNum) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.ivAddFriend = ivAddFriend;
    this.ivCloseOpenTip = ivCloseOpenTip;
    this.ivCustomer = ivCustomer;
    this.ivFollowMe = ivFollowMe;
    this.ivFriendDymanicas = ivFriendDymanicas;
    this.ivGroupTui = ivGroupTui;
    this.ivMyGifts = ivMyGifts;
    this.ivStatus = ivStatus;
    this.ivSystemNotice = ivSystemNotice;
    this.ivZanPing = ivZanPing;
    this.rlCustomerService = rlCustomerService;
    this.rlFollowMe = rlFollowMe;
    this.rlFriendDymanicas = rlFriendDymanicas;
    this.rlGroupTui = rlGroupTui;
    this.rlMyGifts = rlMyGifts;
    this.rlOpenNotice = rlOpenNotice;
    this.rlSystemNotice = rlSystemNotice;
    this.rlZanPing = rlZanPing;
    this.tvCustomerLastMsg = tvCustomerLastMsg;
    this.tvCustomerNum = tvCustomerNum;
    this.tvCustomerTime = tvCustomerTime;
    this.tvFollowMeNum = tvFollowMeNum;
    this.tvFriend = tvFriend;
    this.tvFriendDymanicasNum = tvFriendDymanicasNum;
    this.tvMessage = tvMessage;
    this.tvMyGiftsNum = tvMyGiftsNum;
    this.tvOpenMsg = tvOpenMsg;
    this.tvSystemNoticeNum = tvSystemNoticeNum;
    this.tvTuiJianNum = tvTuiJianNum;
    this.tvZanPingNum = tvZanPingNum;
  }

  /**
   * Returns the same instance given to the constructor. The declared type is narrowed from View to
   * LinearLayoutCompat, which the interface allows as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
   * take effect only once some container assigns params on attach.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent's type without adding it yet. Attachment, when requested, is done separately just
    // below.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception comes after the
    // incomplete root has already been added to parent.
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView and return null when nothing matches. Each call
   * builds a new binding over the same views, so binding one view twice gives two objects that
   * share every reference.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      // Worked case: if iv_add_friend were absent, this check breaks out with id equal to
      // R.id.iv_add_friend, and none of the later lookups run. Only the first missing view is
      // reported, even when several are absent.
      id = R.id.iv_add_friend;
      AppCompatImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_close_open_tip;
      AppCompatImageView ivCloseOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOpenTip == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      RoundedImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_follow_me;
      AppCompatImageView ivFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowMe == null) {
        break missingId;
      }

      id = R.id.iv_friend_dymanicas;
      AppCompatImageView ivFriendDymanicas = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendDymanicas == null) {
        break missingId;
      }

      id = R.id.iv_group_tui;
      RoundedImageView ivGroupTui = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupTui == null) {
        break missingId;
      }

      id = R.id.iv_my_gifts;
      AppCompatImageView ivMyGifts = ViewBindings.findChildViewById(rootView, id);
      if (ivMyGifts == null) {
        break missingId;
      }

      id = R.id.iv_status;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_system_notice;
      AppCompatImageView ivSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemNotice == null) {
        break missingId;
      }

      id = R.id.iv_zan_ping;
      AppCompatImageView ivZanPing = ViewBindings.findChildViewById(rootView, id);
      if (ivZanPing == null) {
        break missingId;
      }

      id = R.id.rl_customer_service;
      RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_follow_me;
      RelativeLayout rlFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowMe == null) {
        break missingId;
      }

      id = R.id.rl_friend_dymanicas;
      RelativeLayout rlFriendDymanicas = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendDymanicas == null) {
        break missingId;
      }

      id = R.id.rl_group_tui;
      RelativeLayout rlGroupTui = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupTui == null) {
        break missingId;
      }

      id = R.id.rl_my_gifts;
      RelativeLayout rlMyGifts = ViewBindings.findChildViewById(rootView, id);
      if (rlMyGifts == null) {
        break missingId;
      }

      id = R.id.rl_open_notice;
      RelativeLayout rlOpenNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenNotice == null) {
        break missingId;
      }

      id = R.id.rl_system_notice;
      RelativeLayout rlSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlSystemNotice == null) {
        break missingId;
      }

      id = R.id.rl_zan_ping;
      RelativeLayout rlZanPing = ViewBindings.findChildViewById(rootView, id);
      if (rlZanPing == null) {
        break missingId;
      }

      id = R.id.tv_customer_last_msg;
      AppCompatTextView tvCustomerLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerLastMsg == null) {
        break missingId;
      }

      id = R.id.tv_customer_num;
      AppCompatTextView tvCustomerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNum == null) {
        break missingId;
      }

      id = R.id.tv_customer_time;
      AppCompatTextView tvCustomerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_me_num;
      AppCompatTextView tvFollowMeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMeNum == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      AppCompatTextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend_dymanicas_num;
      AppCompatTextView tvFriendDymanicasNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendDymanicasNum == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_my_gifts_num;
      AppCompatTextView tvMyGiftsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGiftsNum == null) {
        break missingId;
      }

      id = R.id.tv_open_msg;
      AppCompatTextView tvOpenMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMsg == null) {
        break missingId;
      }

      id = R.id.tv_system_notice_num;
      AppCompatTextView tvSystemNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNoticeNum == null) {
        break missingId;
      }

      id = R.id.tv_tui_jian_num;
      AppCompatTextView tvTuiJianNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTuiJianNum == null) {
        break missingId;
      }

      id = R.id.tv_zan_ping_num;
      AppCompatTextView tvZanPingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanPingNum == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned a view. The cast of rootView can still
      // throw if the top element is not a LinearLayoutCompat.
      return new FragmentMessageBinding((LinearLayoutCompat) rootView, conversationLayout,
          ivAddFriend, ivCloseOpenTip, ivCustomer, ivFollowMe, ivFriendDymanicas, ivGroupTui,
          ivMyGifts, ivStatus, ivSystemNotice, ivZanPing, rlCustomerService, rlFollowMe,
          rlFriendDymanicas, rlGroupTui, rlMyGifts, rlOpenNotice, rlSystemNotice, rlZanPing,
          tvCustomerLastMsg, tvCustomerNum, tvCustomerTime, tvFollowMeNum, tvFriend,
          tvFriendDymanicasNum, tvMessage, tvMyGiftsNum, tvOpenMsg, tvSystemNoticeNum, tvTuiJianNum,
          tvZanPingNum);
    }
    // id still holds the value set just before the failed lookup, so the message names that view
    // in package:type/entry form, for example com.ixvera.popularitymap:id/iv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads delegate here, so they surface this same NullPointerException. No
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
