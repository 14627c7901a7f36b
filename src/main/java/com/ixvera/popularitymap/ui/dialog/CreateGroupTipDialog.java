/*
 * Confirmation dialog shown before creating a map group, with the balance, the price and a
 * composed group name. All its data comes through the constructor: a check bean holding balance,
 * price and an affordability flag, the POI detail, a group type and a click result bean. onCreate
 * reads every one of these, so none may be null. The main button opens the group creation screen
 * with them as extras when the flag is 1 and the recharge screen otherwise, while the recharge
 * link always opens recharge. Back presses and outside taps cannot cancel it, and it dismisses
 * after any navigation.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.map.MapGroupBeforeCheckBean;
import com.ixvera.popularitymap.beans.map.MapGroupClickResultBean;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogCreateGroupTipBinding;
import com.ixvera.popularitymap.ui.map.MapCreateGroupActivity;
import com.ixvera.popularitymap.ui.mine.RechargeActivity;
import com.wd.libcommon.uiSetting.UIUtils;

import me.jessyan.autosize.AutoSizeCompat;

public class CreateGroupTipDialog extends AlertDialog implements View.OnClickListener {

    private boolean neverTip = false;

    private DialogCreateGroupTipBinding binding;
    private OnViewsListener viewsListener;

    /**
     * Reused for whichever screen a click opens.
     */
    private Intent intent;
    private PoiDetailInfo poiDetailInfo;
    private MapGroupBeforeCheckBean checkBean;
    private MapGroupClickResultBean resultBean;
    /**
     * 0 selects the exchange-group wording in the name, and any other value the location-group
     * wording.
     */
    private int groupType;


    public CreateGroupTipDialog(@NonNull Context context, MapGroupBeforeCheckBean checkBean, PoiDetailInfo poiDetailInfo, int groupType, MapGroupClickResultBean resultBean) {
        super(adjustAutoSize(context));
        this.checkBean = checkBean;
        this.groupType = groupType;
        this.poiDetailInfo = poiDetailInfo;
        this.resultBean = resultBean;

    }

    /**
     * Wraps the context so AutoSize converts density against a 375dp design width.
     */
    private static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {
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
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, designWidthInDp);
                return mResources;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCreateGroupTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        int windowHeight = SPCacheUtil.getInstance().getIntPres("WindowHeight");
        int windowWidth = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        // Fixed width of 270dp, converted to pixels by UIUtils.
        params.width = UIUtils.dip2Px(270.0F);
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawableResource(R.color.tran5_color);

        // With cancelable false, back presses and outside taps no longer dismiss, leaving the
        // close button and the navigation buttons as the only exits.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // A getIsEnough of 1 is the only value treated as affordable; both this label and the
        // click action depend on it.
        if (checkBean.getIsEnough() == 1) {
            binding.tvGoCreate.setText("去创建");
        } else {
            binding.tvGoCreate.setText("余额不足，请充值");
        }

        // The name is the POI name followed by an area word and a group word. With areaType 1 and
        // groupType 2 it is the name + "区域" + "定位群"; with areaType 0 and groupType 0 it is the
        // name + "附近" + "交流群".
        String areaType = "附近";
        if (resultBean.getAreaType() == 1) {
            areaType = "区域";
        }
        String groupTypeStr = "交流群";
        if (groupType != 0) {
            groupTypeStr = "定位群";
        }

        // Shows the current balance and the price as a deduction.
        binding.tvMoneyPulseNumber.setText(" " + checkBean.getCurrentCount());
        binding.tvNeedMoneyPulse.setText("-" + checkBean.getPrice());
        binding.tvName.setText(poiDetailInfo.getName() + areaType + groupTypeStr);


        binding.ivClose.setOnClickListener(this);
        binding.tvGoToRecharge.setOnClickListener(this);
        binding.tvGoCreate.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.i("PrivacyTipsDialog ："+"onBackPressed");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i("PrivacyTipsDialog ："+"onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("PrivacyTipsDialog ："+"onStop");
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();

        } else if (id == R.id.tv_go_create) {
            // Checks the flag again rather than the button label.
            if (checkBean.getIsEnough() == 1) {
                intent = new Intent(getContext(), MapCreateGroupActivity.class);
                intent.putExtra("poiDetailInfo", poiDetailInfo);
                // The composed name is read back from the label and trimmed before it is passed
                // on.
                intent.putExtra("name", binding.tvName.getText().toString().trim());
                intent.putExtra("groupType", groupType);
                intent.putExtra("checkBean", checkBean);
                intent.putExtra("resultBean", resultBean);
                getContext().startActivity(intent);
            } else {
                intent = new Intent(getContext(), RechargeActivity.class);
                getContext().startActivity(intent);
            }
            // Dismisses after starting either screen.
            dismiss();
        } else if (id == R.id.tv_go_to_recharge) {
            intent = new Intent(getContext(), RechargeActivity.class);
            getContext().startActivity(intent);
            dismiss();
        }
    }

    public void setOnClickListener(OnViewsListener viewsListener) {
        this.viewsListener = viewsListener;
    }

    public interface OnViewsListener {
        void onAgree();
    }
}
