/*
 * Gives typed access to the views of the activity_account_change_password layout: a header bar and
 * two RelativeLayout rows. inflate creates the layout and hands its root to bind. bind resolves
 * head, rl_change_by_old and rl_change_by_phone_code in that order. The holder is returned only
 * when all three are found, and otherwise a NullPointerException names the first id that was not
 * found.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityAccountChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final RelativeLayout rlChangeByOld;

  @NonNull
  public final RelativeLayout rlChangeByPhoneCode;

  private ActivityAccountChangePasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull RelativeLayout rlChangeByOld,
      @NonNull RelativeLayout rlChangeByPhoneCode) {
    this.rootView = rootView;
    this.head = head;
    this.rlChangeByOld = rlChangeByOld;
    this.rlChangeByPhoneCode = rlChangeByPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only shapes the layout parameters. Attaching
    // is done below with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup. A break therefore lands on the error path with the missing
    // view's id, for example rl_change_by_old if that row is absent.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The included header is wrapped in its own binding, which resolves the views inside it.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.rl_change_by_old;
      RelativeLayout rlChangeByOld = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeByOld == null) {
        break missingId;
      }

      id = R.id.rl_change_by_phone_code;
      RelativeLayout rlChangeByPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeByPhoneCode == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed. The cast requires the layout's root
      // to be a LinearLayoutCompat.
      return new ActivityAccountChangePasswordBinding((LinearLayoutCompat) rootView, binding_head,
          rlChangeByOld, rlChangeByPhoneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
