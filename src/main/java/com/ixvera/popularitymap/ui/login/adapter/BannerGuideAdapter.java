/*
 * Shows guide pages in a banner and loads each item's thumb with Glide. The final page gets its
 * own layout, whose button reports clicks to a registered listener. View types equal positions, so
 * onCreateHolder tells the last page from the rest by comparing the type with the last data index,
 * and onBindView then branches on the holder class.
 */
package com.ixvera.popularitymap.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.login.GuideBannerBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerGuideAdapter extends BannerAdapter<GuideBannerBean, RecyclerView.ViewHolder> {
    private ImageHolder imageHolder;
    /**
     * Captured in onCreateHolder and reused by onBindView for Glide loads, so binding relies on a
     * holder having been created first.
     */
    private Context parentContext;
    private LastGuideHolder lastGuideHolder;
    private OnItemClickListener onItemClickListener;

    public BannerGuideAdapter(List<GuideBannerBean> data) {
        super(data);
    }

    /**
     * Replaces the list in place and redraws every page. Because the last-page check reads the
     * list size, a new size moves the button layout to the new final position, and an empty list
     * matches no position.
     */
    public void updateData(List<GuideBannerBean> bannerBeans) {
        mDatas.clear();
        mDatas.addAll(bannerBeans);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int parentViewType) {
        parentContext = parent.getContext();
        // With three items the types are 0, 1 and 2; only type 2 equals size minus one, so only it
        // gets banner_guide_last.
        if (parentViewType == mDatas.size() - 1) {
            return new LastGuideHolder(LayoutInflater.from(parentContext).inflate(R.layout.banner_guide_last, parent, false));
        } else {
            return new ImageHolder(LayoutInflater.from(parentContext).inflate(R.layout.banner_guide, parent, false));
        }
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, GuideBannerBean data, int position, int size) {
        if (holder instanceof ImageHolder) {
            imageHolder = (ImageHolder) holder;
            GlideRequestOptionHelp.load(parentContext, data.getThumb(), imageHolder.iv_guide_image);
        } else if (holder instanceof LastGuideHolder) {
            lastGuideHolder = (LastGuideHolder) holder;
            GlideRequestOptionHelp.load(parentContext, data.getThumb(), lastGuideHolder.iv_guide_image);
            // Each rebind replaces the listener with one capturing that bind's position, and
            // onItemClickListener is read at click time, so it may be set before or after binding.
            lastGuideHolder.btn_go_to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Despite its name, this only stores the listener used by the last page's button.
     */
    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own type, so holders are not shared across pages and the layout
        // can be decided from the type alone.
        return position;
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        AppCompatImageView iv_guide_image;

        public ImageHolder(View itemView) {
            super(itemView);
            iv_guide_image = itemView.findViewById(R.id.iv_guide_image);
        }
    }

    class LastGuideHolder extends RecyclerView.ViewHolder {
        AppCompatImageView iv_guide_image;
        AppCompatButton btn_go_to;

        public LastGuideHolder(View itemView) {
            super(itemView);
            iv_guide_image = itemView.findViewById(R.id.iv_guide_image);
            btn_go_to = itemView.findViewById(R.id.btn_go_to);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }
}
