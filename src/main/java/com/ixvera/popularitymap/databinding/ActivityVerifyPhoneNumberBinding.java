/*
 * Binds the activity_verify_phone_number layout, whose root is a plain LinearLayout. It exposes a
 * white action bar binding, a PasswordInputView and three text views. inflate creates the views
 * and delegates to bind. bind finds each child by id, in the order head, piv_view,
 * tv_get_yan_code, tv_phone, tv_submit, and passes them all to the private constructor. The first
 * id it cannot find ends the lookup with a NullPointerException that names it.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;
import com.wd.libviews.EditText.PasswordInputView;

public final class ActivityVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id head, not a view itself.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  /**
   * Found by id piv_view and typed as PasswordInputView; a view with that id but another class
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final PasswordInputView pivView;

  @NonNull
  public final AppCompatTextView tvGetYanCode;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private ActivityVerifyPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull PasswordInputView pivView,
      @NonNull AppCompatTextView tvGetYanCode, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.head = head;
    this.pivView = pivView;
    this.tvGetYanCode = tvGetYanCode;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply LayoutParams while still
    // returning the layout's root; any attaching is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_verify_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Setting id before each lookup leaves the missing id in place when the block is exited by a
    // break. Example: with tv_phone absent, tv_submit is never looked up.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested bind checks the header's own children and can throw first.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.piv_view;
      PasswordInputView pivView = ViewBindings.findChildViewById(rootView, id);
      if (pivView == null) {
        break missingId;
      }

      id = R.id.tv_get_yan_code;
      AppCompatTextView tvGetYanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetYanCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast is to android.widget.LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityVerifyPhoneNumberBinding((LinearLayout) rootView, binding_head, pivView,
          tvGetYanCode, tvPhone, tvSubmit);
    }
    // getResourceName gives the package:type/entry form of the id for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
