/*
 * Inflates or wraps the push-toast layout and keeps typed references to its RelativeLayout root, a
 * content LinearLayout and its title and content text views. The inflate overloads build the tree
 * and pass it to bind. bind finds each child by id in a fixed order and returns the holder or
 * throws with the first missing id. References are final once constructed.
 */
package com.wd.libviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wd.libviews.R;

public final class ViewPushToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the page-state holders, this LinearLayout is a child found by id, not the root, so it
   * must be present under the root.
   */
  @NonNull
  public final LinearLayout llPushContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewPushToastBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPushContent, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPushContent = llPushContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. When attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_push_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_push_content;
      LinearLayout llPushContent = ViewBindings.findChildViewById(rootView, id);
      if (llPushContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed. So missing
      // children are reported before a wrong root type causes ClassCastException.
      return new ViewPushToastBinding((RelativeLayout) rootView, llPushContent, tvContent, tvTitle);
    }
    // If tv_content and tv_title are both absent, id still holds tv_content here, since that check
    // fails first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
