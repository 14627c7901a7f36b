/*
 * Renders a follow-invitation message. The sender sees only a confirmation line, while the
 * receiver also gets a follow button. The button makes no follow request here; it posts a
 * CHAT_FOLLOW_USER event on the default EventBus for a subscriber to act on.
 */
package com.ixvera.popularitymap.ui.chat.customer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.manager.EventTypes;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

import org.greenrobot.eventbus.EventBus;

public class CustomFollowMessageHolder extends MessageBaseHolder<CustomFollowMessageBean> {

    public CustomFollowMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_custom_follow_holder;
    }

    @Override
    public void layoutViews(CustomFollowMessageBean message, int position) {
        super.layoutViews(message, position);

        AppCompatTextView tvTip = itemView.findViewById(R.id.tv_tip);
        AppCompatTextView tvFollow = itemView.findViewById(R.id.tv_follow);


        // Visibility and text are set in both branches, so a reused holder never keeps the other
        // side's state.
        if (message.isSelf()) {
            tvFollow.setVisibility(View.GONE);
            tvTip.setText("您已给对方发出关注邀请");
        }else {
            tvFollow.setVisibility(View.VISIBLE);
            tvTip.setText("对方邀请你加关注，互关好友更亲密");
        }

        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries only a label and the type, with no user id.
                EventBus.getDefault().post(new EventBusBean("关注对方", EventTypes.CHAT_FOLLOW_USER));
            }
        });
    }
}
