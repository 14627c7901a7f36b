/*
 * Presenter for chat screens that wraps backend HTTP calls made through OkHttpRequestUtil. Each
 * method builds a parameter map and sends the request with a tag string. On success it forwards
 * the raw response body to a matching IMerchantListView callback, and on error it calls mError
 * with the same tag; both paths go through the activity's runOnUiThread. Most methods show a
 * loading indicator first and close it in both callbacks, but ctosSendMsgCallBack and
 * judgeCityCharge run without one. Several methods also hand caller arguments (cancelFollow,
 * remark, the message bean, the gift) back to the view, so it can act on them without parsing the
 * body.
 */
package com.ixvera.popularitymap.ui.chat.presenter;

import com.ixvera.popularitymap.beans.user.GiftItemBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class AppChatPresenter {
    /**
     * Used both to show and close the loading indicator and to move callbacks onto the main
     * thread.
     */
    private BaseThemeActivity mActivity;
    /**
     * Receives every result; because all its methods are defaults, a view overrides only the
     * callbacks it needs.
     */
    private IMerchantListView merchantListView;

    public AppChatPresenter(BaseThemeActivity activity, IMerchantListView iMerchantListView) {
        this.mActivity = activity;
        this.merchantListView = iMerchantListView;
    }


    //设置黑名单
    public void blackListAdd(String blackId, int type) {
        // Every method that shows loading closes it in both onSuccess and onError, so a request
        // leaves the indicator open only until its callback runs.
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("blackId", blackId);
        params.put("type", type);
        // The same tag string is passed to mError on failure, which lets one mError implementation
        // tell the calls apart.
        OkHttpRequestUtil.getInstance().formPostWithHead("设置黑名单", NetApi.USE_BLACKLIST_ADD, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                // runOnUiThread runs the view update on the main thread whichever thread delivers
                // the network callback.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.blackListAddSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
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

    //移除黑名单
    public void blackListDelete(String blackId, int type) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("blackId", blackId);
        params.put("type", type);
        // Same parameters and flow as blackListAdd; only the endpoint and the success callback
        // differ.
        OkHttpRequestUtil.getInstance().formPostWithHead("移除黑名单", NetApi.USE_BLACKLIST_DELETE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.blackListDeleteSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("移除黑名单", code, errorMsg);

                });
            }
        });
    }


    //群聊详情
    public void getGroupDetail(String groupId) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // A GET variant of the helper; the result is passed on as the raw body, and parsing is
        // left to the view.
        OkHttpRequestUtil.getInstance().getWhitHead("群聊详情", NetApi.GROUP_CHAT_GROUP_DETAIL, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getGroupDetailSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("群聊详情", code, errorMsg);
                });
            }
        });
    }

    //切换关注
    public void groupUserLike(String groupId, boolean cancelFollow) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // cancelFollow is not put in params; it is only echoed back to groupUserLikeSuccess so the
        // view knows which way the toggle went.
        OkHttpRequestUtil.getInstance().formPostWithHead("切换关注", NetApi.GROUP_CHAT_USER_LIKE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.groupUserLikeSuccess(bodyStr, cancelFollow);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("切换关注", code, errorMsg);
                });
            }
        });
    }

    //////群聊用户列表
    public void groupUserList(String groupId) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // The tag here is shorter than the method's comment but is still what mError receives for
        // this call.
        OkHttpRequestUtil.getInstance().getWhitHead("用户列表", NetApi.GROUP_CHAT_USER_LIST, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.groupUserListSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("用户列表", code, errorMsg);
                });
            }
        });
    }

    //群聊备注
    public void groupRemark(String groupId, String remark) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("remark", remark);
        // remark is both sent and echoed back to groupRemarkSuccess, so the view can show the new
        // remark without reading it from the body.
        OkHttpRequestUtil.getInstance().formPostWithHead("设置群聊备注", NetApi.GROUP_SET_REMARK, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.groupRemarkSuccess(bodyStr, remark);
                    }
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("设置群聊备注", code, errorMsg);
                });
            }
        });
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(String targetUserId) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("targetUserId", targetUserId);
        // The target user's id is the only parameter; the whole profile comes back as the raw
        // body.
        OkHttpRequestUtil.getInstance().getWhitHead("获取用户信息", NetApi.GET_OTHER_USER_INFO, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.getUserInfoSuccess(bodyStr);
                });

            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("获取用户信息", code, errorMsg);
                });

            }
        });
    }

    /**
     * 关注用户
     */
    public void userFollowIsTooFollow(String uid) {
        // The loading text is blank here, unlike the earlier methods.
        mActivity.showLoading("");
        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", uid);
        // Follow goes through the GET helper with a followUserId parameter.
        OkHttpRequestUtil.getInstance().getWhitHead("关注用户", NetApi.USER_FOLLOW, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.userFollowSuccess(bodyStr);
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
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
    public void userFollowDeleteFollow(String uid) {
        mActivity.showLoading("");
        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", uid);
        // Uses the same tag and the same userFollowSuccess callback as userFollowIsTooFollow, so
        // the view cannot tell follow from unfollow by the callback alone.
        OkHttpRequestUtil.getInstance().getWhitHead("关注用户", NetApi.USER_FOLLOW_DELETE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.userFollowSuccess(bodyStr);
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("关注用户", code, errorMsg);
                });
            }
        });
    }

    /**
     * 发送消息后回调
     */
    public void ctosSendMsgCallBack() {
        // No loading indicator is shown, so this request does not block the chat screen; it sends
        // a single data entry holding an empty string.
        Map<String, Object> params = new HashMap<>();
        params.put("data", "");
        // The only method here that uses the JSON POST helper rather than form POST or GET.
        OkHttpRequestUtil.getInstance().JsonPostWhitHead("发送消息后回调", NetApi.IM_CTOSSENDMSG_CALLBACK, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... extra) {
                mActivity.runOnUiThread(() -> {
                    merchantListView.ctosSendMsgCallBackSuccess(bodyStr);
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    merchantListView.mError("发送消息后回调", code, errorMsg);
                });
            }
        });
    }


    /**
     * 判断是否同城收费
     */
    public void judgeCityCharge(String fromUserId, String toUserId, TUIMessageBean v2TIMMessage) {
        // This check also runs without a loading indicator; the message bean is passed through
        // untouched so the view can continue with that message once the answer arrives.
        Map<String, Object> params = new HashMap<>();
        params.put("fromUserId", fromUserId);
        params.put("toUserId", toUserId);
        OkHttpRequestUtil.getInstance().formPostWithHead("判断是否同城收费", NetApi.IM_JUDGECITY_CHARGE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, String... extra) {
                mActivity.runOnUiThread(() -> {
                    // The bean is captured from the call, so each response is paired with the
                    // message it was checked for, even if several checks are running at once.
                    merchantListView.judgeCityChargeSuccess(bodyStr, v2TIMMessage);
                });

            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    merchantListView.mError("判断是否同城收费", code, errorMsg);
                });
            }
        });
    }

    /**
     * 动态送礼物
     */
    public void userDynamicGiftSend(GiftItemBean gift, String targetUserId, int giftTotalNumber) {
        mActivity.showLoading("");
        Map<String, Object> params = new HashMap<>();
        params.put("targetUserId", targetUserId);
        // gift must be non-null because its id is read here; count carries giftTotalNumber as
        // given.
        params.put("giftId", gift.getId());
        params.put("count", giftTotalNumber);
        OkHttpRequestUtil.getInstance().formPostWithHead("直接送礼物", NetApi.USER_GIFT_SEND, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // The gift object is returned with the body so the view can show which gift
                    // was sent.
                    merchantListView.userDynamicGiftSendSuccess(bodyStr, gift);
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("直接送礼物", code, errorMsg);
                });
            }
        });
    }

    /**
     * 单聊设置备注接口
     */
    public void userFollowSetRemark(String uid, String reMarkName) {
        mActivity.showLoading("");
        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", uid);
        // The remark is sent as given; unlike groupRemark, it is not echoed back to the success
        // callback.
        params.put("remark", reMarkName);
        OkHttpRequestUtil.getInstance().formPostWithHead("单聊设置备注接口", NetApi.IM_USERFOLLOW_SETREMARK, params, new OkResponseCallback() {
            @Override
            public void onSuccess(final String bodyStr, final String... extra) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.userFollowSetRemarkSuccess(bodyStr);
                });
            }

            @Override
            public void onError(final int code, final String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("单聊设置备注接口", code, errorMsg);
                });
            }
        });
    }

    /**
     * Callback contract for this presenter; AgreementSuccess is not called by any method shown
     * here.
     */
    public interface IMerchantListView {
        default void AgreementSuccess(String bodyStr, String msg) {
        }

        default void blackListAddSuccess(String bodyStr) {
        }

        default void blackListDeleteSuccess(String bodyStr) {
        }

        default void getGroupDetailSuccess(String bodyStr) {
        }

        default void groupUserLikeSuccess(String bodyStr, boolean cancelFollow) {
        }

        default void groupUserListSuccess(String bodyStr) {
        }

        default void groupRemarkSuccess(String bodyStr, String remark) {
        }

        default void getUserInfoSuccess(String bodyStr) {
        }

        default void userFollowSuccess(String bodyStr) {
        }

        default void ctosSendMsgCallBackSuccess(String bodyStr) {
        }

        default void judgeCityChargeSuccess(String bodyStr, TUIMessageBean v2TIMMessage) {
        }

        /**
         * tag matches the string the failing method passed to the request helper; code and error
         * come straight from onError.
         */
        default void mError(String tag, int code, String error) {
        }

        default void userDynamicGiftSendSuccess(String bodyStr, GiftItemBean gift) {
        }

        default void userFollowSetRemarkSuccess(String bodyStr) {
        }
    }
}
