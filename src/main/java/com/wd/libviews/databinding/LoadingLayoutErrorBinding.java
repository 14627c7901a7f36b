/*
 * Inflates or wraps the error-state page layout and keeps typed references to its error image, two
 * text views and root LinearLayout. The inflate overloads build the view tree and hand it to bind.
 * bind checks the required children in a set order. It returns a holder only when every child is
 * found; otherwise it throws with the resource name of the first missing id. A holder's references
 * never change after construction.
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

public final class LoadingLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field refers to the root LinearLayout itself, not to a separate child, so it is always
   * the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llPageState;

  @NonNull
  public final ImageView serviceError;

  @NonNull
  public final TextView tvClickRefresh;

  @NonNull
  public final TextView tvPageState;

  private LoadingLayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPageState, @NonNull ImageView serviceError,
      @NonNull TextView tvClickRefresh, @NonNull TextView tvPageState) {
    this.rootView = rootView;
    this.llPageState = llPageState;
    this.serviceError = serviceError;
    this.tvClickRefresh = tvClickRefresh;
    this.tvPageState = tvPageState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout._loading_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child id is present.
      LinearLayout llPageState = (LinearLayout) rootView;

      id = R.id.service_error;
      ImageView serviceError = ViewBindings.findChildViewById(rootView, id);
      if (serviceError == null) {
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

      return new LoadingLayoutErrorBinding((LinearLayout) rootView, llPageState, serviceError,
          tvClickRefresh, tvPageState);
    }
    // The id reported is the first one that failed in lookup order: service_error, then
    // tv_click_refresh, then tv_page_state. If only tv_page_state is absent, the message names
    // tv_page_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
