/*
 * Binds the activity_invite_gift layout, giving typed access to the included header, two image
 * views, a RecyclerView, a SmartRefreshLayout and four text views. Both inflate overloads finish
 * in bind. bind resolves nine ids in turn and builds the binding through the private constructor
 * only if every one is found. Otherwise it throws a NullPointerException naming the first missing
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityInviteGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayoutCompat, so the layout must have
   * that class as its top element.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the header's binding object, not the header view.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvInviteFriend;

  @NonNull
  public final AppCompatTextView tvInviteNumber;

  @NonNull
  public final AppCompatTextView tvVipNumber;

  /**
   * Private. bind supplies all nine views plus the root after confirming that none is null.
   */
  private ActivityInviteGiftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivCode,
      @NonNull AppCompatImageView ivCopy, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvInviteFriend, @NonNull AppCompatTextView tvInviteNumber,
      @NonNull AppCompatTextView tvVipNumber) {
    this.rootView = rootView;
    this.head = head;
    this.ivCode = ivCode;
    this.ivCopy = ivCopy;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCode = tvCode;
    this.tvInviteFriend = tvInviteFriend;
    this.tvInviteNumber = tvInviteNumber;
    this.tvVipNumber = tvVipNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only sets layout params. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search stops at the first id not found. If iv_copy and tv_code were both missing, the
    // message would name iv_copy, which is checked earlier.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_code;
      // The generic lookup casts at this assignment. A view with id iv_code that is not an
      // AppCompatImageView throws ClassCastException instead of reaching the null check.
      AppCompatImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      AppCompatTextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_invite_number;
      AppCompatTextView tvInviteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNumber == null) {
        break missingId;
      }

      id = R.id.tv_vip_number;
      AppCompatTextView tvVipNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNumber == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded.
      return new ActivityInviteGiftBinding((LinearLayoutCompat) rootView, binding_head, ivCode,
          ivCopy, recyclerView, refreshLayout, tvCode, tvInviteFriend, tvInviteNumber, tvVipNumber);
    }
    // Converts the int id last assigned above into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
