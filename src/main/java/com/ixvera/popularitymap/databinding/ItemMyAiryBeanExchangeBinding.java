/*
 * Binds the item_my_airy_bean_exchange layout to typed fields. It uses the same three ids as the
 * duihuan item binding (ll_msg, tv_airy_bean_num, tv_day_num) under a RelativeLayout root, but
 * reads them from a separate layout resource. Either inflate overload builds the hierarchy and
 * hands its root to bind, which yields a complete instance or throws naming the first absent id.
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

public final class ItemMyAiryBeanExchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llMsg;

  @NonNull
  public final AppCompatTextView tvAiryBeanNum;

  @NonNull
  public final AppCompatTextView tvDayNum;

  /**
   * This constructor is private, so instances exist only after bind has found all three views, and
   * the public final fields are never null.
   */
  private ItemMyAiryBeanExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llMsg, @NonNull AppCompatTextView tvAiryBeanNum,
      @NonNull AppCompatTextView tvDayNum) {
    this.rootView = rootView;
    this.llMsg = llMsg;
    this.tvAiryBeanNum = tvAiryBeanNum;
    this.tvDayNum = tvDayNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAiryBeanExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAiryBeanExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view as the
    // item root. Inflating with attach set to true would return the parent instead, and bind would
    // then search the wrong subtree.
    View root = inflater.inflate(R.layout.item_my_airy_bean_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAiryBeanExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_msg;
      LinearLayoutCompat llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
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

      // A root of any type other than RelativeLayout throws ClassCastException here, after every
      // lookup has passed.
      return new ItemMyAiryBeanExchangeBinding((RelativeLayout) rootView, llMsg, tvAiryBeanNum,
          tvDayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
