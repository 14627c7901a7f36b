/*
 * Shows one post in detail: its author, text, media, counters and a paged comment list, plus
 * actions to like, gift, follow, chat, share, report, play the video and open the tagged place.
 * initData builds an OtherUserPresenter whose callback renders each server reply, then asks for
 * the author info (when the intent names one), the post and the first page of 15 comments. The
 * post and author callbacks post EventBus events that this activity also receives in onEvent,
 * which refreshes the counters and follow state. Most actions end by asking for the post again, so
 * counters are redrawn through that same event path.
 */
package com.ixvera.popularitymap.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.mine.ShareMsgBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsPingItemBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsPingResultBean;
import com.ixvera.popularitymap.beans.user.AirBeanIndexBean;
import com.ixvera.popularitymap.beans.user.GiftItemBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityUserDynamicaDetailBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.manager.baiduMap.MapUtil;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.ixvera.popularitymap.ui.dialog.ChoiceGiftBottomDialog;
import com.ixvera.popularitymap.ui.dialog.GiftGiveBalloonDialog;
import com.ixvera.popularitymap.ui.dialog.InputTextMsgDialog;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;
import com.ixvera.popularitymap.ui.map.MapLocationActivity;
import com.ixvera.popularitymap.ui.user.adapter.DynamicsPingOneRLAdapter;
import com.ixvera.popularitymap.ui.user.adapter.UserDynamicsPhotoRLAdapter;
import com.ixvera.popularitymap.ui.user.presenter.OtherUserPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.TimeUtil;
import com.wx.goodview.GoodView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDynamicsDetailActivity extends BaseThemeActivity<ActivityUserDynamicaDetailBinding> implements View.OnClickListener {

    private Intent intent;
    private OtherUserPresenter presenter;
    private String id, userId;
    /**
     * currentPage is the 1-based comment page last asked for. totalSize is the server's total
     * comment count from the latest comment reply, and load-more compares the loaded row count
     * against it.
     */
    private int currentPage = 1, totalSize = 0;
    private GoodView goodView;
    /**
     * Set by the post-detail callback and replaced by each DYNAMICS_CHANGE event. Most actions
     * return early while it is null.
     */
    private UserDynamicsDetailBean userDynamicsDetailBean;
    /**
     * Author of the post, set when the user-info call returns. Actions that must compare against
     * the logged-in user wait for it.
     */
    private UserInfoBean userInfo;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Latest parsed comment page. showUI reads its rows.
     */
    private UserDynamicsPingResultBean resultBean;
    /**
     * Image URL used for the share card. It is chosen when the post is first rendered: the video
     * cover, the first photo, or the logged-in user's avatar.
     */
    private String shareBitmapUrl;
    /**
     * Comment list adapter, created lazily by the first comment reply. It stays null until then,
     * which is what onLoadMore checks.
     */
    private DynamicsPingOneRLAdapter rlAdapter;
    private ChoiceGiftBottomDialog bottomDialog;
    private GiftGiveBalloonDialog balloonDialog;
    private Bundle bundle;

    @Override
    protected ActivityUserDynamicaDetailBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUserDynamicaDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Ties EventBus registration to this activity's lifecycle so onEvent receives the events
        // this screen posts itself.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        ViewGroup.LayoutParams headLayoutParams = binding.head.ivStatus.getLayoutParams();
        // Sizes the header's spacer view to the real status bar height, so the title row sits just
        // below the transparent bar.
        headLayoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(headLayoutParams);
        binding.head.getRoot().setBackgroundResource(UIUtils.getColor(R.color.transparent));
        binding.head.ivStatus.setBackgroundResource(UIUtils.getColor(R.color.transparent));
        binding.head.ivBarRight.setVisibility(View.VISIBLE);
        binding.head.ivBarRight.setImageResource(R.drawable.more_black);
        binding.head.ivBarRight.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12));
        binding.head.tvPageName.setText("详情");
        binding.recyclerViewPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerViewPing.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.recyclerViewPhoto.setVisibility(View.VISIBLE);
        binding.rlVideo.setVisibility(View.GONE);
        // id is the post id used by every post and comment request. userId may be absent, in which
        // case it is filled in from the post detail.
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");

        binding.stateView.showContent();
        presenter = new OtherUserPresenter(mActivity, new OtherUserPresenter.IMerchantListView() {
            @Override
            public void mError(String methodName, int code, String msg) {
                LogUtil.e(methodName + "  " + code + "   " + msg);
                toast(msg);
                // A failed load-more rolls the page back so the next swipe asks for the same page
                // again. For example, if page 3 fails, currentPage drops to 2 and the next
                // load-more asks for 3 again. Page 1 is never decremented.
                if (binding.refreshLayout.isLoading() && currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
            }

            @Override
            public void getDynamicsDetailSuccess(String data, int totalHits) {
                LogUtil.i("动态详情:" + data);
                userDynamicsDetailBean = JSONObject.parseObject(data, UserDynamicsDetailBean.class);
                // When the intent gave no author id, the author is only known now, so the
                // user-info request is started from here.
                if (TextUtils.isEmpty(userId)) {
                    if (userDynamicsDetailBean != null && !TextUtils.isEmpty(userDynamicsDetailBean.getUserId())) {
                        userId = userDynamicsDetailBean.getUserId();
                        presenter.getOtherUserInfo(userDynamicsDetailBean.getUserId());
                    }
                }
                // The text and media block is filled only while the content view is still empty.
                // Later reloads after a like, gift or comment then only refresh counters through
                // the event. If the post has no text, the block runs again on every reload.
                if (TextUtils.isEmpty(binding.tvPublishContent.getText().toString())) {
                    binding.tvPublishTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(userDynamicsDetailBean.getCreateTime(), TimeUtil.Format_yMd_Hms)));
                    binding.tvPublishContent.setText(null == userDynamicsDetailBean.getContent() ? "" : userDynamicsDetailBean.getContent());
                    if (TextUtils.isEmpty(userDynamicsDetailBean.getArea())) {
                        binding.tvUserLocationAddress.setVisibility(View.GONE);
                        binding.ivLocation.setVisibility(View.GONE);
                    } else {
                        binding.ivLocation.setVisibility(View.VISIBLE);
                        binding.tvUserLocationAddress.setVisibility(View.VISIBLE);
                        binding.tvUserLocationAddress.setText(userDynamicsDetailBean.getArea());
                    }

                    // A video takes precedence over photos. The cover comes from the post's image
                    // field when present, otherwise from the video cover URL pattern formatted
                    // with the video path.
                    if (!TextUtils.isEmpty(userDynamicsDetailBean.getVideo())) {
                        binding.recyclerViewPhoto.setVisibility(View.GONE);
                        binding.rlVideo.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(userDynamicsDetailBean.getImgs())) {
                            shareBitmapUrl = NetApi.OSS_BASE + userDynamicsDetailBean.getImgs();
                            GlideRequestOptionHelp.load(mActivity, userDynamicsDetailBean.getImgs(), binding.ivVideoCover);
                        } else {
                            shareBitmapUrl = String.format(NetApi.OSS_VIDEO_COVER, userDynamicsDetailBean.getVideo());
                            GlideRequestOptionHelp.load(mActivity, String.format(NetApi.OSS_VIDEO_COVER, userDynamicsDetailBean.getVideo()), binding.ivVideoCover);
                        }
                    } else if (!TextUtils.isEmpty(userDynamicsDetailBean.getImgs())) {
                        binding.recyclerViewPhoto.setVisibility(View.VISIBLE);
                        binding.rlVideo.setVisibility(View.GONE);
                        // Images arrive as one comma-separated string. For example, "a.jpg,b.jpg"
                        // becomes two grid cells, and a.jpg becomes the share image. This adapter
                        // is a local photo adapter, separate from the comment adapter field.
                        String[] split = userDynamicsDetailBean.getImgs().split(",");
                        if (split.length > 0) {
                            shareBitmapUrl = NetApi.OSS_BASE + split[0];
                        }
                        ArrayList<String> ls = new ArrayList<>(Arrays.asList(split));
                        UserDynamicsPhotoRLAdapter rlAdapter = new UserDynamicsPhotoRLAdapter(ls);
                        binding.recyclerViewPhoto.setAdapter(rlAdapter);
                    } else {
                        // A post with neither video nor photos hides both media views and shares
                        // the logged-in user's avatar.
                        shareBitmapUrl = NetApi.OSS_BASE + SPLoginMsg.getInstance().getUserInfo().getAvatar();
                        binding.recyclerViewPhoto.setVisibility(View.GONE);
                        binding.rlVideo.setVisibility(View.GONE);
                    }
                }
                // The activity receives this event itself; the DYNAMICS_CHANGE case redraws the
                // share, like, gift and comment counts from this bean.
                EventBus.getDefault().post(new EventBusBean("动态详情", EventTypes.DYNAMICS_CHANGE, userDynamicsDetailBean));
            }

            @Override
            public void getDynamicsPingSuccess(String data) {
                LogUtil.i("评价数据：" + data);
                resultBean = JSONObject.parseObject(data, UserDynamicsPingResultBean.class);
                if (null != resultBean) {
                    // A null parse skips showUI, so the refresh indicator is stopped here and the
                    // list stays as it was.
                    totalSize = resultBean.getTotal();
                    showUI();
                } else {
                    stopRefresh();
                }
            }

            @Override
            public void userDynamicCommentAddSuccess(String data, int totalHits) {
                LogUtil.i("添加评论：" + data);
                // Reloads the post so its comment count updates, and restarts the list at page 1
                // so the new comment appears. Any later pages already loaded are dropped by
                // showUI.
                presenter.userDynamicQueryById(id, 0);
                currentPage = 1;
                presenter.getDynamicsPing(id, currentPage, 15);
            }

            @Override
            public void userDynamicLikeSuccess(String data, int totalHits) {
                LogUtil.i("动态点赞：" + data);
                // The bean still holds the state from before the tap. So isLike equal to 1 means
                // this reply confirms an unlike and shows a -1 float, and any other value shows
                // +1. The reload after the animation brings the new state and count.
                if (userDynamicsDetailBean.getIsLike() == 1) {
                    if (goodView == null) {
                        goodView = new GoodView(mContext);
                    }
                    goodView.setTextInfo("-1", UIUtils.getColor(R.color.color_FF4631), 14);
                    goodView.setDistance(UIUtils.dip2Px(100));
                    goodView.setTranslateY(0, 20);
                    goodView.setAlpha(0.5f, 1);
                    goodView.setDuration(1000);
                    goodView.show(binding.tvZanNum);
                } else {
                    if (goodView == null) {
                        goodView = new GoodView(mContext);
                    }
                    goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 14);
                    goodView.setDistance(UIUtils.dip2Px(100));
                    goodView.setTranslateY(0, 20);
                    goodView.setAlpha(0.5f, 1);
                    goodView.setDuration(1000);
                    goodView.show(binding.tvZanNum);
                }
                presenter.userDynamicQueryById(id, 0);
            }

            @Override
            public void userDynamicCommentLikeSuccess(String data, int totalHits) {
                LogUtil.i("评论点赞：" + data);
                // After liking or unliking a comment, the list goes back to its first page, so the
                // new like state is fetched from the server rather than patched locally.
                currentPage = 1;
                presenter.getDynamicsPing(id, currentPage, 15);
            }

            @Override
            public void userDynamicGiftAddSuccess(String data, String extra) {
                LogUtil.i("赠送礼物");
                // Reloads the post for the new gift count and floats a +1 over the gift icon on
                // the video cover.
                presenter.userDynamicQueryById(id, 0);
                if (goodView == null) {
                    goodView = new GoodView(mContext);
                }
                goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 10);
                goodView.setDistance(UIUtils.dip2Px(100));
                goodView.setTranslateY(0, 20);
                goodView.setAlpha(0.5f, 1);
                goodView.setDuration(1000);
                goodView.show(binding.ivVideoGift);
            }

            @Override
            public void userFollowSuccess(String data) {
                LogUtil.i("关注用户：" + data);
                // Asks for the author again so the follow button shows the new follow state.
                presenter.getOtherUserInfo(userInfo.getId());
            }

            @Override
            public void getUserInfoSuccess(String data) {
                LogUtil.i("用户数据：" + data);
                userInfo = JSONObject.parseObject(data, UserInfoBean.class);
                binding.tvUserName.setText(null == userInfo.getNickname() ? "" : userInfo.getNickname());
                GlideRequestOptionHelp.loadHead(mActivity, userInfo.getAvatar(), binding.ivUserHeader);
                // Follow status 3 and 1 show two followed labels and hide the follow icon. Any
                // other value shows the follow prompt.
                if (userInfo.getFollowStatus() == 3) {
                    binding.ivFollowState.setVisibility(View.GONE);
                    binding.tvFollow.setText("已互关");
                } else if (userInfo.getFollowStatus() == 1) {
                    binding.ivFollowState.setVisibility(View.GONE);
                    binding.tvFollow.setText("已关注");
                } else {
                    binding.ivFollowState.setVisibility(View.VISIBLE);
                    binding.tvFollow.setText("关注");
                }
                // Also received by this activity, in the OTHER_USER_INFO_CHANGE case of onEvent.
                EventBus.getDefault().post(new EventBusBean("他人用户详情", EventTypes.OTHER_USER_INFO_CHANGE, userInfo));
            }

            @Override
            public void shareDynamicsSuccess(String bodyStr, View view, int code, String msg) {
                LogUtil.i("分享动态：" + bodyStr);
                // The share dialog opens whether or not the image loads. On failure the app logo
                // is used instead. The image is requested at 300 px and center-cropped to keep the
                // shared bitmap small. A loaded resource that is not a BitmapDrawable also falls
                // back to the app logo.
                Glide.with(mActivity).load(shareBitmapUrl).override(300).centerCrop().into(new CustomTarget<Drawable>() {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        LogUtil.e("加载失败：");
                        ShareMsgBean shareMsgBean = new ShareMsgBean();
                        shareMsgBean.setTitle("通过微信，推荐新用户下载人气地图app并注册成功，老用户将获得会员权益");
                        shareMsgBean.setContent(userDynamicsDetailBean.getContent());
                        shareMsgBean.setShareUrl(bodyStr);
                        shareMsgBean.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo));
                        ShareAppToOtherDialog shareDialog = new ShareAppToOtherDialog(mContext, shareMsgBean);
                        // Closing the share dialog reloads the post to pick up the share count and
                        // floats a +1 over the share counter. It does this whether or not a share
                        // actually happened.
                        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                presenter.userDynamicQueryById(id, 0);
                                if (goodView == null) {
                                    goodView = new GoodView(mContext);
                                }
                                goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 14);
                                goodView.setDistance(UIUtils.dip2Px(100));
                                goodView.setTranslateY(0, 20);
                                goodView.setAlpha(0.5f, 1);
                                goodView.setDuration(1000);
                                goodView.show(binding.tvShareNum);
                            }
                        });
                        shareDialog.show();
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        LogUtil.i("加载成功");
                        ShareMsgBean shareMsgBean = new ShareMsgBean();
                        shareMsgBean.setTitle("通过微信，推荐新用户下载人气地图app并注册成功，老用户将获得会员权益");
                        shareMsgBean.setContent(userDynamicsDetailBean.getContent());
                        shareMsgBean.setShareUrl(bodyStr);
                        shareMsgBean.setBitmap(resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo));
                        ShareAppToOtherDialog shareDialog = new ShareAppToOtherDialog(mContext, shareMsgBean);
                        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                presenter.userDynamicQueryById(id, 0);
                                if (goodView == null) {
                                    goodView = new GoodView(mContext);
                                }
                                goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 14);
                                goodView.setDistance(UIUtils.dip2Px(100));
                                goodView.setTranslateY(0, 20);
                                goodView.setAlpha(0.5f, 1);
                                goodView.setDuration(1000);
                                goodView.show(binding.tvShareNum);
                            }
                        });
                        shareDialog.show();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Only logs; no dialog is shown on this path.
                        LogUtil.e("加载失败：");
                    }
                });
            }
        });
        if (!TextUtils.isEmpty(userId)) {
            // Without an author id here, user info is requested later from the post-detail
            // callback.
            presenter.getOtherUserInfo(userId);
        }
        // The post and its first comment page are requested together. The two replies can arrive
        // in either order, since each renders separate views.
        presenter.userDynamicQueryById(id, 0);
        presenter.getDynamicsPing(id, currentPage, 15);
    }

    @Override
    protected void initListener() {
        // Every tap target goes through onClick, which dispatches on the view id.
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.ivBarRight.setOnClickListener(this);

        binding.ivUserHeader.setOnClickListener(this);
        binding.rlVideo.setOnClickListener(this);
        binding.llFollow.setOnClickListener(this);
        binding.llChat.setOnClickListener(this);
        binding.llUserLocationAddress.setOnClickListener(this);
        binding.llGift.setOnClickListener(this);
        binding.llZan.setOnClickListener(this);
        binding.llPing.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.tvEditPing.setOnClickListener(this);
        binding.ivVideoGift.setOnClickListener(this);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (rlAdapter == null) {
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量" + rlAdapter.getData().size() + "   总数：" + totalSize);
                // More pages are requested only while fewer rows are loaded than the server total.
                // The stop check uses the row count, not the page number, so a short page still
                // counts toward the total. rlAdapter is created by the first comment response; until
                // then the gesture is simply stopped.
                if (rlAdapter.getData().size() < totalSize) {
                    currentPage++;
                    presenter.getDynamicsPing(id, currentPage, 15);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1. showUI then clears the list before
                // appending, so rows are replaced rather than duplicated.
                currentPage = 1;
                presenter.getDynamicsPing(id, currentPage, 15);
            }
        });
    }

    /**
     * Merges one comment page into the list. The first reply creates the adapter and adds its
     * rows. Later page-1 replies empty the list first. Higher pages are appended. For example,
     * after pages 1 and 2 (30 rows), a refresh clears them and leaves the 15 new rows.
     */
    private void showUI() {
        if (rlAdapter == null) {
            rlAdapter = new DynamicsPingOneRLAdapter();
            binding.recyclerViewPing.setAdapter(rlAdapter);
            rlAdapter.setOnAdapterStateListener(new DynamicsPingOneRLAdapter.OnItemClickListener() {
                @Override
                public void OnItemReplyClick(int position) {
                    // A reply targets the tapped comment's id and its author's user id. The row
                    // position is passed through to the presenter with the text.
                    initInputTextMsgDialog("", rlAdapter.getData().get(position).getId(), rlAdapter.getData().get(position).getUserId(), position);
                }

                @Override
                public void OnItemZanClick(int position, String replyCommentId, boolean isCanZan) {
                    // isCanZan comes from the adapter and chooses between a like and an unlike
                    // request for that comment.
                    if (isCanZan) {
                        presenter.userDynamicCommentLike(replyCommentId, position);
                    } else {
                        presenter.userDynamicCommentNoLike(replyCommentId, position);
                    }
                }
            });
        } else {
            if (currentPage == 1) {
                rlAdapter.updateData(new ArrayList<UserDynamicsPingItemBean>());
            }
        }
        // resultBean comes from the latest comment response. showUI runs only when it parsed to a
        // non-null bean.
        rlAdapter.addData(resultBean.getRows());
        stopRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean msg) {
        // Events posted by this screen, and by other screens that post to the default bus, arrive
        // here on the main thread.
        switch (msg.getId()) {
            // close the gift dialogs
            case EventTypes.AIR_BEAN_UPDATE:
                // Either gift dialog may never have been created, hence the null checks.
                if (null != bottomDialog) {
                    bottomDialog.dismiss();
                }
                if (null != balloonDialog) {
                    balloonDialog.dismiss();
                }
                break;
            // dynamic detail loaded
            case EventTypes.DYNAMICS_CHANGE:
                userDynamicsDetailBean = (UserDynamicsDetailBean) msg.getObject();
                // Counters are drawn here rather than in the detail callback, so every post reload
                // updates them through one path.
                binding.tvShareNum.setText("" + userDynamicsDetailBean.getShareCount());
                binding.tvZanNum.setText("" + userDynamicsDetailBean.getLikeCount());
                binding.tvGiftNum.setText("" + userDynamicsDetailBean.getGiftCount());
                binding.tvPingNum.setText("" + userDynamicsDetailBean.getCommentCount());
                binding.tvPingListNumber.setText(String.format("评论列表(%s)", userDynamicsDetailBean.getCommentCount()));
                binding.ivZan.setBackgroundResource(userDynamicsDetailBean.getIsLike() == 1 ? R.drawable.dynamica_ping_had_zan : R.drawable.dynamica_ping_no_zan);
                break;
            // user info loaded
            case EventTypes.OTHER_USER_INFO_CHANGE:
                UserInfoBean object = (UserInfoBean) msg.getObject();
                // Applies only when the event's user id matches the logged-in user's id; the
                // follow label here follows the isLike flag.
                if (object != null && SPLoginMsg.getInstance().getUserInfo().getId().equals(object.getId())) {
                    userInfo = object;
                    if (userInfo.getIsLike() == 1) {
                        binding.ivFollowState.setVisibility(View.GONE);
                        binding.tvFollow.setText("已关注");
                    } else {
                        binding.ivFollowState.setVisibility(View.VISIBLE);
                        binding.tvFollow.setText("关注");
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_bar_right:
                // This and the following self checks compare the logged-in id with the loaded
                // author info. Until userInfo is loaded, the tap is ignored.
                if (userInfo == null) {
                    return;
                }
                if (SPLoginMsg.getInstance().getUserInfo().getId().equals(userInfo.getId())) {
                    toast("自己不能投诉自己 ");
                    return;
                }
                if (userDynamicsDetailBean == null) {
                    return;
                }
                intent = new Intent(mContext, UserMoreActivity.class);
                intent.putExtra("userId", userDynamicsDetailBean.getUserId());
                intent.putExtra("avatar", userDynamicsDetailBean.getAvatar());
                intent.putExtra("type", 1);
                intent.putExtra("nickName", userDynamicsDetailBean.getUserName());
                startActivity(intent);
                break;
            case R.id.iv_video_gift:
            case R.id.ll_gift:
                if (userInfo == null) {
                    return;
                }
                if (SPLoginMsg.getInstance().getUserInfo().getId().equals(userInfo.getId())) {
                    toast("自己不能送自己礼物 ");
                    return;
                }
                // A new bottom dialog is built on each tap. The field keeps the latest one so the
                // AIR_BEAN_UPDATE event can dismiss it.
                bottomDialog = new ChoiceGiftBottomDialog(mActivity);
                bottomDialog.setListener(new ChoiceGiftBottomDialog.OnSelectValueListener() {
                    @Override
                    public void onSelect(GiftItemBean selectBean, AirBeanIndexBean integralBean) {
                        // Unless the neverGiveGiftTip preference is set, a confirmation balloon is
                        // shown first. Otherwise the gift is sent at once. In both paths one gift
                        // of the selected kind goes to the post's author.
                        if (!SPCacheUtil.getInstance().getBoolean("neverGiveGiftTip")) {
                            balloonDialog = new GiftGiveBalloonDialog(mActivity, selectBean, integralBean);
                            balloonDialog.setOnClickListener(new GiftGiveBalloonDialog.OnViewsListener() {
                                @Override
                                public void onAgree() {
                                    balloonDialog.dismiss();
                                    bottomDialog.dismiss();
                                    presenter.userDynamicGiftAdd(id, selectBean.getId(), userDynamicsDetailBean.getUserId(), 1);
                                }
                            });
                            balloonDialog.show();
                        } else {
                            bottomDialog.dismiss();
                            presenter.userDynamicGiftAdd(id, selectBean.getId(), userDynamicsDetailBean.getUserId(), 1);
                        }
                    }
                });
                bottomDialog.show();
                break;
            case R.id.ll_follow:
                if (userInfo == null) {
                    return;
                }
                if (SPLoginMsg.getInstance().getUserInfo().getId().equals(userInfo.getId())) {
                    toast("自己不能关注自己 ");
                    return;
                }
                // isLike equal to 1 sends an unfollow request; any other value sends a follow
                // request. The follow callback then reloads the author.
                if (userInfo.getIsLike() == 1) {
                    presenter.userFollowDeleteFollow(userInfo.getId());
                } else {
                    presenter.userFollowIsTooFollow(userInfo.getId());
                }
                break;
            case R.id.ll_chat:
                if (userInfo == null) {
                    return;
                }
                if (SPLoginMsg.getInstance().getUserInfo().getId().equals(userInfo.getId())) {
                    toast("自己不能与自己聊天 ");
                    return;
                }
                // Chat type 1 is passed with the author's id and name. The avatar path is turned
                // into a full URL by prefixing the storage base.
                bundle = new Bundle();
                bundle.putInt("chatType", 1);
                bundle.putString("chatId", userInfo.getId());
                bundle.putString("chatName", userInfo.getNickname());
                bundle.putString("faceUrl", NetApi.OSS_BASE + userInfo.getAvatar());
                MyApp.openActivity(mActivity, ChatC2CActivity.class, bundle);
                break;
            case R.id.ll_share:
                if (userDynamicsDetailBean == null) {
                    return;
                }
                // The share request returns a URL that shareDynamicsSuccess uses to build the
                // share card with shareBitmapUrl.
                presenter.shareDynamics(v, 0, id);
                break;
            case R.id.ll_zan:
                if (userDynamicsDetailBean == null) {
                    return;
                }
                // The current like flag picks between a like and an unlike request. Both are
                // followed by a post reload.
                if (userDynamicsDetailBean.getIsLike() == 1) {
                    presenter.userDynamicNoLike(id, 0);
                } else {
                    presenter.userDynamicLike(id, 0);
                }
                break;
            case R.id.tv_edit_ping:
                if (userInfo == null) {
                    return;
                }
                // A top-level comment has no parent comment id and a position of -1. The post's
                // author is passed as the reply target.
                initInputTextMsgDialog("", "", userInfo.getId(), -1);
                break;
            // rlVideo is only made visible by the post-detail callback, so userDynamicsDetailBean
            // is set whenever this can be tapped. The author fields are copied onto it because the
            // video screen reads them from the bean.
            case R.id.rl_video: {
                if (userInfo == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, UserVideoActivity.class);
                List<UserDynamicsDetailBean> userDynamicsInfos = new ArrayList<>();
                userDynamicsDetailBean.setUserName(userInfo.getNickname());
                userDynamicsDetailBean.setAvatar(userInfo.getAvatar());
                userDynamicsDetailBean.setIsCertification(userInfo.getIsCertification());
                userDynamicsDetailBean.setSex(userInfo.getSex());
                userDynamicsInfos.add(userDynamicsDetailBean);
                // The video screen gets a one-item list, its size as the page count, and position
                // 0.
                intent.putExtra("allDataContent", (Serializable) userDynamicsInfos);
                intent.putExtra("totalPages", userDynamicsInfos.size());
                intent.putExtra("position", 0);
                intent.putExtra("userId", userDynamicsDetailBean.getUserId());
                startActivity(intent);
                break;
            }
            case R.id.ll_user_location_address:
                if (userDynamicsDetailBean == null) {
                    return;
                }
                showLoading("正在解析");
                // Looks up the place by the post's area uid. The loading indicator stays up until
                // the lookup calls back.
                MapUtil.getInstance().searchPOIDetailByUID(userDynamicsDetailBean.getAreaUid(), new MapUtil.OnResultBackListener() {
                    @Override
                    public void onPOIDetailBack(PoiDetailSearchResult result) {
                        closeLoading();
                        List<PoiDetailInfo> poiDetailInfoList = result.getPoiDetailInfoList();
                        // Only the first match is used. An empty or null result shows a toast
                        // instead of opening the map.
                        if (null != poiDetailInfoList && poiDetailInfoList.size() > 0) {
                            PoiDetailInfo poiDetailInfo = poiDetailInfoList.get(0);
                            intent = new Intent(mActivity, MapLocationActivity.class);
                            intent.putExtra("latlng", poiDetailInfo.getLocation());
                            intent.putExtra("uid", poiDetailInfo.getUid());
                            startActivity(intent);
                        } else {
                            toast("位置信息有误");
                        }
                    }
                });
                break;
        }
    }

    private void initInputTextMsgDialog(String hint, String replyCommentId, String replyUserId, int position) {
        // Any earlier input dialog is closed and dropped so its listener, bound to an older reply
        // target, cannot send again.
        if (null != inputTextMsgDialog) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
        inputTextMsgDialog = new InputTextMsgDialog(mActivity, R.style.dialog);
        inputTextMsgDialog.setHint(hint);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Each send captures this call's reply ids and position. On success the callback
                // reloads the post and comment page 1.
                presenter.userDynamicCommentAdd(msg, id, replyCommentId, replyUserId, position);
            }

            @Override
            public void dismiss() {

            }
        });
        inputTextMsgDialog.show();
    }


    private void stopRefresh() {
        // Ends both load-more and refresh after 300 ms. It can be called whichever gesture is
        // active, including when neither is.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }

    @Override
    protected void onDestroy() {
        // The input dialog is dismissed before the activity is torn down, so its window is not
        // left attached to a finished activity.
        if (null != inputTextMsgDialog) {
            inputTextMsgDialog.dismiss();
        }
        super.onDestroy();
    }
}
