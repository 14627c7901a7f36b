/*
 * Binds the map_mark_user_selected layout: a RelativeLayout root with two required
 * RoundedImageView children, iv_point and iv_state. It adds iv_state to the single-view shape of
 * MapMarkUserBinding, and bind fails as a whole if either child is absent.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MapMarkUserSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivPoint;

  /**
   * Found second in bind, so it is only looked up after iv_point has been found.
   */
  @NonNull
  public final RoundedImageView ivState;

  private MapMarkUserSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivPoint, @NonNull RoundedImageView ivState) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.ivState = ivState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkUserSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkUserSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.map_mark_user_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkUserSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both children are missing, the break after the first lookup leaves id at iv_point, so
    // only that ID appears in the message.
    missingId: {
      id = R.id.iv_point;
      RoundedImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_state;
      RoundedImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // Both views are non-null here; the cast requires the bound view to be a RelativeLayout.
      return new MapMarkUserSelectedBinding((RelativeLayout) rootView, ivPoint, ivState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
