/*
 * Binds the login screen's layout to typed references, so callers reach each widget without doing
 * their own lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated tree to bind. Both paths end in bind, which finds eighteen child
 * views by ID and hands them, with the root, to the private constructor. All references are final,
 * so the object reflects only the tree it was bound to and is not refreshed if views are later
 * replaced. A missing view makes bind throw rather than return a partly filled binding.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts the passed view to this
   * type, so a root of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etInviteCode;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView ivLogo;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final AppCompatImageView ivWxLogin;

  @NonNull
  public final LinearLayoutCompat llOneClickLogin;

  @NonNull
  public final LinearLayoutCompat llytAgree;

  @NonNull
  public final TextView tvAgreementCmcc;

  @NonNull
  public final TextView tvAgreementPrivate;

  @NonNull
  public final TextView tvAgreementUser;

  @NonNull
  public final TextView tvAgreements;

  @NonNull
  public final AppCompatTextView tvCodeLogin;

  @NonNull
  public final AppCompatTextView tvOneClickLogin;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvPhoneTip;

  @NonNull
  public final AppCompatTextView tvPwdLogin;

  @NonNull
  public final AppCompatTextView tvQuestion;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself stores the references as given.
   */
  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etInviteCode, @NonNull ImageView ivAgree,
      @NonNull AppCompatImageView ivBack, @NonNull RoundedImageView ivLogo, @NonNull View ivStatus,
      @NonNull AppCompatImageView ivWxLogin, @NonNull LinearLayoutCompat llOneClickLogin,
      @NonNull LinearLayoutCompat llytAgree, @NonNull TextView tvAgreementCmcc,
      @NonNull TextView tvAgreementPrivate, @NonNull TextView tvAgreementUser,
      @NonNull TextView tvAgreements, @NonNull AppCompatTextView tvCodeLogin,
      @NonNull AppCompatTextView tvOneClickLogin, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvPhoneTip, @NonNull AppCompatTextView tvPwdLogin,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivStatus = ivStatus;
    this.ivWxLogin = ivWxLogin;
    this.llOneClickLogin = llOneClickLogin;
    this.llytAgree = llytAgree;
    this.tvAgreementCmcc = tvAgreementCmcc;
    this.tvAgreementPrivate = tvAgreementPrivate;
    this.tvAgreementUser = tvAgreementUser;
    this.tvAgreements = tvAgreements;
    this.tvCodeLogin = tvCodeLogin;
    this.tvOneClickLogin = tvOneClickLogin;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPwdLogin = tvPwdLogin;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Returns the same root on every call; this is the view to hand to setContentView or to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the layout's root element have
   * no container to be resolved against.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout
    // parameters for the root from the parent, yet still returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of this block, id still names that view for the error below. Checks run in field order and
    // stop at the first miss: if both iv_agree and tv_question were absent, the message would name
    // only iv_agree.
    missingId: {
      id = R.id.et_invite_code;
      AppCompatEditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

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

      id = R.id.iv_status;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      AppCompatImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.ll_one_click_login;
      LinearLayoutCompat llOneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOneClickLogin == null) {
        break missingId;
      }

      id = R.id.llyt_agree;
      LinearLayoutCompat llytAgree = ViewBindings.findChildViewById(rootView, id);
      if (llytAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement_cmcc;
      TextView tvAgreementCmcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementCmcc == null) {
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

      id = R.id.tv_agreements;
      TextView tvAgreements = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreements == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      AppCompatTextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_one_click_login;
      AppCompatTextView tvOneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      AppCompatTextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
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

      // Reached only after all eighteen lookups succeed; the cast assumes the layout's root is a
      // LinearLayoutCompat.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, etInviteCode, ivAgree, ivBack,
          ivLogo, ivStatus, ivWxLogin, llOneClickLogin, llytAgree, tvAgreementCmcc,
          tvAgreementPrivate, tvAgreementUser, tvAgreements, tvCodeLogin, tvOneClickLogin,
          tvPhoneNumber, tvPhoneTip, tvPwdLogin, tvQuestion);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, so the thrown
    // NullPointerException points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
