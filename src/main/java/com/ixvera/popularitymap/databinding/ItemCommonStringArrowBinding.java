/*
 * Binds item_common_string_arrow, a layout whose root is a single AppCompatTextView. As a result,
 * getRoot() and tvContent are the same view, and no child lookup takes place.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvera.popularitymap.R;

public final class ItemCommonStringArrowBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemCommonStringArrowBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonStringArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonStringArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is handed to bind as it is. With attachToParent true it is also added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_common_string_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonStringArrowBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path. The only failures are a null root, reported as
    // a NullPointerException naming rootView, and a root that is not an AppCompatTextView, which
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new ItemCommonStringArrowBinding((AppCompatTextView) rootView, tvContent);
  }
}
