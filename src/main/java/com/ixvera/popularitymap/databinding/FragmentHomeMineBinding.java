/*
 * Binds the fragment_home_mine layout: a RelativeLayout root plus 26 child views, held in public
 * final fields so a fragment can read and update them directly. inflate builds the view tree from
 * the layout, optionally adds it to a parent, and passes it to bind. bind looks up each child by
 * id, stops at the first one not found, and throws with that id's resource name. Only when all 26
 * are found does it call the private constructor, so every field in a returned binding is
 * non-null.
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

/**
 * Instances are immutable: every field is final and assigned once in the constructor, so views
 * recreated by a new inflate need a new binding.
 */
public final class FragmentHomeMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Declared as plain View, unlike the other iv fields, so callers get only View methods here
   * without a cast.
   */
  @NonNull
  public final View ivStatus;

  /**
   * RoundedImageView comes from the makeramen rounded image view library, not the platform.
   */
  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llInviteGift;

  @NonNull
  public final LinearLayoutCompat llMyAiryBean;

  @NonNull
  public final LinearLayoutCompat llMyDynamics;

  @NonNull
  public final LinearLayoutCompat llMyFans;

  @NonNull
  public final LinearLayoutCompat llMyFollow;

  @NonNull
  public final LinearLayoutCompat llMyFriend;

  @NonNull
  public final LinearLayoutCompat llMyHome;

  @NonNull
  public final LinearLayoutCompat llMyVip;

  @NonNull
  public final LinearLayoutCompat llMyVisitor;

  @NonNull
  public final LinearLayoutCompat llRealNameAuthentication;

  @NonNull
  public final LinearLayoutCompat llSystemSetting;

  /**
   * Distinct from llMyHome: this one is a RelativeLayout with id rl_my_home, while llMyHome uses
   * ll_my_home.
   */
  @NonNull
  public final RelativeLayout rlMyHome;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvMyFansNum;

  @NonNull
  public final AppCompatTextView tvMyFollowNum;

  @NonNull
  public final AppCompatTextView tvMyFriendNum;

  @NonNull
  public final AppCompatTextView tvMyLikes;

  @NonNull
  public final AppCompatTextView tvMyRemark;

  @NonNull
  public final AppCompatTextView tvMyVisitorNum;

  @NonNull
  public final AppCompatTextView tvStartSign;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserState;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private FragmentHomeMineBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPublish, @NonNull AppCompatImageView ivShare,
      @NonNull View ivStatus, @NonNull RoundedImageView ivUserHead,
      @NonNull LinearLayoutCompat llInviteGift, @NonNull LinearLayoutCompat llMyAiryBean,
      @NonNull LinearLayoutCompat llMyDynamics, @NonNull LinearLayoutCompat llMyFans,
      @NonNull LinearLayoutCompat llMyFollow, @NonNull LinearLayoutCompat llMyFriend,
      @NonNull LinearLayoutCompat llMyHome, @NonNull LinearLayoutCompat llMyVip,
      @NonNull LinearLayoutCompat llMyVisitor,
      @NonNull LinearLayoutCompat llRealNameAuthentication,
      @NonNull LinearLayoutCompat llSystemSetting, @NonNull RelativeLayout rlMyHome,
      @NonNull AppCompatTextView tvGender, @NonNull AppCompatTextView tvMyFansNum,
      @NonNull AppCompatTextView tvMyFollowNum, @NonNull AppCompatTextView tvMyFriendNum,
      @NonNull AppCompatTextView tvMyLikes, @NonNull AppCompatTextView tvMyRemark,
      @NonNull AppCompatTextView tvMyVisitorNum, @NonNull AppCompatTextView tvStartSign,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserState) {
    this.rootView = rootView;
    this.ivPublish = ivPublish;
    this.ivShare = ivShare;
    this.ivStatus = ivStatus;
    this.ivUserHead = ivUserHead;
    this.llInviteGift = llInviteGift;
    this.llMyAiryBean = llMyAiryBean;
    this.llMyDynamics = llMyDynamics;
    this.llMyFans = llMyFans;
    this.llMyFollow = llMyFollow;
    this.llMyFriend = llMyFriend;
    this.llMyHome = llMyHome;
    this.llMyVip = llMyVip;
    this.llMyVisitor = llMyVisitor;
    this.llRealNameAuthentication = llRealNameAuthentication;
    this.llSystemSetting = llSystemSetting;
    this.rlMyHome = rlMyHome;
    this.tvGender = tvGender;
    this.tvMyFansNum = tvMyFansNum;
    this.tvMyFollowNum = tvMyFollowNum;
    this.tvMyFriendNum = tvMyFriendNum;
    this.tvMyLikes = tvMyLikes;
    this.tvMyRemark = tvMyRemark;
    this.tvMyVisitorNum = tvMyVisitorNum;
    this.tvStartSign = tvStartSign;
    this.tvUserName = tvUserName;
    this.tvUserState = tvUserState;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant RelativeLayout return, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done below so the
    // returned view is always the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_home_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required id fails here at inflate time
    // rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break leaves this labeled block early and falls through to the throw below, with id
    // still holding the last id tried; for example, if iv_publish is found but iv_share is not, id
    // equals R.id.iv_share when the block exits.
    missingId: {
      id = R.id.iv_publish;
      // findChildViewById returns null when no matching view is found under rootView; its generic
      // result type is inferred from this variable, so a view of some other class would surface as
      // a ClassCastException, not as a missing id.
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_status;
      // Looked up as a plain View, so any view class carrying the iv_status id is accepted here.
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_invite_gift;
      LinearLayoutCompat llInviteGift = ViewBindings.findChildViewById(rootView, id);
      if (llInviteGift == null) {
        break missingId;
      }

      id = R.id.ll_my_airy_bean;
      LinearLayoutCompat llMyAiryBean = ViewBindings.findChildViewById(rootView, id);
      if (llMyAiryBean == null) {
        break missingId;
      }

      id = R.id.ll_my_dynamics;
      LinearLayoutCompat llMyDynamics = ViewBindings.findChildViewById(rootView, id);
      if (llMyDynamics == null) {
        break missingId;
      }

      id = R.id.ll_my_fans;
      LinearLayoutCompat llMyFans = ViewBindings.findChildViewById(rootView, id);
      if (llMyFans == null) {
        break missingId;
      }

      id = R.id.ll_my_follow;
      LinearLayoutCompat llMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (llMyFollow == null) {
        break missingId;
      }

      id = R.id.ll_my_friend;
      LinearLayoutCompat llMyFriend = ViewBindings.findChildViewById(rootView, id);
      if (llMyFriend == null) {
        break missingId;
      }

      id = R.id.ll_my_home;
      LinearLayoutCompat llMyHome = ViewBindings.findChildViewById(rootView, id);
      if (llMyHome == null) {
        break missingId;
      }

      id = R.id.ll_my_vip;
      LinearLayoutCompat llMyVip = ViewBindings.findChildViewById(rootView, id);
      if (llMyVip == null) {
        break missingId;
      }

      id = R.id.ll_my_visitor;
      LinearLayoutCompat llMyVisitor = ViewBindings.findChildViewById(rootView, id);
      if (llMyVisitor == null) {
        break missingId;
      }

      id = R.id.ll_real_name_authentication;
      LinearLayoutCompat llRealNameAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (llRealNameAuthentication == null) {
        break missingId;
      }

      // The order of lookups only decides which id is reported when several are missing; once all
      // are found the result is the same.
      id = R.id.ll_system_setting;
      LinearLayoutCompat llSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSystemSetting == null) {
        break missingId;
      }

      id = R.id.rl_my_home;
      RelativeLayout rlMyHome = ViewBindings.findChildViewById(rootView, id);
      if (rlMyHome == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_my_fans_num;
      AppCompatTextView tvMyFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFansNum == null) {
        break missingId;
      }

      id = R.id.tv_my_follow_num;
      AppCompatTextView tvMyFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_my_friend_num;
      AppCompatTextView tvMyFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFriendNum == null) {
        break missingId;
      }

      id = R.id.tv_my_likes;
      AppCompatTextView tvMyLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLikes == null) {
        break missingId;
      }

      id = R.id.tv_my_remark;
      AppCompatTextView tvMyRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRemark == null) {
        break missingId;
      }

      id = R.id.tv_my_visitor_num;
      AppCompatTextView tvMyVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVisitorNum == null) {
        break missingId;
      }

      id = R.id.tv_start_sign;
      AppCompatTextView tvStartSign = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSign == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 26 children were found.
      id = R.id.tv_user_state;
      AppCompatTextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so binding a view whose root is another class throws
      // ClassCastException. Arguments must follow the constructor's parameter order exactly: many
      // share a type, so two swapped LinearLayoutCompat or AppCompatTextView arguments would still
      // compile but bind the wrong views.
      return new FragmentHomeMineBinding((RelativeLayout) rootView, ivPublish, ivShare, ivStatus,
          ivUserHead, llInviteGift, llMyAiryBean, llMyDynamics, llMyFans, llMyFollow, llMyFriend, llMyHome,
          llMyVip, llMyVisitor, llRealNameAuthentication, llSystemSetting, rlMyHome, tvGender, tvMyFansNum,
          tvMyFollowNum, tvMyFriendNum, tvMyLikes, tvMyRemark, tvMyVisitorNum, tvStartSign, tvUserName,
          tvUserState);
    }
    // getResourceName gives the full name, such as com.ixvera.popularitymap:id/iv_share, so the
    // message points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id here is always the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
