/*
 * Sends the user fragment's message-read, follow-list, follow-back and unfollow requests and
 * returns the raw bodies to an IMerchantListView listener. Each method shows a loading dialog on
 * the fragment and sends one request through OkHttpRequestUtil's getWhitHead. In both callbacks it
 * closes the dialog and notifies the listener on the UI thread, which it reaches through the
 * fragment's mActivity field. The follow and unfollow calls take a list position that is never
 * sent to the server and is echoed back, and every failure goes to mError with a per-request name.
 */
package com.ixvera.popularitymap.ui.mine.presenter;

import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class UserFragmentPresenter {
    /**
     * Despite its name, this field holds a fragment. UI-thread posting goes through that
     * fragment's own mActivity field, which must be non-null when a response arrives or the
     * callback throws.
     */
    private BaseThemeFragment mActivity;
    private IMerchantListView merchantListView;

    public UserFragmentPresenter(BaseThemeFragment amContext, IMerchantListView merchantListView) {
        this.mActivity = amContext;
        this.merchantListView = merchantListView;
    }    /*消息已读*/

    /**
     * Marks messages of the given type as read, sending the type value unchanged as the type
     * parameter.
     */
    public void readMessage(int type) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        OkHttpRequestUtil.getInstance().getWhitHead("消息已读", NetApi.USER_MESSAGE_READMESSAGE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.readMessageSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("消息已读", code, errorMsg);
                });
            }
        });
    }    /*获取我的关注列表*/

    public void getUserFollowList(int followFlag, int userOrGroupFlag, int pageNum) {
        mActivity.showLoading("正在加载");
        // This is a raw Map, unlike the typed maps elsewhere in the class. The values put into it
        // are boxed ints either way.
        Map params = new HashMap<>();
        params.put("followFlag", followFlag);
        // userOrGroupFlag is sent only when followFlag is 2. For any other followFlag it is left
        // out of the request but still appears in the request name.
        if (followFlag == 2) {
            params.put("userOrGroupFlag", userOrGroupFlag);
        }
        params.put("pageNum", pageNum);
        // Page size is fixed at 10, so callers choose only the page number.
        params.put("pageSize", 10);
        // The name joins both flags to the prefix. For example, followFlag 2 with userOrGroupFlag
        // 1 gives 我的关注21, and followFlag 1 with 0 gives 我的关注10. The same string is reported to
        // mError, so a listener can tell which list request failed.
        OkHttpRequestUtil.getInstance().getWhitHead("我的关注" + followFlag + userOrGroupFlag, NetApi.USERFOLLOW_LIST, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getUserFollowListSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("我的关注" + followFlag + userOrGroupFlag, code, errorMsg);
                });
            }
        });
    }    /*回关*/

    /**
     * position is not sent to the server. The callback captures it and passes it back unchanged to
     * followTooSuccess, so the listener knows which entry the result belongs to.
     */
    public void followToo(String followUserId, int position) {
        mActivity.showLoading("正在保存");
        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", followUserId);
        OkHttpRequestUtil.getInstance().getWhitHead("回关", NetApi.USERFOLLOW_TOO, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.followTooSuccess(bodyStr, position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("回关", code, errorMsg);
                });
            }
        });
    }    /*取消关注*/

    public void cancelFollow(String followUserId, int position) {
        // Works like followToo but uses a different endpoint and callback. Only followUserId goes
        // to the server, and position is echoed back to cancelFollowSuccess.
        mActivity.showLoading("正在保存");
        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", followUserId);
        OkHttpRequestUtil.getInstance().getWhitHead("取消关注", NetApi.USERFOLLOW_CANCEL, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.cancelFollowSuccess(bodyStr, position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("取消关注", code, errorMsg);
                });
            }
        });
    }


    /**
     * A separate type from MinePresenter.IMerchantListView despite the shared name. Here too every
     * method defaults to a no-op, so any result the listener does not override is dropped.
     */
    public interface IMerchantListView {
        default void mError(String name, int errCode, String errMsg) {
        }

        default void readMessageSuccess(String bodyStr) {
        }

        default void followTooSuccess(String bodyStr, int position) {
        }

        default void getUserFollowListSuccess(String bodyStr) {
        }

        default void cancelFollowSuccess(String bodyStr,int position) {
        }
    }
}
