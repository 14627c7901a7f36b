/*
 * Inflates the activity_chat_group layout and holds its LinearLayoutCompat root and thirteen child
 * views in final fields. Both inflate overloads route through bind, which resolves each id in a
 * fixed sequence before building the instance through the private constructor. The first id not
 * found stops the sequence and is reported by resource name. No state changes after construction.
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
import com.wd.libviews.ScrollLayout.ScrollTextView;

/**
 * Each instance comes only from bind, so every public field is non-null for the instance's
 * lifetime.
 */
public final class ActivityChatGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Here the empty view is a RelativeLayout, and the lookup result is assigned as one. A different
   * class under empty_view therefore fails with ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final AppCompatImageView ivBarRight;

  @NonNull
  public final AppCompatImageView ivFollowState;

  @NonNull
  public final AppCompatImageView ivPageBack;

  /**
   * Only a null check applies to this view, since any class satisfies the plain View type.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final LinearLayoutCompat llFollowState;

  @NonNull
  public final AppCompatTextView tvAreaNumber;

  @NonNull
  public final AppCompatTextView tvBarLeft;

  @NonNull
  public final AppCompatTextView tvBarRight;

  @NonNull
  public final AppCompatTextView tvCanChange;

  @NonNull
  public final AppCompatTextView tvFollowNumber;

  @NonNull
  public final AppCompatTextView tvFollowState;

  /**
   * Typed as the ScrollTextView from the libviews ScrollLayout, so the layout's tv_page_name must
   * be that class for the assignment to succeed.
   */
  @NonNull
  public final ScrollTextView tvPageName;

  private ActivityChatGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout emptyView, @NonNull AppCompatImageView ivBarRight,
      @NonNull AppCompatImageView ivFollowState, @NonNull AppCompatImageView ivPageBack,
      @NonNull View ivStatus, @NonNull LinearLayoutCompat llFollowState,
      @NonNull AppCompatTextView tvAreaNumber, @NonNull AppCompatTextView tvBarLeft,
      @NonNull AppCompatTextView tvBarRight, @NonNull AppCompatTextView tvCanChange,
      @NonNull AppCompatTextView tvFollowNumber, @NonNull AppCompatTextView tvFollowState,
      @NonNull ScrollTextView tvPageName) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivBarRight = ivBarRight;
    this.ivFollowState = ivFollowState;
    this.ivPageBack = ivPageBack;
    this.ivStatus = ivStatus;
    this.llFollowState = llFollowState;
    this.tvAreaNumber = tvAreaNumber;
    this.tvBarLeft = tvBarLeft;
    this.tvBarRight = tvBarRight;
    this.tvCanChange = tvCanChange;
    this.tvFollowNumber = tvFollowNumber;
    this.tvFollowState = tvFollowState;
    this.tvPageName = tvPageName;
  }

  /**
   * Covariant override returning the concrete root class rather than View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers that attach must supply a
   * container.
   */
  @NonNull
  public static ActivityChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root rather than parent. When
    // attachment is requested, it is done by hand, which still leaves bind working on the root.
    View root = inflater.inflate(R.layout.activity_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything. It can bind a view tree built elsewhere, as long as every id below
   * is present and of the declared type.
   */
  @NonNull
  public static ActivityChatGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Leaving this block by break means a lookup failed. Normal completion is impossible because
    // it ends in return.
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_bar_right;
      AppCompatImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.iv_follow_state;
      AppCompatImageView ivFollowState = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowState == null) {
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

      id = R.id.ll_follow_state;
      LinearLayoutCompat llFollowState = ViewBindings.findChildViewById(rootView, id);
      if (llFollowState == null) {
        break missingId;
      }

      id = R.id.tv_area_number;
      AppCompatTextView tvAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNumber == null) {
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

      id = R.id.tv_can_change;
      AppCompatTextView tvCanChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCanChange == null) {
        break missingId;
      }

      id = R.id.tv_follow_number;
      AppCompatTextView tvFollowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNumber == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      AppCompatTextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      ScrollTextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      // The cast of rootView happens only after all thirteen children were found, so a wrong root
      // class is reported after, not before, any missing id.
      return new ActivityChatGroupBinding((LinearLayoutCompat) rootView, emptyView, ivBarRight,
          ivFollowState, ivPageBack, ivStatus, llFollowState, tvAreaNumber, tvBarLeft, tvBarRight,
          tvCanChange, tvFollowNumber, tvFollowState, tvPageName);
    }
    // For example, if tv_can_change is missing, id holds R.id.tv_can_change and the message ends
    // with a name of the form package:id/tv_can_change. Ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
