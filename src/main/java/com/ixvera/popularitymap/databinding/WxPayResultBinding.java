/*
 * Binds the wx_pay_result layout and exposes only its LinearLayout root; inflate creates that root
 * and hands it to bind, which validates it and wraps it.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvera.popularitymap.R;

public final class WxPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WxPayResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's root, which bind expects; the
    // parent is added to by hand only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.wx_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxPayResultBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named rootView before the cast; a root of
    // any class other than LinearLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WxPayResultBinding((LinearLayout) rootView);
  }
}
