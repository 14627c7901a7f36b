/*
 * Holds typed references to the feedback layout's views: a text input, a header with a nested
 * binding, two lists, a submit label and a count label, under a LinearLayoutCompat root. Inflation
 * always goes through bind. bind checks the children one by one in a fixed order and constructs
 * the object only after all six are found. The first absent id ends the process with a
 * NullPointerException that names it.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edtContent;

  @NonNull
  public final CommonActionBarWhiteBinding head;

  /**
   * recyclerViewPhoto and recyclerViewType share the RecyclerView type, so only their position in
   * the constructor call keeps them apart.
   */
  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @NonNull
  public final RecyclerView recyclerViewType;

  /**
   * tvSubmit is declared as a plain TextView, so any TextView subclass in the layout, AppCompat or
   * not, satisfies this field's lookup.
   */
  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvSurplusNum;

  /**
   * The two RecyclerView parameters are adjacent and the same type; exchanging them compiles but
   * binds each list to the other's field.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtContent, @NonNull CommonActionBarWhiteBinding head,
      @NonNull RecyclerView recyclerViewPhoto, @NonNull RecyclerView recyclerViewType,
      @NonNull TextView tvSubmit, @NonNull AppCompatTextView tvSurplusNum) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.head = head;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.recyclerViewType = recyclerViewType;
    this.tvSubmit = tvSubmit;
    this.tvSurplusNum = tvSurplusNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the layout's own root is returned; attaching is done below
    // only when asked.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_content;
      AppCompatEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header's nested binding is created immediately, so any failure inside it occurs before
      // the lookups that follow.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.recyclerView_photo;
      RecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhoto == null) {
        break missingId;
      }

      id = R.id.recyclerView_type;
      RecyclerView recyclerViewType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // The local's declared type decides the cast on assignment; a view with this id that is not
      // a TextView would fail with ClassCastException.
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_surplus_num;
      AppCompatTextView tvSurplusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusNum == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityFeedbackBinding((LinearLayoutCompat) rootView, edtContent, binding_head,
          recyclerViewPhoto, recyclerViewType, tvSubmit, tvSurplusNum);
    }
    // id names the last lookup tried. For example, with tv_submit and tv_surplus_num both absent,
    // tv_submit is reported, because the block breaks at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
