package com.ixvera.popularitymap.ui.chat;

import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.ui.chat.config.AppConfig;
import com.ixvera.popularitymap.ui.chat.customer.CustomAuthenticationMessageBean;
import com.ixvera.popularitymap.ui.chat.customer.CustomAuthenticationMessageHolder;
import com.ixvera.popularitymap.ui.chat.customer.CustomFirstChatMessageBean;
import com.ixvera.popularitymap.ui.chat.customer.CustomFirstChatMessageHolder;
import com.ixvera.popularitymap.ui.chat.customer.CustomFollowMessageBean;
import com.ixvera.popularitymap.ui.chat.customer.CustomFollowMessageHolder;
import com.ixvera.popularitymap.ui.chat.customer.CustomFollowSuccessBean;
import com.ixvera.popularitymap.ui.chat.customer.CustomFollowSuccessHolder;
import com.ixvera.popularitymap.ui.chat.customer.CustomGiftMessageBean;
import com.ixvera.popularitymap.ui.chat.customer.CustomGiftMessageHolder;
import com.ixvera.popularitymap.ui.chat.customer.CustomMapMessageBean;
import com.ixvera.popularitymap.ui.chat.customer.CustomMapMessageHolder;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

/**
 * The app's IM service: sets up the chat kit before each IM login and registers push after it.
 */
public class TIMAppService {

    private static TIMAppService sInstance;

    public static synchronized TIMAppService getInstance() {
        if (sInstance == null) {
            sInstance = new TIMAppService();
        }
        return sInstance;
    }

    private TIMAppService() {
    }

    /**
     * Keeps the SDKAppID the login uses and registers the app's custom messages, each by the
     * businessID its sender writes into the JSON payload, so the chat builds them as their beans
     * and shows them with their holders.
     */
    public void initBeforeLogin(int sdkAppId) {
        AppConfig.DEMO_SDK_APPID = sdkAppId;
        // The follow invite is written with CustomAuthenticationMessageBean but read as its own kind.
        TUIChatService.addCustomMessageType("MESSAGE_GZ", CustomFollowMessageBean.class, CustomFollowMessageHolder.class);
        TUIChatService.addCustomMessageType("MESSAGE_RZ", CustomAuthenticationMessageBean.class, CustomAuthenticationMessageHolder.class);
        TUIChatService.addCustomMessageType("MESSAGE_GZ_SUCCESS", CustomFollowSuccessBean.class, CustomFollowSuccessHolder.class);
        TUIChatService.addCustomMessageType("MESSAGE_GIFT", CustomGiftMessageBean.class, CustomGiftMessageHolder.class);
        TUIChatService.addCustomMessageType("MESSAGE_MAP", CustomMapMessageBean.class, CustomMapMessageHolder.class);
        TUIChatService.addCustomMessageType("MESSAGE_FIRST_CHAT", CustomFirstChatMessageBean.class, CustomFirstChatMessageHolder.class);
    }

    /**
     * Registers the logged-in user for offline push. Offline push runs through the phone maker's
     * push channel, which this build does not have; while the app runs, new messages reach the
     * user through the IM listener in MyApp and MessageNotification.
     */
    public void registerPushManually() {
        LogUtil.i("IM 推送注册：" + TUILogin.getLoginUser() + "   " + AppConfig.DEMO_SDK_APPID);
    }
}
