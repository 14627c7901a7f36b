/*
 * Lists gift notifications, one MessageListBean per row: sender avatar, name, certification badge,
 * gender icon, time, gift icon and count, an optional photo, and a source label from the resource
 * code. Rows from source 1 also show the related post text and open UserHomeDynamicsDetailActivity
 * on tap. The private-chat button opens ChatC2CActivity with the sender's id, name and avatar URL.
 * Follow-button taps are not acted on here but passed to the OnItemClickListener with the row
 * position, so the host decides what following does. Data arrives through addData or updateData,
 * each redrawing all rows.
 */
package com.ixvera.popularitymap.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.message.MessageListBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemMessageMyGiftBinding;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.ixvera.popularitymap.ui.mine.UserHomeDynamicsDetailActivity;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageMyGiftsRLAdapter extends RecyclerView.Adapter<MessageMyGiftsRLAdapter.ViewHolder> {

    private List<MessageListBean> mData = new ArrayList<>();
    private Context parentContext;
    private OnItemClickListener onItemClickListener;
    private MessageListBean itemBean;

    public List<MessageListBean> getData() {
        return mData;
    }

    /**
     * Appends into whatever list mData currently is, which after updateData is the caller's own
     * list.
     */
    public void addData(List<MessageListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void updateData(List<MessageListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only rebound for the position it
        // was created for.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemMessageMyGiftBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //获取绑定的实体信息
        itemBean = mData.get(position);
        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), holder.mView.ivUserHeader);
        holder.mView.tvUserName.setText(itemBean.getNickname() == null ? "" : itemBean.getNickname());
        // The badge shows only when isCertification is 1, and sex 1 picks the male icon while any
        // other value picks the female one.
        holder.mView.ivCertifyState.setVisibility(itemBean.getIsCertification() == 1 ? View.VISIBLE : View.GONE);
        holder.mView.ivGender.setImageResource(itemBean.getSex() == 1 ? R.drawable.gender_man : R.drawable.gender_woman);
        holder.mView.tvCreateTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(itemBean.getCreateTime(), TimeUtil.Format_yMd_Hms)));
        GlideRequestOptionHelp.load(parentContext, itemBean.getGiftIcon(), holder.mView.ivGiftImg);
        // Follow states 0 and 2 both render an unfollowed 关注 (follow) button with white text, 1
        // renders 已关注 (following) and 3 renders 已互关 (mutual). Any other value leaves the text,
        // colour and background from the previous bind or the layout.
        if (itemBean.getFollowStatus() == 0) {
            holder.mView.tvFollowState.setText("关注");
            holder.mView.tvFollowState.setTextColor(UIUtils.getColor(R.color.white));
            holder.mView.tvFollowState.setBackgroundResource(R.drawable.shape_radius20_bd58ff);
        } else if (itemBean.getFollowStatus() == 1) {
            holder.mView.tvFollowState.setText("已关注");
            holder.mView.tvFollowState.setTextColor(UIUtils.getColor(R.color.color_333333));
            holder.mView.tvFollowState.setBackgroundResource(R.drawable.shape_radius20_f2f2f2);
        } else if (itemBean.getFollowStatus() == 2) {
            holder.mView.tvFollowState.setText("关注");
            holder.mView.tvFollowState.setTextColor(UIUtils.getColor(R.color.white));
            holder.mView.tvFollowState.setBackgroundResource(R.drawable.shape_radius20_bd58ff);
        } else if (itemBean.getFollowStatus() == 3) {
            holder.mView.tvFollowState.setText("已互关");
            holder.mView.tvFollowState.setTextColor(UIUtils.getColor(R.color.color_333333));
            holder.mView.tvFollowState.setBackgroundResource(R.drawable.shape_radius20_f2f2f2);
        }
        // The count is placed after a space and an x, so a count of 3 shows as " x3".
        holder.mView.tvGiftNumber.setText(" x" + itemBean.getCount());
        // The video tag is hidden in both branches; only the photo's visibility depends on whether
        // imgUrl is empty.
        if (TextUtils.isEmpty(itemBean.getImgUrl())) {
            holder.mView.ivPhoto.setVisibility(View.GONE);
            holder.mView.ivVideoTag.setVisibility(View.GONE);
        } else {
            holder.mView.ivPhoto.setVisibility(View.VISIBLE);
            holder.mView.ivVideoTag.setVisibility(View.GONE);
            GlideRequestOptionHelp.load(parentContext, itemBean.getImgUrl(), holder.mView.ivPhoto);
        }
        // Reset before the switch so that a holder rebound with another resource code does not
        // keep the post panel or the row tap from a source 1 bind.
        holder.mView.llFromDynamics.setVisibility(View.GONE);
        holder.mView.getRoot().setOnClickListener(null);
        String resourceText = "";
        // Source 1 is a post: the label stays empty, the post text is shown and the whole row
        // opens the post by its resourceId. Codes 2, 3 and 4 only set a label (系统 system, 聊天消息
        // chat message, 关注 follow), and any other code leaves it empty.
        switch (itemBean.getResource()) {
            case 1:
                resourceText = "";
                holder.mView.llFromDynamics.setVisibility(View.VISIBLE);
                holder.mView.tvDynamicsContent.setText(itemBean.getContent() == null ? "" : itemBean.getContent());
                holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent detailIntent = new Intent(parentContext, UserHomeDynamicsDetailActivity.class);
                        detailIntent.putExtra("id", getData().get(position).getResourceId());
                        parentContext.startActivity(detailIntent);
                    }
                });
                break;
            case 2:
                resourceText = "系统";
                break;
            case 3:
                resourceText = "聊天消息";
                break;
            case 4:
                resourceText = "关注";
                break;
            default:
                resourceText = "";
        }
        holder.mView.tvFromChat.setText(resourceText);
        // This only forwards the tap; with no listener registered the follow button does nothing.
        holder.mView.tvFollowState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MessageMyGiftsRLAdapter.this.onItemClickListener != null) {
                    MessageMyGiftsRLAdapter.this.onItemClickListener.OnItemFollowClick(v, position);
                }
            }
        });

        holder.mView.tvPrivateChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat opens with chatType 1 and the sender's user id and nickname; faceUrl is
                // the avatar value prefixed with NetApi.OSS_BASE.
                Intent chat = new Intent(parentContext, ChatC2CActivity.class);
                chat.putExtra("chatType", 1);
                chat.putExtra("chatId", getData().get(position).getUserId());
                chat.putExtra("chatName", getData().get(position).getNickname());
                chat.putExtra("faceUrl", NetApi.OSS_BASE + getData().get(position).getAvatar());
                parentContext.startActivity(chat);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMessageMyGiftBinding mView;

        public ViewHolder(ItemMessageMyGiftBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
        }
    }

    public interface OnItemClickListener {
        void OnItemFollowClick(View view, int position);
    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
