/*
 * Lists followers with an avatar, name, gender icon, certification badge, a tag line and a
 * follow-back button. The button's label and style depend on whether the follow is mutual. Rows
 * are appended with addData or replaced with updateData, and both redraw everything. Tapping the
 * button hands the row position to the registered listener, while tapping elsewhere on the row
 * opens UserDetailActivity for that user. parentContext is stored when holders are created and is
 * used for both the avatar load and the activity launch.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.UserFollowListBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemMyFriendBinding;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFansRLAdapter extends RecyclerView.Adapter<MyFansRLAdapter.ViewHolder> {

    private List<UserFollowListBean> mData = new ArrayList<>();

    public List<UserFollowListBean> getData() {
        return mData;
    }

    public void addData(List<UserFollowListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference, so a later addData appends into that same list.
     */
    public void updateData(List<UserFollowListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    private UserFollowListBean itemBean;

    private Context parentContext;

    private Intent intent;

    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemMyFriendBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // itemBean is overwritten on each bind, which is why the row click handler below reads
        // mData at click time instead of this field.
        itemBean = mData.get(position);
        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), holder.mView.ivUserHead);
        holder.mView.tvUserName.setText(itemBean.getNickname() == null ? "" : itemBean.getNickname());
        //用户性别
        holder.mView.ivGender.setImageResource(itemBean.getSex() == 1 ? R.drawable.gender_man : R.drawable.gender_woman);
        // Only a certification value of 1 shows the badge. Any other value hides it, which also
        // clears a badge left from an earlier bind.
        if (itemBean.getIsCertification() == 1) {
            holder.mView.ivCertifyState.setVisibility(View.VISIBLE);
        } else {
            holder.mView.ivCertifyState.setVisibility(View.GONE);
        }

        // isToo 1 means a mutual follow and gets the grey "互关" style. Any other value gets the
        // blue "回关" style.
        if (itemBean.getIsToo() == 1) {
            //已互关
            holder.mView.tvPrivateChat.setText("互关");
            holder.mView.tvPrivateChat.setTextColor(UIUtils.getColor(R.color.color_666666));
            holder.mView.tvPrivateChat.setBackgroundResource(R.drawable.shape_radius20_white_side_bfbfbf);
        } else {
            holder.mView.tvPrivateChat.setText("回关");
            holder.mView.tvPrivateChat.setTextColor(UIUtils.getColor(R.color.color_5057FF));
            holder.mView.tvPrivateChat.setBackgroundResource(R.drawable.shape_radius20_white_side_5057ff);
        }
        StringBuffer stringBuffer = new StringBuffer();
        LogUtil.i("用户标签：" + itemBean.getTags());
        // split drops trailing empty strings, so a tags value of "," gives an empty array and
        // falls through to the custom status tag.
        if (!TextUtils.isEmpty(itemBean.getTags()) && itemBean.getTags().split(",").length > 0) {
            String[] split = itemBean.getTags().split(",");
            // Joins the tags with " | " and adds no separator after the last one, so "a,b,c"
            // becomes "a | b | c".
            for (int i = 0; i < split.length; i++) {
                if (i == split.length - 1) {
                    stringBuffer.append(split[i]);
                } else {
                    stringBuffer.append(split[i]).append(" | ");
                }
            }
        } else {
            // With no usable tags and no custom status tag, the tag line is set to empty text.
            if(!TextUtils.isEmpty(itemBean.getCustomStatusTag())){
                stringBuffer.append(itemBean.getCustomStatusTag());
            }
        }
        holder.mView.tvLikes.setText(stringBuffer);
        holder.mView.tvPrivateChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time. What following back does is up
                    // to the listener.
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the intent from parentContext, so this needs the context stored in
                // onCreateViewHolder.
                Intent intent = new Intent(parentContext, UserDetailActivity.class);
                // Looks the row up in mData at click time rather than using itemBean, which by
                // then holds whichever row was bound last.
                intent.putExtra("targetUserId", mData.get(position).getId());
                parentContext.startActivity(intent);
            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Each position reports its own view type, so holders are not shared across rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemMyFriendBinding mView;

        public ViewHolder(ItemMyFriendBinding binding) {
            super(binding.getRoot());
            this.mView = binding;
            // Default label only. onBindViewHolder overwrites it for every row according to isToo.
            binding.tvPrivateChat.setText("回关");
        }
    }

    /**
     * OnItemClick is a default no-op, so a listener must override it for the follow-back button to
     * do anything.
     */
    public interface OnItemClickListener {
        default void OnItemClick(int position) {

        }

    }
}
