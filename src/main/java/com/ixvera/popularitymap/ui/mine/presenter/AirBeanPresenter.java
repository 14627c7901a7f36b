/*
 * Sends the account, withdrawal, recharge, membership, agreement and SMS-code requests of one
 * screen and hands each raw response string to an IMerchantListView. Most methods follow one path:
 * show the activity's loading dialog, build a parameter map, call a method of the
 * OkHttpRequestUtil singleton, then in both callbacks switch to the UI thread, close the dialog
 * and call either the matching success method or mError. The activity and the view are the only
 * shared state; both are set once in the constructor and used by every callback. getOssAutograph
 * and getAccountIndex never show the dialog, so their callbacks never close it.
 */
package com.ixvera.popularitymap.ui.mine.presenter;

import android.text.TextUtils;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no request state of its own, so several requests can be in flight at once, and each result
 * comes back through its own callback. Responses are passed on as unparsed strings, so the view
 * does the parsing.
 */
public class AirBeanPresenter {

    /**
     * Serves two roles: it owns the loading dialog, and its runOnUiThread moves callback work onto
     * the main thread. Each pending callback keeps a reference to it until its request finishes.
     */
    private BaseThemeActivity mActivity;
    /**
     * Receives every success and error result. Its methods are all no-op defaults, so an
     * implementer hears only the results it overrides.
     */
    private IMerchantListView merchantListView;

    /**
     * Neither argument is checked. A null activity fails at the first showLoading or
     * runOnUiThread, and a null view fails inside the first callback.
     */
    public AirBeanPresenter(BaseThemeActivity activity, IMerchantListView iGetListView) {
        mActivity = activity;
        merchantListView = iGetListView;
    }


    /**
     * 获取协议的相关内容
     */
    public void getAgreement(String  configName) {
        // Each showLoading in this class is matched by a closeLoading in both the success and the
        // error callback, so the dialog is dismissed whichever way the request ends.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap();
        map.put("configName", configName);
        // The first argument is configName itself, while the other methods pass a fixed label
        // there; the same configName is also sent as the "configName" parameter.
        OkHttpRequestUtil.getInstance().get(configName,NetApi.AGREEMENT, map,
                new OkResponseCallback() {

                    @Override
                    public void onSuccess(String response, String... codes) {
                        // The network callbacks may arrive off the main thread. runOnUiThread
                        // posts the block to the UI thread, or runs it at once if already there,
                        // and closeLoading and view updates need that thread.
                        mActivity.runOnUiThread(() -> {
                            LogUtil.i("协议：" + response);
                            mActivity.closeLoading();
                            // configName is passed back so a view that requests several agreements
                            // can tell which body has arrived.
                            merchantListView.AgreementSuccess(configName, response);
                        });
                    }

                    @Override
                    public void onError(int code, String error) {
                        // The error is logged on the callback thread before the switch, while the
                        // success log runs inside the UI block.
                        LogUtil.e("协议：" + code + "  " + error);
                        mActivity.runOnUiThread(() -> {
                            mActivity.closeLoading();
                            // Unlike every other method, the error name here is the requested
                            // configName rather than a fixed label, so a view that tells errors
                            // apart by name sees the config key.
                            merchantListView.mError(configName, code, error);
                        });
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        mActivity.showLoading("正在加载");
        HashMap<String, Object> map = new HashMap<>();
        // The map is empty, so this presenter adds no query parameters. Unlike getAgreement, this
        // request uses getWhitHead.
        OkHttpRequestUtil.getInstance().getWhitHead("获取用户信息", NetApi.GET_USER_INFO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.getUserInfoSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("获取用户信息", code, errorMsg);
                });
            }
        });
    }

    /**
     * 获取阿里云
     */
    public void getOssAutograph() {
        // No loading dialog is shown, so neither callback calls closeLoading. This lets the call
        // run alongside a request that does own the dialog without dismissing it early.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("获取阿里云", NetApi.QUERY_OSS_AUTOGRAPH, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                // The success path only forwards the body. No dialog state is touched.
                mActivity.runOnUiThread(() -> merchantListView.getOssAutographSuccess(bodyStr));
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    merchantListView.mError("获取阿里云", code, errorMsg);
                });
            }
        });
    }

    /**
     * 气豆首页
     */
    public void getAccountIndex() {
        // Like getOssAutograph, this skips the dialog, so its callbacks only forward the result or
        // the error.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("气豆首页", NetApi.AIR_BEAN_ACCOUNT_INDEX, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> merchantListView.getAccountIndexSuccess(bodyStr));
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    merchantListView.mError("气豆首页", code, errorMsg);
                });
            }
        });
    }

    /**
     * 气豆流水
     */
    public void getAccountBillList(Integer billType, String scope, Integer pageNo, Integer pageSize, String startTime, String endTime) {
        mActivity.showLoading("正在加载");
        // Each argument becomes a parameter only when present. Boxed values must be non-null, and
        // strings must pass TextUtils.isEmpty, which is true for both null and "". Example:
        // billType=null, scope="", pageNo=1, pageSize=20 and no dates give a map of just
        // {pageNo=1, pageSize=20}.
        Map<String, Object> map = new HashMap();
        if (billType != null) {
            map.put("billType", billType);
        }
        if (!TextUtils.isEmpty(scope)) {
            map.put("scope", scope);
        }
        if (pageNo != null) {
            map.put("pageNo", pageNo);
        }
        if (pageSize != null) {
            map.put("pageSize", pageSize);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime", endTime);
        }

        // The label "气豆流水" is reused in mError below, so the view can match this failure to this
        // request.
        OkHttpRequestUtil.getInstance().getWhitHead("气豆流水", NetApi.AIR_BEAN_ACCOUNT_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.getAccountBillListSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("气豆流水", code, errorMsg);
                });
            }
        });
    }

    /**
     * 绑定收款账户
     */
    public void accountBindReceivable(String captcha,
                                      String qrCode,
                                      String name,
                                      int type,
                                      String accountNo

    ) {
        mActivity.showLoading("正在保存");
        // The four strings are added only when non-empty. type is a primitive int and is always
        // sent. Example: captcha="", qrCode=null, name="A", accountNo="123", type=1 gives
        // {name="A", accountNo="123", type=1}.
        Map<String, Object> map = new HashMap();
        if (!TextUtils.isEmpty(captcha)) {
            map.put("captcha", captcha);
        }
        if (!TextUtils.isEmpty(qrCode)) {
            map.put("qrCode", qrCode);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(accountNo)) {
            map.put("accountNo", accountNo);
        }
        map.put("type", type);
        // Sent as a form post, unlike the GET-style lookups above. The label "绑定收款信息" names this
        // request in both the log tag and the error.
        OkHttpRequestUtil.getInstance().formPostWithHead("绑定收款信息", NetApi.AIR_BEAN_ACCOUNT_BIND, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.accountBindReceivableSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("绑定收款信息", code, errorMsg);
                });
            }
        });
    }

    /**
     * 提现
     */
    public void withdraw(int type,
                         String withdrawalAmountNum
    ) {
        mActivity.showLoading("正在保存");
        Map<String, Object> map = new HashMap();
        // Both values are put without checks. The amount stays a String, so a null or empty amount
        // is passed on as is and no numeric parsing happens here.
        map.put("type", type);
        map.put("withdrawalAmountNum", withdrawalAmountNum);
        OkHttpRequestUtil.getInstance().formPostWithHead("提现", NetApi.WITHDRAW_APPLY, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.withdrawSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("提现", code, errorMsg);
                });
            }
        });
    }

    /**
     * 提现明细
     */
    public void queryWithdraws(int pageNo,
                               int pageSize,
                               String startTime,
                               String endTime
    ) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap();
        // The paging values are primitives and always sent. Only the date bounds are optional,
        // using the same empty check as getAccountBillList.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(startTime)) {
            map.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime", endTime);
        }
        OkHttpRequestUtil.getInstance().getWhitHead("提现明细", NetApi.QUERY_WITHDRAWS, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.queryWithdrawsSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("提现明细", code, errorMsg);
                });
            }
        });
    }

    /**
     * 提现说明
     */
    public void withdrawApplyBefore() {
        mActivity.showLoading("正在加载");
        HashMap<String, Object> map = new HashMap<>();
        // The map is empty, so this request carries no parameters from this class.
        OkHttpRequestUtil.getInstance().getWhitHead("提现说明", NetApi.WITHDRAW_APPLY_BEFORE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.withdrawApplyBeforeSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("提现说明", code, errorMsg);
                });
            }
        });
    }

    /**
     * 充值套餐
     */
    public void rechargeCombo() {
        mActivity.showLoading("正在加载");
        HashMap<String, Object> map = new HashMap<>();
        // The combo list needs no parameters. The body goes to rechargeComboSuccess unparsed.
        OkHttpRequestUtil.getInstance().getWhitHead("充值套餐", NetApi.COMBO_RECHARGE_COMBO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.rechargeComboSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("充值套餐", code, errorMsg);
                });
            }
        });
    }

    /**
     * 充值下单
     */
    public void gasLegumesOrder(Map<String, Object> map) {
        // The caller's map is sent unchanged, so the caller decides every key and value. Nothing
        // is added, checked or copied here.
        mActivity.showLoading("正在加载");
        OkHttpRequestUtil.getInstance().formPostWithHead("充值下订单", NetApi.COMBO_GASLEGUMES_ORDER, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.gasLegumesOrderSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("充值下订单", code, errorMsg);
                });
            }
        });
    }

    /**
     * 绑定回显
     */
    public void getReceivablesInfo(int type) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap();
        // type is always included, as a primitive.
        map.put("type", type);
        OkHttpRequestUtil.getInstance().getWhitHead("绑定回显", NetApi.ACCOUNT_RECEIVABLES_INFO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.getReceivablesInfoSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("绑定回显", code, errorMsg);
                });
            }
        });
    }

    /**
     * 钱购买 - 套餐列表
     */
    public void vipComboList() {
        mActivity.showLoading("正在加载");
        HashMap<String, Object> map = new HashMap<>();
        // The label appears in both the request tag and the error name, so the two stay aligned.
        OkHttpRequestUtil.getInstance().getWhitHead("钱购买 - 套餐列表", NetApi.VIP_COMBO_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.vipComboListSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("钱购买 - 套餐列表", code, errorMsg);
                });
            }
        });
    }

    /**
     * 气豆兑换 - 套餐列表
     */
    public void gasLegumesCombo(int type) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap();
        // The same type key as getReceivablesInfo is always sent; it selects which exchange combos
        // the response lists.
        map.put("type", type);
        OkHttpRequestUtil.getInstance().getWhitHead("气豆兑换 - 套餐列表", NetApi.VIP_GASLEGUMES_COMBO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.gasLegumesComboSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("气豆兑换 - 套餐列表", code, errorMsg);
                });
            }
        });
    }

    /**
     * 兑换确认信息
     */
    public void gasLegumesComboConfirm(String comboId) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap();
        // comboId is put unchecked, so a null id is still placed in the map.
        map.put("comboId", comboId);
        OkHttpRequestUtil.getInstance().getWhitHead("兑换确认信息", NetApi.VIP_GASLEGUMES_COMBO_CONFIRM, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.gasLegumesComboConfirmSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("兑换确认信息", code, errorMsg);
                });
            }
        });
    }

    /**
     * 确认提交
     */
    public void gasLegumesComboExchange(String comboId) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap();
        map.put("comboId", comboId);
        // The exchange itself is a form post, while the confirm lookup in gasLegumesComboConfirm
        // is a GET via getWhitHead with the same comboId key.
        OkHttpRequestUtil.getInstance().formPostWithHead("确认提交", NetApi.VIP_GASLEGUMES_COMBO_EXCHANGE,
                map, new OkResponseCallback() {
                    @Override
                    public void onSuccess(String bodyStr, String... extras) {
                        mActivity.runOnUiThread(() -> {
                            mActivity.closeLoading();
                            merchantListView.gasLegumesComboExchangeSuccess(bodyStr);
                        });
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mActivity.runOnUiThread(() -> {
                            mActivity.closeLoading();
                            merchantListView.mError("确认提交", code, errorMsg);
                        });
                    }
                });
    }

    /**
     * 钱购买确认信息
     */
    public void vipComboConfirm(String comboId) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap();
        map.put("comboId", comboId);
        // The label says "确认提交", but this request goes through getWhitHead, the same call the
        // other lookups use.
        OkHttpRequestUtil.getInstance().getWhitHead("钱购买确认提交", NetApi.VIP_COMBO_CONFIRM, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.vipComboConfirmSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("钱购买确认提交", code, errorMsg);
                });
            }
        });
    }

    /**
     * 下会员订单
     *
     * @param comboId 套餐id
     * @param payType 支付方式
     */
    public void vipComboOrder(String comboId, int payType) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap();
        map.put("comboId", comboId);
        map.put("payType", payType);
        // comboId and payType are both always sent, with payType as an int.
        OkHttpRequestUtil.getInstance().formPostWithHead("下会员订单", NetApi.VIP_COMBO_ORDER,
                map, new OkResponseCallback() {
                    @Override
                    public void onSuccess(String bodyStr, String... extras) {
                        mActivity.runOnUiThread(() -> {
                            mActivity.closeLoading();
                            // Expects the callback to supply at least one extra. The last element
                            // of extras is forwarded as the second argument of
                            // vipComboOrderSuccess; with zero extras, index extras.length - 1 is
                            // -1 and the array access throws.
                            merchantListView.vipComboOrderSuccess(bodyStr, extras[extras.length - 1]);
                        });
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mActivity.runOnUiThread(() -> {
                            mActivity.closeLoading();
                            merchantListView.mError("下会员订单", code, errorMsg);
                        });
                    }
                });
    }


    /**
     * 验证码
     *
     * @param mobile 手机号
     * @param event  验证码用途
     */
    public void getCode(String mobile, String event) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap();
        map.put("mobile", mobile);
        map.put("event", event);
        // This is the only request made through formPost instead of a WithHead variant. Both
        // mobile and event are sent unchecked.
        OkHttpRequestUtil.getInstance().formPost("验证码", NetApi.CODE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                // An anonymous Runnable is used instead of a lambda. The effect is the same: close
                // the dialog, then notify the view on the UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getCodeSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                // The error label "验证码" matches the request tag passed to formPost above.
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
     * Every method is a default no-op, so a screen overrides only the callbacks for the requests
     * it issues, and any other result is dropped silently. mError is shared by all requests: name
     * is the fixed label each method passes, except for agreements, where it is the configName.
     */
    public interface IMerchantListView {
        //协议
        default void AgreementSuccess(String configName, String bodyStr) {
        }

        //验证码
        default void getCodeSuccess(String bodyStr) {
        }

        //下会员订单
        default void vipComboOrderSuccess(String bodyStr, String code) {
        }

        //钱购买确认提交
        default void vipComboConfirmSuccess(String bodyStr) {
        }

        //兑换确认信息
        default void gasLegumesComboConfirmSuccess(String bodyStr) {
        }

        //兑换确认提交
        default void gasLegumesComboExchangeSuccess(String bodyStr) {
        }

        //    获取钱购买可选会员列表
        default void vipComboListSuccess(String bodyStr) {
        }

        //    气豆兑换 - 套餐列表
        default void gasLegumesComboSuccess(String bodyStr) {
        }

        //绑定回显
        default void getReceivablesInfoSuccess(String bodyStr) {
        }

        //充值下订单
        default void gasLegumesOrderSuccess(String bodyStr) {
        }

        //充值套餐
        default void rechargeComboSuccess(String bodyStr) {
        }

        //提现说明
        default void withdrawApplyBeforeSuccess(String bodyStr) {
        }

        //提现明细
        default void queryWithdrawsSuccess(String bodyStr) {
        }

        //提现
        default void withdrawSuccess(String bodyStr) {
        }

        //绑定收款信息
        default void accountBindReceivableSuccess(String bodyStr) {
        }

        //气豆流水
        default void getAccountBillListSuccess(String bodyStr) {
        }

        //气豆首页
        default void getAccountIndexSuccess(String bodyStr) {
        }

        //获取阿里云
        default void getOssAutographSuccess(String bodyStr) {
        }

        //获取用户信息
        default void getUserInfoSuccess(String bodyStr) {
        }

        //请求失败
        default void mError(String name, int code, String msg) {
        }
    }
}
