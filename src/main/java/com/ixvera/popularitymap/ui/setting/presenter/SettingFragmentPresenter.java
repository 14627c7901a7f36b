/*
 * Loads and deletes blacklist entries for a settings fragment, using the same pattern as the other
 * presenter: show the fragment's loading dialog, send a GET or form POST through
 * OkHttpRequestUtil, then on the UI thread close the dialog and pass the raw body to a success
 * callback or to mError. Both requests report errors under the same label "黑名单".
 */
package com.ixvera.popularitymap.ui.setting.presenter;

import com.ixvera.popularitymap.beans.setting.BlackBookListBean;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class SettingFragmentPresenter {
    //实例化view对象
    private IMerchantListView merchantListView;
    /**
     * Holds a fragment, not an activity; all UI-thread posting goes through the fragment's
     * mActivity member.
     */
    private BaseThemeFragment mActivity;

    public SettingFragmentPresenter(BaseThemeFragment activity, IMerchantListView listView) {
        this.mActivity = activity;
        merchantListView = listView;
    }

    /**
     * 设置-黑名单
     */
    public void getQueryBlackList(int type, int pageNum, int pageSize) {
        mActivity.showLoading("正在加载");
        Map<String, Object> objectMap = new HashMap<>();
        // type, pageNum and pageSize all come from the caller and are sent unchanged, with no
        // range checks.
        objectMap.put("type", type);
        objectMap.put("pageNum", pageNum);
        objectMap.put("pageSize", pageSize);
        OkHttpRequestUtil.getInstance().getWhitHead("黑名单", NetApi.QUERY_BLACK_LIST, objectMap, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... params) {
                // Closing the dialog and calling the view are posted to the UI thread rather than
                // run in the network callback.
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getQueryBlackListSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("黑名单", code, errorMsg);
                });
            }
        });
    }

    /**
     * 黑名单删除
     */
    public void blackListDelete(BlackBookListBean bean, int position) {
        mActivity.showLoading("正在加载");
        Map<String, Object> objectMap = new HashMap<>();
        // The delete is keyed by the bean's type and id; a null bean throws here, after the
        // loading dialog is already showing and before any request is sent.
        objectMap.put("type", bean.getType());
        objectMap.put("blackId", bean.getId());
        OkHttpRequestUtil.getInstance().formPostWithHead("黑名单", NetApi.USE_BLACKLIST_DELETE, objectMap, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... params) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // position is never sent to the server; it is carried through the callback
                        // so the view can find the row it refers to, e.g. a delete started with
                        // position 3 reports back 3.
                        merchantListView.blackListDeleteSuccess(bodyStr,position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("黑名单", code, errorMsg);
                });
            }
        });
    }

    /**
     * All callbacks are no-op defaults, so a view overrides only what it needs.
     */
    public interface IMerchantListView {
        /**
         * 查询黑名单
         */
        default void getQueryBlackListSuccess(String bodyStr) {
        }

        /**
         * 删除黑名单
         */
        default void blackListDeleteSuccess(String bodyStr,int position) {
        }

        /**
         * error
         */
        default void mError(String methodName, int errCode, String errMessage) {

        }
    }
}
