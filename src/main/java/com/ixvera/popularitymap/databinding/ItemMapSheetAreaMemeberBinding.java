/*
 * Binds the child views of the R.layout.item_map_sheet_area_memeber layout to typed fields. Both
 * inflate overloads build the view tree with a LayoutInflater and pass its root to bind. bind
 * looks up 21 child views by id, casts the root to LinearLayoutCompat and hands everything to the
 * private constructor. Since bind is the only caller of that constructor, a returned instance
 * holds a reference to every listed view. A layout that lacks any of them makes bind throw instead
 * of returning.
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

public final class ItemMapSheetAreaMemeberBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind. The cast there means a root of any other class
   * fails before this field is ever set.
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
  public final AppCompatTextView tvAreaFollow;

  @NonNull
  public final AppCompatTextView tvAreaName;

  @NonNull
  public final AppCompatTextView tvAreaNumber;

  @NonNull
  public final AppCompatTextView tvAreaType;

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
   * Private, so bind is the only way to get an instance. It stores the references as given and
   * does no lookup or check of its own.
   */
  private ItemMapSheetAreaMemeberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCertifyState, @NonNull AppCompatImageView ivGener,
      @NonNull RoundedImageView ivLastPhoto, @NonNull RoundedImageView ivUserHead,
      @NonNull LinearLayoutCompat llLookMore, @NonNull RelativeLayout llUserPhoto,
      @NonNull RelativeLayout rlLastDynamic, @NonNull MyScrollView svUser,
      @NonNull AppCompatTextView tvAreaFollow, @NonNull AppCompatTextView tvAreaName,
      @NonNull AppCompatTextView tvAreaNumber, @NonNull AppCompatTextView tvAreaType,
      @NonNull AppCompatTextView tvLastTime, @NonNull AppCompatTextView tvNumberIndex,
      @NonNull AppCompatTextView tvUserDistance, @NonNull AppCompatTextView tvUserFollow,
      @NonNull AppCompatTextView tvUserLocationAddress, @NonNull AppCompatTextView tvUserMarker,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserState,
      @NonNull AppCompatTextView tvUserZan) {
    this.rootView = rootView;
    this.ivCertifyState = ivCertifyState;
    this.ivGener = ivGener;
    this.ivLastPhoto = ivLastPhoto;
    this.ivUserHead = ivUserHead;
    this.llLookMore = llLookMore;
    this.llUserPhoto = llUserPhoto;
    this.rlLastDynamic = rlLastDynamic;
    this.svUser = svUser;
    this.tvAreaFollow = tvAreaFollow;
    this.tvAreaName = tvAreaName;
    this.tvAreaNumber = tvAreaNumber;
    this.tvAreaType = tvAreaType;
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

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, so callers get the root's own
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater does not turn
   * the root element's layout_ attributes into LayoutParams, so the caller must supply them when
   * adding the view.
   */
  @NonNull
  public static ItemMapSheetAreaMemeberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSheetAreaMemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which is what bind expects;
    // passing true would return parent instead. A non-null parent is still used to build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.item_map_sheet_area_memeber, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not just from inflate. Each id must resolve to a view of its
   * field's declared type: findChildViewById returns a generic type that is cast at the
   * assignment, so a view of another class throws ClassCastException there.
   */
  @NonNull
  public static ItemMapSheetAreaMemeberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels apart from variables, so both compile. Every break carries the id just tried to the
    // code after the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both iv_gener
      // and tv_user_zan were absent, id would still be R.id.iv_gener when the break fires, and
      // only that name would appear in the message.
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

      id = R.id.tv_area_type;
      AppCompatTextView tvAreaType = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaType == null) {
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

      // Reached only when every lookup succeeded. The root cast is the last check, so a root of
      // another class fails here with ClassCastException rather than with the missing-view error.
      return new ItemMapSheetAreaMemeberBinding((LinearLayoutCompat) rootView, ivCertifyState,
          ivGener, ivLastPhoto, ivUserHead, llLookMore, llUserPhoto, rlLastDynamic, svUser,
          tvAreaFollow, tvAreaName, tvAreaNumber, tvAreaType, tvLastTime, tvNumberIndex,
          tvUserDistance, tvUserFollow, tvUserLocationAddress, tvUserMarker, tvUserName, tvUserState,
          tvUserZan);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message names
    // the layout id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
