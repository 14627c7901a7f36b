/*
 * Gives typed access to the views of the activity_account_bind layout: a header bar, two
 * RelativeLayout rows and two state text views. bind resolves the children by id in the order
 * head, rl_pay_ali, rl_pay_wx, tv_wx_state, tv_zfb_state. It stops at the first one not found and
 * throws a NullPointerException that names it. inflate only creates the layout and delegates to
 * bind.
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
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityAccountBindBinding implements ViewBinding {
  /**
   * This field is private, and callers reach it through getRoot, which narrows the ViewBinding
   * return type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final RelativeLayout rlPayAli;

  @NonNull
  public final RelativeLayout rlPayWx;

  @NonNull
  public final AppCompatTextView tvWxState;

  @NonNull
  public final AppCompatTextView tvZfbState;

  private ActivityAccountBindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull RelativeLayout rlPayAli,
      @NonNull RelativeLayout rlPayWx, @NonNull AppCompatTextView tvWxState,
      @NonNull AppCompatTextView tvZfbState) {
    this.rootView = rootView;
    this.head = head;
    this.rlPayAli = rlPayAli;
    this.rlPayWx = rlPayWx;
    this.tvWxState = tvWxState;
    this.tvZfbState = tvZfbState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_bind, parent, false);
    // The inflater itself is never asked to attach, so addView is called on parent directly. A
    // true flag therefore requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the view that is
    // missing. For example, with rl_pay_wx absent, the message names rl_pay_wx, and tv_wx_state
    // and tv_zfb_state are never searched.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.rl_pay_ali;
      RelativeLayout rlPayAli = ViewBindings.findChildViewById(rootView, id);
      if (rlPayAli == null) {
        break missingId;
      }

      id = R.id.rl_pay_wx;
      RelativeLayout rlPayWx = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_state;
      AppCompatTextView tvWxState = ViewBindings.findChildViewById(rootView, id);
      if (tvWxState == null) {
        break missingId;
      }

      id = R.id.tv_zfb_state;
      AppCompatTextView tvZfbState = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbState == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The root is cast to
      // LinearLayoutCompat, and the cast fails if the top element of the layout changes type.
      return new ActivityAccountBindBinding((LinearLayoutCompat) rootView, binding_head, rlPayAli,
          rlPayWx, tvWxState, tvZfbState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
