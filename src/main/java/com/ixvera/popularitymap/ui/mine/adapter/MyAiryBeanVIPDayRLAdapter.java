/*
 * Lists VIP packages bought with beans as selectable cards, each showing a number of days and a
 * bean price, and highlights the card whose id equals the current selection. The list comes from
 * the constructor or setmData, and setmData does not redraw. updateData changes the selection and
 * redraws every row. A tap on a card reports its position to the registered listener.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.VIPComboListBean;
import com.ixvera.popularitymap.databinding.ItemMyAiryBeanExchangeBinding;

import java.util.List;

public class MyAiryBeanVIPDayRLAdapter extends RecyclerView.Adapter<MyAiryBeanVIPDayRLAdapter.ViewHolder> {


    private List<VIPComboListBean> mData;

    public List<VIPComboListBean> getmData() {
        return mData;
    }

    public void setmData(List<VIPComboListBean> data) {
        this.mData = data;
    }

    public MyAiryBeanVIPDayRLAdapter(List<VIPComboListBean> data) {
        this.mData = data;
    }
    /**
     * Null is accepted and removes the highlight from every card, because bind checks for a null
     * selection before comparing ids.
     */
    public void updateData(VIPComboListBean mSelectAirBeanProductModel) {
        this.vipComboSelected = mSelectAirBeanProductModel;
        notifyDataSetChanged();
    }

    private VIPComboListBean vipComboSelected;

    private VIPComboListBean itemBean;

    private Context parentContext;

    private Intent intent;

    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemMyAiryBeanExchangeBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // itemBean is overwritten on every bind and holds only the row being bound.
        itemBean = mData.get(position);

        //设置选中效果
        if (vipComboSelected!=null && itemBean.getId().equals(vipComboSelected.getId())) {
            holder.mView.llMsg.setBackgroundResource(R.drawable.shape_radius8_f8f8f8_side_1_934bff);
        } else {
            holder.mView.llMsg.setBackgroundResource(R.drawable.shape_radius8_white_side_cbcbcb);
        }

        // For example, count 30 and price 300 show "30天" and "300气豆".
        holder.mView.tvDayNum.setText(itemBean.getCount() + "天");
        holder.mView.tvAiryBeanNum.setText(itemBean.getPrice() + "气豆");

        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports the position captured when the row was bound.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * A distinct view type per position, so a holder is reused only for its own row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemMyAiryBeanExchangeBinding mView;

        public ViewHolder(ItemMyAiryBeanExchangeBinding binding) {
            super(binding.getRoot());
            this.mView = binding;
        }
    }

    public interface OnItemClickListener {
        default void OnItemClick(int position) {

        }

    }
}
