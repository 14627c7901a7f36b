/*
 * Renders the notice that a follow status changed and passes it on. On each bind it hides the
 * timestamp and logs the message as JSON. For messages from the other party, it also posts a
 * CHAT_FOLLOW_STATUS_CHANGE event on the default EventBus that carries the message bean itself.
 */
package com.ixvera.popularitymap.ui.chat.customer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.EventTypes;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

import org.greenrobot.eventbus.EventBus;

public class CustomFollowSuccessHolder extends MessageBaseHolder<CustomFollowSuccessBean> {

    public CustomFollowSuccessHolder(View itemView) {
        super(itemView);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_custom_follow_success_holder;
    }

    @Override
    public void layoutViews(CustomFollowSuccessBean message, int position) {
        super.layoutViews(message, position);
        chatTimeText.setVisibility(View.GONE);

        AppCompatTextView tvTip = itemView.findViewById(R.id.tv_tip);

        LogUtil.i("关注状态改变：" + JSONObject.toJSONString(message));

        // Messages the user sent are skipped, so only incoming ones notify subscribers. Because
        // this runs inside layoutViews, each rebind of the same message posts again.
        if (!message.isSelf()) {
            EventBus.getDefault().post(new EventBusBean("关注状态改变", EventTypes.CHAT_FOLLOW_STATUS_CHANGE, message));
        }
    }
}
