/**
 * Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served here): a row of the message
 * list, built in code: the time line (chatTimeText) over a frame that gets the subclass's variable layout,
 * inflated at the first bind.
 */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class MessageBaseHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    public TextView chatTimeText;
    public FrameLayout msgContentFrame;
    protected T currentMessageBean;
    protected OnItemClickListener onItemClickListener;
    private boolean mVariableLayoutInflated;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        chatTimeText = new TextView(context);
        chatTimeText.setGravity(Gravity.CENTER);
        msgContentFrame = new FrameLayout(context);
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(chatTimeText, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((ViewGroup) itemView).addView(msgContentFrame, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The layout resource of this row's own views, or 0 for none. */
    public abstract int getVariableLayout();

    /** Where the variable layout goes. */
    protected ViewGroup getVariableContainer() {
        return msgContentFrame;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void layoutViews(T message, int position) {
        currentMessageBean = message;
        if (!mVariableLayoutInflated) {
            mVariableLayoutInflated = true;
            if (getVariableLayout() != 0) {
                LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), getVariableContainer(), true);
            }
        }
        long time = message.getMessageTime();
        chatTimeText.setVisibility(time > 0 ? View.VISIBLE : View.GONE);
        chatTimeText.setText(time > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time * 1000)) : "");
        itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, getBindingAdapterPosition(), currentMessageBean);
            }
        });
        itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, getBindingAdapterPosition(), currentMessageBean);
            }
            return true;
        });
    }

    public void onRecycled() {
    }
}
