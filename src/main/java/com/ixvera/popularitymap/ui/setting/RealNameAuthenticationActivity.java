/*
 * Runs a four-page real-name verification flow in a ViewPager, querying the application status on
 * start and jumping to the page that matches it. Page 0 supplies a name and ID number, which go to
 * the presenter's check; a successful check moves to page 1, whose three ID images are sent as an
 * apply request. A successful apply re-runs the status query, so the same status mapping picks the
 * next page. Back steps from page 1 to page 0 and otherwise closes the activity, while page 3 can
 * restart the flow at page 0.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.setting.RealNameResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.viewpage.ViewPagerNoTitleAdapter;
import com.ixvera.popularitymap.databinding.ActivityRealNameAuthenticationVpBinding;
import com.ixvera.popularitymap.ui.setting.fragment.RealName1Fragment;
import com.ixvera.popularitymap.ui.setting.fragment.RealName2Fragment;
import com.ixvera.popularitymap.ui.setting.fragment.RealName3Fragment;
import com.ixvera.popularitymap.ui.setting.fragment.RealName4Fragment;
import com.ixvera.popularitymap.ui.setting.presenter.AuthenticationPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameAuthenticationActivity extends BaseThemeActivity<ActivityRealNameAuthenticationVpBinding> implements View.OnClickListener, RealName1Fragment.MyListener, RealName2Fragment.IDCardImageListener, RealName4Fragment.AgainListener {
    private List<Fragment> fragments;
    private AuthenticationPresenter presenter;
    private RealNameResultBean realNameResultBean;
    private String realName, idCardNo;

    @Override
    protected ActivityRealNameAuthenticationVpBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityRealNameAuthenticationVpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sizes the header's status spacer to the status bar height, because getViewBinding makes
        // the bar transparent.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("实名认证");
        //初始化vp适配器fragments
        fragments = new ArrayList<>();
        // The add order fixes the page indexes 0 to 3 that setCurrentItem and fragments.get(3)
        // refer to throughout this class.
        fragments.add(new RealName1Fragment());
        fragments.add(new RealName2Fragment());
        fragments.add(new RealName3Fragment());
        fragments.add(new RealName4Fragment());
        // Kept hidden until the status query answers, so no page shows before the right one is
        // chosen; the success callback and the code-0 error are the two paths that reveal it.
        binding.vp.setVisibility(View.GONE);
        ViewPagerNoTitleAdapter adapter = new ViewPagerNoTitleAdapter(getSupportFragmentManager(), fragments);
        binding.vp.setAdapter(adapter);

        //初始化网络请求
        presenter = new AuthenticationPresenter(mActivity, new AuthenticationPresenter.IMerchantListView() {
            @Override
            public void mError(String method, int code, String msg) {
                LogUtil.e(method + code + "   " + msg);
                // A status query failing with code 0 opens the form page; any other error only
                // shows its message and leaves the pager hidden or where it was.
                if(method.equals("查询状态") && code == 0){
                        binding.vp.setVisibility(View.VISIBLE);
                        binding.vp.setCurrentItem(0);
                }else {
                    toast(msg);
                }
            }

            @Override
            public void getApplicationStatusSuccess(String data) {
                LogUtil.i("申请状态：" + data);
                binding.vp.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(data)){
                    binding.vp.setCurrentItem(0);
                }else {
                    realNameResultBean = JSONObject.parseObject(data, RealNameResultBean.class);
                    // Status 0 opens page 2, and status 1 or 2 attaches the parsed bean to page 3
                    // under the key "bean" and opens it; any other status leaves the pager on its
                    // current page, for example 0 on first load.
                    if(realNameResultBean.getStatus() == 0){
                        binding.vp.setCurrentItem(2);
                    }else if(realNameResultBean.getStatus() == 1 || realNameResultBean.getStatus() == 2){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean",realNameResultBean);
                        fragments.get(3).setArguments(bundle);
                        binding.vp.setCurrentItem(3);
                    }
                }
            }

            @Override
            public void verifiedCheckSuccess(String data) {
                LogUtil.i("百度实名：" + data);
                binding.vp.setCurrentItem(1);
            }

            @Override
            public void verifiedApplySuccess(String data) {
                LogUtil.i("申请结果：" + data);
                // Re-querying instead of moving pages directly lets the status mapping above
                // choose the page after an apply.
                presenter.getApplicationStatus();
            }
        });
        //请求网络
        presenter.getApplicationStatus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_page_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Page 1 returns to page 0 instead of closing; pages 0, 2 and 3 close the activity.
        int currentItem = binding.vp.getCurrentItem();
        if (currentItem == 1) {
            binding.vp.setCurrentItem(0);
        } else if (currentItem == 0 || currentItem == 2 || currentItem ==3) {
            finish();
        }
    }

    //RealName1Fragment接口
    @Override
    public void sendContent(String name, String idCard) {
        realName = name;
        idCardNo = idCard;
        // The check takes the ID number first and the name second, the reverse of this method's
        // parameters.
        presenter.verifiedCheck(idCard, name);
    }

    //RealName2Fragment接口
    @Override
    public void sendContent(String faceImage, String nationalImage, String holdImage) {
        // Maps the fragment's images to the request keys: the face image is sent as the front, the
        // national image as the back and the hold image as the handheld one.
        Map<String, Object> map = new HashMap<>();
        map.put("backImg", nationalImage);
        map.put("frontImg", faceImage);
        map.put("handheldImg", holdImage);
        presenter.verifiedApply(map);
    }

    //RealName4Fragment接口
    @Override
    public void start() {
        // Returns to the form page without a new status query.
        binding.vp.setCurrentItem(0);
    }
}
