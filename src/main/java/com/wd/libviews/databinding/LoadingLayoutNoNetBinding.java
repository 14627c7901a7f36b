/*
 * Inflates or wraps the no-network page layout and keeps typed references to its image, two text
 * views and root LinearLayout. Inflation always goes through bind. bind resolves each required
 * child by id in a set order. It yields a fully populated holder or throws with the name of the
 * first id that was missing. Fields are final and assigned only in the private constructor.
 */
package com.wd.libviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wd.libviews.R;

public final class LoadingLayoutNoNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view cast to LinearLayout, not a distinct child, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llPageState;

  @NonNull
  public final ImageView noNetImage;

  @NonNull
  public final TextView tvClickRefresh;

  @NonNull
  public final TextView tvPageState;

  private LoadingLayoutNoNetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPageState, @NonNull ImageView noNetImage,
      @NonNull TextView tvClickRefresh, @NonNull TextView tvPageState) {
    this.rootView = rootView;
    this.llPageState = llPageState;
    this.noNetImage = noNetImage;
    this.tvClickRefresh = tvClickRefresh;
    this.tvPageState = tvPageState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout parameters only. Attachment is a separate
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout._loading_layout_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutNoNetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root cast precedes every lookup, so a wrong root type throws ClassCastException ahead
      // of any missing-view error.
      LinearLayout llPageState = (LinearLayout) rootView;

      id = R.id.no_net_image;
      ImageView noNetImage = ViewBindings.findChildViewById(rootView, id);
      if (noNetImage == null) {
        break missingId;
      }

      id = R.id.tv_click_refresh;
      TextView tvClickRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvClickRefresh == null) {
        break missingId;
      }

      id = R.id.tv_page_state;
      TextView tvPageState = ViewBindings.findChildViewById(rootView, id);
      if (tvPageState == null) {
        break missingId;
      }

      return new LoadingLayoutNoNetBinding((LinearLayout) rootView, llPageState, noNetImage,
          tvClickRefresh, tvPageState);
    }
    // The first failure in the order no_net_image, tv_click_refresh, tv_page_state decides the
    // message. If all three are absent, no_net_image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
