/*
 * Binds the common_title_status layout, whose root view is itself the status view. bind performs
 * no child lookup, so only a null root makes it fail.
 */
package com.wd.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wd.libcommon.R;

import java.util.Objects;

/**
 * 状态栏占位布局
 */
public final class CommonTitleStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is the same object as the root, because bind assigns the root to both fields.
   */
  @NonNull
  public final View ivStatus;

  private CommonTitleStatusBinding(@NonNull View rootView, @NonNull View ivStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_title_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleStatusBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView here, before any binding
    // is built.
    Objects.requireNonNull(rootView, "rootView");

    // The root is reused directly, so its view class does not matter.
    View ivStatus = rootView;

    return new CommonTitleStatusBinding(rootView, ivStatus);
  }
}
