/*
 * Inflates or wraps the empty-state page layout and keeps typed references to its image, its two
 * text views and its root LinearLayout. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order. It then either builds the holder or throws, naming the
 * first id it could not find. All references are final and set once in the private constructor, so
 * a holder stays tied to the one view tree it was bound to.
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

public final class LoadingLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  /**
   * This is the same object as rootView: bind casts the root itself rather than searching for a
   * child with this id.
   */
  @NonNull
  public final LinearLayout llPageState;

  @NonNull
  public final TextView tvClickRefresh;

  @NonNull
  public final TextView tvPageState;

  private LoadingLayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull LinearLayout llPageState, @NonNull TextView tvClickRefresh,
      @NonNull TextView tvPageState) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.llPageState = llPageState;
    this.tvClickRefresh = tvClickRefresh;
    this.tvPageState = tvPageState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater take layout parameters
    // from the parent but leaves attaching to the next step. Parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout._loading_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The cast comes after the empty_image lookup. So when both problems exist, the missing
      // empty_image is reported, not a ClassCastException for a root that is not a LinearLayout.
      LinearLayout llPageState = (LinearLayout) rootView;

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

      return new LoadingLayoutEmptyBinding((LinearLayout) rootView, emptyImage, llPageState,
          tvClickRefresh, tvPageState);
    }
    // For example, if tv_click_refresh and tv_page_state are both absent, id still holds
    // tv_click_refresh, because the first failing check breaks out and later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
