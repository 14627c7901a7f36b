/*
 * Provides the extra input panel of a chat screen, whose buttons send gallery images, a camera
 * shot, a chosen place, a gift or an invite card. Gallery and camera picks first request media and
 * camera permissions, then open the picture selector, and each chosen file is handed to the chat
 * layout's input layout as a photo or video message. Location and invite clicks serialize a bean
 * to JSON and pass the built custom message to mCustomListener, while gifts go through
 * appChatPresenter. The host supplies the chat info and role through the constructor, and sets the
 * listener, presenter and partner info once the view exists.
 */
package com.ixvera.popularitymap.ui.chat.customer;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.PoiInfo;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.user.AirBeanIndexBean;
import com.ixvera.popularitymap.beans.user.GiftItemBean;
import com.ixvera.popularitymap.common.PictureSelector.IjkPlayerEngine;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.image.pictureSelector.GlideEngine;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.PhotoUtils;
import com.ixvera.popularitymap.databinding.ChatInputCustomFragmentBinding;
import com.ixvera.popularitymap.manager.interceptors.PhotoPermissionInterceptor;
import com.ixvera.popularitymap.ui.chat.dialog.ChatSendMapLocationWindow;
import com.ixvera.popularitymap.ui.chat.presenter.AppChatPresenter;
import com.ixvera.popularitymap.ui.dialog.ChoiceGiftBottomDialog;
import com.ixvera.popularitymap.ui.dialog.GiftGiveBalloonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.wd.libcommon.fileUtil.MediaFile;
import com.wd.libcommon.utils.ToastLongUtils;
import com.wd.libcommon.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomInputFragment extends BaseInputFragment {
    private ChatInputCustomFragmentBinding binding;
    public ChatView.OnCustomListener mCustomListener;
    /**
     * Holds the latest selection. It is replaced by the selector's result list and cleared at the
     * start of each new pick.
     */
    private List<LocalMedia> mResult = new ArrayList<>();
    /**
     * Decides which buttons onViewCreated hides: 1 hides gift and invite, 2 also hides location,
     * and any other value hides none.
     */
    private int role;
    /**
     * The gift and invite handlers read its id as the chat partner, so those buttons rely on the
     * two-argument constructor having set it.
     */
    private ChatInfo currentChatInfo;
    /**
     * Both gift paths call this, so it must be set through setAppChatPresenter before the user
     * picks a gift.
     */
    private AppChatPresenter appChatPresenter;
    /**
     * Kept as a field so the balloon's confirm callback can dismiss the list it was opened from.
     */
    private ChoiceGiftBottomDialog giftBottomDialog;
    private GiftGiveBalloonDialog balloonDialog;
    public CustomInputFragment(ChatInfo currentChatInfo,int role) {
        this.currentChatInfo = currentChatInfo;
        this.role = role;
    }

    /**
     * Leaves currentChatInfo null and role 0, so no button is hidden by the role switch.
     */
    public CustomInputFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is kept because onViewCreated and setHeInfo both reach the buttons through
        // it.
        binding = ChatInputCustomFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 初始化相册
     */
    private void initChoiceImage() {
        // Drops the previous selection before a new pick starts.
        mResult.clear();
        // Requests image, video and audio read access plus camera in one call, with
        // PhotoPermissionInterceptor attached to the request.
        XXPermissions.with(requireActivity())
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .permission(Permission.CAMERA)
                .interceptor(new PhotoPermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The gallery opens whenever onGranted fires, without checking the all
                        // flag. It allows 1 to 9 images in a three-column grid, with preview, no
                        // GIFs, and the project's compress engine applied.
                        PictureSelector.create(getContext())
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectorUIStyle(new PictureSelectorStyle())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setVideoPlayerEngine(new IjkPlayerEngine())
                                .setMaxSelectNum(9)
                                .setMinSelectNum(1)
                                .setImageSpanCount(3)
                                .setSelectionMode(SelectModeConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .isDisplayCamera(true)
                                .isSelectZoomAnim(true)
                                .setCompressEngine(new PhotoUtils.ImageFileCompressEngine())
                                .isGif(false)
                                .isOpenClickSound(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // A null or empty result sends nothing; otherwise every
                                        // selected item is sent in list order.
                                        mResult = result;
                                        if (mResult == null || mResult.size() <= 0) return;
                                        sendImageVideo(mResult);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });


                    }
                });

    }

    /**
     * Uses the same permission list as the gallery path, but the camera only opens when every
     * permission was granted.
     */
    private void initCameraImage() {
        mResult.clear();
        XXPermissions.with(requireActivity())
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .permission(Permission.CAMERA)
                .interceptor(new PhotoPermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the list was granted; a toast is shown
                        // and the camera stays closed.
                        if (!all) {
                            ToastUtils.getIntance().showToast("未获取到相应权限");
                            return;
                        }

                        // Captures one image, runs it through the crop engine and then the
                        // compress engine, and sends it the same way as a gallery pick.
                        PictureSelector.create(getContext())
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(new PhotoUtils.ImageFileCropEngine())
                                .setCompressEngine(new PhotoUtils.ImageFileCompressEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        mResult = result;
                                        if (mResult == null || mResult.size() <= 0) return;
                                        sendImageVideo(mResult);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });


                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each click on the gallery or camera button starts a fresh permission request.
        binding.llImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initChoiceImage();
            }
        });
        binding.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCameraImage();
            }
        });

        binding.llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A bottom popup lets the user pick a place. The chosen POI becomes a map message
                // whose title, address, uid and coordinates are the fields CustomMapMessageHolder
                // reads back.
                ChatSendMapLocationWindow mapShowWindow = new ChatSendMapLocationWindow(getContext(), new ChatSendMapLocationWindow.OnSelectValueListener() {
                    @Override
                    public void onSelect(int option, PoiInfo poiInfo) {
                        if (poiInfo != null) {
                            CustomMapMessageBean mapMessageBean = new CustomMapMessageBean();
                            // The business id is serialized into the same JSON object as the POI
                            // fields.
                            mapMessageBean.setBusinessID("MESSAGE_MAP");
                            mapMessageBean.setAddress(poiInfo.getAddress());
                            mapMessageBean.setTitle(poiInfo.getName());
                            mapMessageBean.setUid(poiInfo.getUid());
                            mapMessageBean.setLatitude(poiInfo.getLocation().latitude);
                            mapMessageBean.setLongitude(poiInfo.getLocation().longitude);
                            String businessJson = JSONObject.toJSONString(mapMessageBean);
                            LogUtil.i("发送地图："+businessJson);
                            // Wraps the JSON in a custom message labelled "[地图]". Nothing is sent
                            // if no listener has been set.
                            TUIMessageBean v2TIMMessage = ChatMessageBuilder.buildCustomMessage(businessJson, "[地图]", "[地图]".getBytes());
                            if (mCustomListener != null) {
                                mCustomListener.onSendBtnClick(v2TIMMessage);
                            }
                        } else {
                            // A null POI means no place came back from the popup, so only a toast
                            // is shown.
                            ToastLongUtils.getIntance().showToast("位置未获取");
                        }
                    }
                });
                mapShowWindow.setPopupGravity(Gravity.BOTTOM);
                mapShowWindow.showPopupWindow();
            }
        });

        binding.llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new gift dialog is built on every click. The cast requires the hosting
                // activity to be a BaseThemeActivity.
                giftBottomDialog = new ChoiceGiftBottomDialog((BaseThemeActivity) requireActivity());

                giftBottomDialog.setListener(new ChoiceGiftBottomDialog.OnSelectValueListener() {
                    @Override
                    public void onSelect(GiftItemBean giftItemBean, AirBeanIndexBean fansDataMap) {


                        //弹出赠送确认框
                        if (!SPCacheUtil.getInstance().getBoolean("neverGiveGiftTip")) {
                            balloonDialog = new GiftGiveBalloonDialog(((BaseThemeActivity) requireActivity()).mActivity, giftItemBean, fansDataMap);
                            balloonDialog.setOnClickListener(new GiftGiveBalloonDialog.OnViewsListener() {

                                @Override
                                public void onAgree() {
                                    // Closes both dialogs, then sends the gift to the chat
                                    // partner's id, with the fixed third argument 1.
                                    balloonDialog.dismiss();
                                    giftBottomDialog.dismiss();
                                    appChatPresenter.userDynamicGiftSend(giftItemBean, currentChatInfo.getId(), 1);
                                }
                            });

                            balloonDialog.show();

                        } else {
                            giftBottomDialog.dismiss();
                            // This is the same call as the confirmed path, without asking first.
                            appChatPresenter.userDynamicGiftSend(giftItemBean, currentChatInfo.getId(), 1);
                        }
                    }
                });

                giftBottomDialog.show();
            }
        });

        //发送认证信息
          binding.llInviteCar.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Builds a MESSAGE_RZ bean with an empty sender id and the partner as receiver.
                  // It serializes the bean and sends it as a custom message labelled "[邀请]"
                  // through mCustomListener, if one is set.
                  CustomAuthenticationMessageBean bean = new CustomAuthenticationMessageBean();
                  bean.setBusinessID("MESSAGE_RZ");
                  bean.setSendId("");
                  bean.setReceiveId(currentChatInfo.getId());
                  String businessJson = JSONObject.toJSONString(bean);
                  TUIMessageBean v2TIMMessage = ChatMessageBuilder.buildCustomMessage(businessJson, "[邀请]", "[邀请]".getBytes());
                  if (mCustomListener != null) {
                      mCustomListener.onSendBtnClick(v2TIMMessage);
                  }
              }
          });

        // INVISIBLE rather than GONE keeps each hidden button's space, so the remaining buttons
        // stay in their places.
        switch (role){
            case 1:
                binding.llGift.setVisibility(View.INVISIBLE);
                binding.llInviteCar.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.llLocation.setVisibility(View.INVISIBLE);
                binding.llGift.setVisibility(View.INVISIBLE);
                binding.llInviteCar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Each file is sent as its own message, one after another in list order.
     */
    private void sendImageVideo(List<LocalMedia> mResult) {
        for (int i = 0; i < mResult.size(); i++) {
            LocalMedia localMedia = mResult.get(i);
            LogUtil.i("文件类型：" + localMedia.getMimeType() + "   " + localMedia.getHeight() + "   " + localMedia.getWidth());
            LogUtil.i("图片数据：" + localMedia.getPath() + "\n" + localMedia.getAvailablePath() + "\n" + localMedia.getRealPath());
          String newRealPath;
            // From Android Q on, the real path is preferred and the available path is the fallback
            // when the real path is empty. Below Q, the real path is used as it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (TextUtils.isEmpty(localMedia.getRealPath())) {
                    newRealPath = localMedia.getAvailablePath();
                } else {
                    newRealPath = localMedia.getRealPath();
                }
            } else {
                newRealPath = localMedia.getRealPath();
            }
            // MediaFile decides the type from the chosen path. Video files go through
            // startSendMoreVideo, and anything else is sent as a photo.
            if (MediaFile.isVideoFileType(newRealPath)){
                LogUtil.i("视频信息：" + newRealPath + "  " + localMedia.getWidth() + "  " + localMedia.getHeight() + "  " + localMedia.getDuration());
                getChatLayout().getInputLayout().startSendMoreVideo(newRealPath);
            }else {
                //发送图片消息
                getChatLayout().getInputLayout().startSendMorePhoto(newRealPath);
            }
        }
    }


    /**
     * 设置聊天对象的信息
     *
     * @param userInfoBean
     */
    public void setHeInfo(UserInfoBean userInfoBean) {
        // A null bean changes nothing. A certification value of 1 removes the invite button with
        // GONE, and any other value shows it. It touches the binding, so it must be called after
        // onCreateView.
        if (userInfoBean!=null){
            if (userInfoBean.getIsCertification() == 1) {
                binding.llInviteCar.setVisibility(View.GONE);
            }else {
                binding.llInviteCar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the receiver of the map and invite messages. Without it, those clicks build a message
     * but send nothing.
     */
    public void setOnCustomListenerListener(ChatView.OnCustomListener mCustomListener) {
        this.mCustomListener = mCustomListener;
    }

    /**
     * Its default method does nothing. mCustomListener is typed as ChatView.OnCustomListener, not
     * as this interface.
     */
    public interface OnCustomListener {

        default void onSendBtnClick(TUIMessageBean message) {
        }
    }

    /**
     * Must be called before any gift can be sent.
     */
    public void setAppChatPresenter(AppChatPresenter appChatPresenter) {
        this.appChatPresenter = appChatPresenter;
    }
}
