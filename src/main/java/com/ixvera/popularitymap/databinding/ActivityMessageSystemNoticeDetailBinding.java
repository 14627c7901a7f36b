/*
 * Gives typed references to the activity_message_system_notice_detail layout: a LinearLayoutCompat
 * root, a head section bound through CommonActionBarWhiteBinding, three AppCompatTextView fields
 * and an AgentWebView. Either inflate overload inflates the layout and hands the root to bind.
 * bind checks each id in a fixed order and constructs the binding only when every view was found.
 * A missing view instead produces a NullPointerException carrying that view's resource name.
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
import com.just.agentweb.AgentWebView;
import com.wd.libcommon.databinding.CommonActionBarWhiteBinding;

public final class ActivityMessageSystemNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The head view wrapped in its own binding, exposing that section's children.
   */
  @NonNull
  public final CommonActionBarWhiteBinding head;

  @NonNull
  public final AppCompatTextView tvMsgContent;

  @NonNull
  public final AppCompatTextView tvMsgTime;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  /**
   * Declared as AgentWebView, so the layout's webView must be that type for the assignment in bind
   * to hold.
   */
  @NonNull
  public final AgentWebView webView;

  private ActivityMessageSystemNoticeDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonActionBarWhiteBinding head, @NonNull AppCompatTextView tvMsgContent,
      @NonNull AppCompatTextView tvMsgTime, @NonNull AppCompatTextView tvMsgTitle,
      @NonNull AgentWebView webView) {
    this.rootView = rootView;
    this.head = head;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSystemNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSystemNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root. A given parent only informs
    // its layout params.
    View root = inflater.inflate(R.layout.activity_message_system_notice_detail, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSystemNoticeDetailBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the exception below names the first view not found.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Binding the head right after its null check means a missing head is reported before the
      // text and web views are searched.
      CommonActionBarWhiteBinding binding_head = CommonActionBarWhiteBinding.bind(head);

      id = R.id.tv_msg_content;
      AppCompatTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      AppCompatTextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      AgentWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayoutCompat.
      return new ActivityMessageSystemNoticeDetailBinding((LinearLayoutCompat) rootView,
          binding_head, tvMsgContent, tvMsgTime, tvMsgTitle, webView);
    }
    // Only runs after a break. The failing id becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
