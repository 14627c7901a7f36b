/*
 * Wraps the layout that describes binding a WeChat account. That layout only requires the white
 * action bar, so bind performs a single lookup before building the holder. The inflate overloads
 * inflate the layout and delegate to bind.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityAcountBindWxDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  private ActivityAcountBindWxDescriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head) {
    this.rootView = rootView;
    this.head = head;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcountBindWxDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcountBindWxDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but is not attached to here. Attachment, when requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_acount_bind_wx_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcountBindWxDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The included header view is wrapped so its children are reached through head instead of
      // through rootView.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      // Reached only if the head lookup succeeded. The cast requires the layout root to be a
      // LinearLayoutCompat.
      return new ActivityAcountBindWxDescriptionBinding((LinearLayoutCompat) rootView, binding_head
          );
    }
    // Only one id can reach this point, so the message always names the head resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
