/*
 * Binds a list of CalendarBean days into the cells of a RecyclerView and styles each cell by where
 * its date falls against a selected range. updateData supplies the list and the range's start and
 * end as long values that are compared with each bean's getYmdLong, then redraws every cell.
 * onBindViewHolder picks a left cap, a right cap, a middle tint or a plain style for each day, and
 * shows a dot when the day has course text. Taps are passed to the registered
 * OnAdapterItemClickListener with the cell's position, so the caller handles selection.
 */
package com.ixvera.popularitymap.ui.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.CalendarBean;
import com.ixvera.popularitymap.databinding.ItemCalendarBinding;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CalendarPreviousAdapter extends RecyclerView.Adapter<CalendarPreviousAdapter.ViewHolder> {
    private Context parentContext;
    private String today;
    private List<CalendarBean> mData;
    private OnAdapterItemClickListener onItemClickListener;
    /**
     * Range bounds in the same long form as CalendarBean.getYmdLong; both stay 0 until updateData
     * is called.
     */
    private long startDay;
    private long endDay;
    /**
     * Holds the bean of the current bind only; the field is overwritten on every onBindViewHolder
     * call.
     */
    private CalendarBean itemBean;

    public CalendarPreviousAdapter(ArrayList<CalendarBean> mData) {
        this.today = TimeUtil.dateWithOut0(TimeUtil.getNowTimeFormat(TimeUtil.Format_yMd));
        this.mData = mData;
    }

    public void updateData(List<CalendarBean> list, long startDay, long endDay) {
        this.mData = list;
        this.startDay = startDay;
        this.endDay = endDay;
        // Full refresh is needed because every cell's style depends on the bounds, not only on its
        // own bean.
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        ItemCalendarBinding binding = ItemCalendarBinding.inflate(LayoutInflater.from(parentContext), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        itemBean = mData.get(position);
        // A null day number is shown as a blank.
        if (itemBean.getDayNum() != null) {
            holder.mView.tvCalendarDay.setText(itemBean.getDayNum());
        } else {
            holder.mView.tvCalendarDay.setText(" ");
        }
        holder.mView.viewSpot.setVisibility(View.GONE);
        holder.mView.tvCalendarDay.setVisibility(View.VISIBLE);
        TimeUtil.stringToLong(itemBean.getYmdStr(), TimeUtil.Format_yMd);

        // A clicked day that is not a bound gets the full rounded fill, and the bounds fall
        // through to their left or right shapes. Example: with startDay 100 and endDay 105, a
        // clicked day 103 gets the full fill, while an unclicked 103 gets the light middle tint.
        if (itemBean.isClicked() && itemBean.getYmdLong() != startDay && itemBean.getYmdLong() != endDay) {
            holder.mView.llCalendar.setBackgroundResource(R.drawable.shape_radius4_bd58ff);
            holder.mView.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            if (itemBean.getYmdLong() == startDay) {
                holder.mView.llCalendar.setBackgroundResource(R.drawable.shape_radius4_bd58ff_left);
                holder.mView.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.white));
            } else if (itemBean.getYmdLong() == endDay) {
                holder.mView.llCalendar.setBackgroundResource(R.drawable.shape_radius4_bd58ff_right);
                holder.mView.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.white));
            } else if (itemBean.getYmdLong() < endDay && itemBean.getYmdLong() > startDay) {
                //选中处于之间中间的
                holder.mView.llCalendar.setBackgroundColor(UIUtils.getColor(R.color.color_33BD58FF));
                holder.mView.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.color_333333));
            } else {
                // Days outside the range get dark text when getCurrent() is 0 and grey text for
                // any other value; both reset the background to white so a reused holder does not
                // keep an earlier range style.
                if (itemBean.getCurrent() == 0) {
                    holder.mView.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.color_333333));
                    holder.mView.llCalendar.setBackgroundResource(R.color.white);
                } else {
                    holder.mView.tvCalendarDay.setTextColor(UIUtils.getColor(R.color.color_999999));
                    holder.mView.llCalendar.setBackgroundResource(R.color.white);
                }
            }
        }

        //已约到课的日期
        if (TextUtils.isEmpty(itemBean.getDayCourseStr())) {
            holder.mView.viewSpot.setVisibility(View.GONE);
        } else {
            holder.mView.viewSpot.setVisibility(View.VISIBLE);
        }

        // The click listener captures the position at bind time and replaces the previous listener
        // on every bind.
        holder.mView.llCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v, position);
                }
            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever bound at the position it
        // was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemCalendarBinding mView;

        public ViewHolder(ItemCalendarBinding itemView) {
            super(itemView.getRoot());
            mView = itemView;
        }
    }

    public void setOnItemClickListener(OnAdapterItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnAdapterItemClickListener {
        void OnItemClick(View view, int position);
    }
}
