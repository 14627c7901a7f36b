/*
 * Sends the settings screen's account requests over HTTP and reports each result to an
 * IMerchantListView. Most methods first open a loading dialog on the host BaseThemeActivity and
 * build a parameter map. They then hand the map to the OkHttpRequestUtil singleton together with a
 * label string. In both the success and error callbacks they hop to the UI thread with
 * runOnUiThread, close the dialog and call the matching view method. Failures that reach the view
 * go through the single mError callback, tagged with that same label, so the view tells requests
 * apart by it.
 */
package com.ixvera.popularitymap.ui.setting.presenter;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter {
    /**
     * Host screen, assigned only in the constructor; it supplies showLoading, closeLoading and
     * runOnUiThread, so every view update below is routed through it.
     */
    private BaseThemeActivity mActivity;
    /**
     * Receiver of every result that reaches the view; like mActivity it is assigned only in the
     * constructor and shared by all requests.
     */
    private IMerchantListView merchantListView;

    public SettingPresenter(BaseThemeActivity mActivity,IMerchantListView merchantListView) {
        this.mActivity = mActivity;
        this.merchantListView = merchantListView;
    }

    /**
     * 获取云端的协议
     */
    public void getAgreement(final String configName){
        // The dialog opens before the request and is closed in both callback branches; dropping
        // either closeLoading would leave it on screen after that outcome.
        mActivity.showLoading("正在加载");
        Map<String,Object> map = new HashMap<>();
        map.put("configName",configName);
        // configName serves both as the request label and as the only query parameter, whereas the
        // other methods pass a fixed label. The same value is handed back in AgreementSuccess and
        // mError, so a screen that loads several agreements can tell which response arrived.
        OkHttpRequestUtil.getInstance().get(configName, NetApi.AGREEMENT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                // The callback thread is not taken to be the UI thread; runOnUiThread queues the
                // dialog and view calls on the main thread, which Android requires for touching
                // views.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("协议：" + bodyStr);
                        mActivity.closeLoading();
                        merchantListView.AgreementSuccess(configName, bodyStr);
                    }
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                // Logging runs on the callback thread before the hop; only the dialog and view
                // calls need the UI thread.
                LogUtil.e("协议：" + code + "  " + errorMsg);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError(configName, code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取短信验证码
     */
    public void getCode(String mobile, final String event){
        mActivity.showLoading("正在加载");
        Map<String,Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("event",event);
        // Uses formPost, whereas the other form requests in this class use formPostWithHead. On
        // failure the view receives the label 验证码 as apiName.
        OkHttpRequestUtil.getInstance().formPost("验证码", NetApi.CODE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getCodeSuccess(bodyStr);
                    }
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("验证码", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 注销
     */
    public void unsubscribe(String cancelType, String reason){
        mActivity.showLoading("正在加载");
        Map<String,Object> map = new HashMap<>();
        map.put("cancelType",cancelType);
        map.put("reason",reason);
        // cancelType and reason are sent as the two form fields. Success passes back only the raw
        // body, so the view must read bodyStr itself to learn the outcome.
        OkHttpRequestUtil.getInstance().formPostWithHead("注销", NetApi.UNSUBSCRIBE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.UnsubscribeSuccess(bodyStr);
                    }
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("注销", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 校验短信验证码
     */
    public void checkPhoneCode(String captcha, final String event, final String mobile){
        mActivity.showLoading("正在加载");
        Map<String,Object> map = new HashMap<>();
        map.put("captcha",captcha);
        map.put("mobile",mobile);
        map.put("event",event);
        // Worked example: if this request fails with code 400 and message m, the dialog closes and
        // the view receives mError("校验验证码", 400, m). The first argument is always this fixed
        // label, not the mobile number.
        OkHttpRequestUtil.getInstance().getWhitHead("校验验证码", NetApi.CHECK_CODE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.checkPhoneCodeSuccess(bodyStr);
                    }
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("校验验证码", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 变更手机号
     */
    public void bindNewPhone(String captcha, String oldCaptcha, final String mobile){
        mActivity.showLoading("正在加载");
        Map<String,Object> map = new HashMap<>();
        map.put("captcha",captcha);
        map.put("mobile",mobile);
        // Both captcha and oldCaptcha go out in this one request, so the caller must have
        // collected both codes before calling; nothing here checks them for null or empty.
        map.put("oldCaptcha",oldCaptcha);
        OkHttpRequestUtil.getInstance().formPostWithHead("变更手机号", NetApi.CHANGE_PHONE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.bindNewPhoneSuccess(bodyStr);
                    }
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("变更手机号", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 通过旧密码修改密码
     */
    public void changePwdByOld(String newPwd, String oldPwd){
        mActivity.showLoading("正在加载");
        Map<String,Object> map = new HashMap<>();
        map.put("newPwd",newPwd);
        map.put("oldPwd",oldPwd);
        // Shares the label 修改密码 and the changePwdSuccess callback with changePwdByPhone. A view
        // that calls both therefore gets identical callbacks and cannot tell from them which
        // request answered.
        OkHttpRequestUtil.getInstance().formPostWithHead("修改密码", NetApi.CHANGE_PWD_OLD, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.changePwdSuccess(bodyStr);
                    }
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("修改密码", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 通过短信验证码修改密码
     */
    public void changePwdByPhone(String newPwd, String captcha){
        mActivity.showLoading("正在加载");
        Map<String,Object> map = new HashMap<>();
        map.put("newPwd",newPwd);
        map.put("captcha",captcha);
        // Same shape as changePwdByOld, but an SMS captcha takes the place of oldPwd; results land
        // in the same two view methods.
        OkHttpRequestUtil.getInstance().formPostWithHead("修改密码", NetApi.CHANGE_PWD_PHONE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.changePwdSuccess(bodyStr);
                    }
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("修改密码", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 查询注销状态
     */
    public void getCancelApplyStatus(){
        mActivity.showLoading("正在加载");
        // The map stays empty, so the request carries no parameters of its own beyond whatever the
        // getWhitHead path adds.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("获取审核状态", NetApi.GET_CANCEL_APPLY_STATUS, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getCancelApplyStatusSuccess(bodyStr);
                    }
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("获取审核状态", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(){
        mActivity.showLoading("正在加载");
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("获取用户信息", NetApi.GET_USER_INFO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                // Lambda form of the Runnable used in the older methods; the order of steps, close
                // the dialog and then notify the view, is the same.
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.getUserInfoSuccess(bodyStr);
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("获取用户信息", code, errorMsg);
                });
            }
        });
    }

    /**
     * 隐私设置
     */
    public void vipWitchRight(String key){
        mActivity.showLoading("正在加载");
        Map<String,Object> map = new HashMap<>();
        // key is the only field sent; the presenter interprets neither it nor bodyStr, leaving
        // both meanings to the view.
        map.put("key",key);
        OkHttpRequestUtil.getInstance().formPostWithHead("隐私设置", NetApi.VIP_SWITCH_RIGHT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.vipWitchRightSuccess(bodyStr);
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("隐私设置", code, errorMsg);
                });
            }
        });
    }

    /**
     * 查询消息配置
     */
    public void notifyConfig(){
        mActivity.showLoading("正在加载");
        HashMap<String, Object> map = new HashMap<>();
        // Sent with an empty parameter map; the body goes to notifyConfigSuccess without any
        // parsing here.
        OkHttpRequestUtil.getInstance().getWhitHead("查询通知配置", NetApi.NOTIFY_CONFIG, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.notifyConfigSuccess(bodyStr);

                    }
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("查询通知配置", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 消息设置
     */
    public void notifyConfigSwitch(String code){
        mActivity.showLoading("正在加载");
        Map<String,Object> map = new HashMap<>();
        // The method parameter named code is sent as the form field code. Inside onError the
        // callback's own int code shadows it, so mError receives the error code, not this string.
        map.put("code",code);
        OkHttpRequestUtil.getInstance().formPostWithHead("消息设置", NetApi.NOTIFY_CONFIG_SWITCH, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.notifyConfigSwitchSuccess(bodyStr);
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("消息设置", code, errorMsg);
                });
            }
        });
    }


    /**
     * 解绑激光推送
     */
    public void userJpushUntie(){
        // Unlike the other methods, this one opens no dialog and notifies no view; both outcomes
        // are only logged. For that reason its callbacks need no UI thread hop.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().formPostWithHead("解绑激光推送", NetApi.USER_JPUSH_UNTIE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                LogUtil.i("解绑激光推送：" + bodyStr);
            }
            @Override
            public void onError(final int code, final String errorMsg) {
                LogUtil.e(code + "    " + "解绑激光推送：" + errorMsg);
            }
        });
    }

    /**
     * 查询版本
     */
    public void queryLastVersion(){
        Map<String,Object> map = new HashMap<>();
        // type is stored as the Integer 1 rather than a string; the map's Object values allow
        // either.
        map.put("type",1);
        // No showLoading is issued before this request, unlike most methods above.
        OkHttpRequestUtil.getInstance().get("查询版本", NetApi.VERSION_QUERYLASTVERSION, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... msg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.queryLastVersionSuccess(bodyStr);
                });

            }
            @Override
            public void onError(final int code, final String errorMsg) {
                // The error branch only forwards to mError with the label 查询版本 and makes no
                // closeLoading call.
                mActivity.runOnUiThread(() -> merchantListView.mError("查询版本", code, errorMsg));
            }
        });
    }




    /**
     * 与该SettingPresenter相关的所有http回调方法
     * 但是有一点需要注意，那就是请求的时候，请讲请求的地址做一个标识参数传进来，这样来判断是哪个请求返回的结果
     */
    public interface IMerchantListView{
        /**
         * Every method is a default no-op, so an implementing screen overrides only the callbacks
         * for the requests it issues. A callback left without an override drops that result
         * silently. This is the only success callback that also gets the label, here the
         * configName.
         */
        default void AgreementSuccess(String configName, String bodyStr){}
        default void getCodeSuccess(String bodyStr){}
        default void UnsubscribeSuccess(String bodyStr){}
        default void checkPhoneCodeSuccess(String bodyStr){}
        default void bindNewPhoneSuccess(String bodyStr){}
        /**
         * Reached from both changePwdByOld and changePwdByPhone with the raw response body.
         */
        default void changePwdSuccess(String bodyStr){}
        default void getCancelApplyStatusSuccess(String bodyStr){}
        default void getUserInfoSuccess(String bodyStr){}
        default void vipWitchRightSuccess(String bodyStr){}
        default void notifyConfigSuccess(String bodyStr){}
        default void notifyConfigSwitchSuccess(String bodyStr){}
        /**
         * Receives the body of the version query; the presenter does not parse it.
         */
        default void queryLastVersionSuccess(String bodyStr){}


        /**
         * Failure path for every request that reports to the view. apiName is the label passed to
         * OkHttpRequestUtil, which is configName for agreements and a fixed string otherwise. code
         * and msg come straight from the request's onError.
         */
        default void mError(String apiName, int code, String msg){}
    }
}
