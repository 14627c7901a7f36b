/*
 * Wraps the message screen's backend calls in one presenter. Each public method builds a parameter
 * map and sends it through the OkHttpRequestUtil singleton. Most calls use getWhitHead, while
 * getFusionAuthToken and notifyConfigSwitch use formPostWithHead. Both callbacks are posted to the
 * activity's UI thread with runOnUiThread before the matching IMerchantListView method receives
 * the raw response body, unparsed. Most methods pair showLoading before the request with
 * closeLoading in both callbacks. getOssAutograph, getUnreadCount and groupRecommendUnreadCount
 * show no indicator. groupRecommendReadCount only writes to the log and never reaches the view.
 */
package com.ixvera.popularitymap.ui.message.presenter;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no per-request state, so each method is independent and can be called in any order; the
 * only shared objects are the activity and the view passed to the constructor.
 */
public class MessagePresenter {
    /**
     * Serves three roles for every request: it shows and closes the loading indicator, it supplies
     * runOnUiThread for delivering results, and it is the screen those results belong to.
     */
    private BaseThemeActivity mActivity;
    /**
     * Receives every result and every failure; with groupRecommendReadCount as the one exception,
     * each callback reaches it only through runOnUiThread.
     */
    private IMerchantListView merchantListView;

    /**
     * Both references are stored as given with no null check, so a null activity or view fails
     * only when a request starts or a response arrives, not here.
     */
    public MessagePresenter(BaseThemeActivity mActivity, IMerchantListView merchantListView) {
        this.mActivity = mActivity;
        this.merchantListView = merchantListView;
    }

    /**
     * 获取阿里云签名
     */

    public void getOssAutograph(){
        // The map stays empty, so this request carries no query parameters.
        HashMap<String, Object> map = new HashMap<>();

        // The first argument is a label that is also passed to mError on failure. No loading
        // indicator is shown here, so neither callback has one to close.
        OkHttpRequestUtil.getInstance().getWhitHead("获取阿里云", NetApi.QUERY_OSS_AUTOGRAPH, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {
                // Results are posted through runOnUiThread so the view is only touched on the main
                // thread, whatever thread the network callback arrives on.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.getOssAutographSuccess(bodyStr);

                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.mError("获取阿里云", code, errorMsg);

                    }
                });
            }

        });




    }

    /**
     * 消息已读
     * */
    public void readMessage(int type){
        // Shown before the request starts. Both onSuccess and onError call closeLoading, so each
        // completed request hides the indicator exactly once.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        // The int is boxed into the map under the key "type" and sent without any range check.
        map.put("type",type);

        OkHttpRequestUtil.getInstance().getWhitHead("消息已读", NetApi.USER_MESSAGE_READMESSAGE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The indicator is closed before the view is notified, so the view's
                        // handler runs with the loading state already cleared.
                        mActivity.closeLoading();
                        merchantListView.readMessageSuccess(bodyStr);

                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("消息已读",code,errorMsg);

                    }
                });
            }
        });

    }

    /**
     * 群聊推荐
     * */
    public void groupRecommendList(int pageNo,int pageSize){
        // This list pages with the keys pageNo and pageSize, unlike the pageNum key the message
        // lists below use. For example, groupRecommendList(1, 20) sends pageNo=1 and pageSize=20.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);

        OkHttpRequestUtil.getInstance().getWhitHead("群聊推荐", NetApi.GROUP_RECOMMEND_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // The whole response body is handed over as a string, and parsing it is
                        // left to the view.
                        merchantListView.groupRecommendListSuccess(bodyStr);

                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("群聊推荐",code,errorMsg);

                    }
                });
            }
        });


    }



    /**
     * 点赞评论列表
     * */
    public void queryPageLikeList(int pageNum,int pageSize){
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        // The paging values are sent as the caller gives them. For example, queryPageLikeList(2,
        // 10) sends pageNum=2 and pageSize=10, so the page number's base is whatever the caller
        // and server agree on.
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);

        // The same label is used for the request and for the mError call below, so a failure can
        // be matched to this list by that string.
        OkHttpRequestUtil.getInstance().getWhitHead("赞评论列表", NetApi.MESSAGE_LIKE_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {


               mActivity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       mActivity.closeLoading();
                       merchantListView.queryPageLikeListSuccess(bodyStr);
                   }
               });
            }

            @Override
            public void onError(final int code, final String errorMsg) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("赞评论列表",code,errorMsg);
                    }
                });
            }
        });

    }


    /**
     * 礼物消息
     * */
    public void queryPageGiftList(int pageNum,int pageSize){
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);

        // Same flow as the like list, with only the endpoint, label and success callback changed.
        OkHttpRequestUtil.getInstance().getWhitHead("礼物消息", NetApi.MESSAGE_GIFT_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {


                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.queryPageGiftListSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("礼物消息",code,errorMsg);
                    }
                });
            }
        });


    }


    /**
     * 朋友动态
     * */
    public void queryPageFriendDynaList(int pageNum,int pageSize){
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);

        // Same paging keys and loading pairing as the other message lists; only the endpoint and
        // callback differ.
        OkHttpRequestUtil.getInstance().getWhitHead("朋友动态", NetApi.MESSAGE_FRIENDDYNA_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {


                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.queryPageFriendDynaListSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("朋友动态",code,errorMsg);
                    }
                });
            }
        });


    }

    /**
     * 系统消息
     * */
    public void querySysMessageList(int pageNum,int pageSize){
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);

        // Same flow again; the system list reports to querySysMessageListSuccess or to mError
        // under its own label.
        OkHttpRequestUtil.getInstance().getWhitHead("系统消息", NetApi.MESSAGE_QUERYSYS_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {


                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.querySysMessageListSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("系统消息",code,errorMsg);
                    }
                });
            }
        });


    }


    /**
     * 关注
     * */
    public void userFollowIsTooFollow(String followUserId){
        // Passes an empty message, so the indicator appears without text, unlike the "正在加载" text
        // used elsewhere.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId",followUserId);

        // followUserId is captured by the callback lambdas below, which is why it has to stay
        // effectively final.
        OkHttpRequestUtil.getInstance().getWhitHead("关注用户", NetApi.USER_FOLLOW, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {


                mActivity.runOnUiThread(() -> {
                        mActivity.closeLoading();
                        // The followed user's id is returned alongside the body, so a view with
                        // several follow buttons can tell which one the response belongs to.
                        merchantListView.userFollowSuccess(bodyStr, followUserId);
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {

                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("关注用户",code,errorMsg);
                });
            }
        });


    }

    /**
     * 取消关注
     * */
    public void userFollowDeleteFollow(String followUserId){
        // Mirrors userFollowIsTooFollow with a different endpoint and label; the user id again
        // travels into the callback.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId",followUserId);

        OkHttpRequestUtil.getInstance().getWhitHead("取消关注", NetApi.USER_FOLLOW_DELETE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {


                mActivity.runOnUiThread(() -> {
                        mActivity.closeLoading();
                        // Passing followUserId back lets the view update the matching row without
                        // parsing it out of the body.
                        merchantListView.userDeleteFollowSuccess(bodyStr, followUserId);
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {

                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("取消关注",code,errorMsg);
                });
            }
        });


    }

    /**
     * 获取融合认证信息
     */
    public void getFusionAuthToken(){
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        // clientType is always 1 for this request, and callers have no parameter to change it.
        map.put("clientType",1);


        // Sent as a form POST rather than the GET-style getWhitHead, so the map becomes the form
        // body.
        OkHttpRequestUtil.getInstance().formPostWithHead("获取融合认证", NetApi.FUSION_AUTH_TOKEN, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getFusionAuthTokenSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("获取融合认证",code,errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 查询通知配置
     */
    public void notifyConfig() {
        mActivity.showLoading("正在加载");
        // No parameters are needed; the server decides which configuration to return.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("查询通知配置", NetApi.NOTIFY_CONFIG, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {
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
    public void notifyConfigSwitch(String switchCode) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        // The caller's switchCode goes out under the key "code", and a null value is placed in the
        // map as it is.
        map.put("code",switchCode);
        // Also a form POST, like getFusionAuthToken, while the read-only notifyConfig above uses
        // getWhitHead.
        OkHttpRequestUtil.getInstance().formPostWithHead("消息设置", NetApi.NOTIFY_CONFIG_SWITCH, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.notifyConfigSwitchSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("消息设置", code, errorMsg);
                    }
                });
            }
        });
    }



    /**
     * Fire-and-forget: there is no loading indicator, no runOnUiThread and no view callback.
     * Success and failure are visible only in the log, and the caller gets no signal either way.
     */
    public void groupRecommendReadCount(){
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("群聊推荐消息", NetApi.GROUP_RECOMMEND_READCOUNT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {
                // Logging happens directly on the callback thread because nothing here touches the
                // UI.
                LogUtil.i("群聊推荐消息：" + bodyStr);
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                LogUtil.e("消息设置" + code + "    " +
                        errorMsg);
            }
        });
    }

    /**
     * 获得未读消息 (the message tab's badges). No loading indicator: the counts load whenever the
     * tab shows.
     */
    public void getUnreadCount() {
        // A fresh empty map is passed inline, so no parameters are sent.
        OkHttpRequestUtil.getInstance().getWhitHead("未读消息", NetApi.USER_MESSAGE_UNREADCOUNT, new HashMap<>(), new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {
                // With no indicator to close, each callback reduces to a single view call posted
                // to the UI thread.
                mActivity.runOnUiThread(() -> merchantListView.getUnreadCountSuccess(bodyStr));
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> merchantListView.mError("未读消息", code, errorMsg));
            }
        });
    }

    /**
     * 群聊推荐未读数量
     */
    public void groupRecommendUnreadCount() {
        // Same shape as getUnreadCount, with no loading indicator and no parameters.
        OkHttpRequestUtil.getInstance().getWhitHead("群聊推荐未读", NetApi.GROUP_RECOMMEND_UNREADCOUNT, new HashMap<>(), new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {
                mActivity.runOnUiThread(() -> merchantListView.groupRecommendUnreadCountSuccess(bodyStr));
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                // Failures still go through mError under their own label, even though no indicator
                // was shown.
                mActivity.runOnUiThread(() -> merchantListView.mError("群聊推荐未读", code, errorMsg));
            }
        });
    }

    /**
     * 扫描二维码获取分享内容
     */
    public void scanInviteCode(String inviteCode) {
        // Loading is shown while the scanned code is looked up, and both callbacks close it.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        // The scanned string is sent unchanged under the key "inviteCode", with no empty or format
        // check here.
        map.put("inviteCode", inviteCode);
        OkHttpRequestUtil.getInstance().getWhitHead("扫码", NetApi.MESSAGE_SCAN_INVITECODE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... response) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.scanInviteCodeSuccess(bodyStr);
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("扫码", code, errorMsg);
                });
            }
        });
    }

/**
 * Every member has an empty default body, so a screen overrides only the callbacks for the
 * requests it actually makes. A result whose callback is not overridden is dropped silently,
 * errors included, unless mError is overridden too.
 */
public interface IMerchantListView {






    /**
     * Receives the raw body from getOssAutograph, and it is the only callback whose request shows
     * no indicator but still goes through the view.
     */
    default void getOssAutographSuccess(String bodyStr){}
    default void readMessageSuccess(String bodyStr){}
    default void groupRecommendListSuccess(String bodyStr){}
    default void queryPageLikeListSuccess(String bodyStr){}
    default void queryPageGiftListSuccess(String bodyStr){}
    default void queryPageFriendDynaListSuccess(String bodyStr){}
    default void querySysMessageListSuccess(String bodyStr){}

    /**
     * The second argument is the followUserId that was given to userFollowIsTooFollow, echoed back
     * unchanged.
     */
    default void userFollowSuccess(String bodyStr,String followUserId){}

    /**
     * Like userFollowSuccess, it receives the followUserId that was passed to
     * userFollowDeleteFollow.
     */
    default void userDeleteFollowSuccess(String bodyStr,String followUserId){}
    /**
     * 获取融合认证信息成功
     */
    default void getFusionAuthTokenSuccess(String bodyStr){}

    /**
     * 查询通知配置
     */
    default void notifyConfigSuccess(String bodyStr){}

    /**
     * 消息设置
     */
    default void notifyConfigSwitchSuccess(String bodyStr){}

    /**
     * 未读消息: the counts of MessageIndexBean
     */
    default void getUnreadCountSuccess(String bodyStr){}

    /**
     * 群聊推荐未读: the number of unread recommendations
     */
    default void groupRecommendUnreadCountSuccess(String bodyStr){}

    /**
     * 扫码: the user whose invite code was scanned (id, nickname, avatar, inviteCode)
     */
    default void scanInviteCodeSuccess(String bodyStr){}

    /**
     * The shared error sink for every request except groupRecommendReadCount. requestName is the
     * label fixed at the call site, so querySysMessageList reports as "系统消息". The loading
     * indicator has already been closed before this runs.
     */
    default void mError(String requestName, int code, String message){}

}

}
