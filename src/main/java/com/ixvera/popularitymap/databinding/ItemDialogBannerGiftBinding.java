/*
 * Binds the item_dialog_banner_gift layout, a RelativeLayout holding two AppCompatImageViews, a
 * LinearLayoutCompat body and two AppCompatTextViews, to typed fields. Both inflate overloads pass
 * the new root to bind. bind looks up the five children by id in a fixed order. It either builds a
 * binding whose fields are all non-null or throws naming the first id not found.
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

public final class ItemDialogBannerGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivGiveGiftState;

  @NonNull
  public final LinearLayoutCompat llBody;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final AppCompatTextView tvGiftNumber;

  /**
   * ivGift and ivGiveGiftState share a type, as do tvGiftName and tvGiftNumber, so mixing up their
   * arguments compiles silently. The parameter order must match the constructor call at the end of
   * bind.
   */
  private ItemDialogBannerGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivGiveGiftState,
      @NonNull LinearLayoutCompat llBody, @NonNull AppCompatTextView tvGiftName,
      @NonNull AppCompatTextView tvGiftNumber) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiveGiftState = ivGiveGiftState;
    this.llBody = llBody;
    this.tvGiftName = tvGiftName;
    this.tvGiftNumber = tvGiftNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBannerGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBannerGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the RelativeLayout root itself. The parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_dialog_banner_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null result from any lookup ends the labeled block, and the thrown message names the id that
   * failed.
   */
  @NonNull
  public static ItemDialogBannerGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, a layout with iv_gift and ll_body but without iv_give_gift_state breaks on the
    // second lookup. The message then names iv_give_gift_state, and ll_body is never examined.
    missingId: {
      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_give_gift_state;
      AppCompatImageView ivGiveGiftState = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveGiftState == null) {
        break missingId;
      }

      // The body container is found by id like the leaf views. The lookup searches within each
      // child of the root, so it need not be a direct child.
      id = R.id.ll_body;
      LinearLayoutCompat llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      AppCompatTextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      // A RelativeLayout root is required by this cast; any other root type throws
      // ClassCastException here.
      return new ItemDialogBannerGiftBinding((RelativeLayout) rootView, ivGift, ivGiveGiftState,
          llBody, tvGiftName, tvGiftNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
