/*
 * Inflates item_user_dynamocs, or binds an existing view of it, and exposes twenty required
 * descendants of its LinearLayoutCompat root as final fields. Both inflate overloads hand the
 * inflated root to bind. bind looks the children up one by one: the image views first, then the
 * LinearLayoutCompat groups, then the RecyclerView and rl_video, then the text views. The private
 * constructor is reached only after all twenty are found, so a built instance has no null field.
 * The first absent id ends binding with a NullPointerException naming it.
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

public final class ItemUserDynamocsBinding implements ViewBinding {
  /**
   * The inflated or bound root; getRoot returns it, and it is not one of the twenty looked-up
   * children.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivPing;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * The only RoundedImageView in this binding; the others are AppCompatImageView.
   */
  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final AppCompatImageView ivZan;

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

  /**
   * bind only finds this RecyclerView, leaving its layout manager and adapter for whoever holds
   * this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final AppCompatTextView tvGiftNum;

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

  private ItemUserDynamocsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivPing, @NonNull AppCompatImageView ivShare,
      @NonNull RoundedImageView ivVideoCover, @NonNull AppCompatImageView ivZan,
      @NonNull LinearLayoutCompat llGift, @NonNull LinearLayoutCompat llPing,
      @NonNull LinearLayoutCompat llShare, @NonNull LinearLayoutCompat llUserLocationAddress,
      @NonNull LinearLayoutCompat llZan, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlVideo, @NonNull AppCompatTextView tvGiftNum,
      @NonNull AppCompatTextView tvPingNum, @NonNull AppCompatTextView tvPublishContent,
      @NonNull AppCompatTextView tvPublishTime, @NonNull AppCompatTextView tvShareNum,
      @NonNull AppCompatTextView tvUserLocationAddress, @NonNull AppCompatTextView tvZanNum) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivLocation = ivLocation;
    this.ivPing = ivPing;
    this.ivShare = ivShare;
    this.ivVideoCover = ivVideoCover;
    this.ivZan = ivZan;
    this.llGift = llGift;
    this.llPing = llPing;
    this.llShare = llShare;
    this.llUserLocationAddress = llUserLocationAddress;
    this.llZan = llZan;
    this.recyclerView = recyclerView;
    this.rlVideo = rlVideo;
    this.tvGiftNum = tvGiftNum;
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
  public static ItemUserDynamocsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params; because attach is
    // false, no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the layout params match its type, but leaves the adding to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_user_dynamocs, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception leaves the view already
    // attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, but its root must be a LinearLayoutCompat for the
   * final cast to succeed.
   */
  @NonNull
  public static ItemUserDynamocsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup result is assigned to a typed local. A child with the right id but another
      // class therefore throws ClassCastException here instead of yielding null.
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

      // The id recyclerView is camel case, unlike its snake-case neighbours. Each id must match
      // the layout exactly, or the lookup returns null and binding fails.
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

      // The cast happens only after all twenty lookups, so a wrongly typed root shows up as a
      // ClassCastException only when every child was found.
      return new ItemUserDynamocsBinding((LinearLayoutCompat) rootView, ivGift, ivLocation, ivPing,
          ivShare, ivVideoCover, ivZan, llGift, llPing, llShare, llUserLocationAddress, llZan,
          recyclerView, rlVideo, tvGiftNum, tvPingNum, tvPublishContent, tvPublishTime, tvShareNum,
          tvUserLocationAddress, tvZanNum);
    }
    // Example: with tv_share_num absent, the seventeen lookups before it succeed and id holds
    // R.id.tv_share_num. The name returned here then ends in id/tv_share_num.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and a layout out of step with
    // these fields fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
