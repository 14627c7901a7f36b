/*
 * Shows feedback type options as tags. A selected tag gets a filled background with white text,
 * and an unselected one gets an outlined background with grey text. Tapping a tag clears the
 * selected flag on every bean, selects the tapped one and redraws the whole list, so after a tap
 * exactly one tag is selected. The choice lives only in the beans' selected flags, which the
 * caller reads back through getmData.
 */
package com.ixvera.popularitymap.ui.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.setting.FeedbackTypeBean;
import com.ixvera.popularitymap.databinding.ItemFeedbackBinding;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.List;

public class FeedbackRLAdapter extends RecyclerView.Adapter<FeedbackRLAdapter.ViewHolder> {
    private Context parentContext;
    private List<FeedbackTypeBean> mData;
    private FeedbackTypeBean itemBean;
    private OnItemClickListener onItemClickListener;

    public FeedbackRLAdapter(List<FeedbackTypeBean> mData) {
        this.mData = mData;
    }

    public List<FeedbackTypeBean> getmData() {
        return mData;
    }

    /**
     * Replaces the list without notifying, so the screen keeps the old rows until updateData or
     * another notify call.
     */
    public void setmData(List<FeedbackTypeBean> mData) {
        this.mData = mData;
    }

    public void updateData(List<FeedbackTypeBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemFeedbackBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        itemBean = mData.get(position);
        holder.mView.tvName.setText(itemBean.getText() == null ? "" : itemBean.getText());

        if (!itemBean.isSelected()) {
            holder.mView.tvName.setBackgroundResource(R.drawable.shape_radius4_white_side_bfbfbf);
            holder.mView.tvName.setTextColor(UIUtils.getColor(R.color.color_999999));
        } else {
            holder.mView.tvName.setBackgroundResource(R.drawable.shape_radius4_bd58ff);
            holder.mView.tvName.setTextColor(UIUtils.getColor(R.color.white));
        }

        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared first, so the toggle below always turns the tapped item
                // on, and tapping the already selected tag keeps it selected. Example: with tags 0
                // to 2 and tag 1 selected, tapping 2 clears all three and then sets 2 to true.
                for (int i = 0; i < getmData().size(); i++) {
                    getmData().get(i).setSelected(false);
                }
                getmData().get(position).setSelected(!getmData().get(position).isSelected());
                // A full refresh is needed because the previously selected row, wherever it sits,
                // must be redrawn in the unselected style.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a recycled holder is only
        // reused for the same position.
        return position;
    }

    public interface OnItemClickListener {
        default void OnItemClick(int position) {
        }

        void OnItemGift(int position);

        void OnItemPing(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemFeedbackBinding mView;

        public ViewHolder(@NonNull ItemFeedbackBinding mView) {
            super(mView.getRoot());
            this.mView = mView;
        }
    }
}
