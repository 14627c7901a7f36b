/*
 * Inflates or wraps the no-message page layout and keeps typed references to its image, two text
 * views and root LinearLayout. The two inflate overloads build the tree and delegate to bind. bind
 * validates the required children by id in a fixed order, builds the holder, or throws naming the
 * first id it could not find. The references are final and bound once.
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

public final class LoadingLayoutNoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field aliases the root: bind casts rootView into it instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout llPageState;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final TextView tvClickRefresh;

  @NonNull
  public final TextView tvPageState;

  private LoadingLayoutNoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPageState, @NonNull ImageView msgImage,
      @NonNull TextView tvClickRefresh, @NonNull TextView tvPageState) {
    this.rootView = rootView;
    this.llPageState = llPageState;
    this.msgImage = msgImage;
    this.tvClickRefresh = tvClickRefresh;
    this.tvPageState = tvPageState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, then added only on request. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout._loading_layout_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutNoMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // id is checked.
      LinearLayout llPageState = (LinearLayout) rootView;

      id = R.id.msg_image;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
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

      return new LoadingLayoutNoMessageBinding((LinearLayout) rootView, llPageState, msgImage,
          tvClickRefresh, tvPageState);
    }
    // Because the checks break out in order msg_image, tv_click_refresh, tv_page_state, a layout
    // missing msg_image and tv_page_state reports only msg_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
