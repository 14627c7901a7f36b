/*
 * Runs the profile-completion step after login. On start it fetches OSS upload credentials, a
 * random nickname (dictionary type 5) and a random avatar (type 6). The user can re-roll the
 * nickname or avatar, or pick and crop a photo that is uploaded to OSS. The user also chooses a
 * gender and a birthday, and the birthday sets the constellation. Both submit buttons share one
 * validation and save path. A successful save marks the stored login as complete, logs into
 * Tencent IM and opens MainActivity; isGoOn decides whether UserEditDataActivity follows. Pressing
 * back, or an IM login failure, clears the login and returns to the login screen.
 */
package com.ixvera.popularitymap.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserLoginBean;
import com.ixvera.popularitymap.beans.login.OSSAutographBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.BitmapUtils;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.PhotoUtils;
import com.ixvera.popularitymap.common.utils.PickerUtil;
import com.ixvera.popularitymap.databinding.ActivityImproveInformationBinding;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.manager.CommonData;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.chat.TIMAppService;
import com.ixvera.popularitymap.ui.dialog.SelectPhotoWindow;
import com.ixvera.popularitymap.ui.login.presenter.UserPerfectPresenter;
import com.ixvera.popularitymap.ui.mine.UserEditDataActivity;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.wd.libcommon.fileUtil.MediaFile;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.AnimationUtil;
import com.wd.libcommon.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImproveInformationActivity extends BaseThemeActivity<ActivityImproveInformationBinding> implements View.OnClickListener {
    // Tencent IM SDKAppID
    private static final int IM_SDK_APP_ID = 0;

    /**
     * Sent to saveUserInfo as 1 when true and 2 when false; defaults to the male option.
     */
    private boolean isMan = true;
    /**
     * Handed to the gallery picker as the current selection, then replaced with the picker's
     * result in onActivityResult.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private UserPerfectPresenter presenter;
    /**
     * Stays null until getOssAutographSuccess, and the photo picker is refused while it is null
     * because the upload needs these credentials.
     */
    private OSSAutographBean ossAutographBean;
    /**
     * Handle to the most recent avatar upload; it is cancelled before leaving for the edit screen.
     */
    private OSSAsyncTask<PutObjectResult> ossAsyncTask;
    private Intent intent;
    /**
     * Set either to the uploaded file's savePath or to the random avatar's dictionary name.
     * Whichever arrives last is what startSave sends, and an empty value blocks saving.
     */
    private String avatar;
    /**
     * Formatted with TimeUtil.Format_yMd; onTimeSelect splits it on "-" to get the month and day.
     */
    private String birthday;
    private String constellation;
    /**
     * True when tv_improve_information was tapped and false for tv_immediately_experience; it is
     * read only after IM login succeeds.
     */
    private boolean isGoOn;

    @Override
    protected ActivityImproveInformationBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityImproveInformationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sizes the spacer to the status bar height because getViewBinding made the bar
        // transparent.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("完善信息");

        presenter = new UserPerfectPresenter(mActivity, new UserPerfectPresenter.IMerchantListView() {
            @Override
            public void mError(String tag, int errorCode, String msg) {
                LogUtil.e(tag + "  " + errorCode + "   " + msg);
                toast(msg);
            }

            @Override
            public void getOssAutographSuccess(String bodyStr) {
                LogUtil.i("获取阿里云：" + bodyStr);
                // The parsed credentials are later passed unchanged to presenter.ossUploadFile.
                ossAutographBean = JSONObject.parseObject(bodyStr, OSSAutographBean.class);
            }

            @Override
            public void getDictionaryRandomSuccess(String bodyStr, int type) {
                LogUtil.i("随机字段：" + bodyStr);
                // The type echoes the request: 5 fills the nickname (null becomes ""), and 6 sets
                // avatar and loads it from NetApi.OSS_BASE plus that name. Each branch stops the
                // rotation animation that the matching re-roll click started.
                JSONObject jsonObject = JSONObject.parseObject(bodyStr);
                String name = jsonObject.getString("name");
                String id = jsonObject.getString("id");
                if (5 == type) {
                    binding.etNickName.setText(name == null ? "" : name);
                    AnimationUtil.stopAnimation(binding.ivNickNameRandom);
                } else if (6 == type) {
                    avatar =  name;
                    GlideRequestOptionHelp.loadHead(mActivity, NetApi.OSS_BASE+avatar, binding.ivAddPhoto);
                    AnimationUtil.stopAnimation(binding.ivPhotoRandom);
                }
            }

            @Override
            public void ossUploadSuccess(String savePath, String imgPath) {
                LogUtil.i("保存地址：" + savePath + "   " + imgPath);
                // The remote savePath is what gets saved, while the preview is decoded from the
                // local file imgPath.
                avatar = savePath;
                binding.ivAddPhoto.setImageBitmap(BitmapUtils.loadBitmapFromSDCard(imgPath));
            }

            @Override
            public void saveUserInfoSuccess(String bodyStr) {
                // The cached login record is rewritten with completeInformation set to 1 before IM
                // login, so it already holds the new flag whichever way loginTUI ends.
                UserLoginBean  userLoginBean = SPLoginMsg.getInstance().getUserLogin();
                userLoginBean.setCompleteInformation(1);
                SPLoginMsg.getInstance().setUserLogin(JSONObject.toJSONString(userLoginBean));

                loginTUI();
            }
        });

        // All three requests are fired at start without waiting on each other; each result arrives
        // through its own callback.
        presenter.getOssAutograph();
        presenter.getDictionaryRandom(5);
        presenter.getDictionaryRandom(6);
    }

    /**
     * Uses the id and userSig from the stored login. TIMAppService is initialised with the same
     * app id before TUILogin.login.
     */
    private void loginTUI() {
        UserLoginBean userBean = SPLoginMsg.getInstance().getUserLogin();
        TIMAppService.getInstance().initBeforeLogin(IM_SDK_APP_ID);
        TUILogin.login(MyApp.getMyAPP(), IM_SDK_APP_ID, userBean.getId(), userBean.getUserSig(), new TUICallback() {
            @Override
            public void onError(int i, String s) {
                LogUtil.e("IM登录失败：" + i + "   " + s);
                // On IM failure the profile has already been saved, but the local login is cleared
                // and the user is sent back to the login screen.
                CommonData.LoginOutClear();
                Goto.goLogin(mContext);
                finish();
            }

            @Override
            public void onSuccess() {
                TIMAppService.getInstance().registerPushManually();
                LogUtil.i("保存数据："+SPLoginMsg.getInstance().getUserLogin().getCompleteInformation());
                // Broadcasts LOGIN_SUCCESS on the default EventBus before navigating.
                EventBus.getDefault().post(new EventBusBean("登陆成功", EventTypes.LOGIN_SUCCESS));
                if (isGoOn) {
                    // A pending avatar upload is cancelled, then MainActivity and
                    // UserEditDataActivity are opened in that order.
                    if (null != ossAsyncTask) ossAsyncTask.cancel();

                    MyApp.openActivity(mActivity, MainActivity.class);
                    MyApp.openActivity(mActivity, UserEditDataActivity.class);
                } else {
                    MyApp.openActivity(mActivity, MainActivity.class);
                }
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.llNickNameRandom.setOnClickListener(this);
        binding.ivAddPhoto.setOnClickListener(this);
        binding.llPhotoRandom.setOnClickListener(this);
        binding.llGenderMan.setOnClickListener(this);
        binding.llGenderWoman.setOnClickListener(this);
        binding.ivCalendar.setOnClickListener(this);
        binding.tvImproveInformation.setOnClickListener(this);
        binding.tvImmediatelyExperience.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                onBackPressed();
                break;
            case R.id.ll_nick_name_random:
                AnimationUtil.startRotateAnimation(binding.ivNickNameRandom);
                presenter.getDictionaryRandom(5);
                break;
            case R.id.iv_add_photo:
                // Without credentials from getOssAutograph, an upload could not be made, so
                // selection is refused up front.
                if (null == ossAutographBean) {
                    toast("云服务查找失败");
                    return;
                }
                hideSoftInput(binding.etNickName);
                // Option 0 opens the camera and any other option opens the gallery for one image.
                // Both crop to 480x480 and return with request code 101, which onActivityResult
                // handles.
                SelectPhotoWindow headWindow = new SelectPhotoWindow(mContext, "设置头像", new SelectPhotoWindow.OnSelectValueListener() {
                    @Override
                    public void onSelect(int num) {
                        if (num == 0) {
                            PhotoUtils.cameraPhotoCanCrop(mActivity, 480, 480, 101);
                        } else {
                            PhotoUtils.selectSinglePhotoEnableCrop(mActivity, 1, mSelectList, 480, 480, 101);
                        }
                    }
                });
                headWindow.setPopupGravity(Gravity.BOTTOM);
                headWindow.showPopupWindow();
                break;
            case R.id.ll_photo_random:
                AnimationUtil.startRotateAnimation(binding.ivPhotoRandom);
                presenter.getDictionaryRandom(6);
                break;

            case R.id.ll_gender_man:
                isMan = true;
                changeGender();
                break;
            case R.id.ll_gender_woman:
                isMan = false;
                changeGender();
                break;
            case R.id.iv_calendar:
                hideSoftInput(binding.etNickName);

                // The birthday is formatted, then split on "-" to take the month and day for
                // getConstellation. For example, "1995-03-21" gives getConstellation(3, 21). This
                // relies on Format_yMd producing year-month-day joined by "-".
                PickerUtil.getInstance().initBirthdayStrPicker(this, "选择生日", PickerUtil.YEAR_MONTH_DAY, R.color.theme_color, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        birthday = TimeUtil.dateToString(date,TimeUtil.Format_yMd);
                        binding.tvBirthday.setText(birthday);
                        String[] split = birthday.split("-");
                        constellation = TimeUtil.getConstellation(Integer.parseInt(split[1]),Integer.parseInt(split[2]));
                        binding.tvConstellation.setText(constellation);
                    }
                }).show();
                break;

            case R.id.tv_improve_information:
                // Both buttons run the same save; only the destination after IM login differs.
                isGoOn = true;
                startSave();
                break;
            case R.id.tv_immediately_experience:
                isGoOn = false;
                startSave();
                break;
        }
    }

    private void startSave() {
        // The nickname is not trimmed, so only a completely empty field is rejected.
        String nickName = binding.etNickName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            toast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(avatar)) {
            toast("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            toast("请选择出生日期");
            return;
        }

        presenter.saveUserInfo(avatar, birthday, constellation, nickName, isMan ? 1 : 2);
    }

    /**
     * Keeps the two check boxes mutually exclusive by always setting both backgrounds from isMan.
     */
    private void changeGender() {
        if (isMan) {
            binding.ivMan.setBackgroundResource(R.drawable.check_box_selected);
            binding.ivWoman.setBackgroundResource(R.drawable.check_box_unselected);
        } else {
            binding.ivMan.setBackgroundResource(R.drawable.check_box_unselected);
            binding.ivWoman.setBackgroundResource(R.drawable.check_box_selected);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Request codes 101 and 102 share one path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                case 102:
                    // The list is replaced by the picker result, and an empty result returns
                    // without uploading.
                    mSelectList.clear();
                    mSelectList = PictureSelector.obtainSelectorList(data);
                    if (mSelectList.size() <= 0) {
                        return;
                    }
                    String[] imgPaths = new String[mSelectList.size()];
                    int imgType = 1;
                    // Each LocalMedia is resolved through PhotoUtils.selectPhotoShow, but only the
                    // first path, imgPaths[0], is uploaded.
                    for (int i = 0; i < mSelectList.size(); i++) {
                        LocalMedia media = mSelectList.get(i);
                        String path = PhotoUtils.selectPhotoShow(mActivity, media);
                        if (MediaFile.isVideoFileType(path)) {
                            imgType = 2;
                        } else {
                            imgType = 1;
                        }
                        imgPaths[i] = path;
                    }

                    LogUtil.i(imgPaths + " 图片地址： " + imgType);
                    // The upload uses the credentials fetched at start; ossUploadSuccess later
                    // sets avatar and the preview.
                    ossAsyncTask = presenter.ossUploadFile(imgPaths[0], ossAutographBean);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving this screen abandons the login: stored login data is cleared and the login
        // screen is opened.
        CommonData.LoginOutClear();
        Goto.goLogin(mActivity);
        finish();
    }
}
