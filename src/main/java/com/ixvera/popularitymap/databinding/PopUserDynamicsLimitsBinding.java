/*
 * Maps the pop_user_dynamics_limits layout onto a holder with its RelativeLayout root and three
 * AppCompatTextView children. Callers obtain it through inflate or bind. Inflate only creates the
 * tree and delegates, while bind finds each child by id and refuses to build a partial holder.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class PopUserDynamicsLimitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvFriendsVisible;

  @NonNull
  public final AppCompatTextView tvPubliclyVisible;

  @NonNull
  public final AppCompatTextView tvSecret;

  private PopUserDynamicsLimitsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvFriendsVisible, @NonNull AppCompatTextView tvPubliclyVisible,
      @NonNull AppCompatTextView tvSecret) {
    this.rootView = rootView;
    this.tvFriendsVisible = tvFriendsVisible;
    this.tvPubliclyVisible = tvPubliclyVisible;
    this.tvSecret = tvSecret;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUserDynamicsLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a container itself if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUserDynamicsLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_user_dynamics_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUserDynamicsLimitsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order tv_friends_visible, tv_publicly_visible, tv_secret. id always
      // holds the last id tried, so a break reports exactly the first absent view.
      id = R.id.tv_friends_visible;
      AppCompatTextView tvFriendsVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsVisible == null) {
        break missingId;
      }

      id = R.id.tv_publicly_visible;
      AppCompatTextView tvPubliclyVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvPubliclyVisible == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      AppCompatTextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, which is why the fields can
      // be marked non-null.
      return new PopUserDynamicsLimitsBinding((RelativeLayout) rootView, tvFriendsVisible,
          tvPubliclyVisible, tvSecret);
    }
    // The exception type is NullPointerException, so callers that catch missing views must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
