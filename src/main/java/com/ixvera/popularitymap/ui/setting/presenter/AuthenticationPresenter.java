/*
 * Sends the authentication, feedback, help-centre and upload-signature requests for one screen and
 * hands each raw response body back to a view callback. Each public method follows the same
 * pattern: it usually shows a loading dialog on the activity, then sends a GET or form POST
 * through the shared OkHttpRequestUtil singleton under a label string. On success or failure it
 * posts back to the UI thread, closes the dialog and calls either the matching success method or
 * mError. The activity and view given to the constructor are the only state, and every request
 * uses both. Responses are not parsed here; the view receives the body string unchanged.
 */
package com.ixvera.popularitymap.ui.setting.presenter;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-request state, so several requests may be in flight at once, each showing and
 * closing loading on the same activity.
 */
public class AuthenticationPresenter {
    //实例化view对象
    private IMerchantListView merchantListView;
    /**
     * Supplies the loading dialog and the runOnUiThread posting used by every callback.
     */
    private BaseThemeActivity mActivity;

    /**
     * Neither argument is checked; a null activity fails on the first showLoading call, and a null
     * view fails only when a response arrives.
     */
    public AuthenticationPresenter(BaseThemeActivity activity, IMerchantListView listView) {
        this.mActivity = activity;
        merchantListView = listView;
    }

    /**
     * 查询状态
     */
    public void getApplicationStatus() {
        // The dialog is shown before the request starts, and both callback branches close it
        // again.
        mActivity.showLoading("正在加载");
        // The status query takes no parameters, so an empty map is sent.
        HashMap<String, Object> map = new HashMap<>();
        // The label passed here is repeated as the first argument of mError, so a view shared by
        // several calls can tell which one failed.
        OkHttpRequestUtil.getInstance().getWhitHead("查询状态", NetApi.VERIFIED_QUERYSTATUS, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... params) {
                // Closing the dialog and calling the view are posted to the UI thread rather than
                // run in the network callback.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // The body string is passed through unparsed; the view decides what a
                        // success response means.
                        merchantListView.getApplicationStatusSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("查询状态", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 去认证
     */
    public void verifiedApply(Map<String, Object> objectMap) {
        mActivity.showLoading("正在加载");
        // The caller's map is sent as form fields exactly as given; no keys are added or checked
        // here.
        OkHttpRequestUtil.getInstance().formPostWithHead("认证", NetApi.VERIFIED_APPLY, objectMap, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... params) {
                // The lambda form behaves the same as the anonymous Runnable used in the other
                // methods.
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.verifiedApplySuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("认证", code, errorMsg);
                });
            }
        });
    }

    /**
     * 查询反馈类型
     */
    public void getFeedbackType() {
        mActivity.showLoading("正在加载");
        // An empty map is sent because the feedback-type query has no parameters.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("反馈类型", NetApi.QUERY_FEEDBACK_TYPE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... params) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getFeedbackTypeSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                // This error path posts through mActivity.mActivity, not mActivity itself, then
                // closes the dialog and reports the label "反馈类型".
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("反馈类型", code, errorMsg);
                });
            }
        });
    }

    /**
     * 获取阿里云
     */
    public void getOssAutograph() {
        // No loading dialog is shown for this request, and neither branch closes one, so it never
        // hides a dialog raised by another request.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("获取阿里云", NetApi.QUERY_OSS_AUTOGRAPH, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... params) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success only forwards the body to the view; there is no dialog to close.
                        merchantListView.getOssAutographSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On failure only mError is called, with the label "获取阿里云".
                mActivity.mActivity.runOnUiThread(() -> merchantListView.mError("获取阿里云", code, errorMsg));
            }
        });
    }

    /**
     * 保存反馈
     */
    public void saveFeedback(Map<String, Object> objectMap) {
        mActivity.showLoading("正在加载");
        OkHttpRequestUtil.getInstance().formPostWithHead("保存反馈", NetApi.ADD_FEEDBACK, objectMap, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... params) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // The view gets the server's reply to the saved feedback as a raw body
                        // string.
                        merchantListView.saveFeedbackSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("保存反馈", code, errorMsg);
                });
            }
        });
    }

    /**
     * 反馈列表
     */
    public void getFeedbackList(int pageNum) {
        mActivity.showLoading("正在加载");
        Map<String, Object> objectMap = new HashMap<>();
        // pageNum is passed through unchanged, with no check for zero or negative values.
        objectMap.put("pageNum", pageNum);
        // Page size is fixed at 15, so the caller controls only which page is fetched.
        objectMap.put("pageSize", 15);
        OkHttpRequestUtil.getInstance().getWhitHead("反馈列表", NetApi.FEEDBACK_LIST, objectMap, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... params) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getFeedbackListSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("反馈列表", code, errorMsg);
                });
            }
        });
    }

    /**
     * 帮助中心
     */
    public void getHelpCenter() {
        mActivity.showLoading("正在加载");
        Map<String, Object> objectMap = new HashMap<>();
        // The whole help list is fetched in one call: page 0 with up to 100 entries, and no later
        // page is ever requested.
        objectMap.put("pageNum", 0);
        objectMap.put("pageSize", 100);
        OkHttpRequestUtil.getInstance().getWhitHead("帮助列表", NetApi.HELP_LIST, objectMap, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... params) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // The body holds at most the 100 entries asked for above.
                        merchantListView.getHelpCenterSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("帮助列表", code, errorMsg);
                });
            }
        });
    }

    /**
     * 百度实名认证
     */
    public void verifiedCheck(String idCard, String name) {
        mActivity.showLoading("正在加载");
        Map<String, Object> objectMap = new HashMap<>();
        // The ID number and name are put into the form as given, with no validation here.
        objectMap.put("idCard", idCard);
        objectMap.put("name", name);
        OkHttpRequestUtil.getInstance().formPostWithHead("百度实名认证", NetApi.USER_VERIFIED_CHECK, objectMap, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... params) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.verifiedCheckSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // Errors carry the label "百度实名认证", the same string used as the request tag.
                    merchantListView.mError("百度实名认证", code, errorMsg);
                });
            }
        });
    }


    /**
     * Every callback is a no-op default method, so a view overrides only the ones for requests it
     * makes; a response to a method it does not override is dropped without notice.
     */
    public interface IMerchantListView {

        /**
         * 百度实名认证
         */
        default void verifiedCheckSuccess(String bodyStr) {
        }

        /**
         * 帮助列表
         */
        default void getHelpCenterSuccess(String bodyStr) {
        }

        /**
         * 反馈列表
         */
        default void getFeedbackListSuccess(String bodyStr) {

        }

        /**
         * 保存反馈
         */
        default void saveFeedbackSuccess(String bodyStr) {

        }

        /**
         * 获取阿里云
         */
        default void getOssAutographSuccess(String bodyStr) {

        }

        /**
         * 查询反馈类型
         */
        default void getFeedbackTypeSuccess(String bodyStr) {

        }

        /**
         * 去认证
         */
        default void verifiedApplySuccess(String bodyStr) {

        }

        /**
         * 查询状态
         */
        default void getApplicationStatusSuccess(String bodyStr) {

        }

        /**
         * error
         */
        default void mError(String methodName, int errCode, String errMessage) {

        }
    }
}
