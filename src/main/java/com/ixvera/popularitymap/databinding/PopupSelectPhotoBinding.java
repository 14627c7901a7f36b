/*
 * Wraps the popup_select_photo layout: a RelativeLayout root with four AppCompatTextView children
 * exposed as final fields. Callers get the holder from inflate or bind, and every path builds it
 * in bind after each of the four ids resolves.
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

public final class PopupSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSelectPicture;

  @NonNull
  public final AppCompatTextView tvTakePicture;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PopupSelectPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSelectPicture,
      @NonNull AppCompatTextView tvTakePicture, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelectPicture = tvSelectPicture;
    this.tvTakePicture = tvTakePicture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so layout params declared on the root are not applied until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_select_photo, parent, false);
    if (attachToParent) {
      // root becomes the last child of parent and keeps the layout params that inflation derived
      // from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // First of four lookups. For example, if only tv_take_picture is absent, tv_cancel and
      // tv_select_picture succeed, the break leaves id at tv_take_picture, and tv_title is never
      // checked.
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_picture;
      AppCompatTextView tvSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPicture == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      AppCompatTextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePicture == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fields are filled in constructor order, which matches the lookup order above, so no
      // argument is ever a null view.
      return new PopupSelectPhotoBinding((RelativeLayout) rootView, tvCancel, tvSelectPicture,
          tvTakePicture, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
