/*
 * Gives typed access to the views of the activity_account_bind_new_phone layout: a code field, a
 * new-phone field, a header bar and two text views. inflate creates the layout and passes its root
 * to bind. bind checks each required id in turn and either returns a fully populated holder or
 * throws a NullPointerException naming the first id it could not find. A partly bound holder is
 * never returned.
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

public final class ActivityAccountBindNewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edtCode;

  @NonNull
  public final AppCompatEditText etNewPhone;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatTextView tvGetYanCode;

  @NonNull
  public final AppCompatTextView tvSave;

  private ActivityAccountBindNewPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtCode, @NonNull AppCompatEditText etNewPhone,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatTextView tvGetYanCode,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.etNewPhone = etNewPhone;
    this.head = head;
    this.tvGetYanCode = tvGetYanCode;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the three-argument form with no parent and no attaching, so the root is created
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBindNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout parameters. The
    // explicit addView below then does the attaching, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_account_bind_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBindNewPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives every failed lookup one jump target. id is set before each search,
    // so the code after the block reports the exact view that was missing, such as et_new_phone
    // when only that one is absent.
    missingId: {
      id = R.id.edt_code;
      AppCompatEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.et_new_phone;
      AppCompatEditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // head is the root of an included layout, so its own binding class resolves the views inside
      // it.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.tv_get_yan_code;
      AppCompatTextView tvGetYanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetYanCode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityAccountBindNewPhoneBinding((LinearLayoutCompat) rootView, edtCode,
          etNewPhone, binding_head, tvGetYanCode, tvSave);
    }
    // This converts the int id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
