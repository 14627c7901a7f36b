/*
 * Lists followed users from UserFollowListBean rows, with a fixed customer-service row at the top.
 * The constructor seeds mData with that row, and updateData inserts it again at index 0 of each
 * new list, so pages added with addData land after it. The row is recognised by the
 * customer_service marker: by its avatar during binding and by its id in the click handlers.
 * Binding fills avatar, gender, name, certification badge and a tag line. The chat button opens a
 * TUICore one-to-one chat, and tapping a row opens UserDetailActivity for every row except the
 * customer-service one.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.UserFollowListBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemMyFriendBinding;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.List;

public class MyFollowUserRLAdapter extends RecyclerView.Adapter<MyFollowUserRLAdapter.ViewHolder> {

    /**
     * Not empty after construction, because the constructor adds the customer-service row.
     */
    private List<UserFollowListBean> mData = new ArrayList<>();
    private Context parentContext;

    private UserFollowListBean itemBean;

    private Intent intent;

    public MyFollowUserRLAdapter() {
        // The customer_service value in both id and avatar is the marker that binding and the
        // click handlers test for.
        UserFollowListBean userFollowListBean = new UserFollowListBean();
        userFollowListBean.setId("customer_service");
        userFollowListBean.setNickname("人气官方");
        userFollowListBean.setAvatar("customer_service");
        mData.add(userFollowListBean);
    }

    public List<UserFollowListBean> getmData() {
        return mData;
    }

    public void addData(List<UserFollowListBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The caller's list becomes the adapter's list and gets the customer-service row inserted first, so
     * later pages appended with addData follow it and the caller's list grows by one. data must not be null.
     */
    public void updateData(List<UserFollowListBean> data) {
        mData = data;
        UserFollowListBean userFollowListBean = new UserFollowListBean();
        userFollowListBean.setId("customer_service");
        userFollowListBean.setNickname("人气官方");
        userFollowListBean.setAvatar("customer_service");
        mData.add(0, userFollowListBean);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyFriendBinding mView;

        public ViewHolder(ItemMyFriendBinding binding) {
            super(binding.getRoot());
            mView = binding;
            // The button label is set once per holder, not on each bind.
            mView.tvPrivateChat.setText("私聊");
        }
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        parentContext = viewGroup.getContext();
        return new ViewHolder(ItemMyFriendBinding.inflate(LayoutInflater.from(parentContext), viewGroup, false));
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


        // For the marker row, the launcher icon is shown as a background behind a transparent
        // image and the gender icon is hidden. Other rows load their avatar and show gender: sex 1
        // picks the man icon and any other value the woman icon. Both branches set gender
        // visibility, so a reused holder does not keep the previous row's state.
        if ("customer_service".equals(itemBean.getAvatar())) {
            holder.mView.ivUserHead.setImageResource(R.color.transparent);
            holder.mView.ivUserHead.setBackgroundResource(R.mipmap.ic_launcher);
            holder.mView.ivGender.setVisibility(View.GONE);
        } else {
            holder.mView.ivGender.setVisibility(View.VISIBLE);
            GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), holder.mView.ivUserHead);
            holder.mView.ivGender.setImageResource(itemBean.getSex() == 1 ? R.drawable.gender_man : R.drawable.gender_woman);
        }

        holder.mView.tvUserName.setText(itemBean.getNickname() == null ? "" : itemBean.getNickname());

        // Only isCertification 1 shows the badge. Any other value hides it.
        if (itemBean.getIsCertification() == 1) {
            holder.mView.ivCertifyState.setVisibility(View.VISIBLE);
        } else {
            holder.mView.ivCertifyState.setVisibility(View.GONE);
        }

        StringBuffer likeBuffer = new StringBuffer();
        LogUtil.i("用户标签：" + itemBean.getTags());
        // Tags are joined with " | ", so "music,travel,food" becomes "music | travel | food".
        // Trailing commas drop out: "a,b," gives "a | b". A string of commas only, such as ",,",
        // splits into zero parts and leaves the buffer empty.
        if (!TextUtils.isEmpty(itemBean.getTags()) && itemBean.getTags().split(",").length > 0) {

            String[] tagsArr = itemBean.getTags().split(",");
            for (int i = 0; i < tagsArr.length; i++) {
                if (i == tagsArr.length - 1) {
                    likeBuffer.append(tagsArr[i]);
                } else {
                    likeBuffer.append(tagsArr[i]);
                    likeBuffer.append(" | ");
                }
            }
        }

        // An empty tag line hides tvLikes instead of leaving a blank gap in the row.
        if (TextUtils.isEmpty(likeBuffer)) {
            holder.mView.tvLikes.setVisibility(View.GONE);
        } else {
            holder.mView.tvLikes.setVisibility(View.VISIBLE);
        }
        holder.mView.tvLikes.setText(likeBuffer);

        holder.mView.tvPrivateChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle chatParam = new Bundle();
                // chatType 1 selects a one-to-one chat with the row's id. The customer-service row
                // is titled 客服 instead of its nickname. In both branches, faceUrl is
                // NetApi.OSS_BASE followed by the stored avatar value.
                chatParam.putInt("chatType", 1);
                chatParam.putString("chatId", mData.get(position).getId());
                if ("customer_service".equals(mData.get(position).getId())) {
                    chatParam.putString("chatName", "客服");
                    chatParam.putString("faceUrl", NetApi.OSS_BASE + mData.get(position).getAvatar());
                } else {
                    chatParam.putString("chatName", mData.get(position).getNickname());
                    chatParam.putString("faceUrl", NetApi.OSS_BASE + mData.get(position).getAvatar());
                }

                TUICore.startActivity("ChatC2CActivity", chatParam);
            }
        });

        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer-service row has no user page, so tapping it does nothing.
                if (!"customer_service".equals(mData.get(position).getId())) {
                    Intent intent = new Intent(parentContext, UserDetailActivity.class);
                    intent.putExtra("targetUserId", mData.get(position).getId());
                    parentContext.startActivity(intent);
                }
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
        // Each position is its own view type, so a holder is reused only at the same position.
        // onCreateViewHolder ignores the type.
        return position;
    }
}
