/*
 * Binds the item_my_airy_bean_record layout, a RelativeLayout root with four AppCompatTextViews,
 * to typed public fields. inflate produces the view tree and passes its root to bind. bind fetches
 * tv_from, tv_money_number, tv_time and tv_type_name in that order. It builds the instance only
 * when all four are found and otherwise throws with the name of the first missing id.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class ItemMyAiryBeanRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvFrom;

  @NonNull
  public final AppCompatTextView tvMoneyNumber;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTypeName;

  private ItemMyAiryBeanRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvFrom, @NonNull AppCompatTextView tvMoneyNumber,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTypeName) {
    this.rootView = rootView;
    this.tvFrom = tvFrom;
    this.tvMoneyNumber = tvMoneyNumber;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAiryBeanRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the three-argument form with no parent and no attaching, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAiryBeanRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_airy_bean_record, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException, so
    // attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAiryBeanRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path. For example, if
    // tv_from and tv_money_number are found but tv_time is missing, id holds R.id.tv_time when the
    // block exits.
    missingId: {
      id = R.id.tv_from;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_money_number;
      AppCompatTextView tvMoneyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      AppCompatTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemMyAiryBeanRecordBinding((RelativeLayout) rootView, tvFrom, tvMoneyNumber,
          tvTime, tvTypeName);
    }
    // The message carries the full resource name, e.g. com.ixvera.popularitymap:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
