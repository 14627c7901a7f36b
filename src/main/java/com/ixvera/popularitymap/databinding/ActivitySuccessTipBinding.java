/*
 * Gives typed access to the views of the activity_success_tip layout: a LinearLayoutCompat root, a
 * nested action-bar binding and four text views. Both inflate overloads create the tree and end in
 * bind. bind finds each child by ID in a fixed order and calls the private constructor only when
 * all five are present, so every public field is non-null on a returned instance. A missing child
 * makes bind throw a NullPointerException naming the first ID not found.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivitySuccessTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the nested binding built from the view under R.id.head, not that view itself; the action
   * bar's children are reached through it.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatTextView tvNextDo;

  @NonNull
  public final AppCompatTextView tvSuccessType;

  @NonNull
  public final AppCompatTextView tvTypeNotice;

  @NonNull
  public final AppCompatTextView tvTypeTime;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has succeeded.
   */
  private ActivitySuccessTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatTextView tvNextDo,
      @NonNull AppCompatTextView tvSuccessType, @NonNull AppCompatTextView tvTypeNotice,
      @NonNull AppCompatTextView tvTypeTime) {
    this.rootView = rootView;
    this.head = head;
    this.tvNextDo = tvNextDo;
    this.tvSuccessType = tvSuccessType;
    this.tvTypeNotice = tvTypeNotice;
    this.tvTypeTime = tvTypeTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and the return value is
    // the inflated root; attaching is done separately when requested.
    View root = inflater.inflate(R.layout.activity_success_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessTipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested action-bar binding is built as soon as its view is found, before the four text
      // views are checked.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.tv_next_do;
      AppCompatTextView tvNextDo = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDo == null) {
        break missingId;
      }

      id = R.id.tv_success_type;
      AppCompatTextView tvSuccessType = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessType == null) {
        break missingId;
      }

      id = R.id.tv_type_notice;
      AppCompatTextView tvTypeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNotice == null) {
        break missingId;
      }

      id = R.id.tv_type_time;
      AppCompatTextView tvTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTime == null) {
        break missingId;
      }

      // All five children were found; the cast requires the layout's root to be a
      // LinearLayoutCompat and throws ClassCastException for any other type.
      return new ActivitySuccessTipBinding((LinearLayoutCompat) rootView, binding_head, tvNextDo,
          tvSuccessType, tvTypeNotice, tvTypeTime);
    }
    // getResourceName gives the readable name of the missing ID; if tv_next_do and tv_type_time
    // were both absent, it would name tv_next_do, since that ID is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
