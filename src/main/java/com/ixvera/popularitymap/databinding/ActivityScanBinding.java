/*
 * Binds the scan screen: a RelativeLayout root with two image views, a plain View, a text view and
 * a ZXingView from the bingoogolapple QR-code library. Either inflate overload builds the tree
 * from R.layout.activity_scan and passes it to bind. bind fetches the five children in order and
 * throws a NullPointerException naming the first absent id; otherwise it returns an instance whose
 * fields are all set.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ixvera.popularitymap.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLampBulb;

  /**
   * Held as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final TextView tvScanAlbum;

  /**
   * Only the reference is held. This class never starts or stops the scanner view; that is left to
   * the code using the binding.
   */
  @NonNull
  public final ZXingView zxingview;

  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLampBulb, @NonNull View ivStatus, @NonNull TextView tvScanAlbum,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLampBulb = ivLampBulb;
    this.ivStatus = ivStatus;
    this.tvScanAlbum = tvScanAlbum;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below instead of by the inflater. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iv_back is tried first, so a layout missing several of these views reports iv_back before
      // the others.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_lamp_bulb;
      ImageView ivLampBulb = ViewBindings.findChildViewById(rootView, id);
      if (ivLampBulb == null) {
        break missingId;
      }

      id = R.id.iv_status;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_scan_album;
      TextView tvScanAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvScanAlbum == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed to bind is a RelativeLayout, the root
      // type this binding declares.
      return new ActivityScanBinding((RelativeLayout) rootView, ivBack, ivLampBulb, ivStatus,
          tvScanAlbum, zxingview);
    }
    // id is the id whose lookup failed, rendered in package:type/entry form, for example ending in
    // :id/zxingview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
