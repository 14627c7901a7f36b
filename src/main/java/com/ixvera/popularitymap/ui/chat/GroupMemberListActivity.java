/*
 * Lists a group chat's members in two six-column grids, one for followed users and one for nearby
 * or area users, with counts in the headings. The lists and counts come from
 * AppChatPresenter.groupUserList, parsed into a GroupUserResultBean. The GroupDetailBean from the
 * intent picks the area label. Separately, the IM group info is loaded through GroupInfoProvider
 * into groupInfo and only logged. showUI depends on that load having succeeded.
 */
package com.ixvera.popularitymap.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.message.GroupDetailBean;
import com.ixvera.popularitymap.beans.message.GroupUserResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityGroupMemberListBinding;
import com.ixvera.popularitymap.ui.chat.adapter.GroupUserListAdapter;
import com.ixvera.popularitymap.ui.chat.presenter.AppChatPresenter;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider;
import com.wd.libcommon.uiSetting.StatusBarUtil;

public class GroupMemberListActivity extends BaseThemeActivity<ActivityGroupMemberListBinding> implements View.OnClickListener {

    private String groupId;
    private GroupDetailBean groupDetailBean;
    /**
     * Kept as a field because showUI reuses it to load members.
     */
    private GroupInfoProvider provider;
    /**
     * Stays null until loadGroupInfo succeeds.
     */
    private GroupInfo groupInfo;

    @Override
    protected ActivityGroupMemberListBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityGroupMemberListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);

        // The content view is shown at once, before any data arrives, so the grids start empty
        // rather than showing a loading state.
        binding.stateView.showContent();

        binding.recyclerViewFollow.setLayoutManager(new GridLayoutManager(mContext, 6));
        binding.recyclerViewArea.setLayoutManager(new GridLayoutManager(mContext, 6));
        // Both adapters are created before the presenter callback so that it can capture them and
        // fill them when the list arrives.
        GroupUserListAdapter resultFollow = new GroupUserListAdapter();
        binding.recyclerViewFollow.setAdapter(resultFollow);
        GroupUserListAdapter resultArea = new GroupUserListAdapter();
        binding.recyclerViewArea.setAdapter(resultArea);

        groupId = getIntent().getStringExtra("group_id");
        // Must be non-null by the time groupUserListSuccess runs, since getAreaType is called on
        // it without a check.
        groupDetailBean = (GroupDetailBean) getIntent().getSerializableExtra("groupDetailBean");

        provider = new GroupInfoProvider();
        // The loaded info is stored in groupInfo; on failure it stays null and only a log line is
        // written.
        provider.loadGroupInfo(groupId, new IUIKitCallback<GroupInfo>() {
            @Override
            public void onSuccess(GroupInfo data) {
                super.onSuccess(data);
                groupInfo = data;
                LogUtil.i("群聊列表数据：" + data.getMemberDetails().size());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                super.onError(module, errCode, errMsg);
                LogUtil.e("加载全部失败：" + module + "   " + errMsg + "   " + errCode);
            }

            @Override
            public void onError(int errCode, String errMsg, GroupInfo data) {
                super.onError(errCode, errMsg, data);
                LogUtil.e("加载全部失败：   " + errMsg + "   " + errCode);
            }

            @Override
            public void onProgress(Object data) {
                super.onProgress(data);
                LogUtil.e("加载中失败：" + data);
            }
        });

        AppChatPresenter chatPresenter = new AppChatPresenter(mActivity, new AppChatPresenter.IMerchantListView() {
            @Override
            public void mError(String functionName, int error, String errorMsg) {
                LogUtil.e(functionName + "  " + errorMsg + "  " + error);
                toast(errorMsg);
            }

            // Fills both grids and all three count labels from one response.
            @Override
            public void groupUserListSuccess(String data) {
                LogUtil.i("会员列表：" + data);
                GroupUserResultBean bean = JSONObject.parseObject(data, GroupUserResultBean.class);
                // An areaType of 1 gives "区域", and any other value, such as 2, gives "附近".
                String title = groupDetailBean.getAreaType() == 1 ? "区域" : "附近";
                binding.tvAreaNumber.setText(title + "(" + bean.getNearbyUserCount() + ")");
                binding.tvFollowNumber.setText("关注(" + bean.getLikeUserCount() + ")");
                // The page title shows only the followed-user count, not the sum of both lists.
                binding.head.tvPageName.setText("群成员(" + bean.getLikeUserCount() + ")");
                resultFollow.updateData(bean.getLikeUser());
                resultArea.updateData(bean.getNearbyUser());
            }
        });
        // The request is made only after the callback that consumes it has been built.
        chatPresenter.groupUserList(groupId);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Requires groupInfo to be set by a successful loadGroupInfo; the loaded members are only
     * logged and are not passed to the adapters.
     */
    private void showUI() {
        provider.loadGroupMembers(groupInfo, 0, 0L, new IUIKitCallback<GroupInfo>() {
            @Override
            public void onSuccess(GroupInfo data) {
                super.onSuccess(data);
                LogUtil.i("列表数据：" + data.getMemberCount() + "   " + data.getMemberDetails().size());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                super.onError(module, errCode, errMsg);
                LogUtil.e("加载全部失败：" + module + "   " + errMsg + "   " + errCode);

            }

            @Override
            public void onError(int errCode, String errMsg, GroupInfo data) {
                super.onError(errCode, errMsg, data);
                LogUtil.e("加载全部失败：   " + errMsg + "   " + errCode);
            }

            @Override
            public void onProgress(Object data) {
                super.onProgress(data);
                LogUtil.e("加载中失败：" + data);
            }
        });
    }

}
