/*
 * Binds the home map fragment layout: a MapView plus a set of control rows, icons and labels for
 * hiding, search, level, relocating, person, refresh and scale, all under a RelativeLayout root. A
 * fragment calls inflate, which builds the tree and hands its root to bind, or calls bind on an
 * already inflated view. bind looks up fourteen required children in field order and constructs
 * the holder only when every one is present. If any is absent it throws a NullPointerException
 * naming the first missing ID, and the views after it are not searched. The binding only stores
 * references and calls nothing on any of them, including the map.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.ixvera.popularitymap.R;

public final class FragmentHomeMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the MapView found under the root; this class never calls any method on it.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final AppCompatImageView ivMapHide;

  @NonNull
  public final AppCompatImageView ivMapSearch;

  @NonNull
  public final LinearLayoutCompat llMapHide;

  @NonNull
  public final LinearLayoutCompat llMapLevel;

  @NonNull
  public final LinearLayoutCompat llMapLocationAgain;

  @NonNull
  public final LinearLayoutCompat llMapPerson;

  @NonNull
  public final LinearLayoutCompat llMapRefresh;

  @NonNull
  public final LinearLayoutCompat llMapScale;

  @NonNull
  public final AppCompatTextView tvMapHide;

  @NonNull
  public final AppCompatTextView tvMapLevel;

  @NonNull
  public final AppCompatTextView tvMapLogo;

  @NonNull
  public final AppCompatTextView tvMapScale;

  @NonNull
  public final AppCompatTextView tvPersonType;

  /**
   * Private, so bind is the only way to create a binding, and bind passes only non-null views.
   */
  private FragmentHomeMapBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull AppCompatImageView ivMapHide, @NonNull AppCompatImageView ivMapSearch,
      @NonNull LinearLayoutCompat llMapHide, @NonNull LinearLayoutCompat llMapLevel,
      @NonNull LinearLayoutCompat llMapLocationAgain, @NonNull LinearLayoutCompat llMapPerson,
      @NonNull LinearLayoutCompat llMapRefresh, @NonNull LinearLayoutCompat llMapScale,
      @NonNull AppCompatTextView tvMapHide, @NonNull AppCompatTextView tvMapLevel,
      @NonNull AppCompatTextView tvMapLogo, @NonNull AppCompatTextView tvMapScale,
      @NonNull AppCompatTextView tvPersonType) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.ivMapHide = ivMapHide;
    this.ivMapSearch = ivMapSearch;
    this.llMapHide = llMapHide;
    this.llMapLevel = llMapLevel;
    this.llMapLocationAgain = llMapLocationAgain;
    this.llMapPerson = llMapPerson;
    this.llMapRefresh = llMapRefresh;
    this.llMapScale = llMapScale;
    this.tvMapHide = tvMapHide;
    this.tvMapLevel = tvMapLevel;
    this.tvMapLogo = tvMapLogo;
    this.tvMapScale = tvMapScale;
    this.tvPersonType = tvPersonType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument-free form: no parent, no layout params from a container, root left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the fragment layout rather than the container; fragments
    // commonly pass their container with attachToParent false and return getRoot().
    View root = inflater.inflate(R.layout.fragment_home_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMapBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bmapView;
      // The map is the first lookup, so a layout missing both the map and later controls reports
      // bmapView.
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.iv_map_hide;
      AppCompatImageView ivMapHide = ViewBindings.findChildViewById(rootView, id);
      if (ivMapHide == null) {
        break missingId;
      }

      id = R.id.iv_map_search;
      AppCompatImageView ivMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMapSearch == null) {
        break missingId;
      }

      id = R.id.ll_map_hide;
      LinearLayoutCompat llMapHide = ViewBindings.findChildViewById(rootView, id);
      if (llMapHide == null) {
        break missingId;
      }

      id = R.id.ll_map_level;
      LinearLayoutCompat llMapLevel = ViewBindings.findChildViewById(rootView, id);
      if (llMapLevel == null) {
        break missingId;
      }

      // Example of the order rule: if ll_map_location_again and tv_map_logo are both absent, id
      // stops at R.id.ll_map_location_again and the eight lookups after it never run.
      id = R.id.ll_map_location_again;
      LinearLayoutCompat llMapLocationAgain = ViewBindings.findChildViewById(rootView, id);
      if (llMapLocationAgain == null) {
        break missingId;
      }

      id = R.id.ll_map_person;
      LinearLayoutCompat llMapPerson = ViewBindings.findChildViewById(rootView, id);
      if (llMapPerson == null) {
        break missingId;
      }

      id = R.id.ll_map_refresh;
      LinearLayoutCompat llMapRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llMapRefresh == null) {
        break missingId;
      }

      id = R.id.ll_map_scale;
      LinearLayoutCompat llMapScale = ViewBindings.findChildViewById(rootView, id);
      if (llMapScale == null) {
        break missingId;
      }

      id = R.id.tv_map_hide;
      AppCompatTextView tvMapHide = ViewBindings.findChildViewById(rootView, id);
      if (tvMapHide == null) {
        break missingId;
      }

      id = R.id.tv_map_level;
      AppCompatTextView tvMapLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLevel == null) {
        break missingId;
      }

      id = R.id.tv_map_logo;
      AppCompatTextView tvMapLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLogo == null) {
        break missingId;
      }

      id = R.id.tv_map_scale;
      AppCompatTextView tvMapScale = ViewBindings.findChildViewById(rootView, id);
      if (tvMapScale == null) {
        break missingId;
      }

      // Last lookup; only when this succeeds do all fourteen children exist and construction
      // proceeds.
      id = R.id.tv_person_type;
      AppCompatTextView tvPersonType = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonType == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException even with
      // every child present.
      return new FragmentHomeMapBinding((RelativeLayout) rootView, bmapView, ivMapHide, ivMapSearch,
          llMapHide, llMapLevel, llMapLocationAgain, llMapPerson, llMapRefresh, llMapScale,
          tvMapHide, tvMapLevel, tvMapLogo, tvMapScale, tvPersonType);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
