/*
 * Inflates or binds the item_user_dynamics_location layout, whose root is a RelativeLayout with
 * four required children, and exposes them as final fields. Both inflate overloads feed bind,
 * which looks up iv_selected_state, tv_address, tv_location_name and tv_number in that order. The
 * private constructor runs only when all four are found, so no field of a built instance is null.
 * The first missing id ends binding with a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class ItemUserDynamicsLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectedState;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvLocationName;

  @NonNull
  public final AppCompatTextView tvNumber;

  private ItemUserDynamicsLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSelectedState, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvLocationName, @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.ivSelectedState = ivSelectedState;
    this.tvAddress = tvAddress;
    this.tvLocationName = tvLocationName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no parent type from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The separate addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_dynamics_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicsLocationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each result is assigned to a typed local. A child with the right id but a different class
      // therefore throws ClassCastException here instead of yielding null.
      id = R.id.iv_selected_state;
      AppCompatImageView ivSelectedState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedState == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast comes after the four lookups, so a root of another type fails with
      // ClassCastException only when all four children were found.
      return new ItemUserDynamicsLocationBinding((RelativeLayout) rootView, ivSelectedState,
          tvAddress, tvLocationName, tvNumber);
    }
    // Example: if only tv_number is absent, three lookups succeed, id is R.id.tv_number, and the
    // message ends in id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
