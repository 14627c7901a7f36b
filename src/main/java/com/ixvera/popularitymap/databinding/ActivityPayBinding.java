/*
 * Binds the activity_pay layout into typed fields: a nested CommonActionBarWhiteBinding for the
 * head view and eight direct views. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each view in turn and throws a NullPointerException naming the first ID it
 * cannot find. Otherwise it returns an instance whose fields are all non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind fills it by casting the top view to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding rather than a view, so the head's children are reached through it.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final AppCompatImageView ivWechat;

  /**
   * This field and llPayWechat must be LinearLayoutCompat, or bind fails at their typed
   * assignments.
   */
  @NonNull
  public final LinearLayoutCompat llPayAlipay;

  @NonNull
  public final LinearLayoutCompat llPayWechat;

  @NonNull
  public final AppCompatTextView tvGoPay;

  @NonNull
  public final AppCompatTextView tvPayFor;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTime;

  private ActivityPayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivAlipay,
      @NonNull AppCompatImageView ivWechat, @NonNull LinearLayoutCompat llPayAlipay,
      @NonNull LinearLayoutCompat llPayWechat, @NonNull AppCompatTextView tvGoPay,
      @NonNull AppCompatTextView tvPayFor, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.head = head;
    this.ivAlipay = ivAlipay;
    this.ivWechat = ivWechat;
    this.llPayAlipay = llPayAlipay;
    this.llPayWechat = llPayWechat;
    this.tvGoPay = tvGoPay;
    this.tvPayFor = tvPayFor;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params are not resolved against any container and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so a break leaves id naming the absent view. A found view of the
    // wrong class fails at its typed assignment with ClassCastException instead.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Any failure in CommonActionBarWhiteBinding.bind surfaces here, before the eight direct
      // lookups run.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_alipay;
      AppCompatImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_pay_alipay;
      LinearLayoutCompat llPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llPayAlipay == null) {
        break missingId;
      }

      id = R.id.ll_pay_wechat;
      LinearLayoutCompat llPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (llPayWechat == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      AppCompatTextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_for;
      AppCompatTextView tvPayFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFor == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayoutCompat, or it throws ClassCastException
      // here.
      return new ActivityPayBinding((LinearLayoutCompat) rootView, binding_head, ivAlipay, ivWechat,
          llPayAlipay, llPayWechat, tvGoPay, tvPayFor, tvPrice, tvTime);
    }
    // Reached only by a break. For example, if only tv_price is absent, id still holds
    // R.id.tv_price, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
