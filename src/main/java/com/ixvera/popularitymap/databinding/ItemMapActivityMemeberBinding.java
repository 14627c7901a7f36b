/*
 * Binds the member item layout. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, and passes it to bind. bind looks up the head image and the photo
 * frame by id and builds the binding only when both exist. If one is missing, the labelled block
 * is left with id holding that view's id, whose resource name goes into the NullPointerException.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds R.layout.item_map_activity_memeber. Every field is non-null, because the private constructor is reached
 * only after bind has found all of them.
 */
public final class ItemMapActivityMemeberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final RelativeLayout llUserPhoto;

  private ItemMapActivityMemeberBinding(@NonNull LinearLayoutCompat rootView, @NonNull RoundedImageView ivUserHead, @NonNull RelativeLayout llUserPhoto) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.llUserPhoto = llUserPhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapActivityMemeberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapActivityMemeberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_map_activity_memeber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapActivityMemeberBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and reaches the throw, with id still set to the view just
    // looked up.
    missingId: {
      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_user_photo;
      RelativeLayout llUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhoto == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root throws a
      // ClassCastException.
      return new ItemMapActivityMemeberBinding((LinearLayoutCompat) rootView, ivUserHead, llUserPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
