/*
 * Lists map points of interest (Baidu PoiInfo) for picking a location, with each row showing the
 * name, the address and a usage count taken from the POI tag. A row shows the selected mark when
 * its name equals the name passed to setSelectedName, and that call rebinds every row. Row taps go
 * to the registered listener together with the position the row was bound at. Results are appended
 * with addData and emptied with clearData, and both refresh the whole list.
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

import com.baidu.mapapi.search.core.PoiInfo;
import com.ixvera.popularitymap.databinding.ItemUserDynamicsLocationBinding;

import java.util.ArrayList;
import java.util.List;

public class UserDynamicsLocationRLAdapter extends RecyclerView.Adapter<UserDynamicsLocationRLAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Intent intent;
    private Context parentContext;
    private List<PoiInfo> mData;
    private PoiInfo itemBean;
    /**
     * Selection is matched by name, so every row with that name is marked; null or empty marks
     * none.
     */
    private String sellectedName;

    public UserDynamicsLocationRLAdapter() {
        mData = new ArrayList<>();
    }

    public List<PoiInfo> getmData() {
        return mData;
    }

    public void addData(List<PoiInfo> dataList) {
        mData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the same position.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemUserDynamicsLocationBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserDynamicsLocationBinding mView;

        public ViewHolder(ItemUserDynamicsLocationBinding view) {
            super(view.getRoot());
            this.mView = view;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewHolder mHolder = holder;
        itemBean = mData.get(position);
        if (!TextUtils.isEmpty(sellectedName) && sellectedName.equals(itemBean.getName())) {
            mHolder.mView.ivSelectedState.setVisibility(View.VISIBLE);
        } else {
            mHolder.mView.ivSelectedState.setVisibility(View.GONE);
        }

        mHolder.mView.tvLocationName.setText(itemBean.getName());
        mHolder.mView.tvAddress.setText(itemBean.getAddress());
        // An empty or null tag shows 0 as the count; otherwise the tag text is shown unchanged in
        // front of 人使用过.
        mHolder.mView.tvNumber.setText((TextUtils.isEmpty(itemBean.getTag()) ? 0 : itemBean.getTag()) + "人使用过");


        mHolder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is captured when the row is bound; addData, clearData and
                    // setSelectedName all rebind every row, so it is refreshed after each of them.
                    onItemClickListener.OnItemClick(v, position);
                }

            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSelectedName(String sellectedName) {
        this.sellectedName = sellectedName;
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }
}
