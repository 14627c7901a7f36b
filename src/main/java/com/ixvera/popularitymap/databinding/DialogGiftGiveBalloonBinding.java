/*
 * Holds typed references to the views of the dialog_gift_give_balloon layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and hands it to bind, which looks
 * up each required child by ID in a fixed order and only then calls the private constructor, so
 * every public field is set once and is never null. A missing child stops binding with a
 * NullPointerException that names its resource, and a root of another class fails the cast in
 * bind.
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

public final class DialogGiftGiveBalloonBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivNeverTip;

  @NonNull
  public final LinearLayoutCompat llGiftMsg;

  @NonNull
  public final LinearLayoutCompat llNeverTip;

  @NonNull
  public final AppCompatTextView tvAirBeanNeed;

  @NonNull
  public final AppCompatTextView tvGiftNumber;

  @NonNull
  public final AppCompatTextView tvGiveTa;

  @NonNull
  public final AppCompatTextView tvMoneyPulseNumber;

  private DialogGiftGiveBalloonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivGift,
      @NonNull AppCompatImageView ivNeverTip, @NonNull LinearLayoutCompat llGiftMsg,
      @NonNull LinearLayoutCompat llNeverTip, @NonNull AppCompatTextView tvAirBeanNeed,
      @NonNull AppCompatTextView tvGiftNumber, @NonNull AppCompatTextView tvGiveTa,
      @NonNull AppCompatTextView tvMoneyPulseNumber) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivNeverTip = ivNeverTip;
    this.llGiftMsg = llGiftMsg;
    this.llNeverTip = llNeverTip;
    this.tvAirBeanNeed = tvAirBeanNeed;
    this.tvGiftNumber = tvGiftNumber;
    this.tvGiveTa = tvGiveTa;
    this.tvMoneyPulseNumber = tvMoneyPulseNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftGiveBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached;
    // the caller must place getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftGiveBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is the layout
    // root rather than the parent; a non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_gift_give_balloon, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftGiveBalloonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and because id is reassigned just before each
    // lookup it still holds the failing ID when the throw below runs, so the first missing view in
    // this order is the one reported.
    missingId: {
      id = R.id.iv_close;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches; a match is cast to the
      // variable's type.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      // For example, if iv_close is found but iv_gift is absent, control leaves the block here
      // with id equal to R.id.iv_gift, and the message names that resource.
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_never_tip;
      AppCompatImageView ivNeverTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNeverTip == null) {
        break missingId;
      }

      id = R.id.ll_gift_msg;
      LinearLayoutCompat llGiftMsg = ViewBindings.findChildViewById(rootView, id);
      if (llGiftMsg == null) {
        break missingId;
      }

      id = R.id.ll_never_tip;
      LinearLayoutCompat llNeverTip = ViewBindings.findChildViewById(rootView, id);
      if (llNeverTip == null) {
        break missingId;
      }

      id = R.id.tv_air_bean_need;
      AppCompatTextView tvAirBeanNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAirBeanNeed == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      AppCompatTextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_give_ta;
      AppCompatTextView tvGiveTa = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveTa == null) {
        break missingId;
      }

      id = R.id.tv_money_pulse_number;
      AppCompatTextView tvMoneyPulseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPulseNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new DialogGiftGiveBalloonBinding((RelativeLayout) rootView, ivClose, ivGift,
          ivNeverTip, llGiftMsg, llNeverTip, tvAirBeanNeed, tvGiftNumber, tvGiveTa,
          tvMoneyPulseNumber);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
