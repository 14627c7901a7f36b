/*
 * Shows tag groups from UserTabDetailBean.TagsBean rows. Each row has a title and a nested
 * RecyclerView of that group's children, laid out by FlowLayoutManager. Each bind builds a fresh
 * MyStateSelectedRLAdapter over the children and relays its taps to this adapter's
 * OnItemClickListener as a (group, child) pair. The constructor's maximum goes to MAX_TABS, and
 * setSelectedNumber stores a count in currentSize.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixvera.popularitymap.beans.mine.UserTabDetailBean;
import com.ixvera.popularitymap.databinding.ItemMyStateTypeBinding;
import com.wd.libviews.RecyclerView.FlowLayoutManager;

import java.util.List;

public class MyStateTypeRLAdapter extends RecyclerView.Adapter<MyStateTypeRLAdapter.ViewHolder> {

    private List<UserTabDetailBean.TagsBean> mData;
    private Context parentContext;
    private int MAX_TABS;

    private int currentSize;

    public List<UserTabDetailBean.TagsBean> getmData() {
        return mData;
    }

    /**
     * The list is kept by reference. A null list gives zero rows.
     */
    public MyStateTypeRLAdapter(List<UserTabDetailBean.TagsBean> data, int maxTabs) {
        mData = data;
        MAX_TABS = maxTabs;
    }

    public void setmData(List<UserTabDetailBean.TagsBean> data) {
        this.mData = data;
    }

    public void updateData(List<UserTabDetailBean.TagsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyStateTypeBinding mView;

        public ViewHolder(ItemMyStateTypeBinding binding) {
            super(binding.getRoot());
            mView = binding;
            //设置布局管理器
            mView.recyclerView.setLayoutManager(new FlowLayoutManager());
            ((SimpleItemAnimator) mView.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // The previous line turned off change animations on the default animator, and this
            // line removes the animator entirely. As a result, updates to the nested tags redraw
            // without animation.
            mView.recyclerView.setItemAnimator(null);
        }
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        parentContext = viewGroup.getContext();
        return new ViewHolder(ItemMyStateTypeBinding.inflate(LayoutInflater.from(parentContext), viewGroup, false));
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mView.tvState.setText(mData.get(position).getName());

        // A new child adapter is made on every bind over the group's children list, so refreshing
        // this adapter rebuilds every nested list.
        MyStateSelectedRLAdapter stateSelectedRLAdapter = new MyStateSelectedRLAdapter(mData.get(position).getChildren());
        holder.mView.recyclerView.setAdapter(stateSelectedRLAdapter);
        stateSelectedRLAdapter.setOnAdapterStateListener(new MyStateSelectedRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int childPos) {
                if (onItemClickListener != null) {
                    // The tap is relayed as the group position from this bind plus the child
                    // position. For example, the third tag in the second group arrives as (1, 2).
                    onItemClickListener.OnItemClick(position, childPos);
                }
            }
        });

    }

    private OnItemClickListener onItemClickListener;

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedNumber(int currentSize) {
        this.currentSize = currentSize;
    }

    public interface OnItemClickListener {
        /**
         * Both callbacks default to doing nothing, so callers override only the ones they need.
         */
        default void OnItemClick(int groupPos, int childPos) {
        }

        default void OnMaxClick() {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each row has its own view type, so a holder and its nested list are reused only at the
        // same position.
        return position;
    }

}
