/*
 * Holds typed references to the views of the dialog_give_gift layout, whose root is a
 * LinearLayoutCompat and which contains a Banner from the com.youth.banner library. inflate builds
 * the tree and passes it to bind, which resolves five required children in order and constructs
 * the binding only when all of them are present; otherwise it throws a NullPointerException naming
 * the first missing ID.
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
import com.youth.banner.Banner;

public final class DialogGiveGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner bannerGift;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvGiveTa;

  @NonNull
  public final AppCompatTextView tvGoToRecharge;

  @NonNull
  public final AppCompatTextView tvMoneyPulseNumber;

  private DialogGiveGiftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Banner bannerGift, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvGiveTa, @NonNull AppCompatTextView tvGoToRecharge,
      @NonNull AppCompatTextView tvMoneyPulseNumber) {
    this.rootView = rootView;
    this.bannerGift = bannerGift;
    this.ivClose = ivClose;
    this.tvGiveTa = tvGiveTa;
    this.tvGoToRecharge = tvGoToRecharge;
    this.tvMoneyPulseNumber = tvMoneyPulseNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a dialog
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent, when given, only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_give_gift, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the throw, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.banner_gift;
      // Lookup order decides which ID is reported: if banner_gift and tv_go_to_recharge are both
      // missing, only banner_gift is named because it is checked first.
      Banner bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_give_ta;
      AppCompatTextView tvGiveTa = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveTa == null) {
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

      // All five lookups succeeded here; the cast throws ClassCastException if the layout root is
      // not a LinearLayoutCompat.
      return new DialogGiveGiftBinding((LinearLayoutCompat) rootView, bannerGift, ivClose, tvGiveTa,
          tvGoToRecharge, tvMoneyPulseNumber);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
