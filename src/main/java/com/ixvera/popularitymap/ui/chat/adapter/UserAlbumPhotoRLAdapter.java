/*
 * Shows album photo URLs in a RecyclerView and opens ShowReceiptImgActivity with the full list
 * when one is tapped. The constructor and updateData both keep the caller's list object. Each bind
 * turns a relative entry into a full URL by prefixing NetApi.OSS_BASE and writing the result back
 * into that same list before Glide loads it.
 */
package com.ixvera.popularitymap.ui.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemUserAlbumPhotoBinding;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;

import java.util.ArrayList;

public class UserAlbumPhotoRLAdapter extends RecyclerView.Adapter<UserAlbumPhotoRLAdapter.ViewHolder> {


    private OnItemClickListener onItemClickListener;
    private Context parentContext;
    private ArrayList<String> mData;

    /**
     * Rebuilt on every tap. It only lives long enough to start the viewer.
     */
    private Intent intent;

    //更新数据
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(ArrayList<String> homeCategoryBeans) {
        this.mData = homeCategoryBeans;
        notifyDataSetChanged();
    }

    public UserAlbumPhotoRLAdapter(ArrayList<String> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemUserAlbumPhotoBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final UserAlbumPhotoRLAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // An entry such as "a/b.jpg" is replaced in the list by NetApi.OSS_BASE + "a/b.jpg".
        // Entries that already begin with "http" are left as they are.
        if (!mData.get(position).startsWith("http")){
            mData.set(position,NetApi.OSS_BASE + mData.get(position));
        }
        GlideRequestOptionHelp.load(parentContext, mData.get(position), holder.mView.ivImg);

        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(parentContext, ShowReceiptImgActivity.class);
                // Passes the whole list along with the tapped index as "tab", so the viewer can
                // open on that photo and page through the rest.
                intent.putExtra("photoUrls", mData);
                intent.putExtra("tab", position);
                parentContext.startActivity(intent);
            }
        });

    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only recycled into the same
        // position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserAlbumPhotoBinding mView;

        public ViewHolder(@NonNull ItemUserAlbumPhotoBinding binding) {
            super(binding.getRoot());
            mView = binding;
        }
    }

    public interface OnItemClickListener {
        public void OnItemClick(int position);
    }
}
