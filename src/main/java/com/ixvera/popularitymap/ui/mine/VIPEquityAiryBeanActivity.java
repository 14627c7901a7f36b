/*
 * Lets the user exchange air beans for VIP months instead of paying money, alongside their VIP
 * status and air bean balance. initData reads the cached user, draws the status area, builds an
 * AirBeanPresenter, then requests the exchange month options and the account summary. The month
 * options fill a three-column grid with the first one preselected, and the summary fills the
 * balance text. The exchange button requires a ticked agreement and a selected option, then hands
 * the option id to AirBeanExchangeVIPActivity. An AIR_BEAN_UPDATE event reloads the balance.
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
import com.ixvera.popularitymap.beans.mine.VIPComboListBean;
import com.ixvera.popularitymap.beans.user.AirBeanIndexBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityVipEquityAiryBeanBinding;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.mine.adapter.MyAiryBeanVIPMonthRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人气VIP
 */
public class VIPEquityAiryBeanActivity extends BaseThemeActivity<ActivityVipEquityAiryBeanBinding> implements View.OnClickListener {
    private AirBeanPresenter presenter;
    private UserInfoBean userInfo;
    /**
     * Filled only by gasLegumesComboSuccess, and only used when the parsed list is non-empty.
     */
    private List<VIPComboListBean> vipComboListBeans;    //vip月份列表
    /**
     * Null until options load; the exchange tap checks it before use.
     */
    private VIPComboListBean vipComboSelected;            //当前vip月份选项
    /**
     * Holds the last account summary; only its sum is shown on screen.
     */
    private AirBeanIndexBean airBeanIndexBean;
    private boolean agreed = false;


    @Override
    protected ActivityVipEquityAiryBeanBinding getViewBinding() {
        // Applied here because getViewBinding runs before initData.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityVipEquityAiryBeanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Connects this activity to the default EventBus through its lifecycle so that onEvent
        // receives balance updates.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));

        // Gives the header spacer the status bar height so the header sits below the transparent
        // bar.
        ViewGroup.LayoutParams mStatusHeight = binding.head.ivStatus.getLayoutParams();
        mStatusHeight.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(mStatusHeight);
        binding.head.getRoot().setBackgroundColor(UIUtils.getColor(R.color.color_2F2D2C));
        binding.head.tvPageName.setText("会员权益");
        userInfo = SPLoginMsg.getInstance().getUserInfo();

        // userInfo comes from the login cache and is not checked for null before use.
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
            public void gasLegumesComboSuccess(String result) {
                LogUtil.i("气豆兑换列表：" + result);
                // fastjson turns the JSON array into option beans; null or empty results leave the
                // grid unbuilt.
                vipComboListBeans = JSONObject.parseArray(result, VIPComboListBean.class);
                if (vipComboListBeans != null && vipComboListBeans.size() > 0) {
                    // Preselects the first option so the exchange button works without a tap on
                    // the grid.
                    vipComboSelected = vipComboListBeans.get(0);

                    binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    MyAiryBeanVIPMonthRLAdapter recordRLAdapter = new MyAiryBeanVIPMonthRLAdapter(vipComboListBeans);
                    recordRLAdapter.setOnAdapterStateListener(new MyAiryBeanVIPMonthRLAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // The tapped option is taken from the adapter's list and handed back
                            // so it can be marked selected.
                            vipComboSelected = recordRLAdapter.getmData().get(position);
                            recordRLAdapter.updateData(vipComboSelected);
                        }
                    });
                    recordRLAdapter.updateData(vipComboSelected);
                    binding.recyclerView.setAdapter(recordRLAdapter);
                }
            }

            @Override
            public void getAccountIndexSuccess(String result) {
                LogUtil.i("气豆首页：" + result);
                // Parsed on every call, so each refresh replaces the previous summary.
                airBeanIndexBean = JSONObject.parseObject(result, AirBeanIndexBean.class);
                // NumberUtil formats the double sum for display.
                binding.tvMoneyPulseNumber.setText(NumberUtil.getDoubleString(airBeanIndexBean.getSumMoney()));
            }

            @Override
            public void AgreementSuccess(String type, String url) {
                Goto.toWebView(mContext,"人气地图会员服务协议",url);
            }
        });
        //兑换VIP列表
        presenter.gasLegumesCombo(2);
        //气豆统计等相关信息
        presenter.getAccountIndex();
    }

    /**
     * Only these views react to taps; the switch in onClick must handle each of these ids.
     */
    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.llytAgree.setOnClickListener(this);
        binding.tvGoToRecharge.setOnClickListener(this);
        binding.tvAgreements.setOnClickListener(this);
        binding.tvAiryBeanVip.setOnClickListener(this);
    }

    private void showUserUI() {
        // An isVip value of exactly 1 shows the expiry line; any other value hides it.
        if (userInfo.getIsVip() == 1) {
            binding.tvState.setText("您已是人气VIP会员");

            binding.tvVIPTime.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("会员到期时间");
            // Keeps the first 10 characters and swaps '-' for '/', so yyyy-MM-dd HH:mm:ss becomes
            // yyyy/MM/dd; a shorter string throws.
            stringBuffer.append(userInfo.getVipLoseTime().substring(0, 10).replace("-", "/"));
            stringBuffer.append("   提前");
            // Offset where the highlighted phrase begins.
            int begin = stringBuffer.length();
            stringBuffer.append("可续订");
            SpannableString ss = new SpannableString(stringBuffer);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mContext, R.color.color_FFE81C));    //设置文字颜色
                    ds.setUnderlineText(false);      //设置不显示下划线
                }
            };
            // Highlights from begin to the end of the text with a colour and no underline.
            ss.setSpan(clickableSpan, begin, ss.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvVIPTime.setText(ss);
            // Needed for the ClickableSpan to receive touch events.
            binding.tvVIPTime.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.tvState.setText("您暂未开通人气VIP");

            binding.tvVIPTime.setVisibility(View.GONE);
        }
    }


    /**
     * Balance changes posted elsewhere re-request the account summary, and getAccountIndexSuccess
     * redraws the number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        if (bean.getId() == EventTypes.AIR_BEAN_UPDATE) {
            //气豆统计等相关信息
            presenter.getAccountIndex();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.llyt_agree:
                // Toggles the agreement flag and keeps the checkbox icon in step with it.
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
                // The agreement is checked before the selection, so an unticked box shows the
                // agreement toast even when no option exists.
                if (!agreed) {
                    toast("请阅读并同意服务协议");
                    return;
                }
                if(vipComboSelected==null){
                    toast("请选择兑换月份");
                    return;
                }
                Bundle bundle = new Bundle();
                //兑换VIP
                bundle.putString("comboId", vipComboSelected.getId());
                MyApp.openActivity(mActivity, AirBeanExchangeVIPActivity.class,bundle);
                break;
            case R.id.tv_go_to_recharge:
                MyApp.openActivity(mActivity, RechargeActivity.class);
                break;

        }
    }
}
