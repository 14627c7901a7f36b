/*
 * Binds a list of map user beans to card rows in a RecyclerView. Callers replace the list or add
 * to either end of it, and every change redraws all rows. onCreateViewHolder saves the parent
 * context, which binding then uses to load images, inflate photo views and start the user detail
 * screen, so a row must be created before it is bound. Each bind fills in text, badges, up to six
 * overlapping photos and the latest-dynamic fields, then sets the avatar tap and the row tap.
 */
package com.ixvera.popularitymap.ui.map.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.map.MapUserClickBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemMapClickUserBinding;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapUserClickRLAdapter extends RecyclerView.Adapter<MapUserClickRLAdapter.MapViewHolder> {
    private List<MapUserClickBean> mData;
    private Context parentContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Overwritten on every bind, so it only holds the most recently bound bean and keeps no state
     * for any row.
     */
    private MapUserClickBean itemBean;

    /**
     * The reference is stored as given and may be null; getItemCount then reports zero rows.
     */
    public MapUserClickRLAdapter(List<MapUserClickBean> mData) {
        this.mData = mData;
    }

    //添加头部数据
    public void addBeforeBeans(List<MapUserClickBean> beans) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Index 0 inserts the new beans as a block in front of the old ones, keeping their order:
        // [A,B] plus [X,Y] gives [X,Y,A,B].
        mData.addAll(0, beans);
        notifyDataSetChanged();
    }

    //添加底部数据
    public void addAfterBeans(List<MapUserClickBean> beans) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so a caller that edits it must call notify itself.
     */
    public List<MapUserClickBean> getAllBean() {
        return mData;
    }


    /**
     * Replaces the reference, and null is allowed here, which shows an empty list.
     */
    public void updateData(List<MapUserClickBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved in a field because onBindViewHolder and the click handlers have no parent of their
        // own to get a context from.
        parentContext = parent.getContext();
        ItemMapClickUserBinding binding = ItemMapClickUserBinding.inflate(LayoutInflater.from(parentContext), parent, false);
        return new MapViewHolder(binding);
    }

    /**
     * Using the position as the view type means a row holder is only reused at the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    static class MapViewHolder extends RecyclerView.ViewHolder {
        ItemMapClickUserBinding mView;

        public MapViewHolder(ItemMapClickUserBinding binding) {
            super(binding.getRoot());
            mView = binding;
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the list is never read while it is null.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MapViewHolder holder, @SuppressLint("RecyclerView") int position) {
        itemBean = mData.get(position);
        //头像
        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), holder.mView.ivUserHead);
        holder.mView.tvUserFollow.setText(itemBean.getAttentionCount() + "");
        holder.mView.tvUserZan.setText(itemBean.getLikeCount() + "");
        // Tags are joined with " | ", so ["a","b","c"] shows "a | b | c". The custom tag is used
        // only when the tag list is null or empty, and otherwise the text is cleared so a reused
        // row loses its old value.
        if (itemBean.getStatusTag() != null && itemBean.getStatusTag().size() > 0) {
            StringBuilder statusTag = new StringBuilder();
            for (int i = 0; i < itemBean.getStatusTag().size(); i++) {
                statusTag.append(itemBean.getStatusTag().get(i));
                if (i != itemBean.getStatusTag().size() - 1) {
                    statusTag.append(" | ");
                }
            }
            holder.mView.tvUserState.setText(statusTag.toString());
        } else if (!TextUtils.isEmpty(itemBean.getCustomStatusTag())) {
            holder.mView.tvUserState.setText(itemBean.getCustomStatusTag());
        } else {
            holder.mView.tvUserState.setText("");
        }
        // The badge shows only when the value equals 1. Sex 1 picks the man icon and any other
        // value the woman icon.
        holder.mView.ivCertifyState.setVisibility(1 == itemBean.getIsCertification() ? View.VISIBLE : View.GONE);
        //性别
        holder.mView.ivGener.setImageResource(1 == itemBean.getSex() ? R.drawable.gender_man : R.drawable.gender_woman);
        //个性签名
        holder.mView.tvUserMarker.setText(null == itemBean.getSign() ? "" : itemBean.getSign());
        //地址
        holder.mView.tvUserLocationAddress.setText(null == itemBean.getAreaId() ? "" : itemBean.getAreaId());
        //距离
        holder.mView.tvUserDistance.setText("距你 " + itemBean.getFmtDistance());
        //照片动态添加，最多6张，依次重叠排列
        holder.mView.llUserPhoto.removeAllViews();
        // imgs is split on commas and at most six entries are drawn. Each 72dp view is shifted
        // 36dp times its index, so neighbours overlap by half, and the third photo starts at 72dp.
        if (!TextUtils.isEmpty(itemBean.getImgs())) {
            // 使用逗号分隔字符串来创建数组
            String[] elements = itemBean.getImgs().split(",");
            // 使用Arrays.asList()方法将数组转换为列表
            List<String> elementsList = new ArrayList<>(Arrays.asList(elements));
            int len = Math.min(elementsList.size(), 6);
            for (int i = 0; i < len; i++) {
                View userPhotoView = LayoutInflater.from(parentContext).inflate(R.layout.view_map_user_photo, holder.mView.llUserPhoto, false);
                RoundedImageView ivUserPhoto = userPhotoView.findViewById(R.id.iv_user_photo);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = UIUtils.dip2Px(36) * i;
                layoutParams.height = UIUtils.dip2Px(72);
                layoutParams.width = UIUtils.dip2Px(72);
                userPhotoView.setLayoutParams(layoutParams);
                GlideRequestOptionHelp.loadHead(parentContext, elementsList.get(i), ivUserPhoto);
                holder.mView.llUserPhoto.addView(userPhotoView);
            }
        }

        // Both views are hidden first so a reused row shows nothing from before. INVISIBLE keeps
        // their space, and each is shown again only when its value is not empty.
        holder.mView.ivLastPhoto.setVisibility(View.INVISIBLE);
        holder.mView.tvLastTime.setVisibility(View.INVISIBLE);
        //最新图片
        if (!TextUtils.isEmpty(itemBean.getDynamicImg())) {
            holder.mView.ivLastPhoto.setVisibility(View.VISIBLE);
            GlideRequestOptionHelp.loadHead(parentContext, itemBean.getDynamicImg(), holder.mView.ivLastPhoto);
        }
        //时间
        if (!TextUtils.isEmpty(itemBean.getDynamicTime())) {
            holder.mView.tvLastTime.setVisibility(View.VISIBLE);
            holder.mView.tvLastTime.setText(itemBean.getDynamicTime());
        }

        // The lambda keeps the bound position and reads the bean from mData when tapped, so it
        // opens whatever bean is at that index at tap time.
        holder.mView.ivUserHead.setOnClickListener(v -> {
            //用户详情
            Intent intent = new Intent(parentContext, UserDetailActivity.class);
            intent.putExtra("targetUserId", mData.get(position).getId());
            parentContext.startActivity(intent);
        });


        // A row tap does nothing unless a listener has been set.
        holder.mView.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(v, position);
            }
        });
    }

    /**
     * Only one listener is kept, and each call replaces the one before it.
     */
    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Gets the tapped root view and the position it was bound at.
     */
    public interface OnItemClickListener {
        void OnItemClick(View v, int position);

    }
}
