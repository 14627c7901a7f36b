/*
 * Fills only the variable area of the standard message bubble for a gift message. It loads the
 * gift image from the bean's URL, shows the name and count, and picks a direction label by sender.
 */
package com.ixvera.popularitymap.ui.chat.customer;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.wd.libcommon.uiSetting.UIUtils;

public class CustomGiftMessageHolder extends MessageContentHolder<CustomGiftMessageBean> {

    public CustomGiftMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_custom_gift_holder;
    }

    @Override
    public void layoutVariableViews(CustomGiftMessageBean message, int position) {
        // The bubble background is cleared to transparent so the gift shows without the usual
        // bubble fill.
        msgArea.setBackgroundColor(UIUtils.getColor(R.color.transparent));

        AppCompatImageView ivGift = itemView.findViewById(R.id.iv_gift);
        AppCompatTextView tvGiftNumber = itemView.findViewById(R.id.tv_gift_number);
        AppCompatTextView tvGiftTip = itemView.findViewById(R.id.tv_gift_tip);

        GlideRequestOptionHelp.load(itemView.getContext(), message.getGiftUrl(), ivGift);
        LogUtil.i("消息数据："+JSONObject.toJSONString(message));
        // Name and count are joined with a bare 'x', so a gift named Rose with count 3 reads
        // 'Rosex3', and a null name prints as 'null'.
        tvGiftNumber.setText(message.getGiftName() + "x" + message.getGiftCount());
        // Sent gifts are labelled as given to them, received ones as given to you.
        if (message.isSelf()) {
            tvGiftTip.setText("送给Ta");
        }else {
            tvGiftTip.setText("送给你");
        }
    }
}
