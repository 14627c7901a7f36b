/*
 * Binds the common_action_bar_theme layout, whose LinearLayoutCompat root holds a right-side
 * image, a back image, a status view and left, right and title text views. inflate creates the
 * view tree and passes its root to bind, which can also take a root inflated elsewhere. bind
 * resolves each child by id in a fixed order and throws on the first absent one. The root is
 * exposed both through getRoot and through llCommonActionBar.
 */
package com.wd.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
public final class CommonActionBarThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBarRight;

  @NonNull
  public final ImageView ivPageBack;

  /**
   * This is typed only as View, so any view class placed under iv_status satisfies the lookup.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final LinearLayoutCompat llCommonActionBar;

  @NonNull
  public final AppCompatTextView tvBarLeft;

  @NonNull
  public final AppCompatTextView tvBarRight;

  @NonNull
  public final AppCompatTextView tvPageName;

  private CommonActionBarThemeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBarRight, @NonNull ImageView ivPageBack, @NonNull View ivStatus,
      @NonNull LinearLayoutCompat llCommonActionBar, @NonNull AppCompatTextView tvBarLeft,
      @NonNull AppCompatTextView tvBarRight, @NonNull AppCompatTextView tvPageName) {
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
  public static CommonActionBarThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation. Attaching happens through addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CommonActionBarThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_action_bar_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActionBarThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of the checks decides which id is reported. If iv_bar_right and tv_page_name are
    // both absent, iv_bar_right is named.
    missingId: {
      id = R.id.iv_bar_right;
      // findChildViewById takes its return type from this variable. A view of an incompatible
      // class under this id therefore throws ClassCastException instead of taking the missing-id
      // path.
      AppCompatImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.iv_page_back;
      ImageView ivPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBack == null) {
        break missingId;
      }

      id = R.id.iv_status;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // This is taken from the root rather than looked up. A root of another type throws
      // ClassCastException here, but only after the three image and status checks have passed.
      LinearLayoutCompat llCommonActionBar = (LinearLayoutCompat) rootView;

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

      return new CommonActionBarThemeBinding((LinearLayoutCompat) rootView, ivBarRight, ivPageBack,
          ivStatus, llCommonActionBar, tvBarLeft, tvBarRight, tvPageName);
    }
    // The id still holds the value assigned just before the failed lookup, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
