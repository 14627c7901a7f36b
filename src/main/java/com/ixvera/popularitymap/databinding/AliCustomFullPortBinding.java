/*
 * Binds the ali_custom_full_port layout, a LinearLayoutCompat holding an invite-code input, a
 * status view, an image view and three text views. inflate creates the view tree, and bind
 * resolves the six children by ID in declaration order before building the instance through the
 * private constructor. If a lookup returns null, bind throws a NullPointerException naming that
 * ID, so every public field of a returned binding is non-null.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class AliCustomFullPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etInviteCode;

  /**
   * Typed as plain View, so the layout may use any view class for iv_status without breaking the
   * lookup.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final AppCompatImageView ivWxLogin;

  @NonNull
  public final AppCompatTextView tvCodeLogin;

  @NonNull
  public final AppCompatTextView tvPwdLogin;

  @NonNull
  public final AppCompatTextView tvQuestion;

  /**
   * Reached only from bind, after all six lookups succeeded.
   */
  private AliCustomFullPortBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etInviteCode, @NonNull View ivStatus,
      @NonNull AppCompatImageView ivWxLogin, @NonNull AppCompatTextView tvCodeLogin,
      @NonNull AppCompatTextView tvPwdLogin, @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.ivStatus = ivStatus;
    this.ivWxLogin = ivWxLogin;
    this.tvCodeLogin = tvCodeLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AliCustomFullPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliCustomFullPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is manual and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ali_custom_full_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliCustomFullPortBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the failing view once control breaks out of the labelled
    // block.
    int id;
    missingId: {
      id = R.id.et_invite_code;
      // The generic result is cast to AppCompatEditText on assignment, so a view of another class
      // under this ID throws ClassCastException rather than taking the missing-ID path.
      AppCompatEditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_status;
      // With View as the target type, only absence, not the view's class, can fail this step.
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      AppCompatImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      AppCompatTextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      AppCompatTextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayoutCompat.
      return new AliCustomFullPortBinding((LinearLayoutCompat) rootView, etInviteCode, ivStatus,
          ivWxLogin, tvCodeLogin, tvPwdLogin, tvQuestion);
    }
    // Example: with tv_pwd_login absent, id is R.id.tv_pwd_login here and the message ends with
    // id/tv_pwd_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
