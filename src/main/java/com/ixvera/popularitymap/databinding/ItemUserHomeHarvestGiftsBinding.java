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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds R.layout.item_user_home_harvest_gifts. Every field is non-null, because the private constructor is reached
 * only after bind has found all of them.
 */
public final class ItemUserHomeHarvestGiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCertifyState;

  @NonNull
  public final AppCompatImageView ivGener;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final RoundedImageView ivUserHeader;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvFollowState;

  @NonNull
  public final AppCompatTextView tvGiftNumber;

  @NonNull
  public final AppCompatTextView tvPrivateChat;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemUserHomeHarvestGiftsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivCertifyState, @NonNull AppCompatImageView ivGener, @NonNull AppCompatImageView ivGift, @NonNull RoundedImageView ivUserHeader, @NonNull AppCompatTextView tvCreateTime, @NonNull AppCompatTextView tvFollowState, @NonNull AppCompatTextView tvGiftNumber, @NonNull AppCompatTextView tvPrivateChat, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivCertifyState = ivCertifyState;
    this.ivGener = ivGener;
    this.ivGift = ivGift;
    this.ivUserHeader = ivUserHeader;
    this.tvCreateTime = tvCreateTime;
    this.tvFollowState = tvFollowState;
    this.tvGiftNumber = tvGiftNumber;
    this.tvPrivateChat = tvPrivateChat;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHomeHarvestGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHomeHarvestGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_home_harvest_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHomeHarvestGiftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_certify_state;
      AppCompatImageView ivCertifyState = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyState == null) {
        break missingId;
      }

      id = R.id.iv_gener;
      AppCompatImageView ivGener = ViewBindings.findChildViewById(rootView, id);
      if (ivGener == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      AppCompatTextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_gift_number;
      AppCompatTextView tvGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      AppCompatTextView tvPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemUserHomeHarvestGiftsBinding((LinearLayoutCompat) rootView, ivCertifyState, ivGener, ivGift, ivUserHeader, tvCreateTime, tvFollowState, tvGiftNumber, tvPrivateChat, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
