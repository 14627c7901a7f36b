/*
 * Binds the activity_webview layout: inflate builds the tree, then bind looks up the fb_wb frame
 * and the included white action bar, wrapping the latter in its own binding before constructing
 * the instance. A missing view ends in a NullPointerException that names its ID.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fbWb;

  /**
   * Nested binding for the included header; its children are reached through this object's fields.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  private ActivityWebviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout fbWb, @NonNull CommonActionBarWhiteBinding head) {
    this.rootView = rootView;
    this.fbWb = fbWb;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachment happens by hand and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fb_wb is checked before head, so if both are missing the message names fb_wb.
      id = R.id.fb_wb;
      FrameLayout fbWb = ViewBindings.findChildViewById(rootView, id);
      if (fbWb == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Wrapping the include can itself throw if the header layout lacks one of its required
      // views.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ActivityWebviewBinding((LinearLayoutCompat) rootView, fbWb, binding_head);
    }
    // id still holds the ID whose lookup returned null, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
