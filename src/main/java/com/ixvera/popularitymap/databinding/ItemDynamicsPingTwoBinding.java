/*
 * Binds the views of R.layout.item_dynamics_ping_two to typed, non-null fields. Both inflate
 * methods end in bind, which can also be called on a root inflated elsewhere. bind looks up
 * fourteen child ids in a fixed order and returns an instance only if all of them are present. The
 * first missing id ends the lookup with a NullPointerException that names it. Compared with
 * ItemDynamicsPingOneBinding, it has no RecyclerView and binds ll_push_content as a
 * LinearLayoutCompat.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDynamicsPingTwoBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayoutCompat because bind casts its argument to that type.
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
   * LinearLayoutCompat here, while ItemDynamicsPingOneBinding binds the same id as a
   * RelativeLayout. Each class must match its own layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llPushContent;

  @NonNull
  public final LinearLayoutCompat llZan;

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
   * Private, so instances exist only after bind has found every view non-null.
   */
  private ItemDynamicsPingTwoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPingPersonGender, @NonNull AppCompatImageView ivPingZanState,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayoutCompat llPublishName,
      @NonNull LinearLayoutCompat llPushContent, @NonNull LinearLayoutCompat llZan,
      @NonNull AppCompatTextView tvAuthorMark, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvPingNum, @NonNull AppCompatTextView tvPublishContent,
      @NonNull AppCompatTextView tvPublishTime, @NonNull AppCompatTextView tvReply,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvZhiDing) {
    this.rootView = rootView;
    this.ivPingPersonGender = ivPingPersonGender;
    this.ivPingZanState = ivPingZanState;
    this.ivUserHead = ivUserHead;
    this.llPublishName = llPublishName;
    this.llPushContent = llPushContent;
    this.llZan = llZan;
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
   * Narrowed return type, so callers get the LinearLayoutCompat without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so any container layout params are left to the
   * caller.
   */
  @NonNull
  public static ItemDynamicsPingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root by hand, so bind sees the layout root. A null
   * parent combined with attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemDynamicsPingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamics_ping_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicsPingTwoBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so that the code after the block knows which view
    // was missing.
    int id;
    // The only exit from this block other than the return is a break, and every break leads to the
    // throw below.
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
      LinearLayoutCompat llPushContent = ViewBindings.findChildViewById(rootView, id);
      if (llPushContent == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayoutCompat llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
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

      // Throws a ClassCastException if rootView is not a LinearLayoutCompat.
      return new ItemDynamicsPingTwoBinding((LinearLayoutCompat) rootView, ivPingPersonGender,
          ivPingZanState, ivUserHead, llPublishName, llPushContent, llZan, tvAuthorMark,
          tvLocation, tvPingNum, tvPublishContent, tvPublishTime, tvReply, tvUserName, tvZhiDing);
    }
    // Reports only the first missing id in lookup order. For example, if both ll_zan and tv_reply
    // are absent, the message names ll_zan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
