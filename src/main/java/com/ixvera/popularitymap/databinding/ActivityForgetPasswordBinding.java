/*
 * Holds typed references to the password-reset layout: three text inputs, a header with a nested
 * binding, a logo, an icon and two text actions, under a LinearLayoutCompat root. Both inflate
 * overloads funnel into bind. bind checks the eight children in a fixed order and constructs the
 * object only when every one is found. The first absent id ends binding with a
 * NullPointerException that names it.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * etPhone, etPwd and etYanCode all share the AppCompatEditText type, so nothing but their ids
   * and argument positions keeps them apart.
   */
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etYanCode;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  /**
   * Typed as the RoundedImageView library class; the view with id iv_logo must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundedImageView ivLogo;

  /**
   * Declared as a plain ImageView, so any ImageView subclass with id iv_watch is accepted.
   */
  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final AppCompatTextView tvGetYanCode;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * The first three view parameters are all AppCompatEditText, and the last two are both
   * AppCompatTextView. Reordering either group still compiles but binds fields to the wrong views.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etPwd,
      @NonNull AppCompatEditText etYanCode, @NonNull CommonActionBarWhiteBinding head,
      @NonNull RoundedImageView ivLogo, @NonNull ImageView ivWatch,
      @NonNull AppCompatTextView tvGetYanCode, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etYanCode = etYanCode;
    this.head = head;
    this.ivLogo = ivLogo;
    this.ivWatch = ivWatch;
    this.tvGetYanCode = tvGetYanCode;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind expects; attaching
    // is handled below.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup's result is cast to the local's declared type on assignment, so a view of an
      // incompatible class under this id throws ClassCastException.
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
      // The header's nested binding is created right after the header is found, before the icon
      // and text lookups.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_logo;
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

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root must be a
      // LinearLayoutCompat for the cast to succeed.
      return new ActivityForgetPasswordBinding((LinearLayoutCompat) rootView, etPhone, etPwd,
          etYanCode, binding_head, ivLogo, ivWatch, tvGetYanCode, tvSure);
    }
    // id identifies the failed lookup. For example, if et_pwd and tv_sure are both missing, et_pwd
    // is reported because it comes earlier in the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
