/*
 * Lists recharge packages as selectable cards, each showing the money paid and the beans credited,
 * and highlights the card whose id matches the selected package. The list comes from the
 * constructor or setmData, and setmData does not redraw. updateData changes the selection and
 * redraws every row. Tapping a card passes its position to the registered listener.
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
import com.ixvera.popularitymap.beans.mine.RechargePackageBean;
import com.ixvera.popularitymap.databinding.ItemMyAiryBeanExchangeBinding;

import java.util.List;

public class MyAiryBeanRechargeRLAdapter extends RecyclerView.Adapter<MyAiryBeanRechargeRLAdapter.ViewHolder> {


    private List<RechargePackageBean> mData;

    public List<RechargePackageBean> getmData() {
        return mData;
    }

    /**
     * Swaps the list without notifying, so rows already shown keep their old content until
     * something triggers a redraw.
     */
    public void setmData(List<RechargePackageBean> data) {
        this.mData = data;
    }

    public MyAiryBeanRechargeRLAdapter(List<RechargePackageBean> data) {
        this.mData = data;
    }

    /**
     * A null argument becomes a new empty bean, so the selection read during bind is non-null once
     * this has been called.
     */
    public void updateData(RechargePackageBean rechargePackageBean) {
        if (rechargePackageBean == null) {
            rechargePackageBean = new RechargePackageBean();
        }

        this.selectedPackageBean = rechargePackageBean;
        notifyDataSetChanged();
    }

    /**
     * Set only through updateData and compared by id against each row in onBindViewHolder.
     */
    private RechargePackageBean selectedPackageBean;

    private RechargePackageBean itemBean;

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
        // itemBean is overwritten on every bind and refers only to the row being bound.
        itemBean = mData.get(position);

        //设置选中效果
        if (itemBean.getId().equals(selectedPackageBean.getId())) {
            holder.mView.llMsg.setBackgroundResource(R.drawable.shape_radius8_f8f8f8_side_1_934bff);
        } else {
            holder.mView.llMsg.setBackgroundResource(R.drawable.shape_radius8_white_side_cbcbcb);
        }

        // The price paid goes in tvAiryBeanNum with a yuan sign, and the beans credited go in
        // tvDayNum. For example, payMoney 6 and rechargeMoney 60 show "￥6" and "60气豆".
        holder.mView.tvAiryBeanNum.setText("￥" + itemBean.getPayMoney());
        holder.mView.tvDayNum.setText(itemBean.getRechargeMoney()+"气豆");


        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, not the holder's current adapter
                    // position.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * One view type per position, so a holder is reused only for the same row.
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
