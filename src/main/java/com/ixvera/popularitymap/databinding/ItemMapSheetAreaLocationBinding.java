/*
 * Binds the item_map_sheet_area_location layout, whose root is a plain LinearLayout, and exposes
 * final references to its twenty-three children. Control runs from either inflate overload into
 * bind, or straight into bind for a view inflated elsewhere. bind resolves each child by id in
 * declaration order and calls the private constructor only after all lookups succeed. The first
 * child that cannot be found ends binding with a NullPointerException naming its resource id, so a
 * returned binding never holds null. Four references, llHome1, llHome2, llHome3 and viewTop, are
 * typed only as View, so code that needs more than View methods must cast them.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Immutable after construction; each field is assigned exactly once, in the constructor.
 */
public final class ItemMapSheetAreaLocationBinding implements ViewBinding {
  /**
   * Typed LinearLayout rather than LinearLayoutCompat, so getRoot and the cast in bind both expect
   * the framework class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivLocationIcon;

  @NonNull
  public final LinearLayoutCompat llAreaExchangeGroup;

  @NonNull
  public final LinearLayoutCompat llAreaLocationGroup;

  @NonNull
  public final LinearLayoutCompat llHome;

  /**
   * Declared as plain View, so bind stores whatever view carries ll_home_1 without checking a
   * narrower type; widget-specific calls need a cast.
   */
  @NonNull
  public final View llHome1;

  @NonNull
  public final View llHome2;

  @NonNull
  public final View llHome3;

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
  public final AppCompatTextView tvAreaType;

  @NonNull
  public final AppCompatTextView tvExchangeGroupChat;

  @NonNull
  public final AppCompatTextView tvExchangeGroupMember;

  @NonNull
  public final AppCompatTextView tvExchangeGroupType;

  @NonNull
  public final AppCompatTextView tvLocationAddress;

  @NonNull
  public final AppCompatTextView tvLocationDistance;

  @NonNull
  public final AppCompatTextView tvLocationGroupChat;

  @NonNull
  public final AppCompatTextView tvLocationGroupMember;

  @NonNull
  public final AppCompatTextView tvLocationGroupType;

  @NonNull
  public final AppCompatTextView tvLocationTip;

  /**
   * Also just a View; bind checks it last, so it is reported missing only when every earlier child
   * exists.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private so that only bind, after its twenty-three checks pass, can create an instance; the
   * argument order must match the call in bind.
   */
  private ItemMapSheetAreaLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivLocationIcon,
      @NonNull LinearLayoutCompat llAreaExchangeGroup,
      @NonNull LinearLayoutCompat llAreaLocationGroup, @NonNull LinearLayoutCompat llHome,
      @NonNull View llHome1, @NonNull View llHome2, @NonNull View llHome3,
      @NonNull AppCompatTextView tvAreaExchangeGroup, @NonNull AppCompatTextView tvAreaFollow,
      @NonNull AppCompatTextView tvAreaLocationGroup, @NonNull AppCompatTextView tvAreaName,
      @NonNull AppCompatTextView tvAreaNumber, @NonNull AppCompatTextView tvAreaType,
      @NonNull AppCompatTextView tvExchangeGroupChat,
      @NonNull AppCompatTextView tvExchangeGroupMember,
      @NonNull AppCompatTextView tvExchangeGroupType,
      @NonNull AppCompatTextView tvLocationAddress, @NonNull AppCompatTextView tvLocationDistance,
      @NonNull AppCompatTextView tvLocationGroupChat,
      @NonNull AppCompatTextView tvLocationGroupMember,
      @NonNull AppCompatTextView tvLocationGroupType, @NonNull AppCompatTextView tvLocationTip,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivLocationIcon = ivLocationIcon;
    this.llAreaExchangeGroup = llAreaExchangeGroup;
    this.llAreaLocationGroup = llAreaLocationGroup;
    this.llHome = llHome;
    this.llHome1 = llHome1;
    this.llHome2 = llHome2;
    this.llHome3 = llHome3;
    this.tvAreaExchangeGroup = tvAreaExchangeGroup;
    this.tvAreaFollow = tvAreaFollow;
    this.tvAreaLocationGroup = tvAreaLocationGroup;
    this.tvAreaName = tvAreaName;
    this.tvAreaNumber = tvAreaNumber;
    this.tvAreaType = tvAreaType;
    this.tvExchangeGroupChat = tvExchangeGroupChat;
    this.tvExchangeGroupMember = tvExchangeGroupMember;
    this.tvExchangeGroupType = tvExchangeGroupType;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationDistance = tvLocationDistance;
    this.tvLocationGroupChat = tvLocationGroupChat;
    this.tvLocationGroupMember = tvLocationGroupMember;
    this.tvLocationGroupType = tvLocationGroupType;
    this.tvLocationTip = tvLocationTip;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSheetAreaLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach: the root gets no container layout parameters, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSheetAreaLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; the parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.item_map_sheet_area_location, parent, false);
    // Attaching is manual, so passing attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the view has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMapSheetAreaLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // Checked first; the lookups run in declaration order, so with both iv_location_icon and
      // view_top missing, only iv_location_icon is named.
      id = R.id.iv_location_icon;
      RoundedImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.ll_area_exchange_group;
      // Assigning to LinearLayoutCompat casts the found view; if ll_area_exchange_group belongs to
      // some other class, this throws ClassCastException instead of taking the missing-id path.
      LinearLayoutCompat llAreaExchangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAreaExchangeGroup == null) {
        break missingId;
      }

      id = R.id.ll_area_location_group;
      LinearLayoutCompat llAreaLocationGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAreaLocationGroup == null) {
        break missingId;
      }

      // ll_home is a LinearLayoutCompat container, while its three numbered siblings are bare
      // Views; all are looked up under rootView in the same way.
      id = R.id.ll_home;
      LinearLayoutCompat llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      // ll_home_1 through ll_home_3 are three separate ids, each checked on its own, so any one of
      // them missing fails binding.
      id = R.id.ll_home_1;
      View llHome1 = ViewBindings.findChildViewById(rootView, id);
      if (llHome1 == null) {
        break missingId;
      }

      id = R.id.ll_home_2;
      View llHome2 = ViewBindings.findChildViewById(rootView, id);
      if (llHome2 == null) {
        break missingId;
      }

      id = R.id.ll_home_3;
      View llHome3 = ViewBindings.findChildViewById(rootView, id);
      if (llHome3 == null) {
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

      // tv_area_location_group and tv_area_type also appear in the item_map_search layout, but
      // here they are resolved against this root only, so the two bindings never share views.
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

      id = R.id.tv_area_type;
      AppCompatTextView tvAreaType = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaType == null) {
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

      id = R.id.tv_exchange_group_type;
      AppCompatTextView tvExchangeGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeGroupType == null) {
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

      id = R.id.tv_location_group_type;
      AppCompatTextView tvLocationGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationGroupType == null) {
        break missingId;
      }

      id = R.id.tv_location_tip;
      AppCompatTextView tvLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTip == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root class throws ClassCastException
      // even though every child was found.
      return new ItemMapSheetAreaLocationBinding((LinearLayout) rootView, ivLocationIcon,
          llAreaExchangeGroup, llAreaLocationGroup, llHome, llHome1, llHome2, llHome3,
          tvAreaExchangeGroup, tvAreaFollow, tvAreaLocationGroup, tvAreaName, tvAreaNumber,
          tvAreaType, tvExchangeGroupChat, tvExchangeGroupMember, tvExchangeGroupType,
          tvLocationAddress, tvLocationDistance, tvLocationGroupChat, tvLocationGroupMember,
          tvLocationGroupType, tvLocationTip, viewTop);
    }
    // Resolves the id to its full resource name for the message, e.g.
    // "com.ixvera.popularitymap:id/view_top".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, which keeps the @NonNull promise on every
    // field of a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
