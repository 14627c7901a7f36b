/*
 * Shows the logged-in user's own posts, one card per UserDynamicsDetailBean. Each card carries the
 * counts, content, area, visibility level, like state and time, plus a video cover, a three-column
 * image grid or no media. Binding also works out each post's share URL and writes it back into the
 * bean. Taps on the card's parts go to OnItemClickListener with the row's current adapter
 * position. A tap on the video opens UserVideoActivity directly, with that post filled from the
 * logged-in user's profile. Rows are appended with addData, replaced with updateData or removed
 * one at a time with reduceBean.
 */
package com.ixvera.popularitymap.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.databinding.ItemUserHomeDynamocsBinding;
import com.ixvera.popularitymap.db.DefaultData;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.user.UserVideoActivity;
import com.ixvera.popularitymap.ui.user.adapter.UserDynamicsPhotoRLAdapter;
import com.wd.libcommon.utils.TimeUtil;
import com.wd.libcommon.utils.ToastMakeUtils;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserHomeDynamicsRLAdapter extends RecyclerView.Adapter<UserHomeDynamicsRLAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Intent intent;
    private Context parentContext;
    private List<UserDynamicsDetailBean> mData;
    private UserDynamicsDetailBean itemBean;
    private GoodView goodView;
    private Context mContent;

    public UserHomeDynamicsRLAdapter(Context context) {
        mData = new ArrayList<>();
        mContent=context;
        goodView=new GoodView(context);
    }

    public List<UserDynamicsDetailBean> getData() {
        return mData;
    }
    /**
     * 删除单个子项
     */
    public void reduceBean(int position) {
        // A position at or past the end shows a toast and leaves the list unchanged.
        if (position >= getData().size()) {
            ToastMakeUtils.getIntance().showToast("删除位置有误");
            return;
        }
        // Only this row is notified. Click handlers read each row's current adapter position, so
        // the rows after it still act on their own items.
        mData.remove(getData().get(position));
        notifyItemRemoved(position);
    }

    public void addData(List<UserDynamicsDetailBean> dataList) {
        mData.addAll(dataList);
        notifyDataSetChanged();
    }

    public void updateData(List<UserDynamicsDetailBean> dataList) {
        // The caller's list becomes the backing list, so addData and reduceBean later change it in
        // place.
        mData = dataList;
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
        // Assigned before the ViewHolder constructor runs, because that constructor uses
        // parentContext for its grid layout manager.
        parentContext = parent.getContext();
        ItemUserHomeDynamocsBinding binding = ItemUserHomeDynamocsBinding.inflate(LayoutInflater.from(parentContext), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserHomeDynamocsBinding mView;

        public ViewHolder(ItemUserHomeDynamocsBinding view) {
            super(view.getRoot());
            this.mView = view;
            // The grid layout manager is set once per holder, while a fresh image adapter is
            // attached on each bind.
            mView.recyclerView.setLayoutManager(new GridLayoutManager(parentContext, 3));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ViewHolder mHolder = holder;
        itemBean = mData.get(position);
        // Counts become text through + "", so a count of 0 shows "0".
        mHolder.mView.tvShareNum.setText(itemBean.getShareCount() + "");
        mHolder.mView.tvZanNum.setText(itemBean.getLikeCount() + "");
        mHolder.mView.tvGiftNum.setText(itemBean.getGiftCount() + "");
        mHolder.mView.tvPingNum.setText(itemBean.getCommentCount() + "");
        mHolder.mView.tvPublishContent.setText(itemBean.getContent()!=null?itemBean.getContent():"");
        // An empty or null area hides both the icon and the text, so no blank location line is
        // shown.
        if (TextUtils.isEmpty(itemBean.getArea())) {
            mHolder.mView.tvUserLocationAddress.setVisibility(View.GONE);
            mHolder.mView.ivLocation.setVisibility(View.GONE);
        } else {
            mHolder.mView.ivLocation.setVisibility(View.VISIBLE);
            mHolder.mView.tvUserLocationAddress.setVisibility(View.VISIBLE);
            mHolder.mView.tvUserLocationAddress.setText((itemBean.getArea()));
        }
        mHolder.mView.tvLimitLevel.setText(DefaultData.getDynamicsLimitType(itemBean.getPublicFlag()));
        mHolder.mView.ivZan.setBackgroundResource(itemBean.getIsLike() == 1 ? R.drawable.dynamica_ping_had_zan : R.drawable.dynamica_ping_no_zan);
        mHolder.mView.tvPublishTime.setText(TimeUtil.changeShowTime(TimeUtil.stringToLong(itemBean.getCreateTime(),TimeUtil.Format_yMd_Hms)));
        // The share URL depends on the media. A video post with imgs gets OSS_BASE plus imgs, and
        // one without imgs gets OSS_VIDEO_COVER formatted with the video. An image-only post gets
        // OSS_BASE plus its first image, and a post with neither gets OSS_BASE plus the logged-in
        // user's avatar.
        String shareUrl = null;
        if (!TextUtils.isEmpty(itemBean.getVideo())) {
            mHolder.mView.recyclerView.setVisibility(View.GONE);
            mHolder.mView.rlVideo.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(itemBean.getImgs())) {
                shareUrl = NetApi.OSS_BASE + itemBean.getImgs();
                // For video posts imgs is used whole as the cover, without splitting on commas.
                GlideRequestOptionHelp.load(parentContext, itemBean.getImgs(), mHolder.mView.ivVideoCover);
            } else {
                shareUrl = String.format(NetApi.OSS_VIDEO_COVER, itemBean.getVideo());
                GlideRequestOptionHelp.load(parentContext, String.format(NetApi.OSS_VIDEO_COVER, itemBean.getVideo()), mHolder.mView.ivVideoCover);
            }
        } else if (!TextUtils.isEmpty(itemBean.getImgs())) {
                mHolder.mView.recyclerView.setVisibility(View.VISIBLE);
                mHolder.mView.rlVideo.setVisibility(View.GONE);
                // Example: imgs "a.jpg,b.jpg" gives the share URL OSS_BASE + "a.jpg" and a grid of
                // two cells.
                String[] split = itemBean.getImgs().split(",");
                if (split.length > 0) {
                    shareUrl = NetApi.OSS_BASE + split[0];
                }
                ArrayList<String> mDatas = new ArrayList<>(Arrays.asList(split));
                UserDynamicsPhotoRLAdapter adapter = new UserDynamicsPhotoRLAdapter(mDatas);
                mHolder.mView.recyclerView.setAdapter(adapter);
        } else {
            shareUrl = NetApi.OSS_BASE + SPLoginMsg.getInstance().getUserInfo().getAvatar();
            mHolder.mView.recyclerView.setVisibility(View.GONE);
            mHolder.mView.rlVideo.setVisibility(View.GONE);
        }
        // Stored on the list entry itself, so code holding the same bean can read the share URL
        // later.
        mData.get(position).setShareUrl(shareUrl);
        // Listeners are set again on every bind; they read the position when clicked instead of
        // capturing it here.
        initOnclick(mHolder);
    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    //评、点赞、分享、礼物点击事件
    private void initOnclick(ViewHolder holder) {
        //时间期限
        holder.mView.llTimeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION while the row is being removed or is not
                // laid out yet, and such taps are ignored.
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.OnItemClick(currentPosition);
                }
            }
        });
        //内容
        holder.mView.tvPublishContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    // The content text reports the same plain item click as the time-limit area
                    // above.
                    onItemClickListener.OnItemClick(currentPosition);
                }
            }
        });
        //限制级别
        holder.mView.llLimitsLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.OnLimitsLevel(v, currentPosition);
                }
            }
        });
        //位置
        holder.mView.llUserLocationAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.OnLocationClick(currentPosition);
                }
            }
        });
        //礼物
        holder.mView.llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.OnItemGift(currentPosition);
                }
            }
        });
        //评
        holder.mView.llPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.OnItemPing(currentPosition);
                }
            }
        });
        //赞
        holder.mView.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    // The like-count view is handed to the listener along with the position.
                    onItemClickListener.OnZanClick(holder.mView.tvZanNum, currentPosition);
                }
            }
        });
        //分享
        holder.mView.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.OnItemShare(v, currentPosition);
                }
            }
        });
        //播放视频
        holder.mView.rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                //进入视频播放
                Intent intent = new Intent(parentContext, UserVideoActivity.class);
                //用当前登录用户的信息填充动态
                UserDynamicsDetailBean mData = getData().get(currentPosition);
                // The bean in mData is changed in place, so it keeps the logged-in user's name,
                // certification, sex and avatar after the player opens.
                mData.setUserName(SPLoginMsg.getInstance().getUserInfo().getNickname());
                mData.setIsCertification(SPLoginMsg.getInstance().getUserInfo().getIsCertification());
                mData.setSex(SPLoginMsg.getInstance().getUserInfo().getSex());
                mData.setAvatar(SPLoginMsg.getInstance().getUserInfo().getAvatar());

                // The player receives a list holding only this post, so totalPages is 1 and the
                // start position is 0.
                List<UserDynamicsDetailBean> mDatas = new ArrayList<>();
                mDatas.add(mData);

                // The cast holds because mDatas was created as an ArrayList, which lets it go in
                // as a Serializable extra.
                intent.putExtra("allDataContent", (ArrayList<UserDynamicsDetailBean>) mDatas);
                intent.putExtra("totalPages", mDatas.size());
                intent.putExtra("position", 0);
                intent.putExtra("userId", mData.getUserId());
                parentContext.startActivity(intent);
            }
        });
    }


    /**
     * OnItemClick has an empty default; the other six methods must be implemented.
     */
    public interface OnItemClickListener {
        void OnItemPing(int position);

        void OnItemGift(int position);

        void OnLimitsLevel(View view, int position);

        void OnLocationClick(int position);

        void OnZanClick(View view, int position);

        void OnItemShare(View view, int position);

        default void OnItemClick(int position) {

        }


    }

}
