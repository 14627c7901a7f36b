/*
 * Binds the item_my_airy_bean_duihuan layout to typed fields: a RelativeLayout root with one
 * LinearLayoutCompat and two AppCompatTextViews. inflate creates the view hierarchy and passes its
 * root to bind. bind looks up the three ids and returns an instance only when all of them are
 * present.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class ItemMyAiryBeanDuihuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llMsg;

  @NonNull
  public final AppCompatTextView tvAiryBeanNum;

  @NonNull
  public final AppCompatTextView tvDayNum;

  private ItemMyAiryBeanDuihuanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llMsg, @NonNull AppCompatTextView tvAiryBeanNum,
      @NonNull AppCompatTextView tvDayNum) {
    this.rootView = rootView;
    this.llMsg = llMsg;
    this.tvAiryBeanNum = tvAiryBeanNum;
    this.tvDayNum = tvDayNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAiryBeanDuihuanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes have no container to become layout params,
    // and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAiryBeanDuihuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_airy_bean_duihuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAiryBeanDuihuanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The ids are checked as ll_msg, then tv_airy_bean_num, then tv_day_num. If ll_msg is present
    // and tv_airy_bean_num is absent, the break leaves id at R.id.tv_airy_bean_num, and the error
    // names that view.
    missingId: {
      id = R.id.ll_msg;
      // findChildViewById searches only the descendants of rootView, so an id set on the root
      // itself is not matched.
      LinearLayoutCompat llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.tv_airy_bean_num;
      AppCompatTextView tvAiryBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAiryBeanNum == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      AppCompatTextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      return new ItemMyAiryBeanDuihuanBinding((RelativeLayout) rootView, llMsg, tvAiryBeanNum,
          tvDayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
