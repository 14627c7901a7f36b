/*
 * Binds the item_image_file_choice layout, whose RelativeLayout root holds a delete icon and a
 * rounded image view. inflate creates the view and passes it to bind, which checks the two child
 * IDs in order and throws, naming the first one that is absent.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libviews.ImageView.CustomRoundAngleImageView;

public final class ItemImageFileChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeleteFile;

  @NonNull
  public final CustomRoundAngleImageView ivImage;

  @NonNull
  public final RelativeLayout rlImage;

  private ItemImageFileChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDeleteFile, @NonNull CustomRoundAngleImageView ivImage,
      @NonNull RelativeLayout rlImage) {
    this.rootView = rootView;
    this.ivDeleteFile = ivDeleteFile;
    this.ivImage = ivImage;
    this.rlImage = rlImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFileChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFileChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the new root and not
    // the parent; attaching happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_file_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFileChoiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // Lookups run in a fixed order, so if both children are missing the message names
    // iv_delete_file.
    missingId: {
      id = R.id.iv_delete_file;
      AppCompatImageView ivDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CustomRoundAngleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // rlImage is not looked up by ID. It is the root view itself, so rlImage and getRoot()
      // return the same object, and a root that is not a RelativeLayout makes this cast throw
      // ClassCastException.
      RelativeLayout rlImage = (RelativeLayout) rootView;

      return new ItemImageFileChoiceBinding((RelativeLayout) rootView, ivDeleteFile, ivImage,
          rlImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
