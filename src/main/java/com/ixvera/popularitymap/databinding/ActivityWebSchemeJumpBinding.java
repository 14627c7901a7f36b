/*
 * Wraps the activity_web_scheme_jump layout, whose only bound view is its RelativeLayout root;
 * inflate builds the view tree and bind wraps it without looking up any children.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvera.popularitymap.R;

public final class ActivityWebSchemeJumpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityWebSchemeJumpBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebSchemeJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSchemeJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_web_scheme_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSchemeJumpBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWebSchemeJumpBinding((RelativeLayout) rootView);
  }
}
