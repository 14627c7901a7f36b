/*
 * Binds the map location screen's layout to typed references: a banner, a map view, a transparent
 * header binding, a recycler view, and several image views, linear layouts and text views. Callers
 * go through inflate or bind. bind fetches seventeen children by ID in a fixed order and turns the
 * header into a CommonActionBarTransparentBinding. It then passes everything, with the root cast
 * to RelativeLayout, to the private constructor. Any missing ID stops the lookups and raises an
 * exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarTransparentBinding;
import com.youth.banner.Banner;

public final class ActivityMapLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Reference to the map view instance in the inflated tree; the binding holds it but forwards no
   * lifecycle calls to it, so that is left to the owning screen.
   */
  @NonNull
  public final MapView bmapView;

  /**
   * Binding of the included header layout, built in bind from the view carrying the head ID.
   */
  @NonNull
  public final CommonActionBarTransparentBinding head;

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

  /**
   * Only the view is bound; no adapter or layout manager is set here, so the caller supplies both
   * before items can appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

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
   * Private; only bind calls it, after each argument has passed its null check.
   */
  private ActivityMapLocationBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull MapView bmapView, @NonNull CommonActionBarTransparentBinding head,
      @NonNull AppCompatImageView ivMapHide, @NonNull AppCompatImageView ivMapSearch,
      @NonNull LinearLayoutCompat llMapHide, @NonNull LinearLayoutCompat llMapLevel,
      @NonNull LinearLayoutCompat llMapLocationAgain, @NonNull LinearLayoutCompat llMapPerson,
      @NonNull LinearLayoutCompat llMapRefresh, @NonNull LinearLayoutCompat llMapScale,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvMapHide,
      @NonNull AppCompatTextView tvMapLevel, @NonNull AppCompatTextView tvMapLogo,
      @NonNull AppCompatTextView tvMapScale, @NonNull AppCompatTextView tvPersonType) {
    this.rootView = rootView;
    this.banner = banner;
    this.bmapView = bmapView;
    this.head = head;
    this.ivMapHide = ivMapHide;
    this.ivMapSearch = ivMapSearch;
    this.llMapHide = llMapHide;
    this.llMapLevel = llMapLevel;
    this.llMapLocationAgain = llMapLocationAgain;
    this.llMapPerson = llMapPerson;
    this.llMapRefresh = llMapRefresh;
    this.llMapScale = llMapScale;
    this.recyclerView = recyclerView;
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
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout parameters can be resolved, while attachToRoot false
    // keeps the returned view as the layout's own root.
    View root = inflater.inflate(R.layout.activity_map_location, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first assigns its ID to id, so a break from this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header's root view is found by ID and then bound; a view missing inside the header
      // fails in that bind call before iv_map_hide is checked.
      CommonActionBarTransparentBinding binding_head = CommonActionBarTransparentBinding.bind(head);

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

      id = R.id.recyclerView;
      // The type of each lookup is inferred from the variable it is assigned to, so a view of a
      // different class under this ID would fail with ClassCastException at the assignment, not
      // with the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_person_type;
      AppCompatTextView tvPersonType = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the layout's root to be
      // a RelativeLayout.
      return new ActivityMapLocationBinding((RelativeLayout) rootView, banner, bmapView,
          binding_head, ivMapHide, ivMapSearch, llMapHide, llMapLevel, llMapLocationAgain,
          llMapPerson, llMapRefresh, llMapScale, recyclerView, tvMapHide, tvMapLevel, tvMapLogo,
          tvMapScale, tvPersonType);
    }
    // The ID is turned into its package:type/entry resource name, so the NullPointerException
    // message identifies the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
