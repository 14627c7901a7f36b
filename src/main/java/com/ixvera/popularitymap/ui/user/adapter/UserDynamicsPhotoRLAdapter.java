/*
 * Shows the photos of one dynamics post as a list of images, each loaded through
 * GlideRequestOptionHelp into the item binding's image view. Tapping any image opens
 * ShowReceiptImgActivity with the whole URL list and the tapped index. Relative paths are prefixed
 * with NetApi.OSS_BASE during binding and written back into the list, so each bound entry holds a
 * full address from then on.
 */
package com.ixvera.popularitymap.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemUserDynamicsPhotoBinding;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;

import java.util.ArrayList;

public class UserDynamicsPhotoRLAdapter extends RecyclerView.Adapter<UserDynamicsPhotoRLAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * The caller's list is kept as is, and onBindViewHolder rewrites its entries in place.
     */
    private ArrayList<String> mData;

    private Context parentContext;
    private Intent intent;

    public UserDynamicsPhotoRLAdapter(ArrayList<String> mData) {
        this.mData = mData;
    }

    public void updateData(ArrayList<String> mDatas) {
        this.mData = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for another position,
        // and onCreateViewHolder runs once per position.
        return position;
    }

    @NonNull
    @Override
    public UserDynamicsPhotoRLAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured here, before any bind, because onBindViewHolder and the click
        // handler use it to load images and start the activity.
        parentContext = parent.getContext();
        return new UserDynamicsPhotoRLAdapter.ViewHolder(ItemUserDynamicsPhotoBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserDynamicsPhotoRLAdapter.ViewHolder holder, final int position) {
        // 相对路径补全为完整地址
        if (!mData.get(position).startsWith("http")) {
            // Anything starting with "http", including "https", is left alone. Stored entries gain
            // the prefix, so a later bind skips them, while entries never bound stay relative in
            // the list handed to the viewer.
            mData.set(position, NetApi.OSS_BASE + mData.get(position));
        }
        GlideRequestOptionHelp.load(parentContext, mData.get(position), holder.mView.ivImg);
        holder.mView.getRoot().setOnClickListener(v -> {
            intent = new Intent(parentContext, ShowReceiptImgActivity.class);
            // The whole ArrayList goes in as a Serializable extra, and "tab" carries the tapped
            // index.
            intent.putExtra("photoUrls", mData);
            intent.putExtra("tab", position);
            parentContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero items instead of failing.
        return mData == null ? 0 : mData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserDynamicsPhotoBinding mView;

        public ViewHolder(@NonNull ItemUserDynamicsPhotoBinding itemView) {
            super(itemView.getRoot());
            mView = itemView;
        }
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

}
