/*
 * Binds the unsubscribe result layout: the action bar binding, a state image, notice and
 * state-type texts, and a submit text. Inflation and binding follow one path that ends in bind.
 * bind resolves the five children in declaration order and builds the object only if all are
 * present; otherwise it reports the first missing id.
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

public final class ActivityUnsubscribeUploadSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final AppCompatTextView tvStateType;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private ActivityUnsubscribeUploadSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatImageView ivState,
      @NonNull AppCompatTextView tvNotice, @NonNull AppCompatTextView tvStateType,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.head = head;
    this.ivState = ivState;
    this.tvNotice = tvNotice;
    this.tvStateType = tvStateType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeUploadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeUploadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation. Adding to it happens
    // separately, so bind is always given the inflated root.
    View root = inflater.inflate(R.layout.activity_unsubscribe_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeUploadSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup reach the single error path below through break,
    // with id carrying the id that failed.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_state;
      // The type is inferred from the variable, so a view with this id but of another class fails
      // with ClassCastException rather than the missing-view message.
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_state_type;
      AppCompatTextView tvStateType = ViewBindings.findChildViewById(rootView, id);
      if (tvStateType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached with all five children non-null. The root cast requires the layout's top element
      // to be a LinearLayoutCompat.
      return new ActivityUnsubscribeUploadSuccessBinding((LinearLayoutCompat) rootView,
          binding_head, ivState, tvNotice, tvStateType, tvSubmit);
    }
    // Converts the saved id to its package:id/entry name. If iv_state were the missing view, the
    // message would end in id/iv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
