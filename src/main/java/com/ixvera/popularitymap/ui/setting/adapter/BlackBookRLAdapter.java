/*
 * Shows a list of BlackBookListBean rows, each with a name, a head image loaded through
 * GlideRequestOptionHelp and a remove control. The caller fills the list through addData or
 * updateData. Tapping a remove control only reports the row's current position to the listener set
 * by setOnAdapterStateListener. Dropping the entry is a separate reduceBean call, which removes it
 * from the list and animates just that row.
 */
package com.ixvera.popularitymap.ui.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.beans.setting.BlackBookListBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemBlackBookBinding;
import com.wd.libcommon.utils.ToastMakeUtils;

import java.util.ArrayList;
import java.util.List;

public class BlackBookRLAdapter extends RecyclerView.Adapter<BlackBookRLAdapter.ViewHolder> {
    private Context parentContext;
    /**
     * Starts as an empty list, so addData works before any updateData. After updateData this field
     * holds the caller's own list object, so later addData and reduceBean calls change that list.
     */
    private List<BlackBookListBean> mData = new ArrayList<>();
    private Intent intent;
    private BlackBookListBean itemBean;
    private OnItemClickListener onItemClickListener;

    public List<BlackBookListBean> getData() {
        return mData;
    }

    public void addData(List<BlackBookListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void updateData(List<BlackBookListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * 删除单个Bean
     *
     * @param position
     */
    public void reduceBean(int position) {
        // A position at or past the end shows a toast and leaves the list unchanged; for example,
        // with 3 rows, position 3 is refused.
        if (position >= getData().size()) {
            ToastMakeUtils.getIntance().showToast("删除位置有误");
            return;
        }
        // Removes by object rather than by index: the first element equal to the one found at
        // position is taken out.
        getData().remove(getData().get(position));
        // 刷新被删除的地方
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemBlackBookBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        itemBean = mData.get(position);
        holder.mView.tvUserName.setText(itemBean.getName() == null ? "" : itemBean.getName());

        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), holder.mView.ivUserHead);

        holder.mView.tvRemove.setOnClickListener((v) -> {
            // The position is read at click time rather than captured at bind. reduceBean notifies
            // only the removed row, so rows below it keep their old bind position while their real
            // position shifts down by one.
            int currentPosition = holder.getAdapterPosition();
            if (null != onItemClickListener && currentPosition != RecyclerView.NO_POSITION) {
                // This is the row's current position in the adapter.
                onItemClickListener.OnItemClick(currentPosition);
            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        default void OnItemClick(int position) {
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemBlackBookBinding mView;

        public ViewHolder(@NonNull ItemBlackBookBinding mView) {
            super(mView.getRoot());
            this.mView = mView;
        }
    }
}
