/*
 * Holds typed references to the seventeen child views of the item_map_click_user layout and to its
 * LinearLayoutCompat root, so callers read fields instead of searching the hierarchy. Both inflate
 * methods build the view from the layout resource and pass it to bind, which can also be called
 * directly on a view that is already inflated. bind looks up each child by resource id in a fixed
 * order and calls the private constructor only once every child has been found. If a child is
 * absent, bind throws a NullPointerException that names it. Every reference is final, so a binding
 * stays tied to the one view tree it was built from.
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
import com.wd.libviews.ScrollLayout.MyScrollView;

/**
 * Instances come only from bind, which ensures that every field below is non-null whenever an
 * object exists.
 */
public final class ItemMapClickUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; its type matches
   * the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCertifyState;

  @NonNull
  public final AppCompatImageView ivGener;

  @NonNull
  public final RoundedImageView ivLastPhoto;

  @NonNull
  public final AppCompatImageView ivLocationIcon;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llLookMore;

  @NonNull
  public final RelativeLayout llUserPhoto;

  @NonNull
  public final RelativeLayout rlLastDynamic;

  @NonNull
  public final MyScrollView svUser;

  @NonNull
  public final AppCompatTextView tvLastTime;

  @NonNull
  public final AppCompatTextView tvUserDistance;

  @NonNull
  public final AppCompatTextView tvUserFollow;

  @NonNull
  public final AppCompatTextView tvUserLocationAddress;

  @NonNull
  public final AppCompatTextView tvUserMarker;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserState;

  @NonNull
  public final AppCompatTextView tvUserZan;

  /**
   * Private so the all-found check in bind cannot be skipped; it only stores the references it
   * receives, in the same order as bind's argument list.
   */
  private ItemMapClickUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCertifyState, @NonNull AppCompatImageView ivGener,
      @NonNull RoundedImageView ivLastPhoto, @NonNull AppCompatImageView ivLocationIcon,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayoutCompat llLookMore,
      @NonNull RelativeLayout llUserPhoto, @NonNull RelativeLayout rlLastDynamic,
      @NonNull MyScrollView svUser, @NonNull AppCompatTextView tvLastTime,
      @NonNull AppCompatTextView tvUserDistance, @NonNull AppCompatTextView tvUserFollow,
      @NonNull AppCompatTextView tvUserLocationAddress, @NonNull AppCompatTextView tvUserMarker,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserState,
      @NonNull AppCompatTextView tvUserZan) {
    this.rootView = rootView;
    this.ivCertifyState = ivCertifyState;
    this.ivGener = ivGener;
    this.ivLastPhoto = ivLastPhoto;
    this.ivLocationIcon = ivLocationIcon;
    this.ivUserHead = ivUserHead;
    this.llLookMore = llLookMore;
    this.llUserPhoto = llUserPhoto;
    this.rlLastDynamic = rlLastDynamic;
    this.svUser = svUser;
    this.tvLastTime = tvLastTime;
    this.tvUserDistance = tvUserDistance;
    this.tvUserFollow = tvUserFollow;
    this.tvUserLocationAddress = tvUserLocationAddress;
    this.tvUserMarker = tvUserMarker;
    this.tvUserName = tvUserName;
    this.tvUserState = tvUserState;
    this.tvUserZan = tvUserZan;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapClickUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapClickUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_map_click_user, parent, false);
    // Attaching is done by hand after inflation, so a true flag requires a non-null parent,
    // otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child is missing the exception is thrown with the
    // view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMapClickUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are missing only the first is
      // reported; if both tv_user_name and tv_user_zan are absent, the message names tv_user_name.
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

      id = R.id.iv_last_photo;
      RoundedImageView ivLastPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLastPhoto == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      AppCompatImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_look_more;
      LinearLayoutCompat llLookMore = ViewBindings.findChildViewById(rootView, id);
      if (llLookMore == null) {
        break missingId;
      }

      id = R.id.ll_user_photo;
      RelativeLayout llUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhoto == null) {
        break missingId;
      }

      id = R.id.rl_last_dynamic;
      RelativeLayout rlLastDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rlLastDynamic == null) {
        break missingId;
      }

      id = R.id.sv_user;
      MyScrollView svUser = ViewBindings.findChildViewById(rootView, id);
      if (svUser == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      AppCompatTextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_user_distance;
      AppCompatTextView tvUserDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDistance == null) {
        break missingId;
      }

      id = R.id.tv_user_follow;
      AppCompatTextView tvUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_location_address;
      AppCompatTextView tvUserLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_marker;
      AppCompatTextView tvUserMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMarker == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      AppCompatTextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      id = R.id.tv_user_zan;
      AppCompatTextView tvUserZan = ViewBindings.findChildViewById(rootView, id);
      if (tvUserZan == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayoutCompat; any other root type fails
      // with ClassCastException even when every child was found.
      return new ItemMapClickUserBinding((LinearLayoutCompat) rootView, ivCertifyState, ivGener,
          ivLastPhoto, ivLocationIcon, ivUserHead, llLookMore, llUserPhoto, rlLastDynamic, svUser,
          tvLastTime, tvUserDistance, tvUserFollow, tvUserLocationAddress, tvUserMarker, tvUserName,
          tvUserState, tvUserZan);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.ixvera.popularitymap:id/tv_user_zan".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces here as a NullPointerException rather than as a null field, which
    // keeps the @NonNull promise on every public reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
