/*
 * Holds typed references to the views of the remark-editing layout: a text field, a clear icon and
 * a header bar with its own nested binding, all under a LinearLayoutCompat root. Both inflate
 * overloads end in bind. bind looks up every required child by id, wraps the header and only then
 * calls the private constructor, so an instance exists only when all fields are filled. A missing
 * child stops bind with a NullPointerException that names the resource.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

/**
 * Instances come only from bind, since the constructor is private; the fields are final and never
 * reassigned.
 */
public final class ActivityChatUserEditRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivClear;

  private ActivityChatUserEditRemarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etSearch, @NonNull CommonActionBarWhiteBinding head,
      @NonNull AppCompatImageView ivClear) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.head = head;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatUserEditRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatUserEditRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params, while any
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_chat_user_edit_remark, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatUserEditRemarkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to the nested binding, which resolves the
      // header's own children.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type fails
      // here with ClassCastException.
      return new ActivityChatUserEditRemarkBinding((LinearLayoutCompat) rootView, etSearch,
          binding_head, ivClear);
    }
    // This point is reached only through a break, so id holds the failed lookup. For example, if
    // et_search and iv_clear are both absent, et_search is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
