/*
 * Gives typed access to the views of the activity_other_login layout: thirty required views plus
 * the LinearLayoutCompat root. The two inflate overloads inflate the layout and hand its root to
 * bind. bind looks up every view by ID in a fixed order and stops at the first one that is absent.
 * It then builds the instance through a private constructor whose parameters follow that same
 * order. No nested bindings are involved, so every field is a plain view reference that the
 * caller's screen code works with directly. Because bind either returns a complete object or
 * throws, code using the fields never has to check them for null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityOtherLoginBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind fills it by casting the layout's top view.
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

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as a library class, so bind succeeds only if the view with this ID is a RoundedImageView
   * or a subclass of it.
   */
  @NonNull
  public final RoundedImageView ivLogo;

  /**
   * Declared as plain View, so any widget class can sit under this ID, but callers get only the
   * View API without a cast.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final AppCompatImageView ivWxLogin;

  @NonNull
  public final LinearLayoutCompat llInvite;

  @NonNull
  public final LinearLayoutCompat llPwd;

  @NonNull
  public final LinearLayoutCompat llYanCode;

  @NonNull
  public final LinearLayoutCompat llytAgree;

  @NonNull
  public final TextView tvAgreeTip;

  @NonNull
  public final TextView tvAgreementPrivate;

  @NonNull
  public final TextView tvAgreementUser;

  @NonNull
  public final AppCompatTextView tvAreaCode;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvGetYanCode;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNoRegisterTip;

  @NonNull
  public final AppCompatTextView tvOneClickLogin;

  @NonNull
  public final AppCompatTextView tvPwdLogin;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvRegister;

  /**
   * This field and the three after it are also plain View references, so bind places no class
   * requirement on them.
   */
  @NonNull
  public final View viewInviteCode;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewPwd;

  @NonNull
  public final View viewYanCode;

  /**
   * Private, so instances come only from bind. The argument order must match the single call in
   * bind, because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityOtherLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etInviteCode, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatEditText etYanCode,
      @NonNull ImageView ivAgree, @NonNull AppCompatImageView ivBack,
      @NonNull RoundedImageView ivLogo, @NonNull View ivStatus, @NonNull ImageView ivWatch,
      @NonNull AppCompatImageView ivWxLogin, @NonNull LinearLayoutCompat llInvite,
      @NonNull LinearLayoutCompat llPwd, @NonNull LinearLayoutCompat llYanCode,
      @NonNull LinearLayoutCompat llytAgree, @NonNull TextView tvAgreeTip,
      @NonNull TextView tvAgreementPrivate, @NonNull TextView tvAgreementUser,
      @NonNull AppCompatTextView tvAreaCode, @NonNull AppCompatTextView tvForgotPassword,
      @NonNull AppCompatTextView tvGetYanCode, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvNoRegisterTip, @NonNull AppCompatTextView tvOneClickLogin,
      @NonNull AppCompatTextView tvPwdLogin, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvRegister, @NonNull View viewInviteCode, @NonNull View viewPhone,
      @NonNull View viewPwd, @NonNull View viewYanCode) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etYanCode = etYanCode;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivStatus = ivStatus;
    this.ivWatch = ivWatch;
    this.ivWxLogin = ivWxLogin;
    this.llInvite = llInvite;
    this.llPwd = llPwd;
    this.llYanCode = llYanCode;
    this.llytAgree = llytAgree;
    this.tvAgreeTip = tvAgreeTip;
    this.tvAgreementPrivate = tvAgreementPrivate;
    this.tvAgreementUser = tvAgreementUser;
    this.tvAreaCode = tvAreaCode;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGetYanCode = tvGetYanCode;
    this.tvLogin = tvLogin;
    this.tvNoRegisterTip = tvNoRegisterTip;
    this.tvOneClickLogin = tvOneClickLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvQuestion = tvQuestion;
    this.tvRegister = tvRegister;
    this.viewInviteCode = viewInviteCode;
    this.viewPhone = viewPhone;
    this.viewPwd = viewPwd;
    this.viewYanCode = viewYanCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root object that bind received, not a copy, so adding it to a container
    // attaches every referenced view with it.
    return rootView;
  }

  @NonNull
  public static ActivityOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent is used only for layout params.
    // Attaching happens below, which means a true attachToParent requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are found after any attach, so the binding holds the very views now in the
    // hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityOtherLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so after a break, id names the view that was
    // missing. A view that exists but has the wrong class fails at the typed assignment with
    // ClassCastException, not through this block.
    missingId: {
      // The four edit-text lookups come first, so a layout missing both an edit text and a later
      // view reports the edit text.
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

      // ivAgree and ivWatch accept any ImageView, while ivBack and ivWxLogin below need the
      // AppCompat subclass.
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Typed as View, this lookup can only fail when no view carries the ID, never on class.
      id = R.id.iv_status;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      AppCompatImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      // Four container lookups follow; they must be LinearLayoutCompat instances, not plain
      // LinearLayout.
      id = R.id.ll_invite;
      LinearLayoutCompat llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayoutCompat llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_yan_code;
      LinearLayoutCompat llYanCode = ViewBindings.findChildViewById(rootView, id);
      if (llYanCode == null) {
        break missingId;
      }

      id = R.id.llyt_agree;
      LinearLayoutCompat llytAgree = ViewBindings.findChildViewById(rootView, id);
      if (llytAgree == null) {
        break missingId;
      }

      // These three accept any TextView, while the nine text lookups after them need
      // AppCompatTextView.
      id = R.id.tv_agree_tip;
      TextView tvAgreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTip == null) {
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

      // From here to tvRegister, each lookup needs an AppCompatTextView.
      id = R.id.tv_area_code;
      AppCompatTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_yan_code;
      AppCompatTextView tvGetYanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetYanCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_register_tip;
      AppCompatTextView tvNoRegisterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRegisterTip == null) {
        break missingId;
      }

      id = R.id.tv_one_click_login;
      AppCompatTextView tvOneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickLogin == null) {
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

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The last four lookups are typed as View and fail only when their ID is absent.
      id = R.id.view_invite_code;
      View viewInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteCode == null) {
        break missingId;
      }

      id = R.id.view_phone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      View viewPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd == null) {
        break missingId;
      }

      id = R.id.view_yan_code;
      View viewYanCode = ViewBindings.findChildViewById(rootView, id);
      if (viewYanCode == null) {
        break missingId;
      }

      // Runs only after all thirty lookups succeed. The cast requires the layout's top view to be
      // a LinearLayoutCompat, or it throws ClassCastException here.
      return new ActivityOtherLoginBinding((LinearLayoutCompat) rootView, etInviteCode, etPhone,
          etPwd, etYanCode, ivAgree, ivBack, ivLogo, ivStatus, ivWatch, ivWxLogin, llInvite, llPwd,
          llYanCode, llytAgree, tvAgreeTip, tvAgreementPrivate, tvAgreementUser, tvAreaCode,
          tvForgotPassword, tvGetYanCode, tvLogin, tvNoRegisterTip, tvOneClickLogin, tvPwdLogin,
          tvQuestion, tvRegister, viewInviteCode, viewPhone, viewPwd, viewYanCode);
    }
    // Reached only through a break. For example, if et_invite_code is found but et_phone is not,
    // the break fires with id set to R.id.et_phone, so the message ends with that resource's
    // package:type/entry name rather than the first lookup's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
