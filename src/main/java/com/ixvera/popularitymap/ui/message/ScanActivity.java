/*
 * A QR-code scanning screen. Camera preview and recognition start in onResume once every requested
 * camera and media permission is granted, and stop in onStop. A string delivered to
 * onScanQRCodeSuccess is returned to the caller as the "result" extra with RESULT_OK after a short
 * vibration; a single gallery image can also be handed to the scanner view for decoding.
 * Brightness callbacks show or hide the flashlight button, whose clicks toggle the light and the
 * lambBulbBrighting flag. A one-minute timer started in initData closes the screen and is
 * cancelled in onDestroy.
 */
package com.ixvera.popularitymap.ui.message;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.PictureSelector.IjkPlayerEngine;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.image.pictureSelector.GlideEngine;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.PhotoUtils;
import com.ixvera.popularitymap.databinding.ActivityScanBinding;
import com.ixvera.popularitymap.manager.interceptors.PhotoPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ScanActivity extends BaseThemeActivity<ActivityScanBinding> implements QRCodeView.Delegate, View.OnClickListener {


    /**
     * True while the flashlight is on. It keeps the lamp button visible in bright light and
     * decides which action the next tap performs.
     */
    private boolean lambBulbBrighting = false;


    /**
     * The last gallery selection, passed back to the picker as its preselected items.
     */
    private List<LocalMedia> mResult = new ArrayList<>();
    /**
     * The timer and its task close the screen after one minute; both are kept in fields so
     * onDestroy can cancel them.
     */
    private TimerTask task;
    private Timer timer;


    @Override
    protected ActivityScanBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        return ActivityScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        ViewGroup.LayoutParams layoutParams = binding.ivStatus.getLayoutParams();
        // The spacer height comes from a cached "StatusBarHeight" value rather than being measured
        // here.
        layoutParams.height = SPCacheUtil.getInstance().getIntPres("StatusBarHeight");
        binding.ivStatus.setLayoutParams(layoutParams);
        binding.ivStatus.setBackgroundResource(R.color.transparent);

        // Registers this activity for scan results, camera-open errors and brightness changes from
        // the scanner view.
        binding.zxingview.setDelegate(this);


        task = new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        };
        timer = new Timer();
        // 1 * 60 * 1000 = 60000 ms, so finish is scheduled 60 seconds after initData unless the
        // timer is cancelled first.
        timer.schedule(task, 1 * 60 * 1000);//1分钟后finish


    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.tvScanAlbum.setOnClickListener(this);
        binding.ivLampBulb.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permissions are requested on every resume. The preview that onStop stopped is therefore
        // started again when the screen returns and the request is granted.
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_VIDEO)
                .permission(Manifest.permission.READ_MEDIA_AUDIO)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PhotoPermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Scanning starts only when all requested permissions are granted; a
                        // partial grant shows a toast and closes the screen.
                        if (all) {
                            binding.zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
                            binding.zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
                        } else {
                            ToastUtils.getIntance().showToast("未获取到相机权限");
                            finish();
                        }
                    }
                });
    }


    @Override
    protected void onStop() {
        // 关闭摄像头预览，并且隐藏扫描框
        binding.zxingview.stopCamera();
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // The scanner view is released first; then the pending task and the timer are cancelled so
        // the scheduled finish does not run after destruction.
        binding.zxingview.onDestroy();
        super.onDestroy();
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.i("扫描成功 result：" + result);
        // Vibration gives feedback, then the decoded text goes back to the caller under the
        // "result" key and the screen closes.
        vibrate();
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 环境过暗时显示闪光灯按钮，闪光灯未打开且环境变亮时隐藏
        LogUtil.d("扫描状态：" + isDark);
        // In the dark, a hidden button is shown. In bright light, the button is hidden only while
        // the flashlight is off, so a lit flashlight can still be switched off.
        if (isDark) {
            LogUtil.d("扫描布局： 闪关灯 " + binding.ivLampBulb.getVisibility());
            if (binding.ivLampBulb.getVisibility() == View.GONE) {
                binding.ivLampBulb.setVisibility(View.VISIBLE);
            }
        } else {
            LogUtil.d("扫描布局： 闪关灯 " + binding.ivLampBulb.getVisibility());
            if (binding.ivLampBulb.getVisibility() == View.VISIBLE) {
                if (lambBulbBrighting) {
                    binding.ivLampBulb.setVisibility(View.VISIBLE);
                } else {
                    binding.ivLampBulb.setVisibility(View.GONE);
                }
            }
        }


    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtil.e("打开相机出错");
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // One 200 ms vibration.
        vibrator.vibrate(200);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_scan_album) {
            scanPhoto();
        } else if (id == R.id.iv_lamp_bulb) {
            // The current flag picks the action. When the light is on, it is closed and the closed
            // icon is set; when off, it is opened and the open icon is set. The flag flips
            // afterwards.
            if (lambBulbBrighting) {
                binding.ivLampBulb.setBackgroundResource(R.drawable.lamp_bulb_close);
                binding.zxingview.closeFlashlight();
            } else {
                binding.zxingview.openFlashlight();
                binding.ivLampBulb.setBackgroundResource(R.drawable.lamp_bulb_open);
            }
            lambBulbBrighting = !lambBulbBrighting;
        }
    }

    /**
     * 扫描图片
     */
    private void scanPhoto() {

        // Opens the gallery for images only, with exactly one selection (minimum and maximum 1),
        // three columns, a camera entry, compression through PhotoUtils.ImageFileCompressEngine
        // and no GIFs. mResult preselects the previous pick.
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setVideoPlayerEngine(new IjkPlayerEngine())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)//是否预览图片；true or false
                .isPreviewVideo(true)
                .isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .setCompressEngine(new PhotoUtils.ImageFileCompressEngine())
                .isGif(false)//是否显示gif图片
                .isOpenClickSound(false)
                .setSelectedData(mResult)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The selection is stored for the next picker launch; an empty result does
                        // nothing further.
                        mResult = result;
                        if (result.size() > 0) {
                            // Recognition is restarted on the view before the chosen picture is
                            // decoded.
                            binding.zxingview.startSpotAndShowRect();
                            // On Android 10 (Q) and later, an empty real path falls back to the
                            // available path; older versions use the real path directly.
                            String picturePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                    (TextUtils.isEmpty(result.get(0).getRealPath()) ? result.get(0).getAvailablePath() : result.get(0).getRealPath()) :
                                    result.get(0).getRealPath();
                            binding.zxingview.decodeQRCode(picturePath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }
}
