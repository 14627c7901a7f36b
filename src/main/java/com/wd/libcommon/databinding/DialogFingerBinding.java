/*
 * Binds the dialog_finger layout, a RelativeLayout holding two nested RelativeLayouts, cancel,
 * description and title text views, and an icon. inflate builds the tree and hands its root to
 * bind, and bind can also take a root inflated elsewhere. bind resolves all six children by id in
 * a fixed order and throws on the first one absent. The root has no named field and is reached
 * through getRoot.
 */
package com.wd.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wd.libcommon.R;

/**
 * 指纹使用弹框
 */
public final class DialogFingerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fingerDialogBottomLayoutRl;

  @NonNull
  public final RelativeLayout fingerDialogButtonLayoutRl;

  @NonNull
  public final TextView fingerDialogCancelTv;

  @NonNull
  public final TextView fingerDialogDesTv;

  @NonNull
  public final TextView fingerDialogTitleTv;

  @NonNull
  public final ImageView icon;

  private DialogFingerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fingerDialogBottomLayoutRl,
      @NonNull RelativeLayout fingerDialogButtonLayoutRl, @NonNull TextView fingerDialogCancelTv,
      @NonNull TextView fingerDialogDesTv, @NonNull TextView fingerDialogTitleTv,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.fingerDialogBottomLayoutRl = fingerDialogBottomLayoutRl;
    this.fingerDialogButtonLayoutRl = fingerDialogButtonLayoutRl;
    this.fingerDialogCancelTv = fingerDialogCancelTv;
    this.fingerDialogDesTv = fingerDialogDesTv;
    this.fingerDialogTitleTv = fingerDialogTitleTv;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while inflating. When attachToParent is true, addView
   * attaches the root, so parent must not be null in that case.
   */
  @NonNull
  public static DialogFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run from the bottom layout to the icon. If finger_dialog_des_tv and icon are both
    // absent, the message names finger_dialog_des_tv.
    missingId: {
      id = R.id.finger_dialog_bottom_layout_rl;
      // A view found under this id that is not a RelativeLayout throws ClassCastException at this
      // assignment instead of being reported as missing.
      RelativeLayout fingerDialogBottomLayoutRl = ViewBindings.findChildViewById(rootView, id);
      if (fingerDialogBottomLayoutRl == null) {
        break missingId;
      }

      id = R.id.finger_dialog_button_layout_rl;
      RelativeLayout fingerDialogButtonLayoutRl = ViewBindings.findChildViewById(rootView, id);
      if (fingerDialogButtonLayoutRl == null) {
        break missingId;
      }

      id = R.id.finger_dialog_cancel_tv;
      TextView fingerDialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (fingerDialogCancelTv == null) {
        break missingId;
      }

      id = R.id.finger_dialog_des_tv;
      TextView fingerDialogDesTv = ViewBindings.findChildViewById(rootView, id);
      if (fingerDialogDesTv == null) {
        break missingId;
      }

      id = R.id.finger_dialog_title_tv;
      TextView fingerDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fingerDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This is checked only here, after every child was found,
      // and a mismatch throws ClassCastException.
      return new DialogFingerBinding((RelativeLayout) rootView, fingerDialogBottomLayoutRl,
          fingerDialogButtonLayoutRl, fingerDialogCancelTv, fingerDialogDesTv, fingerDialogTitleTv,
          icon);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
