/*
 * Holds typed references to the views of the activity_my_state layout, so callers reach them as
 * fields instead of repeating ID lookups. Either inflate overload inflates that layout and passes
 * the root to bind. bind finds each required view under the root, wraps the head view in its own
 * CommonActionBarWhiteBinding, and builds the instance only after all eight are found. A missing
 * view stops binding with a NullPointerException naming the first absent ID, so a returned
 * instance has no null field.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;
import com.wd.libviews.LoadingLayout.LoadingLayout;

public final class ActivityMyStateBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the layout's top view to
   * LinearLayoutCompat to fill it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not a view but a nested binding for the head view, so the head's children are reached through
   * this object.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final LinearLayoutCompat llCreateState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSelected;

  @NonNull
  public final LoadingLayout stateView;

  @NonNull
  public final AppCompatTextView tvCustomStatusTag;

  @NonNull
  public final AppCompatTextView tvFinish;

  @NonNull
  public final AppCompatTextView tvSelectedState;

  private ActivityMyStateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull LinearLayoutCompat llCreateState,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSelected,
      @NonNull LoadingLayout stateView, @NonNull AppCompatTextView tvCustomStatusTag,
      @NonNull AppCompatTextView tvFinish, @NonNull AppCompatTextView tvSelectedState) {
    this.rootView = rootView;
    this.head = head;
    this.llCreateState = llCreateState;
    this.recyclerView = recyclerView;
    this.recyclerViewSelected = recyclerViewSelected;
    this.stateView = stateView;
    this.tvCustomStatusTag = tvCustomStatusTag;
    this.tvFinish = tvFinish;
    this.tvSelectedState = tvSelectedState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built against any container and the root is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params, and attaching is
    // done just below. So when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_my_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still holds the
    // ID that was not found. The result is cast to the declared type on assignment, so a view with
    // the right ID but the wrong class fails with ClassCastException instead of reaching the
    // missing-view message.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Any failure inside CommonActionBarWhiteBinding.bind surfaces here, before the remaining
      // seven lookups run.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.ll_create_state;
      LinearLayoutCompat llCreateState = ViewBindings.findChildViewById(rootView, id);
      if (llCreateState == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_selected;
      RecyclerView recyclerViewSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelected == null) {
        break missingId;
      }

      id = R.id.stateView;
      LoadingLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_customStatus_tag;
      AppCompatTextView tvCustomStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomStatusTag == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      AppCompatTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_selected_state;
      AppCompatTextView tvSelectedState = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedState == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayoutCompat; any other root type
      // fails here with ClassCastException.
      return new ActivityMyStateBinding((LinearLayoutCompat) rootView, binding_head, llCreateState,
          recyclerView, recyclerViewSelected, stateView, tvCustomStatusTag, tvFinish,
          tvSelectedState);
    }
    // Reached only through a break. For example, if every view but recyclerView_selected is found,
    // id was last set to R.id.recyclerView_selected, and the message ends with that resource's
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
