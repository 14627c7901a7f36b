/*
 * Holds typed references to the fifteen child views of the item_map_activity_location layout under
 * a RelativeLayout root: two image views, two LinearLayoutCompat containers and eleven text views.
 * Callers get a binding either from inflate, which creates the view and passes it to bind, or by
 * handing an existing view to bind directly. bind resolves each ID in a fixed order and stops at
 * the first one that is not found, throwing a NullPointerException that names it. Only when all
 * fifteen are present does it call the private constructor, so every public field is non-null once
 * an instance exists.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMapActivityLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArea;

  @NonNull
  public final RoundedImageView ivLocationIcon;

  /**
   * The two containers are bound like the leaf views and must be present too; a missing container
   * fails bind in the same way as a missing text view.
   */
  @NonNull
  public final LinearLayoutCompat llAreaExchangeGroup;

  @NonNull
  public final LinearLayoutCompat llAreaLocationGroup;

  @NonNull
  public final AppCompatTextView tvAreaExchangeGroup;

  @NonNull
  public final AppCompatTextView tvAreaFollow;

  @NonNull
  public final AppCompatTextView tvAreaLocationGroup;

  @NonNull
  public final AppCompatTextView tvAreaName;

  @NonNull
  public final AppCompatTextView tvAreaNumber;

  @NonNull
  public final AppCompatTextView tvExchangeGroupChat;

  @NonNull
  public final AppCompatTextView tvExchangeGroupMember;

  @NonNull
  public final AppCompatTextView tvLocationAddress;

  @NonNull
  public final AppCompatTextView tvLocationDistance;

  @NonNull
  public final AppCompatTextView tvLocationGroupChat;

  @NonNull
  public final AppCompatTextView tvLocationGroupMember;

  /**
   * Reachable only from bind, after every argument has been checked for null. The parameters must
   * match the field types exactly, so changing a view's type in the layout also requires changing
   * it here and in bind.
   */
  private ItemMapActivityLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivArea, @NonNull RoundedImageView ivLocationIcon,
      @NonNull LinearLayoutCompat llAreaExchangeGroup,
      @NonNull LinearLayoutCompat llAreaLocationGroup,
      @NonNull AppCompatTextView tvAreaExchangeGroup, @NonNull AppCompatTextView tvAreaFollow,
      @NonNull AppCompatTextView tvAreaLocationGroup, @NonNull AppCompatTextView tvAreaName,
      @NonNull AppCompatTextView tvAreaNumber, @NonNull AppCompatTextView tvExchangeGroupChat,
      @NonNull AppCompatTextView tvExchangeGroupMember, @NonNull AppCompatTextView tvLocationAddress,
      @NonNull AppCompatTextView tvLocationDistance, @NonNull AppCompatTextView tvLocationGroupChat,
      @NonNull AppCompatTextView tvLocationGroupMember) {
    this.rootView = rootView;
    this.ivArea = ivArea;
    this.ivLocationIcon = ivLocationIcon;
    this.llAreaExchangeGroup = llAreaExchangeGroup;
    this.llAreaLocationGroup = llAreaLocationGroup;
    this.tvAreaExchangeGroup = tvAreaExchangeGroup;
    this.tvAreaFollow = tvAreaFollow;
    this.tvAreaLocationGroup = tvAreaLocationGroup;
    this.tvAreaName = tvAreaName;
    this.tvAreaNumber = tvAreaNumber;
    this.tvExchangeGroupChat = tvExchangeGroupChat;
    this.tvExchangeGroupMember = tvExchangeGroupMember;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationDistance = tvLocationDistance;
    this.tvLocationGroupChat = tvLocationGroupChat;
    this.tvLocationGroupMember = tvLocationGroupMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root's layout params are not generated for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attachToRoot is false, so this returns the
    // inflated RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.item_map_activity_location, parent, false);
    // If this is true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapActivityLocationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID of the view that was
    // not found. All other locals go out of scope at the end of the block.
    missingId: {
      // The lookups follow the order of the fields. If several views are missing, only the first
      // in this order, starting with iv_area, is reported.
      id = R.id.iv_area;
      AppCompatImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      RoundedImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      // The containers are resolved with the same generic call; the declared local type drives the
      // cast, so a view of another class under this ID fails with ClassCastException rather than
      // returning null.
      id = R.id.ll_area_exchange_group;
      LinearLayoutCompat llAreaExchangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAreaExchangeGroup == null) {
        break missingId;
      }

      id = R.id.ll_area_location_group;
      LinearLayoutCompat llAreaLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAreaLocationGroup == null) {
        break missingId;
      }

      id = R.id.tv_area_exchange_group;
      AppCompatTextView tvAreaExchangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaExchangeGroup == null) {
        break missingId;
      }

      id = R.id.tv_area_follow;
      AppCompatTextView tvAreaFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaFollow == null) {
        break missingId;
      }

      id = R.id.tv_area_location_group;
      AppCompatTextView tvAreaLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLocationGroup == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      AppCompatTextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_area_number;
      AppCompatTextView tvAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNumber == null) {
        break missingId;
      }

      id = R.id.tv_exchange_group_chat;
      AppCompatTextView tvExchangeGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGroupChat == null) {
        break missingId;
      }

      id = R.id.tv_exchange_group_member;
      AppCompatTextView tvExchangeGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGroupMember == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      AppCompatTextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_distance;
      AppCompatTextView tvLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDistance == null) {
        break missingId;
      }

      id = R.id.tv_location_group_chat;
      AppCompatTextView tvLocationGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationGroupChat == null) {
        break missingId;
      }

      id = R.id.tv_location_group_member;
      AppCompatTextView tvLocationGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationGroupMember == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast, not looked up, so the
      // layout's root element must be a RelativeLayout.
      return new ItemMapActivityLocationBinding((RelativeLayout) rootView, ivArea, ivLocationIcon,
          llAreaExchangeGroup, llAreaLocationGroup, tvAreaExchangeGroup, tvAreaFollow,
          tvAreaLocationGroup, tvAreaName, tvAreaNumber, tvExchangeGroupChat, tvExchangeGroupMember,
          tvLocationAddress, tvLocationDistance, tvLocationGroupChat, tvLocationGroupMember);
    }
    // getResourceName maps the saved id to its resource name; for example, a missing
    // tv_location_group_member yields a message ending in id/tv_location_group_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
