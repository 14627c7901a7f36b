/*
 * Feeds a RecyclerView from a list of BaseBean, inflating the sheet's area location layout for
 * position 0 and the sheet's area member layout for every later position. Because getItemViewType
 * returns the position, the first row is the only one with view type 0. updateData swaps the whole
 * list, and setOnAdapterStateListener stores a listener for item and camera taps.
 */
package com.ixvera.popularitymap.ui.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.databinding.ItemMapSheetAreaLocationBinding;
import com.ixvera.popularitymap.databinding.ItemMapSheetAreaMemeberBinding;
import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

public class MapSheetAreaLocationRLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context parentContext;
    private List<BaseBean> mData;
    private BaseBean itemBean;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference.
     */
    public MapSheetAreaLocationRLAdapter(List<BaseBean> list) {
        mData = list;
    }

    /**
     * Replaces the list and redraws all rows; a null list leaves getItemCount at 0.
     */
    public void updateData(List<BaseBean> newData) {
        mData = newData;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created.
        parentContext = parent.getContext();
        if (viewType == 0) {
            return new ActivityLocationViewHolder(ItemMapSheetAreaLocationBinding.inflate(LayoutInflater.from(parentContext), parent, false));
        } else {
            return new ActivityLocationMemberHoder(ItemMapSheetAreaMemeberBinding.inflate(LayoutInflater.from(parentContext), parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Records the row's bean in a field shared by every row, replaced on each bind.
        itemBean = mData.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the first row alone gets the location layout and
        // holders are never reused across positions.
        return position;
    }

    static class ActivityLocationViewHolder extends RecyclerView.ViewHolder {
        ItemMapSheetAreaLocationBinding mView;

        public ActivityLocationViewHolder(ItemMapSheetAreaLocationBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
        }
    }

    static class ActivityLocationMemberHoder extends RecyclerView.ViewHolder {
        ItemMapSheetAreaMemeberBinding mView;

        public ActivityLocationMemberHoder(ItemMapSheetAreaMemeberBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
        }
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);

        void OnItemCameraClick(View view, int position);

    }


}
