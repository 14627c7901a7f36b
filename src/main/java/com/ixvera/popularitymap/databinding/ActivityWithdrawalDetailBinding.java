/*
 * Binds activity_withdrawal_detail, whose bound views are two included layouts: a body built from
 * a recycler-view-with-refresh layout and a white action bar header. bind finds each include by
 * ID, wraps it in its own binding, and constructs the instance only when both are present;
 * otherwise it throws a NullPointerException naming the missing ID.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityWithdrawalDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included body layout; the list and refresh views are reached through its
   * fields.
   */
  @NonNull
  public final CommonRecyclerviewSmartrefreshBinding body;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  private ActivityWithdrawalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonRecyclerviewSmartrefreshBinding body,
      @NonNull CommonActionBarWhiteBinding head) {
    this.rootView = rootView;
    this.body = body;
    this.head = head;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_withdrawal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // body is resolved before head, so when both are missing the error names body.
      id = R.id.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      // Wrapping the include can itself throw if that layout's required views are absent.
      CommonRecyclerviewSmartrefreshBinding binding_body = CommonRecyclerviewSmartrefreshBinding.bind(body);

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityWithdrawalDetailBinding((RelativeLayout) rootView, binding_body,
          binding_head);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
