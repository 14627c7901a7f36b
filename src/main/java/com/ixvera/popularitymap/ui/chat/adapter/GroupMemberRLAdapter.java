/*
 * Shows group members as a round avatar and a name, and limits how many rows appear based on the
 * group type and whether the viewer owns the group. Rows arrive in one of two ways. updateData
 * copies a list and refreshes on the calling thread. setDataSource trims getMemberDetails and
 * posts the swap to the UI thread. onBindViewHolder reads mGroupMembers by position and loads
 * images with the context captured in onCreateViewHolder. Taps on a row go to the listener
 * registered through setOnAdapterStateListener, along with the row's bound position.
 */
package com.ixvera.popularitymap.ui.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ItemGroupMemberBinding;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberRLAdapter extends RecyclerView.Adapter<GroupMemberRLAdapter.ViewHolder> {

    /**
     * Row caps for each group type. In every type the owner's cap is one lower than the cap for
     * other members.
     */
    private static final int OWNER_COMMUNITY_MAX_LIMIT = 8;
    private static final int NORMAL_COMMUNITY_MAX_LIMIT = 9;
    private static final int OWNER_CHATROOM_MAX_LIMIT = 9;
    private static final int NORMAL_CHATROOM_MAX_LIMIT = 10;
    private static final int OWNER_PUBLIC_MAX_LIMIT = 9;
    private static final int NORMAL_PUBLIC_MAX_LIMIT = 10;
    private static final int OWNER_PRIVATE_MAX_LIMIT = 8;
    private static final int NORMAL_PRIVATE_MAX_LIMIT = 9;
    /**
     * Starts empty, and updateData and setDataSource only ever replace it with a non-null list, so
     * the null check in getItemCount is not reached through these methods.
     */
    private List<GroupMemberInfo> mGroupMembers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private GroupInfo mGroupInfo;//群信息
    /**
     * Holds the member of the most recent bind and is overwritten on each onBindViewHolder call.
     */
    private GroupMemberInfo itemBean;
    /**
     * Set in onCreateViewHolder and used by the image loads in onBindViewHolder, which runs only
     * after a holder has been created.
     */
    private Context parentContext;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        return new ViewHolder(ItemGroupMemberBinding.inflate(LayoutInflater.from(parentContext), parent, false));
    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    //更新数据
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<GroupMemberInfo> homeCategoryBeans) {
        // Keeps a copy of the caller's list. Null is accepted and shows as zero rows.
        mGroupMembers = homeCategoryBeans == null ? new ArrayList<>() : new ArrayList<>(homeCategoryBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mGroupMembers == null ? 0 : mGroupMembers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        itemBean = mGroupMembers.get(position);

        GlideRequestOptionHelp.loadCircleHead(parentContext, itemBean.getIconUrl(), holder.mView.ivUserHead);

        LogUtil.i("成员信息：" + JSONObject.toJSONString(itemBean));
        // TextUtils.isEmpty is true for both null and "", so a member with an empty nickname and
        // the account "u1" is shown as "u1".
        holder.mView.tvUserName.setText(TextUtils.isEmpty(itemBean.getNickName()) ? itemBean.getAccount() :
                itemBean.getNickName());

        // Each bind sets a new listener that replaces the one from the holder's earlier bind, and
        // the position it reports is the one captured at bind time.
        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registering a listener is optional, and without one a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(view, position);
                }
            }
        });

    }

    /**
     * Keeps only the first members, in getMemberDetails order, up to the cap for the type and
     * role. For example, a Public group of 15 gives 9 rows for the owner and 10 for others. A
     * Private group of 5 shows all 5. A null member list shows zero rows.
     */
    public void setDataSource(GroupInfo groupInfo) {
        this.mGroupInfo = groupInfo;
        // A new list is built each call so that repeated calls replace the rows instead of appending.
        final List<GroupMemberInfo> newMembers = new ArrayList<>();
        // groupInfo must not be null here. If getMemberDetails returns null, newMembers stays
        // empty and the swap below clears the rows.
        List<GroupMemberInfo> groupMembers = groupInfo.getMemberDetails();
        if (groupMembers != null) {
            int size = 0;
            // TextUtils.equals tolerates a null type, which matches no branch and ends in the
            // zero-row else.
            if (TextUtils.equals(groupInfo.getGroupType(), "Private")
                    || TextUtils.equals(groupInfo.getGroupType(), "Work")) {
                if (groupInfo.isOwner()){
                    size = groupMembers.size() > OWNER_PRIVATE_MAX_LIMIT ? OWNER_PRIVATE_MAX_LIMIT:groupMembers.size();
                }else {
                    size = groupMembers.size() > NORMAL_PRIVATE_MAX_LIMIT ? NORMAL_PRIVATE_MAX_LIMIT:groupMembers.size();
                }
            } else if (TextUtils.equals(groupInfo.getGroupType(), "Public")) {
                if (groupInfo.isOwner()){
                    size = groupMembers.size() > OWNER_PUBLIC_MAX_LIMIT ? OWNER_PUBLIC_MAX_LIMIT:groupMembers.size();
                }else {
                    size = groupMembers.size() > NORMAL_PUBLIC_MAX_LIMIT ? NORMAL_PUBLIC_MAX_LIMIT:groupMembers.size();
                }
            } else if (TextUtils.equals(groupInfo.getGroupType(), "ChatRoom")
                    || TextUtils.equals(groupInfo.getGroupType(), "Meeting")) {
                if (groupInfo.isOwner()){
                    size = groupMembers.size() > OWNER_CHATROOM_MAX_LIMIT ? OWNER_CHATROOM_MAX_LIMIT:groupMembers.size();
                }else {
                    size = groupMembers.size() > NORMAL_CHATROOM_MAX_LIMIT ? NORMAL_CHATROOM_MAX_LIMIT:groupMembers.size();
                }
            } else if (TextUtils.equals(groupInfo.getGroupType(), "Community")) {
                if (groupInfo.isOwner()){
                    size = groupMembers.size() > OWNER_COMMUNITY_MAX_LIMIT ? OWNER_COMMUNITY_MAX_LIMIT:groupMembers.size();
                }else {
                    size = groupMembers.size() > NORMAL_COMMUNITY_MAX_LIMIT ? NORMAL_COMMUNITY_MAX_LIMIT:groupMembers.size();
                }
            }else{
                // Any type not listed above shows no rows, even when the group has members.
                size = 0;
            }
            // size is at most groupMembers.size(), so get(i) always stays in range.
            for (int i = 0; i < size; i++) {
                newMembers.add(groupMembers.get(i));
            }
        }

        // The new rows and the refresh are posted to the UI thread, so this method can be called
        // from another thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list swap and the notification run together on the UI thread, so
                // RecyclerView never sees the count change without being told.
                mGroupMembers = newMembers;
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Receives the tapped root view and the position captured when that row was bound.
     */
    public interface OnItemClickListener {
        public void OnItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a pooled holder at the
        // same position.
        return position;
    }

    /**
     * Holds the generated binding so the bind step can reach ivUserHead and tvUserName directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemGroupMemberBinding mView;

        public ViewHolder(@NonNull ItemGroupMemberBinding binding) {
            super(binding.getRoot());
            mView = binding;
        }
    }
}
