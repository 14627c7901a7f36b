/*
 * Binds dialog_map_user_click_sheet_dailog, whose LinearLayoutCompat root holds one required
 * Banner. inflate creates the tree and passes it to bind, which finds the Banner by ID and either
 * returns the binding or throws a NullPointerException naming the missing ID. It looks up the same
 * R.id.banner ID as DialogMapSheetDailogBinding, but each bind searches only below the root it is
 * given.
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
import com.youth.banner.Banner;

public final class DialogMapUserClickSheetDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner banner;

  private DialogMapUserClickSheetDailogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapUserClickSheetDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapUserClickSheetDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_map_user_click_sheet_dailog, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapUserClickSheetDailogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the children of rootView, not the root itself.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; another root class throws ClassCastException.
      return new DialogMapUserClickSheetDailogBinding((LinearLayoutCompat) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
