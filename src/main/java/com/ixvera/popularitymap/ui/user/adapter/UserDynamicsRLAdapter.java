/*
 * Binds dynamics posts into cards showing their counts, text, area, like state, relative time, and
 * then either a video cover, a three-column photo grid, or neither. Every tap is forwarded to the
 * registered OnItemClickListener with the bound position. Gift, like and share taps also pass
 * their count TextView so the listener can change the shown number. addData appends to the current
 * list, updateData swaps the list, and getData exposes the live list, whose size the fragment uses
 * as its next insert index.
 */
package com.ixvera.popularitymap.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemUserDynamocsBinding;
import com.ixvera.popularitymap.manager.NetApi;
import com.wd.libcommon.utils.TimeUtil;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserDynamicsRLAdapter extends RecyclerView.Adapter<UserDynamicsRLAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * The list starts empty, so addData works before any updateData. After updateData, appends go
     * into the caller's list.
     */
    private List<UserDynamicsDetailBean> mData = new ArrayList<>();
    private Context mContent;
    private Context parentContext;

    /**
     * This is overwritten on every bind. The click lambdas capture position rather than this
     * field, so a later bind does not change what a tap reports.
     */
    private UserDynamicsDetailBean itemBean;
    private GoodView goodView;

    public UserDynamicsRLAdapter(Context mContent) {
        this.mContent = mContent;
        goodView = new GoodView(mContent);
    }

    public List<UserDynamicsDetailBean> getData() {
        return mData;
    }

    public void addData(List<UserDynamicsDetailBean> mDatas) {
        mData.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void updateData(List<UserDynamicsDetailBean> mDatas) {
        this.mData = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }

    @NonNull
    @Override
    public UserDynamicsRLAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new UserDynamicsRLAdapter.ViewHolder(ItemUserDynamocsBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserDynamicsRLAdapter.ViewHolder holder, final int position) {
        itemBean = mData.get(position);
        itemBean = mData.get(position);
        // String concatenation turns each count into text, so setText receives a CharSequence and
        // not an int that TextView would read as a resource id.
        holder.mView.tvShareNum.setText("" + itemBean.getShareCount());

        holder.mView.tvZanNum.setText("" + itemBean.getLikeCount());

        holder.mView.tvGiftNum.setText("" + itemBean.getGiftCount());

        holder.mView.tvPingNum.setText("" + itemBean.getCommentCount());
        // A null content clears the text, so the view never keeps text from earlier.
        holder.mView.tvPublishContent.setText(itemBean.getContent() != null ? itemBean.getContent() : "");

        // A null or empty area hides both the pin icon and the address text together.
        if (TextUtils.isEmpty(itemBean.getArea())) {
            holder.mView.tvUserLocationAddress.setVisibility(View.GONE);
            holder.mView.ivLocation.setVisibility(View.GONE);
        } else {
            holder.mView.ivLocation.setVisibility(View.VISIBLE);
            holder.mView.tvUserLocationAddress.setVisibility(View.VISIBLE);
            holder.mView.tvUserLocationAddress.setText(itemBean.getArea());
        }
        // Only an isLike value of 1 shows the filled icon; any other value shows the empty one.
        holder.mView.ivZan.setBackgroundResource(itemBean.getIsLike() == 1 ? R.drawable.dynamica_ping_had_zan : R.drawable.dynamica_ping_no_zan);
        // createTime is parsed with the Format_yMd_Hms pattern into milliseconds, then turned into
        // display text by TimeUtil.changeShowTime.
        holder.mView.tvPublishTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(itemBean.getCreateTime(), TimeUtil.Format_yMd_Hms)));
        // A video takes priority over images, and in that case imgs serves as the cover URL
        // instead of a gallery. For example, video "" with imgs "a.jpg,b.jpg" falls to the grid
        // branch with two cells, and empty values for both hide both areas.
        if (!TextUtils.isEmpty(itemBean.getVideo())) {
            holder.mView.recyclerView.setVisibility(View.GONE);
            holder.mView.rlVideo.setVisibility(View.VISIBLE);
            //设置视频封面
            if (!TextUtils.isEmpty(itemBean.getImgs())) {
                LogUtil.i("数据：" + itemBean.getImgs());
                GlideRequestOptionHelp.load(parentContext, itemBean.getImgs(), holder.mView.ivVideoCover);
            } else {
                LogUtil.i("数据：" + String.format(NetApi.OSS_VIDEO_COVER, itemBean.getVideo()));
                // With no imgs, the cover address is built by putting the video value into the
                // NetApi.OSS_VIDEO_COVER format string.
                GlideRequestOptionHelp.load(parentContext, String.format(NetApi.OSS_VIDEO_COVER, itemBean.getVideo()), holder.mView.ivVideoCover);
            }
        } else if (!TextUtils.isEmpty(itemBean.getImgs())) {
            holder.mView.recyclerView.setVisibility(View.VISIBLE);
            holder.mView.rlVideo.setVisibility(View.GONE);
            // imgs is split on commas into one entry per photo and copied into an ArrayList to
            // match the nested adapter's constructor.
            String[] photos = itemBean.getImgs().split(",");
            ArrayList<String> data = new ArrayList<>(Arrays.asList(photos));
            // Each bind builds a fresh nested adapter, which fills relative photo paths with the
            // OSS base itself.
            UserDynamicsPhotoRLAdapter rlAdapter = new UserDynamicsPhotoRLAdapter(data);
            holder.mView.recyclerView.setAdapter(rlAdapter);
        } else {
            holder.mView.recyclerView.setVisibility(View.GONE);
            holder.mView.rlVideo.setVisibility(View.GONE);
        }


        // When no listener is set, every tap below does nothing.
        holder.mView.tvPublishContent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(position);
            }
        });
        holder.mView.llUserLocationAddress.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnLocationClick(position);
            }
        });


        holder.mView.llGift.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Gift, like and share pass their count TextView along with the position.
                onItemClickListener.OnItemGift(holder.mView.tvGiftNum, position);
            }
        });

        holder.mView.llPing.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemPing(position);
            }
        });
        holder.mView.llZan.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnZanClick(holder.mView.tvZanNum, position);
            }
        });
        holder.mView.llShare.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnShare(holder.mView.tvShareNum, position);
            }
        });
        holder.mView.rlVideo.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnVideoClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserDynamocsBinding mView;

        public ViewHolder(@NonNull ItemUserDynamocsBinding itemView) {
            super(itemView.getRoot());
            mView = itemView;
            //设置RV的布局方式
            mView.recyclerView.setLayoutManager(new GridLayoutManager(parentContext, 3));
        }
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * OnItemClick, OnLocationClick and OnZanClick have empty defaults. OnVideoClick, OnItemGift,
     * OnItemPing and OnShare must be implemented.
     */
    public interface OnItemClickListener {
        default void OnItemClick(int position) {
        }

        /**
         * 地址信息
         *
         * @param position
         */
        default void OnLocationClick(int position) {
        }

        public void OnVideoClick(int position);

        public void OnItemGift(View view, int position);

        public void OnItemPing(int position);

        default void OnZanClick(View view, int position) {
        }

        public void OnShare(View view, int position);
    }

}
