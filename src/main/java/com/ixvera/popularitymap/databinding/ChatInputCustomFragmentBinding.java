/*
 * Wraps the views of the chat_input_custom_fragment layout in a holder with typed fields, so
 * callers reach the root and its five child containers without repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves each child id under the
 * root and stops at the first id it cannot find, throwing with that id's resource name. The root
 * is stored twice, as rootView and as llBottom.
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

public final class ChatInputCustomFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llCamera;

  @NonNull
  public final LinearLayoutCompat llGift;

  @NonNull
  public final LinearLayoutCompat llImage;

  @NonNull
  public final LinearLayoutCompat llInviteCar;

  @NonNull
  public final LinearLayoutCompat llLocation;

  /**
   * Only bind calls this private constructor, and only after every lookup returned non-null, so no
   * public field holds null.
   */
  private ChatInputCustomFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayoutCompat llCamera,
      @NonNull LinearLayoutCompat llGift, @NonNull LinearLayoutCompat llImage,
      @NonNull LinearLayoutCompat llInviteCar, @NonNull LinearLayoutCompat llLocation) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llCamera = llCamera;
    this.llGift = llGift;
    this.llImage = llImage;
    this.llInviteCar = llInviteCar;
    this.llLocation = llLocation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputCustomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputCustomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // parameters without adding it; the next lines do the attaching only when asked.
    View root = inflater.inflate(R.layout.chat_input_custom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputCustomFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself serves as llBottom, so llBottom and getRoot return the same object; a root
      // of another type throws ClassCastException here, before any child lookup.
      LinearLayoutCompat llBottom = (LinearLayoutCompat) rootView;

      id = R.id.ll_camera;
      LinearLayoutCompat llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayoutCompat llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayoutCompat llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_invite_car;
      LinearLayoutCompat llInviteCar = ViewBindings.findChildViewById(rootView, id);
      if (llInviteCar == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayoutCompat llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      return new ChatInputCustomFragmentBinding((LinearLayoutCompat) rootView, llBottom, llCamera,
          llGift, llImage, llInviteCar, llLocation);
    }
    // Turns the last id tried into its resource name, for example a name ending in id/ll_gift when
    // the camera container was found but the gift one was not, since lookups stop at the first
    // gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
