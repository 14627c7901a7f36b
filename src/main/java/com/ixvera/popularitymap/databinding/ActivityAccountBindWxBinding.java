/*
 * Gives typed access to the views of the activity_account_bind_wx layout: two edit fields, a
 * header bar, a rounded image and three text views. inflate creates the view tree and hands its
 * root to bind. bind looks up all seven required children by id in a fixed order. The holder is
 * built only when every lookup succeeds, and otherwise a NullPointerException names the first
 * missing id. The fields are final and set only through the private constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityAccountBindWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etRealName;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final RoundedImageView ivQcode;

  @NonNull
  public final AppCompatTextView tvGetYanCode;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvUpload;

  private ActivityAccountBindWxBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etRealName,
      @NonNull CommonActionBarWhiteBinding head, @NonNull RoundedImageView ivQcode,
      @NonNull AppCompatTextView tvGetYanCode, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvUpload) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etRealName = etRealName;
    this.head = head;
    this.ivQcode = ivQcode;
    this.tvGetYanCode = tvGetYanCode;
    this.tvPhone = tvPhone;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent makes this method call addView on parent
    // itself, so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_account_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBindWxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search, so after a break it still holds the id that failed. For
    // example, if iv_qcode is missing, et_code, et_real_name and head were already found, the
    // message names iv_qcode, and the three text views are never searched.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      AppCompatEditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is an included layout whose children are resolved through its own binding, and
      // not through lookups in this method.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_qcode;
      RoundedImageView ivQcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQcode == null) {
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

      id = R.id.tv_upload;
      AppCompatTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, which assumes the layout's top element has that
      // type.
      return new ActivityAccountBindWxBinding((LinearLayoutCompat) rootView, etCode, etRealName,
          binding_head, ivQcode, tvGetYanCode, tvPhone, tvUpload);
    }
    // getResourceName gives the id's package:type/name form, so the message shows a readable name
    // and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
