/*
 * Binds the item_map_search layout: inflate creates the view tree from that resource and passes it
 * to bind. bind finds the eight children by id and builds an object holding a final reference to
 * each, plus the LinearLayoutCompat root. bind can also wrap a view inflated elsewhere. If any
 * child is absent, construction stops at the first missing id in lookup order and a
 * NullPointerException names it.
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

public final class ItemMapSearchBinding implements ViewBinding {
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

  /**
   * Private; reached only from bind, after all eight lookups have returned non-null views.
   */
  private ItemMapSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivArea, @NonNull AppCompatTextView tvAreaLocationGroup,
      @NonNull AppCompatTextView tvAreaType, @NonNull AppCompatTextView tvFollowNumber,
      @NonNull AppCompatTextView tvLocationAddress, @NonNull AppCompatTextView tvLocationDistance,
      @NonNull AppCompatTextView tvLocationName, @NonNull AppCompatTextView tvPersonNumber) {
    this.rootView = rootView;
    this.ivArea = ivArea;
    this.tvAreaLocationGroup = tvAreaLocationGroup;
    this.tvAreaType = tvAreaType;
    this.tvFollowNumber = tvFollowNumber;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationDistance = tvLocationDistance;
    this.tvLocationName = tvLocationName;
    this.tvPersonNumber = tvPersonNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no container layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is never left to
    // the inflater, so the returned view is always the layout's root.
    View root = inflater.inflate(R.layout.item_map_search, parent, false);
    // When attaching is requested the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // Checked first: if iv_area and tv_person_number are both missing, the message names
      // iv_area, because the block is left at the first failure.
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

      // The cast assumes the supplied root is a LinearLayoutCompat; any other type throws
      // ClassCastException after all lookups have succeeded.
      return new ItemMapSearchBinding((LinearLayoutCompat) rootView, ivArea, tvAreaLocationGroup,
          tvAreaType, tvFollowNumber, tvLocationAddress, tvLocationDistance, tvLocationName,
          tvPersonNumber);
    }
    // The message names the id in "package:id/entry" form, e.g.
    // "com.ixvera.popularitymap:id/iv_area".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException at bind time instead of meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
