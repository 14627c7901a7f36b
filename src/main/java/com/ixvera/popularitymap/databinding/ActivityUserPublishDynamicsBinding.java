/*
 * Holds typed references to the views of the activity_user_publish_dynamics layout: a text field,
 * a video cover with a delete icon, a list, location and limit rows, and several labels. Both
 * inflate overloads end in bind. bind looks up each required child by id in a fixed order and
 * builds an instance only when all of them are found; otherwise it throws, naming the first absent
 * id. The header is held as a CommonActionBarWhiteBinding built from the view with id head, so
 * that binding's own children are checked as well.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityUserPublishDynamicsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it already typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * A nested binding rather than a view; its child views are reached through its own fields.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatImageView ivDeleteFile;

  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlPersonLimit;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final AppCompatTextView tvContentLength;

  @NonNull
  public final AppCompatTextView tvLimitState;

  @NonNull
  public final AppCompatTextView tvLocationAddress;

  @NonNull
  public final AppCompatTextView tvUpload;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling this.
   */
  private ActivityUserPublishDynamicsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etContent, @NonNull CommonActionBarWhiteBinding head,
      @NonNull AppCompatImageView ivDeleteFile, @NonNull RoundedImageView ivVideoCover,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlPersonLimit, @NonNull RelativeLayout rlVideo,
      @NonNull AppCompatTextView tvContentLength, @NonNull AppCompatTextView tvLimitState,
      @NonNull AppCompatTextView tvLocationAddress, @NonNull AppCompatTextView tvUpload) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.head = head;
    this.ivDeleteFile = ivDeleteFile;
    this.ivVideoCover = ivVideoCover;
    this.recyclerView = recyclerView;
    this.rlLocation = rlLocation;
    this.rlPersonLimit = rlPersonLimit;
    this.rlVideo = rlVideo;
    this.tvContentLength = tvContentLength;
    this.tvLimitState = tvLimitState;
    this.tvLocationAddress = tvLocationAddress;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPublishDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPublishDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies LayoutParams, but
    // inflate then returns the layout's own root instead of the parent, which is the view that
    // bind needs.
    View root = inflater.inflate(R.layout.activity_user_publish_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPublishDynamicsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The normal path leaves this block through the return at its end. Code after the block runs
    // only after a break, and because each step sets id before its lookup, id then holds the
    // failing id. Example: if head and tv_upload are both absent, the break at head fires first
    // and the message names head.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared type on assignment, so a view with the right id but a different class raises
      // ClassCastException, not the missing-view error.
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // This runs its own lookups on head's children and can throw before any of the ids below are
      // checked.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.iv_delete_file;
      AppCompatImageView ivDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      RoundedImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_person_limit;
      RelativeLayout rlPersonLimit = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonLimit == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      AppCompatTextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_limit_state;
      AppCompatTextView tvLimitState = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitState == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      AppCompatTextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      AppCompatTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, after every child has been found.
      return new ActivityUserPublishDynamicsBinding((LinearLayoutCompat) rootView, etContent,
          binding_head, ivDeleteFile, ivVideoCover, recyclerView, rlLocation, rlPersonLimit,
          rlVideo, tvContentLength, tvLimitState, tvLocationAddress, tvUpload);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object whose fields could be
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
