/*
 * Shows the user's invite screen: an invite code with its QR image, two invite counts, and a paged
 * list of invite records in a pull-to-refresh list. initData builds a MinePresenter whose
 * anonymous callback receives each server result and writes it into the view binding, then fires
 * the code, count and first-page requests. initListener wires the clicks and the paging gestures;
 * both refresh and load-more go through invitePageList. Page results land in showUI, which reads
 * currentPage to decide between replacing and appending rows. The error path and the empty-page
 * path also end in stopRefresh, so the indicators are closed there too.
 */
package com.ixvera.popularitymap.ui.mine;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.InviteGiftListBean;
import com.ixvera.popularitymap.beans.mine.ShareMsgBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityInviteGiftBinding;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;
import com.ixvera.popularitymap.ui.mine.adapter.InviteGiftRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.MinePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteGiftActivity extends BaseThemeActivity<ActivityInviteGiftBinding> implements View.OnClickListener {
    /**
     * Created in initData; every request goes through it and each answer comes back through the
     * callback object passed there.
     */
    private MinePresenter presenter;
    /**
     * 1-based page of the invite list last requested; onLoadMore raises it before asking, and
     * mError lowers it again if that request fails, so a retry asks for the same page.
     */
    private int currentPage = 1;
    private int pageSize = 15;
    /**
     * Server-reported record total from the last page response; onLoadMore compares the adapter's
     * row count against it.
     */
    private int totalSize = 0;
    private InviteGiftRLAdapter rlAdapter;
    /**
     * Holds only the rows of the most recent page, not the whole list; showUI hands them to the
     * adapter.
     */
    private List<InviteGiftListBean> listBeans;
    private String inviteCode;

    @Override
    protected ActivityInviteGiftBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true);
        return ActivityInviteGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The header's ivStatus serves as a spacer under the transparent status bar set in
        // getViewBinding, so its height is set to the bar's height.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("邀请有礼");

        SPLoginMsg.getInstance().getUserInfo();
        presenter = new MinePresenter(mActivity, new MinePresenter.IMerchantListView() {
            @Override
            public void mError(String fuc, int code, String msg) {
                LogUtil.e(fuc+code+"   "+msg);
                // Only an error carrying the same label that invitePageListSuccess logs undoes the
                // page increment; page 1 is never lowered, so a failed first load or refresh stays
                // on page 1.
                if ("邀请记录".equals(fuc) && currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
                toast(msg);
            }

            @Override
            public void getUserQrCodeSuccess(String response) {
                LogUtil.i("邀请信息："+response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                // fastjson's getString returns null for a missing key, in which case the copy
                // button stays inert.
                inviteCode = jsonObject.getString("inviteCode");
                String qrCode = jsonObject.getString("qrCode");
                binding.tvCode.setText("邀请码  "+inviteCode);
                GlideRequestOptionHelp.load(mActivity,qrCode,binding.ivCode);
            }

            @Override
            public void inviteCountSuccess(String response) {
                LogUtil.i("邀请统计:"+response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                int inviteVip = jsonObject.getIntValue("inviteVip");
                int inviteNum = jsonObject.getIntValue("inviteNum");
                binding.tvInviteNumber.setText(""+inviteNum);
                binding.tvVipNumber.setText(""+inviteVip);
            }

            @Override
            public void invitePageListSuccess(String response) {
                LogUtil.i("邀请记录："+response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                String rows = jsonObject.getString("rows");
                // getIntValue gives 0 when total is absent, and onLoadMore then reports that there
                // are no more rows.
                totalSize = jsonObject.getIntValue("total");
                listBeans = JSONObject.parseArray(rows, InviteGiftListBean.class);
                // An empty or null page only closes the indicators; the adapter keeps whatever
                // rows it already had.
                if (listBeans!=null && listBeans.size()>0){
                    showUI();
                }else {
                    stopRefresh();
                }
            }

            @Override
            public void inviteUrlSuccess(String url, String[] values) {
                LogUtil.i("邀请链接："+url+"    "+values[1]);
                ShareMsgBean bean = new ShareMsgBean();
                bean.setTitle("");
                bean.setShareUrl(url);
                bean.setContent("邀请好友注册成功，双方都将额外获得10天VIP会员权益");
                // The share card reuses the QR image that getUserQrCodeSuccess loaded into ivCode.
                BitmapDrawable drawable = (BitmapDrawable) binding.ivCode.getDrawable();
                bean.setBitmap(drawable.getBitmap());
                new ShareAppToOtherDialog(mContext,bean).show();
            }
        });
        presenter.getUserQrCode();
        presenter.inviteCount();
        presenter.invitePageList(currentPage,pageSize);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.ivCopy.setOnClickListener(this);
        binding.tvInviteFriend.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogUtil.i("当前数量"+ rlAdapter.getData().size()+"   总数："+totalSize);
                // Example with total 40 and pageSize 15: the adapter holds 15, then 30, then 40
                // rows; at 40 the check fails and no fourth page is requested.
                if (rlAdapter.getData().size()<totalSize){
                    currentPage++;
                    presenter.invitePageList(currentPage,pageSize);
                }else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes showUI empty the adapter before adding
                // the new rows.
                currentPage = 1;
                presenter.invitePageList(currentPage,pageSize);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        rlAdapter = new InviteGiftRLAdapter();
        binding.recyclerView.setAdapter(rlAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_copy:
                // inviteCode stays null until getUserQrCodeSuccess has run, so nothing is copied before that.
                if (inviteCode == null) {
                    break;
                }
                UIUtils.copy(inviteCode);
                toast("已复制到粘贴板");
                break;
            case R.id.tv_invite_friend:
                presenter.inviteUrl();
                break;
        }
    }

    private void showUI() {
        // the first page replaces the list instead of appending to it
        if (currentPage==1){
            rlAdapter.updateData(new ArrayList<>());
        }
        rlAdapter.addData(listBeans);
        stopRefresh();
    }

    private void stopRefresh(){
        // Closes both indicators after a 300 ms delay, because callers don't track whether a
        // refresh or a load-more was running.
        binding.refreshLayout.finishRefresh(300);
        binding.refreshLayout.finishLoadMore(300);
    }
}
