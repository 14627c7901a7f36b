/*
 * Wraps the sms_title_content layout, whose root is itself a TextView, so the binding's one view
 * field and its root are the same object. inflate builds and optionally attaches the view, then
 * bind casts it without any ID lookup.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvera.popularitymap.R;

public final class SmsTitleContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTest;

  private SmsTitleContentBinding(@NonNull TextView rootView, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the TextView itself is returned; attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sms_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsTitleContentBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named rootView before the cast; a non-null
    // view that is not a TextView fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTest = (TextView) rootView;

    return new SmsTitleContentBinding((TextView) rootView, tvTest);
  }
}
