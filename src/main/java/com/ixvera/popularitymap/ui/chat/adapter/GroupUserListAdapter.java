/*
 * Shows a list of group users with an avatar and a nickname, and tapping a row opens
 * UserDetailActivity for that user. updateData hands in the list and refreshes it.
 * onBindViewHolder reads entries by position and relies on the context captured in
 * onCreateViewHolder for both image loading and starting the activity.
 */
package com.ixvera.popularitymap.ui.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.beans.message.GroupUserListBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemGroupMemberBinding;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;

import java.util.List;

public class GroupUserListAdapter extends RecyclerView.Adapter<GroupUserListAdapter.ViewHolder> {
    private List<GroupUserListBean> mGroupMembers;
    private OnItemClickListener onItemClickListener;
    private GroupUserListBean itemBean;
    private Context parentContext;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemGroupMemberBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    //更新数据
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<GroupUserListBean> homeCategoryBeans) {
        // Keeps the caller's list object itself rather than a copy, so changes the caller makes
        // later show up after the next refresh. A null list shows zero rows.
        mGroupMembers = homeCategoryBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mGroupMembers == null ? 0 : mGroupMembers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        itemBean = mGroupMembers.get(position);

        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), holder.mView.ivUserHead);

        LogUtil.i("成员信息：" + JSONObject.toJSONString(itemBean));
        // A null or empty nickname shows as blank text. There is no fallback to another field.
        holder.mView.tvUserName.setText(TextUtils.isEmpty(itemBean.getNickname()) ? "" :
                itemBean.getNickname());

        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is read from the list when the tap happens, at the position captured
                // at bind time, and is sent as the "targetUserId" extra.
                Intent intent = new Intent(parentContext, UserDetailActivity.class);
                intent.putExtra("targetUserId",mGroupMembers.get(position).getId());
                parentContext.startActivity(intent);
            }
        });
    }

    public interface OnItemClickListener {
        public void OnItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position a distinct view type, so holders are pooled per position.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemGroupMemberBinding mView;

        public ViewHolder(@NonNull ItemGroupMemberBinding binding) {
            super(binding.getRoot());
            mView = binding;
        }
    }
}
