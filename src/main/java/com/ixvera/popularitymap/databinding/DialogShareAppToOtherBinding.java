/*
 * Wraps the share dialog layout so callers get typed references to its close icon, three option
 * rows, tip text and title without looking each one up. Callers start from one of the inflate
 * overloads, which build the view tree and hand its root to bind, or call bind directly on a view
 * they already hold. bind resolves every required child first and only then builds the holder, so
 * an instance exists only when all six views were found. Every field is final and set once in the
 * private constructor, so a binding keeps pointing at the tree it was created from.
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

public final class DialogShareAppToOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llType1;

  @NonNull
  public final LinearLayoutCompat llType2;

  @NonNull
  public final LinearLayoutCompat llType3;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogShareAppToOtherBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llType1,
      @NonNull LinearLayoutCompat llType2, @NonNull LinearLayoutCompat llType3,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.llType3 = llType3;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppToOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params, and the root is left detached for the
    // caller to place in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppToOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned view is the layout root that bind needs
    // rather than the parent the inflater would return on attach; a true attachToParent with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_share_app_to_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppToOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Lookups run in field order and stop at the first null, so if ll_type1 and ll_type2 are
      // both absent, id stays R.id.ll_type1 and the later views are never searched.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_type1;
      LinearLayoutCompat llType1 = ViewBindings.findChildViewById(rootView, id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_type2;
      LinearLayoutCompat llType2 = ViewBindings.findChildViewById(rootView, id);
      if (llType2 == null) {
        break missingId;
      }

      id = R.id.ll_type3;
      LinearLayoutCompat llType3 = ViewBindings.findChildViewById(rootView, id);
      if (llType3 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayoutCompat; any other root type throws
      // ClassCastException even when every child is present.
      return new DialogShareAppToOtherBinding((LinearLayoutCompat) rootView, ivClose, llType1,
          llType2, llType3, tvTip, tvTitle);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
