/*
 * Inflates the activity_chat_c2c layout and exposes its LinearLayoutCompat root plus twenty-one
 * child views as typed final fields, so callers reach them without repeated id lookups. Both
 * inflate overloads end in bind. bind looks up every required child on the root and only then
 * calls the private constructor. A missing id aborts with an exception naming that resource. An
 * instance holds nothing beyond the view references, so the only order required is to inflate or
 * bind before reading any field.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

/**
 * Immutable holder: every field is final and assigned once, in the constructor that bind calls.
 */
public final class ActivityChatC2cBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the passed view to this type after all
   * lookups succeed, so binding a root of another class ends in ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final AppCompatImageView ivBarRight;

  @NonNull
  public final AppCompatImageView ivCertifyState;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivPageBack;

  /**
   * Typed as a plain View rather than an image class, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View ivStatus;

  /**
   * Typed as the makeramen rounded image view. The lookup result is assigned to this type, so a
   * view of another class under this id throws ClassCastException during bind.
   */
  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final LinearLayoutCompat llUserCard;

  @NonNull
  public final LinearLayoutCompat llUserMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvBarLeft;

  @NonNull
  public final AppCompatTextView tvBarRight;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvConstellation;

  @NonNull
  public final AppCompatTextView tvFriend;

  @NonNull
  public final AppCompatTextView tvPageName;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvUserDistance;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserState;

  /**
   * Private, so bind is the only way to build an instance, which guarantees each argument was
   * checked non-null first.
   */
  private ActivityChatC2cBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout emptyView,
      @NonNull AppCompatImageView ivBarRight, @NonNull AppCompatImageView ivCertifyState,
      @NonNull AppCompatImageView ivGender, @NonNull AppCompatImageView ivPageBack,
      @NonNull View ivStatus, @NonNull RoundedImageView ivUserHead,
      @NonNull LinearLayoutCompat llName, @NonNull LinearLayoutCompat llUserCard,
      @NonNull LinearLayoutCompat llUserMsg, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvBarLeft, @NonNull AppCompatTextView tvBarRight,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvConstellation,
      @NonNull AppCompatTextView tvFriend, @NonNull AppCompatTextView tvPageName,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvUserDistance,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserState) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBarRight = ivBarRight;
    this.ivCertifyState = ivCertifyState;
    this.ivGender = ivGender;
    this.ivPageBack = ivPageBack;
    this.ivStatus = ivStatus;
    this.ivUserHead = ivUserHead;
    this.llName = llName;
    this.llUserCard = llUserCard;
    this.llUserMsg = llUserMsg;
    this.recyclerView = recyclerView;
    this.tvBarLeft = tvBarLeft;
    this.tvBarRight = tvBarRight;
    this.tvCity = tvCity;
    this.tvConstellation = tvConstellation;
    this.tvFriend = tvFriend;
    this.tvPageName = tvPageName;
    this.tvTip = tvTip;
    this.tvUserDistance = tvUserDistance;
    this.tvUserName = tvUserName;
    this.tvUserState = tvUserState;
  }

  /**
   * Narrows the View return type declared by ViewBinding to the layout's actual root class.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root receives no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityChatC2cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityChatC2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params from parent
    // while still returning the layout's own root. With true it would return parent instead, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_chat_c2c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose subtree carries these ids, not only one produced by
   * inflate. Each lookup searches the root's descendants and assigns the result to the declared
   * type.
   */
  @NonNull
  public static ActivityChatC2cBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The block ends in a return, so the code after it runs only after a break. The label and the
    // later String can share the name missingId because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_bar_right;
      AppCompatImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.iv_certify_state;
      AppCompatImageView ivCertifyState = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyState == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_page_back;
      AppCompatImageView ivPageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPageBack == null) {
        break missingId;
      }

      id = R.id.iv_status;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_user_card;
      LinearLayoutCompat llUserCard = ViewBindings.findChildViewById(rootView, id);
      if (llUserCard == null) {
        break missingId;
      }

      id = R.id.ll_user_msg;
      LinearLayoutCompat llUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (llUserMsg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bar_left;
      AppCompatTextView tvBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBarLeft == null) {
        break missingId;
      }

      id = R.id.tv_bar_right;
      AppCompatTextView tvBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBarRight == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      AppCompatTextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      AppCompatTextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      AppCompatTextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_distance;
      AppCompatTextView tvUserDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDistance == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      AppCompatTextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root cast is the last step
      // that can still fail.
      return new ActivityChatC2cBinding((LinearLayoutCompat) rootView, emptyView, ivBarRight,
          ivCertifyState, ivGender, ivPageBack, ivStatus, ivUserHead, llName, llUserCard, llUserMsg,
          recyclerView, tvBarLeft, tvBarRight, tvCity, tvConstellation, tvFriend, tvPageName, tvTip,
          tvUserDistance, tvUserName, tvUserState);
    }
    // Example: if iv_gender is absent, id still holds R.id.iv_gender, so the message ends with a
    // name of the form package:id/iv_gender. Later ids are never checked, so only the first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
