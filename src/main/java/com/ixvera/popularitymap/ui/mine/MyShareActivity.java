/*
 * Shows the user's personal QR card. UserPresenter.getUserShare fetches the data, and the success
 * callback fills in the nickname, invite code, avatar and QR image. Saving captures the llUserMsg
 * view to an image file once the media and camera permissions are granted. Sharing reuses the
 * saved path or captures the image first, then opens ShareAppToOtherDialog with that image and the
 * share URL. Copying puts the invite code on the clipboard. All three actions do nothing until
 * shareBean has arrived.
 */
package com.ixvera.popularitymap.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.MineShareBean;
import com.ixvera.popularitymap.beans.mine.ShareMsgBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.image.BitmapUtils;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMyShareBinding;
import com.ixvera.popularitymap.manager.interceptors.PhotoPermissionInterceptor;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;
import com.ixvera.popularitymap.ui.mine.presenter.UserPresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.wd.libcommon.uiSetting.ScreenshotUtil;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.List;

public class MyShareActivity extends BaseThemeActivity<ActivityMyShareBinding> implements View.OnClickListener {

    private UserPresenter presenter;
    /**
     * Null until getUserShareSuccess runs. Every button action checks it first.
     */
    private MineShareBean shareBean;
    /**
     * The path of the last screenshot, set by a save or by the first share. Later shares reuse it
     * instead of capturing the card again.
     */
    private String shareImagePath;

    @Override
    protected ActivityMyShareBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityMyShareBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = binding.head.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(params);

        binding.head.tvPageName.setText("个人二维码");

        presenter = new UserPresenter(mActivity, new UserPresenter.IMerchantListView() {
            @Override
            public void mError(String apiName, int code, String msg) {
                LogUtil.e(apiName + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void getUserShareSuccess(String data) {
                LogUtil.i("分享：" + data);
                // A null nickname or invite code is shown as empty text. For example, a null
                // invite code leaves only the label and two spaces.
                shareBean = JSONObject.parseObject(data, MineShareBean.class);
                binding.tvUserName.setText(shareBean.getNickname() == null ? "" : shareBean.getNickname());
                binding.tvCode.setText("邀请码  " + (shareBean.getInviteCode() != null ? shareBean.getInviteCode() : ""));
                // The avatar and the QR code load through different helpers: loadHead for the head
                // image and loadImage for the code.
                GlideRequestOptionHelp.loadHead(mActivity, shareBean.getAvatar(), binding.ivUserHead);
                GlideRequestOptionHelp.loadImage(mActivity, shareBean.getQrCode(), binding.ivCode);
            }
        });

        presenter.getUserShare();
    }

    @Override
    protected void initListener() {

        binding.head.ivPageBack.setOnClickListener(this);
        binding.ivCopy.setOnClickListener(this);
        binding.tvSaveLocal.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_save_local:
                if (shareBean == null) {
                    break;
                }
                // The screenshot is written only after the permission request succeeds. Only
                // onGranted is implemented here, so nothing is saved when the request fails.
                XXPermissions.with(mActivity)
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .permission("android.permission.READ_MEDIA_VIDEO")
                        .permission("android.permission.READ_MEDIA_AUDIO")
                        .permission("android.permission.CAMERA")
                        .interceptor(new PhotoPermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                LogUtil.i("获取到权限：" + all + "   " + JSONObject.toJSONString(permissions));
                                // Adding the current time in milliseconds makes each save a new
                                // file. For example, nickname Tom at 1700000000000 gives
                                // "share_Tom_rs_1700000000000", and a null nickname puts "null" in
                                // the name.
                                shareImagePath = ScreenshotUtil.saveScreenshotFromView(binding.llUserMsg, mActivity, "share_" + shareBean.getNickname() + "_rs_" + System.currentTimeMillis());
                                toast("图片下载地址：" + shareImagePath);
                            }
                        });
                break;
            case R.id.tv_share:
                if (shareBean == null) {
                    break;
                }
                // The image is captured only when there is no earlier path. After one save or
                // share, sharing skips the permission request and goes straight to the dialog.
                if (TextUtils.isEmpty(shareImagePath)) {
                    XXPermissions.with(mActivity)
                            .permission("android.permission.READ_MEDIA_IMAGES")
                            .permission("android.permission.READ_MEDIA_VIDEO")
                            .permission("android.permission.READ_MEDIA_AUDIO")
                            .permission("android.permission.CAMERA")
                            .interceptor(new PhotoPermissionInterceptor())
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    LogUtil.i("获取到权限：" + all + "   " + JSONObject.toJSONString(permissions));
                                    shareImagePath = ScreenshotUtil.saveScreenshotFromView(binding.llUserMsg, mActivity, "share_" + shareBean.getNickname() + "_rs_" + System.currentTimeMillis());
                                    // shareTo is called inside onGranted, so the path is set
                                    // before shareTo reads it.
                                    shareTo();
                                }
                            });
                } else {
                    shareTo();
                }
                break;
            case R.id.iv_copy:
                // Copying needs the invite code itself, not just the bean.
                if (shareBean == null || shareBean.getInviteCode() == null) {
                    break;
                }
                UIUtils.copy(shareBean.getInviteCode());
                toast("已复制到粘贴板");
                break;


        }
    }

    /**
     * Callers must make sure shareBean is set and shareImagePath points to a saved image. The
     * bitmap is loaded from that path and sent with the share URL, an empty title and a fixed
     * invite message.
     */
    private void shareTo() {
        ShareMsgBean shareMsg = new ShareMsgBean();
        shareMsg.setTitle("");
        shareMsg.setShareUrl(shareBean.getShareUrl());
        shareMsg.setContent("邀请好友注册成功，双方都将额外获得10天VIP会员权益");
        shareMsg.setBitmap(BitmapUtils.loadBitmapFromSDCard(shareImagePath));
        ShareAppToOtherDialog sharePopup = new ShareAppToOtherDialog(mContext, shareMsg);
        sharePopup.show();
    }
}
