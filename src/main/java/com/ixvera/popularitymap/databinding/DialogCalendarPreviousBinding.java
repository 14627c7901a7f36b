/*
 * Gives typed access to the dialog_calendar_previous layout inside a LinearLayout root: a close
 * image, the iv_last_mouth, iv_next_mouth, iv_last_year and iv_next_year images, a month text, the
 * rv_month_calender list, start and end time texts, a bottom container and a tv_sure text. Either
 * inflate overload creates the tree from that layout and hands it to bind. bind resolves the
 * eleven child ids one by one under the root and builds the holder only when all of them exist.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class DialogCalendarPreviousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLastMouth;

  @NonNull
  public final ImageView ivLastYear;

  @NonNull
  public final ImageView ivNextMouth;

  @NonNull
  public final ImageView ivNextYear;

  /**
   * This llBottom is a real child found by id, unlike the chat input binding, where the field of
   * the same name is the root.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvMonthCalender;

  /**
   * Typed as AppCompatTextView while tvMouth and tvSure are plain TextView; a view of another
   * class under these ids fails with ClassCastException at the assignment in bind, not at lookup.
   */
  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final TextView tvMouth;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final TextView tvSure;

  /**
   * Private and reached only from bind, which passes the twelve views in the same order as the
   * fields are declared.
   */
  private DialogCalendarPreviousBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLastMouth, @NonNull ImageView ivLastYear,
      @NonNull ImageView ivNextMouth, @NonNull ImageView ivNextYear,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvMonthCalender,
      @NonNull AppCompatTextView tvEndTime, @NonNull TextView tvMouth,
      @NonNull AppCompatTextView tvStartTime, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLastMouth = ivLastMouth;
    this.ivLastYear = ivLastYear;
    this.ivNextMouth = ivNextMouth;
    this.ivNextYear = ivNextYear;
    this.llBottom = llBottom;
    this.rvMonthCalender = rvMonthCalender;
    this.tvEndTime = tvEndTime;
    this.tvMouth = tvMouth;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarPreviousBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarPreviousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar_previous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarPreviousBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked in declared order from iv_close to tv_sure; of the eleven lookups, the missing id
      // that comes first in that order is the one reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_last_mouth;
      ImageView ivLastMouth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMouth == null) {
        break missingId;
      }

      id = R.id.iv_last_year;
      ImageView ivLastYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLastYear == null) {
        break missingId;
      }

      id = R.id.iv_next_mouth;
      ImageView ivNextMouth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMouth == null) {
        break missingId;
      }

      id = R.id.iv_next_year;
      ImageView ivNextYear = ViewBindings.findChildViewById(rootView, id);
      if (ivNextYear == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_month_calender;
      RecyclerView rvMonthCalender = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthCalender == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_mouth;
      TextView tvMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvMouth == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast here throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogCalendarPreviousBinding((LinearLayout) rootView, ivClose, ivLastMouth,
          ivLastYear, ivNextMouth, ivNextYear, llBottom, rvMonthCalender, tvEndTime, tvMouth,
          tvStartTime, tvSure);
    }
    // For example, if every view through rv_month_calender is found but tv_end_time is not, id
    // still holds R.id.tv_end_time and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
