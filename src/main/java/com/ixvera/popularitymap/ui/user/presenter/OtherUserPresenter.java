/*
 * Wraps each server call used by the other-user screen in a presenter method that builds a
 * parameter map, sends it through the OkHttpRequestUtil singleton, and hands the raw response body
 * to an IMerchantListView. Most methods show the activity's loading indicator first and close it
 * in both the success and error branches; getOssAutograph, userDynamicQueryById and
 * getAccountIndex run without it. Every response is posted through runOnUiThread before the view
 * is touched, so view callbacks run on the UI thread. Every failure goes to mError with a text
 * label naming the request. Arguments such as position, dynamicId or the clicked View are captured
 * by the callback and passed back unchanged.
 */
package com.ixvera.popularitymap.ui.user.presenter;

import android.view.View;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own beyond the two constructor arguments, so one instance can issue
 * several requests at once; each request's context lives only in its callback's captured
 * variables.
 */
public class OtherUserPresenter {
    /**
     * Used both to show and close the loading indicator and to post results to the UI thread. The
     * anonymous callbacks capture this presenter, so the activity stays reachable until each
     * pending request calls back.
     */
    private BaseThemeActivity mActivity;
    /**
     * Receives every result and error; it is never null-checked, so the constructor must be given
     * a non-null view.
     */
    private IMerchantListView merchantListView;

    public OtherUserPresenter(BaseThemeActivity activity, IMerchantListView merchantListView) {
        this.mActivity = activity;
        this.merchantListView = merchantListView;
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the callbacks for
     * requests it actually issues. A result whose callback is not overridden is silently dropped,
     * including errors if mError is left as the default.
     */
    public interface IMerchantListView {
        //其他
        default void getOssAutographSuccess(String bodyStr) {
        }

        /**
         * configName is passed back alongside the body because getAgreement can be called with
         * different names, and this lets one implementation tell the responses apart.
         */
        default void AgreementSuccess(String configName, String bodyStr) {
        }

        default void getUserInfoSuccess(String bodyStr) {
        }

        default void oneClickLoginSuccess(String bodyStr) {
        }

        default void queryReportReasonSuccess(String bodyStr) {
        }

        default void reportReportSuccess(String bodyStr) {
        }

        default void userDynamicListSuccess(String bodyStr) {
        }

        /**
         * Called for both like and unlike, so the implementer must read the body or its own row
         * state to know which action succeeded; position is the list index the caller passed in.
         */
        default void userDynamicLikeSuccess(String bodyStr, int position) {
        }

        default void userDynamicCommentLikeSuccess(String bodyStr, int position) {
        }

        default void getDynamicsPingSuccess(String bodyStr) {
        }

        default void userDynamicCommentAddSuccess(String bodyStr, int position) {
        }

        default void giftGasLegumesListSuccess(String bodyStr) {
        }

        default void getAccountIndexSuccess(String bodyStr) {
        }

        /**
         * dynamicId is the same value the caller sent to userDynamicGiftAdd, returned so the view
         * can find the item to update without parsing the body.
         */
        default void userDynamicGiftAddSuccess(String bodyStr, String dynamicId) {
        }

        default void userFollowSuccess(String bodyStr) {
        }

        default void blackListAddSuccess(String bodyStr) {
        }

        default void blackListDeleteSuccess(String bodyStr) {
        }

        default void getDynamicsDetailSuccess(String bodyStr, int position) {
        }

        default void deleteDynamicsSuccess(String bodyStr) {
        }

        /**
         * Receives the exact View and position given to shareDynamics, letting the view anchor a
         * share popup or update that row after the request returns.
         */
        default void shareDynamicsSuccess(String bodyStr, View v, int position, String dynamicId) {
        }

        /**
         * text is the label of the failed request, such as "举报保存" or the agreement's configName,
         * so one implementation can branch on which call failed; code and msg come straight from
         * the network callback.
         */
        default void mError(String text, int code, String msg) {
        }

    }

    /**
     * 获取阿里云签名
     */
    public void getOssAutograph() {
        // Sent empty: the request carries no query parameters, only what getWhitHead adds itself.
        HashMap<String, Object> map = new HashMap<>();
        // No loading indicator is shown here, so this request runs in the background without
        // blocking the screen.
        OkHttpRequestUtil.getInstance().getWhitHead("获取阿里云", NetApi.QUERY_OSS_AUTOGRAPH, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                // The network callback may arrive off the main thread, and the view updates
                // widgets, so the result is posted to the UI thread first.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.getOssAutographSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> merchantListView.mError("获取阿里云", code, errorMsg));

            }
        });
    }

    /**
     * 获取协议
     */
    public void getAgreement(final String configName) {
        // The indicator is shown before the request and closed in both onSuccess and onError, so a
        // failed request still dismisses it.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("configName", configName);
        // Uses get instead of getWhitHead, and configName serves as both the request label and the
        // mError label; an agreement named "X" fails with mError("X", code, msg).
        OkHttpRequestUtil.getInstance().get(configName, NetApi.AGREEMENT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // closeLoading runs before the view callback, so the indicator is already
                        // gone if the view opens a dialog or a new screen from AgreementSuccess.
                        merchantListView.AgreementSuccess(configName, bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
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
     * 获取其他用户信息
     */
    public void getOtherUserInfo(final String targetUserId) {
        // Paired with closeLoading in both branches below; a request that never calls back would
        // leave the indicator on screen.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("targetUserId", targetUserId);
        // targetUserId goes into the map as given; a null id is put into the HashMap without any
        // check here.
        OkHttpRequestUtil.getInstance().getWhitHead("获取用户信息", NetApi.GET_OTHER_USER_INFO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getUserInfoSuccess(bodyStr);

                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("获取用户信息", code, errorMsg);
                    }
                });
            }
        });
    }


    /**
     * ===========================================
     * ======================举报
     * ===========================================
     */

    /**
     * 查询举报理由
     */
    public void queryReportReason() {
        // Shows the loading indicator while the report reasons load, usually before a reason
        // picker is shown.
        mActivity.showLoading("正在加载");
        HashMap<String, Object> map = new HashMap<>();
        // The map is empty, so the endpoint returns the same reason list for every caller.
        OkHttpRequestUtil.getInstance().getWhitHead("举报类型", NetApi.QUERY_REPORT_REASO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.queryReportReasonSuccess(bodyStr);

                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("举报类型", code, errorMsg);
                });
            }
        });
    }

    /**
     * 保存举报
     */
    public void reportReport(Map<String, Object> map) {
        // The caller builds the whole form, so field names and values come entirely from outside
        // and are posted unchanged.
        mActivity.showLoading("正在加载");
        // Posted as a form rather than a query string; the same map object is handed to the
        // request utility and should not be changed by the caller afterwards.
        OkHttpRequestUtil.getInstance().formPostWithHead("举报保存", NetApi.QUERY_REPORT_REPORT, map, new OkResponseCallback() {

            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.reportReportSuccess(bodyStr);

                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("举报保存", code, errorMsg);
                });
            }
        });
    }


    /**
     * 获取用户动态
     */
    public void userDynamicList(int pageNum, int pageSize, String userId) {
        // Shown on every page load, including later pages, so paging also blocks the screen
        // briefly.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // pageNum is the caller's page index and is boxed into an Integer in the map; for example,
        // pageNum 2 is sent as pageNum=2.
        map.put("pageNum", pageNum);
        map.put("pageNo", 15);
        // The view gets only the body and no page number, so it must remember which page it
        // requested to decide between replacing and appending the list.
        OkHttpRequestUtil.getInstance().getWhitHead("获取用户动态", NetApi.DICTIONARY_DYNAMIC_USERLIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.userDynamicListSuccess(bodyStr);

                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("获取用户动态", code, errorMsg);

                });
            }
        });
    }


    /**
     * 动态点赞
     */
    public void userDynamicLike(String id, int position) {
        // An empty message is passed, so the indicator appears without text during the like
        // request.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpRequestUtil.getInstance().formPostWithHead("动态点赞", NetApi.DYNAMIC_DYNAMIC_LIKE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // position is captured from the method argument and only passed back,
                        // never used to index anything here.
                        merchantListView.userDynamicLikeSuccess(bodyStr, position);

                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("动态点赞", code, errorMsg);
                });
            }
        });
    }

    /**
     * 动态取消点赞
     */
    public void userDynamicNoLike(String id, int position) {
        // Same shape as userDynamicLike but a different endpoint; both report to the same success
        // callback.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpRequestUtil.getInstance().formPostWithHead("动态取消点赞", NetApi.DYNAMIC_DYNAMIC_NO_LIKE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // Reuses userDynamicLikeSuccess, so like and unlike are handled by one
                        // view method; only the mError label ("动态取消点赞" versus "动态点赞") differs
                        // between them.
                        merchantListView.userDynamicLikeSuccess(bodyStr, position);
                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("动态取消点赞", code, errorMsg);

                });
            }
        });
    }

    /**
     * 评论点赞
     */
    public void userDynamicCommentLike(String id, int position) {
        // id here is a comment's id, not a dynamic's, and position is the comment's index in the
        // view's list.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpRequestUtil.getInstance().formPostWithHead("评论点赞", NetApi.DYNAMIC_PING_LIKE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // Shared with userDynamicCommentNoLike, so the view must know which action
                        // it started.
                        merchantListView.userDynamicCommentLikeSuccess(bodyStr, position);
                    }
                });

            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("评论点赞", code, errorMsg);

                });
            }
        });
    }

    /**
     * 动态详情
     */
    public void userDynamicQueryById(String id, int position) {
        // Runs without a loading indicator, so the detail can be refreshed quietly, for example
        // after a like or comment on the row at position.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpRequestUtil.getInstance().getWhitHead("动态详情", NetApi.DYNAMIC_QUERY_DETAIL, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                // position travels with the body so the view can replace the item at that index
                // with the fresh detail.
                mActivity.runOnUiThread(() -> merchantListView.getDynamicsDetailSuccess(bodyStr, position));
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> merchantListView.mError("动态详情", code, errorMsg));
            }
        });
    }

    /**
     * 动态评论列表
     */
    public void getDynamicsPing(String dynamicId, int pageNum, int pageSize) {
        // Loading is shown for every comment page, including later pages.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        map.put("pageNum", pageNum);
        // Unlike userDynamicList, the caller's pageSize is sent, so a call with (id, 1, 20) asks
        // for the first 20 comments.
        map.put("pageSize", pageSize);
        OkHttpRequestUtil.getInstance().getWhitHead("动态评论", NetApi.DYNAMIC_COMMENT_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getDynamicsPingSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("动态评论", code, errorMsg);

                });
            }
        });
    }

    /**
     * 添加评论
     */
    public void userDynamicCommentAdd(String content, String dynamicId, String replyCommentId, String replyUserId, int position) {
        // Posts a new comment or a reply; the reply fields decide which, based on what the caller
        // supplies.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("dynamicId", dynamicId);
        // replyCommentId and replyUserId are always put into the map, even when null for a
        // top-level comment; how nulls are sent depends on the request utility.
        map.put("replyCommentId", replyCommentId);
        map.put("replyUserId", replyUserId);
        // position is held until the response arrives and then passed to
        // userDynamicCommentAddSuccess so the view can update the item that was commented on.
        OkHttpRequestUtil.getInstance().formPostWithHead("添加评论", NetApi.DYNAMIC_DYNAMICCOMMENT_ADD, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.userDynamicCommentAddSuccess(bodyStr, position);
                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("添加评论", code, errorMsg);

                });
            }
        });
    }

    /**
     * 动态评论取消点赞
     */
    public void userDynamicCommentNoLike(String id, int position) {
        // Counterpart of userDynamicCommentLike using the same id and position meaning but a
        // different endpoint.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpRequestUtil.getInstance().formPostWithHead("评论取消点赞", NetApi.DYNAMIC_PING_LIKE_NO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // Same success callback as the like request; the error label "评论取消点赞" is
                        // the only thing that tells the two apart on failure.
                        merchantListView.userDynamicCommentLikeSuccess(bodyStr, position);
                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("评论取消点赞", code, errorMsg);
                });
            }
        });
    }

    /**
     * 获取所有礼物
     */
    public void giftGasLegumesList() {
        // Shows the indicator while the gift list loads, usually before a gift picker opens.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        // Asks for page 1 with page size 100 in a single call, so only the first hundred gifts the
        // server returns are fetched; no later page is ever requested.
        map.put("pageNo", 1);
        map.put("pageSize", 100);
        OkHttpRequestUtil.getInstance().getWhitHead("礼物数据", NetApi.GIFT_GASLEGUMES_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... desc) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.giftGasLegumesListSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("礼物数据", code, errorMsg);

                });
            }
        });
    }

    /**
     * 气豆首页
     */
    public void getAccountIndex() {
        // Sent empty, with no loading indicator, so this runs in the background.
        HashMap<String, Object> model = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("气豆首页", NetApi.AIR_BEAN_ACCOUNT_INDEX, model, new OkResponseCallback() {

            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                // Both branches go straight to the view, with no closeLoading, because nothing was
                // shown.
                mActivity.runOnUiThread(() -> merchantListView.getAccountIndexSuccess(bodyStr));
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> merchantListView.mError("气豆首页", code, errorMsg));
            }
        });
    }

    /**
     * 赠送礼物
     */
    public void userDynamicGiftAdd(String dynamicId, String giftId, String targetUserId, int count) {
        // Four parameters identify the gift: dynamicId and targetUserId say where it goes, giftId
        // which gift, and count how many.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        map.put("giftId", giftId);
        map.put("targetUserId", targetUserId);
        // count is sent as an int without range checks here; zero or negative values reach the
        // server unchanged.
        map.put("count", count);
        OkHttpRequestUtil.getInstance().formPostWithHead("赠送礼物", NetApi.USER_DYNAMICGIFT_ADD, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // dynamicId comes from the method argument captured by the lambda, not from
                    // the response.
                    merchantListView.userDynamicGiftAddSuccess(bodyStr, dynamicId);
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("赠送礼物", code, errorMsg);
                });
            }
        });
    }

    /**
     * 关注或取消关注
     * -------------
     * 关注用户
     */
    public void userFollowIsTooFollow(String followUserId) {
        // Sent with getWhitHead as a query request, not a form post like the blacklist calls.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", followUserId);
        // Success and error use the label "关注用户", which userFollowDeleteFollow also uses.
        OkHttpRequestUtil.getInstance().getWhitHead("关注用户", NetApi.USER_FOLLOW, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.userFollowSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("关注用户", code, errorMsg);
                });
            }
        });
    }

    /**
     * 取消关注
     */
    public void userFollowDeleteFollow(String followUserId) {
        // Mirror of userFollowIsTooFollow against USER_FOLLOW_DELETE, with the same parameter
        // name.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", followUserId);
        OkHttpRequestUtil.getInstance().getWhitHead("关注用户", NetApi.USER_FOLLOW_DELETE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // Reuses userFollowSuccess, so one view method handles both follow and
                    // unfollow; it must read the body or its own state to know which happened.
                    merchantListView.userFollowSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("关注用户", code, errorMsg);
                });
            }
        });
    }

    /**
     * 黑名单设置
     * 根据用户ID设置黑名单
     */
    public void blackListAdd(String blackId, int type) {
        // The indicator is paired with closeLoading in both branches below.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("blackId", blackId);
        // type is sent as given; its meaning is defined by the server and the caller.
        map.put("type", type);
        OkHttpRequestUtil.getInstance().formPostWithHead("设置黑名单", NetApi.USE_BLACKLIST_ADD, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.blackListAddSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("设置黑名单", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 移除黑名单
     */
    public void blackListDelete(String blackId, int type) {
        // Takes the same blackId and type pair as blackListAdd and posts it to the delete
        // endpoint, so removing must use the type the entry was added with.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("blackId", blackId);
        map.put("type", type);
        OkHttpRequestUtil.getInstance().formPostWithHead("移除黑名单", NetApi.USE_BLACKLIST_DELETE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // Separate callback from blackListAddSuccess, so unlike follow and like,
                        // the view can tell add and remove apart without reading the body.
                        merchantListView.blackListDeleteSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("移除黑名单", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 发布、取消、删除
     * -----------
     * 删除动态
     */
    public void deleteDynamics(String id) {
        // Only the dynamic's id is sent, and the view gets no position back, so it must track
        // which item it asked to delete.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The error label "动态删除" matches the request label, so the view can tell this failure
        // apart from getDynamicsPing by text.
        OkHttpRequestUtil.getInstance().formPostWithHead("动态删除", NetApi.DYNAMIC_COMMENT_DELETED, map, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... desc) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.deleteDynamicsSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("动态删除", code, errorMsg);
                });
            }
        });
    }

    /**
     * 获取分享地址
     */
    public void shareDynamics(View v, int position, String dynamicId) {
        // Holds v, position and dynamicId in the callback closure until the response arrives; none
        // of them are sent except dynamicId.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        OkHttpRequestUtil.getInstance().getWhitHead("分享动态", NetApi.INVITE_DYNAMIC_URL, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... desc) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // The View passed in is handed back even after a delay, so the view should
                    // check that it is still attached before using it.
                    merchantListView.shareDynamicsSuccess(bodyStr, v, position, dynamicId);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("分享动态", code, errorMsg);
                });
            }
        });
    }
}
