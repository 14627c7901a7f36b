/*
 * Binds the item_calendar layout, a LinearLayoutCompat holding an AppCompatTextView and a plain
 * View. The root itself serves as llCalendar, so only the text view and the plain View are looked
 * up. bind throws naming whichever of those two is missing first; otherwise it returns a binding
 * in which llCalendar and getRoot() are one object.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayoutCompat llCalendar;

  @NonNull
  public final AppCompatTextView tvCalendarDay;

  @NonNull
  public final View viewSpot;

  private ItemCalendarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCalendar, @NonNull AppCompatTextView tvCalendarDay,
      @NonNull View viewSpot) {
    this.rootView = rootView;
    this.llCalendar = llCalendar;
    this.tvCalendarDay = tvCalendarDay;
    this.viewSpot = viewSpot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No id is assigned before this cast because the root is not searched for. A wrong root type
      // fails here with ClassCastException, not with the missing-view message.
      LinearLayoutCompat llCalendar = (LinearLayoutCompat) rootView;

      id = R.id.tv_calendar_day;
      AppCompatTextView tvCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDay == null) {
        break missingId;
      }

      id = R.id.view_spot;
      // The lookup is typed as a plain View, so any view class carrying this id satisfies it.
      View viewSpot = ViewBindings.findChildViewById(rootView, id);
      if (viewSpot == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed alongside llCalendar, so both fields
      // reference the same instance.
      return new ItemCalendarBinding((LinearLayoutCompat) rootView, llCalendar, tvCalendarDay,
          viewSpot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
