/*
 * Binds the views of the common_action_bar layout, whose RelativeLayout root holds a back image
 * and left, right and title text views. inflate builds the view tree and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up each child by id in a
 * fixed order and stops at the first absent one. The binding holds only final references to the
 * views found at that moment.
 */
package com.wd.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wd.libcommon.R;

/**
 * 通用页面头部操作栏布局
 */
public final class CommonActionBarBinding implements ViewBinding {
  /**
   * This is the same object as rlCommonActionBar, because bind casts the root view into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPageBack;

  @NonNull
  public final RelativeLayout rlCommonActionBar;

  @NonNull
  public final AppCompatTextView tvBarLeft;

  @NonNull
  public final AppCompatTextView tvBarRight;

  @NonNull
  public final AppCompatTextView tvPageName;

  private CommonActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPageBack, @NonNull RelativeLayout rlCommonActionBar,
      @NonNull AppCompatTextView tvBarLeft, @NonNull AppCompatTextView tvBarRight,
      @NonNull AppCompatTextView tvPageName) {
    this.rootView = rootView;
    this.ivPageBack = ivPageBack;
    this.rlCommonActionBar = rlCommonActionBar;
    this.tvBarLeft = tvBarLeft;
    this.tvBarRight = tvBarRight;
    this.tvPageName = tvPageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so parent only supplies layout params.
   * addView then attaches the root, so parent must not be null whenever attachToParent is true.
   */
  @NonNull
  public static CommonActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActionBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_page_back;
      AppCompatImageView ivPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBack == null) {
        break missingId;
      }

      // The bar's id is the root's own, so no child lookup is made here. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlCommonActionBar = (RelativeLayout) rootView;

      id = R.id.tv_bar_left;
      AppCompatTextView tvBarLeft = ViewBindings.findChildViewById(rootView, id);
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

      return new CommonActionBarBinding((RelativeLayout) rootView, ivPageBack, rlCommonActionBar,
          tvBarLeft, tvBarRight, tvPageName);
    }
    // Turns the numeric id of the first absent view into its resource name for the message. For
    // example, if tv_bar_right and tv_page_name are both absent, only tv_bar_right is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
