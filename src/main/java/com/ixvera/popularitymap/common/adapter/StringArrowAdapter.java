/*
 * Shows a list of strings in a RecyclerView and reports taps by position to one listener. addData
 * appends and updateData swaps in the caller's own list; both redraw everything. getData returns
 * that same held list object, so outside edits to it appear on the next redraw.
 */
package com.ixvera.popularitymap.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.databinding.ItemCommonStringArrowBinding;

import java.util.ArrayList;
import java.util.List;

public class StringArrowAdapter extends RecyclerView.Adapter<StringArrowAdapter.ViewHolder> {

    private List<String> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    private Context parentContext;

    public StringArrowAdapter() {

    }

    public List<String> getData() {
        return mData;
    }

    /**
     * Appends to whatever list is held, which may be one handed in through updateData; if
     * updateData set it to null, a new empty list is made first.
     */
    public void addData(List<String> list) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void updateData(List<String> mDatas) {
        mData = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        ItemCommonStringArrowBinding mView = ItemCommonStringArrowBinding.inflate(LayoutInflater.from(parentContext), parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public int getItemCount() {
        // A null list from updateData counts as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mView.tvContent.setText(mData.get(position));
        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemCommonStringArrowBinding mView;

        public ViewHolder(ItemCommonStringArrowBinding itemView) {
            super(itemView.getRoot());

            mView = itemView;
        }
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 某一条被被点击
         *
         * @param position 点击坐标
         */
        void OnItemClick(int position);
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
