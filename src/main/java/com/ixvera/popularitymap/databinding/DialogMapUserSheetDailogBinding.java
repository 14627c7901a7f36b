/*
 * Wraps the dialog_map_user_sheet_dailog layout in an object that holds typed references to its
 * CoordinatorLayout root and to twenty views found by ID. A caller either calls inflate, which
 * builds the view tree from the layout and passes it to bind, or calls bind directly on a tree it
 * already has. bind looks up every ID in a fixed order and builds the object only when all twenty
 * are present; otherwise it throws, naming the first absent ID. The references are final, so each
 * field points at the same view for as long as the binding lives.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor is private, so instances come only from bind, and each one holds non-null
 * references into a single inflated tree.
 */
public final class DialogMapUserSheetDailogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ivArea;

  @NonNull
  public final AppCompatImageView ivCertifyState;

  @NonNull
  public final AppCompatImageView ivGener;

  @NonNull
  public final RoundedImageView ivLastPhoto;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llLookMore;

  @NonNull
  public final LinearLayoutCompat llUserCard;

  /**
   * Typed as RelativeLayout despite its ll prefix, so code using it must treat it as a
   * RelativeLayout, not a LinearLayoutCompat.
   */
  @NonNull
  public final RelativeLayout llUserPhoto;

  @NonNull
  public final AppCompatTextView tvAreaFollow;

  @NonNull
  public final AppCompatTextView tvAreaName;

  @NonNull
  public final AppCompatTextView tvAreaNumber;

  @NonNull
  public final AppCompatTextView tvLastTime;

  @NonNull
  public final AppCompatTextView tvNumberIndex;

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
   * Argument order must match the call in bind's return statement, because many arguments share a
   * type and a swapped pair would still compile.
   */
  private DialogMapUserSheetDailogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView ivArea, @NonNull AppCompatImageView ivCertifyState,
      @NonNull AppCompatImageView ivGener, @NonNull RoundedImageView ivLastPhoto,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayoutCompat llLookMore,
      @NonNull LinearLayoutCompat llUserCard, @NonNull RelativeLayout llUserPhoto,
      @NonNull AppCompatTextView tvAreaFollow, @NonNull AppCompatTextView tvAreaName,
      @NonNull AppCompatTextView tvAreaNumber, @NonNull AppCompatTextView tvLastTime,
      @NonNull AppCompatTextView tvNumberIndex, @NonNull AppCompatTextView tvUserDistance,
      @NonNull AppCompatTextView tvUserFollow, @NonNull AppCompatTextView tvUserLocationAddress,
      @NonNull AppCompatTextView tvUserMarker, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvUserState, @NonNull AppCompatTextView tvUserZan) {
    this.rootView = rootView;
    this.ivArea = ivArea;
    this.ivCertifyState = ivCertifyState;
    this.ivGener = ivGener;
    this.ivLastPhoto = ivLastPhoto;
    this.ivUserHead = ivUserHead;
    this.llLookMore = llLookMore;
    this.llUserCard = llUserCard;
    this.llUserPhoto = llUserPhoto;
    this.tvAreaFollow = tvAreaFollow;
    this.tvAreaName = tvAreaName;
    this.tvAreaNumber = tvAreaNumber;
    this.tvLastTime = tvLastTime;
    this.tvNumberIndex = tvNumberIndex;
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapUserSheetDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapUserSheetDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater would return
    // the parent and bind would search and cast the wrong view. The parent is still passed so that
    // it can supply the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_map_user_sheet_dailog, parent, false);
    // Attaching happens by hand after inflation, so attachToParent true needs a non-null parent; a
    // null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapUserSheetDailogBinding bind(@NonNull View rootView) {
    // Holds the ID under check, so after a break it names the first view that could not be found.
    int id;
    // The first null lookup leaves the labeled block, so later IDs are never searched and only the
    // earliest missing one in this order is reported.
    missingId: {
      id = R.id.iv_area;
      // findChildViewById searches the views below rootView, and the result is cast to the
      // declared type. A view with this ID but of another class therefore throws
      // ClassCastException instead of taking the missing-ID path.
      AppCompatImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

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

      id = R.id.ll_user_card;
      LinearLayoutCompat llUserCard = ViewBindings.findChildViewById(rootView, id);
      if (llUserCard == null) {
        break missingId;
      }

      id = R.id.ll_user_photo;
      RelativeLayout llUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_area_follow;
      AppCompatTextView tvAreaFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaFollow == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      AppCompatTextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_area_number;
      AppCompatTextView tvAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNumber == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      AppCompatTextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_number_index;
      AppCompatTextView tvNumberIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberIndex == null) {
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

      // Reached only when all twenty lookups succeed. The cast assumes the layout's outermost view
      // is a CoordinatorLayout and throws ClassCastException otherwise, even though every child
      // was found.
      return new DialogMapUserSheetDailogBinding((CoordinatorLayout) rootView, ivArea,
          ivCertifyState, ivGener, ivLastPhoto, ivUserHead, llLookMore, llUserCard, llUserPhoto,
          tvAreaFollow, tvAreaName, tvAreaNumber, tvLastTime, tvNumberIndex, tvUserDistance,
          tvUserFollow, tvUserLocationAddress, tvUserMarker, tvUserName, tvUserState, tvUserZan);
    }
    // getResourceName gives the full package:type/entry form; a missing iv_area reports
    // "com.ixvera.popularitymap:id/iv_area".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no binding with a null field can exist, which
    // keeps the @NonNull fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
