/**
 * Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served here): a message row with the
 * sender's icon and name and a bubble (msgArea) that holds the variable layout; own messages sit on the right.
 */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder<T extends TUIMessageBean> extends MessageBaseHolder<T> {
    public ImageView leftUserIcon;
    public ImageView rightUserIcon;
    public TextView usernameText;
    public FrameLayout msgArea;
    private final LinearLayout mColumn;

    public MessageContentHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        int icon = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        leftUserIcon = new ImageView(context);
        rightUserIcon = new ImageView(context);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        usernameText = new TextView(context);
        msgArea = new FrameLayout(context);
        mColumn.addView(usernameText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mColumn.addView(msgArea, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(leftUserIcon, new LinearLayout.LayoutParams(icon, icon));
        row.addView(mColumn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(rightUserIcon, new LinearLayout.LayoutParams(icon, icon));
        msgContentFrame.addView(row);
    }

    @Override
    protected ViewGroup getVariableContainer() {
        return msgArea;
    }

    @Override
    public void layoutViews(T message, int position) {
        super.layoutViews(message, position);
        boolean self = message.isSelf();
        leftUserIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        mColumn.setGravity(self ? Gravity.END : Gravity.START);
        String name = message.getNickName();
        usernameText.setText(name == null || name.isEmpty() ? message.getSender() : name);
        ImageView icon = self ? rightUserIcon : leftUserIcon;
        icon.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, getBindingAdapterPosition(), currentMessageBean);
            }
        });
        icon.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconLongClick(v, getBindingAdapterPosition(), currentMessageBean);
            }
            return true;
        });
        layoutVariableViews(message, position);
    }

    public abstract void layoutVariableViews(T msg, int position);
}
