/*
 * Binds GroupRecommendListBean entries to ItemGroupRecommendBinding rows. Each bind writes the
 * item's time, name, area wording, address, distance, and like and user counts. Taps on a row go
 * to an optional listener with the row position. addData appends to mData and updateData replaces
 * it, and each then redraws every row.
 */
package com.ixvera.popularitymap.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.beans.message.GroupRecommendListBean;
import com.ixvera.popularitymap.databinding.ItemGroupRecommendBinding;

import java.util.ArrayList;
import java.util.List;

public class GroupRecommendRLAdapter extends RecyclerView.Adapter<GroupRecommendRLAdapter.ViewHolder> {

    private List<GroupRecommendListBean> mData = new ArrayList<>();
    private Context parentContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the item bound last; each onBindViewHolder call overwrites it.
     */
    private GroupRecommendListBean itemBean;

    public List<GroupRecommendListBean> getData() {
        return mData;
    }

    public void addData(List<GroupRecommendListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later addData calls append into that
     * list; passing null makes getItemCount report zero rows.
     */
    public void updateData(List<GroupRecommendListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemGroupRecommendBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //获取绑定的实体信息
        itemBean = mData.get(position);

        holder.mView.tvTime.setText(itemBean.getFmtCreateTime() == null ? "" : itemBean.getFmtCreateTime());
        holder.mView.tvLocationName.setText(itemBean.getName() == null ? "" : itemBean.getName());
        // areaType 1 gives 区域 (area) and any other value gives 附近 (nearby); the same word fills
        // the type tag and follows 在此, e.g. areaType 1 yields 在此区域.
        String areaText = itemBean.getAreaType() == 1 ? "区域" : "附近";
        holder.mView.tvAreaLocationGroup.setText("在此" + areaText);
        holder.mView.tvAreaType.setText(areaText);
        // The 在此 label appears only when isIn is exactly 1; otherwise it is removed from layout.
        holder.mView.tvAreaLocationGroup.setVisibility(1 == itemBean.getIsIn() ? View.VISIBLE : View.GONE);
        holder.mView.tvLocationAddress.setText(itemBean.getAddressDetail() == null ? "" : itemBean.getAddressDetail());
        // A null formatted distance would print as the text null here.
        holder.mView.tvLocationDistance.setText(String.format("距此 %s", itemBean.getFmtDistance()));
        holder.mView.tvFollowNumber.setText("" + itemBean.getLikeCount());
        holder.mView.tvPersonNumber.setText("" + itemBean.getUserCount());

        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnAdapterStateListener has registered a listener.
                if (GroupRecommendRLAdapter.this.onItemClickListener != null) {
                    GroupRecommendRLAdapter.this.onItemClickListener.OnItemClick(v, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemGroupRecommendBinding mView;

        public ViewHolder(ItemGroupRecommendBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
            // The area icon is hidden once when the holder is built, and no bind in this adapter
            // shows it again.
            mView.ivArea.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
