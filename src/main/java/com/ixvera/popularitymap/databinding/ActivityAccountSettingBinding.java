/*
 * Exposes the views of the account settings screen: the white action bar, three RelativeLayout
 * rows for changing the bound phone, changing the login password and real-name authentication,
 * plus an account cancellation text and a state text. The inflate overloads funnel into bind. Bind
 * resolves the views in declaration order, converts the header into its own
 * CommonActionBarWhiteBinding and builds the holder once all six are found.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  /**
   * The rows are typed RelativeLayout, so the layout must declare these ids on RelativeLayout
   * elements or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlChangeBindPhone;

  @NonNull
  public final RelativeLayout rlChangeLoginPwd;

  @NonNull
  public final RelativeLayout rlRealNameAuthentication;

  @NonNull
  public final AppCompatTextView tvAccountCancellation;

  @NonNull
  public final AppCompatTextView tvState;

  private ActivityAccountSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull RelativeLayout rlChangeBindPhone,
      @NonNull RelativeLayout rlChangeLoginPwd, @NonNull RelativeLayout rlRealNameAuthentication,
      @NonNull AppCompatTextView tvAccountCancellation, @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.head = head;
    this.rlChangeBindPhone = rlChangeBindPhone;
    this.rlChangeLoginPwd = rlChangeLoginPwd;
    this.rlRealNameAuthentication = rlRealNameAuthentication;
    this.tvAccountCancellation = tvAccountCancellation;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating without a container, for example when the result is passed to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says. Attaching is done by the separate addView
    // call, so bind never receives the parent by mistake.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is the first lookup here, so a layout lacking it fails before any row is
      // searched.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.rl_change_bind_phone;
      RelativeLayout rlChangeBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_change_login_pwd;
      RelativeLayout rlChangeLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeLoginPwd == null) {
        break missingId;
      }

      id = R.id.rl_real_name_authentication;
      RelativeLayout rlRealNameAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (rlRealNameAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      AppCompatTextView tvAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // All six views were found, and the root is cast to LinearLayoutCompat. A different root
      // element type throws ClassCastException.
      return new ActivityAccountSettingBinding((LinearLayoutCompat) rootView, binding_head,
          rlChangeBindPhone, rlChangeLoginPwd, rlRealNameAuthentication, tvAccountCancellation,
          tvState);
    }
    // getResourceName turns the stored numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
