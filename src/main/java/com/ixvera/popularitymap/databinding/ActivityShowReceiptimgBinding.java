/*
 * Gives typed access to the views of the activity_show_receiptimg layout: a FrameLayout root
 * holding an image view, a ViewPager, a progress bar and a text view. Both inflate overloads build
 * the tree and hand it to bind, which finds each of the four children by ID in a fixed order. The
 * binding is returned only when every child is found; otherwise bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.popularitymap.R;

public final class ActivityShowReceiptimgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar pbShowLoading;

  @NonNull
  public final TextView photoOrderTv;

  private ActivityShowReceiptimgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView centerIv, @NonNull ViewPager pager, @NonNull ProgressBar pbShowLoading,
      @NonNull TextView photoOrderTv) {
    this.rootView = rootView;
    this.centerIv = centerIv;
    this.pager = pager;
    this.pbShowLoading = pbShowLoading;
    this.photoOrderTv = photoOrderTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowReceiptimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowReceiptimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the returned
    // view stays the layout's own root; any attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_show_receiptimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowReceiptimgBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it naming the missing
    // view; with both pager and photoOrderTv absent, the error names pager because it is checked
    // first.
    missingId: {
      id = R.id.centerIv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pb_show_loading;
      ProgressBar pbShowLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbShowLoading == null) {
        break missingId;
      }

      id = R.id.photoOrderTv;
      TextView photoOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (photoOrderTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new ActivityShowReceiptimgBinding((FrameLayout) rootView, centerIv, pager, pbShowLoading,
          photoOrderTv);
    }
    // The numeric id is turned into its resource name so the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
