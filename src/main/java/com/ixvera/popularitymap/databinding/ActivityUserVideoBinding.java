/*
 * Binds the activity_user_video layout, whose root is a RelativeLayout. The layout holds a
 * transparent action bar, a SmartRefreshLayout, a LoadingLayout state view and a ViewPager2.
 * inflate builds the view tree and hands it to bind. bind checks the ids in the order head,
 * refreshLayout, stateView, view_pager2 and throws, naming the first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixvera.popularitymap.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wd.libcommon.databinding.CommonActionBarTransparentBinding;
import com.wd.libviews.LoadingLayout.LoadingLayout;

public final class ActivityUserVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested CommonActionBarTransparentBinding rather than a view; reach the bar's children
   * through its fields.
   */
  @NonNull
  public final CommonActionBarTransparentBinding head;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingLayout stateView;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityUserVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonActionBarTransparentBinding head,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LoadingLayout stateView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.head = head;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; when attachToParent
    // is true, attaching happens separately through addView.
    View root = inflater.inflate(R.layout.activity_user_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id in place. Example:
    // if both refreshLayout and view_pager2 are absent, the message names refreshLayout.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the header's children and may throw before the
      // remaining ids are looked up.
      CommonActionBarTransparentBinding binding_head = CommonActionBarTransparentBinding.bind(head);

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

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException even when all four children were found.
      return new ActivityUserVideoBinding((RelativeLayout) rootView, binding_head, refreshLayout,
          stateView, viewPager2);
    }
    // Converts the failing id to its package:type/entry name, so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
