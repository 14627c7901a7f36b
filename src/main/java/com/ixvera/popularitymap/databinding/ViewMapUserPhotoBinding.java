/*
 * Binds the view_map_user_photo layout, a CardView root holding one RoundedImageView, and exposes
 * both as typed references. inflate builds the layout, optionally attaches it, and calls bind.
 * bind looks up the single child ID and either builds the binding or throws, naming that ID.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewMapUserPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView ivUserPhoto;

  private ViewMapUserPhotoBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView ivUserPhoto) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapUserPhotoBinding bind(@NonNull View rootView) {
    // Only one lookup exists, so whenever the error below is thrown, id is R.id.iv_user_photo.
    int id;
    missingId: {
      id = R.id.iv_user_photo;
      RoundedImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // The CardView cast runs only after the photo view is found, so a wrong root class gives
      // ClassCastException rather than the missing-ID error.
      return new ViewMapUserPhotoBinding((CardView) rootView, ivUserPhoto);
    }
    // getResourceName renders the failing ID as a package:type/entry name, which the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
