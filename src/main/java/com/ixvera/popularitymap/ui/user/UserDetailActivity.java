/*
 * Shows one user's profile: the header, a stacked photo carousel, an "about" panel, and a paged
 * list of that user's posts with like, gift, share, video and location actions. If the target id
 * equals the logged-in user's id, the profile comes from the login cache; otherwise it is fetched
 * through OtherUserPresenter. Presenter callbacks write results back into the shared fields, and
 * most post actions end by re-querying one post by id and position so that only its row is
 * redrawn. EventBus events keep the profile and post counts in step with other screens. The
 * carousel runs as a loop of mainHandler messages and ValueAnimator runs, which onDestroy cancels.
 */
package com.ixvera.popularitymap.ui.user;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ixvera.popularitymap.beans.mine.UserDynamicsResultBean;
import com.ixvera.popularitymap.beans.user.AirBeanIndexBean;
import com.ixvera.popularitymap.beans.user.GiftItemBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityUserDetailBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.manager.baiduMap.MapUtil;
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.ixvera.popularitymap.ui.dialog.ChoiceGiftBottomDialog;
import com.ixvera.popularitymap.ui.dialog.GiftGiveBalloonDialog;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.map.MapLocationActivity;
import com.ixvera.popularitymap.ui.user.adapter.UserDynamicsRLAdapter;
import com.ixvera.popularitymap.ui.user.presenter.OtherUserPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;
import com.wd.libcommon.utils.ToastLongUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 用户资料详情界面
 */
public class UserDetailActivity extends BaseThemeActivity<ActivityUserDetailBinding> implements View.OnClickListener {

    /**
     * Message "what" used on mainHandler for one carousel step. handleMessage handles it, and
     * removing messages with this value stops the loop.
     */
    private final int COUNT_DOWN = 610;

    private OtherUserPresenter presenter;
    private UserInfoBean userInfoBean;
    private Bundle bundle;
    /**
     * Comes from the "targetUserId" intent extra. It is compared with the logged-in user's id to
     * block self-follow, self-chat, self-gift and self-complaint.
     */
    private String targetUserId;
    /**
     * Last post-list page received. While it is null, changeTab(1) treats the list as never loaded
     * and starts the first fetch.
     */
    private UserDynamicsResultBean userDynamicsResultBean;
    /**
     * Total post count reported by the server. onLoadMore compares it with the adapter's row count
     * to decide whether another page exists.
     */
    private int totalSize = 0;
    /**
     * One-based page number. It goes up on load-more, back down when a load-more fails, and back
     * to 1 on pull-to-refresh.
     */
    private int currentPage = 1;
    //轮播用户的照片
    private ValueAnimator animator;
    /**
     * Photo views currently inside rlUserPhoto, in the order they were added. The last one is
     * drawn on top and is the one the carousel slides.
     */
    private final List<View> photos = new ArrayList<>();
    /**
     * Image URLs from userInfoBean.getImgs(), split on commas. It is only reassigned when that
     * string is non-empty, and both the carousel and the photo viewer index into it.
     */
    private String[] split;
    private Intent intent;
    private int type = 0; //0基本资料 1 发布的动态
    /**
     * allCount is the number of photo views shown (at most 5). startPosition is the index in split
     * of the top photo, and it is also the page the photo viewer opens on.
     */
    private int allCount, startPosition = 0;
    /**
     * Created on the first showDynamic call. A null value means no list has been built yet, which
     * onLoadMore checks.
     */
    private UserDynamicsRLAdapter rlAdapter;
    //点赞高亮动画
    private GoodView goodView;
    /**
     * 礼物选择弹窗
     */
    private ChoiceGiftBottomDialog bottomGiftDialog;

    /**
     * Confirmation shown before a gift is sent, unless the "neverGiveGiftTip" cache flag is true.
     */
    private GiftGiveBalloonDialog balloonDialog;

    @Override
    protected ActivityUserDetailBinding getViewBinding() {
        // The status bar is made transparent before inflation, so the layout draws under it;
        // initData sizes a spacer to compensate.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, false);
        return ActivityUserDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // onEvent below only receives posts once this activity is registered on the default bus;
        // this lifecycle observer is given both.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        // The spacer takes exactly the status-bar height, so content under the transparent bar
        // starts below it.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        targetUserId = getIntent().getStringExtra("targetUserId");

        binding.head.ivBarRight.setVisibility(View.VISIBLE);
        binding.head.ivBarRight.setImageResource(R.drawable.more_white);
        binding.head.ivBarRight.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12));
        binding.includeUserDetailDynamics.stateView.showContent();
        presenter = new OtherUserPresenter(mActivity, new OtherUserPresenter.IMerchantListView() {
            @Override
            public void mError(String interfaceName, int code, String errorMsg) {
                LogUtil.e(interfaceName + "  " + code + "   " + errorMsg);
                toast(errorMsg);
                if (binding.refreshLayout.isLoading() && currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
            }

            @Override
            public void getUserInfoSuccess(String data) {
                LogUtil.i("用户数据：" + data);
                UserInfoBean bean = JSONObject.parseObject(data, UserInfoBean.class);
                //首次加载时需要先保存用户数据，切换到动态页时会用到
                boolean firstLoad = userInfoBean == null;
                userInfoBean = bean;
                // The tab is chosen only on the first load, so later refetches (after a follow or
                // an unblock) leave the user on the tab they picked. userInfoBean is assigned
                // first because changeTab(1) reads getFollowStatus from it.
                if (firstLoad) {
                    type = getIntent().getIntExtra("type", 0);
                    changeTab(type);
                }
                EventBus.getDefault().post(new EventBusBean("用户刷新", EventTypes.OTHER_USER_INFO_CHANGE, userInfoBean));
            }


            @Override
            public void userDynamicListSuccess(String data) {
                LogUtil.i("动态：" + data);
                // A null parse leaves totalSize unchanged, and showDynamic then adds no rows.
                userDynamicsResultBean = JSONObject.parseObject(data, UserDynamicsResultBean.class);
                if (userDynamicsResultBean != null) {
                    totalSize = userDynamicsResultBean.getTotal();
                }
                showDynamic();
            }

            @Override
            public void userDynamicLikeSuccess(String data, int position) {
                LogUtil.i("点赞：" + data + "    " + position);

                // After a like succeeds, the single post is re-read; getDynamicsDetailSuccess then
                // swaps in the fresh row at the same position. The position must still point at
                // that post.
                presenter.userDynamicQueryById(rlAdapter.getData().get(position).getId(), position);
            }

            @Override
            public void getDynamicsDetailSuccess(String data, int position) {
                LogUtil.i("动态详情：" + data);
                // Replaces the row wholesale with the server copy and redraws only that item. A
                // null parse leaves the old row in place.
                UserDynamicsDetailBean detailBean = JSONObject.parseObject(data, UserDynamicsDetailBean.class);
                if (detailBean != null) {
                    rlAdapter.getData().set(position, detailBean);
                    rlAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void userDynamicGiftAddSuccess(String data, String dynamicId) {
                LogUtil.i("礼物赠送成功：" + data);
                // The gift callback carries an id rather than a position, so the row is found by
                // id. Only the first matching row is refreshed.
                for (int i = 0; i < rlAdapter.getData().size(); i++) {
                    if (rlAdapter.getData().get(i).getId().equals(dynamicId)) {
                        presenter.userDynamicQueryById(dynamicId, i);
                        break;
                    }
                }
            }

            @Override
            public void userDynamicCommentLikeSuccess(String data, int position) {
                LogUtil.i("点赞成功：" + data);
                presenter.userDynamicQueryById(rlAdapter.getData().get(position).getId(), position);
            }

            @Override
            public void userFollowSuccess(String data) {
                LogUtil.i("关注用户：" + data);
                // Refetching the profile brings back the new isLike value, which redraws the
                // follow button through getUserInfoSuccess and the event.
                presenter.getOtherUserInfo(targetUserId);
            }

            @Override
            public void shareDynamicsSuccess(String data, View view, int position, String dynamicId) {
                LogUtil.i("分享：" + data);
                Glide.with(mActivity).load(rlAdapter.getData().get(position).getShareUrl()).override(300).centerCrop().into(new CustomTarget<Drawable>() {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        LogUtil.e("加载失败：");
                        ShareMsgBean msg = new ShareMsgBean();
                        msg.setTitle("通过微信，推荐新用户下载人气地图app并注册成功，老用户将获得会员权益");
                        msg.setShareUrl(data);
                        msg.setContent(rlAdapter.getData().get(position).getContent());
                        // If the image fails to load, the app logo is used as the share bitmap.
                        Bitmap icon = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo);

                        msg.setBitmap(icon);


                        ShareAppToOtherDialog mMoreDialog = new ShareAppToOtherDialog(mActivity, msg);
                        // This runs on every dismissal of the dialog. Every row whose id matches
                        // is re-queried (there is no break here), and a "+1" floats up from the
                        // tapped view.
                        mMoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                //分享完成后给予动态点赞的输入
                                for (int i = 0; i < rlAdapter.getData().size(); i++) {
                                    if (dynamicId.equals(rlAdapter.getData().get(i).getId())) {
                                        presenter.userDynamicQueryById(dynamicId, i);
                                    }
                                }
                                // goodView is created once and shared with OnZanClick, so each use
                                // sets its text, distance, movement, alpha and duration again.
                                if (goodView == null) {
                                    goodView = new GoodView(mActivity);
                                }
                                goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 10);
                                goodView.setDistance(UIUtils.dip2Px(100));
                                goodView.setTranslateY(0, 20);
                                goodView.setAlpha(0.5f, 1);
                                goodView.setDuration(1000);
                                goodView.show(view);
                            }
                        });
                        mMoreDialog.show();
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                        LogUtil.i("加载成功");
                        ShareMsgBean msg = new ShareMsgBean();
                        msg.setTitle("通过微信，推荐新用户下载人气地图app并注册成功，老用户将获得会员权益");
                        msg.setShareUrl(data);
                        msg.setContent(rlAdapter.getData().get(position).getContent());
                        // Only a BitmapDrawable yields a bitmap directly; any other drawable type
                        // falls back to the logo.
                        msg.setBitmap(resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo));


                        ShareAppToOtherDialog mMoreDialog = new ShareAppToOtherDialog(mActivity, msg);
                        mMoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                //分享完成后给予动态点赞的输入
                                for (int i = 0; i < rlAdapter.getData().size(); i++) {
                                    if (dynamicId.equals(rlAdapter.getData().get(i).getId())) {
                                        presenter.userDynamicQueryById(dynamicId, i);
                                    }
                                }
                                if (goodView == null) {
                                    goodView = new GoodView(mActivity);
                                }
                                goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 10);
                                goodView.setDistance(UIUtils.dip2Px(100));
                                goodView.setTranslateY(0, 20);
                                goodView.setAlpha(0.5f, 1);
                                goodView.setDuration(1000);
                                goodView.show(view);
                            }
                        });
                        mMoreDialog.show();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        LogUtil.e("加载失败：");
                    }
                });


            }

            @Override
            public void blackListDeleteSuccess(String data) {
                // This local array (not the carousel field of the same name) turns the id into a
                // list for the IM SDK. An id with no comma becomes a one-element list.
                String[] split = targetUserId.split(",");

                List<String> asList = new ArrayList<>(Arrays.asList(split));


                // This removes the user from the IM SDK blacklist in addition to the server-side
                // removal that just succeeded. A failure is only logged.
                V2TIMManager.getFriendshipManager().deleteFromBlackList(asList, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.e("deleteFromBlackList err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
                    }
                });

                // Refetching the profile brings back isBlack, so the next showUserUI no longer
                // shows the blocked-user dialog.
                presenter.getOtherUserInfo(targetUserId);
            }
        });
        //当前是自己则展示自己的;
        if (SPLoginMsg.getInstance().getUserInfo().getId().equals(targetUserId)) {
            userInfoBean = SPLoginMsg.getInstance().getUserInfo();
            showUserUI();
            type = getIntent().getIntExtra("type", 0);
            changeTab(type);
        } else {
            presenter.getOtherUserInfo(targetUserId);
        }
    }

    @Override
    protected void initListener() {
        // One onClick handles every view below and tells them apart by id.
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.ivBarRight.setOnClickListener(this);
        binding.rlUserPhoto.setOnClickListener(this);
        binding.ivUserPhotoArrow.setOnClickListener(this);
        binding.ivUserHeader.setOnClickListener(this);
        binding.llUserLocationMsg.setOnClickListener(this);
        binding.llUserAboutTab.setOnClickListener(this);
        binding.llUserDynamicsTab.setOnClickListener(this);
        binding.llFollow.setOnClickListener(this);
        binding.llChat.setOnClickListener(this);

        //刷新
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (rlAdapter == null) {
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量" + rlAdapter.getData().size() + "   总数：" + totalSize);
                // For example, with totalSize 23 and 20 rows loaded, page 2 is requested; once 23
                // rows are loaded, the user gets the "no more" toast instead.
                if (rlAdapter.getData().size() < totalSize) {
                    currentPage++;
                    // The second argument matches changeTab: 2 when getFollowStatus() is 3,
                    // otherwise 3.
                    presenter.userDynamicList(currentPage, (userInfoBean.getFollowStatus() != 3) ? 3 : 2, targetUserId);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page 1, showDynamic clears the adapter before adding rows, so a refresh
                // replaces the list instead of appending to it.
                currentPage = 1;
                // Unlike onLoadMore, a missing profile here is treated like any status other than
                // 3.
                presenter.userDynamicList(currentPage, (userInfoBean == null || userInfoBean.getFollowStatus() != 3) ? 3 : 2, targetUserId);
            }
        });
    }

    /**
     * Rebuilds the whole header and about panel from userInfoBean. It can run many times (once per
     * profile event), so it first tears down the running carousel and restarts it from photo 0.
     */
    private void showUserUI() {

        if (animator != null) {
            // Cancelling a running animator also fires onAnimationEnd, which rebuilds photos and
            // posts a new COUNT_DOWN. That is why the message removal and view removal come after
            // this line.
            animator.cancel();
        }
        mainHandler.removeMessages(COUNT_DOWN);
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                binding.rlUserPhoto.removeView(photos.get(i));
            }
        }
        photos.clear();
        // The rebuilt carousel starts again with split[0] on top.
        startPosition = 0;
        String img;
        String imgs = userInfoBean.getImgs();
        //如果有照片进行轮播并且点击也会跳转照片大图轮播
        if (!TextUtils.isEmpty(imgs)) {
            binding.rlUserPhoto.setVisibility(View.VISIBLE);

            split = imgs.split(",");
            // A string made only of commas, such as ",,", splits to an empty array, so the header
            // then falls back to the default background.
            if (split.length > 0) {
                img = split[0];
            } else {
                img = "";
            }

            // At most five photos are shown at once. With seven images, five views are shown, but
            // startPosition still cycles through all seven.
            allCount = Math.min(split.length, 5);

            // split[allCount-1] is added first and split[0] last, so split[0] ends up on top and
            // farthest right. With allCount 3, the views are split[2] at 0dp, split[1] at 20dp,
            // and split[0] at 40dp.
            for (int i = 0; i < allCount; i++) {
                //因为动画过程中滑动到最底部,为了让底部进行顺序控制;倒序加载进行层级控制
                addPhotoView(split[allCount - i - 1]);
            }
            //开启轮播消息
            countDownHandler();
        } else {
            binding.rlUserPhoto.setVisibility(View.GONE);
            img = "";
        }
        // The blurred header uses the first image when there is one, and otherwise a bundled
        // background.
        if (TextUtils.isEmpty(img)) {
            GlideRequestOptionHelp.loadRes(mActivity, R.drawable.user_detail_top_bg, binding.ivHeadBg);
        } else {
            GlideRequestOptionHelp.load(mActivity, img, binding.ivHeadBg);
        }

        GlideRequestOptionHelp.loadHead(mActivity, userInfoBean.getAvatar(), binding.ivUserHeader);
        binding.tvUserName.setText(userInfoBean.getNickname() == null ? "" : userInfoBean.getNickname());
        binding.ivCertifyState.setVisibility(userInfoBean.getIsCertification() == 0 ? View.GONE : View.VISIBLE);
        binding.ivGener.setBackgroundResource(userInfoBean.getSex() == 1 ? R.drawable.gender_man : R.drawable.gender_woman);
        // Preset tags are joined with " | " (for example, a, b, c becomes "a | b | c"). The custom
        // tag is used only when there are no preset tags.
        List<String> statusTags = userInfoBean.getStatusTag();
        StringBuffer stringBuffer = new StringBuffer();
        if (statusTags != null && statusTags.size() > 0) {
            for (int i = 0; i < statusTags.size(); i++) {
                if (i == statusTags.size() - 1) {
                    stringBuffer.append(statusTags.get(i));
                } else {
                    stringBuffer.append(statusTags.get(i)).append(" | ");
                }
            }
        } else {
            if (!TextUtils.isEmpty(userInfoBean.getCustomStatusTag())) {
                stringBuffer.append(userInfoBean.getCustomStatusTag());
            }
        }


        binding.tvUserState.setText(stringBuffer);
        // When province and city are the same string, the county is shown instead of repeating the
        // name. Otherwise the text is province plus city.
        String location = userInfoBean.getAreaProvince().equals(userInfoBean.getAreaCity()) ?
                (userInfoBean.getAreaProvince() + "  " + userInfoBean.getAreaCounty()) :
                (userInfoBean.getAreaProvince() + "  " + userInfoBean.getAreaCity());
        binding.tvUserLocationAddress.setText(location);
        //个人签名
        binding.tvUserMarker.setText(userInfoBean.getSign() == null ? "" : userInfoBean.getSign());

        //关注人数量
        binding.tvUserFollowNumber.setText(String.valueOf(userInfoBean.getFanCount()));
        //获赞人数
        binding.tvUserZanNumber.setText(String.valueOf(userInfoBean.getLikeCount()));
        //访客人数
        binding.tvUserVisitorNumber.setText(String.valueOf(userInfoBean.getVisitorsCount()));


        //下面是基本资料数据
        //性别
        binding.includeUserDetailAbout.tvGender.setText(userInfoBean.getSex() == 1 ? "男" : "女");
        //学历
        binding.includeUserDetailAbout.tvEducation.setText(userInfoBean.getAcademicQualificationsName() == null ? "" : userInfoBean.getAcademicQualificationsName());
        //年龄
        binding.includeUserDetailAbout.tvAge.setText(String.valueOf(userInfoBean.getAge()));
        //星座
        binding.includeUserDetailAbout.tvConstellation.setText(userInfoBean.getConstellation() == null ? "" : userInfoBean.getConstellation());
        //身高
        binding.includeUserDetailAbout.tvHeight.setText(userInfoBean.getHeight() + "cm");
        //体重
        binding.includeUserDetailAbout.tvWeight.setText(userInfoBean.getWidth() + "Kg");
        //职业
        binding.includeUserDetailAbout.tvJob.setText(userInfoBean.getProfessionName() == null ? "" : userInfoBean.getProfessionName());
        //收入
        binding.includeUserDetailAbout.tvAnnualIncome.setText(userInfoBean.getIncomeName() == null ? "" : userInfoBean.getIncomeName());
        //情感状态
        binding.includeUserDetailAbout.tvEmotion.setText(userInfoBean.getEmotionalStatusName() == null ? "" : userInfoBean.getEmotionalStatusName());
        //所在地
        binding.includeUserDetailAbout.tvLocation.setText(userInfoBean.getAreaProvince() + userInfoBean.getAreaCity());
        //老家
        binding.includeUserDetailAbout.tvHome.setText(userInfoBean.getHomeAreaProvince() + userInfoBean.getHomeAreaCity());
        //IP属地
        binding.includeUserDetailAbout.tvIpAddress.setText(userInfoBean.getIpArea() == null ? "" : userInfoBean.getIpArea());
        //自我介绍
        binding.includeUserDetailAbout.tvIntroduction.setText(userInfoBean.getIntroduction() != null ? userInfoBean.getIntroduction() : "");

        //关注状态
        if (userInfoBean.getIsLike() == 1) {
            //已关注
            binding.ivFollowState.setVisibility(View.GONE);
            binding.tvFollow.setText("已关注");
        } else {
            //未关注
            binding.ivFollowState.setVisibility(View.VISIBLE);
            binding.tvFollow.setText("关注");
        }

        //对方是VIP且设置了不展示距离时显示未知
        if (userInfoBean.getIsVip() == 1 && userInfoBean.getVipShowDistance() == 0) {
            binding.tvUserDistance.setText("未知");
        } else {
            // Distances under 1000 are shown in meters as they are; larger ones are divided by
            // 1000.0 (keeping the fraction) and formatted by NumberUtil. For example, 850 shows as
            // meters and 2500 shows as 2.5 in km.
            String distance = userInfoBean.getDistance() < 1000 ? ("距你 " + userInfoBean.getDistance() + "m") :
                    ("距你 " + NumberUtil.getDoubleString(userInfoBean.getDistance() / 1000.0) + "Km");

            binding.tvUserDistance.setText(distance);

        }

        //是否在拉黑名单
        if (userInfoBean.getIsBlackMe() == 1) {
            //暂无用户数据
            ToastLongUtils.getIntance().showToast("暂无用户数据");
            finish();
        }
        //对方是否在你的拉黑名单中
        if (userInfoBean.getIsBlack() == 1) {
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mActivity, "提示", "无法访问，因您已拉黑了ta，是否要移除", "移除"
                    , "取消");
            twoButtonDialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                @Override
                public void onAgree() {
                    //移除黑名单
                    presenter.blackListDelete(targetUserId, 0);
                }

                @Override
                public void onNotAgree() {
                    // Declining to unblock leaves the screen.
                    finish();
                }
            });
            twoButtonDialog.show();
        }

    }

    /**
     * Each step is posted one second after the previous animation ends. With the 1000 ms
     * animation, the top photo changes about every two seconds.
     */
    private void countDownHandler() {
        mainHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
    }

    private void addPhotoView(String url) {
        // Inflated without attaching, so the RelativeLayout params set below take effect when the
        // view is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_map_user_photo, binding.rlUserPhoto, false);
        RoundedImageView imageView = view.findViewById(R.id.iv_user_photo);
        GlideRequestOptionHelp.loadHead(mActivity, url, imageView);
        int margin = UIUtils.dip2Px(20f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each new photo sits 20dp further right than the one before it and is drawn above it,
        // which gives the fanned stack.
        layoutParams.leftMargin = margin * photos.size();
        // A fixed 54dp square replaces the WRAP_CONTENT given to the constructor.
        layoutParams.height = UIUtils.dip2Px(54f);
        layoutParams.width = UIUtils.dip2Px(54f);
        view.setLayoutParams(layoutParams);
        // The image is not clickable, so it does not take the tap meant for rlUserPhoto's
        // listener.
        imageView.setClickable(false);
        photos.add(view);
        binding.rlUserPhoto.addView(view);

    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case COUNT_DOWN:
                animator = ValueAnimator.ofFloat(0, 1);
                //动画持续时间
                animator.setDuration(1000);
                //设置线性插值器
                animator.setInterpolator(new LinearInterpolator());
                //执行插值器对应的变化效果
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        //向右平移最上层的照片
                        photos.get(photos.size() - 1).setTranslationX(value * 100);
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        //动画结束时移除布局中的全部照片，随后按新的起始位置重建
                        //移除图标
                        for (int i = 0; i < photos.size(); i++) {
                            binding.rlUserPhoto.removeView(photos.get(i));
                        }
                        photos.clear();

                        // startPosition wraps around the full image list, not just the shown
                        // count. With three images it goes 0, 1, 2, 0.
                        startPosition++;
                        if (startPosition >= split.length) {
                            startPosition = 0;
                        }
                        //加载图标
                        for (int i = 0; i < allCount; i++) {
                            // The view added last (i = allCount-1) gets split[startPosition], so
                            // that image is on top. For example, with 7 images, 5 shown and
                            // startPosition 6, the indices are 10, 9, 8, 7, 6, which wrap to 3, 2,
                            // 1, 0, 6.
                            int number = allCount + startPosition - i - 1;
                            if (number >= split.length) {
                                number = number - split.length;
                            }
                            addPhotoView(split[number]);
                        }
                        // The next step is only scheduled after a step ends, so at most one
                        // animator runs at a time.
                        countDownHandler();


                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

                //启动动画
                animator.start();
                break;
            default:
                LogUtil.e("Unexpected value: " + msg.what);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean busBean) {
        switch (busBean.getId()) {
            case EventTypes.OTHER_USER_INFO_CHANGE:
                UserInfoBean newUserInfo = (UserInfoBean) busBean.getObject();
                if (newUserInfo != null && userInfoBean != null && userInfoBean.getId().equals(newUserInfo.getId())) {
                    userInfoBean = newUserInfo;
                    showUserUI();
                }
                break;
            case EventTypes.DYNAMICS_CHANGE:
                //动态点赞转变了;获取最新数据后修改界面数据
                UserDynamicsDetailBean content = (UserDynamicsDetailBean) busBean.getObject();
                if (content != null && rlAdapter != null) {
                    for (int i = 0; i < rlAdapter.getData().size(); i++) {
                        if (content.getId().equals(rlAdapter.getData().get(i).getId())) {
                            // The header counts may have changed with the post, so the profile is
                            // refetched once for each matching row. The four counts are then
                            // copied in place without refetching the post.
                            presenter.getOtherUserInfo(targetUserId);
                            rlAdapter.getData().get(i).setLikeCount(content.getLikeCount());
                            rlAdapter.getData().get(i).setCommentCount(content.getCommentCount());
                            rlAdapter.getData().get(i).setGiftCount(content.getGiftCount());
                            rlAdapter.getData().get(i).setShareCount(content.getShareCount());
                            rlAdapter.notifyItemChanged(i);
                        }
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
                // Your own profile has no "more" menu. For anyone else, the nickname, avatar and
                // id are passed to UserMoreActivity.
                if (SPLoginMsg.getInstance().getUserInfo().getId().equals(targetUserId)) {
                    String msg = "自己不能投诉自己 ";
                    toast(msg);
                } else {
                    bundle = new Bundle();
                    bundle.putString("nickName", userInfoBean.getNickname());
                    bundle.putString("avatar", userInfoBean.getAvatar());
                    bundle.putString("userId", userInfoBean.getId());
                    //用户自己个人详情，更多操作界面(拉黑用户，设置备注，用户投诉，删除好友等功能)
                    MyApp.openActivity(mActivity, UserMoreActivity.class, bundle);
                }
                break;
            case R.id.rl_user_photo:
            case R.id.iv_user_photo_arrow:
                if (userInfoBean == null) {
                    return;
                }
                // Stored names are turned into full URLs: values starting with "http" are kept,
                // and others get NetApi.OSS_BASE in front. The viewer opens on the photo currently
                // on top of the carousel.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    if (split[i].startsWith("http")) {
                        list.add(split[i]);
                    } else {
                        list.add(NetApi.OSS_BASE + split[i]);
                    }
                }
                //添加照片
                intent = new Intent(mContext, ShowReceiptImgActivity.class);
                intent.putExtra("photoUrls", list);
                intent.putExtra("tab", startPosition);
                startActivity(intent);
                break;
            case R.id.iv_user_header:

                if (userInfoBean == null) {
                    return;
                }
                // The avatar gets the same "http" check and OSS_BASE prefix, and it opens as a
                // single-photo viewer at index 0.
                ArrayList<String> headList = new ArrayList<>();
                if (userInfoBean.getAvatar().startsWith("http")) {
                    headList.add(userInfoBean.getAvatar());
                } else {
                    headList.add(NetApi.OSS_BASE + userInfoBean.getAvatar());
                }

                //添加照片
                intent = new Intent(mContext, ShowReceiptImgActivity.class);
                intent.putExtra("photoUrls", headList);
                intent.putExtra("tab", 0);
                startActivity(intent);
                break;
            case R.id.ll_user_about_tab:
                //基本资料
                changeTab(0);
                break;
            case R.id.ll_user_dynamics_tab:
                //发布的动态
                changeTab(1);
                break;
            case R.id.ll_follow:
                //关注

                if (SPLoginMsg.getInstance().getUserInfo().getId().equals(targetUserId)) {
                    String msg = "自己不能关注自己 ";
                    toast(msg);
                } else {
                    //1已关注
                    if (userInfoBean.getIsLike() == 1) {
                        presenter.userFollowDeleteFollow(userInfoBean.getId());
                    } else {
                        presenter.userFollowIsTooFollow(userInfoBean.getId());
                    }
                }
                break;
            case R.id.ll_chat:
                //聊天
                if (SPLoginMsg.getInstance().getUserInfo().getId().equals(targetUserId)) {
                    String msg = "自己不能与自己聊天 ";
                    toast(msg);
                } else {
                    bundle = new Bundle();
                    // Opens a one-to-one IM conversation keyed by the target id. The face URL is
                    // always built with OSS_BASE in front.
                    bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
                    bundle.putString("chatId", targetUserId);
                    bundle.putString("chatName", userInfoBean.getNickname());
                    bundle.putString("faceUrl", NetApi.OSS_BASE + userInfoBean.getAvatar());
                    MyApp.openActivity(mActivity, ChatC2CActivity.class, bundle);
                }
                break;
            case R.id.ll_user_location_msg:
                //单击的当前具体位置信息
                break;
        }
    }

    /**
     * 0 shows the about panel, and any other value shows the post list. The selected label is bold
     * at 20sp and the other is regular at 14sp. Load-more is only enabled on the post tab.
     */
    private void changeTab(int position) {
        //0基本资料 1 发布的动态
        if (position == 0) {
            binding.includeUserDetailAbout.getRoot().setVisibility(View.VISIBLE);
            binding.includeUserDetailDynamics.getRoot().setVisibility(View.GONE);

            binding.ivUserAboutTab.setVisibility(View.VISIBLE);
            binding.ivUserDynamicsTab.setVisibility(View.GONE);


            //加粗字体
            binding.tvUserAboutTab.setTextColor(UIUtils.getColor(R.color.color_333333));
            binding.tvUserAboutTab.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvUserAboutTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

            binding.tvUserDynamicsTab.setTextColor(UIUtils.getColor(R.color.color_333333));
            binding.tvUserDynamicsTab.setTypeface(Typeface.DEFAULT);
            binding.tvUserDynamicsTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            binding.refreshLayout.setEnableLoadMore(false);
            // Closes any refresh or load-more left open when leaving the post tab.
            stopRefresh();
        } else {
            binding.includeUserDetailAbout.getRoot().setVisibility(View.GONE);
            binding.includeUserDetailDynamics.getRoot().setVisibility(View.VISIBLE);

            binding.ivUserAboutTab.setVisibility(View.GONE);
            binding.ivUserDynamicsTab.setVisibility(View.VISIBLE);

            binding.tvUserDynamicsTab.setTextColor(UIUtils.getColor(R.color.color_333333));
            binding.tvUserDynamicsTab.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvUserDynamicsTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

            binding.tvUserAboutTab.setTextColor(UIUtils.getColor(R.color.color_333333));
            binding.tvUserAboutTab.setTypeface(Typeface.DEFAULT);
            binding.tvUserAboutTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            //开启下拉刷新和上拉加载
            binding.refreshLayout.setEnableLoadMore(true);
            // The list is fetched only on the first switch to this tab; later switches reuse the
            // rows already in the adapter. userInfoBean must be set before this point.
            if (userDynamicsResultBean == null) {
                presenter.userDynamicList(currentPage, (userInfoBean.getFollowStatus() != 3) ? 3 : 2, targetUserId);
            }
        }
    }

    /**
     * Both are finished with a 300 ms delay, so whichever gesture started the request is closed.
     */
    private void stopRefresh() {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }

    /**
     * Called after every list response. The first call builds the adapter, its listeners and the
     * RecyclerView setup. Later calls clear the rows when the page is 1. Every call then appends
     * the received rows.
     */
    private void showDynamic() {


        stopRefresh();

        if (rlAdapter == null) {


            binding.includeUserDetailDynamics.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rlAdapter = new UserDynamicsRLAdapter(this);

            rlAdapter.setOnAdapterStateListener(new UserDynamicsRLAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // Tapping a row or its comment button opens the same post detail screen with
                    // the post id and author id.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", rlAdapter.getData().get(position).getId());
                    bundle.putString("userId", rlAdapter.getData().get(position).getUserId());
                    MyApp.openActivity(mActivity, UserDynamicsDetailActivity.class, bundle);
                }


                @Override
                public void OnItemPing(int position) {

                    Bundle bundle = new Bundle();
                    bundle.putString("id", rlAdapter.getData().get(position).getId());
                    bundle.putString("userId", rlAdapter.getData().get(position).getUserId());
                    MyApp.openActivity(mActivity, UserDynamicsDetailActivity.class, bundle);
                }

                @Override
                public void OnItemGift(View view, int position) {
                    if (SPLoginMsg.getInstance().getUserInfo().getId().equals(targetUserId)) {
                        String msg = "自己不能送自己礼物 ";
                        toast(msg);
                    } else {
                        // The post is captured at tap time, so the gift goes to the post that was
                        // tapped even if the list changes before a gift is chosen.
                        UserDynamicsDetailBean detailBean = rlAdapter.getData().get(position);
                        //打开礼物选择弹窗
                        bottomGiftDialog = new ChoiceGiftBottomDialog(mActivity);
                        bottomGiftDialog.setListener(new ChoiceGiftBottomDialog.OnSelectValueListener() {
                            @Override
                            public void onSelect(GiftItemBean mGiftBean, AirBeanIndexBean beanAir) {
                                // If the "neverGiveGiftTip" flag is set, the gift is sent straight
                                // away; otherwise GiftGiveBalloonDialog must be accepted first,
                                // and then both dialogs are closed.
                                boolean neverTip = SPCacheUtil.getInstance().getBoolean("neverGiveGiftTip");
                                LogUtil.i("是否展示：" + neverTip);
                                if (neverTip) {
                                    bottomGiftDialog.dismiss();
                                    presenter.userDynamicGiftAdd(detailBean.getId(), mGiftBean.getId(), userInfoBean.getId(), 1);
                                } else {
                                    balloonDialog = new GiftGiveBalloonDialog(mActivity, mGiftBean, beanAir);
                                    balloonDialog.setOnClickListener(new GiftGiveBalloonDialog.OnViewsListener() {
                                        @Override
                                        public void onAgree() {
                                            balloonDialog.dismiss();
                                            bottomGiftDialog.dismiss();
                                            presenter.userDynamicGiftAdd(detailBean.getId(), mGiftBean.getId(), userInfoBean.getId(), 1);
                                        }
                                    });
                                    balloonDialog.show();

                                }
                            }
                        });
                        bottomGiftDialog.show();
                    }
                }

                @Override
                public void OnVideoClick(int position) {
                    //视频
                    Intent intent3 = new Intent(mActivity, UserVideoActivity.class);

                    // The row's own bean is updated in place with the profile owner's name,
                    // certification, sex and avatar, then sent alone as a one-item list starting
                    // at position 0.
                    UserDynamicsDetailBean detailBean = rlAdapter.getData().get(position);
                    detailBean.setUserName(userInfoBean.getNickname());
                    detailBean.setIsCertification(userInfoBean.getIsCertification());
                    detailBean.setSex(userInfoBean.getSex());
                    detailBean.setAvatar(userInfoBean.getAvatar());
                    ArrayList<UserDynamicsDetailBean> beanArrayList = new ArrayList<>();
                    beanArrayList.add(detailBean);

                    intent3.putExtra("allDataContent", beanArrayList);
                    intent3.putExtra("totalPages", beanArrayList.size());
                    intent3.putExtra("position", 0);
                    //1为用户详情进入
                    intent3.putExtra("from", 1);
                    intent3.putExtra("userId", userInfoBean.getId());
                    startActivity(intent3);
                }

                @Override
                public void OnZanClick(View view, int position) {
                    //点赞过则取消点赞，否则点赞，并展示对应的高亮动画
                    if (goodView == null) {
                        goodView = new GoodView(mActivity);
                    }
                    // Any isLike other than 1 counts as not liked. The +1 or -1 animation is shown
                    // immediately, before the request returns.
                    if (rlAdapter.getData().get(position).getIsLike() != 1) {
                        goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 10);
                        presenter.userDynamicLike(rlAdapter.getData().get(position).getId(), position);
                    } else {
                        goodView.setTextInfo("-1", UIUtils.getColor(R.color.color_FF4631), 10);
                        presenter.userDynamicNoLike(rlAdapter.getData().get(position).getId(), position);
                    }

                    goodView.setDistance(UIUtils.dip2Px(100));
                    goodView.setTranslateY(0, 20);
                    goodView.setAlpha(0.5f, 1);
                    goodView.setDuration(1000);
                    goodView.show(view);
                }

                @Override
                public void OnLocationClick(int position) {
                    // The loading indicator is closed only inside the POI callback. The first POI
                    // result's location and uid open the map screen; an empty or missing list
                    // shows "位置信息有误" instead.
                    showLoading("正在解析");
                    MapUtil.getInstance().searchPOIDetailByUID(rlAdapter.getData().get(position).getAreaUid(), new MapUtil.OnResultBackListener() {
                        @Override
                        public void onPOIDetailBack(PoiDetailSearchResult result) {
                            closeLoading();
                            List<PoiDetailInfo> poiDetailInfoList = result.getPoiDetailInfoList();
                            if (poiDetailInfoList == null || poiDetailInfoList.size() <= 0) {
                                String msg = "位置信息有误";
                                toast(msg);
                            } else {
                                //进入对应的地图坐标页面
                                PoiDetailInfo detailInfo = poiDetailInfoList.get(0);
                                intent = new Intent(mActivity, MapLocationActivity.class);
                                intent.putExtra("latlng", detailInfo.getLocation());
                                intent.putExtra("uid", detailInfo.getUid());
                                startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                public void OnShare(View view, int position) {
                    // The result comes back in shareDynamicsSuccess with the same view and
                    // position, which drive the share dialog and the +1 animation.
                    presenter.shareDynamics(view, position, rlAdapter.getData().get(position).getId());
                }
            });
            //设置布局管理器
            binding.includeUserDetailDynamics.recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Draws a 0.5dp line in color E1E1E1 between rows, with the 16dp value passed to
            // MyDecoration.
            binding.includeUserDetailDynamics.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(
                    R.color.color_E1E1E1), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(16)));
            binding.includeUserDetailDynamics.recyclerView.setAdapter(rlAdapter);

        } else {
            if (currentPage == 1) {
                rlAdapter.updateData(new ArrayList<>());
            }
        }

        if (userDynamicsResultBean != null) {
            // Appends this page's rows. After a page-1 reset, this is the whole list.
            rlAdapter.addData(userDynamicsResultBean.getRows());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running carousel animation. Pending carousel messages are removed right after
        // this.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        //移除消息
        mainHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }
}
