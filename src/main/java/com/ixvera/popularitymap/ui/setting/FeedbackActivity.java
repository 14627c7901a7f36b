/*
 * Collects a feedback entry made of a chosen type, text content and up to six images, then submits
 * it through the presenter. At startup it requests the feedback types, which fill a flow-laid chip
 * list, and an OSS signature, which initialises the upload helper. Picking images goes through the
 * photo picker with request code 210; the chosen files are uploaded to OSS and only the uploaded
 * beans enter the image grid. On submit the selected type, trimmed text and comma-joined image
 * paths go into one map. A successful save shows a toast and closes the screen.
 */
package com.ixvera.popularitymap.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.login.OSSAutographBean;
import com.ixvera.popularitymap.beans.setting.FeedbackTypeBean;
import com.ixvera.popularitymap.beans.user.UploadFileBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.PhotoUtils;
import com.ixvera.popularitymap.databinding.ActivityFeedbackBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.ali.AliOssMyUtils;
import com.ixvera.popularitymap.ui.setting.adapter.FeedbackRLAdapter;
import com.ixvera.popularitymap.ui.setting.presenter.AuthenticationPresenter;
import com.ixvera.popularitymap.ui.user.adapter.ImageFileChoiceRLAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.ToastCenterUtils;
import com.wd.libviews.RecyclerView.FlowLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 意见反馈
 */
public class FeedbackActivity extends BaseThemeActivity<ActivityFeedbackBinding> implements View.OnClickListener {

    private AuthenticationPresenter presenter;
    /**
     * Stays null until the feedback types arrive; submit checks for null before reading the
     * selection.
     */
    private FeedbackRLAdapter feedbackRLAdapter;
    /**
     * Parsed signature reply; the uploader singleton is initialised from it before any image can
     * be uploaded.
     */
    private OSSAutographBean ossAutographBean;
    private ImageFileChoiceRLAdapter rlAdapter;

    @Override
    protected ActivityFeedbackBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams lp = binding.head.ivStatus.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(lp);
        binding.head.tvPageName.setText("意见反馈");
        // The right header text opens the feedback history screen.
        binding.head.tvBarRight.setVisibility(View.VISIBLE);
        binding.head.tvBarRight.setText("反馈记录");
        binding.head.tvBarRight.setTextColor(UIUtils.getColor(R.color.color_5057FF));
        presenter=new AuthenticationPresenter(mActivity,new AuthenticationPresenter.IMerchantListView() {
            @Override
            public void mError(String base, int code, String msg) {
                LogUtil.e(base+code+"   "+msg);
                toast(msg);
            }

            @Override
            public void getFeedbackTypeSuccess(String data){
                LogUtil.i("反馈类型："+data);
                List<FeedbackTypeBean> list= JSONObject.parseArray(data, FeedbackTypeBean.class);
                binding.recyclerViewType.setLayoutManager(new FlowLayoutManager());
                // With the item animator removed, selection changes on the chips redraw without an
                // animation.
                binding.recyclerViewType.setItemAnimator(null);
                feedbackRLAdapter=new FeedbackRLAdapter(list);
                binding.recyclerViewType.setAdapter(feedbackRLAdapter);
            }

            @Override
            public void getOssAutographSuccess(String data) {
                LogUtil.i("获取阿里云："+data);
                ossAutographBean=JSONObject.parseObject(data,OSSAutographBean.class);
                // Uploads in onActivityResult use this singleton, so they need this signature to
                // have arrived first.
                AliOssMyUtils.getInstance().init(ossAutographBean);
            }

            @Override
            public void saveFeedbackSuccess(String data) {
                ToastCenterUtils.getIntance().showToast("提交成功");
                finish();
            }
        });
        //获取反馈类型
        presenter.getFeedbackType();
        //获取阿里云签名
        presenter.getOssAutograph();

        // The image grid shows four thumbnails per row, including the add tile that the adapter
        // provides.
        binding.recyclerViewPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.recyclerViewPhoto.setItemAnimator(null);
        showImages();
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.tvBarRight.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 42 typed characters show "42/300"; this watcher only displays the count
                // and does not cut the text.
                binding.tvSurplusNum.setText(s.length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        } else if (id == R.id.tv_bar_right) {
            MyApp.openActivity(mActivity, FeedbackRecordActivity.class);
        } else if (id == R.id.tv_submit) {//提交
            Map<String,Object> map=new HashMap<>();
            String type=null;

            // The null guard means a submit before the types load leaves type null and shows the
            // prompt; if several items are selected, the last one wins.
            for (int i=0;feedbackRLAdapter!=null&&i<feedbackRLAdapter.getmData().size();i++){
                if (feedbackRLAdapter.getmData().get(i).isSelected()){
                    type=feedbackRLAdapter.getmData().get(i).getValue();
                }
            }
            if (TextUtils.isEmpty(type)){
                toast("请选择反馈类型");
                return;
            }
            // Trimming makes whitespace-only content count as empty.
            String content=binding.edtContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)){
                toast("请输入内容");
                return;
            }
            map.put("type",type);
            map.put("content",content);

            // Only non-empty half URLs are joined. Each is followed by a comma and the last comma
            // is cut, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
            if (rlAdapter.getDatas().size()>0){
                StringBuilder images=new StringBuilder();
                for (int i=0;i<rlAdapter.getDatas().size();i++){
                    if (!TextUtils.isEmpty(rlAdapter.getDatas().get(i).getHalfUrl())){
                        images.append(rlAdapter.getDatas().get(i).getHalfUrl());
                        images.append(",");
                    }
                }
                map.put("image",images.substring(0,images.length()-1));
            }
            // The "image" key is left out of the map when the grid holds no images.
            presenter.saveFeedback(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker result falls through, so the grid is left as it was.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                // 210 matches the request code passed to the picker in showImages.
                case 210:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainSelectorList(data);
                    LogUtil.i("数据："+selectList.size());
                    if (selectList.size()>0){
                        List<String> urlList=new ArrayList<>();
                        for (int i=0;i<selectList.size();i++){
                            LocalMedia media = selectList.get(i);
                            // Each picked media item is turned into a local path by PhotoUtils;
                            // these paths are the files handed to the uploader.
                            urlList.add(PhotoUtils.selectPhotoShow(mActivity,media));
                        }

                        AliOssMyUtils.getInstance().uploadFiles(new AliOssMyUtils.MultiUploadFileListener() {
                            @Override
                            public void uploadSuccess(List<UploadFileBean> bean) {
                                LogUtil.i("上传成功："+JSONObject.toJSONString(bean));
                                // Images are added to the grid only after a successful upload. A
                                // failed upload is logged and shown to the user, and the grid
                                // stays unchanged.
                                rlAdapter.addData(bean);
                            }

                            @Override
                            public void uploadFailed(String message) {
                                LogUtil.e("上传失败:"+message);
                                toast("上传失败，请重试");
                            }

                            @Override
                            public void uploadProgress(String fileName, long currentSize, long totalSize) {

                            }
                        },urlList);
                    }
                    break;
            }
        }
    }

    private void showImages() {
        // The 6 here is the image cap; the add handler below uses the same number to work out how
        // many slots are left.
        rlAdapter = new ImageFileChoiceRLAdapter(true, 6);
        binding.recyclerViewPhoto.setAdapter(rlAdapter);
        rlAdapter.setOnAdapterStateListener(new ImageFileChoiceRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemAddClick(View view, int position) {
                // Remaining slots are 6 minus the current count, e.g. 2 images already present let
                // the picker select 4; the empty list means nothing is preselected.
                PhotoUtils.selectSinglePhoto(mActivity, 6 - rlAdapter.getDatas().size(), new ArrayList<LocalMedia>(), 210);
            }
        });
    }
}
