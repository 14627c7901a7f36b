/*
 * A list item holder that shows one user post as a video page. onBind fills the author row, the
 * like, comment and share counters and the publish time from the post bean, then sets up the
 * embedded player through a reused option builder. That builder resolves the video and cover
 * addresses, registers playback and fullscreen callbacks, and tags the player with its bound
 * position. Clicks on the item's buttons are forwarded to an OnViewsListener with that position.
 * changeUI later refreshes counters and follow state for the same position only. onPause, onResume
 * and onDestroy let the owner drive the player's lifecycle.
 */
package com.ixvera.popularitymap.ui.user.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemViewpageVideoBinding;
import com.ixvera.popularitymap.manager.NetApi;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wd.libcommon.utils.TimeUtil;
import com.wx.goodview.GoodView;

/**
 * @Description: recyclerView的子项目 holder
 */
public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {
    public static final String TAG = "RecyclerView2List";
    protected Context context;
    public ItemViewpageVideoBinding mView;
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Set true in onPrepared; onDestroy releases the player only when this is true.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * Starts at -2 so that changeUI ignores every tag until onBind has stored a real adapter
     * position.
     */
    private int currentPosition = -2;
    private String videoName;
    private String videoUrl;
    private GoodView goodView;
    /**
     * Author info shared by every item; it decides the follow badge and whether the badge shows at
     * all.
     */
    private UserInfoBean userInfo;

    private OnViewsListener onViewsListener;

    private OrientationUtils orientationUtils;
    public ImageView videoCover;

    /**
     * The option builder is created once per holder and reused on each bind, so every bind must
     * set all the options it relies on.
     */
    public RecyclerItemNormalHolder(Context context, ItemViewpageVideoBinding itemView) {
        super(itemView.getRoot());
        this.context = context;
        this.mView = itemView;
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    public void onBind(final int position, UserDynamicsDetailBean recommendPlanBean, UserInfoBean info) {
        // The stored position is what changeUI compares against, so a recycled holder only accepts
        // updates for the item it currently shows.
        this.currentPosition = position;
        userInfo = info;
        showPreloading(position, recommendPlanBean);
    }

    /**
     * 显示控件信息
     */
    private void showPreloading(final int position, UserDynamicsDetailBean recommendPlanBean) {
        if (userInfo != null) {
            LogUtil.i(userInfo.getIsLike() + "   用户信息：" + userInfo.getNickname());
            // An isLike value of 1 shows the followed drawable with no text; any other value shows
            // the round badge with a plus sign.
            if (userInfo.getIsLike() == 1) {  // 0不是   1是
                mView.tvFollowState.setBackgroundResource(R.drawable.user_had_follow);
                mView.tvFollowState.setText("");
            } else {
                mView.tvFollowState.setBackgroundResource(R.drawable.shape_oval_5057ff);
                mView.tvFollowState.setText("+");
            }
        }
        mView.tvUserName.setText(recommendPlanBean.getUserName() + "");
        GlideRequestOptionHelp.loadHead(context, recommendPlanBean.getAvatar(), mView.ivUserHead);
        mView.ivCertifyState.setVisibility(recommendPlanBean.getIsCertification() == 0 ? View.GONE : View.VISIBLE);
        mView.ivGener.setBackgroundResource(recommendPlanBean.getSex() == 1 ? R.drawable.gender_man : R.drawable.gender_woman);
        mView.ivVideoZanState.setBackgroundResource(recommendPlanBean.getIsLike() == 1 ? R.drawable.video_had_zan : R.drawable.video_no_zan);
        mView.tvVideoShareNumber.setText(recommendPlanBean.getShareCount() + "");
        mView.tvVideoZanNumber.setText(recommendPlanBean.getLikeCount() + "");
        mView.tvVideoPingNumber.setText(recommendPlanBean.getCommentCount() + "");
        // createTime is parsed with the year-month-day hour-minute-second format into
        // milliseconds, which TimeUtil turns into display text.
        mView.tvPublishTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(recommendPlanBean.getCreateTime(), TimeUtil.Format_yMd_Hms)));
        mView.tvVideoMsg.setText(recommendPlanBean.getContent() == null ? "" : recommendPlanBean.getContent());
        //自己的作品不显示关注按钮
        if (userInfo != null && SPLoginMsg.getInstance().getUserInfo().getId().equals(userInfo.getId())) {
            mView.tvFollowState.setVisibility(View.GONE);
        } else {
            mView.tvFollowState.setVisibility(View.VISIBLE);
        }
        //点赞
        mView.llVideoZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewsListener != null) {
                    onViewsListener.OnZanClick(v, position);
                }
            }
        });
        //评论
        mView.llVideoPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewsListener != null) {
                    onViewsListener.OnPingClick(v, position);
                }
            }
        });
        //分享
        mView.llVideoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewsListener != null) {
                    onViewsListener.OnShareClick(v, position);
                }
            }
        });
        //发送评论
        mView.tvEditPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewsListener != null) {
                    onViewsListener.OnPublishPingClick(v, position);
                }
            }
        });
        //礼物
        mView.ivVideoGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewsListener != null) {
                    onViewsListener.OnGiftClick(v, position);
                }
            }
        });
        //用户头像
        mView.ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewsListener != null) {
                    onViewsListener.OnHeaderClick(v, position);
                }
            }
        });
        // 关注点击事件
        mView.tvFollowState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewsListener != null) {
                    onViewsListener.OnHeaderClick(v, position);
                }
            }
        });
        // Both values are reset on each bind so that a post with no video does not keep the
        // previous post's address.
        videoName = "";
        videoUrl = "";
        if (!TextUtils.isEmpty(recommendPlanBean.getVideo())) {
            // A path without an http prefix is treated as relative and joined to NetApi.OSS_BASE,
            // for example "v/1.mp4" becomes OSS_BASE + "v/1.mp4". An https address also starts
            // with "http" and is kept unchanged.
            if (!recommendPlanBean.getVideo().startsWith("http")) {
                videoUrl = NetApi.OSS_BASE + recommendPlanBean.getVideo();
            } else {
                videoUrl = recommendPlanBean.getVideo();
            }
        }
        // A null image field gives an empty cover address, which skips loading below. Otherwise
        // the cover address is resolved with the same prefix rule as the video.
        String coverUrl = recommendPlanBean.getImgs() == null ? "" : !recommendPlanBean.getImgs().startsWith("http") ?
                NetApi.OSS_BASE + recommendPlanBean.getImgs() : recommendPlanBean.getImgs();
        LogUtil.i("视频地址：" + videoUrl + "    " + coverUrl);

        //设置封面图片
        videoCover = new ImageView(context);
        videoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!TextUtils.isEmpty(coverUrl)) {
            GlideRequestOptionHelp.loadCover(videoCover, coverUrl, context);
        }

        // Touch gestures are off and the video is cached while it plays. The shared TAG together
        // with this position identifies the item to the player manager. build applies the whole
        // configuration to the view's player.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setThumbImageView(videoCover)
                .setUrl(videoUrl)
                .setVideoTitle(videoName)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setPlayTag(TAG)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        isPlay = true;
                        isPause = false;
                        if (!mView.videoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // The first extra callback argument is cast to String and shown as the
                        // fullscreen title. Since videoName is always empty here, the title is
                        // blank.
                        mView.videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        LogUtil.i("视频尺寸：" + mView.videoPlayer.getCurrentVideoHeight() + "    " + mView.videoPlayer.getCurrentVideoWidth());
                        //设置旋转，只有横向视频的等比比例才全屏
                        if (mView.videoPlayer.getCurrentVideoHeight() < mView.videoPlayer.getCurrentVideoWidth()) {
                            // The previous orientation listener is released before it is replaced,
                            // so only one instance stays registered.
                            if (orientationUtils != null) {
                                orientationUtils.releaseListener();
                            }
                            // This cast requires the holder's context to be an Activity, otherwise
                            // entering fullscreen with a landscape video throws
                            // ClassCastException.
                            orientationUtils = new OrientationUtils((Activity) context, mView.videoPlayer);
                            orientationUtils.isEnable();
                            orientationUtils.resolveByClick();
                        }
                    }
                }).build(mView.videoPlayer);

        //设置全屏按键功能
        mView.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(mView.videoPlayer);
            }
        });

        //隐藏标题和返回按钮
        mView.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        mView.videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    private void resolveFullBtn(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
    }

    public StandardGSYVideoPlayer getPlayer() {
        return mView.videoPlayer;
    }

    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    public void setOnViewsListener(OnViewsListener onViewsListener) {
        this.onViewsListener = onViewsListener;
    }

    /**
     * 更新点赞信息
     *
     * @param userInfo 作者信息
     * @param tag      位置信息
     * @param bean     动态信息
     */
    public void changeUI(int tag, UserInfoBean userInfo, UserDynamicsDetailBean bean) {
        if (tag != currentPosition) {
            return;
        }
        if (userInfo != null) {
            if (userInfo.getIsLike() == 1) {
                mView.tvFollowState.setBackgroundResource(R.drawable.user_had_follow);
                mView.tvFollowState.setText("");
            } else {
                mView.tvFollowState.setBackgroundResource(R.drawable.shape_oval_5057ff);
                mView.tvFollowState.setText("+");
            }
            if (bean != null) {
                mView.ivCertifyState.setVisibility(bean.getIsCertification() == 0 ? View.GONE : View.VISIBLE);
                mView.ivGener.setBackgroundResource(bean.getSex() == 1 ? R.drawable.gender_man : R.drawable.gender_woman);
            }
        }
        if (bean != null) {
            mView.tvVideoZanNumber.setText(String.valueOf(bean.getLikeCount()));
            mView.tvVideoShareNumber.setText(String.valueOf(bean.getShareCount()));
            mView.tvVideoPingNumber.setText(String.valueOf(bean.getCommentCount()));
            mView.ivVideoZanState.setBackgroundResource(bean.getIsLike() == 1 ? R.drawable.video_had_zan : R.drawable.video_no_zan);
        }
    }


    public void onPause() {
        // The pause and resume flags only record the last call; nothing in this holder reads
        // isPause.
        getPlayer().onVideoPause();
        isPause = true;
    }

    public void onResume() {
        getPlayer().onVideoResume(false);
        isPause = false;
    }


    public void onDestroy() {
        // Only a player that reached onPrepared is released, so a holder that never started
        // playback leaves the player untouched.
        if (isPlay) {
            getPlayer().getCurrentPlayer().release();
        }
        if (getOrientationUtils() != null) {
            getOrientationUtils().releaseListener();
        }
    }

    /**
     * Each callback receives the clicked view and the bound adapter position. Both the avatar and
     * the follow badge call OnHeaderClick.
     */
    public interface OnViewsListener {
        void OnZanClick(View v, int position);

        void OnFollowClick(View v, int position);

        void OnPingClick(View v, int position);

        void OnShareClick(View v, int position);

        void OnPublishPingClick(View v, int position);

        void OnGiftClick(View v, int position);

        void OnHeaderClick(View v, int position);
    }
}
