/*
 * Binds the ali_custom_sms_code layout, a RelativeLayout root with an invite-code input, an image
 * view and three text views. inflate creates the tree and passes the root to bind, which finds the
 * five children by ID in declaration order and constructs the binding only when all are present.
 * The first null lookup ends in a NullPointerException naming its ID, so callers get either a
 * complete binding or an exception.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class AliCustomSmsCodeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etInviteCode;

  @NonNull
  public final AppCompatImageView ivWxLogin;

  @NonNull
  public final AppCompatTextView tvCodeLogin;

  @NonNull
  public final AppCompatTextView tvPwdLogin;

  @NonNull
  public final AppCompatTextView tvQuestion;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private AliCustomSmsCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etInviteCode, @NonNull AppCompatImageView ivWxLogin,
      @NonNull AppCompatTextView tvCodeLogin, @NonNull AppCompatTextView tvPwdLogin,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.ivWxLogin = ivWxLogin;
    this.tvCodeLogin = tvCodeLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliCustomSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliCustomSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.ali_custom_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliCustomSmsCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_invite_code;
      // The result is cast to AppCompatEditText on assignment, so a view of another class under
      // this ID throws ClassCastException instead of taking the missing-ID path.
      AppCompatEditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      // If several views are missing, the message names the first one in this order.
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

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new AliCustomSmsCodeBinding((RelativeLayout) rootView, etInviteCode, ivWxLogin,
          tvCodeLogin, tvPwdLogin, tvQuestion);
    }
    // Example: with tv_question absent, id is R.id.tv_question here and the message ends with
    // id/tv_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
