/*
 * Shows selectable tags from UserTabBean rows, each drawn as a label whose style comes from its
 * isSelect flag. The adapter holds no selection state itself. A tap only reports the position to
 * OnItemClickListener, and the style changes only when the row is bound again after isSelect
 * changes. MyStateTypeRLAdapter builds one of these for each group's nested list.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.UserTabBean;
import com.ixvera.popularitymap.databinding.ItemMyStateSelectedBinding;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.List;

public class MyStateSelectedRLAdapter extends RecyclerView.Adapter<MyStateSelectedRLAdapter.ViewHolder> {

    private List<UserTabBean> mData;
    private Context parentContext;

    private Intent intent;

    public List<UserTabBean> getmData() {
        return mData;
    }

    /**
     * Keeps the given list by reference. A null list gives zero items.
     */
    public MyStateSelectedRLAdapter(List<UserTabBean> data) {
        mData = data;
    }

    /**
     * Swaps the list without notifying RecyclerView, so the caller must trigger a redraw.
     * updateData does both.
     */
    public void setmData(List<UserTabBean> data) {
        this.mData = data;
    }

    public void updateData(List<UserTabBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyStateSelectedBinding mView;

        public ViewHolder(ItemMyStateSelectedBinding binding) {
            super(binding.getRoot());
            mView = binding;

        }
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        parentContext = viewGroup.getContext();
        return new ViewHolder(ItemMyStateSelectedBinding.inflate(LayoutInflater.from(parentContext), viewGroup, false));
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mView.tvName.setText(mData.get(position).getName() == null ? "" : mData.get(position).getName());

        // isSelect 0 draws the shape_radius4_f2f2f2 background with color_333333 text. Any other
        // value draws the shape_radius4_bd58ff background with white text.
        if (mData.get(position).getIsSelect() == 0) {
            holder.mView.tvName.setBackgroundResource(R.drawable.shape_radius4_f2f2f2);
            holder.mView.tvName.setTextColor(UIUtils.getColor(R.color.color_333333));
        } else {
            holder.mView.tvName.setBackgroundResource(R.drawable.shape_radius4_bd58ff);
            holder.mView.tvName.setTextColor(UIUtils.getColor(R.color.white));
        }

        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set. The reported position is the one from
                // this bind.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });

    }

    private OnItemClickListener onItemClickListener;

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        default void OnItemClick(int pos) {
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only at the same position.
        return position;
    }
}
