/*
 * Binds activity_withdrawal: an amount input, two pay-option rows with their icons, a description
 * block, three text views and an included white action bar. inflate creates the tree and passes
 * the root to bind. bind resolves each view by ID in the order the fields are declared and builds
 * the header binding from its include before calling the private constructor. The first lookup
 * that returns null aborts with a NullPointerException naming that ID, so a returned binding never
 * holds a null field.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityWithdrawalBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etMoney;

  /**
   * Nested binding for the included header, built by CommonActionBarWhiteBinding.bind rather than
   * stored as a single typed view.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivPayAli;

  @NonNull
  public final AppCompatImageView ivPayWx;

  @NonNull
  public final LinearLayoutCompat llPayAli;

  @NonNull
  public final LinearLayoutCompat llPayWx;

  @NonNull
  public final LinearLayoutCompat llWithdrawalDescription;

  @NonNull
  public final AppCompatTextView tvWithdraw;

  @NonNull
  public final AppCompatTextView tvWithdrawAll;

  @NonNull
  public final AppCompatTextView tvWithdrawRatio;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private ActivityWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etMoney, @NonNull CommonActionBarWhiteBinding head,
      @NonNull AppCompatImageView ivPayAli, @NonNull AppCompatImageView ivPayWx,
      @NonNull LinearLayoutCompat llPayAli, @NonNull LinearLayoutCompat llPayWx,
      @NonNull LinearLayoutCompat llWithdrawalDescription, @NonNull AppCompatTextView tvWithdraw,
      @NonNull AppCompatTextView tvWithdrawAll, @NonNull AppCompatTextView tvWithdrawRatio) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.head = head;
    this.ivPayAli = ivPayAli;
    this.ivPayWx = ivPayWx;
    this.llPayAli = llPayAli;
    this.llPayWx = llPayWx;
    this.llWithdrawalDescription = llWithdrawalDescription;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawAll = tvWithdrawAll;
    this.tvWithdrawRatio = tvWithdrawRatio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below does so, and it needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.et_money;
      // The result is cast to AppCompatEditText on assignment, so a view of another class under
      // this ID throws ClassCastException instead of reaching the missing-ID message.
      AppCompatEditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.head;
      // The include is first found as a plain View, then wrapped; the wrapper's bind can throw on
      // its own missing children.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_pay_ali;
      AppCompatImageView ivPayAli = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAli == null) {
        break missingId;
      }

      id = R.id.iv_pay_wx;
      AppCompatImageView ivPayWx = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWx == null) {
        break missingId;
      }

      id = R.id.ll_pay_ali;
      LinearLayoutCompat llPayAli = ViewBindings.findChildViewById(rootView, id);
      if (llPayAli == null) {
        break missingId;
      }

      id = R.id.ll_pay_wx;
      LinearLayoutCompat llPayWx = ViewBindings.findChildViewById(rootView, id);
      if (llPayWx == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_description;
      LinearLayoutCompat llWithdrawalDescription = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalDescription == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      AppCompatTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_all;
      AppCompatTextView tvWithdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_ratio;
      AppCompatTextView tvWithdrawRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRatio == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityWithdrawalBinding((RelativeLayout) rootView, etMoney, binding_head,
          ivPayAli, ivPayWx, llPayAli, llPayWx, llWithdrawalDescription, tvWithdraw, tvWithdrawAll,
          tvWithdrawRatio);
    }
    // Example: if ll_pay_wx is missing but everything before it exists, id equals R.id.ll_pay_wx
    // here and the message ends with id/ll_pay_wx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
