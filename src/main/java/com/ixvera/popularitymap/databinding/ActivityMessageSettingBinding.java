/*
 * Gives typed references to the activity_message_setting layout: a LinearLayoutCompat root, a head
 * section bound through CommonActionBarWhiteBinding, five AppCompatImageView fields, the
 * llMessageSetting container and the tvAcceptNewMessages text view. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves the head first, then the
 * remaining ids in a fixed order. It throws NullPointerException naming the first id it cannot
 * find, so a partly built binding is never returned.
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

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding for the head view, giving access to that section's children.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  /**
   * The five iv fields are all AppCompatImageView and are looked up one after another in bind, in
   * the order declared here.
   */
  @NonNull
  public final AppCompatImageView ivAreaTuiJian;

  @NonNull
  public final AppCompatImageView ivExchangeAreaTuiJian;

  @NonNull
  public final AppCompatImageView ivExchangeLocationTuiJian;

  @NonNull
  public final AppCompatImageView ivLocationTuiJian;

  @NonNull
  public final AppCompatImageView ivTuiJian;

  @NonNull
  public final LinearLayoutCompat llMessageSetting;

  @NonNull
  public final AppCompatTextView tvAcceptNewMessages;

  /**
   * Private so that bind, after its null checks, is the only way to build an instance.
   */
  private ActivityMessageSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivAreaTuiJian,
      @NonNull AppCompatImageView ivExchangeAreaTuiJian,
      @NonNull AppCompatImageView ivExchangeLocationTuiJian,
      @NonNull AppCompatImageView ivLocationTuiJian, @NonNull AppCompatImageView ivTuiJian,
      @NonNull LinearLayoutCompat llMessageSetting, @NonNull AppCompatTextView tvAcceptNewMessages) {
    this.rootView = rootView;
    this.head = head;
    this.ivAreaTuiJian = ivAreaTuiJian;
    this.ivExchangeAreaTuiJian = ivExchangeAreaTuiJian;
    this.ivExchangeLocationTuiJian = ivExchangeLocationTuiJian;
    this.ivLocationTuiJian = ivLocationTuiJian;
    this.ivTuiJian = ivTuiJian;
    this.llMessageSetting = llMessageSetting;
    this.tvAcceptNewMessages = tvAcceptNewMessages;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root has no container-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root. The parent, when
    // present, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Kept current before each lookup, so after a break it holds the id that failed.
    int id;
    // A failed lookup jumps out of this block. For example, if iv_tui_jian is missing, the five
    // earlier lookups succeed, the break leaves with id still set to R.id.iv_tui_jian, and that
    // name appears in the exception.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The head is bound immediately after its null check, before any of the image views are
      // searched.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_area_tui_jian;
      AppCompatImageView ivAreaTuiJian = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaTuiJian == null) {
        break missingId;
      }

      id = R.id.iv_exchange_area_tui_jian;
      AppCompatImageView ivExchangeAreaTuiJian = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeAreaTuiJian == null) {
        break missingId;
      }

      id = R.id.iv_exchange_location_tui_jian;
      AppCompatImageView ivExchangeLocationTuiJian = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeLocationTuiJian == null) {
        break missingId;
      }

      id = R.id.iv_location_tui_jian;
      AppCompatImageView ivLocationTuiJian = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationTuiJian == null) {
        break missingId;
      }

      id = R.id.iv_tui_jian;
      AppCompatImageView ivTuiJian = ViewBindings.findChildViewById(rootView, id);
      if (ivTuiJian == null) {
        break missingId;
      }

      id = R.id.ll_message_setting;
      LinearLayoutCompat llMessageSetting = ViewBindings.findChildViewById(rootView, id);
      if (llMessageSetting == null) {
        break missingId;
      }

      id = R.id.tv_accept_new_messages;
      AppCompatTextView tvAcceptNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptNewMessages == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a root that is not a
      // LinearLayoutCompat.
      return new ActivityMessageSettingBinding((LinearLayoutCompat) rootView, binding_head,
          ivAreaTuiJian, ivExchangeAreaTuiJian, ivExchangeLocationTuiJian, ivLocationTuiJian,
          ivTuiJian, llMessageSetting, tvAcceptNewMessages);
    }
    // Only runs after a break. It turns the stored int id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
