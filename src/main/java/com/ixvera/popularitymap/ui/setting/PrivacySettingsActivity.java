/*
 * Shows and changes privacy options of two kinds: three account flags held on the server, and the
 * grant state of several runtime permissions. The account flags first come from cached user info
 * in initData. After that, each tap on a flag sends vipWitchRight with that flag's key. On success
 * the presenter calls getUserInfo, whose success caches the new JSON, parses it again and redraws
 * through showUserUI. The permission states are read again in onResume every time the screen comes
 * back, for example from the system settings page, and drive slider images or status text. Tapping
 * a granted permission offers to open the settings page; tapping an ungranted one requests it.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityPrivacySettingsBinding;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.setting.presenter.SettingPresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.wd.libcommon.uiSetting.StatusBarUtil;

import java.util.List;

public class PrivacySettingsActivity extends BaseThemeActivity<ActivityPrivacySettingsBinding> implements View.OnClickListener {

    /**
     * Most defaults are overwritten before they are shown: the three account flags by showUserUI,
     * and the permission flags by onResume.
     */
    private boolean canAccessHome = true;
    private boolean canAccessDynamics = true;
    /**
     * True when the server's vipShowDistance is 0, so a selected slider means the distance is
     * hidden.
     */
    private boolean canNotShowDistance = true;
    private boolean canDeviceMsg = true;
    private boolean canLocationMsg = true;
    private boolean canCameras = true;
    private boolean canStorage;
    private boolean canBook = true;
    /**
     * Kept only in memory and flipped by its own slider; it is not sent through the presenter or
     * cached, so each new instance starts as true.
     */
    private boolean canPop = true;
    private boolean canWindow = true;
    /**
     * Whether background location is granted. Below Android Q it copies canLocationMsg, because
     * background location is only a separate permission from Q on.
     */
    private boolean backgroundLocation;

    private SettingPresenter presenter;

    private UserInfoBean userInfoBean;
    
    @Override
    protected ActivityPrivacySettingsBinding getViewBinding() {

        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        
        return ActivityPrivacySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle extras) {

        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("隐私设置");

        // showUserUI reads fields of this object, so cached user info must exist before the screen
        // opens.
        userInfoBean = SPLoginMsg.getInstance().getUserInfo();
        showUserUI();

        // The presenter is created after the first showUserUI, so the flags shown at first come
        // from the cache and not from the server.
        presenter = new SettingPresenter(mActivity, new SettingPresenter.IMerchantListView() {
            @Override
            public void mError(String method, int code, String msg) {

                LogUtil.e(method + "  " + code + "   " + msg);

                toast(msg);

            }

            @Override
            public void getUserInfoSuccess(String data) {

                LogUtil.i("用户信息：" + data);

                // Caches the raw JSON before parsing it, so screens that later read SPLoginMsg see
                // the updated flags.
                SPLoginMsg.getInstance().setUserInfo(data);
                userInfoBean = JSONObject.parseObject(data, UserInfoBean.class);

                showUserUI();
            }

            @Override
            public void vipWitchRightSuccess(String data) {

                // The toggle response itself is not parsed. The flags are fetched again so that
                // the sliders show the server's state rather than a guessed local flip.
                LogUtil.i("隐私设置：" + data);

                presenter.getUserInfo();
            }
        });
    }

    private void showUserUI() {

        // Worked example: vipShowDistance 0 gives true (slider selected, distance hidden), and any
        // other value gives unselected. The two stealth flags below count as selected only when
        // they equal 1.
        canNotShowDistance = userInfoBean.getVipShowDistance() == 0;
        changeNotShowDistance();

        canAccessDynamics = userInfoBean.getVipInvisibilityVisitDynamic() == 1;
        changeAccessDynamics();

        canAccessHome = userInfoBean.getVipInvisibilityVisit() == 1;
        changeAccessHome();
    }

    @Override
    protected void initListener() {

        binding.head.ivPageBack.setOnClickListener(this);
        binding.ivStealthAccessHome.setOnClickListener(this);
        binding.ivStealthAccessDynamics.setOnClickListener(this);
        binding.ivNotShowDistance.setOnClickListener(this);
        binding.llDeviceMsg.setOnClickListener(this);
        binding.llLocationMsg.setOnClickListener(this);
        binding.ivUseCamerasState.setOnClickListener(this);
        binding.ivUseStorageState.setOnClickListener(this);
        binding.ivUseBookState.setOnClickListener(this);
        binding.ivUsePopState.setOnClickListener(this);
        binding.ivUseWindowState.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.iv_page_back) {
            finish();
        } else if (i == R.id.iv_stealth_access_home) {
            // Each key names the server field to toggle. Nothing changes locally until
            // getUserInfoSuccess redraws the screen.
            presenter.vipWitchRight("vipInvisibilityVisit");
        } else if (i == R.id.iv_stealth_access_dynamics) {
            presenter.vipWitchRight("vipInvisibilityVisitDynamic");
        } else if (i == R.id.iv_not_show_distance) {
            presenter.vipWitchRight("vipShowDistance");
        } else if (i == R.id.ll_device_msg) {
            // Uses the grant state read in the last onResume. If it is granted, the dialog
            // explains that revoking must be done on the settings page.
            if (canDeviceMsg){
                TwoButtonDialog dialog = new TwoButtonDialog(mActivity,"提示",
                        "取消此权限需要到应用设置页面，是否去设置","去设置","取消");

                dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {

                        // Opens the system permission page; onResume reads the state again when
                        // the user returns.
                        XXPermissions.startPermissionActivity(mActivity, new String[]{Permission.READ_PHONE_STATE});
                    }
                });

                dialog.show();
            }else {
                // The callback only logs, so the row is not redrawn here; its text is updated the
                // next time onResume runs.
                XXPermissions.with(mActivity)
                        .permission(Permission.READ_PHONE_STATE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                LogUtil.i(all + " 权限  " + JSONObject.toJSONString(permissions));
                            }
                        });
            }
        } else if (i == R.id.ll_location_msg) {
            // This row always goes through the dialog, whatever the current state, because the
            // choice between "always" and "only while in use" is made on the settings page. The
            // text recommends "always allow", since background pushes of nearby groups depend on
            // it.
            TwoButtonDialog dialog = new TwoButtonDialog(mActivity,"提示",
                    "建议选择“始终允许”，如选择“仅使用期间允许”，应用切到后台后，系统无法基于定位推送给你附近的群及消息，是否去设置","去设置","取消");

            dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                @Override
                public void onAgree() {

                    // Both coarse and background location are passed, so the settings page covers
                    // the two states that changeLocationMsg tells apart.
                    XXPermissions.startPermissionActivity(mActivity, new String[]{Permission.ACCESS_COARSE_LOCATION ,Permission.ACCESS_BACKGROUND_LOCATION});
                }
            });

            dialog.show();
        } else if (i == R.id.iv_use_cameras_state) {
            if (canCameras) {
                TwoButtonDialog dialog = new TwoButtonDialog(mActivity,"提示",
                        "取消此权限需要到应用设置页面，是否去设置","去设置","取消");

                dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        XXPermissions.startPermissionActivity(mActivity, new String[]{Permission.CAMERA});
                    }
                });

                dialog.show();
            } else {
                XXPermissions.with(mActivity)
                        .permission(Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                LogUtil.i(all + " 权限  " + JSONObject.toJSONString(permissions));
                            }
                        });
            }
        } else if (i == R.id.iv_use_storage_state) {
            // canStorage is true only when all three media permissions are granted. One missing
            // permission sends the tap down the request branch, which asks for all three.
            if (canStorage) {
                TwoButtonDialog dialog = new TwoButtonDialog(mActivity,"提示",
                        "取消此权限需要到应用设置页面，是否去设置","去设置","取消");

                dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        XXPermissions.startPermissionActivity(mActivity, new String[]{Permission.READ_MEDIA_IMAGES,Permission.READ_MEDIA_VIDEO,Permission.READ_MEDIA_AUDIO});
                    }
                });

                dialog.show();
            } else {
                XXPermissions.with(mActivity)
                        .permission(Permission.READ_MEDIA_IMAGES)
                        .permission(Permission.READ_MEDIA_VIDEO)
                        .permission(Permission.READ_MEDIA_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                LogUtil.i(all + " 权限  " + JSONObject.toJSONString(permissions));
                            }
                        });
            }
        } else if (i == R.id.iv_use_book_state) {
            // canBook needs both the read and write contacts permissions, so being granted only
            // one leads to a new request for both.
            if (canBook) {
                TwoButtonDialog dialog = new TwoButtonDialog(mActivity,"提示",
                        "取消此权限需要到应用设置页面，是否去设置","去设置","取消");

                dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        XXPermissions.startPermissionActivity(mActivity, new String[]{Permission.READ_CONTACTS, Permission.WRITE_CONTACTS});
                    }
                });

                dialog.show();
            } else {
                XXPermissions.with(mActivity)
                        .permission(Permission.READ_CONTACTS)
                        .permission(Permission.WRITE_CONTACTS)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                LogUtil.i(all + " 权限  " + JSONObject.toJSONString(permissions));
                            }
                        });
            }
        } else if (i == R.id.iv_use_pop_state) {
            // Only the local flag and its image change; no permission or server call is involved.
            canPop = !canPop;
            changePop();
        } else if (i == R.id.iv_use_window_state) {
            if (canWindow) {
                TwoButtonDialog dialog = new TwoButtonDialog(mActivity,"提示",
                        "取消此权限需要到应用设置页面，是否去设置","去设置","取消");

                dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        XXPermissions.startPermissionActivity(mActivity, new String[]{Permission.SYSTEM_ALERT_WINDOW});
                    }
                });

                dialog.show();
            } else {
                // The callback is empty, so the result only shows up through onResume reading
                // canWindow again.
                XXPermissions.with(this)
                        .permission(Permission.SYSTEM_ALERT_WINDOW)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {

                            }
                        });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including after the settings pages opened from
        // onClick, so the rows always show the current system grants.
        super.onResume();

        canDeviceMsg = XXPermissions.isGranted(mActivity,Permission.READ_PHONE_STATE);
        changeDeviceMsg();

        canLocationMsg = XXPermissions.isGranted(mContext, Permission.ACCESS_COARSE_LOCATION);

        // Worked example: on API 29 or above with coarse location granted and background denied,
        // changeLocationMsg shows "仅使用期间允许" (only while in use). Below Q the same grants show
        // "已开启" (enabled), because backgroundLocation copies canLocationMsg.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundLocation = XXPermissions.isGranted(mContext, Permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            backgroundLocation = canLocationMsg;
        }
        changeLocationMsg();

        canCameras = XXPermissions.isGranted(mContext, Permission.CAMERA);
        changeCameras();

        // With several permissions this is true only when all of them are granted; the same holds
        // for the contacts check below.
        canStorage = XXPermissions.isGranted(mContext,Permission.READ_MEDIA_IMAGES,Permission.READ_MEDIA_VIDEO,Permission.READ_MEDIA_AUDIO);
        changeStorage();

        canBook = XXPermissions.isGranted(mContext,Permission.READ_CONTACTS,Permission.WRITE_CONTACTS);
        changeBook();

        canWindow = XXPermissions.isGranted(mContext,Permission.SYSTEM_ALERT_WINDOW);
        changeWindow();
    }

    private void changeWindow() {
        if (canWindow) {
            binding.ivUseWindowState.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivUseWindowState.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changePop() {
        if (canPop) {
            binding.ivUsePopState.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivUsePopState.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeBook() {
        if (canBook) {
            binding.ivUseBookState.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivUseBookState.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeStorage() {
        if (canStorage) {
            binding.ivUseStorageState.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivUseStorageState.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeCameras() {
        if (canCameras) {
            binding.ivUseCamerasState.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivUseCamerasState.setImageResource(R.drawable.slider_unselected);
        }
    }

    /**
     * Picks one of three labels: "未开启" (not enabled) when coarse location is missing; otherwise
     * "已开启" (enabled) or "仅使用期间允许" (only while in use), depending on backgroundLocation.
     */
    private void changeLocationMsg() {
        if (canLocationMsg) {
            if (backgroundLocation) {
                binding.tvLocationMsgState.setText("已开启");
            } else {
                binding.tvLocationMsgState.setText("仅使用期间允许");
            }
        } else {
            binding.tvLocationMsgState.setText("未开启");
        }
    }

    /**
     * Text label rather than a slider, because tapping this row leads to settings or a request
     * instead of a direct toggle.
     */
    private void changeDeviceMsg() {
        if (canDeviceMsg) {
            binding.tvDeviceMsgState.setText("已开启");
        } else {
            binding.tvDeviceMsgState.setText("未开启");
        }
    }

    private void changeNotShowDistance() {
        if (canNotShowDistance) {
            binding.ivNotShowDistance.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivNotShowDistance.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeAccessDynamics() {
        if (canAccessDynamics) {
            binding.ivStealthAccessDynamics.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivStealthAccessDynamics.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeAccessHome() {
        if (canAccessHome) {
            binding.ivStealthAccessHome.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivStealthAccessHome.setImageResource(R.drawable.slider_unselected);
        }
    }
}
