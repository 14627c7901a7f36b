/*
 * Shows a list of invite records, each row with an avatar, a nickname and a shortened creation
 * time. Callers extend the rows with addData or replace them with updateData, and both redraw the
 * whole list. onCreateViewHolder stores the parent's context, and onBindViewHolder passes it to
 * the avatar loader, so binding relies on a holder having been created first.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.beans.mine.InviteGiftListBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemInviteGftBinding;

import java.util.ArrayList;
import java.util.List;

public class InviteGiftRLAdapter extends RecyclerView.Adapter<InviteGiftRLAdapter.ViewHolder> {

    private List<InviteGiftListBean> mData = new ArrayList<>();

    public List<InviteGiftListBean> getData() {
        return mData;
    }

    /**
     * Appends to the current list in place. After updateData, that list is the caller's own,
     * because updateData keeps the reference instead of copying it.
     */
    public void addData(List<InviteGiftListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void updateData(List<InviteGiftListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }


    private InviteGiftListBean itemBean;

    private Context parentContext;

    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemInviteGftBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // itemBean is shared by all rows and overwritten on every bind, so it holds only the row
        // currently being bound.
        itemBean = mData.get(position);
        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), holder.mView.ivUserHead);
        holder.mView.tvName.setText(itemBean.getNickname() == null ? "" : itemBean.getNickname());
        // Drops the last three characters of the time string, so "12:30:45" shows as "12:30". A
        // null time shows blank.
        holder.mView.tvTime.setText(itemBean.getCreateTime() != null ? itemBean.getCreateTime().substring(0, itemBean.getCreateTime().length() - 3) : "");

    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemInviteGftBinding mView;

        public ViewHolder(ItemInviteGftBinding binding) {
            super(binding.getRoot());
            this.mView = binding;
        }
    }

    /**
     * Implementors must supply OnItemPing and OnItemGift. OnItemClick is an optional no-op.
     */
    public interface OnItemClickListener {
        default void OnItemClick(int position) {

        }

        void OnItemPing(int position);

        void OnItemGift(int position);

    }
}
