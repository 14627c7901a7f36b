/*
 * Lists bean transactions. Each row shows a signed amount, a title and a time, and types 6 and 7
 * add a line naming the other user with the nickname coloured. Rows are appended with addData or
 * replaced with updateData, and both redraw the whole list. updateData keeps the caller's list by
 * reference, so a later addData appends into that list.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.AirBeanBillRecordBean;
import com.ixvera.popularitymap.databinding.ItemMyAiryBeanRecordBinding;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAiryBeanRecordRLAdapter extends RecyclerView.Adapter<MyAiryBeanRecordRLAdapter.ViewHolder> {

    private List<AirBeanBillRecordBean> mData = new ArrayList<>();

    public List<AirBeanBillRecordBean> getData() {
        return mData;
    }

    public void addData(List<AirBeanBillRecordBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void updateData(List<AirBeanBillRecordBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }


    private AirBeanBillRecordBean itemBean;

    private Context parentContext;

    private Intent intent;

    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemMyAiryBeanRecordBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // itemBean is overwritten on every bind and refers only to the row being bound.
        itemBean = mData.get(position);
        //交易金额
        holder.mView.tvMoneyNumber.setText(itemBean.getSign() + itemBean.getChangeMoney());
        //交易名称
        holder.mView.tvTypeName.setText(itemBean.getTitle() == null ? "" : itemBean.getTitle());
        //交易时间
        holder.mView.tvTime.setText(itemBean.getCreateTime() != null ? itemBean.getCreateTime() : "");
        // Reset before the type check so that a row of any other type never shows a tvFrom line
        // left over from an earlier bind.
        holder.mView.tvFrom.setVisibility(View.GONE);
        //给谁打赏or收到打赏
        if (itemBean.getType() == 6 || itemBean.getType() == 7) {
            holder.mView.tvFrom.setVisibility(View.VISIBLE);
            // Builds the prefix, "@", the nickname, the show id in brackets and then the title.
            // For example, type 6 with nickname "Ann", show id "12" and title "T" gives
            // "打赏@Ann(12)T".
            StringBuilder stringBuilder = new StringBuilder();
            // Both prefixes are two characters long, which is why the span below starts at index
            // 2.
            stringBuilder.append(itemBean.getType() == 6 ? "打赏" : "收到").append("@").append(itemBean.getTargetUserNickname());
            // only the nickname part is highlighted
            int nicknameEnd = stringBuilder.length();
            // Appended after nicknameEnd was taken, so the bracketed id and the title stay outside
            // the coloured span.
            stringBuilder.append(String.format("(%s)", itemBean.getTargetUserShowId()));
            SpannableString mSpanStr = new SpannableString(stringBuilder.toString() + itemBean.getTitle());
            // In "打赏@Ann(12)T" the span runs from index 2 to 6, which is "@Ann", so the at sign is
            // coloured together with the nickname.
            mSpanStr.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Recolours the spanned text and turns off the underline that UnderlineSpan
                    // would otherwise draw.
                    ds.setColor(UIUtils.getColor(R.color.color_5057FF));
                    ds.setUnderlineText(false);
                }
            }, 2, nicknameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mView.tvFrom.setText(mSpanStr);
            holder.mView.tvFrom.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Each position reports its own view type, so holders are not shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemMyAiryBeanRecordBinding mView;

        public ViewHolder(ItemMyAiryBeanRecordBinding binding) {
            super(binding.getRoot());
            this.mView = binding;
        }
    }

    /**
     * OnItemPing and OnItemGift must be implemented. OnItemClick defaults to a no-op.
     */
    public interface OnItemClickListener {
        default void OnItemClick(int position) {

        }

        void OnItemPing(int position);

        void OnItemGift(int position);

    }
}
