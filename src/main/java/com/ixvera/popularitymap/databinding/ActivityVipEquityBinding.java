/*
 * Binds the views of the activity_vip_equity layout to typed fields so callers reach them without
 * repeated ID lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up every required child by ID in a fixed order, wraps the included header in its own
 * binding, and only then calls the private constructor. A lookup that returns null stops the
 * sequence and becomes a NullPointerException naming the missing ID, so an instance always holds a
 * full set of non-null views.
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

public final class ActivityVipEquityBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding of the included header layout, not a plain view; its own fields give access to the
   * header's children.
   */
  @NonNull
  public final CommonActionBarTransparentBinding head;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llytAgree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAgreements;

  @NonNull
  public final AppCompatTextView tvAiryBeanVip;

  @NonNull
  public final AppCompatTextView tvOpenVip;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVIPTime;

  @NonNull
  public final AppCompatTextView tvVipPrivilege;

  /**
   * Private so that bind is the only caller, which means every argument was found before
   * construction.
   */
  private ActivityVipEquityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarTransparentBinding head, @NonNull AppCompatImageView ivAgree,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayoutCompat llytAgree,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAgreements,
      @NonNull AppCompatTextView tvAiryBeanVip, @NonNull AppCompatTextView tvOpenVip,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvVIPTime, @NonNull AppCompatTextView tvVipPrivilege) {
    this.rootView = rootView;
    this.head = head;
    this.ivAgree = ivAgree;
    this.ivUserHead = ivUserHead;
    this.llytAgree = llytAgree;
    this.recyclerView = recyclerView;
    this.tvAgreements = tvAgreements;
    this.tvAiryBeanVip = tvAiryBeanVip;
    this.tvOpenVip = tvOpenVip;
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

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach set to false, lets the inflater build layout params
    // for the root from the parent; attaching is then done by hand below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_vip_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipEquityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a break leaves the labelled block, it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.head;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // matches.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header's own bind may throw in turn if one of its required children is missing.
      CommonActionBarTransparentBinding binding_head = CommonActionBarTransparentBinding.bind(head);

      id = R.id.iv_agree;
      // The generic result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException rather than taking the missing-ID path.
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      // Lookups follow a fixed order, so if several views are missing, only the first one in this
      // order is reported.
      id = R.id.iv_user_head;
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

      id = R.id.tv_open_vip;
      AppCompatTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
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

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayoutCompat.
      return new ActivityVipEquityBinding((LinearLayoutCompat) rootView, binding_head, ivAgree,
          ivUserHead, llytAgree, recyclerView, tvAgreements, tvAiryBeanVip, tvOpenVip, tvState,
          tvUserName, tvVIPTime, tvVipPrivilege);
    }
    // Example: if iv_agree is missing, id still equals R.id.iv_agree here, and the message ends
    // with its full resource name in package:type/entry form, ending in id/iv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
