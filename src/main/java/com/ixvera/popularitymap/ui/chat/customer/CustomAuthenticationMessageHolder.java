/*
 * Renders a chat message that invites the user to complete real-name authentication, using the
 * chat_custom_authentication_holder layout. layoutViews first lets MessageBaseHolder do its shared
 * binding. It then picks the notice text by sender and wires the button that opens
 * RealNameAuthenticationActivity.
 */
package com.ixvera.popularitymap.ui.chat.customer;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.ui.setting.RealNameAuthenticationActivity;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

public class CustomAuthenticationMessageHolder extends MessageBaseHolder<CustomAuthenticationMessageBean> {

    public CustomAuthenticationMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_custom_authentication_holder;
    }

    @Override
    public void layoutViews(CustomAuthenticationMessageBean message, int position) {
        super.layoutViews(message, position);

        AppCompatTextView tvTip = itemView.findViewById(R.id.tv_tip);
        AppCompatTextView tvAuthentication = itemView.findViewById(R.id.tv_authentication);

        // The sender sees only a confirmation that the invitation went out, so the authentication
        // button is hidden. The receiver sees the invitation text and the button.
        if (message.isSelf()) {
            tvAuthentication.setVisibility(View.GONE);
            tvTip.setText("您已给对方发出实名认证邀请");
        }else {
            tvAuthentication.setVisibility(View.VISIBLE);
            tvTip.setText("对方邀请你实名认证，真实社交更容易获得对方好感哦");
        }
        // The listener is set on every bind, in either branch, and launches
        // RealNameAuthenticationActivity from the view's own context with no extras.
        tvAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), RealNameAuthenticationActivity.class);
                view.getContext().startActivity(intent);
            }
        });
    }
}
