/*
 * Holds typed references to the root RelativeLayout and four LinearLayoutCompat rows of the
 * pop_chat_message_more layout. Callers either inflate the layout, optionally adding it to a
 * parent, or hand an existing root to bind. Both ways end in bind, which checks the four ids in
 * turn and only then calls the private constructor.
 */
package com.ixvera.popularitymap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.popularitymap.R;

public final class PopChatMessageMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat tvClearAllNoRead;

  @NonNull
  public final LinearLayoutCompat tvDeleteAllChat;

  @NonNull
  public final LinearLayoutCompat tvMessageSetting;

  @NonNull
  public final LinearLayoutCompat tvScanCode;

  private PopChatMessageMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat tvClearAllNoRead, @NonNull LinearLayoutCompat tvDeleteAllChat,
      @NonNull LinearLayoutCompat tvMessageSetting, @NonNull LinearLayoutCompat tvScanCode) {
    this.rootView = rootView;
    this.tvClearAllNoRead = tvClearAllNoRead;
    this.tvDeleteAllChat = tvDeleteAllChat;
    this.tvMessageSetting = tvMessageSetting;
    this.tvScanCode = tvScanCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatMessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_chat_message_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatMessageMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_clear_all_no_read;
      // Ids are checked in field order, and the first absent one ends the search. For example,
      // with tv_clear_all_no_read present and tv_delete_all_chat absent, id holds
      // tv_delete_all_chat when the block exits and the last two ids are never looked up.
      LinearLayoutCompat tvClearAllNoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAllNoRead == null) {
        break missingId;
      }

      id = R.id.tv_delete_all_chat;
      LinearLayoutCompat tvDeleteAllChat = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAllChat == null) {
        break missingId;
      }

      id = R.id.tv_message_setting;
      LinearLayoutCompat tvMessageSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSetting == null) {
        break missingId;
      }

      id = R.id.tv_scan_code;
      LinearLayoutCompat tvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCode == null) {
        break missingId;
      }

      return new PopChatMessageMoreBinding((RelativeLayout) rootView, tvClearAllNoRead,
          tvDeleteAllChat, tvMessageSetting, tvScanCode);
    }
    // Turns the id into its resource name, of the form package:id/entry, so the exception names
    // the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
