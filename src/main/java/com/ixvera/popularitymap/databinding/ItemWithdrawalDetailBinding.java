/*
 * Binds the item_withdrawal_detail layout to a RelativeLayout root and five AppCompatTextView
 * children. Callers either inflate a new tree, optionally attaching it to a parent, or pass an
 * existing root to bind. Both routes require all five IDs to be present, and bind throws
 * NullPointerException naming the first missing one.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

/**
 * Holds only final references, so once built it refers to the same views for its whole life.
 */
public final class ItemWithdrawalDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvAiryBeanNumber;

  @NonNull
  public final AppCompatTextView tvMoneyNumber;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTypeName;

  private ItemWithdrawalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvAiryBeanNumber, @NonNull AppCompatTextView tvMoneyNumber,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTypeName) {
    this.rootView = rootView;
    this.tvAiryBeanNumber = tvAiryBeanNumber;
    this.tvMoneyNumber = tvMoneyNumber;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // explicit addView below does the attaching when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdrawal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is tv_airy_bean_number, tv_money_number, tv_state, tv_time, tv_type_name; since
    // id is overwritten before each lookup, the error names the first of these that is absent.
    missingId: {
      id = R.id.tv_airy_bean_number;
      AppCompatTextView tvAiryBeanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAiryBeanNumber == null) {
        break missingId;
      }

      id = R.id.tv_money_number;
      AppCompatTextView tvMoneyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNumber == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      AppCompatTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast requires a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ItemWithdrawalDetailBinding((RelativeLayout) rootView, tvAiryBeanNumber,
          tvMoneyNumber, tvState, tvTime, tvTypeName);
    }
    // getResourceName turns the failed int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
