/*
 * Gives typed access to the views of the activity_user_dynamics_location layout: a search field
 * with a clear icon, a list inside a refresh layout, a loading state view and an included action
 * bar. Both inflate overloads produce the root and pass it to bind, which looks up the eight
 * required views by id and builds the binding only when all are present. If one is absent, bind
 * throws with that view's resource name; otherwise the fields stay fixed for the binding's life.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;
import com.wd.libviews.LoadingLayout.LoadingLayout;

public final class ActivityUserDynamicsLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSelectedState;

  @NonNull
  public final LinearLayoutCompat llNoShowLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingLayout stateView;

  private ActivityUserDynamicsLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etSearch, @NonNull CommonActionBarWhiteBinding head,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivSelectedState,
      @NonNull LinearLayoutCompat llNoShowLocation, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LoadingLayout stateView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.head = head;
    this.ivClear = ivClear;
    this.ivSelectedState = ivSelectedState;
    this.llNoShowLocation = llNoShowLocation;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDynamicsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDynamicsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not parent.
    // Attaching follows only if asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_user_dynamics_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserDynamicsLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Same labeled-block pattern: a break carries the failing id to the error path. et_search is
    // checked first here, so it is reported ahead of head if both are absent.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The include is wrapped in its own binding, so head exposes the action bar's views rather
      // than just its container.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_selected_state;
      AppCompatImageView ivSelectedState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedState == null) {
        break missingId;
      }

      id = R.id.ll_no_show_location;
      LinearLayoutCompat llNoShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (llNoShowLocation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      LoadingLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayoutCompat; otherwise this line
      // throws ClassCastException even though every lookup succeeded.
      return new ActivityUserDynamicsLocationBinding((LinearLayoutCompat) rootView, etSearch,
          binding_head, ivClear, ivSelectedState, llNoShowLocation, recyclerView, refreshLayout,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from getResourceName, for example one ending in id/iv_clear
    // when that view is missing, and the NullPointerException keeps bind from ever returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
