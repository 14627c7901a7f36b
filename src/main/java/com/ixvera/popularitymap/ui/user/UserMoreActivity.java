/*
 * A settings screen for another user, opened with a "userId" extra. It loads that user's info,
 * shows and toggles a block switch, and links to the complaint form. getUserInfoSuccess parses the
 * info, broadcasts it on EventBus as OTHER_USER_INFO_CHANGE, and sets isBlack, which drives the
 * switch image. A tap calls blackListAdd or blackListDelete depending on isBlack. On success, the
 * same ids are mirrored to the Tencent IM block list and the info is reloaded, so the switch
 * refreshes from the server. If the screen is destroyed while blocked, an event asks for the
 * one-on-one conversation to be removed.
 */
package com.ixvera.popularitymap.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityUserMoreBinding;
import com.ixvera.popularitymap.db.StringData;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.dialog.ComplaintNoticeDialog;
import com.ixvera.popularitymap.ui.user.presenter.OtherUserPresenter;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.wd.libcommon.uiSetting.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserMoreActivity extends BaseThemeActivity<ActivityUserMoreBinding> implements View.OnClickListener {

    private Intent intent;
    private String userId;
    private OtherUserPresenter presenter;
    private UserInfoBean heInfoBean;
    /**
     * Stays false until the first info response arrives, so a tap before then sends an add
     * request.
     */
    private boolean isBlack = false;

    @Override
    protected ActivityUserMoreBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUserMoreBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("更多");
        userId = getIntent().getStringExtra("userId");
        presenter = new OtherUserPresenter(mActivity, new OtherUserPresenter.IMerchantListView() {
            @Override
            public void mError(String where, int code, String message) {
                LogUtil.e(where + "  " + code + "   " + message);
                toast(message);
            }

            @Override
            public void getUserInfoSuccess(String data) {
                LogUtil.i("用户信息：" + data);
                heInfoBean = JSONObject.parseObject(data, UserInfoBean.class);
                EventBus.getDefault().post(new EventBusBean("更新用户数据", EventTypes.OTHER_USER_INFO_CHANGE, heInfoBean));
                // Only the value 1 counts as blocked. Any other value shows the switch as off.
                isBlack = heInfoBean.getIsBlack() == 1;
                changeState();
            }

            @Override
            public void blackListDeleteSuccess(String data) {
                LogUtil.i("拉黑用户：" + data);
                // The id is split on commas into a list for the IM call. A single id such as "u1"
                // gives a one-item list.
                String[] parts = userId.split(",");
                List<String> arrayList = new ArrayList<>(Arrays.asList(parts));
                //去imsdk 取消拉黑
                V2TIMManager.getFriendshipManager().deleteFromBlackList(arrayList,
                        new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtil.e("deleteFromBlackList err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
                            }

                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                            }
                        });
                // The reload is sent right away without waiting for the IM callback, so the switch
                // follows the server even if the IM call fails.
                presenter.getOtherUserInfo(userId);
            }

            @Override
            public void blackListAddSuccess(String data) {
                LogUtil.i("拉黑用户：" + data);
                String[] parts = userId.split(",");
                List<String> arrayList = new ArrayList<>(Arrays.asList(parts));
                //去imsdk 拉黑上传
                V2TIMManager.getFriendshipManager().addToBlackList(arrayList,
                        new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtil.e("deleteBlackList err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));
                            }

                            @Override
                            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                LogUtil.i("deleteBlackList success");
                            }
                        });
                // As with removal, the refreshed info sets isBlack to 1 and changeState redraws
                // the switch.
                presenter.getOtherUserInfo(userId);
            }
        });
        // This first load sets isBlack and the switch image.
        presenter.getOtherUserInfo(userId);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvComplaint.setOnClickListener(this);
        binding.llBalck.setOnClickListener(this);
        binding.ivQuestion.setOnClickListener(this);
        binding.ivBlackState.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_black_state) {
            if (!isBlack) {
                presenter.blackListAdd(userId, 0);
            } else {
                presenter.blackListDelete(userId, 0);
            }
        } else if (id == R.id.iv_page_back) {
            finish();
        } else if (id == R.id.iv_question) {
            ComplaintNoticeDialog dialog = new ComplaintNoticeDialog(mContext, "拉黑说明", StringData.black_notice);
            dialog.show();
        } else if (id == R.id.tv_complaint) {
            // This screen's extras are forwarded, so the complaint form receives userId, plus
            // nickName, avatar and type if the caller supplied them.
            Bundle extras = getIntent().getExtras();
            MyApp.openActivity(mActivity, UserComplaintUploadActivity.class, extras);
        }
    }

    private void changeState() {
        // The switch image is the only on-screen sign of the block state.
        binding.ivBlackState.setImageResource(isBlack ? R.drawable.slider_selected : R.drawable.slider_unselected);
    }

    @Override
    protected void onDestroy() {
        // This uses the last loaded state, so a user blocked on this screen triggers the
        // conversation-removal event when it closes.
        if (isBlack) {
            EventBus.getDefault().post(new EventBusBean("单聊拉黑", EventTypes.CHAT_C2C_DELETE_CONVERSATION, userId));
        }
        super.onDestroy();
    }
}
