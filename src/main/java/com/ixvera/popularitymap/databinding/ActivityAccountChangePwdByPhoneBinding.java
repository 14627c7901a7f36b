/*
 * Holds direct references to the change-password-by-phone layout: two new-password fields, the
 * white action bar and the save text. Inflating goes through bind, which fetches each view in
 * order and throws on the first one that is absent. There is no old-password field, so a layout
 * meant for the old-password screen would still bind here if it has these four ids.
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

public final class ActivityAccountChangePwdByPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etNewPwd;

  @NonNull
  public final AppCompatEditText etNewPwdAgain;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatTextView tvSave;

  private ActivityAccountChangePwdByPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etNewPwd, @NonNull AppCompatEditText etNewPwdAgain,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.etNewPwd = etNewPwd;
    this.etNewPwdAgain = etNewPwdAgain;
    this.head = head;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountChangePwdByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not converted into
    // LayoutParams. Use the three-argument overload when the view is placed into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountChangePwdByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_change_pwd_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountChangePwdByPhoneBinding bind(@NonNull View rootView) {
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

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is wrapped before tv_save is checked. If that later lookup fails, this nested
      // holder is discarded and the exception still propagates.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast only at this point, so an unexpected root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivityAccountChangePwdByPhoneBinding((LinearLayoutCompat) rootView, etNewPwd,
          etNewPwdAgain, binding_head, tvSave);
    }
    // Because id was reassigned before every lookup, this names exactly the view that broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
