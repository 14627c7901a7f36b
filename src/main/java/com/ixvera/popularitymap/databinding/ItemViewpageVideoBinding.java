/*
 * Binds the item_viewpage_video layout to a RelativeLayout root and twenty typed child views, so
 * callers reach each view through a final field instead of looking it up by ID. Both inflate
 * overloads end in bind, which looks up every required child in a fixed order and stops at the
 * first one that is absent. Only when all twenty are found does bind call the private constructor.
 * The resulting object never changes after construction and holds no state beyond these
 * references.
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
import com.ixvera.popularitymap.ui.user.video.SampleVideo;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding, so code that only knows the interface can still fetch the root through
 * getRoot.
 */
public final class ItemViewpageVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view bind was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCertifyState;

  @NonNull
  public final AppCompatImageView ivGener;

  @NonNull
  public final AppCompatImageView ivPauseBottomCover;

  @NonNull
  public final AppCompatImageView ivPauseTopCover;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final AppCompatImageView ivVideoGift;

  @NonNull
  public final AppCompatImageView ivVideoZanState;

  @NonNull
  public final LinearLayoutCompat llPingGift;

  @NonNull
  public final LinearLayoutCompat llVideoPing;

  @NonNull
  public final LinearLayoutCompat llVideoShare;

  @NonNull
  public final LinearLayoutCompat llVideoZan;

  @NonNull
  public final AppCompatTextView tvEditPing;

  @NonNull
  public final AppCompatTextView tvFollowState;

  @NonNull
  public final AppCompatTextView tvPublishTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVideoMsg;

  @NonNull
  public final AppCompatTextView tvVideoPingNumber;

  @NonNull
  public final AppCompatTextView tvVideoShareNumber;

  @NonNull
  public final AppCompatTextView tvVideoZanNumber;

  /**
   * Typed as the app's SampleVideo class, so the view at video_player must be that class or a
   * subclass; any other class fails the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final SampleVideo videoPlayer;

  private ItemViewpageVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCertifyState, @NonNull AppCompatImageView ivGener,
      @NonNull AppCompatImageView ivPauseBottomCover, @NonNull AppCompatImageView ivPauseTopCover,
      @NonNull RoundedImageView ivUserHead, @NonNull AppCompatImageView ivVideoGift,
      @NonNull AppCompatImageView ivVideoZanState, @NonNull LinearLayoutCompat llPingGift,
      @NonNull LinearLayoutCompat llVideoPing, @NonNull LinearLayoutCompat llVideoShare,
      @NonNull LinearLayoutCompat llVideoZan, @NonNull AppCompatTextView tvEditPing,
      @NonNull AppCompatTextView tvFollowState, @NonNull AppCompatTextView tvPublishTime,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvVideoMsg,
      @NonNull AppCompatTextView tvVideoPingNumber, @NonNull AppCompatTextView tvVideoShareNumber,
      @NonNull AppCompatTextView tvVideoZanNumber, @NonNull SampleVideo videoPlayer) {
    this.rootView = rootView;
    this.ivCertifyState = ivCertifyState;
    this.ivGener = ivGener;
    this.ivPauseBottomCover = ivPauseBottomCover;
    this.ivPauseTopCover = ivPauseTopCover;
    this.ivUserHead = ivUserHead;
    this.ivVideoGift = ivVideoGift;
    this.ivVideoZanState = ivVideoZanState;
    this.llPingGift = llPingGift;
    this.llVideoPing = llVideoPing;
    this.llVideoShare = llVideoShare;
    this.llVideoZan = llVideoZan;
    this.tvEditPing = tvEditPing;
    this.tvFollowState = tvFollowState;
    this.tvPublishTime = tvPublishTime;
    this.tvUserName = tvUserName;
    this.tvVideoMsg = tvVideoMsg;
    this.tvVideoPingNumber = tvVideoPingNumber;
    this.tvVideoShareNumber = tvVideoShareNumber;
    this.tvVideoZanNumber = tvVideoZanNumber;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_
    // attributes on the root element are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent without adding the view yet; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_viewpage_video, parent, false);
    // A true flag requires a non-null parent, since parent.addView is called directly; with null
    // here the call throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewpageVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block lets any failed lookup jump straight to the error code after it; reaching
    // the return inside means every view was found.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the ID that was not
      // found; with several views absent, the one checked first in this order is reported.
      id = R.id.iv_certify_state;
      AppCompatImageView ivCertifyState = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyState == null) {
        break missingId;
      }

      id = R.id.iv_gener;
      AppCompatImageView ivGener = ViewBindings.findChildViewById(rootView, id);
      if (ivGener == null) {
        break missingId;
      }

      id = R.id.iv_pause_bottom_cover;
      AppCompatImageView ivPauseBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseBottomCover == null) {
        break missingId;
      }

      id = R.id.iv_pause_top_cover;
      AppCompatImageView ivPauseTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseTopCover == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // The head view is a RoundedImageView from that library, not an AppCompat view; the layout
      // must use that class under iv_user_head.
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_video_gift;
      AppCompatImageView ivVideoGift = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoGift == null) {
        break missingId;
      }

      id = R.id.iv_video_zan_state;
      AppCompatImageView ivVideoZanState = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoZanState == null) {
        break missingId;
      }

      id = R.id.ll_ping_gift;
      LinearLayoutCompat llPingGift = ViewBindings.findChildViewById(rootView, id);
      if (llPingGift == null) {
        break missingId;
      }

      id = R.id.ll_video_ping;
      LinearLayoutCompat llVideoPing = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPing == null) {
        break missingId;
      }

      id = R.id.ll_video_share;
      LinearLayoutCompat llVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (llVideoShare == null) {
        break missingId;
      }

      id = R.id.ll_video_zan;
      LinearLayoutCompat llVideoZan = ViewBindings.findChildViewById(rootView, id);
      if (llVideoZan == null) {
        break missingId;
      }

      id = R.id.tv_edit_ping;
      AppCompatTextView tvEditPing = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPing == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      AppCompatTextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      AppCompatTextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_msg;
      AppCompatTextView tvVideoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMsg == null) {
        break missingId;
      }

      id = R.id.tv_video_ping_number;
      AppCompatTextView tvVideoPingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPingNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_share_number;
      AppCompatTextView tvVideoShareNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoShareNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_zan_number;
      AppCompatTextView tvVideoZanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoZanNumber == null) {
        break missingId;
      }

      id = R.id.video_player;
      // Last lookup: if only video_player is absent, all nineteen views above are found first and
      // the exception names video_player.
      SampleVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout; a bind call on any other view type
      // throws ClassCastException here, after all child lookups succeed.
      return new ItemViewpageVideoBinding((RelativeLayout) rootView, ivCertifyState, ivGener,
          ivPauseBottomCover, ivPauseTopCover, ivUserHead, ivVideoGift, ivVideoZanState, llPingGift,
          llVideoPing, llVideoShare, llVideoZan, tvEditPing, tvFollowState, tvPublishTime,
          tvUserName, tvVideoMsg, tvVideoPingNumber, tvVideoShareNumber, tvVideoZanNumber,
          videoPlayer);
    }
    // Any missing view is fatal. The message carries the full resource name, for example
    // "com.ixvera.popularitymap:id/iv_gener", and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
