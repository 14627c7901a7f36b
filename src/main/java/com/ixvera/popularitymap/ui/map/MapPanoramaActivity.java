/*
 * Shows a street-level panorama. initData sets the view's pitch, heading, zoom, topology links and
 * high image quality. initListener creates the map manager, accepts the privacy policy and starts
 * authentication with this activity as listener. When onGetPermissionState reports 0, a fixed
 * panorama id is loaded; any other value is only logged. Pause, resume and destroy are forwarded
 * to the panorama view, and the manager is destroyed with the activity.
 */
package com.ixvera.popularitymap.ui.map;

import android.os.Bundle;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMapPanoramaBinding;
import com.wd.libcommon.uiSetting.StatusBarUtil;

public class MapPanoramaActivity extends BaseThemeActivity<ActivityMapPanoramaBinding> implements MKGeneralListener {
    private BMapManager mBMapManager = null;

    @Override
    protected ActivityMapPanoramaBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityMapPanoramaBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle bundle) {
        binding.panorama.setPanoramaPitch(0);
        binding.panorama.setPanoramaHeading(0);
        binding.panorama.getPanoramaHeading();

        binding.panorama.setPanoramaZoomLevel(1);
        binding.panorama.setShowTopoLink(true);
        binding.panorama.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
    }

    @Override
    protected void initListener() {
        mBMapManager = new BMapManager(mActivity);
        // 同意隐私政策后初始化全景 SDK，认证结果回调 onGetPermissionState
        mBMapManager.setAgreePrivacy(getApplicationContext(), true);
        mBMapManager.init(this);
    }

    @Override
    public void onGetPermissionState(int i) {
        // A state of 0 is treated as successful authentication; only then is the panorama loaded,
        // so a failed check leaves the view empty.
        if (i != 0) {
            LogUtil.e("请在AndoridManifest.xml中输入正确的授权Key,并检查您的网络连接是否正常！error: " + i);
        } else {
            LogUtil.i("key认证成功");
            binding.panorama.setPanorama("0100220000130817164838355J5");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.panorama.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.panorama.onResume();
    }

    @Override
    protected void onDestroy() {
        // 销毁
        binding.panorama.destroy();
        // Nulling the manager after destroy keeps a repeated call from destroying it twice.
        if (mBMapManager != null) {
            mBMapManager.destroy();
            mBMapManager = null;
        }
        super.onDestroy();
    }
}
