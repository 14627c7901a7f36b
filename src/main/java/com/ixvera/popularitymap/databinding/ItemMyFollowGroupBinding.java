/*
 * Binds the item_my_follow_group layout to typed public fields: a RelativeLayout root with a
 * RoundedImageView, a LinearLayoutCompat and five AppCompatTextViews. Both inflate overloads end
 * in bind, which walks the seven ids in a fixed order. It stops at the first id not found and
 * throws naming it, or else builds an instance whose fields all hold views. Callers put getRoot
 * into a container and read the fields to fill the item.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyFollowGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llChatMap;

  @NonNull
  public final AppCompatTextView tvAreaNumber;

  @NonNull
  public final AppCompatTextView tvFollowNumber;

  @NonNull
  public final AppCompatTextView tvGroupMap;

  @NonNull
  public final AppCompatTextView tvPrivateChat;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so every field is
   * non-null for the life of the instance.
   */
  private ItemMyFollowGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayoutCompat llChatMap,
      @NonNull AppCompatTextView tvAreaNumber, @NonNull AppCompatTextView tvFollowNumber,
      @NonNull AppCompatTextView tvGroupMap, @NonNull AppCompatTextView tvPrivateChat,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.llChatMap = llChatMap;
    this.tvAreaNumber = tvAreaNumber;
    this.tvFollowNumber = tvFollowNumber;
    this.tvGroupMap = tvGroupMap;
    this.tvPrivateChat = tvPrivateChat;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same view that was inflated and searched by bind, typed as RelativeLayout by the
   * cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFollowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFollowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater turn the root's layout_ attributes
    // into layout params for that parent, while still returning the item root itself.
    View root = inflater.inflate(R.layout.item_my_follow_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFollowGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The order matters only for the error. If iv_user_head and ll_chat_map are found but
    // tv_area_number is missing, the break leaves id at R.id.tv_area_number, and the message names
    // that id.
    missingId: {
      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_chat_map;
      LinearLayoutCompat llChatMap = ViewBindings.findChildViewById(rootView, id);
      if (llChatMap == null) {
        break missingId;
      }

      id = R.id.tv_area_number;
      AppCompatTextView tvAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNumber == null) {
        break missingId;
      }

      id = R.id.tv_follow_number;
      AppCompatTextView tvFollowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNumber == null) {
        break missingId;
      }

      id = R.id.tv_group_map;
      AppCompatTextView tvGroupMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMap == null) {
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

      return new ItemMyFollowGroupBinding((RelativeLayout) rootView, ivUserHead, llChatMap,
          tvAreaNumber, tvFollowNumber, tvGroupMap, tvPrivateChat, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so a missing view surfaces here instead of as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
