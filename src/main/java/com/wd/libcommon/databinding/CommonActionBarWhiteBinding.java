/*
 * Binds the common_action_bar_white layout, whose LinearLayoutCompat root holds a right-side
 * image, a back image, a status view and left, right and title text views. inflate builds the tree
 * and hands the root to bind, or bind is called directly on an existing root. bind resolves the
 * six children in order and throws naming the first one absent. Unlike the other action bar
 * bindings here, there is no field for the bar container, so the root is reached only through
 * getRoot.
 */
package com.wd.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
public final class CommonActionBarWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBarRight;

  @NonNull
  public final AppCompatImageView ivPageBack;

  /**
   * This is typed as plain View, so the lookup succeeds whatever view class sits under iv_status.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final AppCompatTextView tvBarLeft;

  @NonNull
  public final AppCompatTextView tvBarRight;

  @NonNull
  public final AppCompatTextView tvPageName;

  private CommonActionBarWhiteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBarRight, @NonNull AppCompatImageView ivPageBack,
      @NonNull View ivStatus, @NonNull AppCompatTextView tvBarLeft,
      @NonNull AppCompatTextView tvBarRight, @NonNull AppCompatTextView tvPageName) {
    this.rootView = rootView;
    this.ivBarRight = ivBarRight;
    this.ivPageBack = ivPageBack;
    this.ivStatus = ivStatus;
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
  public static CommonActionBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent used only for layout params. A true attachToParent
   * then calls addView, which requires a non-null parent.
   */
  @NonNull
  public static CommonActionBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_action_bar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActionBarWhiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break leaves this block with id still set to the lookup that failed, and the code after
    // the block reports it.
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

      // The root is cast only here, after all six children were found. A root that is not a
      // LinearLayoutCompat throws ClassCastException at this final step.
      return new CommonActionBarWhiteBinding((LinearLayoutCompat) rootView, ivBarRight, ivPageBack,
          ivStatus, tvBarLeft, tvBarRight, tvPageName);
    }
    // Converts the numeric id into its resource name. For example, a missing tv_bar_left makes the
    // message end in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
