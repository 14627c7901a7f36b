/*
 * Binds dialog_pay_no_city_no_vip_no_name_no_friend, a layout with a RelativeLayout root, to ten
 * typed view references. These have the same names, types and lookup order as in
 * DialogPayCityNoVipNoNameNoFriendBinding. A caller gets an instance from inflate, which builds
 * the tree and forwards it to bind, or from bind on an existing tree. bind stops at the first
 * absent ID and throws an exception naming it, so a returned binding always has all ten views.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

/**
 * Holds references into one view tree; because the fields are final, binding a new tree means
 * creating a new instance through bind.
 */
public final class DialogPayNoCityNoVipNoNameNoFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNeverTip;

  @NonNull
  public final LinearLayoutCompat llMoneyMsg;

  @NonNull
  public final LinearLayoutCompat llNeverTip;

  @NonNull
  public final AppCompatTextView tvGoToRecharge;

  @NonNull
  public final AppCompatTextView tvMoneyPulseNumber;

  @NonNull
  public final AppCompatTextView tvNeedMoneyPulse;

  @NonNull
  public final AppCompatTextView tvOpenVip;

  @NonNull
  public final AppCompatTextView tvPaySend;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private and called only from bind; its arguments must keep the same order as that call,
   * because swapping two AppCompatTextView arguments would still compile.
   */
  private DialogPayNoCityNoVipNoNameNoFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivNeverTip,
      @NonNull LinearLayoutCompat llMoneyMsg, @NonNull LinearLayoutCompat llNeverTip,
      @NonNull AppCompatTextView tvGoToRecharge, @NonNull AppCompatTextView tvMoneyPulseNumber,
      @NonNull AppCompatTextView tvNeedMoneyPulse, @NonNull AppCompatTextView tvOpenVip,
      @NonNull AppCompatTextView tvPaySend, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNeverTip = ivNeverTip;
    this.llMoneyMsg = llMoneyMsg;
    this.llNeverTip = llNeverTip;
    this.tvGoToRecharge = tvGoToRecharge;
    this.tvMoneyPulseNumber = tvMoneyPulseNumber;
    this.tvNeedMoneyPulse = tvNeedMoneyPulse;
    this.tvOpenVip = tvOpenVip;
    this.tvPaySend = tvPaySend;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayNoCityNoVipNoNameNoFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayNoCityNoVipNoNameNoFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; otherwise inflate would return the parent, and bind would
    // search and cast the wrong view. Attaching, when asked for, is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_no_city_no_vip_no_name_no_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayNoCityNoVipNoNameNoFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches below rootView, not rootView itself, and the result is cast to
      // AppCompatImageView. A view with this ID but of another class therefore throws
      // ClassCastException instead of taking the missing-ID path.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_never_tip;
      AppCompatImageView ivNeverTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNeverTip == null) {
        break missingId;
      }

      id = R.id.ll_money_msg;
      LinearLayoutCompat llMoneyMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyMsg == null) {
        break missingId;
      }

      id = R.id.ll_never_tip;
      LinearLayoutCompat llNeverTip = ViewBindings.findChildViewById(rootView, id);
      if (llNeverTip == null) {
        break missingId;
      }

      id = R.id.tv_go_to_recharge;
      AppCompatTextView tvGoToRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToRecharge == null) {
        break missingId;
      }

      id = R.id.tv_money_pulse_number;
      AppCompatTextView tvMoneyPulseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPulseNumber == null) {
        break missingId;
      }

      id = R.id.tv_need_money_pulse;
      AppCompatTextView tvNeedMoneyPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoneyPulse == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      AppCompatTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_pay_send;
      AppCompatTextView tvPaySend = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySend == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogPayNoCityNoVipNoNameNoFriendBinding((RelativeLayout) rootView, ivClose,
          ivNeverTip, llMoneyMsg, llNeverTip, tvGoToRecharge, tvMoneyPulseNumber, tvNeedMoneyPulse,
          tvOpenVip, tvPaySend, tvTip);
    }
    // Turns the stored integer ID into its resource name, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
