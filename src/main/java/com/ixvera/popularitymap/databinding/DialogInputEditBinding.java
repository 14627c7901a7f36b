/*
 * Binds the dialog_input_edit layout, a RelativeLayout root holding a ClearEditText from
 * com.wd.libviews, a LinearLayoutCompat and three AppCompatTextViews. The inflate overloads create
 * the tree and delegate to bind, which finds each of the five children by ID before building a
 * binding with final fields. If an ID cannot be found, bind throws a NullPointerException naming
 * the first one that failed.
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
import com.wd.libviews.EditText.ClearEditText;

public final class DialogInputEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText cetContent;

  @NonNull
  public final LinearLayoutCompat llTwoChoice;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogInputEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText cetContent, @NonNull LinearLayoutCompat llTwoChoice,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cetContent = cetContent;
    this.llTwoChoice = llTwoChoice;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately keeps root as the layout's own root view, which
    // bind and its cast depend on.
    View root = inflater.inflate(R.layout.dialog_input_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the missing view.
    missingId: {
      id = R.id.cet_content;
      // The search covers rootView's children and their descendants but not rootView itself, so an
      // ID carried only by the root is not matched.
      ClearEditText cetContent = ViewBindings.findChildViewById(rootView, id);
      if (cetContent == null) {
        break missingId;
      }

      id = R.id.ll_two_choice;
      LinearLayoutCompat llTwoChoice = ViewBindings.findChildViewById(rootView, id);
      if (llTwoChoice == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five views were found; the cast requires the layout root to be a
      // RelativeLayout.
      return new DialogInputEditBinding((RelativeLayout) rootView, cetContent, llTwoChoice, tvAgree,
          tvCancel, tvTitle);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
