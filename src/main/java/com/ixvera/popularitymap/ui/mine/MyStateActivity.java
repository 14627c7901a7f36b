/*
 * Lets the user choose state tags from a server-loaded list of parent groups, each holding child
 * tags, up to MAX_TABS of them, and saves the choice as one comma-separated id string. initData
 * builds the presenter and requests the tags. The success callback parses them into
 * userTabDetailBean, and showUI rebuilds selectedTabs from every child whose isSelect is 1 and
 * creates both adapters. Item clicks change selectedTabs and the children's isSelect flags
 * together, and reset and finish both read that shared state. A custom text tag goes through the
 * create dialog as a separate save with empty ids, and every successful save posts an update-info
 * event and closes the screen.
 */
package com.ixvera.popularitymap.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.mine.UserTabBean;
import com.ixvera.popularitymap.beans.mine.UserTabDetailBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMyStateBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.dialog.EditInputDialog;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.mine.adapter.MyStateSelectedRLAdapter;
import com.ixvera.popularitymap.ui.mine.adapter.MyStateTypeRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.UserPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.ToastLongUtils;
import com.wd.libviews.RecyclerView.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyStateActivity extends BaseThemeActivity<ActivityMyStateBinding> implements View.OnClickListener {
    /**
     * Live selection, in the order tags were picked; the selected adapter, the counter text and
     * the id string are all built from it.
     */
    private List<UserTabBean> selectedTabs = new ArrayList<>();
    private MyStateSelectedRLAdapter selectedRLAdapter;
    private MyStateTypeRLAdapter stateTypeRLAdapter;
    private UserTabDetailBean userTabDetailBean;
    /**
     * The cap is shown in the "n/5" counter and also passed to the type adapter so it can block
     * clicks past the limit.
     */
    private int MAX_TABS = 5;

    /**
     * Kept as a field so the confirm dialog's callback sends the value built on the same finish
     * click.
     */
    private String tagIds = "";
    private UserPresenter presenter;

    @Override
    protected ActivityMyStateBinding getViewBinding() {
        // The status bar is made transparent with dark icons before the layout is inflated.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);

        return ActivityMyStateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The header's spacer view is sized to the real status bar height so the title sits below
        // it.
        ViewGroup.LayoutParams ivStatusParams = binding.head.ivStatus.getLayoutParams();
        ivStatusParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(ivStatusParams);

        binding.head.tvPageName.setText("我的状态");

        binding.head.tvBarRight.setVisibility(View.VISIBLE);
        binding.head.tvBarRight.setText("重置");

        binding.stateView.showContent();
        // Errors are only logged and shown as a toast; the screen keeps whatever state it had.
        presenter = new UserPresenter(mActivity, new UserPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void getStateTabSuccess(String data) {
                LogUtil.i("用户状态标签：" + data);
                // Each load replaces the whole tag tree, and showUI then rebuilds the selection
                // and adapters from it.
                userTabDetailBean = JSONObject.parseObject(data, UserTabDetailBean.class);
                showUI();
            }

            @Override
            public void saveTabsSuccess(String data) {
                LogUtil.i("我的状态：" + data);
                // The update-info event goes to the default bus before the toast and finish, so
                // other screens can reload the user's data.
                EventBus.getDefault().post(new EventBusBean("更新个人信息", EventTypes.NET_UPDATE_INFO));
                ToastLongUtils.getIntance().showToast("保存成功");
                finish();
            }
        });
        // Until this request answers, both adapters and userTabDetailBean stay null, which is why
        // reset and finish check for null.
        presenter.getStateTab();
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.tvBarRight.setOnClickListener(this);
        binding.llCreateState.setOnClickListener(this);

        binding.tvFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_bar_right://重置
                // Before the tags load there is nothing to reset, and the adapters would be null.
                if (selectedRLAdapter == null || stateTypeRLAdapter == null || userTabDetailBean == null) {
                    break;
                }
                //清除已选
                selectedTabs.clear();
                selectedRLAdapter.updateData(selectedTabs);
                // The type adapter is kept in step with the count so its own limit check sees
                // zero.
                stateTypeRLAdapter.setSelectedNumber(selectedTabs.size());
                //清除列表选中效果
                for (int i = 0; i < userTabDetailBean.getTags().size(); i++) {
                    for (int j = 0; j < userTabDetailBean.getTags().get(i).getChildren().size(); j++) {
                        userTabDetailBean.getTags().get(i).getChildren().get(j).setIsSelect(0);
                    }
                }

                stateTypeRLAdapter.updateData(userTabDetailBean.getTags());

                binding.tvSelectedState.setText(selectedTabs.size() + "/" + MAX_TABS);
                break;
            case R.id.ll_create_state:
                EditInputDialog dialog = new EditInputDialog(mContext);
                dialog.setOnClickListener(new EditInputDialog.OnAgreementListener() {
                    @Override
                    public void onAgree(String remark) {
                        // A custom state is saved with empty tag ids and the dialog text as the
                        // remark, and it shares the same success path.
                        presenter.saveTabs("", remark);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_finish://完成
                StringBuilder str = new StringBuilder();
                // Tags with an empty id are skipped; for example, ids "3", "" and "7" build "3,7,"
                // before trimming.
                for (int i = 0; i < selectedTabs.size(); i++) {
                    if (!TextUtils.isEmpty(selectedTabs.get(i).getId())) {
                        str.append(selectedTabs.get(i).getId());
                        str.append(",");
                    }
                }
                // The trailing comma is cut, so "3,7," becomes "3,7"; no picks leave an empty
                // string.
                if (str.length() > 0) {
                    tagIds = str.substring(0, str.length() - 1);
                } else {
                    tagIds = "";
                }

                // Until the tags have loaded nothing is saved: the empty selection would clear
                // the saved state.
                if (userTabDetailBean != null) {
                    //如果状态现在有标签，又清空所有选中的，需弹框提示
                    if (userTabDetailBean.getTags() != null && userTabDetailBean.getTags().size() > 0 && TextUtils.isEmpty(tagIds)) {
                        // With tags on offer and nothing picked, saving would clear the state, so
                        // it is only sent after the user confirms.
                        TwoButtonDialog dialog2 = new TwoButtonDialog(mContext, "提示",
                                "确定要清除状态吗？", "确定", "取消");
                        dialog2.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                            @Override
                            public void onAgree() {
                                presenter.saveTabs(tagIds, "");
                            }
                        });
                        dialog2.show();
                    } else {
                        presenter.saveTabs(tagIds, "");
                    }
                }
                break;
        }
    }

    /**
     * Runs on each successful load and needs getTags() and every getChildren() to be non-null,
     * since it walks them without checks.
     */
    private void showUI() {
        if (!TextUtils.isEmpty(userTabDetailBean.getCustomStatusTag())) {
            binding.tvCustomStatusTag.setVisibility(View.VISIBLE);
            binding.tvCustomStatusTag.setText("自定义标签：" + userTabDetailBean.getCustomStatusTag());
        } else {
            binding.tvCustomStatusTag.setVisibility(View.GONE);
        }

        // Cleared first so a repeated load does not duplicate tags already in the list.
        selectedTabs.clear();
        for (int i = 0; i < userTabDetailBean.getTags().size(); i++) {
            for (int j = 0; j < userTabDetailBean.getTags().get(i).getChildren().size(); j++) {
                if (userTabDetailBean.getTags().get(i).getChildren().get(j).getIsSelect() == 1) {
                    selectedTabs.add(userTabDetailBean.getTags().get(i).getChildren().get(j));
                }
            }
        }

        selectedRLAdapter = new MyStateSelectedRLAdapter(selectedTabs);
        binding.recyclerViewSelected.setAdapter(selectedRLAdapter);
        // The picked tags wrap across lines as chips instead of one column.
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        binding.recyclerViewSelected.setLayoutManager(layoutManager);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        stateTypeRLAdapter = new MyStateTypeRLAdapter(userTabDetailBean.getTags(), MAX_TABS);
        binding.recyclerView.setAdapter(stateTypeRLAdapter);

        binding.tvSelectedState.setText(selectedTabs.size() + "/" + MAX_TABS);

        // Seeds the adapter's count with the server-side picks, so its limit check starts from the
        // loaded state.
        stateTypeRLAdapter.setSelectedNumber(selectedTabs.size());

        stateTypeRLAdapter.setOnAdapterStateListener(new MyStateTypeRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, int pos) {
                // The click flips the tapped child: 0 becomes 1 (select) and 1 becomes 0
                // (deselect).
                int isSelect = 0;
                if (stateTypeRLAdapter.getmData().get(position).getChildren().get(pos).getIsSelect() == 0) {
                    isSelect = 1;
                } else {
                    isSelect = 0;
                }
                UserTabBean childSubName
                        = stateTypeRLAdapter.getmData().get(position).getChildren().get(pos);
                //同一父级下已选的其他标签移除，只保留当前选择标签
                for (int j = 0; j < selectedTabs.size(); j++) {
                    if (childSubName.getPid().equals(selectedTabs.get(j).getPid())
                            && !childSubName.getId().equals(selectedTabs.get(j).getId())) {
                        selectedTabs.remove(selectedTabs.get(j));
                    }
                }
                if (isSelect == 1) {//判断是否达到5个上限
                    // When full and no sibling was removed, the click is refused before any flag
                    // changes, so the list and the flags stay as they were.
                    if (selectedTabs.size() >= MAX_TABS) {
                        toast("所选状态已最大");
                        return;
                    }
                    selectedTabs.add(childSubName);
                } else {
                    // An iterator is used so matching entries can be removed during the loop
                    // without index skips.
                    Iterator<UserTabBean> iterator = selectedTabs.iterator();
                    while (iterator.hasNext()) {
                        UserTabBean selectedTab = iterator.next();
                        if (selectedTab.getId().equals(childSubName.getId())) {
                            iterator.remove();
                        }
                    }
                }

                // All siblings in the group are unticked first, so after setting the tapped one at
                // most one child in this group shows as selected.
                for (int i = 0; i < stateTypeRLAdapter.getmData().get(position).getChildren().size(); i++) {
                    stateTypeRLAdapter.getmData().get(position).getChildren().get(i).setIsSelect(0);
                }
                stateTypeRLAdapter.getmData().get(position).getChildren().get(pos).setIsSelect(isSelect);

                // Only the tapped group's row is redrawn, since the flag changes touched only that
                // group's children.
                stateTypeRLAdapter.notifyItemChanged(position);

                //刷新选中
                selectedRLAdapter.updateData(selectedTabs);
                binding.tvSelectedState.setText(selectedTabs.size() + "/" + MAX_TABS);
                stateTypeRLAdapter.setSelectedNumber(selectedTabs.size());

            }

            @Override
            public void OnMaxClick() {
                toast("所选状态已最大");
            }
        });
    }
}
