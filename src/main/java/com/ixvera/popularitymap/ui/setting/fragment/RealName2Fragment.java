/*
 * Runs the second step of the real-name flow, where the user photographs the front of an ID card,
 * its back, and a hand-held shot. Each photo is cropped, compressed and uploaded through the
 * AliOssMyUtils singleton, and the half URL returned is kept in its slot. Submission requires all
 * three slots and passes them to the host through IDCardImageListener. lazyInit fetches the OSS
 * signature, and its success callback initialises the same singleton that later uploads use. The
 * code 101, 102 or 103 picked in onClick travels through selectOne and uploadFile to decide which
 * field and ImageView receive the result.
 */
package com.ixvera.popularitymap.ui.setting.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.login.OSSAutographBean;
import com.ixvera.popularitymap.beans.user.UploadFileBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.PhotoUtils;
import com.ixvera.popularitymap.databinding.FragmentRealName2Binding;
import com.ixvera.popularitymap.manager.ali.AliOssMyUtils;
import com.ixvera.popularitymap.manager.interceptors.PhotoPermissionInterceptor;
import com.ixvera.popularitymap.ui.mine.presenter.UserPresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @package: com.ixvera.popularitymap.ui.setting.fragment
 */
public class RealName2Fragment extends BaseThemeFragment<FragmentRealName2Binding> implements View.OnClickListener {
    private UserPresenter presenter;
    /**
     * Parsed signature handed to AliOssMyUtils.init.
     */
    private OSSAutographBean ossAutographBean;
    //身份证正面
    private String frontIdCard;
    //身份证反面
    private String backIdCard;
    //手持身份证照片
    private String holdIdCard;
    /**
     * Host activity, cast in onAttach; an activity that doesn't implement the interface throws
     * ClassCastException there.
     */
    private IDCardImageListener myListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        myListener = (IDCardImageListener) getActivity();
    }

    @Override
    protected FragmentRealName2Binding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRealName2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewData() {
        // The host activity is cast to BaseThemeActivity, so it must be one.
        presenter=new UserPresenter((BaseThemeActivity)getActivity(), new UserPresenter.IMerchantListView() {
            @Override
            public void mError(String apiName, int code, String msg) {
                LogUtil.e(apiName + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void getOssAutographSuccess(String data) {
                ossAutographBean = JSONObject.parseObject(data, OSSAutographBean.class);
                // uploadFile later reaches this same instance through getInstance().
                AliOssMyUtils.getInstance().init(ossAutographBean);
            }
        });
    }

    @Override
    protected void initListener() {
        binding.ivFrontIdCard.setOnClickListener(this);
        binding.ivBackIdCard.setOnClickListener(this);
        binding.ivHoldIdCard.setOnClickListener(this);
        binding.tvUpload.setOnClickListener(this);
    }

    @Override
    public void lazyInit() {
        // Requested on every lazyInit, re-initialising the upload singleton on success.
        presenter.getOssAutograph();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_front_id_card://身份证正面
                // Each image view passes its own slot code, which is carried unchanged into
                // uploadFile.
                selectOne(101);
                break;
            case R.id.iv_back_id_card://身份证反面
                selectOne(102);
                break;
            case R.id.iv_hold_id_card://手持身份证照片
                selectOne(103);
                break;
            case R.id.tv_upload:
                //完成
                if (TextUtils.isEmpty(frontIdCard)) {
                    toast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(backIdCard)) {
                    toast("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(holdIdCard)) {
                    toast("请上传手持身份证照片");
                    return;
                }
                if (myListener != null) {
                    // Only the half URLs are sent; the full URLs are used only for display.
                    myListener.sendContent(frontIdCard, backIdCard, holdIdCard);
                }
                break;
        }
    }

    /**
     * Asks for image, video, audio and camera permissions through PhotoPermissionInterceptor. Only
     * when all are granted does it open the camera for an image, with crop and compress engines,
     * and forward the result with the same slot code. A partial grant shows a toast and opens
     * nothing.
     */
    private void selectOne(final int type) {
        XXPermissions.with(mContext)
                // 媒体读取与相机权限
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.READ_MEDIA_AUDIO")
                .permission("android.permission.CAMERA")
                .interceptor(new PhotoPermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            PictureSelector.create(mActivity)
                                    .openCamera(SelectMimeType.ofImage())
                                    .setCropEngine(new PhotoUtils.ImageFileCropEngine())
                                    .setCompressEngine(new PhotoUtils.ImageFileCompressEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            uploadFile(result, type);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            toast("未获取到相应权限");
                        }
                    }
                });
    }

    /**
     * An empty result list does nothing. Otherwise only the first item is used, and its path comes
     * from PhotoUtils.selectPhotoShow.
     */
    private void uploadFile(List<LocalMedia> data, final int type) {
        if (data.size() > 0) {
            String path = PhotoUtils.selectPhotoShow(mActivity, data.get(0));
            AliOssMyUtils.getInstance().uploadFile(new AliOssMyUtils.UploadFileListener() {
                @Override
                public void uploadSuccess(UploadFileBean uploadFileBeans) {
                    LogUtil.i("下载成功："+JSONObject.toJSONString(uploadFileBeans));
                    // The slot code picks the field and view. For example, 102 stores the half URL
                    // in backIdCard and shows the full URL in ivBackIdCard; any other code changes
                    // nothing.
                    switch (type) {
                        case 101://身份证正面
                            frontIdCard = uploadFileBeans.getHalfUrl();
                            GlideRequestOptionHelp.load(mActivity, uploadFileBeans.getFullUrl(), binding.ivFrontIdCard);
                            break;
                        case 102://身份证反面
                            backIdCard = uploadFileBeans.getHalfUrl();
                            GlideRequestOptionHelp.load(mActivity, uploadFileBeans.getFullUrl(), binding.ivBackIdCard);
                            break;
                        case 103://手持身份证照片
                            holdIdCard = uploadFileBeans.getHalfUrl();
                            GlideRequestOptionHelp.load(mActivity, uploadFileBeans.getFullUrl(), binding.ivHoldIdCard);
                            break;
                    }
                }

                @Override
                public void uploadFailed(String errorMsg) {
                    // Failure is logged and shown to the user. The slot keeps its previous value, so
                    // an image never uploaded still blocks submission.
                    LogUtil.e("上传失败:"+errorMsg);
                    toast("上传失败，请重试");
                }
            }, path);
        }

    }

    //传递数据接口
    public interface IDCardImageListener {
        /**
         * The three arguments are the half URLs of the front, back and hand-held images, in that
         * order.
         */
        void sendContent(String frontIDCard, String backIDCard, String holdIDCard);
    }
}
