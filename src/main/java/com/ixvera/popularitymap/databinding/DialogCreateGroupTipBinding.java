/*
 * Gives typed access to the dialog_create_group_tip layout under a RelativeLayout root: a close
 * image, the ll_money_msg container, and texts with ids tv_go_create, tv_go_to_recharge,
 * tv_money_pulse_number, tv_name and tv_need_money_pulse. inflate produces the tree and passes its
 * root to bind. bind resolves the seven child ids below the root in order and builds the holder
 * only when all are found; the first missing id ends binding with a NullPointerException naming
 * it.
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

public final class DialogCreateGroupTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A LinearLayoutCompat, unlike the AppCompatTextView fields around it; if the view under
   * ll_money_msg has another class, bind fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat llMoneyMsg;

  @NonNull
  public final AppCompatTextView tvGoCreate;

  @NonNull
  public final AppCompatTextView tvGoToRecharge;

  @NonNull
  public final AppCompatTextView tvMoneyPulseNumber;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNeedMoneyPulse;

  /**
   * Private; bind is the only caller and supplies the root followed by the seven children in field
   * order.
   */
  private DialogCreateGroupTipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llMoneyMsg,
      @NonNull AppCompatTextView tvGoCreate, @NonNull AppCompatTextView tvGoToRecharge,
      @NonNull AppCompatTextView tvMoneyPulseNumber, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNeedMoneyPulse) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llMoneyMsg = llMoneyMsg;
    this.tvGoCreate = tvGoCreate;
    this.tvGoToRecharge = tvGoToRecharge;
    this.tvMoneyPulseNumber = tvMoneyPulseNumber;
    this.tvName = tvName;
    this.tvNeedMoneyPulse = tvNeedMoneyPulse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateGroupTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result stays detached until the caller adds getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateGroupTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_group_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateGroupTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Seven ids are tried in this order and the checks stop at the first gap, so later missing
      // ids go unreported until the earlier one exists.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_money_msg;
      LinearLayoutCompat llMoneyMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyMsg == null) {
        break missingId;
      }

      id = R.id.tv_go_create;
      AppCompatTextView tvGoCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCreate == null) {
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

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need_money_pulse;
      AppCompatTextView tvNeedMoneyPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoneyPulse == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the cast of the root to RelativeLayout happens
      // here, last.
      return new DialogCreateGroupTipBinding((RelativeLayout) rootView, ivClose, llMoneyMsg,
          tvGoCreate, tvGoToRecharge, tvMoneyPulseNumber, tvName, tvNeedMoneyPulse);
    }
    // For example, with ll_money_msg present but tv_go_create absent, id holds R.id.tv_go_create
    // and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
