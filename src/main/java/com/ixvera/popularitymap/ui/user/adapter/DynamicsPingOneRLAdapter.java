/*
 * Lists top-level comments. Each row shows the author, avatar, content, time, province, like count
 * and like state, and holds a nested DynamicsPingTwoRLAdapter that lists the row's child replies.
 * A like tap on a row or on one of its replies goes out through OnItemZanClick with the row
 * position, the tapped item's id and the like state to move to. A reply tap goes out through
 * OnItemReplyClick. The list starts empty; addData appends to it and updateData swaps in the
 * caller's list.
 */
package com.ixvera.popularitymap.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.UserDynamicsPingItemBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemDynamicsPingOneBinding;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicsPingOneRLAdapter extends RecyclerView.Adapter<DynamicsPingOneRLAdapter.ViewHolder> {

    private List<UserDynamicsPingItemBean> mData = new ArrayList<>();

    private Context parentContext;
    /**
     * The item most recently bound, overwritten on each bind; the click handlers read from
     * getData() instead.
     */
    private UserDynamicsPingItemBean itemBean;

    private OnItemClickListener onItemClickListener;

    public DynamicsPingOneRLAdapter(){
    }


    public interface OnItemClickListener{
        void OnItemZanClick(int position,String dynamicId,boolean isLike);
        void OnItemReplyClick(int position);
    }

    /**
     * Returns the live list rather than a copy, so a caller that edits it must notify the adapter
     * itself.
     */
    public List<UserDynamicsPingItemBean> getData(){
        return mData;
    }

    public  void addData(List<UserDynamicsPingItemBean> bean){
        mData.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list appear after a notify.
     */
    public void updateData( List<UserDynamicsPingItemBean> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        ItemDynamicsPingOneBinding  binding = ItemDynamicsPingOneBinding.inflate(LayoutInflater.from(parentContext), parent, false);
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        itemBean = mData.get(position);

        holder.mView.tvUserName.setText(itemBean.getUserName() == null? "":itemBean.getUserName());
        // sex 1 picks the male icon; any other value, including 0, picks the female icon.
        holder.mView.ivPingPersonGender.setImageResource(itemBean.getSex() == 1 ? R.drawable.gender_man:R.drawable.gender_woman);
        holder.mView.ivPingZanState.setImageResource(itemBean.getIsLike() == 1 ? R.drawable.dynamica_ping_had_zan:R.drawable.dynamica_ping_no_zan);
        holder.mView.tvAuthorMark.setVisibility(itemBean.getAuthorFlag() == 1 ? View.VISIBLE:View.GONE);
        // A pinned comment (topFlag 1) caps its content at 240dp instead of 290dp and also shows
        // the pinned label below.
        if (itemBean.getTopFlag() == 1){
            holder.mView.tvPublishContent.setMaxWidth(UIUtils.dip2Px(240));
        }else {
            holder.mView.tvPublishContent.setMaxWidth(UIUtils.dip2Px(290));
        }

        holder.mView.tvPublishContent.setText(itemBean.getContent() == null ? "" : itemBean.getContent());

        holder.mView.tvZhiDing.setVisibility(itemBean.getTopFlag() == 1 ? View.VISIBLE:View.GONE);

        GlideRequestOptionHelp.loadHead(parentContext,itemBean.getAvatar(),holder.mView.ivUserHead);

        // createTime is parsed into a timestamp with the year-month-day hour-minute-second
        // pattern, and changeShowTime then turns it into display text.
        holder.mView.tvPublishTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(itemBean.getCreateTime(),TimeUtil.Format_yMd_Hms)));

        holder.mView.tvLocation.setText(itemBean.getAreaProvince() == null ? "":itemBean.getAreaProvince());

        holder.mView.tvPingNum.setText(""+itemBean.getLikeCount());

        holder.mView.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    // The third argument is the state to move to: isLike 1 sends false, and any
                    // other value sends true.
                    onItemClickListener.OnItemZanClick(position,getData().get(position).getId(),getData().get(position).getIsLike() != 1);
                }
            }
        });

        holder.mView.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.OnItemReplyClick(position);
                }
            }
        });


        // A fresh nested adapter is made on each bind. When childList is null it keeps its own
        // empty list, so no replies show.
        DynamicsPingTwoRLAdapter  twoRLAdapter = new DynamicsPingTwoRLAdapter();
        holder.mView.recyclerView.setAdapter(twoRLAdapter);

        twoRLAdapter.setOnAdapterStateListener(new DynamicsPingTwoRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(String id, int position2) {
                LogUtil.i("点击位置："+position+"    "+position2);
                if (onItemClickListener != null){
                    // Forwards a reply's like tap with the parent row's position, the reply's own
                    // id and the reply's target state. position2 indexes the parent's childList,
                    // which is the same list the nested adapter holds.
                    onItemClickListener.OnItemZanClick(position, id,getData().get(position).getChildList().get(position2).getIsLike() != 1);
                }
            }

        });


        if (itemBean.getChildList() != null){
            twoRLAdapter.updateData( itemBean.getChildList());
        }
    }

    public void setOnAdapterStateListener(OnItemClickListener onAdapterStateListener) {
        this.onItemClickListener = onAdapterStateListener;
    }



    class ViewHolder extends RecyclerView.ViewHolder{
       ItemDynamicsPingOneBinding mView;
        public ViewHolder(ItemDynamicsPingOneBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
            // onCreateViewHolder sets parentContext just before this constructor runs, so it is
            // available here.
            mView.recyclerView.setLayoutManager(new LinearLayoutManager(parentContext, LinearLayoutManager.VERTICAL, false));
        }
    }

}
