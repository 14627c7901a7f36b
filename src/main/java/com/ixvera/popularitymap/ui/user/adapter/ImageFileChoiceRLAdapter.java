/*
 * Shows a grid of chosen images followed by an add tile, capped at maxNumber cells. An image whose
 * URL starts with http loads from fullUrl, and any other loads from localPath. Tapping an image
 * opens ShowReceiptImgActivity with the whole set and that image's index. Its delete icon, shown
 * only when canDelete is set, removes the image through reduceBean. Tapping the add tile calls
 * OnItemAddClick, and addBean appends a file but refuses it once maxNumber is reached.
 */
package com.ixvera.popularitymap.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.UploadFileBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemImageFileChoiceBinding;
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;
import com.wd.libcommon.utils.ToastMakeUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageFileChoiceRLAdapter extends RecyclerView.Adapter<ImageFileChoiceRLAdapter.ViewHolder> {

    private List<UploadFileBean> mData ;

    private Context parentContext;
    private UploadFileBean itemBean;

    private OnItemClickListener onItemClickListener;

    //图片是否允许删除
    private boolean canDelete = true;

    public  ImageFileChoiceRLAdapter(){
        mData = new ArrayList<>();
    }

    /**
     * The maxNumber set here wins over the default of 9 declared below, because field initializers
     * run before the constructor body.
     */
    public  ImageFileChoiceRLAdapter(boolean canDelete,int maxNumber){
        this.maxNumber = maxNumber;
        mData = new ArrayList<>();
        this.canDelete = canDelete;
    }

    //最大图片数量
    private int maxNumber = 9;
    public void setMaxNumber(int number){
        this.maxNumber = number;
    }

    public interface OnItemClickListener{

        void OnItemAddClick(View view,int ItemIndex);
        /**
         * Has a default empty body, so a listener only needs OnItemAddClick; reduceBean is the
         * only caller.
         */
        default void OnDataChange(){};
    }

    public List<UploadFileBean> getDatas(){
        return mData;
    }

    /**
     * An index at or past the end is rejected with a toast. A removal is followed by a full rebind
     * and OnDataChange.
     */
    public  void reduceBean(int index){

        if (index >= getDatas().size()){
            ToastMakeUtils.getIntance().showToast("删除位置有误");
            return;
        }

        getDatas().remove(index);
        notifyDataSetChanged();
        if (onItemClickListener != null){
            onItemClickListener.OnDataChange();
        }
    }

    public void addBean(UploadFileBean bean){

        // With maxNumber 9 and nine images held, a tenth is refused with a toast. Unlike
        // reduceBean, this sends no OnDataChange.
        if (getDatas().size() >= maxNumber){
            ToastMakeUtils.getIntance().showToast("已达最大数量");
            return;
        }

        getDatas().add(bean);

        notifyDataSetChanged();
    }

    public  void addData(List<UploadFileBean> bean){
        mData.addAll(bean);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list instead of replacing it, the same as addData.
     */
    public void updateData( List<UploadFileBean> mData){
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();

        ItemImageFileChoiceBinding inflate = ItemImageFileChoiceBinding.inflate(LayoutInflater.from(parentContext), parent, false);
        return new ViewHolder(inflate);
    }


    @Override
    public int getItemViewType(int viewType) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add tile, capped at maxNumber. With maxNumber 9, three images give
        // 4 cells and eight give 9, the last being the add tile in both cases; nine images give 9
        // cells and no add tile.
        return mData != null ? Math.min(mData.size() + 1, maxNumber) : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LogUtil.i(getDatas().size()+"       数据："+maxNumber+"   "+position);
        // A position past the held images can only be the add tile.
        if (position >= getDatas().size()){
            LogUtil.i("数据："+maxNumber+"   "+position);
            holder.mView.ivDeleteFile.setVisibility(View.GONE);
            holder.mView.ivImage.setImageResource(R.drawable.add_photo);
            holder.mView.rlImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        onItemClickListener.OnItemAddClick(view,position);
                    }
                }
            });
        }else {
            itemBean = getDatas().get(position);
            LogUtil.i("  加载数据："+itemBean.getFullUrl());
            // getFullUrl must not be null here. An http prefix means a remote image; otherwise the
            // local file path is loaded.
            if (itemBean.getFullUrl().startsWith("http")){
                GlideRequestOptionHelp.load(parentContext,itemBean.getFullUrl(),holder.mView.ivImage);
            }else {
                GlideRequestOptionHelp.load(parentContext,itemBean.getLocalPath(),holder.mView.ivImage);
            }


            if (canDelete){
                holder.mView.ivDeleteFile.setVisibility(View.VISIBLE);
            }else {
                holder.mView.ivDeleteFile.setVisibility(View.GONE);
            }


            holder.mView.rlImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collects the URLs of every held image, not just this one, and tab carries
                    // this image's index in that list.
                    ArrayList<String> listPhotoUrls =  new ArrayList<>();
                    for (int i = 0; i < getDatas().size(); i++) {
                        listPhotoUrls.add(getDatas().get(i).getFullUrl());
                    }

                    Intent intent = new Intent(parentContext, ShowReceiptImgActivity.class);
                    intent.putExtra("photoUrls",listPhotoUrls);
                    intent.putExtra("tab",position);
                    parentContext.startActivity(intent);
                }
            });

            holder.mView.ivDeleteFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time; after a removal, the full rebind
                    // captures the positions again.
                    reduceBean(position);
                }
            });
        }

    }

    public void setOnAdapterStateListener(OnItemClickListener onAdapterStateListener) {
        this.onItemClickListener = onAdapterStateListener;
    }



    class ViewHolder extends RecyclerView.ViewHolder{
       ItemImageFileChoiceBinding mView;
        public ViewHolder(ItemImageFileChoiceBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
        }
    }

}
