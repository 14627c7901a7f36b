/*
 * Binds the common_action_bar_transparent layout, whose LinearLayoutCompat root holds a right-side
 * image, a back image, a status view and left, right and title text views. inflate produces the
 * tree and delegates to bind, and bind also accepts a root inflated elsewhere. bind checks each
 * child by id in a fixed order and throws as soon as one is absent. The root is reachable through
 * both getRoot and llCommonActionBar.
 */
package com.wd.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wd.libcommon.R;

/**
 * 通用页面头部操作栏布局
 */
public final class CommonActionBarTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBarRight;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final View ivStatus;

  @NonNull
  public final LinearLayoutCompat llCommonActionBar;

  /**
   * This is declared as plain TextView, so the left label may be any TextView subclass in the
   * layout.
   */
  @NonNull
  public final TextView tvBarLeft;

  @NonNull
  public final AppCompatTextView tvBarRight;

  @NonNull
  public final AppCompatTextView tvPageName;

  private CommonActionBarTransparentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBarRight, @NonNull AppCompatImageView ivPageBack,
      @NonNull View ivStatus, @NonNull LinearLayoutCompat llCommonActionBar,
      @NonNull TextView tvBarLeft, @NonNull AppCompatTextView tvBarRight,
      @NonNull AppCompatTextView tvPageName) {
    this.rootView = rootView;
    this.ivBarRight = ivBarRight;
    this.ivPageBack = ivPageBack;
    this.ivStatus = ivStatus;
    this.llCommonActionBar = llCommonActionBar;
    this.tvBarLeft = tvBarLeft;
    this.tvBarRight = tvBarRight;
    this.tvPageName = tvPageName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActionBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but is never asked to attach, so the root only takes parent's
   * layout params. When attachToParent is true, addView attaches it, and a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static CommonActionBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_action_bar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all six child lookups succeed, so none of the fields can then be
   * null.
   */
  @NonNull
  public static CommonActionBarTransparentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_bar_right;
      AppCompatImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.iv_page_back;
      AppCompatImageView ivPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBack == null) {
        break missingId;
      }

      id = R.id.iv_status;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // This reuses the root instead of a child lookup. If the root is not a LinearLayoutCompat,
      // the cast throws ClassCastException once the first three lookups have passed.
      LinearLayoutCompat llCommonActionBar = (LinearLayoutCompat) rootView;

      id = R.id.tv_bar_left;
      TextView tvBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBarLeft == null) {
        break missingId;
      }

      id = R.id.tv_bar_right;
      AppCompatTextView tvBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBarRight == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      AppCompatTextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      return new CommonActionBarTransparentBinding((LinearLayoutCompat) rootView, ivBarRight,
          ivPageBack, ivStatus, llCommonActionBar, tvBarLeft, tvBarRight, tvPageName);
    }
    // getResourceName maps the failing id back to its name. For example, a missing iv_status
    // yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
