/*
 * Holds the views of the screen that exchanges air beans for VIP. These are the white action bar
 * and five texts: a consume tip, a money pulse number, a pay-for text, a sure-exchange text and a
 * time text. Inflation always ends in bind, which checks each view in a fixed order and throws on
 * the first absent one.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityAirBeanExchangeVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatTextView tvConsumeTip;

  @NonNull
  public final AppCompatTextView tvMoneyPulseNumber;

  @NonNull
  public final AppCompatTextView tvPayFor;

  @NonNull
  public final AppCompatTextView tvSureExchange;

  @NonNull
  public final AppCompatTextView tvTime;

  private ActivityAirBeanExchangeVipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatTextView tvConsumeTip,
      @NonNull AppCompatTextView tvMoneyPulseNumber, @NonNull AppCompatTextView tvPayFor,
      @NonNull AppCompatTextView tvSureExchange, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.head = head;
    this.tvConsumeTip = tvConsumeTip;
    this.tvMoneyPulseNumber = tvMoneyPulseNumber;
    this.tvPayFor = tvPayFor;
    this.tvSureExchange = tvSureExchange;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirBeanExchangeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout_ attributes from XML are ignored
    // until a container later assigns LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirBeanExchangeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. If attachToParent is true with a null parent, the addView
    // call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_air_bean_exchange_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirBeanExchangeVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is bound as soon as it is found. Any later missing text view still aborts the
      // whole bind with an exception.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.tv_consume_tip;
      AppCompatTextView tvConsumeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeTip == null) {
        break missingId;
      }

      id = R.id.tv_money_pulse_number;
      AppCompatTextView tvMoneyPulseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPulseNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_for;
      AppCompatTextView tvPayFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFor == null) {
        break missingId;
      }

      id = R.id.tv_sure_exchange;
      AppCompatTextView tvSureExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvSureExchange == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when the header and all five text views exist. The root cast throws
      // ClassCastException for any root type other than LinearLayoutCompat.
      return new ActivityAirBeanExchangeVipBinding((LinearLayoutCompat) rootView, binding_head,
          tvConsumeTip, tvMoneyPulseNumber, tvPayFor, tvSureExchange, tvTime);
    }
    // The id left from the failed lookup is resolved to its resource name. For example, a missing
    // tv_time yields a message naming tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
