/*
 * Binds the include_user_detail_dynamics layout, whose root is itself a LoadingLayout wrapping a
 * RecyclerView. bind looks up only the list by id and reuses the root as the state view. As a
 * result, getRoot() and stateView return the same object. A missing list raises the named-id
 * exception.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libviews.LoadingLayout.LoadingLayout;

public final class IncludeUserDetailDynamicsBinding implements ViewBinding {
  /**
   * Same instance as stateView, so a change made through either field affects one view.
   */
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingLayout stateView;

  private IncludeUserDetailDynamicsBinding(@NonNull LoadingLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LoadingLayout stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserDetailDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserDetailDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_user_detail_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserDetailDynamicsBinding bind(@NonNull View rootView) {
    // Only the RecyclerView needs a lookup, so id is set once, and the missing-id path can only
    // ever report recyclerView.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the state view.
      LoadingLayout stateView = (LoadingLayout) rootView;

      // The root is passed twice, once as rootView and once as stateView. If the root is not a
      // LoadingLayout, the cast above throws ClassCastException before this point.
      return new IncludeUserDetailDynamicsBinding(stateView, recyclerView, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
