/*
 * Binds the group-creation screen's layout to a header binding, a rounded image view and two text
 * views. Each inflate method routes to bind, which finds each view by ID, wraps the header in
 * CommonActionBarWhiteBinding, and throws naming the first missing ID.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityMapCreaterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Header held as the binding of an included layout, which gives access to the views inside it,
   * not as a bare view.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvSure;

  private ActivityMapCreaterGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull RoundedImageView ivUserHead,
      @NonNull AppCompatTextView tvGroupName, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.head = head;
    this.ivUserHead = ivUserHead;
    this.tvGroupName = tvGroupName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapCreaterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapCreaterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only; attaching, when asked, happens
    // through addView on the next lines.
    View root = inflater.inflate(R.layout.activity_map_creater_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapCreaterGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error code, with id still set to
    // the ID that failed.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Binding the header here means that a view missing inside the header fails in
      // CommonActionBarWhiteBinding.bind, before iv_user_head is checked.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; the root must be a LinearLayoutCompat for the
      // cast to hold.
      return new ActivityMapCreaterGroupBinding((LinearLayoutCompat) rootView, binding_head,
          ivUserHead, tvGroupName, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
