/*
 * Binds one page of gifts: each cell shows the gift icon, name and price, plus a highlighted
 * background and a state icon when the gift's selected flag is set. Taps do not change the
 * selection here; they only report the tapped index to the listener.
 */
package com.ixvera.popularitymap.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.GiftItemBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemDialogBannerGiftBinding;
import com.wd.libcommon.utils.NumberUtil;

import java.util.List;

public class BannerGiftRLAdapter extends RecyclerView.Adapter<BannerGiftRLAdapter.ViewHolder> {

    private List<GiftItemBean> mData ;

    private Context parentContext;
    /**
     * Holds the item most recently bound. It is overwritten on every bind, and the click handler
     * does not read it.
     */
    private GiftItemBean itemBean;

    private OnItemClickListener onItemClickListener;

    public BannerGiftRLAdapter(List<GiftItemBean> listData){
        mData =  listData;
    }


    public interface OnItemClickListener{
        void OnItemThumbUpClick(View view,int ItemIndex);
    }

    public void updateData( List<GiftItemBean> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        // The item is inflated without a parent, so the XML layout params of its root are not
        // applied and RecyclerView gives it default ones.
        ItemDialogBannerGiftBinding binding = ItemDialogBannerGiftBinding.inflate(LayoutInflater.from(parentContext));
        return new ViewHolder(binding);
    }


    @Override
    public int getItemViewType(int viewType) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        itemBean = mData.get(position);
        if (itemBean.isSelected()){
            holder.mView.llBody.setBackgroundResource(R.drawable.shape_radius4_313240);
            holder.mView.ivGiveGiftState.setVisibility(View.VISIBLE);
        }else {
            holder.mView.llBody.setBackgroundResource(R.color.transparent);
            holder.mView.ivGiveGiftState.setVisibility(View.GONE);
        }
        GlideRequestOptionHelp.load(parentContext,itemBean.getIcon(),holder.mView.ivGift);
        // A null name falls back to a fixed placeholder text.
        holder.mView.tvGiftName.setText(itemBean.getName() == null ? "测试":itemBean.getName());
        // The price is formatted by NumberUtil and followed by a fixed unit suffix.
        holder.mView.tvGiftNumber.setText(NumberUtil.getDoubleString(itemBean.getPrice())+"气豆");
        holder.mView.llBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    // Reports the position captured when this row was bound.
                    onItemClickListener.OnItemThumbUpClick(view,position);
                }
            }
        });

    }

    public void setOnAdapterStateListener(OnItemClickListener onAdapterStateListener) {
        this.onItemClickListener = onAdapterStateListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
       ItemDialogBannerGiftBinding mView;
        public ViewHolder(ItemDialogBannerGiftBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
        }
    }

}
