/*
 * Holds typed references to the privacy settings screen's views, so callers never look them up by
 * id themselves. Either inflate overload builds the view tree from
 * R.layout.activity_privacy_settings and passes its root to bind. bind finds each required child
 * under that root and wraps the included header in its own binding. Only then does it call the
 * private constructor. A missing view ends the lookup with a NullPointerException that names its
 * id, so every public field on a returned instance is set once and is non-null.
 */
package com.ixvera.popularitymap.databinding;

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

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot. It is typed
   * LinearLayoutCompat because bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is not a View but the binding of the included header, built in bind from the view with id
   * head. The header's own widgets are reached through this object's fields, and its view through
   * head.getRoot().
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivNotShowDistance;

  @NonNull
  public final AppCompatImageView ivStealthAccessDynamics;

  @NonNull
  public final AppCompatImageView ivStealthAccessHome;

  @NonNull
  public final AppCompatImageView ivUseBookState;

  @NonNull
  public final AppCompatImageView ivUseCamerasState;

  @NonNull
  public final AppCompatImageView ivUsePopState;

  @NonNull
  public final AppCompatImageView ivUseStorageState;

  @NonNull
  public final AppCompatImageView ivUseWindowState;

  @NonNull
  public final LinearLayoutCompat llDeviceMsg;

  @NonNull
  public final LinearLayoutCompat llLocationMsg;

  @NonNull
  public final AppCompatTextView tvDeviceMsgState;

  @NonNull
  public final AppCompatTextView tvLocationMsgState;

  /**
   * Private, so bind is the only way to build an instance. That is what guarantees every argument
   * has already been found and checked for null before it is stored.
   */
  private ActivityPrivacySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivNotShowDistance,
      @NonNull AppCompatImageView ivStealthAccessDynamics,
      @NonNull AppCompatImageView ivStealthAccessHome, @NonNull AppCompatImageView ivUseBookState,
      @NonNull AppCompatImageView ivUseCamerasState, @NonNull AppCompatImageView ivUsePopState,
      @NonNull AppCompatImageView ivUseStorageState, @NonNull AppCompatImageView ivUseWindowState,
      @NonNull LinearLayoutCompat llDeviceMsg, @NonNull LinearLayoutCompat llLocationMsg,
      @NonNull AppCompatTextView tvDeviceMsgState, @NonNull AppCompatTextView tvLocationMsgState) {
    this.rootView = rootView;
    this.head = head;
    this.ivNotShowDistance = ivNotShowDistance;
    this.ivStealthAccessDynamics = ivStealthAccessDynamics;
    this.ivStealthAccessHome = ivStealthAccessHome;
    this.ivUseBookState = ivUseBookState;
    this.ivUseCamerasState = ivUseCamerasState;
    this.ivUsePopState = ivUsePopState;
    this.ivUseStorageState = ivUseStorageState;
    this.ivUseWindowState = ivUseWindowState;
    this.llDeviceMsg = llDeviceMsg;
    this.llLocationMsg = llLocationMsg;
    this.tvDeviceMsgState = tvDeviceMsgState;
    this.tvLocationMsgState = tvLocationMsgState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree. With no parent, the inflated root gets no layout params from a
   * container, and the caller must attach it, typically by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. Passing
    // parent still lets the inflater build layout params that suit it. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every missing view breaks out to the throw after it. A full pass returns from
    // inside the block, so the code after the block runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so on a break it still holds the id that was not
      // found.
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header binding is built here, before the remaining lookups. It is therefore created
      // even when a later view turns out to be missing and the method throws.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      // Lookups run in alphabetical order of id name, so when several views are absent only the
      // first in that order is reported. For example, with both iv_use_pop_state and
      // tv_location_msg_state absent, the message names iv_use_pop_state.
      id = R.id.iv_not_show_distance;
      AppCompatImageView ivNotShowDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivNotShowDistance == null) {
        break missingId;
      }

      id = R.id.iv_stealth_access_dynamics;
      AppCompatImageView ivStealthAccessDynamics = ViewBindings.findChildViewById(rootView, id);
      if (ivStealthAccessDynamics == null) {
        break missingId;
      }

      id = R.id.iv_stealth_access_home;
      AppCompatImageView ivStealthAccessHome = ViewBindings.findChildViewById(rootView, id);
      if (ivStealthAccessHome == null) {
        break missingId;
      }

      id = R.id.iv_use_book_state;
      AppCompatImageView ivUseBookState = ViewBindings.findChildViewById(rootView, id);
      if (ivUseBookState == null) {
        break missingId;
      }

      id = R.id.iv_use_cameras_state;
      AppCompatImageView ivUseCamerasState = ViewBindings.findChildViewById(rootView, id);
      if (ivUseCamerasState == null) {
        break missingId;
      }

      id = R.id.iv_use_pop_state;
      AppCompatImageView ivUsePopState = ViewBindings.findChildViewById(rootView, id);
      if (ivUsePopState == null) {
        break missingId;
      }

      id = R.id.iv_use_storage_state;
      AppCompatImageView ivUseStorageState = ViewBindings.findChildViewById(rootView, id);
      if (ivUseStorageState == null) {
        break missingId;
      }

      id = R.id.iv_use_window_state;
      AppCompatImageView ivUseWindowState = ViewBindings.findChildViewById(rootView, id);
      if (ivUseWindowState == null) {
        break missingId;
      }

      id = R.id.ll_device_msg;
      LinearLayoutCompat llDeviceMsg = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceMsg == null) {
        break missingId;
      }

      id = R.id.ll_location_msg;
      LinearLayoutCompat llLocationMsg = ViewBindings.findChildViewById(rootView, id);
      if (llLocationMsg == null) {
        break missingId;
      }

      id = R.id.tv_device_msg_state;
      AppCompatTextView tvDeviceMsgState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMsgState == null) {
        break missingId;
      }

      id = R.id.tv_location_msg_state;
      AppCompatTextView tvLocationMsgState = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMsgState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat. bind therefore
      // expects the root of this layout, not one of its children.
      return new ActivityPrivacySettingsBinding((LinearLayoutCompat) rootView, binding_head,
          ivNotShowDistance, ivStealthAccessDynamics, ivStealthAccessHome, ivUseBookState,
          ivUseCamerasState, ivUsePopState, ivUseStorageState, ivUseWindowState, llDeviceMsg,
          llLocationMsg, tvDeviceMsgState, tvLocationMsgState);
    }
    // getResourceName turns the numeric id into package:type/entry form. The message then ends in
    // something like :id/iv_use_pop_state rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
