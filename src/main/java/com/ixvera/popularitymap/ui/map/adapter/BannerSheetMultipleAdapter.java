/*
 * Drives a banner carousel on a map sheet that shows an area card followed by member cards for the
 * people in that area. Card type is picked by the class of each item in allBean, a list copied
 * from the constructor's data and grown by addBeans, which hands the whole list back to the banner
 * and refreshes it. Binding an area card stores its MapGroupClickResultBean in resultBean, and
 * member cards read the area type, head count and like count from that field, so an area card has
 * to be bound before any member card. Both card types take the place name from the first entry of
 * the POI detail search result given at construction. Clicks either start activities through the
 * context or go to OnItemClickListener, whose methods other than OnAreaLocationItemClick default
 * to doing nothing.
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

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.map.MapGroupClickResultBean;
import com.ixvera.popularitymap.beans.map.MapUserClickBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemMapSheetAreaLocationBinding;
import com.ixvera.popularitymap.databinding.ItemMapSheetAreaMemeberBinding;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.ixvera.popularitymap.ui.user.UserDynamicsDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.BaseBean.BaseBean;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.TimeUtil;
import com.wd.libviews.ScrollLayout.MyScrollView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BannerSheetMultipleAdapter extends BannerAdapter<BaseBean, RecyclerView.ViewHolder> {
    /**
     * Area data from the most recently bound area card, shared with member cards for their header
     * fields.
     */
    private MapGroupClickResultBean resultBean;
    private OnItemClickListener onItemClickListener;
    private Context parentContext;
    /**
     * POI detail search result whose first entry names the place on both card types;
     * getPoiDetailInfoList is called on it without a null check, so it must be non-null.
     */
    private PoiDetailSearchResult result;
    /**
     * Backing list for getItemViewType and addBeans; it starts as a copy of the constructor's
     * items and only grows.
     */
    private List<BaseBean> allBean = new ArrayList<>();
    /**
     * Controls whether the area card's llHome section is shown; fixed once construction ends,
     * since only the constructors write it.
     */
    private boolean showBottom = true;

    /**
     * Leaves showBottom at true, so area cards show their llHome section.
     */
    public BannerSheetMultipleAdapter(Context context, List<BaseBean> mSourceDatas, PoiDetailSearchResult result) {
        super(mSourceDatas);
        this.parentContext = context;
        this.result = result;
        allBean.addAll(mSourceDatas);
    }

    /**
     * Same as the three-argument constructor, but lets the caller hide the area card's llHome
     * section.
     */
    public BannerSheetMultipleAdapter(Context context, List<BaseBean> mSourceDatas, PoiDetailSearchResult result, boolean showBottom) {
        super(mSourceDatas);
        this.parentContext = context;
        this.result = result;
        this.showBottom = showBottom;
        allBean.addAll(mSourceDatas);
    }

    /**
     * Appends member items to allBean and passes the whole list to setDatas before a full refresh;
     * e.g. a sheet with 1 area item and 10 members that gets 5 more ends up with 16 items.
     */
    public void addBeans(List<MapUserClickBean> beans) {
        allBean.addAll(beans);
        setDatas(allBean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers alter what
     * getItemViewType sees.
     */
    public List<BaseBean> getAllBean() {
        return allBean;
    }

    /**
     * Type 0 yields the area holder; type 1 and any other value use the member holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new BannerAreaLocationHolder(ItemMapSheetAreaLocationBinding.inflate(LayoutInflater.from(parentContext), parent, false));
            case 1:
            default:
                return new BannerAreaLocationMemberHolder(ItemMapSheetAreaMemeberBinding.inflate(LayoutInflater.from(parentContext), parent, false));
        }
    }

    /**
     * Decides by the item's class, not its position: a MapGroupClickResultBean anywhere in allBean
     * gets the area card and anything else the member card, so position must be a valid index into
     * allBean.
     */
    @Override
    public int getItemViewType(int position) {
        if (allBean.get(position) instanceof MapGroupClickResultBean) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BaseBean beanData, int position, int size) {
        // The holder and data casts below rely on this type matching the one the holder was
        // created for.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:// 类别：区域
                BannerAreaLocationHolder bannerAreaLocationViewHolder = (BannerAreaLocationHolder) holder;
                MapGroupClickResultBean data = (MapGroupClickResultBean) beanData;
                // Saved before any fields are read so that member cards bound later can use the
                // same area data.
                this.resultBean = data;
                String areaType;
                // areaType 1 reads as area (区域) and any other value as nearby (附近); the word is
                // reused in the tip, head count and group labels.
                areaType = data.getAreaType() == 1 ? "区域" : "附近";
                bannerAreaLocationViewHolder.mView.tvAreaType.setText(areaType);
                bannerAreaLocationViewHolder.mView.tvLocationTip.setText(String.format("Hi~，分享你的见闻趣事，与该%s的人一起聊，尽在%s群聊", areaType, areaType));
                List<PoiDetailInfo> poiDetailInfoList = result.getPoiDetailInfoList();

                // Without POI details, both text fields are blanked and the location icon is
                // hidden.
                if (poiDetailInfoList != null && poiDetailInfoList.size() > 0) {
                    PoiDetailInfo poiDetailInfo = poiDetailInfoList.get(0);
                    bannerAreaLocationViewHolder.mView.tvAreaName.setText(poiDetailInfo.getName() == null ? "" : poiDetailInfo.getName());
                    bannerAreaLocationViewHolder.mView.tvLocationAddress.setText(poiDetailInfo.getAddress() == null ? "" : poiDetailInfo.getAddress());
                } else {
                    bannerAreaLocationViewHolder.mView.tvAreaName.setText("");
                    bannerAreaLocationViewHolder.mView.tvLocationAddress.setText("");
                    bannerAreaLocationViewHolder.mView.ivLocationIcon.setVisibility(View.INVISIBLE);
                }
                bannerAreaLocationViewHolder.mView.tvLocationDistance.setText("距你 " + resultBean.getFmtDistance());
                // A missing users object counts as 0 so the label still renders; e.g. area type 1
                // with 12 users shows 区域12人.
                int total = resultBean.getUsers() == null ? 0 : resultBean.getUsers().getTotal();
                bannerAreaLocationViewHolder.mView.tvAreaNumber.setText(String.format("%s%s人", areaType, total));
                bannerAreaLocationViewHolder.mView.tvAreaFollow.setText(resultBean.getLikeCount() + "");
                bannerAreaLocationViewHolder.mView.tvExchangeGroupType.setText(areaType + "交流群");
                bannerAreaLocationViewHolder.mView.tvExchangeGroupMember.setText(String.format("群成员  %s人", resultBean.getComminicateGroupUserCount()));
                // Being in the area (isIn 1) takes priority over whether the group exists;
                // otherwise isHasComminicateGroup 0 shows not created (未创建) and any other value
                // shows created (已创建).
                if (resultBean.getIsIn() == 1) {
                    bannerAreaLocationViewHolder.mView.tvAreaExchangeGroup.setText("在此" + areaType);
                } else if (resultBean.getIsHasComminicateGroup() == 0) {
                    bannerAreaLocationViewHolder.mView.tvAreaExchangeGroup.setText("未创建");
                } else {
                    bannerAreaLocationViewHolder.mView.tvAreaExchangeGroup.setText("已创建");
                }
                // Text colour and background depend on isIn alone, whichever label was chosen
                // above.
                bannerAreaLocationViewHolder.mView.tvAreaExchangeGroup.setTextColor(resultBean.getIsIn() == 1 ? UIUtils.getColor(R.color.color_BD58FF) : UIUtils.getColor(R.color.color_333333));
                bannerAreaLocationViewHolder.mView.tvAreaExchangeGroup.setBackgroundResource(resultBean.getIsIn() == 1 ? R.drawable.shape_daojiao_4_f6e8ff : R.drawable.shape_daojiao_4_e8e8e8);
                bannerAreaLocationViewHolder.mView.tvLocationGroupType.setText(areaType + "定位群");
                bannerAreaLocationViewHolder.mView.tvLocationGroupMember.setText(String.format("群成员  %s人", resultBean.getPositionGroupUserCount()));
                // Same precedence as the exchange group label, but it checks isHasPositionGroup.
                if (resultBean.getIsIn() == 1) {
                    bannerAreaLocationViewHolder.mView.tvAreaLocationGroup.setText("在此" + areaType);
                } else if (resultBean.getIsHasPositionGroup() == 0) {
                    bannerAreaLocationViewHolder.mView.tvAreaLocationGroup.setText("未创建");
                } else {
                    bannerAreaLocationViewHolder.mView.tvAreaLocationGroup.setText("已创建");
                }
                bannerAreaLocationViewHolder.mView.tvAreaLocationGroup.setTextColor(resultBean.getIsIn() == 1 ? UIUtils.getColor(R.color.color_BD58FF) : UIUtils.getColor(R.color.color_333333));
                bannerAreaLocationViewHolder.mView.tvAreaLocationGroup.setBackgroundResource(resultBean.getIsIn() == 1 ? R.drawable.shape_daojiao_4_f6e8ff : R.drawable.shape_daojiao_4_e8e8e8);
                // 点击区域
                bannerAreaLocationViewHolder.mView.viewTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnTopClick(v, position);
                        }
                    }
                });
                // The three home entries report fixed indices 0, 1 and 2 rather than the banner
                // position.
                bannerAreaLocationViewHolder.mView.llHome1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnAreaLocationItemClick(v, 0);
                        }
                    }
                });
                bannerAreaLocationViewHolder.mView.llHome2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnAreaLocationItemClick(v, 1);
                        }
                    }
                });
                bannerAreaLocationViewHolder.mView.llHome3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnAreaLocationItemClick(v, 2);
                        }
                    }
                });
                // 聊天
                bannerAreaLocationViewHolder.mView.tvExchangeGroupChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnExchangeGroupClick(v, position);
                        }
                    }
                });
                // Location group chat taps pass the banner position to OnOnLocationGroupClick;
                // without a listener, nothing happens.
                bannerAreaLocationViewHolder.mView.tvLocationGroupChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnOnLocationGroupClick(v, position);
                        }
                    }
                });
                break;
            case 1:// 类别：人
                BannerAreaLocationMemberHolder bannerAreaLocationMemberViewHolder = (BannerAreaLocationMemberHolder) holder;
                String areaTypeStr;
                // The area type comes from resultBean, so this branch needs an earlier area card
                // bind to have set it.
                areaTypeStr = resultBean.getAreaType() == 1 ? "区域" : "附近";
                bannerAreaLocationMemberViewHolder.mView.tvAreaType.setText(areaTypeStr);
                poiDetailInfoList = result.getPoiDetailInfoList();
                if (poiDetailInfoList != null && poiDetailInfoList.size() > 0) {
                    PoiDetailInfo poiDetailInfo = poiDetailInfoList.get(0);
                    bannerAreaLocationMemberViewHolder.mView.tvAreaName.setText(poiDetailInfo.getName() == null ? "" : poiDetailInfo.getName());
                } else {
                    bannerAreaLocationMemberViewHolder.mView.tvAreaName.setText("");
                }
                // Same user total as on the area card; it is used both for the head count and as
                // the denominator of the index label.
                int total1 = resultBean.getUsers() == null ? 0 : resultBean.getUsers().getTotal();
                bannerAreaLocationMemberViewHolder.mView.tvAreaNumber.setText(String.format("%s%s人", areaTypeStr, total1));
                bannerAreaLocationMemberViewHolder.mView.tvAreaFollow.setText(resultBean.getLikeCount() + "");
                // Shows the raw position over the total: with the area item at position 0, the
                // first member reads 1/total, e.g. 1/12.
                bannerAreaLocationMemberViewHolder.mView.tvNumberIndex.setText(position + "/" + total1);
                MapUserClickBean userClickBean = (MapUserClickBean) beanData;
                GlideRequestOptionHelp.loadHead(parentContext, userClickBean.getAvatar(), bannerAreaLocationMemberViewHolder.mView.ivUserHead);
                bannerAreaLocationMemberViewHolder.mView.tvUserName.setText(userClickBean.getNickname() == null ? "" : userClickBean.getNickname());
                bannerAreaLocationMemberViewHolder.mView.tvUserFollow.setText(userClickBean.getAttentionCount() + "");
                bannerAreaLocationMemberViewHolder.mView.tvUserZan.setText(userClickBean.getLikeCount() + "");
                //  状态标签
                if (userClickBean.getStatusTag() != null && userClickBean.getStatusTag().size() > 0) {
                    // Tags are joined with " | " and no trailing separator, so tags a, b and c
                    // give "a | b | c".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i1 = 0; i1 < userClickBean.getStatusTag().size(); i1++) {
                        stringBuilder.append(userClickBean.getStatusTag().get(i1));
                        if (i1 != userClickBean.getStatusTag().size() - 1) {
                            stringBuilder.append(" | ");
                        }
                    }
                    bannerAreaLocationMemberViewHolder.mView.tvUserState.setText(stringBuilder.toString());
                } else {
                    // With no tags, the custom status tag is shown, and failing that the text is
                    // cleared.
                    if (!TextUtils.isEmpty(userClickBean.getCustomStatusTag()))
                        bannerAreaLocationMemberViewHolder.mView.tvUserState.setText(userClickBean.getCustomStatusTag());
                    else {
                        bannerAreaLocationMemberViewHolder.mView.tvUserState.setText("");
                    }
                }
                // The certification badge shows only for isCertification 1; sex 1 picks the male
                // icon and any other value the female one.
                bannerAreaLocationMemberViewHolder.mView.ivCertifyState.setVisibility(1 == userClickBean.getIsCertification() ? View.VISIBLE : View.GONE);
                bannerAreaLocationMemberViewHolder.mView.ivGener.setImageResource(1 == userClickBean.getSex() ? R.drawable.gender_man : R.drawable.gender_woman);
                bannerAreaLocationMemberViewHolder.mView.tvUserMarker.setText(userClickBean.getSign() == null ? "" : userClickBean.getSign());
                // The location line shows areaId as it is, or nothing when it is null.
                bannerAreaLocationMemberViewHolder.mView.tvUserLocationAddress.setText(userClickBean.getAreaId() == null ? "" : userClickBean.getAreaId());
                bannerAreaLocationMemberViewHolder.mView.tvUserDistance.setText("距你 " + userClickBean.getFmtDistance());
                // 填充图片
                if (!TextUtils.isEmpty(userClickBean.getImgs())) {
                    // An empty or null imgs string hides the photo row; otherwise the row is
                    // cleared first so a recycled holder does not pile up photos across binds.
                    bannerAreaLocationMemberViewHolder.mView.llUserPhoto.removeAllViews();
                    bannerAreaLocationMemberViewHolder.mView.llUserPhoto.setVisibility(View.VISIBLE);
                    // imgs is a comma-separated list, so "a.jpg,b.jpg" yields two entries.
                    String[] split = userClickBean.getImgs().split(",");
                    List<String> allUrl = new ArrayList<>(Arrays.asList(split));
                    // 最多显示6张照片
                    int min = Math.min(allUrl.size(), 6);
                    // At most six photos render, e.g. 9 URLs give 6 views, each 72dp square and
                    // offset 36dp per index so neighbours overlap by half; the sixth sits at
                    // 180dp.
                    for (int i = 0; i < min; i++) {
                        View view = LayoutInflater.from(parentContext).inflate(R.layout.view_map_user_photo, bannerAreaLocationMemberViewHolder.mView.llUserPhoto, false);
                        RoundedImageView ivUserPhoto = view.findViewById(R.id.iv_user_photo);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = (UIUtils.dip2Px(36) * i);
                        params.height = UIUtils.dip2Px(72);
                        params.width = UIUtils.dip2Px(72);
                        view.setLayoutParams(params);
                        GlideRequestOptionHelp.loadHead(parentContext, allUrl.get(i), ivUserPhoto);
                        bannerAreaLocationMemberViewHolder.mView.llUserPhoto.addView(view);
                    }
                    // The viewer receives every URL, not just the six shown; entries that do not
                    // start with http get NetApi.OSS_BASE prepended, e.g. "b/c.jpg" becomes
                    // OSS_BASE + "b/c.jpg".
                    bannerAreaLocationMemberViewHolder.mView.llUserPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> arrayList = new ArrayList<>();
                            for (int i = 0; i < allUrl.size(); i++) {
                                if (allUrl.get(i).startsWith("http")) {
                                    arrayList.add(allUrl.get(i));
                                } else {
                                    arrayList.add(NetApi.OSS_BASE + allUrl.get(i));
                                }
                            }
                            Intent intent = new Intent(parentContext, ShowReceiptImgActivity.class);
                            intent.putExtra("photoUrls", arrayList);
                            intent.putExtra("tab", 0);
                            parentContext.startActivity(intent);
                        }
                    });
                } else {
                    bannerAreaLocationMemberViewHolder.mView.llUserPhoto.setVisibility(View.GONE);
                }
                // 填充最后动态
                if (!TextUtils.isEmpty(userClickBean.getDynamicImg())) {
                    // Shown only when a dynamic image exists; a tap with dynamicType 2 goes to the
                    // listener's onVideoClick, and any other type opens the dynamic detail screen
                    // with the dynamic id and user id.
                    bannerAreaLocationMemberViewHolder.mView.rlLastDynamic.setVisibility(View.VISIBLE);
                    GlideRequestOptionHelp.loadHead(parentContext, userClickBean.getDynamicImg(), bannerAreaLocationMemberViewHolder.mView.ivLastPhoto);
                    bannerAreaLocationMemberViewHolder.mView.rlLastDynamic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userClickBean.getDynamicType() == 2) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onVideoClick(position);
                                }
                            } else {
                                Intent intent = new Intent(parentContext, UserDynamicsDetailActivity.class);
                                intent.putExtra("id", userClickBean.getDynamicId());
                                intent.putExtra("userId", userClickBean.getId());
                                parentContext.startActivity(intent);
                            }
                        }
                    });
                } else {
                    bannerAreaLocationMemberViewHolder.mView.rlLastDynamic.setVisibility(View.GONE);
                }
                // dynamicTime is parsed with the Format_yMd_Hms pattern into a timestamp before
                // being turned into display text; an empty value clears the label.
                if (!TextUtils.isEmpty(userClickBean.getDynamicTime())) {
                    bannerAreaLocationMemberViewHolder.mView.tvLastTime.setText(TimeUtil.changeShowTime((TimeUtil.stringToLong(userClickBean.getDynamicTime(), TimeUtil.Format_yMd_Hms))));
                } else {
                    bannerAreaLocationMemberViewHolder.mView.tvLastTime.setText("");
                }

                // The head image and the look-more entry both open the user detail screen for this
                // member's id.
                bannerAreaLocationMemberViewHolder.mView.ivUserHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(parentContext, UserDetailActivity.class);
                        intent.putExtra("targetUserId", ((MapUserClickBean) beanData).getId());
                        parentContext.startActivity(intent);
                    }
                });
                bannerAreaLocationMemberViewHolder.mView.llLookMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(parentContext, UserDetailActivity.class);
                        intent.putExtra("targetUserId", ((MapUserClickBean) beanData).getId());
                        parentContext.startActivity(intent);
                    }
                });
                // Scrolling the card's inner view past 30 opens the user detail screen once, and
                // scrollTop blocks repeats until scrollY falls to 10 or below. Scrolling to 35,
                // 50, then 40 launches once, and a second launch needs a scroll back to 10 first.
                // The launch is also skipped while UserDetailActivity is already the top activity.
                bannerAreaLocationMemberViewHolder.mView.svUser.setOnScrollListener(new MyScrollView.OnScrollListener() {

                    @Override
                    public void onScroll(int scrollY) {
                        LogUtil.i("滑动距离：" + scrollY);
                        if (scrollY > 30) {
                            if (!bannerAreaLocationMemberViewHolder.scrollTop && !"UserDetailActivity".equals(AppManageHelper.getInstance().getTopActivityName())) {
                                Intent intent = new Intent(parentContext, UserDetailActivity.class);
                                intent.putExtra("targetUserId", ((MapUserClickBean) beanData).getId());
                                parentContext.startActivity(intent);
                                // Set right after launching so that later scroll events above 30
                                // do not start a second screen.
                                bannerAreaLocationMemberViewHolder.scrollTop = true;
                                // After a launch, the next layout pass posts a scroll back to
                                // the top of this card.
                                bannerAreaLocationMemberViewHolder.mView.svUser.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // Removed on its first call so the scroll reset runs only
                                        // once per launch.
                                        bannerAreaLocationMemberViewHolder.mView.svUser.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        // Posting defers the scroll until the current layout pass
                                        // has finished.
                                        bannerAreaLocationMemberViewHolder.mView.svUser.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                bannerAreaLocationMemberViewHolder.mView.svUser.fullScroll(View.FOCUS_UP);
                                            }
                                        });
                                    }
                                });
                            }
                        }
                        if (scrollY <= 10) {
                            bannerAreaLocationMemberViewHolder.scrollTop = false;
                        }
                    }
                });

                break;
        }
    }


    class BannerAreaLocationHolder extends RecyclerView.ViewHolder {
        ItemMapSheetAreaLocationBinding mView;

        /**
         * llHome visibility is decided once here from showBottom, not on each bind.
         */
        public BannerAreaLocationHolder(ItemMapSheetAreaLocationBinding view) {
            super(view.getRoot());
            mView = view;
            mView.llHome.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        }

    }


    class BannerAreaLocationMemberHolder extends RecyclerView.ViewHolder {
        ItemMapSheetAreaMemeberBinding mView;
        /**
         * Per-holder flag meaning a detail screen was already launched from this card's scroll;
         * cleared when scrollY falls to 10 or below.
         */
        boolean scrollTop;

        public BannerAreaLocationMemberHolder(ItemMapSheetAreaMemeberBinding view) {
            super(view.getRoot());
            mView = view;
        }

    }


    /**
     * Replaces any earlier listener; the click handlers read the field at click time, so a
     * listener set after binding still receives clicks.
     */
    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Only OnAreaLocationItemClick must be implemented; the top, group chat and video callbacks
     * default to doing nothing.
     */
    public interface OnItemClickListener {
        void OnAreaLocationItemClick(View view, int position);

        default void OnTopClick(View view, int position) {
        }

        default void OnExchangeGroupClick(View view, int position) {
        }

        default void OnOnLocationGroupClick(View view, int position) {
        }

        default void onVideoClick(int position) {
        }


    }

}
