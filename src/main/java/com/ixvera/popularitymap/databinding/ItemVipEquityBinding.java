/*
 * Binds the item_vip_equity layout: a RelativeLayout root plus six required children, among them a
 * nested RelativeLayout at rl_msg. inflate creates the tree and hands it to bind. bind finds each
 * child by ID in field order, then either returns a fully filled binding or throws
 * NullPointerException naming the first missing ID.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class ItemVipEquityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llMoneyNum;

  /**
   * rlMsg is a RelativeLayout like the root but is a separate child found by ID; it is not the
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final AppCompatTextView tvAiryBeanNum;

  @NonNull
  public final AppCompatTextView tvDayNum;

  @NonNull
  public final AppCompatTextView tvMoneyNum;

  @NonNull
  public final AppCompatTextView tvPreferential;

  private ItemVipEquityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llMoneyNum, @NonNull RelativeLayout rlMsg,
      @NonNull AppCompatTextView tvAiryBeanNum, @NonNull AppCompatTextView tvDayNum,
      @NonNull AppCompatTextView tvMoneyNum, @NonNull AppCompatTextView tvPreferential) {
    this.rootView = rootView;
    this.llMoneyNum = llMoneyNum;
    this.rlMsg = rlMsg;
    this.tvAiryBeanNum = tvAiryBeanNum;
    this.tvDayNum = tvDayNum;
    this.tvMoneyNum = tvMoneyNum;
    this.tvPreferential = tvPreferential;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; the parent only
    // supplies layout params, and adding is done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_vip_equity, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipEquityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this block to the throw below, carrying the ID set just
    // before that lookup; for example, if both tv_day_num and tv_money_num are absent, tv_day_num
    // is reported because it is checked first.
    missingId: {
      id = R.id.ll_money_num;
      LinearLayoutCompat llMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyNum == null) {
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.tv_airy_bean_num;
      AppCompatTextView tvAiryBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAiryBeanNum == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      AppCompatTextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_money_num;
      AppCompatTextView tvMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R.id.tv_preferential;
      AppCompatTextView tvPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferential == null) {
        break missingId;
      }

      // Casting requires the view passed to bind to be a RelativeLayout; otherwise
      // ClassCastException is thrown here, after all six lookups succeed.
      return new ItemVipEquityBinding((RelativeLayout) rootView, llMoneyNum, rlMsg, tvAiryBeanNum,
          tvDayNum, tvMoneyNum, tvPreferential);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
