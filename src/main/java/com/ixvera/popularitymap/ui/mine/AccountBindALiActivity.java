/*
 * Runs the screen where the user binds a receiving account: it shows the masked login mobile,
 * fetches an upload signature and any existing binding, and lets the user upload a QR image and
 * submit. AirBeanPresenter does the network work and reports back through the anonymous view
 * callbacks in initData, which update the views. A code request goes slide check, then getCode,
 * then a countdown on the code button. A picked photo is uploaded through the same AliOssMyUtils
 * instance that getOssAutographSuccess initializes. The upload's half URL lands in qrCode, which
 * submit requires; a successful bind broadcasts an update event and closes the screen.
 */
package com.ixvera.popularitymap.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserLoginBean;
import com.ixvera.popularitymap.beans.login.OSSAutographBean;
import com.ixvera.popularitymap.beans.user.UploadFileBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.PhotoUtils;
import com.ixvera.popularitymap.common.utils.TimerUtil;
import com.ixvera.popularitymap.databinding.ActivityAccountBindAliBinding;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.ali.AliOssMyUtils;
import com.ixvera.popularitymap.ui.dialog.SlideVerifyDialog;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.StringUtil;
import com.wd.libcommon.utils.ToastCenterUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定支付宝
 */
public class AccountBindALiActivity extends BaseThemeActivity<ActivityAccountBindAliBinding> implements View.OnClickListener {

    /**
     * Created on the first successful code request and reused after that, so it stays null if no
     * code was ever requested; onDestroy checks for that.
     */
    private TimerUtil timerUtil;
    /**
     * Request code given to the photo picker and matched again in onActivityResult to recognise
     * the QR image result.
     */
    private final int IMG_ID_CARD_POSITIVE = 101;
    /**
     * Read once in initData; its mobile is shown masked but sent unmasked when requesting a code.
     */
    private UserLoginBean userInfo;
    /**
     * Half URL of the last successful QR upload, and null until one succeeds, so submit is refused
     * until then. The qrCode echoed by getReceivablesInfoSuccess is only displayed and does not
     * fill this field.
     */
    private String qrCode;
    private AirBeanPresenter presenter;

    @Override
    protected ActivityAccountBindAliBinding getViewBinding() {
        // Status bar styling is applied before the layout is inflated and returned to the base
        // class.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAccountBindAliBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 沉浸透明状态栏
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        // Sizes the header's spacer view to the status bar height so the title bar sits below the
        // transparent status bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        // 标题
        binding.head.tvPageName.setText("绑定支付宝");
        binding.head.ivBarRight.setVisibility(View.VISIBLE);
        binding.head.ivBarRight.setImageResource(R.drawable.question);
        binding.head.ivBarRight.setPadding(UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12), UIUtils.dip2Px(12));

        userInfo = SPLoginMsg.getInstance().getUserLogin();
        binding.tvPhone.setText(StringUtil.hideString(userInfo.getMobile(), 3, 4));
        // One presenter serves every request on this screen; each callback below handles the
        // result of one presenter call.
        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {

            @Override
            public void mError(String requestName, int code, String msg) {
                // Logs the request name and code for debugging.
                LogUtil.e(requestName + "  " + code + "   " + msg);
                // The user sees msg, not the request name.
                toast(msg);
            }

            @Override
            public void getOssAutographSuccess(String AutographStr) {
                // The signature JSON is parsed into OSSAutographBean and loaded into the shared
                // upload singleton used later by onActivityResult.
                OSSAutographBean bean = JSONObject.parseObject(AutographStr, OSSAutographBean.class);
                AliOssMyUtils.getInstance().init(bean);
            }

            @Override
            public void accountBindReceivableSuccess(String bodyStr) {
                LogUtil.i("绑定成功");
                // Posts an AIR_BEAN_UPDATE event so other subscribed screens can refresh before
                // this one closes.
                EventBus.getDefault().post(new EventBusBean("绑定提现成功", EventTypes.AIR_BEAN_UPDATE));
                ToastCenterUtils.getIntance().showToast("绑定成功");
                finish();

            }

            @Override
            public void AgreementSuccess(String procotolType, String bodyStr) {
                // The agreement body returned for "bindReceivablesInfo" is opened in a web view
                // titled with the explanation heading.
                Goto.toWebView(mActivity, "绑定账号说明", bodyStr);
            }

            @Override
            public void getReceivablesInfoSuccess(String bodyStr) {
                LogUtil.i("绑定回显：" + bodyStr);
                JSONObject jsonObject = JSONObject.parseObject(bodyStr);
                String name = jsonObject.getString("name");
                String qccode = jsonObject.getString("qrCode");
                // A missing name becomes an empty field rather than the text "null".
                binding.etRealName.setText(name == null ? "" : name);
                // The saved QR image is only shown here; qrCode is left untouched.
                GlideRequestOptionHelp.load(mActivity, qccode, binding.ivQcode);
            }


            @Override
            public void getCodeSuccess(String bodyStr) {
                // Lazy creation means the finish callback is registered once, however many codes
                // are sent.
                if (timerUtil == null) {
                    timerUtil = new TimerUtil(binding.tvGetYanCode);
                    timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                        @Override
                        public void onFinish() {
                            LogUtil.i("计时结束：");
                            binding.tvGetYanCode.setEnabled(true);
                            binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.theme_color));
                        }
                    });
                }
                // The button stays disabled and grey until the timer's onFinish enables it again
                // and restores the theme colour.
                binding.tvGetYanCode.setEnabled(false);
                binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.color_999999));
                timerUtil.timers();
                // When the response carries a non-empty body, it is shown in a dialog whose copy
                // button puts the text on the clipboard.
                if (!TextUtils.isEmpty(bodyStr)) {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mActivity, "验证码", bodyStr, "复制", "取消");
                    twoButtonDialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                        @Override
                        public void onAgree() {
                            UIUtils.copy(bodyStr);
                        }
                    });
                    twoButtonDialog.show();
                }
            }
        });
        // Both requests start as soon as the screen opens; the signature must arrive before an
        // upload can use it.
        presenter.getOssAutograph();
        presenter.getReceivablesInfo(1);

    }


    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.ivBarRight.setOnClickListener(this);
        binding.tvGetYanCode.setOnClickListener(this);
        binding.ivQcode.setOnClickListener(this);
        binding.tvUpload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_yan_code:
                // A code is only requested after the slide check succeeds.
                showSlideVerify();
                break;
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_qcode:
                // Opens the picker for a single image with no preselected items.
                PhotoUtils.selectSinglePhoto(mActivity, 1, new ArrayList<>(), IMG_ID_CARD_POSITIVE);
                break;
            case R.id.iv_bar_right:
                presenter.getAgreement("bindReceivablesInfo");
                break;
            case R.id.tv_upload:
                // Fields are checked in order (code, uploaded QR, real name), and the first one
                // missing shows its own toast and stops the submit.
                String yanCode = binding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(yanCode)) {
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(qrCode)) {
                    toast("请上传收款二维码");
                    return;
                }
                String realName = binding.etRealName.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    toast("请输入真实姓名");
                    return;
                }
                presenter.accountBindReceivable(yanCode, qrCode, realName, 1, "");
                break;

        }
    }

    private void showSlideVerify() {
        final SlideVerifyDialog slideVerifyDialog = new SlideVerifyDialog(mContext);
        slideVerifyDialog.setOnClickListener(new SlideVerifyDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                slideVerifyDialog.dismiss();
                // Sends the unmasked mobile with the "bindReceivables" purpose; the countdown
                // starts only in getCodeSuccess.
                presenter.getCode(userInfo.getMobile(), "bindReceivables");
            }

            @Override
            public void onNotAgree() {
                slideVerifyDialog.dismiss();
            }
        });
        slideVerifyDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            //图片/视频/音频选择结果回调
            if (requestCode == IMG_ID_CARD_POSITIVE) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                LogUtil.i("数据：" + result.size());
                // An empty selection does nothing.
                if (result.size() > 0) {
                    List<String> resultList = new ArrayList<>();
                    for (int i = 0; i < result.size(); i++) {
                        LocalMedia uploadEntity1 = result.get(i);
                        // Each selected item is turned into a local path, but only the first path
                        // is uploaded.
                        String filePath = PhotoUtils.selectPhotoShow(mActivity, uploadEntity1);
                        resultList.add(filePath);
                    }
                    LogUtil.i(resultList + " 图片地址： 0");

                    AliOssMyUtils.getInstance().uploadFile(new AliOssMyUtils.UploadFileListener() {
                        @Override
                        public void uploadSuccess(UploadFileBean bean) {
                            LogUtil.i("下载成功：" + JSONObject.toJSONString(bean));
                            // The half URL is kept for submitting and the full URL is used only to
                            // show the image.
                            qrCode = bean.getHalfUrl();
                            GlideRequestOptionHelp.load(mActivity, bean.getFullUrl(), binding.ivQcode);
                        }

                        @Override
                        public void uploadFailed(String errorMessage) {
                            LogUtil.e("上传失败:" + errorMessage);
                            toast("上传失败，请重试");

                        }

                        @Override
                        public void uploadProgress(String objectKey, long currentSize, long totalSize) {

                        }
                    }, resultList.get(0));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer only exists if a code was requested, and it is stopped before the activity is
        // torn down.
        if (timerUtil != null) {
            timerUtil.onDestroy();
        }
        super.onDestroy();
    }
}
