/*
 * Caches typed references to the eleven child views of the tui_head layout together with its
 * LinearLayoutCompat root. inflate builds the view tree and defers to bind, which resolves each ID
 * once in a fixed order. It constructs the binding only when all eleven views are found and
 * otherwise throws, naming the first absent ID. Fields are final and set only by the private
 * constructor, so a binding never changes which views it points to.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TuiHeadBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot; filled by casting the view given to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCertifyState;

  @NonNull
  public final AppCompatImageView ivGener;

  /**
   * RoundedImageView comes from the roundedimageview library; as with every field, a view of
   * another class under this ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivUserHeader;

  @NonNull
  public final LinearLayoutCompat llUserLocationMsg;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvUserDistance;

  @NonNull
  public final AppCompatTextView tvUserLocationAddress;

  @NonNull
  public final AppCompatTextView tvUserMarker;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserState;

  /**
   * Private, so only bind creates instances, and only after every argument has passed its null
   * check.
   */
  private TuiHeadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCertifyState, @NonNull AppCompatImageView ivGener,
      @NonNull RoundedImageView ivUserHeader, @NonNull LinearLayoutCompat llUserLocationMsg,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvUserDistance, @NonNull AppCompatTextView tvUserLocationAddress,
      @NonNull AppCompatTextView tvUserMarker, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvUserState) {
    this.rootView = rootView;
    this.ivCertifyState = ivCertifyState;
    this.ivGener = ivGener;
    this.ivUserHeader = ivUserHeader;
    this.llUserLocationMsg = llUserLocationMsg;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvUserDistance = tvUserDistance;
    this.tvUserLocationAddress = tvUserLocationAddress;
    this.tvUserMarker = tvUserMarker;
    this.tvUserName = tvUserName;
    this.tvUserState = tvUserState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TuiHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuiHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayoutCompat root is returned; parent, if given, only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.tui_head, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static TuiHeadBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a failed lookup can name it in the error.
    int id;
    // A null lookup breaks out of this labelled block past the return, landing on the error code
    // below; only a full set of eleven views reaches the constructor.
    missingId: {
      // Order matters for errors: if iv_gener and tv_user_name are both absent, the break at
      // iv_gener fires first and only that ID is reported.
      id = R.id.iv_certify_state;
      AppCompatImageView ivCertifyState = ViewBindings.findChildViewById(rootView, id);
      if (ivCertifyState == null) {
        break missingId;
      }

      id = R.id.iv_gener;
      AppCompatImageView ivGener = ViewBindings.findChildViewById(rootView, id);
      if (ivGener == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.ll_user_location_msg;
      LinearLayoutCompat llUserLocationMsg = ViewBindings.findChildViewById(rootView, id);
      if (llUserLocationMsg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_user_distance;
      AppCompatTextView tvUserDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDistance == null) {
        break missingId;
      }

      id = R.id.tv_user_location_address;
      AppCompatTextView tvUserLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_marker;
      AppCompatTextView tvUserMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMarker == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      AppCompatTextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root class gives
      // ClassCastException, not the missing-ID error.
      return new TuiHeadBinding((LinearLayoutCompat) rootView, ivCertifyState, ivGener,
          ivUserHeader, llUserLocationMsg, recyclerView, tvContent, tvUserDistance,
          tvUserLocationAddress, tvUserMarker, tvUserName, tvUserState);
    }
    // id still holds the failing ID, and getResourceName renders it as a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
