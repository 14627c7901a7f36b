/*
 * Lists map search suggestions, each wrapped in a MapSearchGroupBean that adds distance, like and
 * user counts, an area type and an in-area flag. addData appends to the list and updateData
 * replaces it, each followed by a full redraw. A row tap reports its position to OnItemPointClick
 * on the listener set by setOnAdapterStateListener.
 */
package com.ixvera.popularitymap.ui.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.ixvera.popularitymap.beans.map.MapSearchGroupBean;
import com.ixvera.popularitymap.databinding.ItemMapSearchBinding;

import java.util.ArrayList;
import java.util.List;

public class MapSearchRLAdapter extends RecyclerView.Adapter<MapSearchRLAdapter.MapSearchViewHolder> {
    private Context parentContext;
    /**
     * Starts as an empty list so addData works before any updateData.
     */
    private List<MapSearchGroupBean> mData = new ArrayList<>();
    private MapSearchGroupBean itemBean;
    private OnItemClickListener onItemClickListener;

    /**
     * Returns the live list, not a copy.
     */
    public List<MapSearchGroupBean> getData() {
        return mData;
    }

    public void addData(List<MapSearchGroupBean> add) {
        mData.addAll(add);
        notifyDataSetChanged();
    }

    /**
     * Keeps the new list by reference, so a later addData writes into the caller's list; a null
     * list gives a count of 0.
     */
    public void updateData(List<MapSearchGroupBean> newData) {
        mData = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MapSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new MapSearchViewHolder(ItemMapSearchBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(MapSearchViewHolder holder, int position) {
        itemBean = mData.get(position);
        SuggestionResult.SuggestionInfo info = itemBean.getInfo();
        holder.mView.tvLocationName.setText(info.getKey() == null ? "" : info.getKey());
        // The suggestion's tag and address are joined by two spaces.
        holder.mView.tvLocationAddress.setText(info.getTag() + "  " + info.getAddress());
        holder.mView.tvLocationDistance.setText(String.format("距此 %s", itemBean.getFmtDistance()));
        holder.mView.tvFollowNumber.setText("" + itemBean.getLikeCount());
        holder.mView.tvPersonNumber.setText("" + itemBean.getUserCount());
        String area;
        // Area type 1 gives the "区域" label and shows the area icon; any other value gives "附近" and
        // hides the icon.
        if (itemBean.getAreaType() == 1) {
            area = "区域";
        } else {
            area = "附近";
        }
        holder.mView.tvAreaType.setText(area);
        // The group line reads "在此" plus the label, e.g. "在此区域", and shows only when isIn is
        // exactly 1.
        holder.mView.tvAreaLocationGroup.setText("在此" + area);
        holder.mView.tvAreaLocationGroup.setVisibility(1 == itemBean.getIsIn() ? View.VISIBLE : View.GONE);
        holder.mView.ivArea.setVisibility(1 == itemBean.getAreaType() ? View.VISIBLE : View.GONE);
        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at tap time, so one set after binding still receives
                // taps; the position is the one from bind time.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemPointClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position, so every row has its own view type and holders are not shared
        // between positions.
        return position;
    }

    static class MapSearchViewHolder extends RecyclerView.ViewHolder {
        ItemMapSearchBinding mView;

        public MapSearchViewHolder(ItemMapSearchBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
        }
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemPointClick(View view, int position);

        void OnItemAreaClick(View view, int position);
    }

}
