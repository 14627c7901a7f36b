/*
 * Shows a list of users who sent gifts, with one row per UserDynamicsGiftBean: avatar, name, time,
 * badges, follow state and the gift with its count. The owner fills the list through updateData or
 * addData, and each call redraws every row. onCreateViewHolder stores the parent Context, which
 * binding and click handlers later use to load images and start the chat screen. Tapping the
 * private-chat button opens ChatC2CActivity for that row's user, while a tap on the follow label
 * goes to the registered OnItemClickListener along with the row position.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.UserDynamicsGiftBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemUserHomeHarvestGiftsBinding;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class UserHomeHarvestGiftRLAdapter extends RecyclerView.Adapter<UserHomeHarvestGiftRLAdapter.ViewHolder> {

    /**
     * Starts empty rather than null, so addData can append before any updateData; updateData keeps
     * the caller's list itself, so later appends go into that list.
     */
    private List<UserDynamicsGiftBean> mData = new ArrayList<>();

    private Context parentContext;
    /**
     * This reference is overwritten on each bind, so the click handlers read mData by position
     * instead of using it, since it points at whichever row was bound last.
     */
    private UserDynamicsGiftBean itemBean;
    private Intent intent;
    private OnItemClickListener onItemClickListener;

    public List<UserDynamicsGiftBean> getData() {
        return mData;
    }

    public void addData(List<UserDynamicsGiftBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void updateData(List<UserDynamicsGiftBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemUserHomeHarvestGiftsBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list, which can follow updateData(null), counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        itemBean = mData.get(position);
        holder.mView.tvUserName.setText(itemBean.getUserName() == null ? "" : itemBean.getUserName());
        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), holder.mView.ivUserHeader);
        holder.mView.tvCreateTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(itemBean.getCreateTime(), TimeUtil.Format_yMd_Hms)));

        // Only the exact string "1" shows the badge; null or any other value hides it and frees
        // its space.
        holder.mView.ivCertifyState.setVisibility("1".equals(itemBean.getIsCertification()) ? View.VISIBLE : View.GONE);
        // Sex 1 gets the male icon; every other value, including 0, gets the female icon.
        holder.mView.ivGener.setImageResource(1 == itemBean.getSex() ? R.drawable.gender_man : R.drawable.gender_woman);
        // Values other than 0, 1 or 2 leave the label as it was last set on this holder.
        if (itemBean.getIsFollow() == 0) { // 未关注
            holder.mView.tvFollowState.setText("关注");
            holder.mView.tvFollowState.setTextColor(UIUtils.getColor(R.color.white));
            holder.mView.tvFollowState.setBackgroundResource(R.drawable.shape_radius20_bd58ff);
        } else if (itemBean.getIsFollow() == 1) { // 已关注
            holder.mView.tvFollowState.setText("已关注");
            holder.mView.tvFollowState.setTextColor(UIUtils.getColor(R.color.color_333333));
            holder.mView.tvFollowState.setBackgroundResource(R.drawable.shape_radius20_f2f2f2);
        } else if (itemBean.getIsFollow() == 2) { // 已互关
            holder.mView.tvFollowState.setText("已互关");
            holder.mView.tvFollowState.setTextColor(UIUtils.getColor(R.color.color_333333));
            holder.mView.tvFollowState.setBackgroundResource(R.drawable.shape_radius20_f2f2f2);
        }

        GlideRequestOptionHelp.load(parentContext, itemBean.getGiftIcon(), holder.mView.ivGift);
        // A count of 3 reads " x3".
        holder.mView.tvGiftNumber.setText(" x" + itemBean.getCount());

        holder.mView.tvPrivateChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(parentContext, ChatC2CActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("chatId", mData.get(position).getUserId());
                intent.putExtra("chatName", mData.get(position).getUserName());
                // The avatar is joined onto NetApi.OSS_BASE here, whereas loadHead above receives
                // the bare avatar value.
                intent.putExtra("faceUrl", NetApi.OSS_BASE + mData.get(position).getAvatar());
                parentContext.startActivity(intent);
            }
        });

        holder.mView.tvFollowState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemFollowClick(view, position);
                }
            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is reused only for the same
        // position and onCreateViewHolder runs for each new position.
        return position;
    }

    public interface OnItemClickListener {
        /**
         * Both callbacks default to no-ops so a listener overrides only what it needs; this
         * adapter fires only OnItemFollowClick.
         */
        default void OnItemClick(int position) {
        }

        default void OnItemFollowClick(View view, int position) {
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserHomeHarvestGiftsBinding mView;

        public ViewHolder(ItemUserHomeHarvestGiftsBinding view) {
            super(view.getRoot());
            this.mView = view;
        }
    }

}
