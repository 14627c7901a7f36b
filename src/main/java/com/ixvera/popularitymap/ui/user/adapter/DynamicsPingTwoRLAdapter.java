/*
 * Lists the child replies under one top-level comment, using the same fields and layout rules as
 * the parent row but with no reply button and no further nesting. DynamicsPingOneRLAdapter hands
 * the parent comment's childList in by reference through updateData. A like tap reports only the
 * reply's id and its position; the parent adapter adds its own row position and the target like
 * state before passing the tap on.
 */
package com.ixvera.popularitymap.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.UserDynamicsPingItemBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemDynamicsPingTwoBinding;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicsPingTwoRLAdapter extends RecyclerView.Adapter<DynamicsPingTwoRLAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so a parent whose childList is null still has zero items here.
     */
    private List<UserDynamicsPingItemBean> mData = new ArrayList<>();

    private Context parentContext;

    private OnItemClickListener onItemClickListener;

    public DynamicsPingTwoRLAdapter(){
    }


    public interface OnItemClickListener{
        void OnItemClick(String id,int position);
    }

    public List<UserDynamicsPingItemBean> getData(){
        return mData;
    }


    /**
     * Keeps the caller's list by reference; passing null makes getItemCount return 0.
     */
    public void updateData( List<UserDynamicsPingItemBean> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();

        ItemDynamicsPingTwoBinding  binding = ItemDynamicsPingTwoBinding.inflate(LayoutInflater.from(parentContext),parent,false);

        return new ViewHolder(binding);
    }


    @Override
    public int getItemViewType(int viewType) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each field is read straight from mData.get(position) instead of through a cached item.
        holder.mView.tvUserName.setText(mData.get(position).getUserName() == null? "":mData.get(position).getUserName());
        holder.mView.ivPingPersonGender.setImageResource(mData.get(position).getSex() == 1 ? R.drawable.gender_man:R.drawable.gender_woman);
        // Here the like icon is set as the view's background, while the parent row sets it as the
        // image.
        holder.mView.ivPingZanState.setBackgroundResource(mData.get(position).getIsLike() == 1 ? R.drawable.dynamica_ping_had_zan:R.drawable.dynamica_ping_no_zan);
        holder.mView.tvAuthorMark.setVisibility(mData.get(position).getAuthorFlag() == 1 ? View.VISIBLE:View.GONE);
        // topFlag 1 narrows the content to 240dp and shows the pinned label; otherwise the width
        // is 290dp.
        if (mData.get(position).getTopFlag() == 1){
            holder.mView.tvPublishContent.setMaxWidth(UIUtils.dip2Px(240));
        }else {
            holder.mView.tvPublishContent.setMaxWidth(UIUtils.dip2Px(290));
        }

        holder.mView.tvPublishContent.setText(mData.get(position).getContent() == null ? "" : mData.get(position).getContent());

        holder.mView.tvZhiDing.setVisibility(mData.get(position).getTopFlag() == 1 ? View.VISIBLE:View.GONE);

        GlideRequestOptionHelp.loadHead(parentContext,mData.get(position).getAvatar(),holder.mView.ivUserHead);

        // createTime is parsed into a timestamp with the year-month-day hour-minute-second
        // pattern, and changeShowTime formats it for display.
        holder.mView.tvPublishTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(mData.get(position).getCreateTime(),TimeUtil.Format_yMd_Hms)));

        holder.mView.tvLocation.setText(mData.get(position).getAreaProvince() == null ? "":mData.get(position).getAreaProvince());

        holder.mView.tvPingNum.setText(""+mData.get(position).getLikeCount());

        holder.mView.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the log and the callback run only when a listener is set, and position is
                // the one captured at bind time.
                if (onItemClickListener != null){
                    LogUtil.i("点击位置："+position);
                    onItemClickListener.OnItemClick(mData.get(position).getId(),position);
                }
            }
        });

    }

    public void setOnAdapterStateListener(OnItemClickListener onAdapterStateListener) {
        this.onItemClickListener = onAdapterStateListener;
    }



    class ViewHolder extends RecyclerView.ViewHolder{
       ItemDynamicsPingTwoBinding mView;
        public ViewHolder(ItemDynamicsPingTwoBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
        }
    }

}
