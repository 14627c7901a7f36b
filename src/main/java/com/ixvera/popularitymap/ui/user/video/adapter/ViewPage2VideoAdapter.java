/*
 * A RecyclerView adapter that shows a list of user posts, one video page per item. Each item
 * inflates item_viewpage_video into a RecyclerItemNormalHolder and binds it with the post at that
 * position plus a single author info shared by all items.
 */
package com.ixvera.popularitymap.ui.user.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.databinding.ItemViewpageVideoBinding;

import java.util.List;

public class ViewPage2VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<UserDynamicsDetailBean> mData;
    private UserDynamicsDetailBean planBean;
    private Context context = null;
    private Context parentContext;
    private UserInfoBean userInfo;

    public ViewPage2VideoAdapter(Context context, List<UserDynamicsDetailBean> data, UserInfoBean userInfo) {
        // The list is stored by reference, so the caller's later changes appear after a notify
        // call.
        this.mData = data;
        this.userInfo = userInfo;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the parent's context, which RecyclerItemNormalHolder later casts to
        // Activity when entering fullscreen.
        parentContext = parent.getContext();
        View v = LayoutInflater.from(parentContext).inflate(R.layout.item_viewpage_video, parent, false);
        return new RecyclerItemNormalHolder(parentContext, ItemViewpageVideoBinding.bind(v));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        RecyclerItemNormalHolder normalHolder = (RecyclerItemNormalHolder) holder;
        normalHolder.setRecyclerBaseAdapter(this);
        normalHolder.onBind(position, mData.get(position), userInfo);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero items.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, and RecyclerView recycles
        // holders only within a view type, so a holder is never reused for a different position.
        return position;
    }
}
