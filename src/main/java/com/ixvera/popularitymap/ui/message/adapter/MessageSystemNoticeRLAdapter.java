/*
 * Lists system notices, one MessageListBean per row, with title, body, optional image and display
 * time. Bodies that StringUtil.isHtml accepts are rendered through Html.fromHtml with clickable
 * links, and other bodies are shown as plain text. A tap on the row or on the body opens
 * MessageSystemNoticeDetailActivity with the whole bean as a Serializable extra. setmData or
 * updateData replaces the list and addData extends it.
 */
package com.ixvera.popularitymap.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.beans.message.MessageListBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemMessageSystemNoticeBinding;
import com.ixvera.popularitymap.ui.message.MessageSystemNoticeDetailActivity;
import com.wd.libcommon.utils.StringUtil;
import com.wd.libcommon.utils.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageSystemNoticeRLAdapter extends RecyclerView.Adapter<MessageSystemNoticeRLAdapter.ViewHolder> {

    private List<MessageListBean> mData = new ArrayList<>();
    private Context parentContext;
    private OnItemClickListener onItemClickListener;
    private MessageListBean itemBean;

    public List<MessageListBean> getData() {
        return mData;
    }

    /**
     * Swaps the list without notifying the adapter, so the caller has to trigger a redraw
     * afterwards; updateData does both.
     */
    public void setmData(List<MessageListBean> mData) {
        this.mData = mData;
    }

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
        // Position-based view types mean no holder is reused across positions.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemMessageSystemNoticeBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //获取绑定的实体信息
        itemBean = mData.get(position);
        holder.mView.tvTitle.setText(itemBean.getTitle() == null ? "" : itemBean.getTitle());
        // HTML bodies are parsed into styled text, and LinkMovementMethod makes their link spans
        // respond to taps; plain bodies are set as they are, with null shown as empty text.
        if (StringUtil.isHtml(itemBean.getContent())) {
            holder.mView.tvContent.setText(Html.fromHtml(itemBean.getContent()));
            holder.mView.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mView.tvContent.setText(itemBean.getContent() == null ? "" : itemBean.getContent());
        }
        //是否有图片
        if (TextUtils.isEmpty(itemBean.getImgUrl())) {
            // An empty or null imgUrl hides the image; the else branch makes it visible again and
            // loads it, since a holder can be rebound.
            holder.mView.ivImage.setVisibility(View.GONE);
        } else {
            holder.mView.ivImage.setVisibility(View.VISIBLE);
            GlideRequestOptionHelp.load(parentContext, itemBean.getImgUrl(), holder.mView.ivImage);
        }
        // createTime is parsed with the Format_yMd_Hms pattern and then formatted for display by
        // TimeUtil.changeShowTime.
        holder.mView.tvTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(itemBean.getCreateTime(), TimeUtil.Format_yMd_Hms)));
        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detail = new Intent(parentContext, MessageSystemNoticeDetailActivity.class);
                // The cast requires the bean to implement Serializable; otherwise it throws
                // ClassCastException when the row is tapped.
                detail.putExtra("bean", (Serializable) mData.get(position));
                parentContext.startActivity(detail);
            }
        });
        // The body gets the same handler as the row, so a tap on the text also opens the detail
        // screen.
        holder.mView.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detail = new Intent(parentContext, MessageSystemNoticeDetailActivity.class);
                detail.putExtra("bean", (Serializable) mData.get(position));
                parentContext.startActivity(detail);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMessageSystemNoticeBinding mView;

        public ViewHolder(ItemMessageSystemNoticeBinding itemView) {
            super(itemView.getRoot());
            this.mView = itemView;
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
