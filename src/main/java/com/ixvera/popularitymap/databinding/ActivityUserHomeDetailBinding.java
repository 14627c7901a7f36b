/*
 * Wraps the inflated activity_user_home_detail layout so callers reach its views through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves every required id beneath the root, binds the three included sub-layouts
 * through their own binding classes, and passes everything to the private constructor. The object
 * holds no state beyond these final references, which are fixed once bind returns. If a required
 * id is absent, bind stops at the first one in its fixed order and throws a NullPointerException
 * naming it, so a returned binding never has a null field.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wd.libcommon.databinding.CommonActionBarTransparentBinding;

/**
 * Instances can only come from bind or the inflate overloads, because the constructor is private,
 * so the set of references is complete and unchanged for the binding's lifetime.
 */
public final class ActivityUserHomeDetailBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to that type; getRoot hands it out for
   * setContentView or for adding to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view: bind wraps the view found under R.id.head with
   * CommonActionBarTransparentBinding.bind, so that layout's children are reached through it.
   */
  @NonNull
  public final CommonActionBarTransparentBinding head;

  /**
   * Like head, both include fields hold bindings built over the view found under their include id,
   * not the views themselves.
   */
  @NonNull
  public final IncludeUserDetailAboutBinding includeUserDetailAbout;

  @NonNull
  public final IncludeUserDetailDynamicsBinding includeUserDetailDynamics;

  @NonNull
  public final AppCompatImageView ivCertifyState;

  @NonNull
  public final AppCompatImageView ivGener;

  @NonNull
  public final AppCompatImageView ivHeadBg;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final AppCompatImageView ivUserAboutTab;

  @NonNull
  public final AppCompatImageView ivUserDynamicsTab;

  @NonNull
  public final RoundedImageView ivUserHeader;

  @NonNull
  public final AppCompatImageView ivUserPhotoArrow;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llUserAboutTab;

  @NonNull
  public final LinearLayoutCompat llUserDynamicsTab;

  @NonNull
  public final LinearLayoutCompat llUserLocationMsg;

  @NonNull
  public final LinearLayoutCompat llUserPhoto;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlUserPhoto;

  @NonNull
  public final AppCompatTextView tvEditData;

  @NonNull
  public final AppCompatTextView tvUserAboutTab;

  @NonNull
  public final AppCompatTextView tvUserDistance;

  @NonNull
  public final AppCompatTextView tvUserDynamicsTab;

  @NonNull
  public final AppCompatTextView tvUserFollowNumber;

  @NonNull
  public final AppCompatTextView tvUserLocationAddress;

  @NonNull
  public final AppCompatTextView tvUserMarker;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserState;

  @NonNull
  public final AppCompatTextView tvUserVisitorNumber;

  @NonNull
  public final AppCompatTextView tvUserZanNumber;

  @NonNull
  public final View viewHeadInterval;

  /**
   * Only stores references; bind has already rejected every null before calling this, so nothing
   * is checked here.
   */
  private ActivityUserHomeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonActionBarTransparentBinding head,
      @NonNull IncludeUserDetailAboutBinding includeUserDetailAbout,
      @NonNull IncludeUserDetailDynamicsBinding includeUserDetailDynamics,
      @NonNull AppCompatImageView ivCertifyState, @NonNull AppCompatImageView ivGener,
      @NonNull AppCompatImageView ivHeadBg, @NonNull AppCompatImageView ivPublish,
      @NonNull AppCompatImageView ivUserAboutTab, @NonNull AppCompatImageView ivUserDynamicsTab,
      @NonNull RoundedImageView ivUserHeader, @NonNull AppCompatImageView ivUserPhotoArrow,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayoutCompat llUserAboutTab,
      @NonNull LinearLayoutCompat llUserDynamicsTab,
      @NonNull LinearLayoutCompat llUserLocationMsg, @NonNull LinearLayoutCompat llUserPhoto,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlUserPhoto,
      @NonNull AppCompatTextView tvEditData, @NonNull AppCompatTextView tvUserAboutTab,
      @NonNull AppCompatTextView tvUserDistance, @NonNull AppCompatTextView tvUserDynamicsTab,
      @NonNull AppCompatTextView tvUserFollowNumber,
      @NonNull AppCompatTextView tvUserLocationAddress, @NonNull AppCompatTextView tvUserMarker,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserState,
      @NonNull AppCompatTextView tvUserVisitorNumber, @NonNull AppCompatTextView tvUserZanNumber,
      @NonNull View viewHeadInterval) {
    this.rootView = rootView;
    this.head = head;
    this.includeUserDetailAbout = includeUserDetailAbout;
    this.includeUserDetailDynamics = includeUserDetailDynamics;
    this.ivCertifyState = ivCertifyState;
    this.ivGener = ivGener;
    this.ivHeadBg = ivHeadBg;
    this.ivPublish = ivPublish;
    this.ivUserAboutTab = ivUserAboutTab;
    this.ivUserDynamicsTab = ivUserDynamicsTab;
    this.ivUserHeader = ivUserHeader;
    this.ivUserPhotoArrow = ivUserPhotoArrow;
    this.llBottom = llBottom;
    this.llUserAboutTab = llUserAboutTab;
    this.llUserDynamicsTab = llUserDynamicsTab;
    this.llUserLocationMsg = llUserLocationMsg;
    this.llUserPhoto = llUserPhoto;
    this.refreshLayout = refreshLayout;
    this.rlUserPhoto = rlUserPhoto;
    this.tvEditData = tvEditData;
    this.tvUserAboutTab = tvUserAboutTab;
    this.tvUserDistance = tvUserDistance;
    this.tvUserDynamicsTab = tvUserDynamicsTab;
    this.tvUserFollowNumber = tvUserFollowNumber;
    this.tvUserLocationAddress = tvUserLocationAddress;
    this.tvUserMarker = tvUserMarker;
    this.tvUserName = tvUserName;
    this.tvUserState = tvUserState;
    this.tvUserVisitorNumber = tvUserVisitorNumber;
    this.tvUserZanNumber = tvUserZanNumber;
    this.viewHeadInterval = viewHeadInterval;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container
   * until someone attaches it.
   */
  @NonNull
  public static ActivityUserHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; attachToParent true requires a non-null parent, since the
   * root is then added with parent.addView.
   */
  @NonNull
  public static ActivityUserHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root's layout params
    // are created for that container. With attach set to true, inflate would return the parent,
    // not the layout's own root that bind needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_user_home_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when attachToParent is true a missing-view exception leaves
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose root is a RelativeLayout and whose tree holds the required ids; the
   * lookups search beneath rootView, so those ids must lie inside it.
   */
  @NonNull
  public static ActivityUserHomeDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at this point, before the remaining ids here
      // are checked.
      CommonActionBarTransparentBinding binding_head = CommonActionBarTransparentBinding.bind(head);

      id = R.id.include_user_detail_about;
      View includeUserDetailAbout = ViewBindings.findChildViewById(rootView, id);
      if (includeUserDetailAbout == null) {
        break missingId;
      }
      IncludeUserDetailAboutBinding binding_includeUserDetailAbout = IncludeUserDetailAboutBinding.bind(includeUserDetailAbout);

      id = R.id.include_user_detail_dynamics;
      View includeUserDetailDynamics = ViewBindings.findChildViewById(rootView, id);
      if (includeUserDetailDynamics == null) {
        break missingId;
      }
      IncludeUserDetailDynamicsBinding binding_includeUserDetailDynamics = IncludeUserDetailDynamicsBinding.bind(includeUserDetailDynamics);

      id = R.id.iv_certify_state;
      // findChildViewById is generic, so its result is assigned straight to the field's type; a
      // view of another class under this id fails with ClassCastException here, not with the
      // missing-view message.
      AppCompatImageView ivCertifyState = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyState == null) {
        break missingId;
      }

      id = R.id.iv_gener;
      AppCompatImageView ivGener = ViewBindings.findChildViewById(rootView, id);
      if (ivGener == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      AppCompatImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      // The order of these checks fixes which id is reported when several are missing. If both
      // iv_publish and refreshLayout were absent, the block would break at iv_publish and only
      // that name would appear in the exception.
      id = R.id.iv_publish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_user_about_tab;
      AppCompatImageView ivUserAboutTab = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAboutTab == null) {
        break missingId;
      }

      id = R.id.iv_user_dynamics_tab;
      AppCompatImageView ivUserDynamicsTab = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDynamicsTab == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_user_photo_arrow;
      AppCompatImageView ivUserPhotoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhotoArrow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_user_about_tab;
      LinearLayoutCompat llUserAboutTab = ViewBindings.findChildViewById(rootView, id);
      if (llUserAboutTab == null) {
        break missingId;
      }

      id = R.id.ll_user_dynamics_tab;
      LinearLayoutCompat llUserDynamicsTab = ViewBindings.findChildViewById(rootView, id);
      if (llUserDynamicsTab == null) {
        break missingId;
      }

      id = R.id.ll_user_location_msg;
      LinearLayoutCompat llUserLocationMsg = ViewBindings.findChildViewById(rootView, id);
      if (llUserLocationMsg == null) {
        break missingId;
      }

      id = R.id.ll_user_photo;
      LinearLayoutCompat llUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhoto == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_photo;
      RelativeLayout rlUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_edit_data;
      AppCompatTextView tvEditData = ViewBindings.findChildViewById(rootView, id);
      if (tvEditData == null) {
        break missingId;
      }

      id = R.id.tv_user_about_tab;
      AppCompatTextView tvUserAboutTab = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAboutTab == null) {
        break missingId;
      }

      id = R.id.tv_user_distance;
      AppCompatTextView tvUserDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDistance == null) {
        break missingId;
      }

      id = R.id.tv_user_dynamics_tab;
      AppCompatTextView tvUserDynamicsTab = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDynamicsTab == null) {
        break missingId;
      }

      id = R.id.tv_user_follow_number;
      AppCompatTextView tvUserFollowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFollowNumber == null) {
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

      id = R.id.tv_user_visitor_number;
      AppCompatTextView tvUserVisitorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVisitorNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_zan_number;
      AppCompatTextView tvUserZanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserZanNumber == null) {
        break missingId;
      }

      // Last lookup, typed as plain View, so any widget class under this id satisfies it.
      id = R.id.view_head_interval;
      View viewHeadInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadInterval == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to RelativeLayout then throws
      // ClassCastException if bind was given a root of another type, even though all child checks
      // passed.
      return new ActivityUserHomeDetailBinding((RelativeLayout) rootView, binding_head,
          binding_includeUserDetailAbout, binding_includeUserDetailDynamics, ivCertifyState,
          ivGener, ivHeadBg, ivPublish, ivUserAboutTab, ivUserDynamicsTab, ivUserHeader,
          ivUserPhotoArrow, llBottom, llUserAboutTab, llUserDynamicsTab, llUserLocationMsg,
          llUserPhoto, refreshLayout, rlUserPhoto, tvEditData, tvUserAboutTab, tvUserDistance,
          tvUserDynamicsTab, tvUserFollowNumber, tvUserLocationAddress, tvUserMarker, tvUserName,
          tvUserState, tvUserVisitorNumber, tvUserZanNumber, viewHeadInterval);
    }
    // Execution gets here only through a break, so id still holds the lookup that failed.
    // getResourceName turns it into a readable name such as package:id/iv_user_header.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null contract of bind and of every field; a
    // caller that must tolerate a layout mismatch has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
