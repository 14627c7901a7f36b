/*
 * Shows the users found by a map tap as banner pages, filling each page's item binding from a
 * MapUserClickBean with profile, status tags, photos and latest dynamic. The pages live in
 * allBean, which the constructor seeds and addBeforeBeans or addAfterBeans extend at either end
 * before handing the whole list to setDatas and redrawing. onBindView also wires the taps: photos
 * open an image viewer, the head and the look-more area open the user detail screen, and location
 * or video taps go to the listener set by setOnItemListener. Each holder keeps a scrollTop flag so
 * that scrolling a card's scroll view past 30 opens the detail screen once, until it comes back to
 * within 10.
 */
package com.ixvera.popularitymap.ui.map.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.map.MapUserClickBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemMapClickUserBinding;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.ixvera.popularitymap.ui.user.UserDynamicsDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.TimeUtil;
import com.wd.libviews.ScrollLayout.MyScrollView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地图上用户点击显示所有用户点击结果展示adapter
 */
public class BannerUserClickAdapter extends BannerAdapter<MapUserClickBean, RecyclerView.ViewHolder> {

    /**
     * All pages in order, held apart from the banner's own data so that batches can be merged at
     * either end; after any addition this same list object is what setDatas receives.
     */
    private List<MapUserClickBean> allBean = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context parentContext;

    /**
     * The given list is passed to the banner base and also copied into allBean, so later additions
     * grow the copy, not the caller's list.
     */
    public BannerUserClickAdapter(Context context, List<MapUserClickBean> list) {
        super(list);
        allBean.addAll(list);
        this.parentContext = context;
    }

    /**
     * Puts a batch in front of the existing pages, e.g. allBean [C, D] plus [A, B] gives [A, B, C,
     * D], so every existing page moves up by the batch size before the full rebind.
     */
    public void addBeforeBeans(List<MapUserClickBean> addBean) {
        allBean.addAll(0, addBean);
        setDatas(allBean);
        notifyDataSetChanged();
    }

    /**
     * Appends a batch after the last page and rebinds the whole banner.
     */
    public void addAfterBeans(List<MapUserClickBean> addBean) {
        allBean.addAll(addBean);
        setDatas(allBean);
        notifyDataSetChanged();
    }

    /**
     * Hands back the live allBean list, not a copy.
     */
    public List<MapUserClickBean> getAllBean() {
        return allBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the constructor's context, not from the parent view's.
        return new BannerUserClickHolder(ItemMapClickUserBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, MapUserClickBean data, int position, int size) {
        getItemViewType(position);
        BannerUserClickHolder memberHolder = (BannerUserClickHolder) holder;
        GlideRequestOptionHelp.loadHead(parentContext, data.getAvatar(), memberHolder.mView.ivUserHead);
        memberHolder.mView.tvUserName.setText(data.getNickname() == null ? "" : data.getNickname());
        // Counts are turned into text by string concatenation, because setText with a bare int
        // would be read as a string resource id.
        memberHolder.mView.tvUserFollow.setText("" + data.getAttentionCount());
        memberHolder.mView.tvUserZan.setText("" + data.getLikeCount());
        //构造状态数据
        if (data.getStatusTag() != null && data.getStatusTag().size() > 0) {
            //显示列表数据
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the tags with " | ", e.g. ["A", "B", "C"] becomes "A | B | C", skipping the
            // separator after the last tag. The custom tag is shown only when this list is null or
            // empty.
            for (int a = 0; a < data.getStatusTag().size(); a++) {
                stringBuilder.append(data.getStatusTag().get(a));
                if (a != data.getStatusTag().size() - 1) {
                    stringBuilder.append(" | ");
                }
            }
            memberHolder.mView.tvUserState.setText(stringBuilder.toString());
        } else if (!TextUtils.isEmpty(data.getCustomStatusTag())) {
            //显示自定义数据
            memberHolder.mView.tvUserState.setText(data.getCustomStatusTag());
        } else {
            // Cleared on purpose because holders are recycled and would otherwise keep the
            // previous user's state text.
            memberHolder.mView.tvUserState.setText("");
        }
        // The badge appears only for a flag of exactly 1; a sex of 1 shows the male icon and any
        // other value the female icon.
        memberHolder.mView.ivCertifyState.setVisibility(1 == data.getIsCertification() ? View.VISIBLE : View.GONE);
        memberHolder.mView.ivGener.setImageResource(1 == data.getSex() ? R.drawable.gender_man : R.drawable.gender_woman);
        memberHolder.mView.tvUserMarker.setText(data.getSign() == null ? "" : data.getSign());
        // The icon and the address are shown only for a non-empty area id; the address text is
        // still set, with "" standing in for null.
        if (TextUtils.isEmpty(data.getAreaId())) {
            memberHolder.mView.ivLocationIcon.setVisibility(View.GONE);
            memberHolder.mView.tvUserLocationAddress.setVisibility(View.GONE);
        } else {
            memberHolder.mView.ivLocationIcon.setVisibility(View.VISIBLE);
            memberHolder.mView.tvUserLocationAddress.setVisibility(View.VISIBLE);
        }
        memberHolder.mView.tvUserLocationAddress.setText(data.getAreaId() == null ? "" : data.getAreaId());
        memberHolder.mView.tvUserDistance.setText("距你 " + data.getFmtDistance());
        // imgs holds the photo paths as one comma-separated string.
        if (!TextUtils.isEmpty(data.getImgs())) {
            // A recycled holder still has the thumbnails from its previous bind, so they are
            // removed before new ones are added.
            memberHolder.mView.llUserPhoto.removeAllViews();
            memberHolder.mView.llUserPhoto.setVisibility(View.VISIBLE);
            String[] strings = data.getImgs().split(",");
            ArrayList<String> allUrl = new ArrayList<>(Arrays.asList(strings));
            // At most six thumbnails are drawn, but a tap still passes every path to the viewer.
            int maxAdd = Math.min(allUrl.size(), 6);
            for (int a = 0; a < maxAdd; a++) {
                View indexView = LayoutInflater.from(parentContext).inflate(R.layout.view_map_user_photo, memberHolder.mView.llUserPhoto, false);
                RoundedImageView image = indexView.findViewById(R.id.iv_user_photo);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each 72dp thumbnail starts 36dp after the one before, so neighbours overlap by
                // half; the third (a = 2) starts 72dp in.
                params.leftMargin = UIUtils.dip2Px(36) * a;
                params.height = UIUtils.dip2Px(72);
                params.width = UIUtils.dip2Px(72);
                indexView.setLayoutParams(params);
                GlideRequestOptionHelp.loadHead(parentContext, allUrl.get(a), image);
                memberHolder.mView.llUserPhoto.addView(indexView);
            }
            memberHolder.mView.llUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (int a = 0; a < allUrl.size(); a++) {
                        // Paths beginning with "http", which includes https, are used as they are;
                        // any other path gets NetApi.OSS_BASE put in front.
                        if (allUrl.get(a).startsWith("http")) {
                            urls.add(allUrl.get(a));
                        } else {
                            urls.add(NetApi.OSS_BASE + allUrl.get(a));
                        }
                    }
                    // The viewer gets the full URL list under "photoUrls" and opens at tab 0.
                    Intent intent = new Intent(parentContext, ShowReceiptImgActivity.class);
                    intent.putExtra("photoUrls", urls);
                    intent.putExtra("tab", 0);
                    parentContext.startActivity(intent);
                }
            });
        } else {
            memberHolder.mView.llUserPhoto.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getDynamicImg())) {
            memberHolder.mView.rlLastDynamic.setVisibility(View.VISIBLE);
            GlideRequestOptionHelp.loadHead(parentContext, data.getDynamicImg(), memberHolder.mView.ivLastPhoto);
            memberHolder.mView.rlLastDynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A dynamic of type 2 is passed to the listener as a video tap; any other type
                    // opens the dynamic detail screen with the dynamic id and the user id.
                    if (data.getDynamicType() == 2) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onVideoClick(position);
                        }
                    } else {
                        Intent intent = new Intent(parentContext, UserDynamicsDetailActivity.class);
                        intent.putExtra("id", data.getDynamicId());
                        intent.putExtra("userId", data.getId());
                        parentContext.startActivity(intent);
                    }
                }
            });
        } else {
            memberHolder.mView.rlLastDynamic.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getDynamicTime())) {
            // The time string is parsed with TimeUtil's Format_yMd_Hms pattern into a long and
            // then turned into display text by changeShowTime.
            memberHolder.mView.tvLastTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(data.getDynamicTime(), TimeUtil.Format_yMd_Hms)));
        } else {
            memberHolder.mView.tvLastTime.setText("");
        }
        // The icon and the address text both forward to OnItemClick with the tapped view and the
        // position from bind time. The interface's default is empty, so a listener may leave it
        // out.
        memberHolder.mView.ivLocationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(view, position);
                }
            }
        });
        memberHolder.mView.tvUserLocationAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(view, position);
                }
            }
        });
        // The look-more area and the head both open the user detail screen with the user's id
        // under "targetUserId".
        memberHolder.mView.llLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(parentContext, UserDetailActivity.class);
                intent.putExtra("targetUserId", data.getId());
                parentContext.startActivity(intent);
            }
        });
        memberHolder.mView.ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(parentContext, UserDetailActivity.class);
                intent.putExtra("targetUserId", data.getId());
                parentContext.startActivity(intent);
            }
        });
        // Forms a band between the two limits. Scrolling to 12, 25 and then 35 launches once at
        // 35; 40 and 50 do nothing while scrollTop is true; only dropping to 10 or below, e.g. 8,
        // arms it again. Values from 11 to 30 never change the flag.
        memberHolder.mView.svUser.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int dis) {
                LogUtil.i("滑动距离：" + dis);
                if (dis > 30 && !memberHolder.scrollTop) {
                    //查看更多
                    String topName = AppManageHelper.getInstance().getTopActivityName();
                    // Compares against the simple class name, so no second detail screen is
                    // stacked while one is already on top; in that case scrollTop stays false.
                    if (!"UserDetailActivity".equals(topName)) {
                        Intent intent = new Intent(parentContext, UserDetailActivity.class);
                        intent.putExtra("targetUserId", data.getId());
                        parentContext.startActivity(intent);
                        memberHolder.scrollTop = true;
                        // After the launch, waits for the next layout pass, removes itself so it
                        // runs just once, and then posts a scroll back to the top so the card is
                        // reset on return.
                        memberHolder.mView.svUser.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                memberHolder.mView.svUser.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                memberHolder.mView.svUser.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        memberHolder.mView.svUser.fullScroll(View.FOCUS_UP);
                                    }
                                });
                            }

                        });
                    }
                }
                if (dis <= 10) {
                    memberHolder.scrollTop = false;
                }
            }
        });
    }

    public void setOnItemListener(OnItemClickListener onItemListener) {
        this.onItemClickListener = onItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 and every other position type 1; onCreateHolder ignores the type,
        // so both use the same layout.
        if (position == 0) {
            return 0;
        }
        return 1;
    }


    /**
     * A non-static inner class, so each holder is tied to its adapter instance.
     */
    class BannerUserClickHolder extends RecyclerView.ViewHolder {
        ItemMapClickUserBinding mView;
        /**
         * Kept per holder, so the flag carries over when a recycled holder is bound to another
         * user.
         */
        boolean scrollTop = false;

        public BannerUserClickHolder(ItemMapClickUserBinding itemView) {
            super(itemView.getRoot());
            mView = itemView;
        }
    }

    /**
     * OnItemClick has an empty default, so only onVideoClick has to be implemented.
     */
    public interface OnItemClickListener {
        default void OnItemClick(View view, int position) {
        }

        void onVideoClick(int position);
    }


}
