/**
 * Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): the registry of custom
 * message kinds. A custom message whose JSON payload carries a registered "businessID" is built as that bean
 * class (no-argument constructor, then onProcessMessage) and shown with that holder class (constructor taking
 * the row View).
 */
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TUIChatService {
    private static final Map<String, Class<? extends TUIMessageBean>> sBeans = new ConcurrentHashMap<>();
    private static final Map<Class<? extends TUIMessageBean>, Class<? extends MessageBaseHolder>> sHolders =
            new ConcurrentHashMap<>();

    public static void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass,
                                            Class<? extends MessageBaseHolder> holderClass) {
        sBeans.put(businessID, beanClass);
        if (holderClass != null) {
            sHolders.put(beanClass, holderClass);
        }
    }

    public static Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return businessID == null ? null : sBeans.get(businessID);
    }

    public static Class<? extends MessageBaseHolder> getMessageHolderClass(Class<? extends TUIMessageBean> beanClass) {
        return sHolders.get(beanClass);
    }
}
