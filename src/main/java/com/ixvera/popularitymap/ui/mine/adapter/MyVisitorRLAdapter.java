/*
 * Shows the visitors of the logged-in user, one row per UserFollowListBean, with avatar, name,
 * visit time, gender icon, certification badge and tags joined into one line. A snapshot of the
 * logged-in user is read from SPLoginMsg in the constructor and again in updateData. On every bind
 * and every click it decides whether a blur layer covers the row and whether the 回访 button opens
 * UserDetailActivity. Only an isVip value of 1 removes the blur and enables the button. Callers
 * append rows with addData or replace the whole list with updateData, and both refresh every row.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.user.UserFollowListBean;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemMyVisitorBinding;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.wd.libcommon.utils.TimeUtil;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的访客
 */

public class MyVisitorRLAdapter extends RecyclerView.Adapter<MyVisitorRLAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Intent intent;
    private Context parentContext;
    private List<UserFollowListBean> mData;
    /**
     * Overwritten by every bind, so it only holds the last bound row; the click handler reads
     * mData instead.
     */
    private UserFollowListBean itemBean;
    private Activity mActivity;
    /**
     * addData does not refresh this snapshot, so a change in VIP state shows only after
     * construction or updateData.
     */
    private UserInfoBean userInfo;


    public MyVisitorRLAdapter(Activity mAc) {
        mActivity = mAc;
        mData = new ArrayList<>();
        userInfo = SPLoginMsg.getInstance().getUserInfo();
    }

    public List<UserFollowListBean> getData() {
        return mData;
    }

    public void addData(List<UserFollowListBean> dataList) {
        mData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void updateData(List<UserFollowListBean> dataList) {
        userInfo = SPLoginMsg.getInstance().getUserInfo();
        // The caller's list becomes the backing list itself, so later addData calls append into
        // that same list.
        mData = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemMyVisitorBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemMyVisitorBinding mView;

        public ViewHolder(ItemMyVisitorBinding view) {
            super(view.getRoot());
            this.mView = view;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewHolder mHolder = holder;
        itemBean = mData.get(position);
        // isVip 1 hides the blur; any other value shows it and builds the blur setup again on
        // every bind.
        if (userInfo.getIsVip() == 1) {
            //不是会员为模糊
            mHolder.mView.topBlurView.setVisibility(View.GONE);
        } else {
            mHolder.mView.topBlurView.setVisibility(View.VISIBLE);

            // The window background is drawn behind the blurred content as its frame. The blur
            // samples the row root and keeps updating automatically with radius 3.
            Drawable windowBackground = mActivity.getWindow().getDecorView().getBackground();
            mHolder.mView.topBlurView.setupWith(mHolder.mView.root, getBlurAlgorithm())
                    .setFrameClearDrawable(windowBackground).setBlurAutoUpdate(true).setBlurEnabled(true)
                    .setBlurRadius(3f);
        }
        mHolder.mView.tvPrivateChat.setText("回访");
        GlideRequestOptionHelp.loadHead(parentContext, itemBean.getAvatar(), mHolder.mView.ivUserHead);
        mHolder.mView.tvUserName.setText(itemBean.getNickname() == null ? "" : itemBean.getNickname());
        // createTime is parsed with TimeUtil.Format_yMd_Hms into a long, then turned into display
        // text by TimeUtil.changeShowTime.
        mHolder.mView.tvTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(itemBean.getCreateTime(), TimeUtil.Format_yMd_Hms)));
        // sex 1 shows the male icon; every other value shows the female icon.
        mHolder.mView.ivGender.setImageResource(itemBean.getSex() == 1 ? R.drawable.gender_man : R.drawable.gender_woman);
        //判断认证
        if (itemBean.getIsCertification() == 1) {
            mHolder.mView.ivCertifyState.setVisibility(View.VISIBLE);
        } else {
            mHolder.mView.ivCertifyState.setVisibility(View.GONE);
        }
        //判断标签
        StringBuffer stringBuffer = new StringBuffer();
        LogUtil.i("用户标签：" + itemBean.getTags());
        // String.split drops trailing empty pieces, so a value of only commas such as "," gives
        // length 0 and leaves the tag text empty.
        if (!TextUtils.isEmpty(itemBean.getTags()) && itemBean.getTags().split(",").length > 0) {
            //本地截取数据
            String[] strings = itemBean.getTags().split(",");
            // Pieces are joined with " | " and no trailing separator: "a,b,c" becomes "a | b | c",
            // and an empty middle piece as in "a,,b" gives "a |  | b".
            for (int i = 0; i < strings.length; i++) {
                if (i == strings.length - 1) {
                    stringBuffer.append(strings[i]);
                } else {
                    stringBuffer.append(strings[i]).append(" | ");
                }
            }
        }
        // Set even when empty, so a reused holder does not keep the tags of an earlier row.
        mHolder.mView.tvLikes.setText(stringBuffer);

        mHolder.mView.tvPrivateChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time against the snapshot, so clicks from a non-VIP do nothing.
                // The id is read from mData at the position captured when the row was bound.
                if (userInfo.getIsVip() == 1) {
                    //进入用户详情界面
                    Intent mIntent = new Intent(parentContext, UserDetailActivity.class);
                    mIntent.putExtra("targetUserId",mData.get(position).getId());
                    parentContext.startActivity(mIntent);
                }
            }
        });
    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void OnItemPing(int position);

        void OnItemGift(int position);

        default void OnItemClick(int position) {

        }


    }

    private BlurAlgorithm getBlurAlgorithm() {
        // API level 31 (S) and later use RenderEffectBlur; older versions use RenderScriptBlur,
        // which is built with the activity.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new RenderEffectBlur() : new RenderScriptBlur(mActivity);
    }

}
