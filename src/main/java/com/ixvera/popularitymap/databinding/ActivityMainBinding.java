/*
 * Binds the main screen's layout to typed references: a frame layout, a linear layout, a text view
 * and three copies of an included bottom item. Both inflate methods end in bind, which checks each
 * child by ID. For the three included items, bind wraps the found view in its own
 * IncludeHomeBottomBinding, so callers reach the widgets inside each copy through llHome1, llHome2
 * and llHome3.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final LinearLayoutCompat llHome;

  /**
   * Binding of an included layout rather than a raw view; the three fields share a binding class,
   * but each wraps a different included root.
   */
  @NonNull
  public final IncludeHomeBottomBinding llHome1;

  @NonNull
  public final IncludeHomeBottomBinding llHome2;

  @NonNull
  public final IncludeHomeBottomBinding llHome3;

  @NonNull
  public final AppCompatTextView tvMsgNumOther;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull LinearLayoutCompat llHome, @NonNull IncludeHomeBottomBinding llHome1,
      @NonNull IncludeHomeBottomBinding llHome2, @NonNull IncludeHomeBottomBinding llHome3,
      @NonNull AppCompatTextView tvMsgNumOther) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.llHome = llHome;
    this.llHome1 = llHome1;
    this.llHome2 = llHome2;
    this.llHome3 = llHome3;
    this.tvMsgNumOther = tvMsgNumOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent so layout parameters can be resolved, but attaches separately, so
    // root is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayoutCompat llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_home_1;
      // The included layout's root carries the include's ID, so it is fetched as a plain View and
      // then bound. IncludeHomeBottomBinding.bind does its own lookups and can throw for a view
      // missing inside that copy before the remaining checks here run.
      View llHome1 = ViewBindings.findChildViewById(rootView, id);
      if (llHome1 == null) {
        break missingId;
      }
      IncludeHomeBottomBinding binding_llHome1 = IncludeHomeBottomBinding.bind(llHome1);

      id = R.id.ll_home_2;
      View llHome2 = ViewBindings.findChildViewById(rootView, id);
      if (llHome2 == null) {
        break missingId;
      }
      IncludeHomeBottomBinding binding_llHome2 = IncludeHomeBottomBinding.bind(llHome2);

      id = R.id.ll_home_3;
      View llHome3 = ViewBindings.findChildViewById(rootView, id);
      if (llHome3 == null) {
        break missingId;
      }
      IncludeHomeBottomBinding binding_llHome3 = IncludeHomeBottomBinding.bind(llHome3);

      id = R.id.tv_msg_num_other;
      AppCompatTextView tvMsgNumOther = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNumOther == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, flLayout, llHome, binding_llHome1,
          binding_llHome2, binding_llHome3, tvMsgNumOther);
    }
    // id holds the last ID assigned before the break, which names the first missing view in check
    // order; for example, ll_home_2 when only that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
