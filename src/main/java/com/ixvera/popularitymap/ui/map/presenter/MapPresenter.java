/*
 * Turns map-screen actions into HTTP requests and hands each raw response body back to an
 * IMerchantListView. Every public method builds a parameter map and sends it through the shared
 * OkHttpRequestUtil instance. Its success and error callbacks then post onto the UI thread before
 * touching the view. Most methods open a loading dialog first and close it in both callbacks, so a
 * request never leaves it open. The only state is the activity and the view passed to the
 * constructor. The BDLocation position update first runs a reverse geocode and reports the nearest
 * POI it returns.
 */
package com.ixvera.popularitymap.ui.map.presenter;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no request state of its own, so several calls can be in flight at once and their callbacks
 * arrive in whatever order the server answers.
 */
public class MapPresenter {
    /**
     * Used both to show and close the loading dialog and to reach runOnUiThread, so every callback
     * touches the view only on the UI thread.
     */
    private BaseThemeActivity mActivity;
    /**
     * Receives each successful raw body string and each error. Parsing the JSON is left entirely
     * to the implementer.
     */
    private IMerchantListView merchantListView;

    public MapPresenter(BaseThemeActivity mActivity, IMerchantListView merchantListView) {
        this.mActivity = mActivity;
        this.merchantListView = merchantListView;
    }

    /**
     * 当前选中几个人来聊天
     */
    public void groupAdd(Map<String, Object> params) {
        // The dialog opened here is closed in both onSuccess and onError, so neither outcome
        // leaves it on screen.
        mActivity.showLoading("正在提交");
        // The first argument is a label for the request. The same label is passed to mError on
        // failure, so the view can tell which call failed.
        OkHttpRequestUtil.getInstance().formPostWithHead("创建群聊", NetApi.MAP_GROUP_ADD, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                // The network callback is not assumed to run on the UI thread. Closing the dialog
                // and calling the view are both wrapped in runOnUiThread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.groupAddSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("创建群聊", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 群组搜索
     */
    public void groupSearch(String uids) {
        Map<String, Object> params = new HashMap<>();
        // The uids value goes to the server as one string, exactly as the caller supplied it. It
        // is not split or validated here.
        params.put("uids", uids);
        mActivity.showLoading("正在加载");
        OkHttpRequestUtil.getInstance().getWhitHead("群组搜索", NetApi.MAP_GROUP_SEARCH, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.groupSearchSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("群组搜索", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 地图页面
     * <p>
     * 用户点击，查询用户附近的包个人最新动态
     */
    public void mapUserClick(String mapUserIdStr, int sex) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        // The clicked user's id is sent as targetUserId. pageSize is fixed at 500, so one click
        // fetches up to 500 records in a single page.
        params.put("targetUserId", mapUserIdStr);
        params.put("pageSize", 500);
        // When sex is 0 or negative, the key is left out entirely. Other methods here send an
        // empty string instead, so the server sees two different "all" forms.
        if (sex > 0)
            params.put("sex", sex);
        OkHttpRequestUtil.getInstance().getWhitHead("用户点击", NetApi.MAP_USER_CLICK, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                // Posting goes through the activity's mActivity field rather than the activity
                // itself. From here on, most callbacks use that same path.
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mapUserClickSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("用户点击", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 左右滑动分页
     *
     * @param compared--1:小于等于查询（刷新查最新，下拉刷新）0：大于查询（加载更多）
     * @param distance--左右滑动之间的距离（米单位，必传）
     * @param pageNo--搜索结果实际页码，0:向右利用距离对比参数加载更多，-1:向左
     * @param sex-性别，0-所有、1-男，2-女（null所有）
     */
    public void getMapUserPage(int compared, int distance, int pageNo, int sex) {
        // All four arguments are sent unchanged. Only sex is mapped: for example, sex 2 sends 2,
        // while sex 0 sends an empty string.
        mActivity.showLoading("正在加载", false);
        Map params = new HashMap();
        params.put("compared", compared);
        params.put("distance", distance);
        params.put("pageNo", pageNo);
        params.put("pageSize", 500);
        // The raw Map is untyped, so the Integer and String values for sex can share the key.
        params.put("sex", sex > 0 ? sex : "");
        OkHttpRequestUtil.getInstance().getWhitHead("左右滑动分页", NetApi.MAP_USER_PAGE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // compared is passed back with the body, so the view can tell a refresh
                        // (1) from a load-more (0) result without tracking which request it sent.
                        merchantListView.getMapUserPageSuccess(compared, bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("左右滑动分页", code, errorMsg);
                });
            }
        });
    }

    /**
     * 群组点击
     *
     * @param lat--纬度（必传）
     * @param lng--经度（必传）
     * @param uid---百度地址标识id（必传）
     * @param sex---性别0-所有、1-男，2-女（null所有）
     */
    public void mapGroupClick(double lat, double lng, String uid, int sex) {
        mActivity.showLoading("正在加载", false);
        Map params = new HashMap();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("uid", uid);
        // A page size of Integer.MAX_VALUE sets no client-side limit on how many users one group
        // click returns.
        params.put("pageSize", Integer.MAX_VALUE);
        params.put("sex", sex > 0 ? sex : "");
        OkHttpRequestUtil.getInstance().getWhitHead("群组点击", NetApi.MAP_GROUP_CLICK, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // uid is echoed to the view, so the result can be matched to the group the
                        // user tapped.
                        merchantListView.mapGroupClickSuccess(bodyStr, uid);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("群组点击", code, errorMsg);
                });
            }
        });
    }

    /**
     * 查询标点
     *
     * @param lat--地图中心点纬度（必传）
     * @param lng--地图中心点经度（必传）
     * @param radius--距离：米单位（必传）
     * @param sex--性别，0-所有、1-男，2-女（null所有）
     */
    public void indexMapPoints(double lat, double lng, int radius, Integer sex) {
        mActivity.showLoading("正在加载");
        Map params = new HashMap();
        params.put("lat", lat);
        params.put("lng", lng);
        // radius is in metres around the lat/lng map centre and is sent as given.
        params.put("radius", radius);
        // The comparison unboxes sex. Null and values of 0 or below become an empty value.
        params.put("sex", sex != null && sex > 0 ? sex : "");
        OkHttpRequestUtil.getInstance().getWhitHead("查询标点", NetApi.INDEX_MAP_POINT, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.indexMapPointsSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("查询标点", code, errorMsg);
                });
            }
        });
    }

    /**
     * 检查是否有气豆
     */
    public void beforeAddCheck(String tags, int groupType) {
        mActivity.showLoading("正在加载", false);
        Map<String, Object> params = new HashMap<>();
        params.put("tags", tags);
        OkHttpRequestUtil.getInstance().formPostWithHead("检查有没有气豆", NetApi.MAP_GROUP_BEFORE_CHECK, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.beforeAddCheckSuccess(bodyStr, groupType);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("检查有没有气豆", code, errorMsg);
                });
            }
        });
    }

    /**
     * 切换显示
     * 0=全开，1=禁止当前定位周边可见，2=禁止当前定位以省级可见
     */
    public void switchPositionShow() {
        mActivity.showLoading("正在加载", false);
        HashMap<String, Object> params = new HashMap<>();
        // Sends an empty parameter map. Whatever the server decides is returned in bodyStr for the
        // view to read.
        OkHttpRequestUtil.getInstance().formPostWithHead("切换显示", NetApi.MAP_SWITCH_POSITION_SHOW, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.switchPositionShowSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("切换显示", code, errorMsg);
                });
            }
        });
    }

    /**
     * 获取群组信息分页数据
     *
     * @param pageNo--page=1
     * @param uid--群组id
     */
    public void getMapGroupPage(double lat, double lng, int pageNo, String uid) {
        mActivity.showLoading("正在加载", false);
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("pageNo", pageNo);
        // This endpoint pages 10 at a time, unlike the 500-row pages used above. pageNo therefore
        // has to step through results for large groups.
        params.put("pageSize", 10);
        OkHttpRequestUtil.getInstance().getWhitHead("区域用户分页", NetApi.MAP_GROUP_USER_PAGE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getMapGroupPageSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("区域用户分页", code, errorMsg);
                });
            }
        });
    }

    /**
     * 获取动态详情
     */
    public void getDynamicsDetail(String id, int position) {
        // No loading dialog is shown for a detail fetch, so neither callback closes one. position
        // is echoed back so the view can update the matching row.
        Map<String, Object> params = new HashMap();
        params.put("id", id);
        OkHttpRequestUtil.getInstance().getWhitHead("动态详情", NetApi.DYNAMIC_QUERY_DETAIL, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.getDynamicsDetailSuccess(bodyStr, position);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    merchantListView.mError("动态详情", code, errorMsg);
                });
            }
        });
    }

    /**
     * 更新用户位置
     */
    public void userPositionUpdate(BDLocation myBDLocation) {
        // The map is filled with the device location first and captured by the listener below. The
        // listener adds uid and areaId later, once the reverse geocode returns.
        Map params = new HashMap();
        params.put("lat", myBDLocation.getLatitude());
        params.put("lng", myBDLocation.getLongitude());
        params.put("areaCounty", myBDLocation.getDistrict());
        params.put("areaCity", myBDLocation.getCity());
        params.put("areaProvince", myBDLocation.getProvince());

        //1.创建 GeoCoder 实例对象
        GeoCoder mSearch = GeoCoder.newInstance();

        //2.创建反地理编码结果监听
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            //反地理编码：通过经纬度获取地址信息，取距离最近的POI上报
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Every condition must hold before a POI can be picked: a result, no error code,
                // and a non-empty POI list. Anything else falls to the failure branch.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR
                        && result.getPoiList() != null && result.getPoiList().size() > 0) {
                    List<PoiInfo> poiList = result.getPoiList();
                    LogUtil.iLongMsg("获取的结果：" + JSONObject.toJSONString(poiList));

                    // Sorts the POIs in place by their distance from the device location, nearest
                    // first, so index 0 is the closest.
                    Collections.sort(poiList, new Comparator<PoiInfo>() {
                        @Override
                        public int compare(PoiInfo o1, PoiInfo o2) {
                            LatLng latlng1 = new LatLng(myBDLocation.getLatitude(), myBDLocation.getLongitude());
                            // The distance difference is cast to int. For example, 120.7 m against
                            // 35.2 m gives 85.5, which becomes 85. That is positive, so the 35.2 m
                            // POI sorts ahead.
                            return (int) (DistanceUtil.getDistance(latlng1, o1.getLocation())
                                    - DistanceUtil.getDistance(latlng1, o2.getLocation()));
                        }
                    });

                    // The nearest POI supplies both extra fields: its uid, and its name under the
                    // key areaId.
                    String uid = poiList.get(0).getUid();
                    String name = poiList.get(0).getName();
                    params.put("uid", uid);
                    params.put("areaId", name);
                    // No loading dialog is shown for this automatic update, so neither callback
                    // calls closeLoading.
                    OkHttpRequestUtil.getInstance().formPostWithHead("更新用户位置", NetApi.MAP_POSITION_UPDATE, params, new OkResponseCallback() {
                        @Override
                        public void onSuccess(String bodyStr, String... title) {
                            mActivity.mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    merchantListView.userPositionUpdateSuccess(bodyStr);
                                    // The GeoCoder is destroyed only after the view has been told
                                    // the outcome, and it happens on the UI thread.
                                    mSearch.destroy();
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            mActivity.mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    merchantListView.userPositionUpdateFail("更新用户位置", code, errorMsg);
                                    mSearch.destroy();
                                }
                            });
                        }
                    });
                } else {
                    // A failure with code -1 is produced locally when the geocode yields no usable
                    // POI. No HTTP request is sent in that case.
                    merchantListView.userPositionUpdateFail("未获取地址信息", -1, "未获取地址信息");
                    mSearch.destroy();
                }
            }
        };

        //3.设置监听并设置反地理编码位置坐标
        mSearch.setOnGetGeoCodeResultListener(listener);
        // The reverse geocode uses the same latitude and longitude that were already put into
        // params.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(new LatLng(myBDLocation.getLatitude(), myBDLocation.getLongitude()));
        //4.调用反地理编码接口
        mSearch.reverseGeoCode(reverseGeoCodeOption);

    }

    /**
     * 更新用户位置
     *
     * @param info--type:标点或者地址
     */
    public void userPositionUpdate(PoiDetailInfo info) {
        // This overload already has a chosen POI, so it skips geocoding and posts straight away.
        // Unlike the BDLocation overload, it shows a loading dialog.
        mActivity.showLoading("正在提交");
        Map<String, Object> params = new HashMap<>();
        params.put("lat", info.getLocation().latitude);
        params.put("lng", info.getLocation().longitude);
        // The POI's area fills areaCounty, and its name is sent as areaId, the same keys the
        // geocoded path uses.
        params.put("areaCounty", info.getArea());
        params.put("areaCity", info.getCity());
        params.put("areaProvince", info.getProvince());
        params.put("uid", info.getUid());
        params.put("areaId", info.getName());
        OkHttpRequestUtil.getInstance().formPostWithHead("更新用户位置", NetApi.MAP_POSITION_UPDATE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.userPositionUpdateSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        // Failures go to userPositionUpdateFail rather than mError, matching the
                        // BDLocation overload.
                        merchantListView.userPositionUpdateFail("更新用户位置", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取用户协议
     */
    public void getAgreement(String configName) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("configName", configName);//用户协议，会员协议 aboutWe aboutSecret scoreRule myIntegralGoodsRule useNote	  goldMember goldMemberA	像素跑马灯规则页。对应真钻会员
        // Uses plain get instead of getWhitHead. configName serves both as the request label and
        // as the error title.
        OkHttpRequestUtil.getInstance().get(configName, NetApi.AGREEMENT, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... title) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("协议：" + bodyStr);
                        mActivity.closeLoading();
                        // configName is passed back with the body, so one view can load several
                        // agreements and tell their results apart.
                        merchantListView.AgreementSuccess(configName, bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                // The error is logged before the hop to the UI thread, so it is recorded even if
                // the view callback is never run.
                LogUtil.e("协议：" + code + "  " + errorMsg);
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError(configName, code, errorMsg);
                });
            }
        });
    }

    /**
     * Every success callback has an empty default, so an implementer overrides only the ones it
     * uses. mError has no default and must always be implemented.
     */
    public interface IMerchantListView {
        default void mapUserClickSuccess(String bodyStr) {
        }

        ;

        default void mapGroupClickSuccess(String bodyStr, String uid) {
        }

        ;

        default void indexMapPointsSuccess(String bodyStr) {
        }

        ;

        default void beforeAddCheckSuccess(String bodyStr, int groupType) {
        }

        ;

        default void groupAddSuccess(String bodyStr) {
        }

        ;

        default void groupSearchSuccess(String bodyStr) {
        }

        ;

        default void switchPositionShowSuccess(String bodyStr) {
        }

        ;

        default void getMapUserPageSuccess(int compared, String bodyStr) {
        }

        ;

        default void getMapGroupPageSuccess(String bodyStr) {
        }

        ;

        default void getDynamicsDetailSuccess(String bodyStr, int position) {
        }

        ;

        default void userPositionUpdateSuccess(String bodyStr) {
        }

        ;

        /**
         * Receives both the HTTP failures and the local no-address case (code -1) from the two
         * userPositionUpdate overloads.
         */
        default void userPositionUpdateFail(String title, int code, String errorMsg) {
        }

        ;

        default void AgreementSuccess(String configName, String bodyStr) {
        }

        ;

        /**
         * Receives every other failure. title carries the label of the request that failed, and
         * code and errorMsg are passed through unchanged from the callback.
         */
        void mError(String title, int code, String errorMsg);//所有的错误都被返回
    }
}
