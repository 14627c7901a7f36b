/*
 * Backs a RecyclerView over a list of BaseBean in which position 0 inflates the location item
 * layout and every later position the member item layout. The view type is the position itself,
 * which is what lets onCreateViewHolder tell the first row from the rest. Data is swapped
 * wholesale by updateData, and a listener can be stored with setOnAdapterStateListener.
 */
package com.ixvera.popularitymap.ui.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.databinding.ItemMapActivityLocationBinding;
import com.ixvera.popularitymap.databinding.ItemMapActivityMemeberBinding;
import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

public class MapAreaLocationRLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context parentContext;
    private List<BaseBean> mData;
    private BaseBean itemBean;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference, not as a copy.
     */
    public MapAreaLocationRLAdapter(List<BaseBean> list) {
        mData = list;
    }

    /**
     * Replaces the list and redraws every row; null is allowed, since getItemCount then reports 0.
     */
    public void updateData(List<BaseBean> newData) {
        mData = newData;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        // The view type equals the position, so only the first row gets the location layout.
        if (viewType == 0) {
            return new ActivityLocationViewHolder(ItemMapActivityLocationBinding.inflate(LayoutInflater.from(parentContext), parent, false));
        } else {
            return new ActivityLocationMemberHoder(ItemMapActivityMemeberBinding.inflate(LayoutInflater.from(parentContext), parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stores the row's bean in a field shared by all rows, overwritten on each bind.
        itemBean = mData.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means RecyclerView never reuses a holder between
        // positions, and each row keeps its own holder.
        return position;
    }

    static class ActivityLocationViewHolder extends RecyclerView.ViewHolder {
        ItemMapActivityLocationBinding mView;

        public ActivityLocationViewHolder(ItemMapActivityLocationBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
        }
    }

    static class ActivityLocationMemberHoder extends RecyclerView.ViewHolder {
        ItemMapActivityMemeberBinding mView;

        public ActivityLocationMemberHoder(ItemMapActivityMemeberBinding itemView) {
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
