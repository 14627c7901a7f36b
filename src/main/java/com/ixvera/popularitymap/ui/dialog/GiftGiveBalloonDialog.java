/*
 * Shows a confirmation dialog for giving one gift, with the remaining balance from the
 * AirBeanIndexBean, a fixed quantity of one, the gift's price and icon, and a "don't remind again"
 * checkbox. The constructor only stores the beans and wraps the activity context, so resources
 * scale to a 375-wide design. onCreate inflates the binding, sets a 270dp-wide transparent window
 * that can't be cancelled, builds the presenter, and then calls initView to fill the views. A
 * click closes the dialog, toggles and persists the checkbox under "neverGiveGiftTip", or forwards
 * the give action to the registered OnViewsListener.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.AirBeanIndexBean;
import com.ixvera.popularitymap.beans.user.GiftItemBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogGiftGiveBalloonBinding;
import com.ixvera.popularitymap.ui.user.presenter.OtherUserPresenter;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;
import com.wd.libcommon.utils.ToastMakeUtils;

import me.jessyan.autosize.AutoSizeCompat;

public class GiftGiveBalloonDialog extends AlertDialog implements View.OnClickListener {
    private final BaseThemeActivity mActivity;
    private DialogGiftGiveBalloonBinding binding;

    /**
     * Mirrors the persisted "neverGiveGiftTip" flag; it is loaded in initView and flipped on each
     * tap of the checkbox row.
     */
    private boolean neverTip = false;

    /**
     * Stays null until setOnClickListener is called, which is why onClick checks it before use.
     */
    private OnViewsListener viewsListener;

    private GiftItemBean giftItemBean;

    private AirBeanIndexBean airBeanIndexBean;

    private OtherUserPresenter presenter;

    public GiftGiveBalloonDialog(BaseThemeActivity activity, GiftItemBean itemBean, AirBeanIndexBean airBeanIndexBean) {
        // The context must be adapted before super runs, so a static helper is used rather than
        // instance state.
        super(adjustAutoSize(activity));
        this.mActivity = activity;
        this.giftItemBean = itemBean;
        this.airBeanIndexBean = airBeanIndexBean;
    }


    /**
     * Returns a wrapper that holds its own Resources built from the base assets, metrics and
     * configuration; every getResources call re-applies AutoSize's width-based density to that
     * separate instance before returning it.
     */
    private static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {
            private Resources mResources;

            {
                // super is called explicitly because the overridden getResources would return
                // mResources, which is still null at this point.
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                //按375宽度适配后返回
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375f);
                return mResources;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding exists only from here on, so initView and showSelect must not run before
        // onCreate.
        binding = DialogGiftGiveBalloonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final Window window = getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        int height = SPCacheUtil.getInstance().getIntPres("WindowHeight");
        int width = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        // Only the width is forced, to 270dp; the height keeps whatever the window already had.
        wlp.width = UIUtils.dip2Px(270);

        window.setAttributes(wlp);
        //使dialog的背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // With both set to false, the back key and outside taps leave the dialog open, so only the
        // close button dismisses it here.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        presenter = new OtherUserPresenter(mActivity, new OtherUserPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "  " + code + "   " + msg);
                ToastMakeUtils.getIntance().showToast(msg);
            }

            @Override
            public void giftGasLegumesListSuccess(String data) {
                LogUtil.i("礼物数据：" + data);
                JSONObject jsonObject = JSONObject.parseObject(data);

            }
        });
        initView();
    }

    private void initView(){
        // Restores the last persisted choice so the checkbox icon matches it when the dialog
        // opens.
        neverTip = SPCacheUtil.getInstance().getBoolean("neverGiveGiftTip");
        showSelect(neverTip);

        binding.ivClose.setOnClickListener(this);
        binding.llNeverTip.setOnClickListener(this);
        binding.tvGiveTa.setOnClickListener(this);

        binding.tvMoneyPulseNumber.setText("剩余" + NumberUtil.getDoubleString(airBeanIndexBean.getSumMoney()));
        binding.tvGiftNumber.setText("x 1");
        // The price is inserted through %s, so it shows exactly as getPrice renders it.
        binding.tvAirBeanNeed.setText(String.format("消耗%s个气豆",giftItemBean.getPrice()));
        GlideRequestOptionHelp.load(getContext(), giftItemBean.getIcon(), binding.ivGift);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.i("PrivacyTipsDialog ：onBackPressed");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i("PrivacyTipsDialog ：onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("PrivacyTipsDialog ：onStop");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.ll_never_tip:

                // The flag is saved immediately on each toggle, so the choice survives even when
                // the dialog is then closed without giving.
                neverTip = !neverTip;
                showSelect(neverTip);
                SPCacheUtil.getInstance().saveBoolean("neverGiveGiftTip", neverTip);
                break;
            case R.id.tv_give_ta:

                // The give button only notifies; it does not dismiss, so closing after giving is
                // up to the listener.
                if (viewsListener != null) {
                    viewsListener.onAgree();
                }
                break;
        }
    }

    private void showSelect(boolean select) {
        if (select) {
            binding.ivNeverTip.setBackgroundResource(R.drawable.check_square_selected);
        } else {
            binding.ivNeverTip.setBackgroundResource(R.drawable.check_square_unselected);
        }
    }


    /**
     * Despite the name, this registers the OnViewsListener for the give action and replaces any
     * earlier one.
     */
    public void setOnClickListener(OnViewsListener listener) {
        this.viewsListener = listener;
    }

    public interface OnViewsListener {
        void onAgree();
    }

}
