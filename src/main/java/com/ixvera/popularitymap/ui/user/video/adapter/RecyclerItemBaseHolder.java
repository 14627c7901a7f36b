package com.ixvera.popularitymap.ui.user.video.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of the video pages; it knows the adapter that binds it.
 */
public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {
    private RecyclerView.Adapter<?> mRecyclerBaseAdapter;

    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerBaseAdapter = adapter;
    }
}
