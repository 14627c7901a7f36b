/*
 * Lists VIP membership plans and outlines the one the caller marks as selected. The list comes
 * from the constructor or setmData, and the selection comes from updateData, which stores the
 * chosen bean and redraws every row. Each row shows an optional discount tag, the month count, the
 * price and, for plans longer than one month, a per-month price. A tap reports the row position to
 * the OnItemClickListener.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.VIPEquityListBean;
import com.ixvera.popularitymap.databinding.ItemVipEquityBinding;
import com.wd.libcommon.utils.NumberUtil;

import java.util.List;

public class VIPEquityRLAdapter extends RecyclerView.Adapter<VIPEquityRLAdapter.ViewHolder> {

    private List<VIPEquityListBean> mData;

    private Context parentContext;
    private VIPEquityListBean itemBean;
    private VIPEquityListBean selectedBean;
    private OnItemClickListener onItemClickListener;

    public List<VIPEquityListBean> getmData() {
        return mData;
    }

    /**
     * Replaces the list without notifying RecyclerView, so the rows change only on a later redraw,
     * such as one started by updateData.
     */
    public void setmData(List<VIPEquityListBean> mData) {
        this.mData = mData;
    }

    public VIPEquityRLAdapter(List<VIPEquityListBean> mData) {
        this.mData = mData;
    }

    public void updateData(VIPEquityListBean selectedBean) {
        this.selectedBean = selectedBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemVipEquityBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        itemBean = mData.get(position);
        // Rows are matched by id rather than by object identity, so a different bean with the same
        // id still highlights; with no selection every row stays plain white.
        if (selectedBean != null && itemBean.getId().equals(selectedBean.getId())) { // 选中
            holder.mView.rlMsg.setBackgroundResource(R.drawable.shape_radius8_f8f8f8_side_1_934bff);
        } else {
            holder.mView.rlMsg.setBackgroundResource(R.drawable.shape_radius8_white);
        }

        if (itemBean.getDiscount() > 0) {
            holder.mView.tvPreferential.setVisibility(View.VISIBLE);
            // A discount of 8 shows "8折优惠"; zero or a negative value hides the tag, and INVISIBLE
            // keeps its space.
            holder.mView.tvPreferential.setText(itemBean.getDiscount() + "折优惠");
        } else {
            holder.mView.tvPreferential.setVisibility(View.INVISIBLE);
        }

        holder.mView.tvDayNum.setText(itemBean.getMonth() + "个月");
        holder.mView.tvMoneyNum.setText(NumberUtil.getDoubleString(itemBean.getPrice()));
        // One-month plans hide the per-month line but keep its space; longer plans show
        // getMonthPrice in the "￥%s/月" pattern, so a value of 15 reads "￥15/月".
        if (itemBean.getMonth() == 1) {
            holder.mView.tvAiryBeanNum.setVisibility(View.INVISIBLE);
        } else {
            holder.mView.tvAiryBeanNum.setVisibility(View.VISIBLE);
            holder.mView.tvAiryBeanNum.setText(String.format("￥%s/月", itemBean.getMonthPrice()));
        }

        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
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
        // Each position becomes its own view type, so a holder is reused only for the same
        // position.
        return position;
    }

    public interface OnItemClickListener {
        default void OnItemClick(int position) {
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemVipEquityBinding mView;

        public ViewHolder(ItemVipEquityBinding view) {
            super(view.getRoot());
            this.mView = view;
        }
    }

}
