/*
 * Holds direct references to the views of the change-password-by-old-password layout: three
 * password fields, the shared white action bar and the save text. Either inflate overload inflates
 * the layout and passes the root to bind. Bind looks up every required view in a fixed order and
 * builds the holder only if all of them exist. Callers that already have the view tree can call
 * bind directly.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityAccountChangePwdByOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etNewPwd;

  @NonNull
  public final AppCompatEditText etNewPwdAgain;

  @NonNull
  public final AppCompatEditText etOldPwd;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatTextView tvSave;

  private ActivityAccountChangePwdByOldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etNewPwd, @NonNull AppCompatEditText etNewPwdAgain,
      @NonNull AppCompatEditText etOldPwd, @NonNull CommonActionBarWhiteBinding head,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.etNewPwd = etNewPwd;
    this.etNewPwdAgain = etNewPwdAgain;
    this.etOldPwd = etOldPwd;
    this.head = head;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountChangePwdByOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountChangePwdByOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here parent
    // only supplies LayoutParams for the root, and the attach happens explicitly below, so bind
    // always gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_account_change_pwd_by_old, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent throws NullPointerException at
      // this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountChangePwdByOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.et_new_pwd;
      AppCompatEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_again;
      AppCompatEditText etNewPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      AppCompatEditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if bind
      // was handed a root that is not a LinearLayoutCompat.
      return new ActivityAccountChangePwdByOldBinding((LinearLayoutCompat) rootView, etNewPwd,
          etNewPwdAgain, etOldPwd, binding_head, tvSave);
    }
    // Each break lands here with id still set to the lookup that failed. For example, a missing
    // et_old_pwd gives a message ending in a name of the form package:id/et_old_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
