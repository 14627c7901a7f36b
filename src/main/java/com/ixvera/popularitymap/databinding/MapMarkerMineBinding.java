/*
 * Binds the map_marker_mine layout: a RelativeLayout root holding an AppCompatImageView at
 * iv_center and a LinearLayoutCompat at ll_root. Despite its ID, ll_root is a child found beneath
 * the root, and getRoot returns the outer RelativeLayout, not llRoot.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class MapMarkerMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCenter;

  /**
   * A separate view from rootView; code that needs the top-level view to add to a container should
   * use getRoot instead.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  private MapMarkerMineBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCenter, @NonNull LinearLayoutCompat llRoot) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params here; addView below attaches when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.map_marker_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_center then ll_root; the first one that is absent ends the block with id
    // still set to it.
    missingId: {
      id = R.id.iv_center;
      AppCompatImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayoutCompat llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout.
      return new MapMarkerMineBinding((RelativeLayout) rootView, ivCenter, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
