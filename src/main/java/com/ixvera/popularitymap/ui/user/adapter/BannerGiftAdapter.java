/*
 * Shows gift pages in a horizontal banner, each page a four-column grid of gifts from one
 * GiveGiftBean. Every page gets its own BannerGiftRLAdapter when it is bound, and that adapter's
 * taps come back here. On a tap, the selection is cleared on all pages, the tapped gift is marked,
 * every page is rebound, and the page index and gift index go to the outside listener. So at most
 * one gift is selected across the whole banner.
 */
package com.ixvera.popularitymap.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.beans.user.GiveGiftBean;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerGiftAdapter extends BannerAdapter<GiveGiftBean, BannerGiftAdapter.MyHolder> {
    private Context parentContext;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void OnItemClick(View view, int ClickPosition , int ItemIndex);
    }

    public BannerGiftAdapter(List<GiveGiftBean> datas) {
        super(datas);
    }
    /**
     * Replaces the pages in place: the list held by the base adapter is emptied and refilled, then
     * every page is rebound.
     */
    public void updateData(List<GiveGiftBean> data){
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public MyHolder onCreateHolder(ViewGroup parent, int viewType) {
        // This must be set before MyHolder is built, because its constructor reads parentContext
        // to create the grid layout manager.
        parentContext = parent.getContext();
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setPadding(UIUtils.dip2Px(10),0,UIUtils.dip2Px(10),0);
        return new MyHolder(recyclerView);
    }

    @Override
    public void onBindView(MyHolder holder, GiveGiftBean data, int position, int size) {

        // A new inner adapter is created on every bind, so after notifyDataSetChanged each page
        // shows the current selected flags.
        BannerGiftRLAdapter  giftRLAdapter = new BannerGiftRLAdapter(data.getGiftBeans());
        holder.recyclerView.setAdapter(giftRLAdapter);
        giftRLAdapter.setOnAdapterStateListener(new BannerGiftRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemThumbUpClick(View view , int ItemIndex) {
                LogUtil.i(position+"    点击事件："+ItemIndex);
                //更新数据
                for (int i = 0; i < mDatas.size(); i++) {
                    for (int j = 0; j < mDatas.get(i).getGiftBeans().size(); j++) {
                        mDatas.get(i).getGiftBeans().get(j).setSelected(false);
                    }
                }
                // position is the page index captured when this page was bound, and ItemIndex is
                // the gift index within that page; a tap on the third gift of page 1 sets
                // mDatas[1].giftBeans[2] selected.
                mDatas.get(position).getGiftBeans().get(ItemIndex).setSelected(true);

                notifyDataSetChanged();
                if (onItemClickListener != null){
                    onItemClickListener.OnItemClick(view, position , ItemIndex);
                }
            }
        });

    }

    public void setOnAdapterStateListener(OnItemClickListener onAdapterStateListener) {
        this.onItemClickListener = onAdapterStateListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView;
            GridLayoutManager layoutManager  = new GridLayoutManager(parentContext, 4);
            recyclerView.setLayoutManager(layoutManager);
        }
    }
}
