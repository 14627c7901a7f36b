/*
 * Typed holder for a two-button dialog layout: a RelativeLayout root containing a choice row with
 * agree and cancel texts, a content text and a title. inflate creates the view tree with
 * attachToRoot false and passes the layout root to bind. bind looks up the five children in field
 * order and constructs the binding only once all are found. tvContent is typed as a plain TextView
 * while the other texts are AppCompatTextView, so tv_content only needs to be some TextView in the
 * layout.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class DialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTwoChoice;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogTwoButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llTwoChoice, @NonNull AppCompatTextView tvAgree,
      @NonNull AppCompatTextView tvCancel, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llTwoChoice = llTwoChoice;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller places it, for example as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root; addView then attaches it
    // only when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_two_choice;
      // Each lookup overwrites id before searching, so whichever lookup returns null leaves its
      // own ID behind for the error message.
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

      id = R.id.tv_content;
      // Assigning to TextView means the layout view with this ID must be a TextView or subclass,
      // or the assignment throws ClassCastException.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException after all five
      // children were found.
      return new DialogTwoButtonBinding((RelativeLayout) rootView, llTwoChoice, tvAgree, tvCancel,
          tvContent, tvTitle);
    }
    // Example: with tv_agree missing, ll_two_choice is found first, id becomes R.id.tv_agree, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
