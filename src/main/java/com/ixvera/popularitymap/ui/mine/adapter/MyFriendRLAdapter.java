/*
 * Lists friends from UserFollowListBean rows on the ItemMyFriendBinding layout, headed by a fixed
 * customer-service row. That row is added in the constructor and re-inserted at index 0 by
 * updateData, so pages added with addData always follow it. During binding, the customer_service
 * avatar marks the row and switches it to the launcher icon with no gender icon. The click
 * handlers test the customer_service id instead. Each bind fills name, certification badge and a "
 * | "-joined tag line, then wires a TUICore one-to-one chat button and a row tap to
 * UserDetailActivity.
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

public class MyFriendRLAdapter extends RecyclerView.Adapter<MyFriendRLAdapter.ViewHolder> {

    /**
     * Holds at least the customer-service row once constructed.
     */
    private List<UserFollowListBean> mData = new ArrayList<>();
    private Context parentContext;

    private UserFollowListBean itemBean;

    private Intent intent;

    public MyFriendRLAdapter() {
        // The constructor's placeholder row uses customer_service as both id and avatar, because
        // different code paths check different fields.
        UserFollowListBean userFollowListBean = new UserFollowListBean();
        userFollowListBean.setId("customer_service");
        userFollowListBean.setNickname("人气官方");
        userFollowListBean.setAvatar("customer_service");
        mData.add(userFollowListBean);
    }

    public List<UserFollowListBean> getmData() {
        return mData;
    }

    /**
     * Appends after whatever is already listed, including the customer-service row at the front.
     */
    public void addData(List<UserFollowListBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The caller's list is kept by reference and the customer-service row is inserted first, so
     * later pages appended with addData follow it. A null list throws here.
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

        // Both the click handlers and this line use the adapter's current list at the bound
        // position.
        itemBean = mData.get(position);

        // The marker row sets the launcher icon as background and clears the image to transparent.
        // Other rows load the avatar through GlideRequestOptionHelp. sex 1 shows the man icon and
        // any other value shows the woman icon.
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

        // Visibility is set in both branches, so a recycled holder does not keep the previous
        // badge state.
        if (itemBean.getIsCertification() == 1) {
            holder.mView.ivCertifyState.setVisibility(View.VISIBLE);
        } else {
            holder.mView.ivCertifyState.setVisibility(View.GONE);
        }

        StringBuffer likeBuffer = new StringBuffer();
        LogUtil.i("用户标签：" + itemBean.getTags());
        // For example, "a,b,c" becomes "a | b | c". A tags value of ",," splits into zero parts,
        // so nothing is appended and tvLikes is hidden below.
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
                // chatType 1 opens ChatC2CActivity with the row id as chatId. The customer-service
                // row gets the fixed title 客服, and other rows use their nickname. faceUrl is
                // NetApi.OSS_BASE plus the avatar value in both cases.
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
                // Tapping the customer-service row is ignored. Any other row opens
                // UserDetailActivity with its id as targetUserId.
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
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps each holder tied to one position.
        return position;
    }
}
