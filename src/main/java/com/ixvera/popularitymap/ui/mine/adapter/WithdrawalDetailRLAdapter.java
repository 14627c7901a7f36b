/*
 * Lists withdrawal records, with one row per WithdrawalRecordBean showing the 气豆 amount, the cash
 * amount as a deduction, the request time and the review status. The owner loads rows through
 * updateData or appends them through addData, and both redraw the whole list. The rows have no
 * click handling of their own.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.WithdrawalRecordBean;
import com.ixvera.popularitymap.databinding.ItemWithdrawalDetailBinding;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;
import com.wd.libcommon.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalDetailRLAdapter extends RecyclerView.Adapter<WithdrawalDetailRLAdapter.ViewHolder> {

    /**
     * Starts empty rather than null, so addData works before any updateData; after updateData the
     * caller's own list receives any later appends.
     */
    private List<WithdrawalRecordBean> mData = new ArrayList<>();

    private Context parentContext;
    private WithdrawalRecordBean itemBean;
    private Intent intent;
    private OnItemClickListener onItemClickListener;

    public List<WithdrawalRecordBean> getmData() {
        return mData;
    }

    public void addData(List<WithdrawalRecordBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void updateData(List<WithdrawalRecordBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemWithdrawalDetailBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list, which can follow updateData(null), counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        itemBean = mData.get(position);
        // Both amounts pass through NumberUtil.getDoubleString before the text is added, and the
        // cash figure always gets a leading minus sign.
        holder.mView.tvAiryBeanNumber.setText(NumberUtil.getDoubleString(itemBean.getGasBeansMoney()) + "气豆");
        holder.mView.tvMoneyNumber.setText("-" + NumberUtil.getDoubleString(itemBean.getRealMoney()));
        // createTime is parsed with Format_yMd_Hms into a long, and changeShowTime then turns it
        // into the displayed text.
        holder.mView.tvTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(itemBean.getCreateTime(), TimeUtil.Format_yMd_Hms)));
        // Status is compared as a string: "0" is unreviewed, "1" is rejected and shown in red, "2"
        // is approved; any other value, including null, leaves the label as last set.
        if ("0".equals(itemBean.getStatus())) {
            holder.mView.tvState.setText("未审核");
            holder.mView.tvState.setTextColor(UIUtils.getColor(R.color.color_333333));
        } else if ("1".equals(itemBean.getStatus())) {
            holder.mView.tvState.setText("审核未通过");
            holder.mView.tvState.setTextColor(UIUtils.getColor(R.color.color_FF6464));
        } else if ("2".equals(itemBean.getStatus())) {
            holder.mView.tvState.setText("审核已通过");
            holder.mView.tvState.setTextColor(UIUtils.getColor(R.color.color_333333));
        }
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
        /**
         * OnItemPing and OnItemGift have no default, so any listener must implement both.
         */
        default void OnItemClick(int position) {
        }

        void OnItemPing(int position);

        void OnItemGift(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemWithdrawalDetailBinding mView;

        public ViewHolder(ItemWithdrawalDetailBinding view) {
            super(view.getRoot());
            this.mView = view;
        }
    }

}
