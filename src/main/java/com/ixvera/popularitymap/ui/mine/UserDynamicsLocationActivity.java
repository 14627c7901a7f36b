/*
 * Lets the user pick a nearby place to attach to a post, or pick none, and returns the choice to
 * the caller. Keyword searches go through the Baidu POI nearby search around the cached current
 * location. Each page of results goes to the presenter, which fetches a count for each place name.
 * Those counts are written onto the matching POIs as tags before the page is appended to the list.
 * The selected POI and the showLocation flag are the shared state that the list clicks, the "no
 * location" row and the confirm button all read or change.
 */
package com.ixvera.popularitymap.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.AddressNumberBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityUserDynamicsLocationBinding;
import com.ixvera.popularitymap.ui.mine.adapter.UserDynamicsLocationRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.UserPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDynamicsLocationActivity extends BaseThemeActivity<ActivityUserDynamicsLocationBinding> implements View.OnClickListener, OnGetPoiSearchResultListener {


    private UserPresenter presenter;
    /**
     * 用户选择
     */
    private boolean showLocation = true;
    /**
     * Created in initData before any search can run, and released in onDestroy; its results arrive
     * through this activity's OnGetPoiSearchResultListener callbacks.
     */
    private PoiSearch mPoiSearch;

    /**
     * Zero-based page index passed to pageNum; reset to 0 for a new keyword and raised by one on
     * each load-more.
     */
    private int mLoadIndex = 0;
    /**
     * 搜索关键字
     */
    private String searchKey = "";
    private UserDynamicsLocationRLAdapter searchRLAdapter;
    /**
     * The chosen place, or null when the user taps the "no location" row; it is returned as-is by
     * the confirm button.
     */
    private PoiInfo poiInfo;
    /**
     * Last non-empty page from the POI search; the count callbacks tag and display its POIs, so it
     * must be set before getAddressCount is called.
     */
    private PoiResult poiResult;

    @Override
    protected ActivityUserDynamicsLocationBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUserDynamicsLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Gives the header's status spacer the real status bar height, because the bar is made
        // transparent in getViewBinding.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("所在位置");

        binding.head.tvBarRight.setText("确定");
        binding.head.tvBarRight.setVisibility(View.VISIBLE);

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.stateView.showContent();
        presenter = new UserPresenter(mActivity, new UserPresenter.IMerchantListView() {
            @Override
            public void mError(String method, int code, String msg) {
                LogUtil.e(method + code + "   " + msg);
                toast(msg);
                // When the count request fails, the POIs of the last page are still appended, only
                // without count tags.
                if (poiResult != null) {
                    showUI(poiResult.getAllPoi());
                }
                stopRefresh();
            }

            @Override
            public void getAddressCountSuccess(String data) {
                LogUtil.i("地址数量：" + data);
                // The response is a JSON array of area/num pairs, and each area is matched against
                // POI names.
                List<AddressNumberBean> addressNumberBeans = JSONObject.parseArray(data, AddressNumberBean.class);
                if (addressNumberBeans != null && addressNumberBeans.size() > 0) {
                    Map<String, String> map = new HashMap<>();
                    for (int i = 0; i < addressNumberBeans.size(); i++) {
                        // If an area appears twice, the later entry overwrites the earlier one.
                        map.put(addressNumberBeans.get(i).getArea(), addressNumberBeans.get(i).getNum());
                    }
                    if (map.size() > 0) {
                        // A POI gets a tag only when its exact name has a non-empty count; other
                        // POIs are left unchanged.
                        for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                            String name = poiResult.getAllPoi().get(i).getName();
                            if (!TextUtils.isEmpty(map.get(name))) {
                                //记录该poi点的数量
                                poiResult.getAllPoi().get(i).setTag(map.get(name));
                            }
                        }
                    }
                }
                // Appends rather than replaces, so load-more pages add up; a new keyword search
                // clears the adapter first.
                showUI(poiResult.getAllPoi());
                stopRefresh();
            }
        });
        searchRLAdapter = new UserDynamicsLocationRLAdapter();
        searchRLAdapter.setOnAdapterStateListener(new UserDynamicsLocationRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Picking a row makes it the returned place and highlights it by name; the first
                // pick after "no location" also hides that row's check mark.
                poiInfo = searchRLAdapter.getmData().get(position);
                searchRLAdapter.setSelectedName(poiInfo.getName());
                if (showLocation) {
                    showLocation = false;

                    changeUI();
                }
            }
        });
        binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(12)));
        binding.recyclerView.setAdapter(searchRLAdapter);
        // Starts with a search on the name of the cached location's POI region, so the list is
        // filled before the user types anything.
        BDLocation currentLocation = SPCacheUtil.getInstance().getCurrentLocation();
        if (currentLocation != null && currentLocation.getPoiRegion() != null) {
            searchKey = currentLocation.getPoiRegion().getName();
            startSearchByKey();
        }


    }

    @Override
    protected void initListener() {
        binding.head.tvBarRight.setOnClickListener(this);
        binding.head.ivPageBack.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.llNoShowLocation.setOnClickListener(this);
        binding.ivSelectedState.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 在这里处理搜索按钮点击事件
                    // 可以获取输入框内容，并进行搜索操作
                    LogUtil.i("点击事件   actionId: " + actionId + "   keyEvent: " + EditorInfo.IME_ACTION_SEARCH);
                    searchKey = binding.etSearch.getText().toString();
                    if (!TextUtils.isEmpty(searchKey)) {
                        // 隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        // Clearing the list and going back to page 0 keeps results of the old
                        // keyword from mixing with the new ones.
                        searchRLAdapter.clearData();
                        mLoadIndex = 0;
                        startSearchByKey();
                    } else {
                        toast("请输入关键字");
                    }
                    return true;
                }
                return false;
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while there is text to clear.
                if (s.length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page of the same keyword; the results are added below the
                // current ones by showUI.
                mLoadIndex++;
                startSearchByKey();
            }
        });
    }

    /**
     * Hides the keyboard and runs a nearby search for searchKey at page mLoadIndex, 10 results per
     * page, centred on the cached location.
     */
    private void startSearchByKey() {
        BDLocation currentLocation = SPCacheUtil.getInstance().getCurrentLocation();

        hideSoftInput(binding.etSearch);
        // Without a cached location there is no centre point, so the load-more spinner is simply
        // stopped.
        if (currentLocation == null) {
            stopRefresh();
            return;
        }
        // A radius of 20 * 1000 gives 20,000 m; radiusLimit(false) lets results outside that
        // radius be returned too, and scope(1) is passed to the search as given.
        PoiNearbySearchOption options = new PoiNearbySearchOption()
                .keyword(searchKey)
                .location(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                .radius(20 * 1000)
                .pageNum(mLoadIndex)
                .pageCapacity(10)
                .radiusLimit(false)
                .scope(1);
        mPoiSearch.searchNearby(options);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                binding.etSearch.setText("");
                break;
            case R.id.tv_bar_right:
                //提取选中的位置
                Intent intent = new Intent();
                // Result code 200 carries the selected PoiInfo under "poiInfo", which is null when
                // "no location" is chosen.
                intent.putExtra("poiInfo", poiInfo);
                setResult(200, intent);
                finish();
                break;
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.ll_no_show_location:
                // Clears the selection and shows the check mark on the "no location" row.
                showLocation = true;
                poiInfo = null;
                searchRLAdapter.setSelectedName("");
                changeUI();
                break;
        }
    }

    private void changeUI() {
        if (showLocation) {
            binding.ivSelectedState.setVisibility(View.VISIBLE);
        } else {
            binding.ivSelectedState.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // An empty page during load-more means the results have run out; on the first page nothing
        // is shown.
        if (poiResult == null || poiResult.getAllPoi() == null || poiResult.getAllPoi().size() <= 0) {
            if (mLoadIndex > 0) {
                toast("附近无更多数据");
            }
            stopRefresh();
            return;
        }
        LogUtil.i("数据：" + JSONObject.toJSONString(poiResult));
        this.poiResult = poiResult;
        StringBuilder areaNames = new StringBuilder();
        // Joins the non-empty names with commas and then drops the trailing comma; for example,
        // "A", "" and "B" become "A,B," and then "A,B".
        for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
            if (!TextUtils.isEmpty(poiResult.getAllPoi().get(i).getName())) {
                areaNames.append(poiResult.getAllPoi().get(i).getName()).append(",");
            }
        }
        //去掉最后的，
        String s = areaNames.substring(0, areaNames.length() - 1);
        //获取地址数量
        presenter.getAddressCount(s);
    }

    /**
     * Adds the POIs to the end of the list without clearing it.
     */
    private void showUI(List<PoiInfo> allPoi) {
        searchRLAdapter.addData(allPoi);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        LogUtil.i("数据：" + JSONObject.toJSONString(poiDetailResult));
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        LogUtil.i("数据：" + JSONObject.toJSONString(poiDetailSearchResult));
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        LogUtil.i("数据：" + JSONObject.toJSONString(poiIndoorResult));
    }

    private void stopRefresh() {
        // Ends the load-more animation after a 300 ms delay.
        binding.refreshLayout.finishLoadMore(300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the POI search so that no callbacks reach this activity after it is gone.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }
}
