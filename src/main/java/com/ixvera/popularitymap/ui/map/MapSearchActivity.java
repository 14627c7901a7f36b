/*
 * Lets the user search for a place by keyword and returns the chosen place to the calling screen.
 * The user's current position comes from SPCacheUtil and from MAP_LOCATION_REFRESH events, and a
 * reverse geocode turns it into the name and uid of its first nearby POI, shown in the default
 * panel. A search first requests location permission and then asks Baidu SuggestionSearch for
 * suggestions around mCity. The usable suggestions go into allInfo, and their uids are sent in one
 * comma-joined call to MapPresenter.groupSearch. The presenter's JSON answer, keyed by uid, fills
 * in group data for each entry, or a locally computed distance when there is no answer. The list
 * is then sorted by distance and shown, and picking an item or the current location finishes with
 * result code 1011.
 */
package com.ixvera.popularitymap.ui.map;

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
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.map.MapSearchBean;
import com.ixvera.popularitymap.beans.map.MapSearchGroupBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMapSearchBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.listener.PermissionInterceptor;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.map.adapter.MapSearchRLAdapter;
import com.ixvera.popularitymap.ui.map.presenter.MapPresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;
import com.wd.libcommon.utils.ToastLongUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapSearchActivity extends BaseThemeActivity<ActivityMapSearchBinding> implements View.OnClickListener,
        OnGetGeoCoderResultListener, OnGetSuggestionResultListener {
    /**
     * When true the search result panel is visible and the default current-address panel is
     * hidden; changeUI reads it and the clear button resets it.
     */
    private boolean showResult = false;

    private MapPresenter presenter;

    /**
     * Reverse geocoder created in initData for the cached location; only this one is destroyed in
     * onDestroy, since event-driven coders destroy themselves.
     */
    private GeoCoder mSearch;
    private BDLocation currentLocation;

    /**
     * Page counter checked by showListUI: while it is 1, each new result set replaces the
     * adapter's data instead of being appended.
     */
    private int pageNum = 1;
    private int pageTotal = 0;
    private int pageSize = 15;
    private int totalSize;

    private String address;
    /**
     * Last keyword passed to startSearchByKey.
     */
    private String keywords;

    private List<MapSearchBean> listBeans;
    /**
     * Current search results, rebuilt from scratch on every suggestion answer and then enriched
     * and sorted in groupSearchSuccess before being handed to the adapter.
     */
    private List<MapSearchGroupBean> allInfo;
    private MapSearchRLAdapter rlAdapter;
    private SuggestionSearch mSuggestionSearch;
    /**
     * City of the current location, required by startSearchByKey; until a location with a city is
     * known, searches stop with a toast.
     */
    private String mCity;

    /**
     * Uid of the first POI returned by reverse geocoding the current location; sent back as "uid"
     * when the user picks their own location.
     */
    private String myUid;

    @Override
    protected ActivityMapSearchBinding getViewBinding() {
        // Makes the status bar transparent with dark icons; ivStatus is later sized to fill the
        // space this leaves at the top.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true);
        return ActivityMapSearchBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        if (bean.getId() == EventTypes.MAP_LOCATION_REFRESH) {
            currentLocation = bean.getBdLocation();
            if (currentLocation != null) {
                mCity = currentLocation.getCity();
                // A fresh coder per event keeps each reverse geocode's callback tied to its own
                // request, so a later event does not reuse mSearch's listener.
                GeoCoder eventSearch = GeoCoder.newInstance();
                eventSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        // This location's coder has answered, so it is released here.
                        eventSearch.destroy();
                        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getPoiList() == null || result.getPoiList().size() <= 0) {
                            return;
                        }
                        // Same first-POI rule as initData, but changeUI is not called here, so an
                        // already hidden default panel stays hidden and only its text changes.
                        myUid = result.getPoiList().get(0).getUid();
                        address = result.getPoiList().get(0).getName();
                        binding.tvCurrentAddress.setText(address);
                    }
                });
                eventSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())));
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        // Gives the placeholder view the exact status bar height so content starts below the
        // transparent bar.
        ViewGroup.LayoutParams layoutParams = binding.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.ivStatus.setLayoutParams(layoutParams);
        binding.ivStatus.setBackgroundColor(UIUtils.getColor(R.color.white));

        // The cached location allows the current address to be shown right away; without it
        // nothing is geocoded here, and mCity stays empty until a location event arrives.
        currentLocation = SPCacheUtil.getInstance().getCurrentLocation();
        if (currentLocation != null) {
            mCity = currentLocation.getCity();
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getPoiList() == null || result.getPoiList().size() <= 0) {
                        return;
                    }
                    myUid = result.getPoiList().get(0).getUid();
                    address = result.getPoiList().get(0).getName();
                    binding.tvCurrentAddress.setText(address);
                    // Called after address is set so the default panel becomes visible when no
                    // result list is showing.
                    changeUI();
                }
            });
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())));
        }
        presenter = new MapPresenter(mActivity, new MapPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void groupSearchSuccess(String resultJsonStr) {
                LogUtil.i("群组搜索:" + resultJsonStr);
                // The response is an object keyed by suggestion uid; each entry holds like,
                // membership, area type, counts and a server-formatted distance.
                JSONObject object = JSONObject.parseObject(resultJsonStr);
                BDLocation location = SPCacheUtil.getInstance().getCurrentLocation();
                // The loop walks allInfo in its suggestion order, so it relies on the same list
                // that onGetSuggestionResult built and sent the uids from.
                for (int i = 0; i < allInfo.size(); i++) {
                    String id = allInfo.get(i).getInfo().getUid();
                    JSONObject jsonObject = object.getJSONObject(id);
                    if (jsonObject != null) {
                        allInfo.get(i).setPositionGroupIsLike(jsonObject.getInteger("positionGroupIsLike"));
                        allInfo.get(i).setIsIn(jsonObject.getInteger("isIn"));
                        allInfo.get(i).setAreaType(jsonObject.getInteger("areaType"));
                        allInfo.get(i).setLikeCount(jsonObject.getInteger("likeCount"));
                        allInfo.get(i).setUserCount(jsonObject.getInteger("userCount"));
                        allInfo.get(i).setDistance(jsonObject.getDoubleValue("distance"));
                        allInfo.get(i).setFmtDistance(jsonObject.getString("fmtDistance"));
                    } else if (location != null) {
                        double distance = DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()), allInfo.get(i).getInfo().getPt());
                        allInfo.get(i).setDistance(distance);
                        if (distance > 1000) {
                            allInfo.get(i).setFmtDistance(NumberUtil.getOneDoubleString(distance / 1000) + "Km");
                        } else {
                            allInfo.get(i).setFmtDistance((int) distance + "m");
                        }
                    }
                    // The uid is copied onto the group bean because item clicks send getUid() from
                    // the bean, not from the suggestion.
                    allInfo.get(i).setUid(id);
                }
                showResult = true;
                changeUI();
                // Sorts in ascending distance, so the nearest place is first; entries that got
                // neither server data nor a local distance keep whatever default distance the bean
                // holds.
                Comparator<MapSearchGroupBean> groupBeanComparator = new Comparator<MapSearchGroupBean>() {
                    public int compare(MapSearchGroupBean arg0, MapSearchGroupBean arg1) {
                        return Double.compare(arg0.getDistance(), arg1.getDistance());
                    }
                };
                Collections.sort(allInfo, groupBeanComparator);
                showListUI();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.stateView.showContent();
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.llChangeMyLocation.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true); other actions
                // return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LogUtil.i("点击事件   actionId: " + actionId + "   keyEvent: " + EditorInfo.IME_ACTION_SEARCH);
                    String keyword = binding.etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(MapSearchActivity.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        startSearchByKey(keyword);
                    } else {
                        toast("请输入关键字");
                    }
                    return true;
                }
                return false;
            }
        });

        // 初始化建议搜索模块，注册建议搜索事件监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        // Suggestion answers go to this activity's onGetSuggestionResult.
        mSuggestionSearch.setOnGetSuggestionResultListener(this);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while there is text; clearing via iv_clear triggers
                // this too and hides it.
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
        // Both pull-to-refresh and load-more are turned off, so the listener below only runs if
        // they are re-enabled elsewhere.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtil.i("当前数量" + rlAdapter.getData().size() + "   总数：" + totalSize);
                // Compares loaded items with totalSize; when all are loaded, the spinners stop and
                // a no-more toast is shown.
                if (rlAdapter.getData().size() < totalSize) {
                    pageNum++;
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
            }
        });
    }

    private void startSearchByKey(String keyword) {
        keywords = keyword;
        // Permission state is read before the request so that onGranted can tell a fresh grant
        // from one that already existed.
        boolean granted = XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION);
        XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        LogUtil.i("定位权限：" + JSONObject.toJSONString(permissions));
                        // A non-empty grant list is enough to proceed, even if only one of the two
                        // location permissions was granted.
                        if (permissions.size() > 0) {
                            // Only a newly granted permission is broadcast as
                            // MAP_LOCATION_PERMISSIONS, so subscribers are not notified on every
                            // search.
                            if (!granted) {
                                EventBus.getDefault().post(new EventBusBean("位置权限", EventTypes.MAP_LOCATION_PERMISSIONS));
                            }
                            if (TextUtils.isEmpty(mCity)) {
                                toast("请检查定位是否开启");
                                return;
                            }
                            // Uses the parameter rather than the keywords field; citylimit(false)
                            // lets suggestions come from outside mCity, which only biases the
                            // search.
                            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                                    .keyword(keyword)
                                    .city(mCity)
                                    .citylimit(false)
                                    .extendAdcode(true));
                        } else {
                            toast("未获取权限不能提供位置搜索服务");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_change_my_location:
                // Returns the current location with the same extras as a list pick: type 1, its
                // LatLng and the reverse-geocoded myUid, under result code 1011.
                Intent intent1 = new Intent();
                intent1.putExtra("type", 1);
                intent1.putExtra("latlng", new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                intent1.putExtra("uid", myUid);
                setResult(1011, intent1);
                finish();
                break;
            case R.id.tv_search:
                String keyword = binding.etSearch.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    startSearchByKey(keyword);
                } else {
                    toast("请输入关键字");
                }
                break;
            case R.id.iv_clear:
                // Empties the input and returns to the default panel; the adapter keeps its old
                // items, which are only hidden.
                binding.etSearch.setText("");
                showResult = false;
                changeUI();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Toggles between the result list and the default panel; the default panel is shown only when
     * a non-empty current address is known, otherwise both are hidden.
     */
    private void changeUI() {
        if (showResult) {
            binding.llSearchResult.setVisibility(View.VISIBLE);
            binding.llDefault.setVisibility(View.GONE);
        } else {
            binding.llSearchResult.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(address)) {
                binding.llDefault.setVisibility(View.VISIBLE);
                binding.tvCurrentAddress.setText(address);
            } else {
                binding.llDefault.setVisibility(View.GONE);
            }
        }
    }

    private void showListUI() {
        // The adapter is created once, on the first result set; after that, later result sets go
        // through the else branch.
        if (rlAdapter == null) {
            rlAdapter = new MapSearchRLAdapter();
            rlAdapter.setOnAdapterStateListener(new MapSearchRLAdapter.OnItemClickListener() {

                @Override
                public void OnItemAreaClick(View view, int position) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("type", 1);
                    intent1.putExtra("latlng", rlAdapter.getData().get(position).getInfo().getPt());
                    intent1.putExtra("uid", rlAdapter.getData().get(position).getUid());
                    // The chosen bean is cached through SPCacheUtil before finishing, as well as
                    // being described by the result extras.
                    SPCacheUtil.getInstance().saveTempSearch(rlAdapter.getData().get(position));
                    setResult(1011, intent1);
                    finish();
                }

                @Override
                public void OnItemPointClick(View view, int position) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("type", 1);
                    intent1.putExtra("latlng", rlAdapter.getData().get(position).getInfo().getPt());
                    intent1.putExtra("uid", rlAdapter.getData().get(position).getUid());
                    SPCacheUtil.getInstance().saveTempSearch((rlAdapter.getData().get(position)));
                    setResult(1011, intent1);
                    finish();
                }

            });
            binding.recyclerView.setAdapter(rlAdapter);
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            binding.recyclerView.setItemAnimator(null);
        } else {
            // With pageNum at 1 the old results are cleared first, so a new keyword search
            // replaces the list rather than extending it.
            if (pageNum == 1) {
                rlAdapter.updateData(new ArrayList<MapSearchGroupBean>());
            }
        }
        rlAdapter.addData(allInfo);
        stopRefresh();
    }

    private void stopRefresh() {
        // Ends any running load-more and refresh animation after a 300 ms delay; it is safe to
        // call when neither is running.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the coders this activity owns are released here; those made in onEvent release
        // themselves in their callback.
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A result carrying an error is logged and ignored; in every other case, null included,
        // the not-found toast is shown.
        if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
            LogUtil.i("搜索结果:" + JSONObject.toJSONString(result));
            return;
        }
        ToastLongUtils.getIntance().showToast("抱歉，未能找到结果");
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        result.getPoiList();
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // Null results or a null suggestion list count as no result; a non-null but empty list
        // still goes on and sends an empty uid string.
        if (res == null || res.getAllSuggestions() == null) {
            //详细地址有误或查询不到结果
            ToastLongUtils.getIntance().showToast("抱歉，未能找到结果");
        } else {
            LogUtil.i("搜索结果:" + JSONObject.toJSONString(res));
            allInfo = new ArrayList<>();
            StringBuffer stringBuffer = new StringBuffer();
            for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
                // Suggestions missing key, district or city are dropped, so allInfo and the uid
                // list always contain the same entries in the same order.
                if (info.getKey() == null || info.getDistrict() == null || info.getCity() == null) {
                    continue;
                }
                MapSearchGroupBean data = new MapSearchGroupBean();
                data.setInfo(info);
                allInfo.add(data);
                stringBuffer.append(info.getUid());
                stringBuffer.append(",");
            }
            // Strips the trailing comma: uids "a" and "b" build "a,b," and become "a,b"; with no
            // usable suggestions the string is empty.
            String uids = stringBuffer.length() > 0 ? stringBuffer.toString().substring(0, stringBuffer.length() - 1) : "";
            presenter.groupSearch(uids);
        }
    }
}
