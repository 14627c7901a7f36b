/*
 * Gives typed access to every view of the activity_user_dynamica_detail layout, so callers don't
 * repeat lookups by id. Both inflate overloads build the view tree and finish in bind, or a caller
 * can pass an already inflated root straight to bind. bind finds each required child by id and
 * wraps the included head layout with CommonActionBarWhiteBinding. Only when every lookup succeeds
 * does it call the private constructor. Each field is final and set once, so a binding keeps the
 * same views for its whole life, and getRoot returns the LinearLayoutCompat at the top of the
 * layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;
import com.wd.libviews.LoadingLayout.LoadingLayout;

/**
 * Implements ViewBinding, so getRoot must return the view the layout inflates to, which here is
 * the LinearLayoutCompat root that bind casts the passed view to.
 */
public final class ActivityUserDynamicaDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that was handed to bind, not a
   * child of it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as a binding rather than a View: bind finds the include by R.id.head and wraps it, so the
   * action bar's inner views are reached through this object.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivFollowState;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivPing;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RoundedImageView ivUserHeader;

  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final AppCompatImageView ivVideoGift;

  @NonNull
  public final AppCompatImageView ivZan;

  @NonNull
  public final LinearLayoutCompat llChat;

  @NonNull
  public final LinearLayoutCompat llFollow;

  @NonNull
  public final LinearLayoutCompat llGift;

  @NonNull
  public final LinearLayoutCompat llPing;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LinearLayoutCompat llUserLocationAddress;

  @NonNull
  public final LinearLayoutCompat llZan;

  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @NonNull
  public final RecyclerView recyclerViewPing;

  /**
   * Like the other library view types, this is assigned from the generic findChildViewById result,
   * so a view with this id but an unrelated class fails with ClassCastException in bind rather
   * than with the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final LoadingLayout stateView;

  @NonNull
  public final AppCompatTextView tvEditPing;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvGiftNum;

  @NonNull
  public final AppCompatTextView tvPingListNumber;

  @NonNull
  public final AppCompatTextView tvPingNum;

  @NonNull
  public final AppCompatTextView tvPublishContent;

  @NonNull
  public final AppCompatTextView tvPublishTime;

  @NonNull
  public final AppCompatTextView tvShareNum;

  @NonNull
  public final AppCompatTextView tvUserLocationAddress;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvZanNum;

  @NonNull
  public final StandardGSYVideoPlayer videoPlay;

  /**
   * Private so instances come only from bind, which has checked every argument for null before
   * calling; the constructor itself stores the references without checks.
   */
  private ActivityUserDynamicaDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivFollowState,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivPing, @NonNull AppCompatImageView ivShare,
      @NonNull RoundedImageView ivUserHeader, @NonNull RoundedImageView ivVideoCover,
      @NonNull AppCompatImageView ivVideoGift, @NonNull AppCompatImageView ivZan,
      @NonNull LinearLayoutCompat llChat, @NonNull LinearLayoutCompat llFollow,
      @NonNull LinearLayoutCompat llGift, @NonNull LinearLayoutCompat llPing,
      @NonNull LinearLayoutCompat llShare, @NonNull LinearLayoutCompat llUserLocationAddress,
      @NonNull LinearLayoutCompat llZan, @NonNull RecyclerView recyclerViewPhoto,
      @NonNull RecyclerView recyclerViewPing, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlVideo, @NonNull LoadingLayout stateView,
      @NonNull AppCompatTextView tvEditPing, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvGiftNum, @NonNull AppCompatTextView tvPingListNumber,
      @NonNull AppCompatTextView tvPingNum, @NonNull AppCompatTextView tvPublishContent,
      @NonNull AppCompatTextView tvPublishTime, @NonNull AppCompatTextView tvShareNum,
      @NonNull AppCompatTextView tvUserLocationAddress, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvZanNum, @NonNull StandardGSYVideoPlayer videoPlay) {
    this.rootView = rootView;
    this.head = head;
    this.ivFollowState = ivFollowState;
    this.ivGift = ivGift;
    this.ivLocation = ivLocation;
    this.ivPing = ivPing;
    this.ivShare = ivShare;
    this.ivUserHeader = ivUserHeader;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoGift = ivVideoGift;
    this.ivZan = ivZan;
    this.llChat = llChat;
    this.llFollow = llFollow;
    this.llGift = llGift;
    this.llPing = llPing;
    this.llShare = llShare;
    this.llUserLocationAddress = llUserLocationAddress;
    this.llZan = llZan;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.recyclerViewPing = recyclerViewPing;
    this.refreshLayout = refreshLayout;
    this.rlVideo = rlVideo;
    this.stateView = stateView;
    this.tvEditPing = tvEditPing;
    this.tvFollow = tvFollow;
    this.tvGiftNum = tvGiftNum;
    this.tvPingListNumber = tvPingListNumber;
    this.tvPingNum = tvPingNum;
    this.tvPublishContent = tvPublishContent;
    this.tvPublishTime = tvPublishTime;
    this.tvShareNum = tvShareNum;
    this.tvUserLocationAddress = tvUserLocationAddress;
    this.tvUserName = tvUserName;
    this.tvZanNum = tvZanNum;
    this.videoPlay = videoPlay;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers get the top of the
   * inflated tree without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater creates no
   * layout params for the root.
   */
  @NonNull
  public static ActivityUserDynamicaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDynamicaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so LayoutInflater can build layout params from parent
    // without attaching. Attaching here would make inflate return parent instead of the new root
    // that bind needs.
    View root = inflater.inflate(R.layout.activity_user_dynamica_detail, parent, false);
    // parent is dereferenced on this branch, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Never inflates; it only searches beneath an existing root, so the view passed in must already
   * hold this layout's ids.
   */
  @NonNull
  public static ActivityUserDynamicaDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block stands in for a success flag: any break jumps past the return to the error
    // path, and id still holds the identifier whose lookup failed.
    missingId: {
      id = R.id.head;
      // Fetched as a plain View because only its binding is stored; the null check comes before
      // the wrap so a missing include is reported under R.id.head.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_follow_state;
      // The generic result is cast on assignment, so this line and every typed lookup below can
      // throw ClassCastException if the layout puts a different view class under the id.
      AppCompatImageView ivFollowState = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowState == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_ping;
      AppCompatImageView ivPing = ViewBindings.findChildViewById(rootView, id);
      if (ivPing == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      RoundedImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_gift;
      AppCompatImageView ivVideoGift = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGift == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      AppCompatImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayoutCompat llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayoutCompat llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayoutCompat llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_ping;
      LinearLayoutCompat llPing = ViewBindings.findChildViewById(rootView, id);
      if (llPing == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_user_location_address;
      LinearLayoutCompat llUserLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (llUserLocationAddress == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayoutCompat llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.recyclerView_photo;
      RecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhoto == null) {
        break missingId;
      }

      id = R.id.recyclerView_ping;
      RecyclerView recyclerViewPing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPing == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.stateView;
      LoadingLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_edit_ping;
      AppCompatTextView tvEditPing = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPing == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      AppCompatTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_ping_list_number;
      AppCompatTextView tvPingListNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPingListNumber == null) {
        break missingId;
      }

      id = R.id.tv_ping_num;
      AppCompatTextView tvPingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPingNum == null) {
        break missingId;
      }

      id = R.id.tv_publish_content;
      AppCompatTextView tvPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishContent == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      AppCompatTextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      AppCompatTextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_user_location_address;
      AppCompatTextView tvUserLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      AppCompatTextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      // Last lookup. The order of checks only decides which id is reported when several are
      // absent: with both iv_gift and video_play missing, the exception names iv_gift because its
      // check runs first.
      id = R.id.video_play;
      StandardGSYVideoPlayer videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when every check passed. The cast assumes the layout's top element is a
      // LinearLayoutCompat, and otherwise throws ClassCastException after all lookups have
      // succeeded.
      return new ActivityUserDynamicaDetailBinding((LinearLayoutCompat) rootView, binding_head,
          ivFollowState, ivGift, ivLocation, ivPing, ivShare, ivUserHeader, ivVideoCover,
          ivVideoGift, ivZan, llChat, llFollow, llGift, llPing, llShare, llUserLocationAddress,
          llZan, recyclerViewPhoto, recyclerViewPing, refreshLayout, rlVideo, stateView,
          tvEditPing, tvFollow, tvGiftNum, tvPingListNumber, tvPingNum, tvPublishContent,
          tvPublishTime, tvShareNum, tvUserLocationAddress, tvUserName, tvZanNum, videoPlay);
    }
    // Turns the failing id into its full resource name of the form package:type/entry, for example
    // one ending in id/tv_share_num when that view was absent, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract, so a layout
    // mismatch fails at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
