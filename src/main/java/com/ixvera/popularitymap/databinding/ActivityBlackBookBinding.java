/*
 * Binds the blacklist-style screen layout: the white action bar above a Material TabLayout and a
 * ViewPager. The inflate overloads route the inflated root into bind. Bind fetches the three views
 * in order, wraps the header in its own binding and constructs the holder only when all are
 * present.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.popularitymap.R;
import com.google.android.material.tabs.TabLayout;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityBlackBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBlackBookBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull TabLayout tab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.head = head;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_black_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is inflated unattached, and addView above handles attaching. This keeps bind
    // working on the layout root in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityBlackBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.tab;
      // Typed as the Material TabLayout. The caller still has to link it to viewPager, because
      // binding only finds the two views.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both tab and viewPager exist at this point. The root must be a LinearLayoutCompat, or the
      // cast throws ClassCastException.
      return new ActivityBlackBookBinding((LinearLayoutCompat) rootView, binding_head, tab,
          viewPager);
    }
    // The id from the failed lookup is turned into its resource name, which names head, tab or
    // viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
