/*
 * Typed view references for the recharge screen's RelativeLayout root: an edit field, two image
 * views, two linear rows, a RecyclerView, a SmartRefreshLayout, a text view and an included
 * header. Either inflate overload inflates R.layout.activity_recharge and passes the root to bind.
 * bind resolves the nine children in order, wraps the header in its own binding and builds the
 * instance through the private constructor. The first missing id stops the lookup and is reported
 * in a NullPointerException, so callers can read every public field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayoutCompat roots of the other bindings here, because
   * bind casts the passed view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etMoney;

  /**
   * The binding of the included header rather than a View. It is built from the child with id
   * head, and its widgets are reached through its own fields.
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

  /**
   * recyclerView and refreshLayout are found independently under the root; this class does not
   * connect the two in any way.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvExchangeVip;

  private ActivityRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etMoney, @NonNull CommonActionBarWhiteBinding head,
      @NonNull AppCompatImageView ivPayAli, @NonNull AppCompatImageView ivPayWx,
      @NonNull LinearLayoutCompat llPayAli, @NonNull LinearLayoutCompat llPayWx,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvExchangeVip) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.head = head;
    this.ivPayAli = ivPayAli;
    this.ivPayWx = ivPayWx;
    this.llPayAli = llPayAli;
    this.llPayWx = llPayWx;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvExchangeVip = tvExchangeVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build layout params. The root is attached by hand
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // et_money is checked before head because lookups follow the alphabetical order of id names.
      // A layout lacking both therefore reports et_money.
      id = R.id.et_money;
      AppCompatEditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header binding is created in the middle of the lookups, so it exists even if a later
      // view is missing and bind throws.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_exchange_vip;
      AppCompatTextView tvExchangeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeVip == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout. bind must
      // receive this layout's root.
      return new ActivityRechargeBinding((RelativeLayout) rootView, etMoney, binding_head, ivPayAli,
          ivPayWx, llPayAli, llPayWx, recyclerView, refreshLayout, tvExchangeVip);
    }
    // id still holds the last id tried, and getResourceName renders it in package:type/entry form,
    // for example ending in :id/tv_exchange_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
