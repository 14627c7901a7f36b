/*
 * Shows a paged list of recommended group chats, fetched 15 at a time through MessagePresenter and
 * appended to a RecyclerView adapter that is built on the first successful response.
 * Pull-to-refresh resets the page to 1, and showUI then clears the list before adding the new
 * rows. Load-more advances the page only while fewer rows are shown than the server's total. Each
 * request, whether it succeeds or fails, ends in stopRefresh, which closes the refresh layout's
 * indicators. Tapping a row asks the Tencent IM group manager whether the current user is in that
 * group, joins it when the lookup fails with one of two codes, and then opens ChatGroupActivity.
 */
package com.ixvera.popularitymap.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.message.GroupRecommendListBean;
import com.ixvera.popularitymap.beans.message.GroupRecommendResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityGroupRecommendBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.chat.ChatGroupActivity;
import com.ixvera.popularitymap.ui.message.adapter.GroupRecommendRLAdapter;
import com.ixvera.popularitymap.ui.message.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wd.libcommon.BaseBean.BaseBean;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupRecommendActivity extends BaseThemeActivity<ActivityGroupRecommendBinding> implements View.OnClickListener {


    private MessagePresenter presenter;
    /**
     * One-based number of the last requested page; mError steps it back after a failed load-more,
     * so the same page is asked for again.
     */
    private int currentPage = 1;
    /**
     * Total record count reported by the server; load-more compares the adapter's row count
     * against it.
     */
    private int totalSize = 0;
    private GroupRecommendRLAdapter rlAdapter;
    /**
     * Last parsed page. It stays null until a response parses, and that is what lets the read
     * event go out on the first response.
     */
    private GroupRecommendResultBean resultBean;
    private Intent intent;

    @Override
    protected ActivityGroupRecommendBinding getViewBinding() {
        //透明状态栏，状态栏背景透明，内容布局不需要填充
        StatusBarUtil.TransparencyBar(this);
        //状态栏黑色字体
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityGroupRecommendBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置显示高度
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("群聊推荐");
        binding.head.ivBarRight.setVisibility(View.VISIBLE);
        binding.head.ivBarRight.setImageResource(R.drawable.my_setting);
        binding.head.ivBarRight.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        List<BaseBean> beans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            beans.add(new BaseBean());
        }
        binding.stateView.showContent();
        presenter = new MessagePresenter(this,new MessagePresenter.IMerchantListView(){

            @Override
            public void mError(String method, int code, String msg) {
                LogUtil.e(method + "  " + code + "   " + msg);
                toast(msg);
                // Only load-more moves past page 1, so stepping back lets the next pull retry the
                // same page: a failed request for page 3 leaves currentPage at 2.
                if (currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
            }

            @Override
            public void groupRecommendListSuccess(String data) {
                LogUtil.i("群聊推荐:" + data);
                // resultBean is null until a page parses, so the read event normally goes out
                // once, on the first response; later pages and refreshes do not post it again.
                if(resultBean==null){
                    EventBus.getDefault().post(new EventBusBean("已读",EventTypes.MESSAGE_READ));
                }
                resultBean = JSONObject.parseObject(data,GroupRecommendResultBean.class);
                if(resultBean!=null){
                    // Refreshed from each parsed response, so a refresh picks up a changed total.
                    totalSize = resultBean.getTotal();
                }
                showUI();
            }
        });
        // First page of 15 rows; load-more and refresh use the same page size.
        presenter.groupRecommendList(currentPage, 15);
        presenter.groupRecommendReadCount();
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The adapter exists only after a successful response, so before then there is no
                // row count to page past.
                if (rlAdapter == null) {
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量"+rlAdapter.getData().size()+"   总数："+totalSize);
                // Example: with 15 rows shown and a total of 40, page 2 is requested; with 40 of
                // 40 shown, the indicator stops and the no-more toast appears instead.
                if (rlAdapter.getData().size() < totalSize) {
                    currentPage++;
                    presenter.groupRecommendList(currentPage, 15);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showUI clear the adapter before it adds the fresh
                // rows.
                currentPage = 1;
                presenter.groupRecommendList(currentPage, 15);
            }
        });
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.ivBarRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_bar_right) {
            intent = new Intent(mActivity, MessageSettingActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        } else if (id == R.id.iv_page_back) {
            finish();
        }
    }

    private void showUI() {
        // The first successful response builds the adapter, the divider and the click handling
        // once; later responses only reset or append data.
        if (rlAdapter == null) {
            rlAdapter = new GroupRecommendRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f),UIUtils.dip2Px(12)));
            ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            binding.recyclerView.setItemAnimator(null);
            rlAdapter.setOnAdapterStateListener(new GroupRecommendRLAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(View view, int position) {
                    // This loading dialog is closed in each branch of the lookup and join
                    // callbacks.
                    showLoading("正在进入");
                    List<String> list = new ArrayList<>();
                    // Only the current user's id is queried, so the lookup answers whether that
                    // user is a member of the tapped group.
                    list.add(SPLoginMsg.getInstance().getUserInfo().getId());
                    //群聊调用
                    V2TIMManager.getGroupManager().getGroupMembersInfo(rlAdapter.getData().get(position).getGroupId(), list, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {

                        @Override
                        public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                            closeLoading();
                            LogUtil.i("获取群成员资料：" + JSONObject.toJSONString(v2TIMGroupMemberFullInfos));
                            // A successful lookup confirms membership, so the chat opens directly
                            // with chatType 2 and the group's name and id.
                            Intent intent = new Intent(mActivity, ChatGroupActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("chatName",rlAdapter.getData().get(position).getName());
                            intent.putExtra("chatId", rlAdapter.getData().get(position).getGroupId());
                            startActivity(intent);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtil.e(code + "  " + "获取群成员资料：" + desc);
                            // The join request carries a greeting built from the user's nickname,
                            // and a successful join starts the same chat intent as the direct
                            // path. Any other error code only closes the loading dialog and opens
                            // nothing.
                            if (10007 == code || 7012 == code) {
                                //没在群聊就加群
                                V2TIMManager.getInstance().joinGroup(rlAdapter.getData().get(position).getGroupId(), "我是"+ SPLoginMsg.getInstance().getUserInfo().getNickname(), new V2TIMCallback() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        // A failed join logs the error and closes the dialog; the
                                        // chat is not opened.
                                        closeLoading();
                                        LogUtil.e(code + "  " + "获取群成员资料：" + desc);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        closeLoading();
                                        Intent intent = new Intent(mActivity, ChatGroupActivity.class);
                                        intent.putExtra("chatType", 2);
                                        intent.putExtra("chatName",rlAdapter.getData().get(position).getName());
                                        intent.putExtra("chatId", rlAdapter.getData().get(position).getGroupId());
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                closeLoading();
                            }
                        }
                    });
                }
            });
        } else if (currentPage == 1) {
            // An empty list replaces the rows only when page 1 was requested, that is on refresh;
            // load-more pages skip this step and are appended.
            rlAdapter.updateData(new ArrayList<GroupRecommendListBean>());
        }
        if (resultBean != null) {
            // Records of the page just parsed are appended after any clearing above.
            rlAdapter.addData(resultBean.getRecords());
        }
        stopRefresh();
    }

    /**
     * Finishes both indicators after a 300 ms delay, so it works whether refresh or load-more
     * started the request.
     */
    private void stopRefresh() {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
