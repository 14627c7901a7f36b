/*
 * Holds typed references to the child views of the item_group_recommend layout: one image view and
 * eight text views under a LinearLayoutCompat root. A caller either inflates the layout through
 * inflate, which passes the new view on to bind, or hands an already inflated view straight to
 * bind. bind looks up each of the nine children by ID and builds the binding only when all of them
 * are found. Otherwise it throws, so a binding that is returned never holds a null field.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class ItemGroupRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivArea;

  @NonNull
  public final AppCompatTextView tvAreaLocationGroup;

  @NonNull
  public final AppCompatTextView tvAreaType;

  @NonNull
  public final AppCompatTextView tvFollowNumber;

  @NonNull
  public final AppCompatTextView tvLocationAddress;

  @NonNull
  public final AppCompatTextView tvLocationDistance;

  @NonNull
  public final AppCompatTextView tvLocationName;

  @NonNull
  public final AppCompatTextView tvPersonNumber;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so bind is the only way to get an instance, and only after every view has passed its
   * null check.
   */
  private ItemGroupRecommendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivArea, @NonNull AppCompatTextView tvAreaLocationGroup,
      @NonNull AppCompatTextView tvAreaType, @NonNull AppCompatTextView tvFollowNumber,
      @NonNull AppCompatTextView tvLocationAddress, @NonNull AppCompatTextView tvLocationDistance,
      @NonNull AppCompatTextView tvLocationName, @NonNull AppCompatTextView tvPersonNumber,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivArea = ivArea;
    this.tvAreaLocationGroup = tvAreaLocationGroup;
    this.tvAreaType = tvAreaType;
    this.tvFollowNumber = tvFollowNumber;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationDistance = tvLocationDistance;
    this.tvLocationName = tvLocationName;
    this.tvPersonNumber = tvPersonNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the view is attached to nothing, and its
    // root has no parent to build layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are generated for it. attachToRoot
    // stays false and attaching is done by hand below, so the view handed to bind is the inflated
    // root itself and never the parent.
    View root = inflater.inflate(R.layout.item_group_recommend, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupRecommendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out, id still holds the ID
    // that was not found and the error below can name it. Every local declared inside the block is
    // out of scope after it.
    missingId: {
      id = R.id.iv_area;
      AppCompatImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.tv_area_location_group;
      AppCompatTextView tvAreaLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLocationGroup == null) {
        break missingId;
      }

      id = R.id.tv_area_type;
      AppCompatTextView tvAreaType = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaType == null) {
        break missingId;
      }

      id = R.id.tv_follow_number;
      AppCompatTextView tvFollowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNumber == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      AppCompatTextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_distance;
      AppCompatTextView tvLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDistance == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_person_number;
      AppCompatTextView tvPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayoutCompat; a different root type
      // fails here with ClassCastException rather than with the missing-view error.
      return new ItemGroupRecommendBinding((LinearLayoutCompat) rootView, ivArea,
          tvAreaLocationGroup, tvAreaType, tvFollowNumber, tvLocationAddress, tvLocationDistance,
          tvLocationName, tvPersonNumber, tvTime);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing tv_time
    // produces a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
