/*
 * Shows a vertical, swipeable pager of a user's video posts, with the list handed over through the
 * Intent. It plays the selected page and sends like, comment, share, gift, delete and profile taps
 * to OtherUserPresenter. initData reads the list, start position and "from" flag. initListener
 * wires the presenter callbacks, then either uses the logged-in user's info directly or fetches
 * the other user's info, and only that step builds the pager through initVideData. Each page
 * selection updates currentPosition and binds recyclerItemNormalHolder, the holder that presenter
 * callbacks animate and redraw. Actions re-fetch the post by id, replace it in allDataContent and
 * broadcast the change over EventBus.
 */
package com.ixvera.popularitymap.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.mine.ShareMsgBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.beans.user.AirBeanIndexBean;
import com.ixvera.popularitymap.beans.user.GiftItemBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityUserVideoBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.dialog.ChoiceGiftBottomDialog;
import com.ixvera.popularitymap.ui.dialog.GiftGiveBalloonDialog;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;
import com.ixvera.popularitymap.ui.dialog.UserDynamicsDeletedPopWindow;
import com.ixvera.popularitymap.ui.dialog.UserPingBottomDialog;
import com.ixvera.popularitymap.ui.mine.UserHomeDetailActivity;
import com.ixvera.popularitymap.ui.mine.UserHomeHarvestGiftsActivity;
import com.ixvera.popularitymap.ui.user.presenter.OtherUserPresenter;
import com.ixvera.popularitymap.ui.user.video.adapter.RecyclerItemNormalHolder;
import com.ixvera.popularitymap.ui.user.video.adapter.ViewPage2VideoAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.ToastMakeUtils;
import com.wd.libnet.helper.OkHttpHelper;
import com.wd.libnet.helper.OkHttpsHelper;
import com.wx.goodview.GoodView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so the header's back button and right-hand more button share one
 * onClick.
 */
public class UserVideoActivity extends BaseThemeActivity<ActivityUserVideoBinding> implements View.OnClickListener {
    /**
     * Created in initListener; every network call goes through it and answers through the
     * anonymous callback defined there.
     */
    private OtherUserPresenter presenter;
    private String userId;
    /**
     * Owner of the shown posts: either the logged-in user or the result of getOtherUserInfo; it
     * stays null until that request succeeds.
     */
    private UserInfoBean userInfo;
    private int totalPages;
    /**
     * Starts at the "position" extra and follows every page selection; deletion and the user-info
     * event both act on this index.
     */
    private int currentPosition;
    /**
     * Posts from the "allDataContent" extra; getDynamicsDetailSuccess replaces entries in place,
     * so indexes stay aligned with the pager's adapter positions.
     */
    private ArrayList<UserDynamicsDetailBean> allDataContent;
    private Intent intent;
    private GoodView goodView;
    /**
     * Last post fetched by id; onEvent reuses it when redrawing the holder for a changed user.
     */
    private UserDynamicsDetailBean userDynamicsDetailBean;
    /**
     * Holder of the page last passed to playPosition; null until a holder is found, and every
     * animation and changeUI call targets it.
     */
    private RecyclerItemNormalHolder recyclerItemNormalHolder;
    private UserDynamicsDeletedPopWindow deletedPopWindow;
    /**
     * Cached comment dialog, rebuilt by showPingBottom only when the requested position differs.
     */
    private UserPingBottomDialog userPingBottomDialog;
    private ChoiceGiftBottomDialog bottomDialog;
    private GiftGiveBalloonDialog balloonDialog;
    private ViewPage2VideoAdapter viewPagerAdapter;

    /**
     * Read from the "from" extra, default 0; 0 lets a header tap on one's own post open the own
     * home page, and 1 blocks gifting when the viewed owner is the logged-in user.
     */
    private int from;
    @Override
    protected ActivityUserVideoBinding getViewBinding() {
        // Status bar styling is applied before the layout is inflated.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, false);
        return ActivityUserVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Ties EventBus registration to this activity's lifecycle, which is how onEvent receives
        // events.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        // Sizes the header's spacer view to the status bar height, so the header sits below the
        // transparent status bar.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);


        binding.head.ivBarRight.setVisibility(View.VISIBLE);
        binding.head.ivBarRight.setImageResource(R.drawable.more_white);
        // 12dp padding on every side enlarges the touch area of the more icon.
        binding.head.ivBarRight.setPadding(UIUtils.dip2Px(12),UIUtils.dip2Px(12),UIUtils.dip2Px(12),UIUtils.dip2Px(12));
        // Refresh and load-more are both off because the whole list arrives through the Intent and
        // is never paged here.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.stateView.showContent();
        // If the extra is missing, this is null and initVideData builds no pager.
        allDataContent = (ArrayList<UserDynamicsDetailBean>) getIntent().getSerializableExtra("allDataContent");
        totalPages = getIntent().getIntExtra("totalPages", 0);
        currentPosition = getIntent().getIntExtra("position", 0);
        from=getIntent().getIntExtra("from", 0);


    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.ivBarRight.setOnClickListener(this);

        // Each success callback refreshes data or UI for the post at a list index, using the
        // holder bound by playPosition.
        presenter = new OtherUserPresenter(mActivity, new OtherUserPresenter.IMerchantListView() {

            @Override
            public void mError(String flag, int code, String msg) {
                LogUtil.e(flag + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void userDynamicLikeSuccess(String flag, int position) {
                LogUtil.i("动态点赞：" + flag);
                if (allDataContent.get(position).getIsLike() == 1) {
                    if (goodView == null) {
                        goodView = new GoodView(mContext);
                    }
                    goodView.setTextInfo("-1", UIUtils.getColor(R.color.color_FF4631), 14);
                    goodView.setDistance(UIUtils.dip2Px(100));
                    goodView.setTranslateY(0, 20);
                    goodView.setAlpha(0.5f, 1.0f);
                    goodView.setDuration(1000);
                    // The floating text is anchored on the like icon of the holder bound to the
                    // current page.
                    goodView.show(recyclerItemNormalHolder.mView.ivVideoZanState);
                } else {
                    if (goodView == null) {
                        goodView = new GoodView(mContext);
                    }
                    goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 14);
                    goodView.setDistance(UIUtils.dip2Px(100));
                    goodView.setTranslateY(0, 20);
                    goodView.setAlpha(0.5f, 1.0f);
                    goodView.setDuration(1000);
                    goodView.show(recyclerItemNormalHolder.mView.ivVideoZanState);
                }
                // Re-fetches the post so its like count and isLike come from the server; the
                // result arrives in getDynamicsDetailSuccess.
                presenter.userDynamicQueryById(allDataContent.get(position).getId(), 0);
            }

            @Override
            public void getDynamicsDetailSuccess(String flag, int position) {
                LogUtil.i("动态详情：" + flag);
                // flag is the post's JSON; the parsed bean is broadcast first so other screens can
                // update the same post.
                userDynamicsDetailBean = JSONObject.parseObject(flag, UserDynamicsDetailBean.class);
                EventBus.getDefault().post(new EventBusBean("动态详情", EventTypes.DYNAMICS_CHANGE, userDynamicsDetailBean));

                // Replaces the stale entry and redraws the bound holder with the fresh counts.
                allDataContent.set(position, userDynamicsDetailBean);
                recyclerItemNormalHolder.changeUI(position, userInfo, userDynamicsDetailBean);
            }

            @Override
            public void userDynamicGiftAddSuccess(String flag, String dynamicsId) {
                LogUtil.i("赠送礼物");
                presenter.userDynamicQueryById(dynamicsId, 0);
                if (goodView == null) {
                    goodView = new GoodView(mContext);
                }
                goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 14);
                goodView.setDistance(UIUtils.dip2Px(100));
                goodView.setTranslateY(0, 20);
                goodView.setAlpha(0.5f, 1.0f);
                goodView.setDuration(1000);
                goodView.show(recyclerItemNormalHolder.mView.ivVideoGift);
            }

            @Override
            public void getUserInfoSuccess(String flag) {
                LogUtil.i("获取用户信息：" + flag);
                // After parsing, the user is broadcast and only then is the pager built; if this
                // request fails, mError only shows a toast and no pager is created.
                userInfo = JSONObject.parseObject(flag, UserInfoBean.class);
                EventBus.getDefault().post(new EventBusBean("他人用户详情", EventTypes.OTHER_USER_INFO_CHANGE, userInfo));
                initVideData();
            }

            @Override
            public void deleteDynamicsSuccess(String flag) {
                // The removed post's id travels inside the event text, for example "删除动态:1001",
                // and the page closes afterwards.
                EventBus.getDefault().post(new EventBusBean("删除动态:" + allDataContent.get(currentPosition).getId(), EventTypes.DYNAMICS_DELETE));
                finish();
            }

            @Override
            public void shareDynamicsSuccess(String flag, View view, final int position, String id) {
                LogUtil.i("分享：" + flag);
                ShareMsgBean dataBean = new ShareMsgBean();
                dataBean.setShareUrl(flag);
                dataBean.setContent(allDataContent.get(position).getContent());
                dataBean.setBitmap(recyclerItemNormalHolder.videoCover == null || recyclerItemNormalHolder.videoCover.getDrawable() == null ? null : ((BitmapDrawable) recyclerItemNormalHolder.videoCover.getDrawable()).getBitmap());
                dataBean.setTitle("通过微信，推荐新用户下载人气地图app并注册成功，老用户将获得会员权益");

                ShareAppToOtherDialog shareAppToOtherDialog = new ShareAppToOtherDialog(mContext, dataBean);
                // Closing the share dialog, however it closes, re-fetches the post and floats "+1"
                // over the share count.
                shareAppToOtherDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        presenter.userDynamicQueryById(id, 0);
                        if (goodView == null) {
                            goodView = new GoodView(mContext);
                        }
                        goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 14);
                        goodView.setDistance(UIUtils.dip2Px(100));
                        goodView.setTranslateY(0, 20);
                        goodView.setAlpha(0.5f, 1.0f);
                        goodView.setDuration(1000);
                        goodView.show(recyclerItemNormalHolder.mView.tvVideoShareNumber);
                    }
                });
                shareAppToOtherDialog.show();
            }
        });

        // Posts of the logged-in user need no network fetch; their info comes straight from the
        // login cache.
        userId = getIntent().getStringExtra("userId");
        if (SPLoginMsg.getInstance().getUserInfo().getId().equals(userId)) {
            userInfo = SPLoginMsg.getInstance().getUserInfo();
            initVideData();

        } else {
            presenter.getOtherUserInfo(userId);
        }

    }

    /**
     * Builds the pager only for a non-empty list; it is called from initListener for one's own
     * posts or from getUserInfoSuccess for other users.
     */
    private void initVideData() {
        if (allDataContent != null && allDataContent.size() > 0) {

            viewPagerAdapter = new ViewPage2VideoAdapter(this, allDataContent, userInfo);
            // Vertical orientation gives the short-video style of swiping up and down.
            binding.viewPager2.setOrientation(RecyclerView.VERTICAL);
            binding.viewPager2.setAdapter(viewPagerAdapter);
            binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    currentPosition = position;
                    // Cancels like and detail requests still pending for the previously shown
                    // page.
                    OkHttpsHelper.cancelTag("视频详情点赞");
                    OkHttpsHelper.cancelTag("视频详情");
                    // A negative play position means nothing is playing, and then this callback
                    // starts nothing. Example: page 2 is playing under the "RecyclerView2List" tag
                    // and the user swipes to page 3, so 2 != 3 and page 3 starts. Re-selecting
                    // page 2 does not restart it.
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    if (playPosition >= 0) {
                        if (GSYVideoManager.instance().getPlayTag().equals("RecyclerView2List")) {
                            //如当前的播放位置不是该位置，则播放
                            if (position != playPosition) {
                                playPosition(position);
                            }
                        }
                    }
                }

            });

            // Jumps to the tapped post without animation. The first playPosition call is posted
            // because ViewPager2 has not laid out its pages yet, so an immediate lookup would find
            // no holder.
            binding.viewPager2.setCurrentItem(currentPosition, false);
            binding.viewPager2.post(() -> playPosition(currentPosition));

        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // For one's own posts, the more button opens the delete popup. For other users it opens
        // UserMoreActivity, but only once userInfo has loaded.
        if (id == R.id.iv_bar_right) {
            if (SPLoginMsg.getInstance().getUserInfo().getId().equals(userId)) {
                deletedPopWindow = new UserDynamicsDeletedPopWindow(mActivity);
                deletedPopWindow.setMyOnClick(new UserDynamicsDeletedPopWindow.MyOnClick() {
                    @Override
                    public void ivConfirm(int position) {
                        // Deletes the post at currentPosition; the popup's own position argument
                        // is not used.
                        presenter.deleteDynamics(allDataContent.get(currentPosition).getId());
                    }
                });
                // Drops the popup from the more icon, shifted right by half its width and up by
                // 8dp.
                deletedPopWindow.showAsDropDown(binding.head.ivBarRight, (binding.head.ivBarRight.getWidth() / 2), -UIUtils.dip2Px(8));
            } else if (userInfo != null) {
                intent = new Intent(mContext, UserMoreActivity.class);
                intent.putExtra("userId", userInfo.getId());
                intent.putExtra("avatar", userInfo.getAvatar());
                intent.putExtra("type", 1);
                intent.putExtra("nickName", userInfo.getNickname());
                startActivity(intent);
            }
        } else if (id == R.id.iv_page_back) {
            finish();
        }
    }

    private void playPosition(int position) {
        // ViewPager2's first child is its internal RecyclerView. The lookup returns null for a
        // page not yet laid out, and then the previous holder stays bound.
        RecyclerView.ViewHolder viewHolder = ((RecyclerView) binding.viewPager2.getChildAt(0))
                .findViewHolderForAdapterPosition(position);
        if (null != viewHolder) {
            recyclerItemNormalHolder = (RecyclerItemNormalHolder) viewHolder;
            //开始播放
             recyclerItemNormalHolder.getPlayer().startPlayLogic();
            // The listener is replaced on every play, so its callbacks close over the position of
            // the page now shown.
            recyclerItemNormalHolder.setOnViewsListener(new RecyclerItemNormalHolder.OnViewsListener() {
                @Override
                public void OnFollowClick(View item_view, int position) {
                }

                @Override
                public void OnZanClick(View item_view, int clickPosition) {
                    LogUtil.i("点赞位置:" + clickPosition);
                    // Taps reported from a page other than the played one are ignored; isLike
                    // picks between like and unlike.
                    if (position == clickPosition) {
                        if (allDataContent.get(position).getIsLike() != 1) {
                            presenter.userDynamicLike(allDataContent.get(position).getId(), position);
                        } else {
                            presenter.userDynamicNoLike(allDataContent.get(position).getId(), position);
                        }
                    }
                }

                @Override
                public void OnPingClick(View item_view, int position) {
                    // Comment and publish-comment taps both open the same comment dialog.
                    showPingBottom(position);
                }

                @Override
                public void OnShareClick(View item_view, int position) {
                    // The view and position come back in shareDynamicsSuccess, where the dialog is
                    // built.
                    presenter.shareDynamics(item_view, position, allDataContent.get(position).getId());

                }

                @Override
                public void OnHeaderClick(View item_view, int position) {
                    UserDynamicsDetailBean dynamicsDetailBean = allDataContent.get(position);
                    // With from 0 and a post by the logged-in user, the own home page opens;
                    // otherwise UserDetailActivity opens with the post owner's id.
                    if (from==0&&dynamicsDetailBean.getUserId().equals(SPLoginMsg.getInstance().getUserLogin().getId())) {
                        Intent intent1 = new Intent(mContext, UserHomeDetailActivity.class);
                        startActivity(intent1);
                    } else {
                        Intent intent = new Intent(mContext, UserDetailActivity.class);
                        intent.putExtra("targetUserId", dynamicsDetailBean.getUserId());
                        startActivity(intent);

                    }

                }

                @Override
                public void OnGiftClick(View item_view, int position) {
                    UserDynamicsDetailBean detailBean = allDataContent.get(position);
                    // With from 1, gifting is refused when the viewed user is the logged-in user.
                    if (from==1&&SPLoginMsg.getInstance().getUserInfo().getId().equals(userInfo.getId())) {
                        ToastMakeUtils.getIntance().showToast("自己不能送自己礼物");
                        return;
                    }
                    // On one's own post, the gift button opens received gifts instead. imgs is
                    // passed whole when the post has a video; otherwise only the first
                    // comma-separated entry is kept, so "a.jpg,b.jpg" becomes "a.jpg".
                    if (detailBean.getUserId().equals(SPLoginMsg.getInstance().getUserLogin().getId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", detailBean.getId());
                        bundle.putString("content", detailBean.getContent());
                        if (!TextUtils.isEmpty(detailBean.getImgs())) {
                            if (!TextUtils.isEmpty(detailBean.getVideo())) {
                                bundle.putString("imgs", detailBean.getImgs());
                            } else {
                                bundle.putString("imgs", detailBean.getImgs().split(",")[0]);
                            }
                        }
                        MyApp.openActivity(mActivity, UserHomeHarvestGiftsActivity.class, bundle);
                        return;
                    }
                    bottomDialog = new ChoiceGiftBottomDialog(mActivity);
                    bottomDialog.setListener(new ChoiceGiftBottomDialog.OnSelectValueListener() {
                        @Override
                        public void onSelect(GiftItemBean giftItemBean, AirBeanIndexBean airBeanIndexBean) {
                            // Unless the "neverGiveGiftTip" flag is set, a confirmation balloon
                            // runs first. Agreeing closes both dialogs and sends the gift; with
                            // the flag set, the gift is sent at once.
                            if (!SPCacheUtil.getInstance().getBoolean("neverGiveGiftTip")) {
                                balloonDialog = new GiftGiveBalloonDialog(mActivity, giftItemBean, airBeanIndexBean);
                                balloonDialog.setOnClickListener(new GiftGiveBalloonDialog.OnViewsListener() {
                                    @Override
                                    public void onAgree() {
                                        balloonDialog.dismiss();
                                        bottomDialog.dismiss();
                                        presenter.userDynamicGiftAdd(detailBean.getId(), giftItemBean.getId(), detailBean.getUserId(), 1);
                                    }
                                });
                                balloonDialog.show();
                            } else {
                                bottomDialog.dismiss();
                                presenter.userDynamicGiftAdd(detailBean.getId(), giftItemBean.getId(), detailBean.getUserId(), 1);
                            }
                        }
                    });
                    bottomDialog.show();
                }

                @Override
                public void OnPublishPingClick(View item_view, int position) {
                    showPingBottom(position);
                }
            });
        }
    }

    /**
     * Reuses the cached dialog for the same position. After a comment change, onPingRefresh
     * re-fetches the post so its counts update through getDynamicsDetailSuccess.
     */
    private void showPingBottom(int position) {
        if (userPingBottomDialog == null || position != userPingBottomDialog.getmPosition()) {
            userPingBottomDialog = new UserPingBottomDialog(mActivity, position, allDataContent.get(position));
            userPingBottomDialog.setOnBottomClickListener(new UserPingBottomDialog.OnBottomClickListener() {
                @Override
                public void onPingRefresh() {
                    LogUtil.i("刷新评论数据：");
                    presenter.userDynamicQueryById(allDataContent.get(position).getId(), 0);
                }
            });
        }
        userPingBottomDialog.show();
    }


    @Override
    public void onBackPressed() {
        // When the holder's orientation helper is active, it first returns the video to portrait.
        if (recyclerItemNormalHolder != null && recyclerItemNormalHolder.getOrientationUtils() != null
                && recyclerItemNormalHolder.getOrientationUtils().isEnable()) {
            recyclerItemNormalHolder.getOrientationUtils().backToProtVideo();
        }

        // A true result means back closed a full-screen player and is consumed; otherwise the
        // activity handles back normally.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        switch (event.getId()) {
            case EventTypes.AIR_BEAN_UPDATE:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                if (balloonDialog != null) {
                    balloonDialog.dismiss();
                }
                break;
            case EventTypes.OTHER_USER_INFO_CHANGE:
                UserInfoBean userInfoBean = ((UserInfoBean) event.getObject());
                if (userInfoBean != null && userInfo != null && userInfo.getId().equals(userInfoBean.getId())) {
                    userInfo = userInfoBean;
                    if (recyclerItemNormalHolder != null) {
                        recyclerItemNormalHolder.changeUI(currentPosition, userInfoBean, userDynamicsDetailBean);
                    }
                }
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the bound holder so its playback stops with the activity.
        if (recyclerItemNormalHolder!= null) {
            recyclerItemNormalHolder.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the bound holder's player when the activity returns.
        if (recyclerItemNormalHolder != null) {
            recyclerItemNormalHolder.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs and the popup are dismissed before super.onDestroy, so none outlives its window.
        if (balloonDialog != null) {
            balloonDialog.dismiss();
        }
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        if (userPingBottomDialog != null) {
            userPingBottomDialog.dismiss();
        }
        if (deletedPopWindow != null) {
            deletedPopWindow.dismiss();
        }
        super.onDestroy();
        // Cancels the like, detail and list requests by tag, then lets the bound holder release
        // its player.
        OkHttpHelper.cancelTag("视频详情点赞");
        OkHttpHelper.cancelTag("视频详情");
        OkHttpHelper.cancelTag("视频列表");
        if (recyclerItemNormalHolder != null) {
            recyclerItemNormalHolder.onDestroy();
        }
    }

}
