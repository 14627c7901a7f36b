/**
 * Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): the message list of a
 * chat page. It shows its presenter's messages, oldest first, after a header row at adapter position 0 (so
 * adapter position = message index + 1). A message of a kind registered in TUIChatService gets its holder;
 * any other shows its display string.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageRecyclerView extends RecyclerView {
    private final MessageAdapter mAdapter = new MessageAdapter();
    private ChatPresenter mPresenter;
    private OnItemClickListener mOnItemClickListener;
    private int mSelectedPosition = -1;

    private final OnItemClickListener mDefaultListener = new OnItemClickListener() {
        @Override
        public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {
            showItemPopMenu(position - 1, messageBean, view);
        }
    };

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
    }

    public void setPresenter(ChatPresenter presenter) {
        mPresenter = presenter;
        mAdapter.notifyDataSetChanged();
    }

    /** Called by the presenter when its messages changed; shows them and scrolls to the latest. */
    public void onMessageListChanged() {
        mAdapter.notifyDataSetChanged();
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        mAdapter.notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /** Marks the row at this adapter position as selected (-1: none). */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        mAdapter.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /** The menu of the message at this index: copy (text messages) and delete. */
    public void showItemPopMenu(int index, TUIMessageBean messageBean, View view) {
        if (messageBean == null || view == null) {
            return;
        }
        // Uses a plain PopupMenu with only copy and delete; TUIKit's own message menu also has
        // actions such as revoke, forward and reply.
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (messageBean instanceof TextMessageBean) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", ((TextMessageBean) messageBean).getText()));
                }
            } else if (mPresenter != null) {
                mPresenter.deleteMessage(messageBean);
            }
            setSelectedPosition(-1);
            return true;
        });
        menu.show();
    }

    private List<TUIMessageBean> messages() {
        return mPresenter == null ? Collections.emptyList() : mPresenter.getLoadedMessageList();
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = -1;
        private final List<Class<? extends TUIMessageBean>> mTypes = new ArrayList<>();

        @Override
        public int getItemCount() {
            return messages().size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            Class<? extends TUIMessageBean> type = messages().get(position - 1).getClass();
            int index = mTypes.indexOf(type);
            if (index < 0) {
                mTypes.add(type);
                index = mTypes.size() - 1;
            }
            return index;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View header = new View(parent.getContext());
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new RecyclerView.ViewHolder(header) {
                };
            }
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Class<? extends MessageBaseHolder> holderClass = TUIChatService.getMessageHolderClass(mTypes.get(viewType));
            if (holderClass == null) {
                return new DefaultMessageHolder(row);
            }
            try {
                return holderClass.getConstructor(View.class).newInstance(row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                return;
            }
            MessageBaseHolder<TUIMessageBean> messageHolder = (MessageBaseHolder<TUIMessageBean>) holder;
            messageHolder.setOnItemClickListener(mOnItemClickListener != null ? mOnItemClickListener : mDefaultListener);
            messageHolder.layoutViews(messages().get(position - 1), position);
            holder.itemView.setSelected(position == mSelectedPosition);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            if (holder instanceof MessageBaseHolder) {
                ((MessageBaseHolder<?>) holder).onRecycled();
            }
        }
    }

    /** Shows a message of no registered kind by its display string. */
    static class DefaultMessageHolder extends MessageContentHolder<TUIMessageBean> {
        private final TextView mText;

        DefaultMessageHolder(View itemView) {
            super(itemView);
            mText = new TextView(itemView.getContext());
            msgArea.addView(mText);
        }

        @Override
        public int getVariableLayout() {
            return 0;
        }

        @Override
        public void layoutVariableViews(TUIMessageBean msg, int position) {
            mText.setText(msg.onGetDisplayString());
        }
    }
}
