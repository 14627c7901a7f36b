/*
 * A complaint form about another user. It shows their name and avatar from intent extras, takes a
 * written reason, a complaint type picked on UserComplaintTypeActivity, and up to six images
 * uploaded to OSS. initData asks the presenter for OSS credentials and hands them to
 * AliOssMyUtils, which the later image upload uses. Picked images come back through
 * onActivityResult with request code 210, are uploaded, and their records are added to rlAdapter.
 * The submit button gathers userId, type, the trimmed text, the type value and the comma-joined
 * image paths into a map for reportReport. On success, a dialog closes the screen.
 */
package com.ixvera.popularitymap.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.login.OSSAutographBean;
import com.ixvera.popularitymap.beans.user.UploadFileBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.PhotoUtils;
import com.ixvera.popularitymap.databinding.ActivityUserComplaintUploadBinding;
import com.ixvera.popularitymap.manager.ali.AliOssMyUtils;
import com.ixvera.popularitymap.ui.dialog.ComplaintNoticeDialog;
import com.ixvera.popularitymap.ui.dialog.SuccessUploadDialog;
import com.ixvera.popularitymap.ui.user.adapter.ImageFileChoiceRLAdapter;
import com.ixvera.popularitymap.ui.user.presenter.OtherUserPresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserComplaintUploadActivity extends BaseThemeActivity<ActivityUserComplaintUploadBinding> implements View.OnClickListener {

    private ImageFileChoiceRLAdapter rlAdapter;
    private Intent intent;
    /**
     * Read from the "type" extra, defaulting to 1 when it is absent, and sent unchanged as the
     * "type" field.
     */
    private int type;
    private String userId;
    private OtherUserPresenter presenter;
    private List<LocalMedia> result;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * The code of the complaint type chosen on the type screen. Submitting is refused while this
     * is null or empty.
     */
    private String value;

    @Override
    protected ActivityUserComplaintUploadBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUserComplaintUploadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("投诉说明");
        binding.head.tvBarRight.setVisibility(View.VISIBLE);
        binding.head.tvBarRight.setText("投诉须知");
        binding.head.tvBarRight.setTextColor(UIUtils.getColor(R.color.color_666666));
        String nickName = getIntent().getStringExtra("nickName");
        String avatar = getIntent().getStringExtra("avatar");
        type = getIntent().getIntExtra("type", 1);
        userId = getIntent().getStringExtra("userId");
        binding.tvUserName.setText(nickName);
        GlideRequestOptionHelp.loadHead(mActivity, avatar, binding.ivUserHeader);
        // Image thumbnails are laid out four per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // rlAdapter is created here. Both the submit handler and the upload result read it.
        showImages();
        presenter = new OtherUserPresenter(mActivity, new OtherUserPresenter.IMerchantListView() {
            @Override
            public void mError(String where, int code, String message) {
                LogUtil.e(where + "  " + code + "   " + message);
                toast(message);
            }

            @Override
            public void reportReportSuccess(String data) {
                LogUtil.i("投诉提交：" + data);
                SuccessUploadDialog successUploadDialog = new SuccessUploadDialog(mContext,
                        "提交成功", "处理结果会以消息通知您");
                successUploadDialog.setOnClickListener(new SuccessUploadDialog.OnViewsListener() {
                    @Override
                    public void onClose() {
                        finish();
                    }
                });
                successUploadDialog.show();
            }

            @Override
            public void AgreementSuccess(String mark, String data) {
                LogUtil.i(mark + "  投诉须知：" + data);
                ComplaintNoticeDialog dialog = new ComplaintNoticeDialog(mContext,data);
                dialog.show();
            }

            @Override
            public void getOssAutographSuccess(String data) {
                LogUtil.i("获取阿里云：" + data);
                OSSAutographBean ossAutographBean = JSONObject.parseObject(data, OSSAutographBean.class);
                // The shared AliOssMyUtils instance is initialised with these credentials, and
                // uploadFiles in onActivityResult depends on that. If the request fails, mError
                // only logs and shows a toast.
                AliOssMyUtils.getInstance().init(ossAutographBean);
            }
        });
        presenter.getOssAutograph();
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.tvBarRight.setOnClickListener(this);
        binding.llTypeName.setOnClickListener(this);
        binding.tvUpload.setOnClickListener(this);

        binding.etReasonContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
                // The counter shows the raw length of the current text over 300. For example, 12
                // characters shows "12/300".
                binding.tvSurplusNum.setText(s1.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // 注册一个回调，返回结果
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 在这里处理返回的结果
                        // 例如，获取返回的Intent数据
                        Intent intent = result.getData();
                        int resultCode = result.getResultCode();
                        // 处理返回的数据
                        if (intent == null) {
                            // When the type screen is left with back, it returns no Intent, so the
                            // earlier title and value stay as they were.
                            return;
                        }
                        String tag = intent.getStringExtra("title");
                        // This overwrites any earlier choice. If the extra is missing, value
                        // becomes null and submit will ask for a type again.
                        value = intent.getStringExtra("value");
                        binding.tvTypeName.setText(tag == null ? "" : tag);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        } else if (id == R.id.tv_bar_right) {
            // "reportAgreement" selects which agreement to fetch. AgreementSuccess shows the
            // returned text in a ComplaintNoticeDialog.
            presenter.getAgreement("reportAgreement");
        } else if (id == R.id.ll_type_name) {
            intent = new Intent(mActivity, UserComplaintTypeActivity.class);
            // The result arrives in the callback registered in initListener, not in
            // onActivityResult.
            resultLauncher.launch(intent);
        } else if (id == R.id.tv_upload) {
            // userId and type are always put. Then content and type are checked in that order, and
            // the first one that fails shows a toast and returns without sending.
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("type", type);
            String toString = binding.etReasonContent.getText().toString();
            // Trimming makes text that is only whitespace count as empty. The trimmed text is what
            // gets sent.
            String trim = toString.trim();
            if (TextUtils.isEmpty(trim)) {
                toast("请填写具体原因");
                return;
            } else {
                map.put("content", trim);
            }

            if (TextUtils.isEmpty(value)) {
                toast("请选择投诉类型");
                return;
            } else {
                map.put("reason", value);
            }

            // Images are optional. With none added, the map has no "image" key.
            if (rlAdapter.getDatas().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < rlAdapter.getDatas().size(); i++) {
                    // Entries without a halfUrl are skipped, so they add no empty segment between
                    // commas.
                    if (TextUtils.isEmpty(rlAdapter.getDatas().get(i).getHalfUrl())) {
                        continue;
                    }
                    stringBuilder.append(rlAdapter.getDatas().get(i).getHalfUrl());
                    stringBuilder.append(",");
                }
                // This drops the trailing comma, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg". With
                // every image skipped no image is sent.
                if (stringBuilder.length() > 0) {
                    map.put("image", stringBuilder.substring(0, stringBuilder.length() - 1));
                }
            }
            presenter.reportReport(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 is the request code showImages passes to PhotoUtils.selectSinglePhoto, so only
        // picker results are handled here.
        if (resultCode == RESULT_OK && requestCode == 210) {
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            LogUtil.i("数据：" + result.size());
            if (result.size() > 0) {
                List<String> listVideoPathS = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia localMedia = result.get(i);
                    // Each picked LocalMedia is turned into a file path by PhotoUtils, and the
                    // paths are uploaded together in one call.
                    String filePath = PhotoUtils.selectPhotoShow(mActivity, localMedia);
                    listVideoPathS.add(filePath);
                }

                //上传多张文件
                AliOssMyUtils.getInstance().uploadFiles(new AliOssMyUtils.MultiUploadFileListener() {
                    @Override
                    public void uploadSuccess(List<UploadFileBean> resultDatas) {
                        LogUtil.i("上传成功：" + JSONObject.toJSONString(resultDatas));
                        // The returned records are appended to the grid. Their halfUrl values are
                        // what submit later joins into "image".
                        rlAdapter.addData(resultDatas);
                    }

                    @Override
                    public void uploadProgress(String filePath, long currentSize, long totalSize) {
                    }

                    @Override
                    public void uploadFailed(String errorMsg) {
                        LogUtil.e("上传失败:" + errorMsg);
                        // On failure nothing is added, so the user can pick the images again.
                        toast("上传失败，请重试");
                    }
                }, listVideoPathS);
            }
        }
    }

    private void showImages() {
        // The 6 here matches the 6 used below to work out how many more images may be picked.
        rlAdapter = new ImageFileChoiceRLAdapter(true, 6);
        binding.recyclerView.setAdapter(rlAdapter);
        rlAdapter.setOnAdapterStateListener(new ImageFileChoiceRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemAddClick(View view, int position) {
                // This requests at most the remaining slots. For example, with 4 images already
                // added, 6 - 4 lets 2 more be picked, and the result returns with code 210.
                PhotoUtils.selectSinglePhoto(mActivity, 6 - rlAdapter.getDatas().size(), new ArrayList<>(), 210);
            }
        });
    }
}
