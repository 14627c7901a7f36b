/*
 * Shows the signed-in user's own home page: a profile header, an "about" tab and a paged list of
 * the user's posts. The presenter's callbacks feed everything: getUserInfoSuccess caches and
 * parses the profile and calls showUserUI, while getUserDynamicsSuccess stores a page and calls
 * showDynamic to build or extend the adapter. Up to five profile photos are drawn as an
 * overlapping stack that rotates through the main-thread handler. Each COUNT_DOWN message runs a
 * one-second slide, rebuilds the stack and schedules the next message. EventBus events from other
 * screens patch the profile or single list items in place, or reload the first page.
 */
package com.ixvera.popularitymap.ui.mine;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.mine.ShareMsgBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityUserHomeDetailBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.manager.baiduMap.MapUtil;
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;
import com.ixvera.popularitymap.ui.dialog.UserDynamicsLimitsMorePopWindow;
import com.ixvera.popularitymap.ui.map.MapLocationActivity;
import com.ixvera.popularitymap.ui.mine.adapter.UserHomeDynamicsRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.UserPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：用户 自己主页信息
 */

public class UserHomeDetailActivity extends BaseThemeActivity<ActivityUserHomeDetailBinding> implements View.OnClickListener {
    /**
     * Built once in initData; every network request on this screen goes through it, and its
     * results come back through the anonymous view callback.
     */
    private UserPresenter presenter;
    /**
     * Reused for every screen this activity launches; a new Intent is assigned each time, so no
     * extras carry over.
     */
    private Intent intent;
    /**
     * Null until the first getUserInfoSuccess. Click handlers return early while it is null, and
     * showUserUI dereferences it without checking.
     */
    private UserInfoBean userInfoBean;
    /**
     * The what value of the delayed message that drives each step of the photo rotation, handled
     * in handleMessage.
     */
    private final int COUNT_DOWN = 0x262;
    /**
     * Every image path from the profile's comma-separated imgs string, not only the five shown;
     * the rotation indexes it and the photo viewer receives all of it.
     */
    private String[] split;
    /**
     * Number of photos drawn at once: the image count, capped at 5.
     */
    private int allCount;
    /**
     * The slide animation for the current rotation step. It is replaced on each COUNT_DOWN and
     * torn down in showUserUI and onDestroy.
     */
    private ValueAnimator animator;
    /**
     * totalSize is the server's total post count, used by onLoadMore to decide whether another
     * page exists. currentPage is 1-based, and page 1 clears the list in showDynamic.
     */
    private int totalSize = 0,currentPage =1;

    /**
     * The last page response. It stays null until the first posts load, and changeTab uses that to
     * request the list only once.
     */
    private UserDynamicsResultBean userDynamicsResultBean;
    /**
     * Created on the first posts response in showDynamic. Until then it is null, so every event
     * and load-more path checks it.
     */
    private UserHomeDynamicsRLAdapter rlAdapter;
    /**
     * One floating "+1"/"-1" label, created lazily and shared by the like and share flows.
     */
    private GoodView goodView;



    /**
     * Makes the status bar transparent with light content before the layout is inflated, so the
     * header draws under it; ivStatus is then sized to fill that space.
     */
    @Override
    protected ActivityUserHomeDetailBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,false);
        return ActivityUserHomeDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Sizes the status bar spacer and sets the title. It wires the presenter callbacks, requests
     * the profile, and opens the tab named by the "type" extra.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The observer is given this activity and the default bus; onEvent is this class's only
        // @Subscribe method.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));

        // The spacer view takes exactly the status bar height, because the bar was made
        // transparent in getViewBinding.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("我的主页");
        binding.includeUserDetailDynamics.stateView.showContent();

        presenter = new UserPresenter(mActivity, new UserPresenter.IMerchantListView() {
            @Override
            public void mError(String method, int code, String msg) {
                // On a failed load-more, currentPage is rolled back so the next pull asks for the
                // same page again. For example, a failure on page 3 leaves currentPage at 2, and
                // the next load-more requests 3 again.
                LogUtil.e(method + code + "   " + msg);
                toast(msg);
                if (binding.refreshLayout.isLoading() && currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
            }

            @Override
            public void getUserInfoSuccess(String result) {
                LogUtil.i("用户信息：" + result);
                // The raw JSON is stored in login preferences before parsing, so other screens
                // reading the cached user see the refreshed profile.
                SPLoginMsg.getInstance().setUserInfo(result);
                userInfoBean = JSONObject.parseObject(result, UserInfoBean.class);
                showUserUI();
            }

            @Override
            public void getUserDynamicsSuccess(String result) {
                LogUtil.i("动态列表："+result);
                // totalSize is updated only when the parse returns an object. showDynamic runs
                // either way, so the refresh indicators are stopped even on an empty body.
                userDynamicsResultBean = JSONObject.parseObject(result, UserDynamicsResultBean.class);
                if (userDynamicsResultBean != null)
                totalSize = userDynamicsResultBean.getTotal();
                showDynamic();
            }

            @Override
            public void userDynamicEditSuccess(String result, int publicFlag, int index) {
                LogUtil.i("修改权限："+result+index);
                // The index is the adapter position captured when the permission popup was
                // confirmed, so the flag is written to that row and only that row is redrawn.
                rlAdapter.getData().get(index).setPublicFlag(publicFlag);
                rlAdapter.notifyItemChanged(index);

            }

            @Override
            public void userDynamicLikeSuccess(String result, int index) {
                LogUtil.i("点赞："+result+"    "+ index);
                // A like is not applied locally. The post's detail is fetched again, and
                // getDynamicsDetailSuccess swaps in the server's copy at the same index.
                presenter.getDynamicsDetail(rlAdapter.getData().get(index).getId(), index);
            }

            @Override
            public void getDynamicsDetailSuccess(String result, int index) {
                LogUtil.i("动态详情："+result);
                // The fresh detail replaces the whole list entry at index, so counts and isLike
                // come from the server; a null parse leaves the row as it was.
                UserDynamicsDetailBean bean = JSONObject.parseObject(result, UserDynamicsDetailBean.class);
                if (bean != null) {
                    rlAdapter.getData().set(index,bean);
                    rlAdapter.notifyItemChanged(index);
                }
            }

            @Override
            public void shareDynamicsSuccess(String result, View view, int position, String dynamicId) {
                LogUtil.i("分享："+result);
                // Loads the post's share image at 300 px with center crop as the share thumbnail.
                // The dialog opens only from onLoadFailed or onResourceReady, so a cleared load
                // shows nothing.
                Glide.with(mActivity).load(rlAdapter.getData().get(position).getShareUrl())
                        .override(300)
                        .centerCrop()
                        .into(new CustomTarget<Drawable>(){
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                LogUtil.e("加载失败：");
                                // Failure path: the same share message as the success path, but
                                // the thumbnail is the bundled logo. The share link is the server
                                // result and the text is the post's content.
                                ShareMsgBean shareMsgBean = new ShareMsgBean();
                                shareMsgBean.setTitle("通过微信，推荐新用户下载人气地图app并注册成功，老用户将获得会员权益");
                                shareMsgBean.setShareUrl(result);
                                shareMsgBean.setContent(rlAdapter.getData().get(position).getContent());
                                shareMsgBean.setBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo));
                                ShareAppToOtherDialog dialog = new ShareAppToOtherDialog(mActivity, shareMsgBean);
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // After the dialog closes, every list entry whose id
                                        // matches the shared post is fetched again, so its share
                                        // count updates. A "+1" label then floats above the share
                                        // button.
                                        for (int i = 0; i < rlAdapter.getData().size(); i++) {
                                            if (dynamicId.equals(rlAdapter.getData().get(i).getId())) {
                                                presenter.getDynamicsDetail(dynamicId, i);
                                            }
                                        }

                                        if (goodView == null) {
                                            goodView = new GoodView(mActivity);
                                        }
                                        goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 10);
                                        goodView.setDistance(UIUtils.dip2Px(100));
                                        goodView.setTranslateY(0,20);
                                        goodView.setAlpha(0.5f,1.0f);
                                        goodView.setDuration(1000);
                                        goodView.show(view);
                                    }
                                });
                                dialog.show();
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                LogUtil.i("加载成功");
                                // Success path: the share link comes from the server result and
                                // the text from the post at position; the thumbnail follows the
                                // rule in the comment below.
                                ShareMsgBean shareMsgBean = new ShareMsgBean();
                                shareMsgBean.setTitle("通过微信，推荐新用户下载人气地图app并注册成功，老用户将获得会员权益");
                                shareMsgBean.setShareUrl(result);
                                shareMsgBean.setContent(rlAdapter.getData().get(position).getContent());
                                // A BitmapDrawable gives its own bitmap; any other Drawable type
                                // falls back to the app logo.
                                shareMsgBean.setBitmap(resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.logo));
                                ShareAppToOtherDialog dialog = new ShareAppToOtherDialog(mActivity, shareMsgBean);
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Same refresh-and-animate step as the failure path: a
                                        // detail fetch for each matching entry, then the "+1"
                                        // label at 10 sp over the tapped view.
                                        for (int i = 0; i < rlAdapter.getData().size(); i++) {
                                            if (dynamicId.equals(rlAdapter.getData().get(i).getId())) {
                                                presenter.getDynamicsDetail(dynamicId, i);
                                            }
                                        }

                                        if (goodView == null) {
                                            goodView = new GoodView(mActivity);
                                        }
                                        goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 10);
                                        goodView.setDistance(UIUtils.dip2Px(100));
                                        goodView.setTranslateY(0,20);
                                        goodView.setAlpha(0.5f,1.0f);
                                        goodView.setDuration(1000);
                                        goodView.show(view);
                                    }
                                });
                                dialog.show();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                LogUtil.e("加载失败：");
                            }
                        });


            }
        });
        // The profile request is sent before the tab switch. If type selects the posts tab, the
        // first page request follows immediately, so both run at the same time.
        presenter.getUserInfo();
        // changeTab treats 0 as the about tab and any other value as the posts tab; a missing
        // extra opens about.
        type = getIntent().getIntExtra("type", 0);
        changeTab(type);
    }
    @Override
    protected void initListener() {
        // Every tappable header view routes to onClick, which dispatches by view id.
        binding.head.ivPageBack.setOnClickListener(this);
        binding.rlUserPhoto.setOnClickListener(this);
        binding.ivUserPhotoArrow.setOnClickListener(this);
        binding.ivUserHeader.setOnClickListener(this);
        binding.llUserLocationMsg.setOnClickListener(this);
        binding.llUserAboutTab.setOnClickListener(this);
        binding.llUserDynamicsTab.setOnClickListener(this);
        binding.tvEditData.setOnClickListener(this);
        binding.ivPublish.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (rlAdapter == null) {
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量"+rlAdapter.getData().size()+"   总数："+totalSize);
                if (rlAdapter.getData().size() < totalSize) {
                    currentPage++;
                    presenter.getUserDynamics(currentPage,0);
                }else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1; showDynamic then clears the adapter
                // before adding the new rows.
                currentPage = 1;
                presenter.getUserDynamics(currentPage,0);
            }
        });
    }

    /**
     * Runs on the main thread because every branch touches views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        switch (bean.getId()) {
            case EventTypes.OTHER_USER_INFO_CHANGE:
                UserInfoBean userInfo = (UserInfoBean) bean.getObject();
                // Ignored until userInfoBean is loaded. Updates for another user id are ignored.
                if (userInfo != null && userInfoBean != null && userInfoBean.getId().equals(userInfo.getId())) {
                    userInfoBean = userInfo;
                    showUserUI();
                }
                break;
            case EventTypes.DYNAMICS_DELETE:
                // The message is split on ':' and the second part is the post id. The first
                // matching row is removed, and return leaves the method at once, so later rows are
                // not checked.
                String[] split = bean.getMessage().split(":");
                if (split.length > 1 && rlAdapter != null) {
                    for (int i = 0; i < rlAdapter.getData().size(); i++) {
                        if (split[1].equals(rlAdapter.getData().get(i).getId())) {
                            rlAdapter.reduceBean(i);
                            return;
                        }

                    }
                }
                break;
            case EventTypes.DYNAMICS_SAVE:
                // A new or saved post reloads from page 1 rather than inserting locally, so
                // ordering and totalSize come from the server.
                currentPage = 1;
                presenter.getUserDynamics(1,0);
                break;
            case EventTypes.DYNAMICS_CHANGE:
                // Copies only the four counters from the changed post into each matching row and
                // redraws it. The profile is fetched again per match, so header totals such as
                // likes refresh too.
                UserDynamicsDetailBean object = (UserDynamicsDetailBean) bean.getObject();
                if (object != null && rlAdapter != null) {
                    for (int i = 0; i < rlAdapter.getData().size(); i++) {

                        if (object.getId().equals(rlAdapter.getData().get(i).getId())) {
                            presenter.getUserInfo();

                            rlAdapter.getData().get(i).setLikeCount(object.getLikeCount());
                            rlAdapter.getData().get(i).setCommentCount(object.getCommentCount());
                            rlAdapter.getData().get(i).setGiftCount(object.getGiftCount());
                            rlAdapter.getData().get(i).setShareCount(object.getShareCount());
                            rlAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
        }
    }

    private void showUserUI() {
        // Tears down the previous photo stack, its pending message and any running slide before
        // rebuilding, so a second profile load does not start a second rotation.
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                binding.rlUserPhoto.removeView(photos.get(i));
            }
        }
        photos.clear();
        mainHandler.removeMessages(COUNT_DOWN);
        // Listeners are removed before cancel because cancelling a ValueAnimator also calls
        // onAnimationEnd. That callback would rebuild the stack and queue another COUNT_DOWN.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        // The rotation restarts at the first image whenever the profile is redrawn.
        startPosition = 0;
        String imgs = userInfoBean.getImgs();
        String mUrl="";
        if (!TextUtils.isEmpty(imgs)) {
            binding.rlUserPhoto.setVisibility(View.VISIBLE);
            // The first image also becomes the blurred-style header background. With no images,
            // the photo strip is hidden and the default background resource is loaded.
            split = imgs.split(",");
            int length = split.length;
            if (length > 0) {
                mUrl = split[0];
            }
            // Views are added from the last shown image down to the first. With 7 images, allCount
            // is 5 and the order is split[4], split[3], …, split[0], so split[0] is added last and
            // drawn on top.
            allCount = Math.min(split.length, 5);
            for (int i = 0; i < allCount; i++) {
                addPhotoView(split[allCount - i - 1]);
            }
            // The rotation starts only when there is at least one image.
            countDownHandler();
        }else {
            binding.rlUserPhoto.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mUrl)) {
            GlideRequestOptionHelp.loadRes(mActivity,R.drawable.user_detail_top_bg,binding.ivHeadBg);
        }else {
            GlideRequestOptionHelp.load(mActivity,mUrl,binding.ivHeadBg);
        }

        GlideRequestOptionHelp.loadHead(mActivity,userInfoBean.getAvatar(),binding.ivUserHeader);
        binding.tvUserName.setText(userInfoBean.getNickname() == null ? "" : userInfoBean.getNickname());
        binding.ivCertifyState.setVisibility(userInfoBean.getIsCertification() == 0 ? View.GONE : View.VISIBLE);
        binding.ivGener.setBackgroundResource(userInfoBean.getSex() == 1 ?
                R.drawable.gender_man : R.drawable.gender_woman);
        List<String> statusTag = userInfoBean.getStatusTag();
        // Joins the status tags with " | ", so ["A","B","C"] shows "A | B | C". The custom tag is
        // used only when the tag list is null or empty.
        StringBuffer sb = new StringBuffer();
        if (statusTag != null && statusTag.size() > 0) {
            for (int i = 0; i < statusTag.size(); i++) {
                if (i == statusTag.size() - 1){
                    sb.append(statusTag.get(i));
                }else {
                    sb.append(statusTag.get(i));
                    sb.append(" | ");
                }
            }
        }else if (!TextUtils.isEmpty(userInfoBean.getCustomStatusTag())){
            sb.append(userInfoBean.getCustomStatusTag());
        }

        binding.tvUserState.setText(sb);
        // The location line shows the device's cached location, city and district separated by two
        // spaces, not the profile's area; with no cached location the text is left unchanged.
        BDLocation location = SPCacheUtil.getInstance().getCurrentLocation();
        if (location != null) {
            String city = TextUtils.isEmpty(location.getCity()) ? "" : location.getCity();
            String district = TextUtils.isEmpty(location.getDistrict()) ? "" : location.getDistrict();
            binding.tvUserLocationAddress.setText(city+"  "+district);
        }

        binding.tvUserMarker.setText(userInfoBean.getSign() == null ? "" : userInfoBean.getSign());

        // Header counters are rendered from the profile; DYNAMICS_CHANGE events trigger a profile
        // reload to keep them current.
        binding.tvUserFollowNumber.setText(String.valueOf(userInfoBean.getAttentionCount()));
        binding.tvUserZanNumber.setText(String.valueOf(userInfoBean.getLikeCount()));
        binding.tvUserVisitorNumber.setText(String.valueOf(userInfoBean.getVisitorsCount()));

        // Sex value 1 renders as male, and every other value as female, matching the gender icon
        // above.
        binding.includeUserDetailAbout.tvGender.setText(userInfoBean.getSex() == 1 ? "男" : "女");
        binding.includeUserDetailAbout.tvEducation.setText(userInfoBean.getAcademicQualificationsName() == null ? "" : userInfoBean.getAcademicQualificationsName());
        binding.includeUserDetailAbout.tvAge.setText(String.valueOf(userInfoBean.getAge()));
        binding.includeUserDetailAbout.tvConstellation.setText(userInfoBean.getConstellation() == null ? "" : userInfoBean.getConstellation());
        binding.includeUserDetailAbout.tvHeight.setText(userInfoBean.getHeight()+"cm");
        binding.includeUserDetailAbout.tvWeight.setText(userInfoBean.getWidth()+"Kg");
        binding.includeUserDetailAbout.tvJob.setText(userInfoBean.getProfessionName() == null ? "" : userInfoBean.getProfessionName());
        binding.includeUserDetailAbout.tvAnnualIncome.setText(userInfoBean.getIncomeName() == null ? "" : userInfoBean.getIncomeName());
        binding.includeUserDetailAbout.tvEmotion.setText(userInfoBean.getEmotionalStatusName() == null ? "" : userInfoBean.getEmotionalStatusName());
        binding.includeUserDetailAbout.tvLocation.setText(userInfoBean.getAreaProvince() + userInfoBean.getAreaCity());

        binding.includeUserDetailAbout.tvHome.setText(userInfoBean.getHomeAreaProvince()+userInfoBean.getHomeAreaCity());
        binding.includeUserDetailAbout.tvIpAddress.setText(userInfoBean.getIpArea() == null ? "" : userInfoBean.getIpArea());
        binding.includeUserDetailAbout.tvIntroduction.setText(userInfoBean.getIntroduction() == null ? "" : userInfoBean.getIntroduction());

    }
    private void countDownHandler() {
        // Each rotation step waits one second before sliding. The slide itself lasts one second,
        // so the stack advances roughly every two seconds.
        mainHandler.sendEmptyMessageDelayed(COUNT_DOWN,1000);
    }
    /**
     * Index in split of the photo currently on top of the stack. It wraps to 0 after the last
     * image and is passed to the photo viewer as the starting page.
     */
    private int startPosition=0;
    /**
     * The photo views currently in rlUserPhoto, in the order they were added; the last element is
     * the topmost one that slides.
     */
    private List<View> photos = new ArrayList<>();
    /**
     * Inflates one 54 dp round photo and adds it to the stack. Each new view sits 20 dp further
     * right than the previous one and, being added later, overlaps it.
     */
    private void addPhotoView(String url) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_map_user_photo, binding.rlUserPhoto, false);
        RoundedImageView iv_user_photo = inflate.findViewById(R.id.iv_user_photo);
        GlideRequestOptionHelp.loadHead(mActivity,url,iv_user_photo);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin comes from the current list size, so the fifth photo sits at 4 × 20 = 80 dp.
        layoutParams.leftMargin = photos.size()*UIUtils.dip2Px(20);
        layoutParams.height = UIUtils.dip2Px(54);
        layoutParams.width = UIUtils.dip2Px(54);
        inflate.setLayoutParams(layoutParams);
        // The image is made non-clickable so a tap on any photo falls through to rlUserPhoto's own
        // click handler and opens the full gallery.
        iv_user_photo.setClickable(false);
        photos.add(inflate);
        binding.rlUserPhoto.addView(inflate);
    }
    /**
     * 主线程回调 handler
     */
    @Override
    public void handleMessage(Message msg) {
        // Only COUNT_DOWN is expected here; any other message id is just logged.
        super.handleMessage(msg);
        switch (msg.what) {
            case COUNT_DOWN:
                // A new 0→1 linear animator is made on every step; it slides the top photo right
                // by up to 100 px, not dp.
                animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        // Always moves the last-added view, which is the one drawn on top.
                        View view = photos.get(photos.size() - 1);
                        view.setTranslationX(value * 100);
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {

                        // After the slide, the whole stack is discarded and redrawn one image
                        // further along. A rebuild is simpler than reordering views, because
                        // margins depend on insertion order.
                        for (int i = 0; i < photos.size(); i++) {
                            binding.rlUserPhoto.removeView(photos.get(i));
                        }
                        photos.clear();
                        // Advances and wraps the top index. With 3 images it cycles 0, 1, 2, 0.
                        startPosition++;
                        if (startPosition >= split.length) {
                            startPosition = 0;
                        }
                        for (int i = 0; i < allCount; i++) {
                            // Draws allCount images ending at startPosition on top. With 7 images
                            // and startPosition 1, the indices are 5, 4, 3, 2, 1. Because allCount
                            // never exceeds split.length, index stays below twice the length, and
                            // one subtraction of split.length is enough to wrap it.
                            int index = allCount + startPosition - i - 1;
                            if (index < split.length){
                                addPhotoView(split[index]);
                            }else {
                                addPhotoView(split[index-split.length]);
                            }
                        }
                        // Queues the next step, so the loop continues until showUserUI or
                        // onDestroy removes the message and the animator's listeners.
                        countDownHandler();
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
                animator.start();
                break;
            default:
                LogUtil.e("Unexpected value: " + msg.what);
                break;
        }
    }

    private int type=0;
    @Override
    public void onClick(View v) {
        // Dispatches taps by view id; the two photo ids share one branch.
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_user_header:
                // Opens the avatar alone in the image viewer. A path that does not start with
                // "http" is treated as relative and prefixed with NetApi.OSS_BASE.
                if (userInfoBean == null){
                    return;
                }
                List<String> photoList = new ArrayList<>();
                if (userInfoBean.getAvatar().startsWith("http")) {
                    photoList.add(userInfoBean.getAvatar());
                }else {
                    photoList.add(NetApi.OSS_BASE+userInfoBean.getAvatar());
                }
                intent = new Intent(mContext, ShowReceiptImgActivity.class);
                intent.putExtra("photoUrls", (ArrayList<String>) photoList);
                intent.putExtra("tab", 0);
                startActivity(intent);
                break;
            case R.id.rl_user_photo:
            case R.id.iv_user_photo_arrow:
                if (userInfoBean == null){
                    return;
                }
                // Builds the full gallery from every image in split, not only the five shown, and
                // applies the same http-or-prefix rule to each path.
                ArrayList<String> list = new ArrayList<>();

                for (int i = 0; i < split.length; i++) {
                    if (split[i].startsWith("http")) {
                        list.add(split[i]);
                    }else {
                        list.add(NetApi.OSS_BASE+split[i]);
                    }
                }
                intent = new Intent(mContext, ShowReceiptImgActivity.class);
                intent.putExtra("photoUrls", list);
                // Opens the viewer on the image currently on top of the stack.
                intent.putExtra("tab", startPosition);
                startActivity(intent);

                break;
            case R.id.tv_edit_data:
                //编辑数据
                MyApp.openActivity(mActivity,UserEditDataActivity.class);
                break;
            case R.id.ll_user_about_tab:
                // The tab strips only switch visibility. Data already loaded stays in place, and
                // the posts list is requested on the first switch only.
                changeTab(0);
                break;
            case R.id.ll_user_dynamics_tab:
                changeTab(1);
                break;
            case R.id.iv_publish:
                //发布动态
                MyApp.openActivity(mActivity,UserPublishDynamicsActivity.class);
                break;
        }
    }

    private void changeTab(int position){
        // Position 0 shows about with the bottom bar and hides the publish button. The active tab
        // label is bold at 20 sp and the inactive one regular at 14 sp.
        if (position == 0) {
            binding.includeUserDetailAbout.getRoot().setVisibility(View.VISIBLE);
            binding.includeUserDetailDynamics.getRoot().setVisibility(View.GONE);
            binding.ivUserAboutTab.setVisibility(View.VISIBLE);
            binding.ivUserDynamicsTab.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.ivPublish.setVisibility(View.GONE);

            binding.tvUserAboutTab.setTextColor(UIUtils.getColor(R.color.color_333333));
            binding.tvUserAboutTab.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvUserAboutTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

            binding.tvUserDynamicsTab.setTextColor(UIUtils.getColor(R.color.color_333333));
            binding.tvUserDynamicsTab.setTypeface(Typeface.DEFAULT);
            binding.tvUserDynamicsTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Load-more is turned off on the about tab and any running indicator is stopped.
            // Pull-to-refresh is not disabled here and still reloads the posts list.
            binding.refreshLayout.setEnableLoadMore(false);
            stopRefresh();
        }else {
            binding.includeUserDetailAbout.getRoot().setVisibility(View.GONE);
            binding.includeUserDetailDynamics.getRoot().setVisibility(View.VISIBLE);
            binding.ivUserAboutTab.setVisibility(View.GONE);
            binding.ivUserDynamicsTab.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.GONE);
            binding.ivPublish.setVisibility(View.VISIBLE);

            binding.tvUserDynamicsTab.setTextColor(UIUtils.getColor(R.color.color_333333));
            binding.tvUserDynamicsTab.setTypeface(Typeface.DEFAULT_BOLD);
            binding.tvUserDynamicsTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

            binding.tvUserAboutTab.setTextColor(UIUtils.getColor(R.color.color_333333));
            binding.tvUserAboutTab.setTypeface(Typeface.DEFAULT);
            binding.tvUserAboutTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.refreshLayout.setEnableLoadMore(true);
            // The first page is requested only while no response has been stored; later switches
            // reuse what is loaded.
            if (userDynamicsResultBean == null){
                presenter.getUserDynamics(currentPage,0);
            }
        }
    }
    /**
     * Ends both indicators 300 ms later; the callers do not track which one is active, so both are
     * finished each time.
     */
    private void stopRefresh(){
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
    /**
     * 动态
     */
    private void showDynamic() {
        // Stops the indicators, then either builds the adapter on the first response or clears it
        // when page 1 was reloaded; the page's rows are appended last.
        stopRefresh();
        if (rlAdapter == null) {
            binding.includeUserDetailDynamics.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rlAdapter = new UserHomeDynamicsRLAdapter(this);

            // 解决动态变更 布局混乱的 样式
            ((SimpleItemAnimator) binding.includeUserDetailDynamics.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            //防闪烁
            binding.includeUserDetailDynamics.recyclerView.setItemAnimator(null);
            // Row callbacks receive adapter positions, and each handler reads the post from
            // rlAdapter at that position.
            rlAdapter.setOnAdapterStateListener(new UserHomeDynamicsRLAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // Opening a post passes both the post id and its author id; the comment
                    // shortcut below passes only the post id.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", rlAdapter.getData().get(position).getId());
                    bundle.putString("otherUserId",rlAdapter.getData().get(position).getUserId());
                    MyApp.openActivity(mActivity,UserHomeDynamicsDetailActivity.class,bundle);
                }

                @Override
                public void OnLocationClick(int position) {

                    // The post stores a map area uid. It is resolved to the first matching place,
                    // whose coordinates and uid go to the map screen, and an empty result shows an
                    // error toast instead.
                    String areaUid = rlAdapter.getData().get(position).getAreaUid();

                    // The loading dialog is closed when the search answer arrives.
                    showLoading("正在解析");

                    MapUtil.getInstance().searchPOIDetailByUID(areaUid, new MapUtil.OnResultBackListener() {
                        @Override
                        public void onPOIDetailBack(PoiDetailSearchResult result) {
                            closeLoading();

                            List<PoiDetailInfo> poiDetailInfoList = result.getPoiDetailInfoList();

                            if (poiDetailInfoList == null || poiDetailInfoList.size() <= 0){
                                toast("位置信息有误");
                                return;
                            }
                            PoiDetailInfo poiDetailInfo = poiDetailInfoList.get(0);

                            intent = new Intent(mActivity, MapLocationActivity.class);
                            intent.putExtra("latlng", poiDetailInfo.getLocation());
                            intent.putExtra("uid", poiDetailInfo.getUid());

                            startActivity(intent);
                        }
                    });

                }

                @Override
                public void OnLimitsLevel(View v, int position) {
                    //更多修改权限
                    UserDynamicsLimitsMorePopWindow morePopWindow = new UserDynamicsLimitsMorePopWindow(mActivity);
                    // The popup returns the chosen visibility value, which is sent with the post
                    // id and row position; userDynamicEditSuccess then applies it to that row.
                    morePopWindow.setMyOnClick(new UserDynamicsLimitsMorePopWindow.MyOnClick(){
                        @Override
                        public void ivConfirm(int was) {
                            morePopWindow.dismiss();
                            presenter.userDynamicEdit(rlAdapter.getData().get(position).getId(),was,position);
                        }
                    });
                    // The popup is anchored half the tapped view's width to the right and 8 dp
                    // above its bottom edge.
                    morePopWindow.showAsDropDown(v, v.getWidth() / 2, -UIUtils.dip2Px(8));
                }

                @Override
                public void OnZanClick(View v,int position) {
                    // isLike of 1 means already liked, so the tap unlikes and shows "-1"; anything
                    // else likes and shows "+1". The label animates right away, before the server
                    // answers.
                    if (goodView == null) {
                        goodView = new GoodView(mActivity);
                    }
                    if (rlAdapter.getData().get(position).getIsLike() != 1){
                        goodView.setTextInfo("+1", UIUtils.getColor(R.color.color_FF4631), 14);

                        presenter.userDynamicLike(rlAdapter.getData().get(position).getId(),position);
                    }else {
                        goodView.setTextInfo("-1", UIUtils.getColor(R.color.color_FF4631), 14);
                        presenter.userDynamicNoLike(rlAdapter.getData().get(position).getId(),position);
                    }
                    goodView.setDistance(UIUtils.dip2Px(100));
                    goodView.setTranslateY(0,20);
                    goodView.setAlpha(0.5f,1.0f);
                    goodView.setDuration(1000);

                    goodView.show(v);

                }

                @Override
                public void OnItemGift(int position) {
                    // Gift screen input: the post text and id, plus images. When the post has a
                    // video, the whole imgs string is passed; otherwise only the first image path.
                    // With no images, no "imgs" key is set.
                    Bundle bundle = new Bundle();
                    bundle.putString("content",rlAdapter.getData().get(position).getContent());
                    if (!TextUtils.isEmpty(rlAdapter.getData().get(position).getImgs())) {
                        if (!TextUtils.isEmpty(rlAdapter.getData().get(position).getVideo())){
                            bundle.putString("imgs",rlAdapter.getData().get(position).getImgs());
                        }else {
                            String[] split = rlAdapter.getData().get(position).getImgs().split(",");
                            bundle.putString("imgs",split[0]);
                        }
                    }
                    bundle.putString("id",rlAdapter.getData().get(position).getId());
                    MyApp.openActivity(mActivity,UserHomeHarvestGiftsActivity.class,bundle);
                }

                @Override
                public void OnItemPing(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", rlAdapter.getData().get(position).getId());
                    MyApp.openActivity(mActivity,UserHomeDynamicsDetailActivity.class,bundle);
                }

                @Override
                public void OnItemShare(View v, int position) {
                    // The view and position are carried through the presenter and come back in
                    // shareDynamicsSuccess, which uses them for the thumbnail, the refresh and the
                    // "+1" label.
                    presenter.shareDynamics(v,position,rlAdapter.getData().get(position).getId());
                }
            });
            // This manager replaces the vertical one set above, so the list does not scroll by
            // itself.
            binding.includeUserDetailDynamics.recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            binding.includeUserDetailDynamics.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_E1E1E1),
                    UIUtils.dip2Px(0.5f), UIUtils.dip2Px(16)));
            binding.includeUserDetailDynamics.recyclerView.setAdapter(rlAdapter);
        }else {
            // On a later response the adapter already exists, and page 1 means refresh: existing
            // rows are cleared so the rows below replace them instead of appending.
            if (currentPage == 1){
                rlAdapter.updateData(new ArrayList<>());
            }
        }

        // Appends this page's rows; the refresh clear above only happens on page 1.
        if (userDynamicsResultBean != null) {
            rlAdapter.addData(userDynamicsResultBean.getRows());
        }
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending message and callback, stopping the rotation from
        // rescheduling after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null);
        // Listeners are dropped before cancel for the same reason as in showUserUI: a cancel would
        // fire onAnimationEnd, which would rebuild views and queue another step.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDestroy();
    }
}
