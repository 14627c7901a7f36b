/*
 * Shows a checklist of reasons from CommonListBean items, drawing a checked or unchecked box from
 * each bean's selected flag. A tap on a row changes no flag itself. It only reports the row's
 * bind-time position to the listener set through setOnAdapterStateListener. A new check state
 * appears only once the beans change and updateData or another notify redraws the rows.
 */
package com.ixvera.popularitymap.ui.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.CommonListBean;
import com.ixvera.popularitymap.databinding.ItemUnsubscribeCaseBinding;

import java.util.List;

public class UnsubscribeCaseRLAdapter extends RecyclerView.Adapter<UnsubscribeCaseRLAdapter.ViewHolder> {
    private Context parentContext;
    private List<CommonListBean> mData;
    private CommonListBean itemBean;
    private Intent intent;

    private OnItemClickListener onItemClickListener;

    public UnsubscribeCaseRLAdapter(List<CommonListBean> mData) {
        this.mData = mData;
    }

    public List<CommonListBean> getmData() {
        return mData;
    }

    /**
     * Swaps the list without a notify, unlike updateData, so the rows on screen stay stale until a
     * refresh.
     */
    public void setmData(List<CommonListBean> mData) {
        this.mData = mData;
    }

    public void updateData(List<CommonListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemUnsubscribeCaseBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        itemBean = mData.get(position);
        holder.mView.tvTitle.setText(itemBean.getName() == null ? "" : itemBean.getName());

        // Both branches set an image, so a rebound holder never keeps the previous row's check
        // state.
        if (itemBean.isSelected()) {
            holder.mView.ivCheck.setImageResource(R.drawable.check_box_selected);
        } else {
            holder.mView.ivCheck.setImageResource(R.drawable.check_box_unselected);
        }

        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    // position is the value captured when this row was bound. It matches the list
                    // as long as changes are shown through full data-set notifications such as
                    // updateData.
                    onItemClickListener.OnItemClick(position);
                }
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
        ItemUnsubscribeCaseBinding mView;

        public ViewHolder(@NonNull ItemUnsubscribeCaseBinding mView) {
            super(mView.getRoot());
            this.mView = mView;
        }
    }
}
