/*
 * Binds popup_select_photo_video, a RelativeLayout root with four AppCompatTextView children and a
 * nested view_title whose contents are exposed through a CommonLineBinding. bind resolves the five
 * ids in order, wraps the nested view with CommonLineBinding.bind, and only then builds the
 * holder. Both inflate overloads end there.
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

public final class PopupSelectPhotoVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSelectPicture;

  @NonNull
  public final AppCompatTextView tvSelectVideo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the result of CommonLineBinding.bind on the view_title view rather than that view
   * itself.
   */
  @NonNull
  public final CommonLineBinding viewTitle;

  private PopupSelectPhotoVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSelectPicture,
      @NonNull AppCompatTextView tvSelectVideo, @NonNull AppCompatTextView tvTitle,
      @NonNull CommonLineBinding viewTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelectPicture = tvSelectPicture;
    this.tvSelectVideo = tvSelectVideo;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when asked, so the binding is built
    // the same way either way.
    View root = inflater.inflate(R.layout.popup_select_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectPhotoVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_picture;
      AppCompatTextView tvSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPicture == null) {
        break missingId;
      }

      id = R.id.tv_select_video;
      AppCompatTextView tvSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      // Looked up as a plain View, since only its presence is checked here and its children are
      // resolved by CommonLineBinding.bind.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught by this block, so it propagates as
      // is instead of going through the missing-view error below.
      CommonLineBinding binding_viewTitle = CommonLineBinding.bind(viewTitle);

      return new PopupSelectPhotoVideoBinding((RelativeLayout) rootView, tvCancel, tvSelectPicture,
          tvSelectVideo, tvTitle, binding_viewTitle);
    }
    // Reached only through a break, so id names one of these five views, never an id inside the
    // view_title subtree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
