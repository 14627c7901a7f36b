/*
 * Renders past feedback entries, each showing a head image, its text, a grid of attached pictures,
 * the submission time and type, and the platform's reply when one exists. Each row's pictures come
 * from the bean's comma-separated image string. They are handed to a new
 * UserDynamicsPhotoRLAdapter in the row's own three-column grid. More entries are appended through
 * addData.
 */
package com.ixvera.popularitymap.ui.setting.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.setting.FeedbackListBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemFeedbackRecordsBinding;
import com.ixvera.popularitymap.ui.user.adapter.UserDynamicsPhotoRLAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedbackRecordsRLAdapter extends RecyclerView.Adapter<FeedbackRecordsRLAdapter.ViewHolder> {
    private Context parentContext;
    private List<FeedbackListBean> mData;
    private FeedbackListBean itemBean;
    private OnItemClickListener onItemClickListener;

    public FeedbackRecordsRLAdapter(List<FeedbackListBean> mData) {
        this.mData = mData;
    }

    public List<FeedbackListBean> getmData() {
        return mData;
    }

    public void setmData(List<FeedbackListBean> mData) {
        this.mData = mData;
    }

    public void addData(List<FeedbackListBean> data) {
        // Appends in place to the list given to the constructor or to setmData, so that list must
        // not be null.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemFeedbackRecordsBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        itemBean = mData.get(position);
        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), holder.mView.imgHead);

        // The expand icon is hidden on every bind, and the full content is set regardless of its
        // length.
        holder.mView.ivExpand.setVisibility(View.GONE);
        holder.mView.tvContent.setText(itemBean.getContent() == null ? "" : itemBean.getContent());
        holder.mView.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = holder.mView.tvContent.getText().toString().trim();
                // Toggles on the length of the current trimmed text: 40 characters or fewer shows
                // the full content, and anything longer is cut to its first 40. Example: a
                // 100-character entry shown in full becomes 40 characters on one click and returns
                // to 100 on the next.
                if (holder.mView.tvContent.getText().toString().trim().length() <= 40) {
                    holder.mView.tvContent.setText(itemBean.getContent());
                } else {
                    holder.mView.tvContent.setText(itemBean.getContent().substring(0, 40));
                }
            }
        });

        String image = itemBean.getImage();
        // A null or empty string hides the grid. Both branches set visibility, so a rebound holder
        // never keeps the previous state.
        if (TextUtils.isEmpty(image)) {
            holder.mView.recyclerView.setVisibility(View.GONE);
        } else {
            // Splitting on commas gives one grid cell per entry; for example, "a.jpg,b.jpg" yields
            // two cells. String.split drops trailing empty pieces but keeps empty ones between
            // commas.
            String[] split = image.split(",");
            ArrayList<String> images = new ArrayList<>(Arrays.asList(split));

            holder.mView.recyclerView.setVisibility(View.VISIBLE);
            UserDynamicsPhotoRLAdapter photoAdapter = new UserDynamicsPhotoRLAdapter(images);

            holder.mView.recyclerView.setAdapter(photoAdapter);
        }

        holder.mView.tvFeedbackTime.setText("反馈时间：" + itemBean.getCreateTime());
        holder.mView.tvFeedbackType.setText("反馈类型：" + itemBean.getType());
        // Only a handle flag of exactly "1" shows the reply; any other value, including null,
        // hides the reply view.
        if ("1".equals(itemBean.getHandleFlag())) {
            holder.mView.tvReply.setVisibility(View.VISIBLE);

            String str = "平台回复：" + itemBean.getHandleContent();
            SpannableString spannableString = new SpannableString(str);
            // The span covers characters 0 to 5, exactly the five-character prefix "平台回复：". Only
            // that label is coloured and not underlined, while the reply text keeps the view's
            // normal style.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(parentContext, R.color.color_496A9D));
                    ds.setUnderlineText(false);
                }
            }, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.mView.tvReply.setText(spannableString);
            // LinkMovementMethod routes touches to the ClickableSpan, whose onClick does nothing.
            holder.mView.tvReply.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mView.tvReply.setVisibility(View.GONE);
        }
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        default void OnItemClick(int position) {
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemFeedbackRecordsBinding mView;

        public ViewHolder(@NonNull ItemFeedbackRecordsBinding mView) {
            super(mView.getRoot());
            this.mView = mView;
            // Relies on onCreateViewHolder assigning parentContext before it constructs the
            // holder, so the grid's layout manager gets the parent's context.
            mView.recyclerView.setLayoutManager(new GridLayoutManager(parentContext, 3));
        }
    }
}
