/*
 * Holds the views of the bind-phone screen: four input fields for invite code, phone, password and
 * yan code, plus the white action bar, a rounded logo image, a watch icon and three action texts.
 * Both inflate overloads pass the inflated root to bind. Bind resolves all ten views in
 * declaration order and throws NullPointerException naming the first one absent, so a layout edit
 * that drops an id fails at bind time.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityBindPhoneBinding implements ViewBinding {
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
  public final CommonActionBarWhiteBinding head;

  /**
   * Typed as the makeramen RoundedImageView, so the layout must use that class for iv_logo.
   */
  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final AppCompatTextView tvGetYanCode;

  @NonNull
  public final AppCompatTextView tvGoToLogin;

  @NonNull
  public final AppCompatTextView tvSure;

  private ActivityBindPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etInviteCode, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatEditText etYanCode,
      @NonNull CommonActionBarWhiteBinding head, @NonNull RoundedImageView ivLogo,
      @NonNull ImageView ivWatch, @NonNull AppCompatTextView tvGetYanCode,
      @NonNull AppCompatTextView tvGoToLogin, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etYanCode = etYanCode;
    this.head = head;
    this.ivLogo = ivLogo;
    this.ivWatch = ivWatch;
    this.tvGetYanCode = tvGetYanCode;
    this.tvGoToLogin = tvGoToLogin;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that bind receives the inflated root, not the parent. The
    // requested attach is then done by hand.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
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

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Bound in the middle of the sequence. If a later view such as tv_sure is missing, this
      // nested holder is discarded with the exception.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_logo;
      // The lookup's result is cast to RoundedImageView on assignment, so a plain ImageView under
      // this id throws ClassCastException, not the missing-view exception.
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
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

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed. The constructor's argument order must match
      // the field order, or views would be stored under the wrong names.
      return new ActivityBindPhoneBinding((LinearLayoutCompat) rootView, etInviteCode, etPhone,
          etPwd, etYanCode, binding_head, ivLogo, ivWatch, tvGetYanCode, tvGoToLogin, tvSure);
    }
    // id holds whichever of the ten lookups broke out. For example, a missing et_yan_code produces
    // a message naming et_yan_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
