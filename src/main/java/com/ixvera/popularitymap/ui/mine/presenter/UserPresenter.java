/*
 * Wraps the user, profile and post (动态) HTTP calls for one screen and reports every outcome to an
 * IMerchantListView. Each public method fills or receives a parameter map and sends it through the
 * OkHttpRequestUtil singleton, using one of get, formPost, getWhitHead or formPostWithHead. Most
 * methods show the activity's loading indicator first. Every response callback switches to the UI
 * thread, closes that indicator where one was shown, and passes the raw body string, unparsed, to
 * the matching view callback, or passes a label, code and message to mError. Parsing and list
 * state stay in the view; arguments such as position, id and source are only carried through to
 * the callback.
 */
package com.ixvera.popularitymap.ui.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class UserPresenter  {
    /**
     * Host activity, set once in the constructor. It provides showLoading/closeLoading and
     * runOnUiThread, and every callback below captures it.
     */
    private BaseThemeActivity mActivity;
    /**
     * Receiver of every result and error. It is never null-checked, so constructing the presenter
     * with a null view makes the first callback throw a NullPointerException on the UI thread.
     */
    private IMerchantListView merchantListView;

    public UserPresenter(BaseThemeActivity activity,IMerchantListView merchantListView) {
        this.mActivity = activity;
        this.merchantListView = merchantListView;
    }
    /**
     * 获取协议
     */
    public void getAgreement(String configName) {
        // The indicator opened here is closed in both the success and the error callback. A new
        // path that skips closeLoading would leave it on screen.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("configName", configName);
        // configName serves as both the request label and the "configName" query value. It is
        // passed to AgreementSuccess and mError, so a view that loads several agreements can tell
        // which one returned or failed.
        OkHttpRequestUtil.getInstance().get(configName, NetApi.AGREEMENT,  map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                // The body is logged and delivered inside the runnable, so the log line,
                // closeLoading and the view callback all run on the UI thread in that order.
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
            public void onError(int code, String errorMsg) {
                // Unlike the success path, the error is logged before switching threads, on
                // whatever thread OkResponseCallback calls onError from.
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
     * 获取验证码
     */
    public void getCode(String phone, String type) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        // The phone goes out as "mobile", and the caller's type goes out unchanged as "event". No
        // format check is made here, so an empty or null phone is sent as given.
        map.put("mobile", phone);
        map.put("event", type);
        // Plain formPost, not the WithHead variant used by most calls below. The only other
        // non-head call in this class is the get in getAgreement.
        OkHttpRequestUtil.getInstance().formPost("验证码", NetApi.CODE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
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
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // The fixed label "验证码" is what mError receives as its tag. The view
                        // branches on these literal strings, so renaming a label changes which
                        // branch handles the error.
                        merchantListView.mError("验证码", code, errorMsg);
                    }
                });
            }
        });
    }
    /**
     * 用户分享
     */
    public void getUserShare() {
        mActivity.showLoading("正在加载");
        // The endpoint needs no parameters, so an empty map is sent.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("用户分享", NetApi.INVITE_USER_QRCODE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getUserShareSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("用户分享", code, errorMsg);
                    }
                });
            }
        });
    }
    /**
     * 用户状态标签
     */
    public void getStateTab() {
        mActivity.showLoading("正在加载");
        HashMap<String, Object> map = new HashMap<>();
        // Same flow as getUserShare; only the endpoint, label and success callback differ.
        OkHttpRequestUtil.getInstance().getWhitHead("用户状态标签", NetApi.USER_STATUS_TAG, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getStateTabSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Posts through the activity's mActivity field instead of mActivity directly. The
                // work inside the lambda is the same close-then-report pair as in the success
                // path.
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("用户状态标签", code, errorMsg);
                });
            }
        });
    }
    /**
     * 保存用户状态
     */
    public void saveTabs(String ids,String customIds) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either argument can be left out. For
        // example, ids "" with customIds "5" sends only customStatusTag. If both are empty, an
        // empty form is posted.
        if (!TextUtils.isEmpty(ids)) {
            map.put("tagIds", ids);
        }
        if (!TextUtils.isEmpty(customIds)) {
            map.put("customStatusTag", customIds);
        }
        OkHttpRequestUtil.getInstance().formPostWithHead("保存用户状态", NetApi.USER_SAVE_TAG, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.saveTabsSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("保存用户状态", code, errorMsg);
                });
            }
        });
    }

    /**
    *   获取阿里云OSS签名
     * */
    public void getOssAutograph() {
        // No showLoading here, so neither callback calls closeLoading. The signature fetch runs
        // without a visible indicator, and a failure only reaches mError.
        HashMap<String, Object> map = new HashMap<>();

        OkHttpRequestUtil.getInstance().getWhitHead("获取阿里云", NetApi.QUERY_OSS_AUTOGRAPH, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.getOssAutographSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    // Like the success path, this does not touch the loading indicator, because
                    // none was opened for this call.
                    merchantListView.mError("获取阿里云", code, errorMsg);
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
        // Same flow as getUserShare; the profile body is handed to getUserInfoSuccess as a raw
        // string for the view to parse.
        OkHttpRequestUtil.getInstance().getWhitHead("获取用户信息", NetApi.GET_USER_INFO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getUserInfoSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("获取用户信息", code, errorMsg);
                });
            }
        });
    }
    /**
     * 字典类型
     */
    public void getDictionaryList(int source) {
        // Shows the indicator with an empty message, as deleteDynamics and the like/comment/follow
        // calls also do.
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        // source is sent as "type" and also passed back to getDictionaryListSuccess. When several
        // dictionary types are requested at once, the view can match each body to its type, e.g.
        // source 3 yields getDictionaryListSuccess(body, 3).
        map.put("type", source);

        OkHttpRequestUtil.getInstance().getWhitHead("字典类型", NetApi.DICTIONARY_LIST_TYPE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getDictionaryListSuccess(bodyStr, source);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("字典类型", code, errorMsg);
                });
            }
        });
    }

    /**
     * 保存用户数据
     */
    public void saveUserData(Map<String, Object> map) {
        mActivity.showLoading("正在保存");
        // The caller's map is sent as is, with no keys added or checked here. The caller decides
        // which profile fields are submitted.
        OkHttpRequestUtil.getInstance().formPostWithHead("保存用户数据", NetApi.GET_USER_EDIT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.saveUserDataSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("保存用户数据", code, errorMsg);
                });
            }
        });
    }

    /**
     * 添加动态
     */
    public void saveDynamics(Map<String, Object> map) {
        mActivity.showLoading("正在保存");
        // Like saveUserData, the whole form content comes from the caller's map.
        OkHttpRequestUtil.getInstance().formPostWithHead("添加动态", NetApi.USER_DYNAMIC_ADD, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.saveDynamicsSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("添加动态", code, errorMsg);
                });
            }
        });
    }
    /**
     * 获取用户动态
     */
    public void getUserDynamics(int page, int type) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        // Page size is fixed at 15 rows; only pageNum varies between calls.
        map.put("pageSize", 15);
        // publicFlag is sent only for positive types. For example, type 0 or -1 sends just pageNum
        // and pageSize, while type 2 adds publicFlag=2.
        if (type > 0) {
            map.put("publicFlag", type);
        }

        OkHttpRequestUtil.getInstance().getWhitHead("获取用户动态", NetApi.USER_DYNAMIC_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getUserDynamicsSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("获取用户动态", code, errorMsg);
                });
            }
        });
    }

    /**
     * 地址使用数量
     */
    public void getAddressCount(String address) {
        mActivity.showLoading("正在保存");
        Map<String, Object> map = new HashMap<>();
        map.put("address", address);
        OkHttpRequestUtil.getInstance().formPostWithHead("地址使用数量", NetApi.DYNAMIC_ADDRESS_COUNT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getAddressCountSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("地址使用数量", code, errorMsg);
                });
            }
        });
    }
    /**
     * 动态详情
     */
    public void getDynamicsDetail(String id,int position) {
        // No loading indicator is shown for this call, so neither callback closes one. position is
        // echoed to getDynamicsDetailSuccess so the view knows which row the detail belongs to.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        OkHttpRequestUtil.getInstance().getWhitHead("动态详情", NetApi.DYNAMIC_QUERY_DETAIL, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.getDynamicsDetailSuccess(bodyStr,position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    merchantListView.mError("动态详情", code, errorMsg);
                });
            }
        });
    }
    /**
     * 动态评论
     */
    public void getDynamicsPing(String id, int page, int pageSize) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", id);
        map.put("pageNum", page);
        // Unlike the other list calls, pageSize comes from the caller instead of the fixed 15.
        map.put("pageSize", pageSize);
        OkHttpRequestUtil.getInstance().getWhitHead("动态评论", NetApi.DYNAMIC_COMMENT_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getDynamicsPingSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("动态评论", code, errorMsg);
                });
            }
        });
    }
    /**
     * 删除动态
     */
    public void deleteDynamics(String id) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        // Only the post id is sent. The success callback receives just the body, so the view must
        // remember which post it asked to delete.
        map.put("id", id);

        OkHttpRequestUtil.getInstance().formPostWithHead("动态删除", NetApi.DYNAMIC_COMMENT_DELETED, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.deleteDynamicsSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("动态删除", code, errorMsg);
                });
            }
        });
    }
    /**
     * 修改动态权限
     */
    public void userDynamicEdit(String id,int type,int position) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // type is sent as publicFlag, then passed back with position to userDynamicEditSuccess.
        // This lets the view apply the new flag to that row after success.
        map.put("publicFlag", type);

        OkHttpRequestUtil.getInstance().formPostWithHead("修改动态权限", NetApi.DYNAMIC_DYNAMIC_EDIT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.userDynamicEditSuccess(bodyStr,type,position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("修改动态权限", code, errorMsg);
                });
            }
        });
    }
    /**
     * 获取动态礼物列表
     */
    public void userDynamicGiftList(String id,int page) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", id);
        map.put("pageNum", page);
        // Gift list paging uses the same fixed page size of 15 as getUserDynamics.
        map.put("pageSize", 15);
        OkHttpRequestUtil.getInstance().getWhitHead("动态礼物列表", NetApi.DYNAMIC_DYNAMIC_GIFT_LIST, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.userDynamicGiftListSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("动态礼物列表", code, errorMsg);
                });
            }
        });
    }

    /**
     * 动态点赞
     */
    public void userDynamicLike(String id,int position) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Like and unlike both report to userDynamicLikeSuccess with the same arguments. The
        // callback alone cannot tell which action succeeded, so the view has to track the state it
        // requested.
        OkHttpRequestUtil.getInstance().formPostWithHead("动态点赞", NetApi.DYNAMIC_DYNAMIC_LIKE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.userDynamicLikeSuccess(bodyStr,position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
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
    public void userDynamicNoLike(String id,int position) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Counterpart of userDynamicLike: same id parameter and same success callback, with a
        // different endpoint and error label.
        OkHttpRequestUtil.getInstance().formPostWithHead("动态取消点赞", NetApi.DYNAMIC_DYNAMIC_NO_LIKE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.userDynamicLikeSuccess(bodyStr,position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("动态取消点赞", code, errorMsg);
                });
            }
        });
    }
    /**
     * 添加评论
     */
    public void userDynamicCommentAdd(String content,String dynamicId,String commentId,String atId,int position) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        // All four fields are put even when null or empty. For a top-level comment the caller may
        // pass null commentId and atId; how null values are encoded is left to OkHttpRequestUtil.
        map.put("content", content);
        map.put("dynamicId", dynamicId);
        map.put("replyCommentId", commentId);
        map.put("replyUserId", atId);
        // position is passed back to userDynamicCommentAddSuccess so the view can update the
        // commented item.
        OkHttpRequestUtil.getInstance().formPostWithHead("添加评论", NetApi.DYNAMIC_DYNAMICCOMMENT_ADD, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.userDynamicCommentAddSuccess(bodyStr,position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("添加评论", code, errorMsg);
                });
            }
        });
    }
    /**
     * 动态评论点赞
     */
    public void userDynamicCommentLike(String id,int position) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Comment like and unlike share userDynamicCommentLikeSuccess, just as post like and
        // unlike share their callback. Only the error labels "评论点赞" and "评论取消点赞" differ.
        OkHttpRequestUtil.getInstance().formPostWithHead("评论点赞", NetApi.DYNAMIC_PING_LIKE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.userDynamicCommentLikeSuccess(bodyStr,position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("评论点赞", code, errorMsg);
                });
            }
        });
    }
    /**
     * 动态评论取消点赞
     */
    public void userDynamicCommentNoLike(String id,int position) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Counterpart of userDynamicCommentLike with the same id and position handling.
        OkHttpRequestUtil.getInstance().formPostWithHead("评论取消点赞", NetApi.DYNAMIC_PING_LIKE_NO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.userDynamicCommentLikeSuccess(bodyStr,position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("评论取消点赞", code, errorMsg);
                });
            }
        });
    }
    /**
     * 关注用户
     */
    public void userFollowIsTooFollow(String id) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", id);
        // Follow is sent as a GET with head, not a form post. The target id is captured and passed
        // back to userFollowSuccess so the view knows which user's state changed.
        OkHttpRequestUtil.getInstance().getWhitHead("关注用户", NetApi.USER_FOLLOW, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
               // Lambda form of the same UI-thread handoff used elsewhere: close the indicator,
               // then report.
               mActivity.runOnUiThread(()->{
                   mActivity.closeLoading();
                   merchantListView.userFollowSuccess(bodyStr,id);
               });

            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("关注用户", code, errorMsg);
                });
            }
        });
    }
    /**
     * 取消关注用户
     */
    public void userFollowDeleteFollow(String id) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("followUserId", id);
        // Unfollow mirrors userFollowIsTooFollow, with its own endpoint, label and success
        // callback, and the same id echo.
        OkHttpRequestUtil.getInstance().getWhitHead("取消关注", NetApi.USER_FOLLOW_DELETE, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(()->{
                    mActivity.closeLoading();
                    merchantListView.userDeleteFollowSuccess(bodyStr,id);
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
     * 分享动态
     */
    public void shareDynamics(View view,int position,String id) {
        mActivity.showLoading("");
        Map<String, Object> map = new HashMap<>();
        // Only dynamicId goes to the server. The view and position are captured by the callback
        // and returned untouched to shareDynamicsSuccess, so the caller can anchor the share UI to
        // the tapped item.
        map.put("dynamicId", id);

        OkHttpRequestUtil.getInstance().getWhitHead("分享动态", NetApi.INVITE_DYNAMIC_URL, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... tag) {
                mActivity.runOnUiThread(()->{
                    mActivity.closeLoading();
                    merchantListView.shareDynamicsSuccess(bodyStr,view,position,id);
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
    //返回接口
    public interface IMerchantListView {
        /**
         * Every method has an empty default body, so a view overrides only the callbacks it needs.
         * A result whose callback is not overridden is silently dropped, including errors if
         * mError is not overridden.
         */
        default void AgreementSuccess(String agreementType, String result) {
        }
        /**
         * tag is the label given by the failing method, such as "验证码" or "分享动态". For getAgreement
         * it is the configName argument instead of a fixed label.
         */
        default void mError(String tag, int code, String msg) {
        }
        default void getCodeSuccess(String data) {
        }
        default void getUserShareSuccess(String data) {
        }
        default void getStateTabSuccess(String data) {
        }
        default void saveTabsSuccess(String data) {
        }
        default void getOssAutographSuccess(String data) {};//获取阿里云OSS签名成功
        default void ossUploadSuccess(String data,String str){};//阿里云上传
        default void getUserInfoSuccess(String data) {};//获取用户信息
        /**
         * source is the same value given to getDictionaryList, letting one implementation handle
         * several dictionary types.
         */
        default void getDictionaryListSuccess(String data,int source) {};
        default void saveUserDataSuccess(String data) {};
        default void saveDynamicsSuccess(String data) {};
        default void getUserDynamicsSuccess(String data) {};
        default void getAddressCountSuccess(String data) {};
        /**
         * position is the value given to getDynamicsDetail, returned untouched.
         */
        default void getDynamicsDetailSuccess(String data,int position) {};
        default void getDynamicsPingSuccess(String data) {};
        default void deleteDynamicsSuccess(String data) {};
        /**
         * type is the publicFlag just sent, and position is the caller's row, both returned from
         * userDynamicEdit.
         */
        default void userDynamicEditSuccess(String data,int type,int position) {};
        default void userDynamicGiftListSuccess(String data) {};
        /**
         * Called for both like and unlike of a post; the data body is the only thing that differs
         * between them.
         */
        default void userDynamicLikeSuccess(String data,int position) {};
        default void userDynamicCommentAddSuccess(String data,int position) {};
        /**
         * Shared by comment like and comment unlike, as with userDynamicLikeSuccess.
         */
        default void userDynamicCommentLikeSuccess(String data,int position) {};
        default void userFollowSuccess(String data,String id) {};
        default void userDeleteFollowSuccess(String data,String id) {};
        /**
         * view is the same object given to shareDynamics, held by the pending request until this
         * callback runs.
         */
        default void shareDynamicsSuccess(String data,View view,int position,String id) {};
    }

}
