/*
 * Binds the views of the R.layout.item_dynamics_ping_one layout to typed, non-null fields, so
 * callers can reach them without doing their own lookups. Both inflate methods end in bind. bind
 * can also be called directly on a root that was inflated elsewhere. bind looks up fifteen child
 * ids in a fixed order and builds an instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id that is missing. An instance holds only the views it
 * was given and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDynamicsPingOneBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayoutCompat because bind casts whatever root it receives
   * to that type before calling the constructor.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPingPersonGender;

  @NonNull
  public final AppCompatImageView ivPingZanState;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llPublishName;

  /**
   * Bound as RelativeLayout despite its prefix. The type has to match the layout element with this
   * id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPushContent;

  @NonNull
  public final LinearLayoutCompat llZan;

  /**
   * Nested list inside the item. This class sets neither an adapter nor a layout manager on it, so
   * the caller must do both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAuthorMark;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPingNum;

  @NonNull
  public final AppCompatTextView tvPublishContent;

  @NonNull
  public final AppCompatTextView tvPublishTime;

  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvZhiDing;

  /**
   * Private, so each instance comes through bind, which has already checked that none of these
   * views is null.
   */
  private ItemDynamicsPingOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPingPersonGender, @NonNull AppCompatImageView ivPingZanState,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayoutCompat llPublishName,
      @NonNull RelativeLayout llPushContent, @NonNull LinearLayoutCompat llZan,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAuthorMark,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvPingNum,
      @NonNull AppCompatTextView tvPublishContent, @NonNull AppCompatTextView tvPublishTime,
      @NonNull AppCompatTextView tvReply, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvZhiDing) {
    this.rootView = rootView;
    this.ivPingPersonGender = ivPingPersonGender;
    this.ivPingZanState = ivPingZanState;
    this.ivUserHead = ivUserHead;
    this.llPublishName = llPublishName;
    this.llPushContent = llPushContent;
    this.llZan = llZan;
    this.recyclerView = recyclerView;
    this.tvAuthorMark = tvAuthorMark;
    this.tvLocation = tvLocation;
    this.tvPingNum = tvPingNum;
    this.tvPublishContent = tvPublishContent;
    this.tvPublishTime = tvPublishTime;
    this.tvReply = tvReply;
    this.tvUserName = tvUserName;
    this.tvZhiDing = tvZhiDing;
  }

  /**
   * Returns the narrowed LinearLayoutCompat type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches to nothing. The root therefore gets no layout params
   * derived from a container.
   */
  @NonNull
  public static ItemDynamicsPingOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as the inflater's attach flag and adds the root itself when attachToParent
   * is true, so bind receives the layout's own root and not the parent. A non-null parent still
   * lets the inflater build matching layout params. Passing attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemDynamicsPingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamics_ping_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in turn and stops at the first one that is missing, so later
   * lookups never run after a failure.
   */
  @NonNull
  public static ItemDynamicsPingOneBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so that after a break it still holds the id that failed.
    int id;
    // A break out of this labeled block is the only way to reach the throw below; the successful
    // path returns from inside the block.
    missingId: {
      id = R.id.iv_ping_person_gender;
      AppCompatImageView ivPingPersonGender = ViewBindings.findChildViewById(rootView, id);
      if (ivPingPersonGender == null) {
        break missingId;
      }

      id = R.id.iv_ping_zan_state;
      AppCompatImageView ivPingZanState = ViewBindings.findChildViewById(rootView, id);
      if (ivPingZanState == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_publish_name;
      LinearLayoutCompat llPublishName = ViewBindings.findChildViewById(rootView, id);
      if (llPublishName == null) {
        break missingId;
      }

      id = R.id.ll_push_content;
      RelativeLayout llPushContent = ViewBindings.findChildViewById(rootView, id);
      if (llPushContent == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayoutCompat llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_author_mark;
      AppCompatTextView tvAuthorMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorMark == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_ping_num;
      AppCompatTextView tvPingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPingNum == null) {
        break missingId;
      }

      id = R.id.tv_publish_content;
      AppCompatTextView tvPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishContent == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      AppCompatTextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zhi_ding;
      AppCompatTextView tvZhiDing = ViewBindings.findChildViewById(rootView, id);
      if (tvZhiDing == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayoutCompat, for example
      // when the root of a different layout is passed in.
      return new ItemDynamicsPingOneBinding((LinearLayoutCompat) rootView, ivPingPersonGender,
          ivPingZanState, ivUserHead, llPublishName, llPushContent, llZan, recyclerView,
          tvAuthorMark, tvLocation, tvPingNum, tvPublishContent, tvPublishTime, tvReply, tvUserName,
          tvZhiDing);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // tv_location gives a message ending in id/tv_location. Because iv_ping_person_gender is
    // checked first, that one is reported if it is missing, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
