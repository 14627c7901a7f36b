/*
 * Binds a first-chat card that shows the other user's profile summary and an optional tip line.
 * layoutViews hides both sections first. It shows the profile block again only when the bean
 * carries user JSON that parses to a UserInfoBean, and shows the tip only when the tip text is
 * non-empty. The profile block fills avatar, name, badges, status, constellation, city, distance
 * and up to four album photos, and tapping it opens UserDetailActivity for that user.
 */
package com.ixvera.popularitymap.ui.chat.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.ui.chat.adapter.UserAlbumPhotoRLAdapter;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.wd.libcommon.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomFirstChatMessageHolder extends MessageBaseHolder<CustomFirstChatMessageBean> {

    public CustomFirstChatMessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_custom_first_chat_holder;
    }

    @Override
    public void layoutViews(CustomFirstChatMessageBean message, int position) {
        super.layoutViews(message, position);
        // The timestamp row from the base holder is hidden for this card.
        chatTimeText.setVisibility(View.GONE);

        LinearLayoutCompat llUserMsg = itemView.findViewById(R.id.ll_user_msg);
        RoundedImageView ivAvatar = itemView.findViewById(R.id.iv_user_head);
        AppCompatTextView tvUserName = itemView.findViewById(R.id.tv_user_name);
        AppCompatImageView ivCertifyState = itemView.findViewById(R.id.iv_certify_state);
        AppCompatImageView ivGender = itemView.findViewById(R.id.iv_gender);
        AppCompatTextView tvUserState = itemView.findViewById(R.id.tv_user_state);
        AppCompatTextView tvConstellation = itemView.findViewById(R.id.tv_constellation);
        AppCompatTextView tvCity = itemView.findViewById(R.id.tv_city);
        AppCompatTextView tvUserDistance = itemView.findViewById(R.id.tv_user_distance);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        // A four-column grid manager is attached on each bind, which fits the at most four photos
        // passed to the adapter below.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        AppCompatTextView tvTip = itemView.findViewById(R.id.tv_tip);

        // Both sections are reset to hidden first because holders are reused; otherwise a previous
        // message's profile or tip would stay visible.
        llUserMsg.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(message.getUserInfoJson())) {
            UserInfoBean userInfoBean = JSONObject.parseObject(message.getUserInfoJson(), UserInfoBean.class);
            if (userInfoBean != null) {
                llUserMsg.setVisibility(View.VISIBLE);
                GlideRequestOptionHelp.loadHead(itemView.getContext(), userInfoBean.getAvatar(), ivAvatar);
                tvUserName.setText(userInfoBean.getNickname() == null ? "" : userInfoBean.getNickname());
                // Certification is treated as a flag: 0 hides the badge and any other value shows
                // it.
                ivCertifyState.setVisibility(userInfoBean.getIsCertification() == 0 ? View.GONE : View.VISIBLE);
                // Sex 1 picks the male icon; every other value falls through to the female icon.
                ivGender.setBackgroundResource(userInfoBean.getSex() == 1 ? R.drawable.gender_man : R.drawable.gender_woman);
                List<String> statusTags = userInfoBean.getStatusTag();
                StringBuffer stringBuffer = new StringBuffer();
                // Status tags are joined with ' | ' and no trailing separator, so ['a', 'b', 'c']
                // becomes 'a | b | c'. The custom tag is used only when the list is null or empty,
                // and if both are missing the text stays empty.
                if (statusTags != null && statusTags.size() > 0) {
                    for (int i = 0; i < statusTags.size(); i++) {
                        if (i == statusTags.size() - 1) {
                            stringBuffer.append(statusTags.get(i));
                        } else {
                            stringBuffer.append(statusTags.get(i)).append(" | ");
                        }
                    }
                } else if (!TextUtils.isEmpty(userInfoBean.getCustomStatusTag())) {
                    stringBuffer.append(userInfoBean.getCustomStatusTag());
                }
                tvUserState.setText(stringBuffer);
                tvConstellation.setText(userInfoBean.getConstellation() == null ? "" : userInfoBean.getConstellation());
                tvCity.setText(userInfoBean.getAreaCity() != null ? userInfoBean.getAreaCity() : "");
                // Distances under 1000 are printed as they are with an 'm' suffix. Larger ones are
                // divided by 1000f and formatted through NumberUtil.getDoubleString with a 'km'
                // suffix, so 2500 passes 2.5.
                tvUserDistance.setText(String.format("距你 %s", userInfoBean.getDistance()<1000? userInfoBean.getDistance()+"m":NumberUtil.getDoubleString(userInfoBean.getDistance() / 1000f) +"km"));
                // A null getImgs() hides the photo grid. An empty string yields one
                // empty entry, not an empty list.
                recyclerView.setVisibility(userInfoBean.getImgs() == null ? View.GONE : View.VISIBLE);
                String[] split = userInfoBean.getImgs() == null ? new String[0] : userInfoBean.getImgs().split(",");
                ArrayList<String> photoList = new ArrayList<>();
                // Only the first four comma-separated entries are kept: with six entries, indexes
                // 0 to 3 are shown and the rest are dropped, while four or fewer are copied as
                // they are.
                if (split.length > 4) {
                    photoList.add(split[0]);
                    photoList.add(split[1]);
                    photoList.add(split[2]);
                    photoList.add(split[3]);
                } else {
                    photoList = new ArrayList<>(Arrays.asList(split));
                }
                UserAlbumPhotoRLAdapter adapter = new UserAlbumPhotoRLAdapter(photoList);
                recyclerView.setAdapter(adapter);
                // The listener captures this bind's userInfoBean, so it is replaced on every bind
                // and passes that user's id as the 'targetUserId' extra.
                llUserMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(itemView.getContext(), UserDetailActivity.class);
                        intent.putExtra("targetUserId", userInfoBean.getId());
                        itemView.getContext().startActivity(intent);
                    }
                });
            }
        }

        // The tip does not depend on the profile block and still shows when the user JSON is empty
        // or parses to null.
        if (!TextUtils.isEmpty(message.getTip())) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(message.getTip());
        }
    }
}
