package com.ixvera.popularitymap.service;

import android.content.Context;

import com.ixvera.popularitymap.common.utils.LogUtil;

import cn.jpush.android.api.JPushMessage;

/**
 * Takes the results of JPush tag, alias and mobile-number operations from MyJPushMessageReceiver.
 * The app sets none of these, so a result is only logged.
 */
public class TagAliasOperatorHelper {

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.i("极光 标签操作结果：" + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.i("极光 标签查询结果：" + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.i("极光 别名操作结果：" + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.i("极光 手机号操作结果：" + jPushMessage);
    }
}
