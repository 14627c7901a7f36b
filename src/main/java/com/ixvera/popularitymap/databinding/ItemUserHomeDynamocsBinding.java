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

/**
 * Binds R.layout.item_user_home_dynamocs. Every field is non-null, because the private constructor is reached
 * only after bind has found all of them.
 */
public final class ItemUserHomeDynamocsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final AppCompatImageView ivZan;

  @NonNull
  public final LinearLayoutCompat llGift;

  @NonNull
  public final LinearLayoutCompat llLimitsLevel;

  @NonNull
  public final LinearLayoutCompat llPing;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LinearLayoutCompat llTimeLimit;

  @NonNull
  public final LinearLayoutCompat llUserLocationAddress;

  @NonNull
  public final LinearLayoutCompat llZan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final AppCompatTextView tvGiftNum;

  @NonNull
  public final AppCompatTextView tvLimitLevel;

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
  public final AppCompatTextView tvZanNum;

  private ItemUserHomeDynamocsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivLocation, @NonNull RoundedImageView ivVideoCover, @NonNull AppCompatImageView ivZan, @NonNull LinearLayoutCompat llGift, @NonNull LinearLayoutCompat llLimitsLevel, @NonNull LinearLayoutCompat llPing, @NonNull LinearLayoutCompat llShare, @NonNull LinearLayoutCompat llTimeLimit, @NonNull LinearLayoutCompat llUserLocationAddress, @NonNull LinearLayoutCompat llZan, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlVideo, @NonNull AppCompatTextView tvGiftNum, @NonNull AppCompatTextView tvLimitLevel, @NonNull AppCompatTextView tvPingNum, @NonNull AppCompatTextView tvPublishContent, @NonNull AppCompatTextView tvPublishTime, @NonNull AppCompatTextView tvShareNum, @NonNull AppCompatTextView tvUserLocationAddress, @NonNull AppCompatTextView tvZanNum) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivVideoCover = ivVideoCover;
    this.ivZan = ivZan;
    this.llGift = llGift;
    this.llLimitsLevel = llLimitsLevel;
    this.llPing = llPing;
    this.llShare = llShare;
    this.llTimeLimit = llTimeLimit;
    this.llUserLocationAddress = llUserLocationAddress;
    this.llZan = llZan;
    this.recyclerView = recyclerView;
    this.rlVideo = rlVideo;
    this.tvGiftNum = tvGiftNum;
    this.tvLimitLevel = tvLimitLevel;
    this.tvPingNum = tvPingNum;
    this.tvPublishContent = tvPublishContent;
    this.tvPublishTime = tvPublishTime;
    this.tvShareNum = tvShareNum;
    this.tvUserLocationAddress = tvUserLocationAddress;
    this.tvZanNum = tvZanNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHomeDynamocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHomeDynamocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_home_dynamocs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHomeDynamocsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      RoundedImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      AppCompatImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayoutCompat llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_limits_level;
      LinearLayoutCompat llLimitsLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLimitsLevel == null) {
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

      id = R.id.ll_time_limit;
      LinearLayoutCompat llTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (llTimeLimit == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      AppCompatTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_limit_level;
      AppCompatTextView tvLimitLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitLevel == null) {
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

      id = R.id.tv_zan_num;
      AppCompatTextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      return new ItemUserHomeDynamocsBinding((LinearLayoutCompat) rootView, ivLocation, ivVideoCover, ivZan, llGift, llLimitsLevel, llPing, llShare, llTimeLimit, llUserLocationAddress, llZan, recyclerView, rlVideo, tvGiftNum, tvLimitLevel, tvPingNum, tvPublishContent, tvPublishTime, tvShareNum, tvUserLocationAddress, tvZanNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
