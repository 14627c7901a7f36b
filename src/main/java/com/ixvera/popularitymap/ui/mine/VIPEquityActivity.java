/*
 * Shows the current user's VIP status and a three-column grid of money-priced VIP plans, and
 * starts the purchase of the selected plan. initData reads the cached user, draws the status area
 * through showUserUI, builds an AirBeanPresenter whose callbacks fill the grid and refresh state,
 * then requests the plan list. Tapping buy requires the agreement checkbox to be ticked and asks
 * the presenter to confirm the selected plan. The confirm result opens PayActivity. A VIP_CHANGE
 * event reloads the user so the status area is redrawn.
 */
package com.ixvera.popularitymap.ui.mine;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.mine.MoneyBuyVIPConfirmBean;
import com.ixvera.popularitymap.beans.mine.VIPEquityListBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityVipEquityBinding;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.mine.adapter.VIPEquityRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP专栏
 */
public class VIPEquityActivity extends BaseThemeActivity<ActivityVipEquityBinding> implements View.OnClickListener {
    /**
     * Its callbacks are the only place the plan list, the refreshed user and the confirm result
     * arrive.
     */
    private AirBeanPresenter presenter;
    /**
     * Starts as the cached user and is replaced after getUserInfoSuccess; showUserUI reads it
     * without a null check.
     */
    private UserInfoBean userInfo;
    private List<VIPEquityListBean> equityListBeans;
    /**
     * The plan sent to vipComboConfirm; it stays null until a non-empty plan list has loaded.
     */
    private VIPEquityListBean vipEquityBeanByMoney;

    /**
     * Tracks the agreement checkbox; buying is blocked while false, and it is never persisted, so
     * each new screen starts unticked.
     */
    private boolean agreed = false;

    @Override
    protected ActivityVipEquityBinding getViewBinding() {
        // Status bar styling is applied here because getViewBinding runs before initData.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityVipEquityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Ties this activity to the default EventBus through a lifecycle observer so that onEvent
        // can receive posted events.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));

        // Sizes the header's spacer view to the status bar height so the header content is not
        // drawn under the transparent bar.
        ViewGroup.LayoutParams mStatusHeight = binding.head.ivStatus.getLayoutParams();
        mStatusHeight.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(mStatusHeight);
        binding.head.getRoot().setBackgroundColor(UIUtils.getColor(R.color.color_2F2D2C));
        binding.head.tvPageName.setText("会员权益");

        userInfo = SPLoginMsg.getInstance().getUserInfo();
        GlideRequestOptionHelp.loadHead(mActivity, userInfo.getAvatar(), binding.ivUserHead);
        binding.tvUserName.setText(userInfo.getNickname() == null ? "" : userInfo.getNickname());
        showUserUI();

        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void vipComboListSuccess(String result) {
                LogUtil.i("VIP列表：" + result);
                // fastjson parses the JSON array string into beans; an empty or unparseable result
                // leaves the grid unset.
                equityListBeans = JSONObject.parseArray(result, VIPEquityListBean.class);

                if (equityListBeans != null && equityListBeans.size() > 0) {
                    // The first plan is preselected so a buy tap works without the user choosing
                    // one.
                    vipEquityBeanByMoney = equityListBeans.get(0);
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    VIPEquityRLAdapter recordRLAdapter = new VIPEquityRLAdapter(equityListBeans);
                    recordRLAdapter.setOnAdapterStateListener(new VIPEquityRLAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // Reads the tapped plan from the adapter's own data and passes it back
                            // so the adapter can mark it as selected.
                            vipEquityBeanByMoney = recordRLAdapter.getmData().get(position);
                            recordRLAdapter.updateData(vipEquityBeanByMoney);
                        }
                    });
                    recordRLAdapter.updateData(vipEquityBeanByMoney);
                    binding.recyclerView.setAdapter(recordRLAdapter);
                }
            }

            @Override
            public void getUserInfoSuccess(String userInfoBean) {
                // The raw JSON is cached first, then parsed locally, so the cache and this screen
                // hold the same user.
                SPLoginMsg.getInstance().setUserInfo(userInfoBean);
                userInfo = JSONObject.parseObject(userInfoBean, UserInfoBean.class);
                showUserUI();
            }

            @Override
            public void vipComboConfirmSuccess(String data) {
                LogUtil.i("钱购买确认：" + data);
                MoneyBuyVIPConfirmBean vipBean = JSONObject.parseObject(data, MoneyBuyVIPConfirmBean.class);
                if (vipBean != null) {
                    Bundle bundle = new Bundle();
                    // PayActivity receives the parsed confirmation under the key "vipBean", so
                    // that key must match what PayActivity reads.
                    bundle.putSerializable("vipBean", vipBean);
                    MyApp.openActivity(mActivity, PayActivity.class, bundle);
                }
            }

            @Override
            public void AgreementSuccess(String type, String url) {
                // The agreement URL comes from getAgreement and is shown in a web view.
                Goto.toWebView(mContext,"人气地图会员服务协议",url);
            }
        });
        //获取VIP列表
        presenter.vipComboList();
    }

    /**
     * Shows the expiry line and renew text only when isVip equals 1; any other value is shown as
     * not a member.
     */
    private void showUserUI() {
        if (userInfo.getIsVip() == 1) {
            binding.tvState.setText("您已是人气VIP会员");

            binding.tvVIPTime.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("会员到期时间");
            // Takes the first 10 characters of the expiry string and swaps '-' for '/', so a value
            // shaped yyyy-MM-dd HH:mm:ss becomes yyyy/MM/dd; a string shorter than 10 characters
            // throws.
            stringBuffer.append(userInfo.getVipLoseTime().substring(0, 10).replace("-", "/"));
            stringBuffer.append("   提前");
            // The length before the last phrase is appended is where the highlighted span starts.
            int begin = stringBuffer.length();
            stringBuffer.append("可续订");
            SpannableString ss = new SpannableString(stringBuffer);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The span only restyles its text: a fixed highlight colour and no underline.
                    ds.setColor(ContextCompat.getColor(mContext, R.color.color_FFE81C));    //设置文字颜色
                    ds.setUnderlineText(false);      //设置不显示下划线
                }
            };
            // The span covers from begin to the end of the text, that is, the last appended
            // phrase.
            ss.setSpan(clickableSpan, begin, ss.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvVIPTime.setText(ss);
            // LinkMovementMethod is what lets a ClickableSpan inside a TextView receive taps.
            binding.tvVIPTime.setMovementMethod(LinkMovementMethod.getInstance());

            binding.tvOpenVip.setText("立即续费");
        } else {
            binding.tvState.setText("您暂未开通人气VIP");

            binding.tvVIPTime.setVisibility(View.GONE);
            binding.tvOpenVip.setText("开通VIP 尊享所有特权");
        }
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.llytAgree.setOnClickListener(this);
        binding.tvAgreements.setOnClickListener(this);
        binding.tvAiryBeanVip.setOnClickListener(this);
        binding.tvOpenVip.setOnClickListener(this);
    }

    /**
     * A VIP change elsewhere triggers getUserInfo, whose success callback caches, reparses and
     * calls showUserUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        if (bean.getId() == EventTypes.VIP_CHANGE) {
            presenter.getUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.llyt_agree:
                // Flips the flag and swaps the checkbox image so the icon always matches agreed.
                agreed = !agreed;
                if (agreed) {
                    binding.ivAgree.setImageResource(R.drawable.check_box_selected);
                } else {
                    binding.ivAgree.setImageResource(R.drawable.check_box_unselected);
                }
                break;
            case R.id.tv_agreements:
                //协议
                presenter.getAgreement("vipMapAgreement");
                break;
            case R.id.tv_airy_bean_vip:
                MyApp.openActivity(mActivity, VIPEquityAiryBeanActivity.class);
                break;
            case R.id.tv_open_vip:
                // Purchase goes through only after the agreement is ticked; the selected plan's id
                // is sent and the reply arrives in vipComboConfirmSuccess.
                if (!agreed) {
                    toast("请阅读并同意服务协议");
                    return;
                }
                //购买VIP
                presenter.vipComboConfirm(vipEquityBeanByMoney.getId());
                break;

        }
    }


}
