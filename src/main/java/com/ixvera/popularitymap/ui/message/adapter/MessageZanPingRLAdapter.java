/*
 * Shows likes and comments on my posts from a list of MessageListBean rows. The owner either
 * replaces that list with updateData or extends it with addData, and both redraw every row. Each
 * bind loads the avatar and, when present, the post picture through GlideRequestOptionHelp, and
 * hides the comment text or the picture when it is empty. Both tap listeners look the row up in
 * mData again when tapped, so they use whatever list is current at that moment.
 */
package com.ixvera.popularitymap.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.beans.message.MessageListBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemMessageZanPingBinding;
import com.ixvera.popularitymap.ui.mine.UserHomeDynamicsDetailActivity;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.wd.libcommon.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for likes and comments on my posts: who, what they did ("title"), the comment text and the
 * post's picture. Tapping the avatar opens the user page, and tapping the row opens my post.
 */
public class MessageZanPingRLAdapter extends RecyclerView.Adapter<MessageZanPingRLAdapter.ViewHolder> {

    /**
     * Starts empty so addData can append before any updateData. updateData swaps in the caller's
     * own list object rather than copying it.
     */
    private List<MessageListBean> mData = new ArrayList<>();
    private Context parentContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Overwritten on every bind and used only within that bind; the tap listeners do not read it.
     */
    private MessageListBean itemBean;

    public List<MessageListBean> getData() {
        return mData;
    }

    public void addData(List<MessageListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void updateData(List<MessageListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the position as the view type, so every position has its own type and RecyclerView
     * reuses a holder only for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the Glide loads and activity starts in onBindViewHolder, which runs only after
        // a holder has been created, so the context is set by then.
        parentContext = parent.getContext();
        return new ViewHolder(ItemMessageZanPingBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //获取绑定的实体信息
        itemBean = mData.get(position);
        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), holder.mView.ivUserHead);
        holder.mView.tvUserName.setText(itemBean.getNickname() == null ? "" : itemBean.getNickname());
        holder.mView.tvComeFrom.setText(itemBean.getTitle() == null ? "" : itemBean.getTitle());
        // Visibility is set in both branches so a rebound row never keeps the state its earlier
        // data left.
        if (TextUtils.isEmpty(itemBean.getContent())) {
            holder.mView.tvPingContent.setVisibility(View.GONE);
        } else {
            holder.mView.tvPingContent.setVisibility(View.VISIBLE);
            holder.mView.tvPingContent.setText(itemBean.getContent());
        }
        //是否有图片
        if (TextUtils.isEmpty(itemBean.getImgUrl())) {
            holder.mView.ivDynamics.setVisibility(View.GONE);
        } else {
            holder.mView.ivDynamics.setVisibility(View.VISIBLE);
            GlideRequestOptionHelp.load(parentContext, itemBean.getImgUrl(), holder.mView.ivDynamics);
        }
        // createTime is parsed into a long with TimeUtil.Format_yMd_Hms, then turned into display
        // text by changeShowTime.
        holder.mView.tvCreateTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(itemBean.getCreateTime(), TimeUtil.Format_yMd_Hms)));
        holder.mView.ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parentContext, UserDetailActivity.class);
                // position is the one captured at bind time, and the row is read from mData only
                // when the avatar is tapped.
                intent.putExtra("targetUserId", mData.get(position).getUserId());
                parentContext.startActivity(intent);
            }
        });

        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(parentContext, UserHomeDynamicsDetailActivity.class);
                // Opens the post under the extra "id", using the row's resourceId.
                detailIntent.putExtra("id", mData.get(position).getResourceId());
                parentContext.startActivity(detailIntent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMessageZanPingBinding mView;

        public ViewHolder(ItemMessageZanPingBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
