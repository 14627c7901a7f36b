/*
 * Binds dialog_pay_city_no_vip_no_name_no_friend to a RelativeLayout root plus ten views looked up
 * by ID. It checks the same ten IDs, in the same order, as
 * DialogPayNoCityNoVipNoNameNoFriendBinding and differs only in the layout it inflates, so both
 * offer the same field names and types. inflate hands the new tree to bind, which returns the
 * binding only when all ten views exist and otherwise throws with the first missing ID. The fields
 * are final and set once in the private constructor.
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
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once one exists.
 */
public final class DialogPayCityNoVipNoNameNoFriendBinding implements ViewBinding {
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
   * Argument order must mirror the call in bind; most arguments are AppCompatTextView, so a
   * swapped pair would compile and silently wire the wrong views.
   */
  private DialogPayCityNoVipNoNameNoFriendBinding(@NonNull RelativeLayout rootView,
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
  public static DialogPayCityNoVipNoNameNoFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCityNoVipNoNameNoFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind to search
    // and cast; passing the parent still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.dialog_pay_city_no_vip_no_name_no_friend, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCityNoVipNoNameNoFriendBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's ID, and later views are
    // not searched.
    missingId: {
      id = R.id.iv_close;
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

      // Runs only after all ten lookups succeed; the cast to RelativeLayout throws
      // ClassCastException if the layout's root is another type.
      return new DialogPayCityNoVipNoNameNoFriendBinding((RelativeLayout) rootView, ivClose,
          ivNeverTip, llMoneyMsg, llNeverTip, tvGoToRecharge, tvMoneyPulseNumber, tvNeedMoneyPulse,
          tvOpenVip, tvPaySend, tvTip);
    }
    // A layout without tv_tip, for example, reports "Missing required view with ID:
    // com.ixvera.popularitymap:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
