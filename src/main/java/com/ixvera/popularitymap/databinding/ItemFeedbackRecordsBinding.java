/*
 * Binds R.layout.item_feedback_records to seven required child views under a LinearLayoutCompat
 * root: a RoundedImageView, an image view, a nested RecyclerView and four text views. Inflating,
 * with or without a parent, leads into bind, and bind can also be called on an existing root. bind
 * looks the views up in a fixed order and throws a NullPointerException naming the first missing
 * id. Otherwise the instance only holds the views.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFeedbackRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final AppCompatImageView ivExpand;

  /**
   * Nested list. This class configures neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * A plain TextView rather than an AppCompatTextView, so code that needs the AppCompat type
   * cannot assume it here.
   */
  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final AppCompatTextView tvFeedbackType;

  @NonNull
  public final AppCompatTextView tvReply;

  private ItemFeedbackRecordsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView imgHead, @NonNull AppCompatImageView ivExpand,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvFeedbackTime, @NonNull AppCompatTextView tvFeedbackType,
      @NonNull AppCompatTextView tvReply) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.ivExpand = ivExpand;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvFeedbackType = tvFeedbackType;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and adds the root only when attachToParent is true. A null parent
   * with attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ItemFeedbackRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackRecordsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.img_head;
      RoundedImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      AppCompatTextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemFeedbackRecordsBinding((LinearLayoutCompat) rootView, imgHead, ivExpand,
          recyclerView, tvContent, tvFeedbackTime, tvFeedbackType, tvReply);
    }
    // For example, a layout lacking both iv_expand and tv_reply produces a message naming
    // iv_expand, because iv_expand is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
