/*
 * Gives the registration screen typed access to its views under a LinearLayoutCompat root: four
 * edit fields, several image and text views, a nested row and a plain View kept as ivStatus.
 * Either inflate overload builds the tree from R.layout.activity_register and passes its root to
 * bind. bind looks up the fourteen children in alphabetical order of id and stops at the first one
 * missing, throwing a NullPointerException that names it. Otherwise it hands all of them to the
 * private constructor, so every public field on a returned instance is non-null.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is a LinearLayoutCompat only because bind
   * casts the passed view to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etInviteCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etYanCode;

  /**
   * Typed as the framework ImageView rather than AppCompatImageView, so only the framework
   * ImageView API is visible through this field.
   */
  @NonNull
  public final ImageView ivAgree;

  /**
   * findChildViewById returns its generic type through an unchecked cast. If a view with id
   * iv_logo exists but is not a RoundedImageView, bind fails at this assignment with
   * ClassCastException, not with the missing-id error.
   */
  @NonNull
  public final RoundedImageView ivLogo;

  /**
   * Held as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final LinearLayoutCompat llytAgree;

  @NonNull
  public final TextView tvAgreementPrivate;

  @NonNull
  public final TextView tvAgreementUser;

  @NonNull
  public final AppCompatTextView tvGetYanCode;

  @NonNull
  public final AppCompatTextView tvGoToLogin;

  @NonNull
  public final AppCompatTextView tvRegister;

  /**
   * Private, so instances come only from bind, whose lookups have already rejected any missing
   * view before this constructor stores them.
   */
  private ActivityRegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etInviteCode, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatEditText etYanCode,
      @NonNull ImageView ivAgree, @NonNull RoundedImageView ivLogo, @NonNull View ivStatus,
      @NonNull ImageView ivWatch, @NonNull LinearLayoutCompat llytAgree,
      @NonNull TextView tvAgreementPrivate, @NonNull TextView tvAgreementUser,
      @NonNull AppCompatTextView tvGetYanCode, @NonNull AppCompatTextView tvGoToLogin,
      @NonNull AppCompatTextView tvRegister) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etYanCode = etYanCode;
    this.ivAgree = ivAgree;
    this.ivLogo = ivLogo;
    this.ivStatus = ivStatus;
    this.ivWatch = ivWatch;
    this.llytAgree = llytAgree;
    this.tvAgreementPrivate = tvAgreementPrivate;
    this.tvAgreementUser = tvAgreementUser;
    this.tvGetYanCode = tvGetYanCode;
    this.tvGoToLogin = tvGoToLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the root is added below only when asked. parent
    // is passed for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for the error message: if, say, et_pwd and tv_register are both absent,
      // the exception names et_pwd because it is checked first.
      id = R.id.et_invite_code;
      AppCompatEditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_yan_code;
      AppCompatEditText etYanCode = ViewBindings.findChildViewById(rootView, id);
      if (etYanCode == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_status;
      // Fetched as View, so any widget type with id iv_status passes this step; only the id's
      // presence is checked.
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.llyt_agree;
      LinearLayoutCompat llytAgree = ViewBindings.findChildViewById(rootView, id);
      if (llytAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement_private;
      TextView tvAgreementPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementPrivate == null) {
        break missingId;
      }

      id = R.id.tv_agreement_user;
      TextView tvAgreementUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementUser == null) {
        break missingId;
      }

      id = R.id.tv_get_yan_code;
      AppCompatTextView tvGetYanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetYanCode == null) {
        break missingId;
      }

      id = R.id.tv_go_to_login;
      AppCompatTextView tvGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayoutCompat, so bind must receive
      // this layout's root.
      return new ActivityRegisterBinding((LinearLayoutCompat) rootView, etInviteCode, etPhone,
          etPwd, etYanCode, ivAgree, ivLogo, ivStatus, ivWatch, llytAgree, tvAgreementPrivate,
          tvAgreementUser, tvGetYanCode, tvGoToLogin, tvRegister);
    }
    // id holds the id whose lookup failed. getResourceName renders it in package:type/entry form,
    // for example ending in :id/et_yan_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
