/*
 * Screen for writing and publishing a post made of text, up to nine uploaded images or one
 * uploaded video, an optional location and a visibility level. Startup builds the image grid
 * adapter and a presenter, then requests an OSS signature whose callback initialises the upload
 * utility. Media chosen in a popup comes back through onActivityResult with request code 101,
 * where it is checked and uploaded. Image results land in the adapter, and a video result lands in
 * the video field. The publish click reads the text, the visibility label, those upload results
 * and the picked location into one map for saveDynamics, whose success callback posts a refresh
 * event and closes the screen.
 */
package com.ixvera.popularitymap.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.PoiInfo;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.login.OSSAutographBean;
import com.ixvera.popularitymap.beans.user.UploadFileBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.PhotoUtils;
import com.ixvera.popularitymap.databinding.ActivityUserPublishDynamicsBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.ali.AliOssMyUtils;
import com.ixvera.popularitymap.ui.dialog.SelectListPopWindow;
import com.ixvera.popularitymap.ui.dialog.SelectPhotoVideoWindow;
import com.ixvera.popularitymap.ui.mine.presenter.UserPresenter;
import com.ixvera.popularitymap.ui.user.adapter.ImageFileChoiceRLAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wd.libcommon.fileUtil.MediaFile;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.ToastLongUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.util.KeyboardUtils;

/**
 * 个人中心发布动态页面
 */
public class UserPublishDynamicsActivity extends BaseThemeActivity<ActivityUserPublishDynamicsBinding> implements View.OnClickListener {

    /**
     * Holds the uploaded image entries; on publish, the non-empty halfUrl of each entry is joined
     * into the "imgs" value.
     */
    private ImageFileChoiceRLAdapter rlAdapter;
    /**
     * Set again for every file in a picker result, so the last file in the batch decides whether
     * the whole batch uploads as video or as images.
     */
    private int mUpload_type = 1;//上传方式 1 图片 2 视频
    /**
     * Relative URL of the uploaded video; null or empty means no video, and publishing then omits
     * the "video" key.
     */
    private String video;//视频
    private UserPresenter presenter;
    /**
     * Written only when launching the location picker.
     */
    private Intent intent;//跳转位置
    /**
     * Parsed signature, also handed to the upload utility in the success callback.
     */
    private OSSAutographBean ossAutographBean;

    @Override
    protected ActivityUserPublishDynamicsBinding getViewBinding() {
        // The status bar is made transparent before inflation, so the layout draws under it.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUserPublishDynamicsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sizes the header's placeholder view to the status bar height, so header content is not
        // covered by the transparent bar.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("发布动态");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Creates rlAdapter, which both the media picker callback and the publish click read.
        showImages();
        presenter = new UserPresenter(mActivity, new UserPresenter.IMerchantListView() {
            @Override
            public void mError(String method, int code, String msg) {
                LogUtil.e(method + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void getOssAutographSuccess(String data) {
                // The upload utility is initialised only here, so uploads work with whatever
                // signature this callback last delivered.
                ossAutographBean = JSONObject.parseObject(data, OSSAutographBean.class);
                AliOssMyUtils.getInstance().init(ossAutographBean);
            }

            @Override
            public void saveDynamicsSuccess(String data) {
                ToastLongUtils.getIntance().showToast("发布成功");
                //执行动态刷新
                EventBus.getDefault().post(new EventBusBean("保存动态",EventTypes.DYNAMICS_SAVE));
                finish();
            }
        });
        // Fetched at startup so the signature is normally ready before the user picks any media.
        presenter.getOssAutograph();
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.ivDeleteFile.setOnClickListener(this);
        binding.rlLocation.setOnClickListener(this);
        binding.rlPersonLimit.setOnClickListener(this);
        binding.tvUpload.setOnClickListener(this);
        //内容输入监听
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 1000, e.g. "12/1000"; this watcher only
                // displays the count and does not trim the text.
                binding.tvContentLength.setText(s.length() + "/" + 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_delete_file:
                //删除视频
                video = "";
                binding.rlVideo.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_location://选择位置信息
                intent = new Intent(mContext, UserDynamicsLocationActivity.class);
                // The current address text is passed as the search key, so the picker can start
                // from the last chosen place.
                intent.putExtra("searchKey", binding.tvLocationAddress.getText().toString());
                resultLauncher.launch(intent);
                break;
            case R.id.rl_person_limit:
                List<String> list = new ArrayList<>();
                list.add("好友可见");
                list.add("公开");
                list.add("私密");
                // The chosen label is written into tvLimitState, and the publish click later maps
                // that label to a numeric code.
                SelectListPopWindow pickListPopWindow = new SelectListPopWindow(mActivity, "请选择",
                        list,

                        new SelectListPopWindow.OnSelectValueListener() {

                            @Override
                            public void onSelect(String value, int index) {
                                binding.tvLimitState.setText(list.get(index));
                            }
                        });
                pickListPopWindow.setPopupGravity(Gravity.BOTTOM);
                pickListPopWindow.showPopupWindow();
                break;
            case R.id.tv_upload://发布动态
                Map<String, Object> perMap = new HashMap<>();
                String content = binding.etContent.getText().toString();
                // Empty text stops publishing before anything is sent.
                if (TextUtils.isEmpty(content) ) {
                    toast("请输入内容");
                    return;
                }
                perMap.put("content", content);
                //动态权限
                String limitState = binding.tvLimitState.getText().toString();
                // Maps the label to the server code, e.g. "公开" becomes "3"; any other label text
                // is sent unchanged.
                if ("好友可见".equals(limitState)) limitState = "2";
                else if ("公开".equals(limitState)) limitState = "3";
                else if ("私密".equals(limitState)) limitState = "1";
                perMap.put("publicFlag", limitState);//状态 1私密 2好友 3公开
                // Collects the uploaded image paths in adapter order.
                if (rlAdapter.getDatas().size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < rlAdapter.getDatas().size(); i++) {
                        if (!TextUtils.isEmpty(rlAdapter.getDatas().get(i).getHalfUrl())) {
                            stringBuilder.append(rlAdapter.getDatas().get(i).getHalfUrl());
                            stringBuilder.append(",");
                        }
                    }
                    // Drops the trailing comma, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg". With
                    // every entry skipped no "imgs" is sent.
                    if (stringBuilder.length() > 0) {
                        perMap.put("imgs", stringBuilder.substring(0, stringBuilder.length() - 1));
                    }
                }
                if (!TextUtils.isEmpty(video)) {
                    perMap.put("video", video);
                }
                // The area name and areaUid travel together; areaUid is set only by the location
                // picker result and is null if none was returned.
                String location = binding.tvLocationAddress.getText().toString().trim();
                if (!TextUtils.isEmpty(location)) {
                    perMap.put("area", location);
                    perMap.put("areaUid", areaUid);
                }
                presenter.saveDynamics(perMap);
                break;
            default:
                break;
        }
    }
    //文件上传
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // 101 is the request code both picker calls in showImages use.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            List<LocalMedia> files = PictureSelector.obtainSelectorList(result);//需要上传的数据
            if (files.size() > 0) {
                List<String> path = new ArrayList<>();
                for (int i = 0; i < files.size(); i++) {
                    // Converts the picked item into a local file path used both for the type check
                    // and for the upload.
                    String local = PhotoUtils.selectPhotoShow(this, files.get(i));
                    if (MediaFile.isVideoFileType(local)) {//视频文件类型
                        //视频时长校验
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(local);
                        String durationText = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        try {
                            media.release();
                        } catch (Exception ignored) {
                        }
                        int duration = TextUtils.isEmpty(durationText) ? 0 : (int) (Long.parseLong(durationText) / 1000);
                        LogUtil.i("视频信息：时长" + duration);
                        // Returning here cancels the whole batch, so no file in it is uploaded.
                        if (duration < 1) {
                            toast("视频时长最少1秒");
                            return;
                        }
                        // 61 seconds is rejected, while 60 seconds passes.
                        if (duration > 60) {//视频不能大于1分钟
                            toast("视频时长最大1分钟");
                            return;
                        }
                        mUpload_type = 2;
                    } else {
                        mUpload_type = 1;
                    }
                    path.add(local);
                }
                // Each upload callback below closes this loading dialog, on success and on
                // failure.
                showLoading("正在上传");
                LogUtil.e("文件地址" + JSONObject.toJSONString(path));
                if (mUpload_type == 2) {//视频上传类型
                    AliOssMyUtils.getInstance().uploadFiles(new AliOssMyUtils.MultiUploadFileListener() {
                        @Override
                        public void uploadSuccess(List<UploadFileBean> data) {
                            // Only the first uploaded item becomes the post's video.
                            video = data.get(0).getHalfUrl();
                            LogUtil.i("上传成功：" + JSONObject.toJSONString(data));
                            for (int i = 0; i < data.size(); i++) {
                                // The full URL is replaced by the cover URL that videoCover
                                // derives from the relative path, so the preview shows a cover
                                // image rather than the video itself.
                                data.get(i).setFullUrl(AliOssMyUtils.getInstance().videoCover(data.get(i).getHalfUrl()));
                            }
                            binding.rlVideo.setVisibility(View.VISIBLE);
                            // Video and image grid are shown one at a time; the delete button
                            // reverses this.
                            binding.recyclerView.setVisibility(View.GONE);
                            GlideRequestOptionHelp.load(mContext, data.get(0).getFullUrl(), binding.ivVideoCover);
                            closeLoading();
                        }

                        @Override
                        public void uploadFailed(String error) {
                            closeLoading();
                            LogUtil.e("上传失败:" + error);
                            toast("上传失败，请重试");

                        }
                    }, path);
                } else {
                    AliOssMyUtils.getInstance().uploadFiles(new AliOssMyUtils.MultiUploadFileListener() {
                        @Override
                        public void uploadSuccess(List<UploadFileBean> data) {
                            LogUtil.i("上传成功：" + JSONObject.toJSONString(data));

                            // New image entries are appended after the existing ones, so earlier
                            // uploads are kept.
                            rlAdapter.addData(data);
                            closeLoading();

                        }

                        @Override
                        public void uploadFailed(String error) {
                            LogUtil.e("上传失败:" + error);
                            toast("上传失败，请重试");
                            closeLoading();
                        }
                    }, path);
                }
            }
        }
    }

    private void showImages() {
        // A limit of 9 matches the picker count below, which is computed as 9 minus the entries
        // already present.
        rlAdapter = new ImageFileChoiceRLAdapter(true, 9);
        binding.recyclerView.setAdapter(rlAdapter);
        rlAdapter.setOnAdapterStateListener(new ImageFileChoiceRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemAddClick(View view, int position) {
                // Closes the soft keyboard first so it does not cover the popup.
                KeyboardUtils.close(mActivity);
                SelectPhotoVideoWindow window = new SelectPhotoVideoWindow(mContext, new SelectPhotoVideoWindow.OnSelectValueListener() {
                    @Override
                    public void onSelect(int index) {
                        LogUtil.i("选择位置：" + index);
                        if (index == 0) {//视频选择
                            // A video pick is refused once the adapter holds more than one entry;
                            // otherwise one video is requested with request code 101.
                            if (rlAdapter.getDatas().size() > 1) {
                                toast("视频和图片只能选择一种");
                            } else {
                                PhotoUtils.selectSingleVideo(mActivity, 1, new ArrayList<>(), 101);
                            }
                        } else {
                            // Requests only the remaining slots, e.g. with 3 entries already
                            // present up to 6 more photos.
                            PhotoUtils.selectSinglePhoto(mActivity, 9 - rlAdapter.getDatas().size(), new ArrayList<>(), 101);
                        }

                    }
                });
                window.setPopupGravity(Gravity.BOTTOM);
                window.showPopupWindow();

            }
        });
    }

    //发布动态地址定位
    private PoiInfo poiInfo;
    private String areaUid;
    /**
     * Registered as a field initialiser, so registration happens while the activity is being
     * created, before it is started, as AndroidX requires.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent intent = result.getData();
            // The result code is not checked; only a missing data intent skips the update.
            result.getResultCode();
            if (intent == null)
                return;
            // Without a poiInfo extra, the address and areaUid keep their earlier values.
            poiInfo = intent.getParcelableExtra("poiInfo");
            if (poiInfo != null) {
                // Stores the place uid for the publish map and shows the place name as the address
                // text.
                areaUid = poiInfo.getUid();
                binding.tvLocationAddress.setText(poiInfo.getName());

            }
        }
    });
}
