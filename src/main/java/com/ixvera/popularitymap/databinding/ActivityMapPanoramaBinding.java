/*
 * Binds the panorama screen's layout, whose only bound child is a panorama view. Each inflate
 * method inflates the layout and hands the root to bind, which finds the panorama view by ID or
 * throws naming the missing ID.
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

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.ixvera.popularitymap.R;

public final class ActivityMapPanoramaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one required child; bind fails without it, and the root cast fails if the layout's root is
   * not a RelativeLayout.
   */
  @NonNull
  public final PanoramaView panorama;

  private ActivityMapPanoramaBinding(@NonNull RelativeLayout rootView,
      @NonNull PanoramaView panorama) {
    this.rootView = rootView;
    this.panorama = panorama;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root returned is the layout's own.
    View root = inflater.inflate(R.layout.activity_map_panorama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPanoramaBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, panorama is the only ID the error can report.
    missingId: {
      id = R.id.panorama;
      PanoramaView panorama = ViewBindings.findChildViewById(rootView, id);
      if (panorama == null) {
        break missingId;
      }

      return new ActivityMapPanoramaBinding((RelativeLayout) rootView, panorama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
