/*
 * Lists VIP combos that can be bought with beans and passes the chosen combo's id on to
 * AirBeanExchangeVIPActivity. On start it shows the "sumMoney" extra as the balance and calls
 * gasLegumesCombo(1). The JSON array returned through the presenter callback is parsed into
 * VIPComboListBean items and shown in a three-column grid, with the first item preselected.
 * vipComboSelected is shared by the grid click callback and the exchange button. The button will
 * not continue while no combo is selected, which is the case before the list arrives or when it
 * came back empty.
 */
package com.ixvera.popularitymap.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.VIPComboListBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMyAiryBeanExchangeVipBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.dialog.TipDialog;
import com.ixvera.popularitymap.ui.mine.adapter.MyAiryBeanVIPDayRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;

import java.util.List;

public class MyAiryBeanExchangeVIPActivity extends BaseThemeActivity<ActivityMyAiryBeanExchangeVipBinding> implements View.OnClickListener {

    /**
     * Null until a non-empty combo list arrives. After that it always holds one of the parsed
     * items.
     */
    private VIPComboListBean vipComboSelected;
    private List<VIPComboListBean> vipComboListBeans;
    private AirBeanPresenter presenter;


    @Override
    protected ActivityMyAiryBeanExchangeVipBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityMyAiryBeanExchangeVipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = binding.head.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(params);

        binding.head.tvPageName.setText("气豆明细");

        binding.head.tvBarRight.setVisibility(View.VISIBLE);
        binding.head.tvBarRight.setTextColor(UIUtils.getColor(R.color.color_666666));
        binding.head.tvBarRight.setText("兑换说明");

        // The balance passed in by the caller; it falls back to 0 when the extra is missing and is
        // formatted by NumberUtil.
        double sumMoney = getIntent().getDoubleExtra("sumMoney", 0);
        binding.tvAllBean.setText(NumberUtil.getDoubleString(sumMoney));


        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {

            @Override
            public void mError(String apiName, int code, String msg) {
                LogUtil.e(apiName + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void AgreementSuccess(String apiName, String data) {
                // Any agreement reply is shown here without checking apiName; the only request
                // this screen sends is for gasLegumesExchange.
                TipDialog tipDialog = new TipDialog(mContext, "兑换说明", data);
                tipDialog.show();
            }

            @Override
            public void gasLegumesComboSuccess(String data) {
                LogUtil.i("兑换列表：" + data);
                // The null-and-size check below covers both a null parse result and an empty
                // array.
                vipComboListBeans = JSONObject.parseArray(data, VIPComboListBean.class);
                if (vipComboListBeans != null && vipComboListBeans.size() > 0) {
                    // The first combo is preselected so the exchange button works without a tap.
                    vipComboSelected = vipComboListBeans.get(0);
                    // The layout manager and adapter are only set when there is data. A null or
                    // empty list leaves the grid without an adapter and the selection null.
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    MyAiryBeanVIPDayRLAdapter recordRLAdapter = new MyAiryBeanVIPDayRLAdapter(vipComboListBeans);
                    recordRLAdapter.setOnAdapterStateListener(new MyAiryBeanVIPDayRLAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // The combo is read back from the adapter's own list by position, and
                            // the new selection is handed to the adapter.
                            vipComboSelected = recordRLAdapter.getmData().get(position);
                            recordRLAdapter.updateData(vipComboSelected);
                        }
                    });
                    // The default selection is given to the adapter before it is attached, so the
                    // first drawing already reflects it.
                    recordRLAdapter.updateData(vipComboSelected);
                    binding.recyclerView.setAdapter(recordRLAdapter);
                }
            }
        });

        // Requests the combo list. The result arrives in gasLegumesComboSuccess above.
        presenter.gasLegumesCombo(1);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.tvBarRight.setOnClickListener(this);
        binding.tvExchangeVip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_bar_right:
                presenter.getAgreement("gasLegumesExchange");
                break;
            case R.id.tv_exchange_vip:
                // This guard covers a tap made before the list loads or after an empty reply.
                if (vipComboSelected == null) {
                    toast("请选择兑换天数");
                    return;
                }
                Bundle bundle = new Bundle();
                // Only the combo id is passed on to the next screen.
                bundle.putString("comboId", vipComboSelected.getId());
                MyApp.openActivity(mActivity, AirBeanExchangeVIPActivity.class, bundle);
                break;
        }
    }

}
