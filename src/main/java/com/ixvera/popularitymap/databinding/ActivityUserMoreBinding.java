/*
 * Wraps the inflated activity_user_more layout, rooted at a LinearLayoutCompat, in typed
 * references to its action bar include and four views. Inflation always goes through bind. bind
 * checks the ids in a fixed order and throws a NullPointerException naming the first absent one,
 * so no field of a returned binding is null.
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
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityUserMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivBlackState;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final LinearLayoutCompat llBalck;

  @NonNull
  public final AppCompatTextView tvComplaint;

  /**
   * Only stores references that bind has already checked for null.
   */
  private ActivityUserMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivBlackState,
      @NonNull AppCompatImageView ivQuestion, @NonNull LinearLayoutCompat llBalck,
      @NonNull AppCompatTextView tvComplaint) {
    this.rootView = rootView;
    this.head = head;
    this.ivBlackState = ivBlackState;
    this.ivQuestion = ivQuestion;
    this.llBalck = llBalck;
    this.tvComplaint = tvComplaint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so bind receives the layout's root; attaching is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates here, before the remaining ids are checked.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_black_state;
      AppCompatImageView ivBlackState = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackState == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_balck;
      LinearLayoutCompat llBalck = ViewBindings.findChildViewById(rootView, id);
      if (llBalck == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      AppCompatTextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the LinearLayoutCompat cast then fails with
      // ClassCastException if the root is of another type.
      return new ActivityUserMoreBinding((LinearLayoutCompat) rootView, binding_head, ivBlackState,
          ivQuestion, llBalck, tvComplaint);
    }
    // id still holds the lookup that failed; if both iv_question and tv_complaint were absent,
    // only iv_question is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
