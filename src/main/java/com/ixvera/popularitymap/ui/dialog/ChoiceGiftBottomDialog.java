/*
 * Bottom-sheet dialog that lets the user pick a gift from paged grids, then either hands it to a
 * listener or opens the recharge screen. Building the view starts two chained presenter requests.
 * The account index loads first, and its success stores the balance bean and only then requests
 * the gift list. The gift list is split into pages of up to eight for the banner adapter. Tapping
 * a gift records it as the selection and rewrites the main button label by comparing its price
 * with the balance, and the click handler reads that label back to choose between sending and
 * recharging.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.AirBeanIndexBean;
import com.ixvera.popularitymap.beans.user.GiftItemBean;
import com.ixvera.popularitymap.beans.user.GiveGiftBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogGiveGiftBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.mine.RechargeActivity;
import com.ixvera.popularitymap.ui.user.adapter.BannerGiftAdapter;
import com.ixvera.popularitymap.ui.user.presenter.OtherUserPresenter;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;
import com.wd.libcommon.utils.ToastCenterUtils;
import com.wd.libcommon.utils.ToastMakeUtils;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.AutoSizeCompat;

public class ChoiceGiftBottomDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Plain activity used for the presenter and for opening the recharge screen, while the dialog
     * itself runs on a density-adjusted wrapper of it.
     */
    private BaseThemeActivity mActivity;
    private DialogGiveGiftBinding binding;
    private OnSelectValueListener listener;
    private OtherUserPresenter presenter;
    private BannerGiftAdapter giftAdapter;
    /**
     * Set only by a gift tap and null until then, which the main button checks before doing
     * anything.
     */
    private GiftItemBean selectedGiftBean;
    /**
     * Filled by the account index response before the gift list is requested, so it is present by
     * the time any gift can be tapped.
     */
    private AirBeanIndexBean airBeanIndexBean;


    /**
     * Wraps the context so AutoSize converts density against a 375dp design width.
     */
    private static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {
            // A separate Resources object built once from the wrapped context's assets, metrics
            // and configuration, so the density conversion is applied to this object.
            private Resources mResources;

            {
                Resources origin = super.getResources();
                mResources = new Resources(
                        origin.getAssets(),
                        origin.getDisplayMetrics(),
                        origin.getConfiguration());
            }

            @Override
            public Resources getResources() {
                int designWidthInDp = 375;
                // The conversion runs on every call, so each lookup through this context sees the
                // density based on the 375dp width.
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, designWidthInDp);
                return mResources;
            }
        };
    }

    public ChoiceGiftBottomDialog(BaseThemeActivity mActivity) {

        // The dialog gets the wrapped context, while mActivity keeps the unwrapped activity.
        super(adjustAutoSize(mActivity), R.style.dialog);
        this.mActivity = mActivity;
        // The view is built and the network requests start here, in the constructor, before the
        // dialog is shown.
        createView();
    }

    private void createView() {
        binding = DialogGiveGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window dialogWindow = this.getWindow();
        Objects.requireNonNull(dialogWindow);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Width is the screen width cached in preferences under "WindowWidth", not a value from
        // the layout.
        params.width = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        LogUtil.i("弹框大小：" + getContext().getResources().getDisplayMetrics().widthPixels + " " + SPCacheUtil.getInstance().getIntPres("WindowWidth") + "   最小保持在：" + UIUtils.dip2Px(250));
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

//将dialog显示在屏幕底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        dialogWindow.setBackgroundDrawable(null);

        binding.tvGiveTa.setOnClickListener(this);
        binding.tvGoToRecharge.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        // The callbacks form a chain: success of the account index triggers the gift list request,
        // so gift pages never appear without a loaded balance.
        presenter = new OtherUserPresenter(mActivity, new OtherUserPresenter.IMerchantListView() {
            @Override
            public void mError(String apiName, int code, String msg) {
                LogUtil.e(apiName + "  " + code + "   " + msg);
                // A failing API shows its message as a toast; nothing is retried and the dialog
                // stays open.
                ToastMakeUtils.getIntance().showToast(msg);
            }

            @Override
            public void giftGasLegumesListSuccess(String result) {
                LogUtil.i("礼物数据：" + result);
                JSONObject object = JSONObject.parseObject(result);
                String json = object.getString("records");
                List<GiftItemBean> giftItemBeans = JSONObject.parseArray(json, GiftItemBean.class);
                List<GiveGiftBean> bannerGift = new ArrayList<>();
                List<GiftItemBean> giftBeans = new ArrayList<>();
                // Builds pages of up to eight gifts; the last-item check comes first so the final
                // partial page is always flushed. With 19 gifts the pages hold 8, 8 and 3. With
                // 16, the second page is closed by the last-item branch at index 15. An empty
                // records list yields no pages.
                for (int i = 0; i < giftItemBeans.size(); i++) {
                    giftBeans.add(giftItemBeans.get(i));
                    if (i == giftItemBeans.size() - 1) {
                        GiveGiftBean giftBean = new GiveGiftBean();
                        giftBean.setGiftBeans(giftBeans);
                        // Tab is the page's index, taken as the count of pages already added.
                        giftBean.setTab(bannerGift.size());
                        bannerGift.add(giftBean);
                        giftBeans = new ArrayList<>();
                    } else if (giftBeans.size() == 8) {
                        GiveGiftBean giftBean = new GiveGiftBean();
                        giftBean.setGiftBeans(giftBeans);
                        giftBean.setTab(bannerGift.size());
                        bannerGift.add(giftBean);
                        giftBeans = new ArrayList<>();
                    }
                }
                giftAdapter = new BannerGiftAdapter(bannerGift);
                binding.bannerGift.setAdapter(giftAdapter, false);

                CircleIndicator circleIndicator = new CircleIndicator(getContext());
                binding.bannerGift.setIndicator(circleIndicator);
                binding.bannerGift.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                binding.bannerGift.isAutoLoop(false);
                binding.bannerGift.setLoopTime(5000);
                binding.bannerGift.setIndicator(new RectangleIndicator(getContext()));
                giftAdapter.setOnAdapterStateListener(new BannerGiftAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(View view, int position, int pos) {
                        // position picks the page and pos picks the gift within that page.
                        selectedGiftBean = bannerGift.get(position).getGiftBeans().get(pos);
                        LogUtil.i("点击事件：" + (selectedGiftBean == null));
                        // The label doubles as state, and an equal price counts as affordable.
                        // With a balance of 10, a price of 10 gives "送Ta", while a price of 12
                        // gives the recharge label.
                        if (selectedGiftBean.getPrice() > airBeanIndexBean.getSumMoney()) {
                            binding.tvGiveTa.setText("余额不足去充值");
                        } else {
                            binding.tvGiveTa.setText("送Ta");
                        }
                    }
                });
            }


            @Override
            public void getAccountIndexSuccess(String result) {
                LogUtil.i("首页数据：" + result);
                airBeanIndexBean = JSONObject.parseObject(result, AirBeanIndexBean.class);
                binding.tvMoneyPulseNumber.setText("剩余" + NumberUtil.getDoubleString(airBeanIndexBean.getSumMoney()));
                presenter.giftGasLegumesList();
            }
        });
        // Starts the request chain; the gift list follows only from this call's success.
        presenter.getAccountIndex();
    }


    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: close, main button or recharge link.
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_give_ta) {
            LogUtil.i("点击赠送：");
            if (selectedGiftBean != null) {
                // The current label decides the action rather than a fresh price check, so the
                // label set by the most recent gift tap wins.
                if ("送Ta".equals(binding.tvGiveTa.getText().toString())) {
                    // Without a registered listener, an affordable selection does nothing.
                    if (listener != null) {
                        LogUtil.i("点击赠送：");
                        listener.onSelect(selectedGiftBean, airBeanIndexBean);
                    }
                } else {
                    // Any label other than "送Ta" means the selected gift costs more than the
                    // balance.
                    MyApp.openActivity(mActivity, RechargeActivity.class);
                }
            } else {
                // No gift tapped yet, so a centered toast asks for a choice.
                ToastCenterUtils.getIntance().showToast("请选择礼物");
            }
        } else if (id == R.id.tv_go_to_recharge) {
            MyApp.openActivity(mActivity, RechargeActivity.class);
        }
    }

    public interface OnSelectValueListener {

        /**
         * Receives the chosen gift together with the balance bean loaded when the dialog was
         * built.
         */
        void onSelect(GiftItemBean selectItem, AirBeanIndexBean airBeanInfo);

        default void onGotoRecharge() {
        }
    }

}
