/*
 * Shows one post, picked by the "id" intent extra, with its paged comment list, and lets the
 * viewer like, share, gift, comment on, locate, play or delete it. Every network call goes through
 * a single UserPresenter whose anonymous callback fills the views. The first detail response
 * renders content and media and requests the author profile. Later detail responses only refresh
 * counters and broadcast the new bean over EventBus. Comments arrive in pages of 15, tracked by
 * currentPage and totalSize and appended in showUI, while an EventBus subscriber closes the screen
 * when this post is deleted and mirrors counter changes.
 */
package com.ixvera.popularitymap.ui.mine;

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
import com.ixvera.popularitymap.beans.mine.UserDynamicsPingResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityUserDynamicaDetailBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.manager.baiduMap.MapUtil;
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;
import com.ixvera.popularitymap.ui.dialog.InputTextMsgDialog;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;
import com.ixvera.popularitymap.ui.dialog.UserDynamicsDeletedPopWindow;
import com.ixvera.popularitymap.ui.map.MapLocationActivity;
import com.ixvera.popularitymap.ui.mine.presenter.UserPresenter;
import com.ixvera.popularitymap.ui.user.UserVideoActivity;
import com.ixvera.popularitymap.ui.user.adapter.DynamicsPingOneRLAdapter;
import com.ixvera.popularitymap.ui.user.adapter.UserDynamicsPhotoRLAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.TimeUtil;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的主页动态详情
 */
public class UserHomeDynamicsDetailActivity extends BaseThemeActivity<ActivityUserDynamicaDetailBinding> implements View.OnClickListener {
    /**
     * Post id from the "id" extra. It is sent with every presenter request and compared with the
     * id carried by delete events.
     */
    private String id;
    private UserPresenter presenter;
    private DynamicsPingOneRLAdapter rlAdapter;
    /**
     * Latest parsed detail, null until the first detail response arrives; the click handlers skip
     * their action while it is null.
     */
    private UserDynamicsDetailBean userDynamicsDetailBean;

    /**
     * Profile returned by presenter.getUserInfo(), which is called only after the first detail
     * render. The comment box, video and avatar clicks do nothing until it is set.
     */
    private UserInfoBean userInfo;

    private GoodView goodView;//点赞、分享的飘字动画

    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * 1-based page of comments last requested. It is reset to 1 on refresh or after a comment
     * change, raised on load-more and lowered again when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * Thumbnail URL for sharing, chosen during the first detail render: the video cover, the first
     * photo, or the stored user's avatar when the post has neither.
     */
    private String shareBitmapUrl;
    /**
     * Total comment count reported by the server; load-more compares it with the adapter size to
     * decide whether another page exists.
     */
    private int totalSize = 0;
    /**
     * Last parsed comment page, read by showUI for its rows.
     */
    private UserDynamicsPingResultBean resultBean;
    /**
     * Shared by the location and avatar-preview navigation; the video click declares a local of
     * the same name instead.
     */
    private Intent intent;
    private UserDynamicsDeletedPopWindow deletedPopWindow;

    @Override
    protected ActivityUserDynamicaDetailBinding getViewBinding() {
        // The status bar is made transparent with dark icons before inflating, so the layout draws
        // under it; initData sizes a spacer to make room.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUserDynamicaDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getLifecycle().addObserver(new EventBusObserver(UserHomeDynamicsDetailActivity.this, EventBus.getDefault()));
        // The spacer takes the status bar height so the header row sits just below the transparent
        // bar.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);

        binding.head.getRoot().setBackgroundResource(UIUtils.getColor(R.color.transparent));
        binding.head.ivStatus.setBackgroundResource(UIUtils.getColor(R.color.transparent));
        binding.head.ivBarRight.setVisibility(View.VISIBLE);
        binding.head.ivBarRight.setImageResource(R.drawable.more_black);
        binding.head.ivBarRight.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12));
        binding.head.tvPageName.setText("详情");

        binding.llFollow.setVisibility(View.VISIBLE);
        binding.llChat.setVisibility(View.VISIBLE);
        //设置图片展示
        binding.recyclerViewPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Photos use a 3-column grid and comments a vertical list.
        binding.recyclerViewPing.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        //设置图片/视频 内容
        binding.recyclerViewPhoto.setVisibility(View.VISIBLE);
        binding.rlVideo.setVisibility(View.GONE);
        // The id is used as given, even if the extra is absent.
        id = getIntent().getStringExtra("id");
        binding.stateView.showContent();
        // Follow and chat end up hidden on this screen, whatever was set a few lines above.
        binding.llFollow.setVisibility(View.GONE);
        binding.llChat.setVisibility(View.GONE);
        presenter = new UserPresenter(mActivity, new UserPresenter.IMerchantListView() {
            @Override
            public void mError(String apiName, int code, String msg) {
                LogUtil.e(apiName + "  " + code + "   " + msg);
                toast(msg);
                if (binding.refreshLayout.isLoading() && currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
            }

            @Override
            public void getUserInfoSuccess(String data) {
                LogUtil.i("动态详情：" + data);
                // The raw JSON is cached through SPLoginMsg as the stored user info before it is
                // parsed for display.
                SPLoginMsg.getInstance().setUserInfo(data);
                userInfo = JSONObject.parseObject(data, UserInfoBean.class);
                binding.tvUserName.setText(userInfo.getNickname() == null ? "" : userInfo.getNickname());
                GlideRequestOptionHelp.loadHead(mActivity, userInfo.getAvatar(), binding.ivUserHeader);
                // The parsed profile is posted to other EventBus subscribers under its numeric
                // event id.
                EventBusBean eventBusBean = new EventBusBean("用户信息", 137, userInfo);
                EventBus.getDefault().post(eventBusBean);
            }

            @Override
            public void getDynamicsDetailSuccess(String data, int currentPager) {
                LogUtil.i("动态详情：" + data);
                userDynamicsDetailBean = JSONObject.parseObject(data, UserDynamicsDetailBean.class);
                //顶部展示
                binding.tvShareNum.setText("" + userDynamicsDetailBean.getShareCount());
                binding.tvZanNum.setText("" + userDynamicsDetailBean.getLikeCount());
                binding.tvGiftNum.setText("" + userDynamicsDetailBean.getGiftCount());
                binding.tvPingNum.setText("" + userDynamicsDetailBean.getCommentCount());
                //评论列表
                binding.tvPingListNumber.setText(String.format("评论列表(%s)", userDynamicsDetailBean.getCommentCount()));
                binding.ivZan.setBackgroundResource(userDynamicsDetailBean.getIsLike() == 1 ? R.drawable.dynamica_ping_had_zan : R.drawable.dynamica_ping_no_zan);
                if (TextUtils.isEmpty(binding.tvPublishContent.getText().toString())) {
                    //发布内容
                    binding.tvPublishTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(userDynamicsDetailBean.getCreateTime(), TimeUtil.Format_yMd_Hms)));
                    binding.tvPublishContent.setText(userDynamicsDetailBean.getContent() != null ? userDynamicsDetailBean.getContent() : "");
                    // With no area text, the location icon and label are hidden; clicking the
                    // location row still runs its handler.
                    if (TextUtils.isEmpty(userDynamicsDetailBean.getArea())) {
                        //位置信息
                        binding.tvUserLocationAddress.setVisibility(View.GONE);
                        binding.ivLocation.setVisibility(View.GONE);
                    } else {
                        //位置信息
                        binding.ivLocation.setVisibility(View.VISIBLE);
                        binding.tvUserLocationAddress.setVisibility(View.VISIBLE);
                        binding.tvUserLocationAddress.setText(userDynamicsDetailBean.getArea());
                    }
                    // The media branch is picked in order: a video shows its cover, otherwise
                    // comma-separated images fill the grid, otherwise no media is shown.
                    if (!TextUtils.isEmpty(userDynamicsDetailBean.getVideo())) {
                        //设置视频内容
                        binding.recyclerViewPhoto.setVisibility(View.GONE);
                        binding.rlVideo.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(userDynamicsDetailBean.getImgs())) {
                            // With a video, imgs holds the cover path. The share URL gets OSS_BASE
                            // prefixed, while the raw path is handed to the Glide helper.
                            shareBitmapUrl = NetApi.OSS_BASE + userDynamicsDetailBean.getImgs();
                            GlideRequestOptionHelp.load(mActivity, userDynamicsDetailBean.getImgs(), binding.ivVideoCover);
                        } else {
                            // With no stored cover, the cover URL is built by formatting the video
                            // path into the OSS_VIDEO_COVER pattern.
                            shareBitmapUrl = String.format(NetApi.OSS_VIDEO_COVER, userDynamicsDetailBean.getVideo());
                            GlideRequestOptionHelp.load(mActivity, String.format(NetApi.OSS_VIDEO_COVER, userDynamicsDetailBean.getVideo()), binding.ivVideoCover);
                        }
                    } else {
                        if (!TextUtils.isEmpty(userDynamicsDetailBean.getImgs())) {
                            binding.recyclerViewPhoto.setVisibility(View.VISIBLE);
                            binding.rlVideo.setVisibility(View.GONE);
                            //设置图片内容
                            String[] imgs = userDynamicsDetailBean.getImgs().split(",");
                            if (imgs.length > 0) {
                                shareBitmapUrl = NetApi.OSS_BASE + imgs[0];
                            }
                            ArrayList<String> imagesList = new ArrayList<>(Arrays.asList(imgs)); // 将数组转换为集合
                            UserDynamicsPhotoRLAdapter photoRLAdapter = new UserDynamicsPhotoRLAdapter(imagesList);
                            binding.recyclerViewPhoto.setAdapter(photoRLAdapter);
                        } else {
                            // With no media, the share thumbnail falls back to the avatar of the
                            // user stored through SPLoginMsg.
                            shareBitmapUrl = NetApi.OSS_BASE + SPLoginMsg.getInstance().getUserInfo().getAvatar();
                            binding.recyclerViewPhoto.setVisibility(View.GONE);
                            binding.rlVideo.setVisibility(View.GONE);
                        }
                    }
                    // The profile is requested only inside this first-render branch, so name and
                    // avatar are loaded once per screen.
                    presenter.getUserInfo();
                } else {
                    // This activity is itself subscribed, so onEvent receives this event too and
                    // rewrites the same counters.
                    EventBusBean eventBusBean = new EventBusBean("动态详情", EventTypes.DYNAMICS_CHANGE, userDynamicsDetailBean);
                    EventBus.getDefault().post(eventBusBean);
                }
            }

            @Override
            public void getDynamicsPingSuccess(String data) {
                LogUtil.i("评价数据：" + data);
                resultBean = JSONObject.parseObject(data, UserDynamicsPingResultBean.class);
                if (resultBean != null) {
                    totalSize = resultBean.getTotal();
                    showUI();
                } else {
                    stopRefresh();
                }
            }

            @Override
            public void deleteDynamicsSuccess(String data) {
                // The message ends in ":" + id, which onEvent splits on to match the post. Any
                // other subscribed screen showing this post closes the same way.
                EventBusBean eventBusBean = new EventBusBean("删除动态:" + id, EventTypes.DYNAMICS_DELETE);
                EventBus.getDefault().post(eventBusBean);
                finish();
            }

            @Override
            public void userDynamicCommentAddSuccess(String data, int position) {
                LogUtil.i("添加动态：" + data);
                currentPage = 1;
                presenter.getDynamicsPing(id, currentPage, 15);
            }

            @Override
            public void userDynamicLikeSuccess(String data, int currentPager) {
                LogUtil.i("动态点赞：" + data);
                if (userDynamicsDetailBean.getIsLike() == 1) {
                    if (goodView == null) {
                        goodView = new GoodView(mContext);
                    }
                    goodView.setTextInfo("-1", UIUtils.getColor(R.color.color_FF4631), 14);    //设置文字内容，颜色，字体大小
                    goodView.setDistance(UIUtils.dip2Px(100));  //设置出现距离，这里的是上升距离
                    goodView.setTranslateY(0, 20);              //设置上升周期
                    goodView.setAlpha(0.5f, 1f);                       //设置透明度范围
                    goodView.setDuration(1000);                 //设置动画时长
                    goodView.show(binding.tvZanNum);          //开始动画
                } else {
                    if (goodView == null) {
                        goodView = new GoodView(mContext);
                    }
                    goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 14);    //设置文字内容，颜色，字体大小
                    goodView.setDistance(UIUtils.dip2Px(100));  //设置出现距离，这里的是上升距离
                    goodView.setTranslateY(0, 20);              //设置上升周期
                    goodView.setAlpha(0.5f, 1f);                       //设置透明度范围
                    goodView.setDuration(1000);                 //设置动画时长
                    goodView.show(binding.tvZanNum);          //开始动画
                }
                presenter.getDynamicsDetail(id, 0);
            }

            @Override
            public void userDynamicCommentLikeSuccess(String data, int currentPager) {
                LogUtil.i("评论点赞：" + data);
                currentPage = 1;
                presenter.getDynamicsPing(id, currentPage, 15);
            }

            @Override
            public void shareDynamicsSuccess(String shareUrl, View view, int currentPosition, String pageName) {
                LogUtil.i("分享动态：" + shareUrl);
                Glide.with(mActivity)
                        .load(shareBitmapUrl)  // 加载网络图片的URL
                        .override(300)
                        .centerCrop()
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // 加载失败后的处理逻辑
                                LogUtil.e("加载失败：");
                                ShareMsgBean bean = new ShareMsgBean();
                                bean.setTitle( "通过微信，推荐新用户下载人气地图app并注册成功，老用户将获得会员权益");
                                bean.setContent(userDynamicsDetailBean.getContent());
                                bean.setShareUrl(shareUrl);
                                bean.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo));
                                ShareAppToOtherDialog shareAppToOtherDialog = new ShareAppToOtherDialog(mContext, bean);
                                // Dismissing the dialog, whether or not anything was sent,
                                // re-fetches the detail and floats "+1" over the share count.
                                shareAppToOtherDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        presenter.getDynamicsDetail(id, 0);
                                        if (goodView == null) {
                                            goodView = new GoodView(mContext);
                                        }
                                        goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 14);    //设置文字内容，颜色，字体大小
                                        goodView.setDistance(UIUtils.dip2Px(100));  //设置出现距离，这里的是上升距离
                                        goodView.setTranslateY(0, 20);              //设置上升周期
                                        goodView.setAlpha(0.5f, 1f);                       //设置透明度范围
                                        goodView.setDuration(1000);                 //设置动画时长
                                        goodView.show(binding.tvShareNum);          //开始动画
                                    }
                                });
                                shareAppToOtherDialog.show();
                            }

                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // 加载成功后的处理逻辑
                                LogUtil.i("加载成功");
                                ShareMsgBean bean = new ShareMsgBean();
                                bean.setTitle("通过微信，推荐新用户下载人气地图app并注册成功，老用户将获得会员权益");
                                bean.setContent(userDynamicsDetailBean.getContent());
                                bean.setShareUrl(shareUrl);
                                bean.setBitmap(resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo));
                                ShareAppToOtherDialog shareAppToOtherDialog = new ShareAppToOtherDialog(mContext, bean);
                                shareAppToOtherDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        presenter.getDynamicsDetail(id, 0);
                                        if (goodView == null) {
                                            goodView = new GoodView(mContext);
                                        }
                                        goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 14);    //设置文字内容，颜色，字体大小
                                        goodView.setDistance(UIUtils.dip2Px(100));  //设置出现距离，这里的是上升距离
                                        goodView.setTranslateY(0, 20);              //设置上升周期
                                        goodView.setAlpha(0.5f, 1f);                       //设置透明度范围
                                        goodView.setDuration(1000);                 //设置动画时长
                                        goodView.show(binding.tvShareNum);          //开始动画
                                    }
                                });
                                shareAppToOtherDialog.show();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                LogUtil.e("加载失败：");
                            }
                        });
            }
        });
        // Detail and the first comment page are requested together; rendering the comment list
        // does not wait for the detail.
        presenter.getDynamicsDetail(id, 0);
        presenter.getDynamicsPing(id, currentPage, 15);
    }

    @Override
    protected void initListener() {
        // Every clickable view is routed to onClick, which switches on the view id.
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.ivBarRight.setOnClickListener(this);
        binding.ivUserHeader.setOnClickListener(this);
        binding.rlVideo.setOnClickListener(this);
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
                // A pull-to-refresh reloads comments only, starting again from page 1.
                currentPage = 1;
                presenter.getDynamicsPing(id, currentPage, 15);
            }
        });
    }

    /**
     * UI 展示数据
     */
    private void showUI() {
        // The first call creates the adapter and wires its row callbacks. On later calls, a page-1
        // response clears the list before appending and other pages append. For example, a refresh
        // with 30 rows shown ends with the 15 new rows.
        if (rlAdapter == null) {
            rlAdapter = new DynamicsPingOneRLAdapter();
            binding.recyclerViewPing.setAdapter(rlAdapter);
            rlAdapter.setOnAdapterStateListener(new DynamicsPingOneRLAdapter.OnItemClickListener() {
                @Override
                public void OnItemReplyClick(int postion) {
                    //回复评论
                    initInputTextMsgDialog("", rlAdapter.getData().get(postion).getId(), rlAdapter.getData().get(postion).getUserId(), postion);
                }

                @Override
                public void OnItemZanClick(int postion, String commentId, boolean isLike) {
                    //点赞/不点赞评论
                    if (isLike) {
                        //点赞评论
                        presenter.userDynamicCommentLike(commentId, postion);
                    } else {
                        //取消点赞评论
                        presenter.userDynamicCommentNoLike(commentId, postion);
                    }
                }
            });
        } else {
            if (currentPage == 1) {
                rlAdapter.updateData(new ArrayList<>());
            }
        }
        // The rows of the latest page are appended after any clearing above, and then the spinners
        // stop.
        rlAdapter.addData(resultBean.getRows());
        stopRefresh();
    }

    /**
     * 响应事件
     *
     * @param eventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean) {
        switch (eventBusBean.getId()) {
            case EventTypes.DYNAMICS_DELETE:
                String[] strings = eventBusBean.getMessage().split(":");
                if (strings.length > 1) {
                    if (strings[1].equals(id)) {
                        finish();
                    }
                }
                break;
            case EventTypes.DYNAMICS_CHANGE:
                userDynamicsDetailBean = (UserDynamicsDetailBean) eventBusBean.getObject();
                //顶部展示
                binding.tvShareNum.setText("" + userDynamicsDetailBean.getShareCount());
                binding.tvZanNum.setText("" + userDynamicsDetailBean.getLikeCount());
                binding.tvGiftNum.setText("" + userDynamicsDetailBean.getGiftCount());
                binding.tvPingNum.setText("" + userDynamicsDetailBean.getCommentCount());
                //评论列表
                binding.tvPingListNumber.setText(String.format("评论列表(%s)", userDynamicsDetailBean.getCommentCount()));
                binding.ivZan.setBackgroundResource(userDynamicsDetailBean.getIsLike() == 1 ? R.drawable.dynamica_ping_had_zan : R.drawable.dynamica_ping_no_zan);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_bar_right:
                // 删除动态
                deletedPopWindow = new UserDynamicsDeletedPopWindow(mActivity);
                deletedPopWindow.setMyOnClick(new UserDynamicsDeletedPopWindow.MyOnClick() {
                    @Override
                    public void ivConfirm(int i) {
                        // Confirming sends the delete; deleteDynamicsSuccess then broadcasts the
                        // event and closes the screen.
                        presenter.deleteDynamics(id);
                    }
                });
                deletedPopWindow.showAsDropDown(binding.head.ivBarRight, binding.head.ivBarRight.getWidth() / 2, -UIUtils.dip2Px(8));
                break;
            case R.id.ll_share:
                //分享
                if (userDynamicsDetailBean == null) {
                    break;
                }
                // Sharing waits for the detail, since the share callback reads its content and the
                // thumbnail chosen while rendering it.
                presenter.shareDynamics(v, 0, id);
                break;
            case R.id.ll_gift:
            case R.id.iv_video_gift:
                //礼物
                if (userDynamicsDetailBean == null) {
                    break;
                }
                // The gift screen gets the id, the content and, when imgs is set, one image. A
                // video post passes the whole imgs value as its cover, while a photo post passes
                // the first path, for example "a.jpg" from "a.jpg,b.jpg". Without imgs, the key is
                // omitted.
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("content", userDynamicsDetailBean.getContent());
                if (!TextUtils.isEmpty(userDynamicsDetailBean.getImgs())) {
                    //有视频时传封面，否则只取第一张图片
                    if (!TextUtils.isEmpty(userDynamicsDetailBean.getVideo())) {
                        bundle.putString("imgs", userDynamicsDetailBean.getImgs());
                    } else {
                        bundle.putString("imgs", userDynamicsDetailBean.getImgs().split(",")[0]);
                    }
                }
                MyApp.openActivity(mActivity, UserHomeHarvestGiftsActivity.class, bundle);
                break;
            case R.id.ll_user_location_address:
                //查看位置
                if (userDynamicsDetailBean == null) {
                    break;
                }
                // The stored area uid is resolved through the map POI detail search while a
                // loading dialog shows. The first result's location and uid open the map screen,
                // and an empty result shows an error toast.
                showLoading("正在解析");
                MapUtil.getInstance().searchPOIDetailByUID(userDynamicsDetailBean.getAreaUid(), new MapUtil.OnResultBackListener() {
                    @Override
                    public void onPOIDetailBack(PoiDetailSearchResult poiDetailSearchResult) {
                        closeLoading();
                        List<PoiDetailInfo> poiDetail = poiDetailSearchResult.getPoiDetailInfoList();
                        if (poiDetail != null && poiDetail.size() > 0) {
                            PoiDetailInfo poiDetailInfo = poiDetail.get(0);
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
            case R.id.ll_zan:
                //点赞
                if (userDynamicsDetailBean == null) {
                    break;
                }
                // The request is chosen from the current like state; the icon and count change
                // only after the detail is re-fetched in userDynamicLikeSuccess.
                if (userDynamicsDetailBean.getIsLike() == 1) {
                    //取消点赞
                    presenter.userDynamicNoLike(id, 0);
                } else {
                    //开始点赞
                    presenter.userDynamicLike(id, 0);
                }
                break;
            case R.id.tv_edit_ping:
                if (userInfo == null) {
                    break;
                }
                // A top-level comment has an empty reply comment id, uses the loaded profile's id
                // as reply user, and -1 as index.
                initInputTextMsgDialog("", "", userInfo.getId(), -1);
                break;
            case R.id.rl_video:
                //动态视频详情
                if (userInfo == null || userDynamicsDetailBean == null) {
                    break;
                }
                Intent intent = new Intent(mActivity, UserVideoActivity.class);
                ArrayList<UserDynamicsDetailBean> list = new ArrayList<>();
                userDynamicsDetailBean.setUserName(userInfo.getNickname());
                userDynamicsDetailBean.setAvatar(userInfo.getAvatar());
                userDynamicsDetailBean.setIsCertification(userInfo.getIsCertification());
                userDynamicsDetailBean.setSex(userInfo.getSex());
                list.add(userDynamicsDetailBean);
                intent.putExtra("allDataContent", list);
                intent.putExtra("totalPages", list.size());
                intent.putExtra("position", 0);
                intent.putExtra("userId", userDynamicsDetailBean.getUserId());
                startActivity(intent);
                break;
            case R.id.iv_user_header:
                //预览
                if (userInfo == null) {
                    return;
                }
                List<String> photoUrls = new ArrayList<>();
                if (userInfo.getAvatar().startsWith("http")) {
                    photoUrls.add(userInfo.getAvatar());
                } else {
                    photoUrls.add(NetApi.OSS_BASE + userInfo.getAvatar());
                }
                this.intent = new Intent(mContext, ShowReceiptImgActivity.class);
                this.intent.putExtra("photoUrls", (ArrayList<String>) photoUrls);
                this.intent.putExtra("tab", 0);
                startActivity(this.intent);
                break;
        }
    }

    /**
     * 初始化评论框
     */
    private void initInputTextMsgDialog(String hintText, String replyCommentId, String replyUserId, int index) {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
        inputTextMsgDialog = new InputTextMsgDialog(mActivity, R.style.dialog);
        inputTextMsgDialog.setHint(hintText);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // The text is sent with the post id and the reply target captured above; success
                // reloads comments from page 1.
                presenter.userDynamicCommentAdd(msg, id, replyCommentId, replyUserId, index);
            }

            @Override
            public void dismiss() {
            }
        });
        inputTextMsgDialog.show();
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        // Both the load-more and refresh animations are ended with a 300ms delay, so callers need
        // not know which one is running.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }


    @Override
    protected void onDestroy() {
        // The delete pop-up is dismissed before the activity's window goes away, so it is not left
        // attached to it.
        if (deletedPopWindow != null) {
            deletedPopWindow.dismiss();
        }
        super.onDestroy();
    }
}
