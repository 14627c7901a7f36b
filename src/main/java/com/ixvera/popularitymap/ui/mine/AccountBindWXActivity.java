/*
 * Lets the logged-in user bind a WeChat collection QR code and their real name as a withdrawal
 * account, confirmed by an SMS code. initData reads the user from SPLoginMsg and wires an
 * AirBeanPresenter whose callbacks drive the screen. It then requests an OSS signature, used to
 * initialise AliOssMyUtils for later uploads, and the existing receivables record of type 2.
 * Tapping the QR image opens the picker, and onActivityResult uploads the chosen image and keeps
 * its half URL in qrCode. The code button runs a slide check before requesting a code; the submit
 * button validates the code, qrCode and name before calling accountBindReceivable, whose success
 * posts AIR_BEAN_UPDATE and closes the page.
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
import com.ixvera.popularitymap.databinding.ActivityAccountBindWxBinding;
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

public class AccountBindWXActivity extends BaseThemeActivity<ActivityAccountBindWxBinding> implements View.OnClickListener {

    /**
     * Logged-in user, read once in initData; its mobile is masked for display and sent with each
     * code request.
     */
    private UserLoginBean userInfo;
    private AirBeanPresenter presenter;
    /**
     * Request code passed to the photo picker and matched in onActivityResult to tell this result
     * apart from others.
     */
    private final int IMG_ID_CARD_POSITIVE = 101;
    /**
     * Countdown on the get-code button, built on the first successful code request and reused
     * after that; it is released in onDestroy.
     */
    private TimerUtil timerUtil;
    /**
     * Half URL of the uploaded QR image, set only by a successful upload in onActivityResult;
     * submit is refused while it is empty.
     */
    private String qrCode;

    @Override
    protected ActivityAccountBindWxBinding getViewBinding() {
        // The status bar is made transparent with dark icons before inflating, so the header's
        // ivStatus spacer, sized in initData, takes its place.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAccountBindWxBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The spacer is sized to the status bar height so that header content starts below the
        // transparent status bar.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("绑定微信");
        binding.head.ivBarRight.setVisibility(View.VISIBLE);
        binding.head.ivBarRight.setImageResource(R.drawable.question);
        binding.head.ivBarRight.setPadding(UIUtils.dip2Px(12.0F),UIUtils.dip2Px(12.0F),UIUtils.dip2Px(12.0F),UIUtils.dip2Px(12.0F));

        userInfo = SPLoginMsg.getInstance().getUserLogin();
        binding.tvPhone.setText(StringUtil.hideString(userInfo.getMobile(),3,4));

        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {
            @Override
            public void mError(String type, int code, String errorMsg) {
                LogUtil.e(type + "  " + code + "   " + errorMsg);
                toast(errorMsg);
            }

            @Override
            public void getOssAutographSuccess(String body) {
                // The parsed signature is handed to AliOssMyUtils, and the uploads in
                // onActivityResult go through that same singleton.
                OSSAutographBean bean = JSONObject.parseObject(body, OSSAutographBean.class);
                AliOssMyUtils.getInstance().init(bean);
            }

            @Override
            public void accountBindReceivableSuccess(String body) {
                LogUtil.i("绑定成功");
                // Posting AIR_BEAN_UPDATE lets screens subscribed to that event type refresh
                // before this page finishes.
                EventBus.getDefault().post(new EventBusBean("绑定提现成功", EventTypes.AIR_BEAN_UPDATE));
                ToastCenterUtils.getIntance().showToast("绑定成功");
                finish();
            }

            @Override
            public void AgreementSuccess(String title, String bodyStr) {
                Goto.toWebView(mActivity, "绑定账号说明", bodyStr);
            }

            @Override
            public void getReceivablesInfoSuccess(String bodyStr) {
                LogUtil.i("绑定回显：" + bodyStr);
                // Name and qrCode are read from the echoed record; a missing name shows as an
                // empty field rather than the text "null".
                JSONObject jsonObject = JSONObject.parseObject(bodyStr);
                String name = jsonObject.getString("name");
                // This local shadows the field, so the echoed QR code is only displayed; the
                // qrCode field stays empty until an upload in this session, and submit checks that
                // field.
                String qrCode = jsonObject.getString("qrCode");
                binding.etRealName.setText(name == null ? "" : name);

                if (!TextUtils.isEmpty(qrCode)){
                    GlideRequestOptionHelp.load(mActivity, qrCode, binding.ivQcode);
                }
            }

            @Override
            public void getCodeSuccess(String bodyStr) {
                // The timer is created once and bound to the button; later successes reuse it and
                // only restart it with timers().
                if (timerUtil == null) {
                    timerUtil = new TimerUtil(binding.tvGetYanCode);
                    timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                        @Override
                        public void onFinish() {
                            LogUtil.i("计时结束：");
                            // When the countdown ends, the button is enabled again and its theme
                            // colour is restored, undoing the disabled grey set below.
                            binding.tvGetYanCode.setEnabled(true);
                            binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.theme_color));
                        }
                    });
                }
                binding.tvGetYanCode.setEnabled(false);
                binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.color_999999));
                timerUtil.timers();
                // A non-empty response body is shown in a dialog whose confirm button copies it to
                // the clipboard; an empty body only starts the countdown.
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

        presenter.getOssAutograph();
        presenter.getReceivablesInfo(2);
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
            case R.id.iv_bar_right:
                presenter.getAgreement("bindReceivablesInfo");
                break;
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_qcode:
                // The picker is limited to one photo with no preselection, and its result returns
                // to onActivityResult under IMG_ID_CARD_POSITIVE.
                PhotoUtils.selectSinglePhoto(mActivity, 1, new ArrayList<>(), IMG_ID_CARD_POSITIVE);
                break;
            case R.id.tv_get_yan_code:
                showSlideVerify();
                break;
            case R.id.tv_upload:
                // The checks run in the order code, uploaded QR, real name; the first empty one
                // shows its toast and returns, so the request is sent only when all three are
                // present.
                String yan_code = binding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(yan_code)) {
                    toast("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(qrCode)){
                    toast("请上传收款二维码");
                    return;
                }
                String realName = binding.etRealName.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    toast("请输入真实姓名");
                    return;
                }

                // Type 2 matches the receivables type fetched in initData, and the last argument
                // is passed as an empty string.
                presenter.accountBindReceivable(yan_code, qrCode, realName, 2, "");
                break;
        }
    }

    /**
     * The code request is gated behind a slide-verification dialog: agreeing dismisses it and
     * requests a code for the user's mobile with scene "bindReceivables", while declining only
     * dismisses it.
     */
    private void showSlideVerify() {
        SlideVerifyDialog slideVerifyDialog = new SlideVerifyDialog(mContext);
        slideVerifyDialog.setOnClickListener(new SlideVerifyDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                slideVerifyDialog.dismiss();
                //获取验证码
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
        // Results from other requests and cancelled picks are ignored, and an empty selection also
        // leaves qrCode unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == IMG_ID_CARD_POSITIVE) {
            List<LocalMedia> select = PictureSelector.obtainSelectorList(data);
            LogUtil.i("数据：" + select.size());

            if (select.size() > 0) {
                List<String> photoPath = new ArrayList<>();
                for (int i = 0; i < select.size(); i++) {
                    LocalMedia item = select.get(i);
                    // Each selected item is converted to a path by PhotoUtils, but only the first
                    // path is uploaded below.
                    photoPath.add(PhotoUtils.selectPhotoShow(mActivity, item));
                }
                LogUtil.i(photoPath + " 图片地址： 0");

                AliOssMyUtils.getInstance().uploadFile(new AliOssMyUtils.UploadFileListener() {
                    @Override
                    public void uploadSuccess(UploadFileBean data) {
                        LogUtil.i("下载成功：" + JSONObject.toJSONString(data));
                        // The half URL is kept for the bind request, while the full URL is used to
                        // show the image; a failed upload leaves any earlier qrCode in place.
                        qrCode = data.getHalfUrl();
                        GlideRequestOptionHelp.load(mActivity, data.getFullUrl(), binding.ivQcode);
                    }

                    @Override
                    public void uploadFailed(String msg) {
                        LogUtil.e("上传失败:" + msg);
                        toast("上传失败，请重试");
                    }

                    @Override
                    public void uploadProgress(String objectKey, long currentSize, long totalSize) {
                    }
                }, photoPath.get(0));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is released before super.onDestroy so that it stops driving the button once
        // the page is gone.
        if (timerUtil != null) {
            timerUtil.onDestroy();
        }
        super.onDestroy();
    }
}
