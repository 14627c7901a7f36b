/**
 * Stand-in for TUIKit's TUIConversation (com.tencent.qcloud.tuikit.tuiconversation, not served here): the
 * logged-in user's conversation list, built in code: one row per conversation (name with unread count, last
 * message), pinned ones first, then the latest. While attached it follows the IM SDK stand-in. A tap opens
 * the chat through TUICore: "ChatC2CActivity" or "ChatGroupActivity" with chatType, chatId, chatName,
 * faceUrl and isTopChat.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationLayout extends FrameLayout {
    private final RecyclerView mList;
    private final List<V2TIMConversation> mData = new ArrayList<>();
    private final ConversationAdapter mAdapter = new ConversationAdapter();

    private final V2TIMConversationListener mListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            initDefault();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mList = new RecyclerView(context);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(mAdapter);
        addView(mList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Loads the conversation list again. */
    public void initDefault() {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                mData.clear();
                mData.addAll(conversations);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public RecyclerView getConversationList() {
        return mList;
    }

    /** The conversations shown, in order. */
    public List<V2TIMConversation> getConversations() {
        return Collections.unmodifiableList(mData);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getConversationManager().addConversationListener(mListener);
        initDefault();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getConversationManager().removeConversationListener(mListener);
        super.onDetachedFromWindow();
    }

    /** The name shown for a conversation, with " (n)" for n unread messages. */
    static String title(V2TIMConversation conversation) {
        int unread = conversation.getUnreadCount();
        return conversation.getShowName() + (unread > 0 ? " (" + unread + ")" : "");
    }

    /** The last message's display string, or "". */
    static String lastMessage(V2TIMConversation conversation) {
        TUIMessageBean bean = ChatMessageBuilder.buildMessage(conversation.getLastMessage());
        String text = bean == null ? null : bean.onGetDisplayString();
        return text == null ? "" : text;
    }

    private void open(V2TIMConversation conversation) {
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", conversation.getType());
        bundle.putString("chatId", group ? conversation.getGroupID() : conversation.getUserID());
        bundle.putString("chatName", conversation.getShowName());
        bundle.putString("faceUrl", conversation.getFaceUrl());
        bundle.putBoolean("isTopChat", conversation.isPinned());
        TUICore.startActivity(group ? "ChatGroupActivity" : "ChatC2CActivity", bundle);
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;

        RowHolder(LinearLayout row) {
            super(row);
            title = new TextView(row.getContext());
            message = new TextView(row.getContext());
            row.addView(title);
            row.addView(message);
        }
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            V2TIMConversation conversation = mData.get(position);
            holder.title.setText(title(conversation));
            holder.message.setText(lastMessage(conversation));
            holder.itemView.setOnClickListener(v -> open(conversation));
        }
    }
}
