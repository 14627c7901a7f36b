/*
 * Binds dialog_input_text_msg, a LinearLayoutCompat root with an AppCompatEditText, a nested
 * LinearLayoutCompat and an AppCompatTextView. inflate creates the tree, and bind resolves the
 * three children by ID in that order. It returns a binding only when all three exist and otherwise
 * throws a NullPointerException that names the first missing resource.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class DialogInputTextMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etInputMessage;

  @NonNull
  public final LinearLayoutCompat rlComment;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private DialogInputTextMsgBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etInputMessage, @NonNull LinearLayoutCompat rlComment,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.rlComment = rlComment;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where getRoot() is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_input_text_msg, parent, false);
    // Throws a NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still holding the ID that was not found.
    missingId: {
      id = R.id.et_input_message;
      AppCompatEditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      // The lookup result is cast to the variable's type, so a view with this ID but of another
      // class fails with ClassCastException rather than the missing-ID error.
      LinearLayoutCompat rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a LinearLayoutCompat root.
      return new DialogInputTextMsgBinding((LinearLayoutCompat) rootView, etInputMessage, rlComment,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
