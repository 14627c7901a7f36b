/*
 * Feeds a banner carousel with two kinds of cards chosen purely by position: the item at position
 * 0 gets a location card and every later item gets a member card. onCreateHolder inflates the
 * layout for the view type it is given, and onBindView asks getItemViewType again for the bound
 * position to decide how to cast and fill the holder. Only member cards are filled: their photo
 * row is rebuilt on each bind, and a tap on the head image opens the user detail screen through
 * the context passed to the constructor.
 */
package com.ixvera.popularitymap.ui.map.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.databinding.ItemMapActivityLocationBinding;
import com.ixvera.popularitymap.databinding.ItemMapActivityMemeberBinding;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wd.libcommon.BaseBean.BaseBean;
import com.wd.libcommon.uiSetting.UIUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:     Banner 适配器
 */
public class BannerActivityMapMultipleAdapter extends BannerAdapter<BaseBean, RecyclerView.ViewHolder> {

    /**
     * Callback stored by setOnAdapterStateListener; stays null if none is set.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Context used to inflate every card and photo view and to start the user detail screen.
     */
    private Context parentContext;

    public BannerActivityMapMultipleAdapter(Context context, List<BaseBean> mSourceDatas) {
        super(mSourceDatas);
        this.parentContext = context;
    }


    /**
     * Type 0 yields the location holder; type 1 and any other value fall through to the member
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new BannerAreaLocationHolder(ItemMapActivityLocationBinding.inflate(LayoutInflater.from(parentContext), parent, false));
            case 1:
            default:
                return new BannerAreaLocationMemberHolder(ItemMapActivityMemeberBinding.inflate(LayoutInflater.from(parentContext), parent, false));
        }
    }


    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BaseBean data, int position, int size) {
        // The type is recomputed from position rather than read from the holder, so the cast below
        // holds only while positions map to types the same way as when the holder was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                // Location cards get no data bound here.
                break;
            case 1:
                BannerAreaLocationMemberHolder bannerAreaLocationMemberViewHolder = (BannerAreaLocationMemberHolder) holder;
                List<String> imgs = new ArrayList<>();
                // Clearing first keeps a recycled holder from piling up photo views across binds.
                bannerAreaLocationMemberViewHolder.mView.llUserPhoto.removeAllViews();
                // Each of the ten slots is 72dp square and shifted right by 36dp per index, so
                // neighbours overlap by half: slot 0 sits at 0dp, slot 3 at 108dp and the last at
                // 324dp.
                for (int i = 0; i < 10; i++) {

                    View view = LayoutInflater.from(parentContext).inflate(R.layout.view_map_user_photo, bannerAreaLocationMemberViewHolder.mView.llUserPhoto, false);
                    RoundedImageView ivUserPhoto = view.findViewById(R.id.iv_user_photo);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = (UIUtils.dip2Px(36) * i);
                    params.height = UIUtils.dip2Px(72);
                    params.width = UIUtils.dip2Px(72);
                    view.setLayoutParams(params);
                    bannerAreaLocationMemberViewHolder.mView.llUserPhoto.addView(view);
                }
                // The listener is replaced on every bind, so a recycled holder never keeps an
                // older one.
                bannerAreaLocationMemberViewHolder.mView.ivUserHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(parentContext, UserDetailActivity.class);
                        parentContext.startActivity(intent);
                    }
                });

                break;
        }
    }


    /**
     * Wraps the binding for the location card layout.
     */
    class BannerAreaLocationHolder extends RecyclerView.ViewHolder {
        ItemMapActivityLocationBinding mView;

        public BannerAreaLocationHolder(ItemMapActivityLocationBinding view) {
            super(view.getRoot());
            mView = view;
        }

    }


    /**
     * Wraps the binding for the member card layout, including the photo container and head image.
     */
    class BannerAreaLocationMemberHolder extends RecyclerView.ViewHolder {
        ItemMapActivityMemeberBinding mView;

        public BannerAreaLocationMemberHolder(ItemMapActivityMemeberBinding view) {
            super(view.getRoot());
            mView = view;
        }

    }


    public void setOnAdapterStateListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void OnAreaLocationItemClick(View view, int position);
    }

    /**
     * Position 0 maps to the location card and every other position to the member card.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

}
