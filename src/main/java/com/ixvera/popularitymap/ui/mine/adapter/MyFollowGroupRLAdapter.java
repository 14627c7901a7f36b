/*
 * Shows the groups the user follows as a RecyclerView list, one row per MyFollowGroupBean with
 * cover image, name, member count, follower count and two buttons. Rows live in mData: addData
 * appends and updateData replaces, and each change redraws the whole list. The button listeners
 * are set again on every bind and read the row at the bound position when tapped. One button opens
 * a TUICore group chat; the other opens MapLocationActivity at the group's coordinates.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.ixvera.popularitymap.beans.mine.MyFollowGroupBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemMyFollowGroupBinding;
import com.ixvera.popularitymap.ui.map.MapLocationActivity;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.List;

public class MyFollowGroupRLAdapter extends RecyclerView.Adapter<MyFollowGroupRLAdapter.ViewHolder> {

    /**
     * Starts empty and non-null. updateData can swap in the caller's own list, and after that
     * addData appends into that list.
     */
    private List<MyFollowGroupBean> mData = new ArrayList<>();
    private Context parentContext;

    private MyFollowGroupBean itemBean;

    private Intent intent;

    public List<MyFollowGroupBean> getData() {
        return mData;
    }

    public void addData(List<MyFollowGroupBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void updateData(List<MyFollowGroupBean> data) {
        mData = data;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyFollowGroupBinding mView;

        public ViewHolder(ItemMyFollowGroupBinding binding) {
            super(binding.getRoot());
            mView = binding;

        }
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Kept because onBindViewHolder and the click handlers need a Context for image loading
        // and for starting activities. RecyclerView creates a holder before it binds one, so this
        // is set by the time it is read.
        parentContext = viewGroup.getContext();
        return new ViewHolder(ItemMyFollowGroupBinding.inflate(LayoutInflater.from(parentContext), viewGroup, false));
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        itemBean = mData.get(position);

        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getCoverImg(), holder.mView.ivUserHead);
        holder.mView.tvUserName.setText(itemBean.getName() == null ? "" : itemBean.getName());

        // Area type 1 gives the 区域 prefix and any other value gives 附近. For example, type 1 with
        // userCount 12 reads 区域12人.
        String areaStr = itemBean.getAreaType() == 1 ? "区域" : "附近";
        holder.mView.tvAreaNumber.setText(String.format("%s%s人", areaStr, itemBean.getUserCount()));

        // Follower count uses the same pattern, so a likeCount of 30 shows 30人关注.
        holder.mView.tvFollowNumber.setText(String.format("%s人关注", itemBean.getLikeCount()));

        holder.mView.tvPrivateChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle chatParam = new Bundle();
                // The Bundle for TUICore's ChatGroupActivity carries chatType 2, the group id as
                // chatId and the group name as chatName.
                chatParam.putInt("chatType", 2);
                chatParam.putString("chatId", mData.get(position).getId());
                chatParam.putString("chatName", mData.get(position).getName());
                TUICore.startActivity("ChatGroupActivity", chatParam);
            }
        });

        holder.mView.tvGroupMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parentContext, MapLocationActivity.class);
                // The map screen receives the group's lat and lng as a LatLng, plus the group's
                // uid.
                intent.putExtra("latlng", new LatLng(mData.get(position).getLat(), mData.get(position).getLng()));
                intent.putExtra("uid", mData.get(position).getUid());
                parentContext.startActivity(intent);
            }
        });

        // The row itself takes clicks but does nothing with them.
        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    private OnItemClickListener onItemClickListener;

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        default void OnItemClick(int pos) {
        }

        void OnItemPing(int pos);

        void OnItemGift(int pos);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is reused only at the same
        // position. onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }
}
