/*
 * Binds the activity_vip_equity_airy_bean layout, whose root is a LinearLayoutCompat. It exposes a
 * transparent action bar binding, a rounded user avatar, an agreement row with its icon, a list,
 * and a set of labels for membership state, time, privileges and recharge. bind looks up each
 * child by id in field order and only constructs an instance once all of them are found. Otherwise
 * it throws a NullPointerException naming the first id that could not be found. Both inflate
 * overloads end in bind, so every instance is fully populated and its fields never change
 * afterward.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.databinding.CommonActionBarTransparentBinding;

public final class ActivityVipEquityAiryBeanBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested CommonActionBarTransparentBinding; the header's views are accessed through it, not
   * through this class.
   */
  @NonNull
  public final CommonActionBarTransparentBinding head;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final RoundedImageView ivUserHead;

  /**
   * Has the same class as the root but is a separate child, found only by the llyt_agree id.
   */
  @NonNull
  public final LinearLayoutCompat llytAgree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAgreements;

  @NonNull
  public final AppCompatTextView tvAiryBeanVip;

  @NonNull
  public final AppCompatTextView tvGoToRecharge;

  @NonNull
  public final AppCompatTextView tvMoneyPulseNumber;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVIPTime;

  @NonNull
  public final AppCompatTextView tvVipPrivilege;

  /**
   * Private, so an instance exists only after bind has checked every argument against null.
   */
  private ActivityVipEquityAiryBeanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarTransparentBinding head, @NonNull AppCompatImageView ivAgree,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayoutCompat llytAgree,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAgreements,
      @NonNull AppCompatTextView tvAiryBeanVip, @NonNull AppCompatTextView tvGoToRecharge,
      @NonNull AppCompatTextView tvMoneyPulseNumber, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvVIPTime,
      @NonNull AppCompatTextView tvVipPrivilege) {
    this.rootView = rootView;
    this.head = head;
    this.ivAgree = ivAgree;
    this.ivUserHead = ivUserHead;
    this.llytAgree = llytAgree;
    this.recyclerView = recyclerView;
    this.tvAgreements = tvAgreements;
    this.tvAiryBeanVip = tvAiryBeanVip;
    this.tvGoToRecharge = tvGoToRecharge;
    this.tvMoneyPulseNumber = tvMoneyPulseNumber;
    this.tvState = tvState;
    this.tvUserName = tvUserName;
    this.tvVIPTime = tvVIPTime;
    this.tvVipPrivilege = tvVipPrivilege;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipEquityAiryBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipEquityAiryBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout root rather than the parent; when
    // attachToParent is true, attaching is done through addView.
    View root = inflater.inflate(R.layout.activity_vip_equity_airy_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipEquityAiryBeanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Every step writes id before its lookup, so after a break id is the first missing view in
    // this order. Example: if iv_agree and tv_state are both absent, the message names iv_agree,
    // and the later lookups never run.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested bind validates the header's children itself and can throw before iv_agree is
      // looked up.
      CommonActionBarTransparentBinding binding_head = CommonActionBarTransparentBinding.bind(head);

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // The found view is cast to RoundedImageView on assignment; a view with this id but another
      // class fails with ClassCastException rather than the missing-view error.
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llyt_agree;
      LinearLayoutCompat llytAgree = ViewBindings.findChildViewById(rootView, id);
      if (llytAgree == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_agreements;
      AppCompatTextView tvAgreements = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreements == null) {
        break missingId;
      }

      id = R.id.tv_airy_bean_vip;
      AppCompatTextView tvAiryBeanVip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiryBeanVip == null) {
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

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_VIP_time;
      AppCompatTextView tvVIPTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVIPTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_privilege;
      AppCompatTextView tvVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilege == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // after all the children were found.
      return new ActivityVipEquityAiryBeanBinding((LinearLayoutCompat) rootView, binding_head,
          ivAgree, ivUserHead, llytAgree, recyclerView, tvAgreements, tvAiryBeanVip, tvGoToRecharge,
          tvMoneyPulseNumber, tvState, tvUserName, tvVIPTime, tvVipPrivilege);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that no caller holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
