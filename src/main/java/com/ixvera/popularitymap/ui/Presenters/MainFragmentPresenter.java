/*
 * Runs the map fragment's server calls: agreements, user info, map points within a radius, the
 * user's reverse-geocoded position, user and group taps, a group pre-check and a display switch.
 * Each method builds a parameter map and sends it through the shared OkHttpRequestUtil instance.
 * Both callbacks hop to the host activity's UI thread through mActivity.mActivity, then close the
 * loading dialog and call the matching IMerchantListView method. indexMapPoints records its query
 * in the temp fields so updateMapPage can repeat it quietly. Calling updateMapPage first sends the
 * fields' defaults of zero. userPositionUpdate chains a Baidu reverse geocode into a form post.
 */
package com.ixvera.popularitymap.ui.Presenters;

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
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragmentPresenter {

    /**
     * Host fragment. Its own mActivity field supplies runOnUiThread, so every loading-dialog and
     * view call below runs on the Android main thread.
     */
    private BaseThemeFragment mActivity;
    /**
     * Receives every result. Its methods default to no-ops, so a view overrides only those it
     * needs.
     */
    private IMerchantListView merchantListView;
    /**
     * Last query made by indexMapPoints, replayed by updateMapPage. These fields are written only
     * in indexMapPoints.
     */
    private double tempLatitude;
    private double tempLongitude;
    private int tempRadius;
    private int tempSex;

    public MainFragmentPresenter(BaseThemeFragment mActivity, IMerchantListView merchantListView) {
        this.mActivity = mActivity;
        this.merchantListView = merchantListView;
    }

    /**
     * 获取协议
     *
     * @param configName 协议配置名
     */
    public void getAgreement(String configName) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("configName", configName);
        // configName is passed as the request tag and is also the tag given to AgreementSuccess
        // and mError, so a view that loads several agreements can tell the replies apart.
        OkHttpRequestUtil.getInstance().get(configName, NetApi.AGREEMENT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("协议：" + bodyStr);
                        mActivity.closeLoading();
                        merchantListView.AgreementSuccess(configName, bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> {
                    LogUtil.e("协议：" + code + "  " + errorMsg);
                    mActivity.closeLoading();
                    merchantListView.mError(configName, code, errorMsg);
                });
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Shows no loading dialog of its own. Success closes any open one, while an error goes to
        // mError without closing it.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("获取用户信息", NetApi.GET_USER_INFO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getUserInfoSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(() -> merchantListView.mError("获取用户信息", code, errorMsg));
            }
        });
    }


    /**
     * 刷新查询标点
     */
    public void updateMapPage() {
        // Repeats the last indexMapPoints query with no loading dialog. Errors are only logged and
        // never reach the view.
        Map<String, Object> map = new HashMap<>();
        map.put("lat", tempLatitude);
        map.put("lng", tempLongitude);
        map.put("radius", tempRadius);
        int tempSex = this.tempSex;
        // Same sex rule as indexMapPoints: only values above 0 are sent as numbers.
        map.put("sex", tempSex > 0 ? tempSex : "");
        OkHttpRequestUtil.getInstance().getWhitHead("刷新查询标点", NetApi.INDEX_MAP_POINT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.mActivity.runOnUiThread(() -> merchantListView.indexMapPointsSuccess(bodyStr));
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.i("刷新查询标点：" + code + "   " + errorMsg);
            }
        });
    }

    /**
     * 查询标点
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param radius    范围
     * @param sex       性别
     */
    public void indexMapPoints(double latitude, double longitude, int radius, int sex) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("lat", latitude);
        map.put("lng", longitude);
        map.put("radius", radius);
        // A sex above 0 is sent as the number, for example 2 is sent as 2. Zero or a negative
        // value is sent as an empty string.
        map.put("sex", sex > 0 ? sex : "");
        // Stored before the request is sent, so even a failed query becomes the one updateMapPage
        // repeats.
        this.tempLatitude = latitude;
        this.tempLongitude = longitude;
        this.tempRadius = radius;
        this.tempSex = sex;
        OkHttpRequestUtil.getInstance().getWhitHead("查询标点", NetApi.INDEX_MAP_POINT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.indexMapPointsSuccess(bodyStr);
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
     * 更新用户位置
     */
    public void userPositionUpdate(BDLocation myBDLocation) {
        // District, city and province come from the location fix. uid and areaId are added only
        // after the reverse geocode returns, and the post is made inside that callback.
        Map<String, Object> params = new HashMap<>();
        //经纬度
        params.put("lat", myBDLocation.getLatitude());
        params.put("lng", myBDLocation.getLongitude());
        params.put("areaCounty", myBDLocation.getDistrict());
        params.put("areaCity", myBDLocation.getCity());
        params.put("areaProvince", myBDLocation.getProvince());
        // 实例化反地理编码检索对象
        GeoCoder mSearch = GeoCoder.newInstance();
        // 创建检索监听器
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            // 反地理编码查询结果回调函数
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A missing, failed or POI-less result stops here, so no position update is posted
                // for this fix.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getPoiList() == null || result.getPoiList().size() <= 0) {
                    LogUtil.e("未获取地址信息");
                    mSearch.destroy();
                    return;
                }
                // 在此处理获得的结果
                List<PoiInfo> poiList = result.getPoiList();
                LogUtil.iLongMsg("获取的结果：" + JSONObject.toJSONString(poiList));
                // 按与当前位置的距离由近到远排序
                Collections.sort(poiList, new Comparator<PoiInfo>() {
                    @Override
                    public int compare(PoiInfo o1, PoiInfo o2) {
                        LatLng point1 = new LatLng(myBDLocation.getLatitude(), myBDLocation.getLongitude());
                        return (int) (DistanceUtil.getDistance(point1, o1.getLocation()) - DistanceUtil.getDistance(point1, o2.getLocation()));
                    }
                });
                // Only the nearest POI is used: its uid is sent as uid and its name as areaId.
                String uid = poiList.get(0).getUid();
                String name = poiList.get(0).getName();
                params.put("uid", uid);
                params.put("areaId", name);
                // Form post carrying the location fields plus the nearest POI's uid and name.
                OkHttpRequestUtil.getInstance().formPostWithHead("更新用户位置", NetApi.MAP_POSITION_UPDATE, params, new OkResponseCallback() {
                    @Override
                    public void onSuccess(String bodyStr, String... extras) {
                        mActivity.mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                merchantListView.userPositionUpdateSuccess(bodyStr);
                                mSearch.destroy();
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mActivity.mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                merchantListView.mError("更新用户位置", code, errorMsg);
                                mSearch.destroy();
                            }
                        });
                    }
                });
            }

            // 地理编码查询结果回调函数
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);
        // 发起反地理编码请求(经纬度->地址信息)
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        // 设置反地理编码位置坐标
        reverseGeoCodeOption.location(new LatLng(myBDLocation.getLatitude(), myBDLocation.getLongitude()));
        // Returns before any result arrives. The update request is sent later from the listener
        // set above.
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * 用户点击
     *
     * @param targetUserId 用户id
     * @param sex          性别
     */
    public void mapUserClick(String targetUserId, int sex) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("targetUserId", targetUserId);
        // Page size is fixed at 500. sex is added only when above 0, so unlike the map queries no
        // empty sex key is sent.
        map.put("pageSize", 500);
        if (sex > 0)
            map.put("sex", sex);
        OkHttpRequestUtil.getInstance().getWhitHead("用户点击", NetApi.MAP_USER_CLICK, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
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
     * 群组点击
     *
     * @param lat   纬度
     * @param lng   经度
     * @param sex   性别
     */
    public void mapGroupClick(double lat, double lng, String uid, int sex) {
        mActivity.showLoading("正在加载", false);
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("uid", uid);
        // Integer.MAX_VALUE sets no practical page limit. uid is handed back to
        // mapGroupClickSuccess so the view knows which group the reply belongs to.
        map.put("pageSize", Integer.MAX_VALUE);
        map.put("sex", sex > 0 ? sex : "");
        OkHttpRequestUtil.getInstance().getWhitHead("群组点击", NetApi.MAP_GROUP_CLICK, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mapGroupClickSuccess(bodyStr, uid);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("群组点击", code, errorMsg);
                    }
                });
            }
        });
    }


    /**
     * 获取百度地图poi的详细信息
     */
    public void getMapPOIDetail(PoiDetailSearchResult result) {
        // Uses only the first detail entry, whose tag and city fill a place search with an empty
        // query keyword. With no details it just closes the loading dialog, since it opens none
        // itself.
        if (result.getPoiDetailInfoList() != null && result.getPoiDetailInfoList().size() > 0) {
            PoiDetailInfo info = result.getPoiDetailInfoList().get(0);
            String url = "https://api.map.baidu.com/place/v2/search?photo_show=true&scope=2&query=" +
                    "&tag=" + info.getTag() +
                    "&region=" + info.getCity() +
                    "&output=json&ak=YOUR_BAIDU_AK";
            HashMap<String, Object> map = new HashMap<>();
            OkHttpRequestUtil.getInstance().getWhitHead("位置信息", url, map, new OkResponseCallback() {
                @Override
                public void onSuccess(String bodyStr, String... extras) {
                    mActivity.mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.closeLoading();
                        }
                    });
                }

                @Override
                public void onError(int code, String errorMsg) {
                    mActivity.mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.closeLoading();
                            merchantListView.mError("群组点击", code, errorMsg);
                        }
                    });
                }
            });
        } else {
            mActivity.closeLoading();
        }
    }

    /**
     * 添加群组前检查
     *
     * @param province  省份
     * @param groupType 群组类型
     */
    public void beforeAddCheck(String province, int groupType) {
        // groupType is not sent. The callback holds it and passes it to beforeAddCheckSuccess
        // along with the reply.
        mActivity.showLoading("正在加载", false);
        Map<String, Object> map = new HashMap<>();
        map.put("province", province);
        OkHttpRequestUtil.getInstance().formPostWithHead("检查有没有气豆", NetApi.MAP_GROUP_BEFORE_CHECK, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.beforeAddCheckSuccess(bodyStr, groupType);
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
     */
    public void switchPositionShow() {
        mActivity.showLoading("正在加载", false);
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty form, so every call is the same request. The outcome reaches the view
        // only through the body given to switchPositionShowSuccess.
        OkHttpRequestUtil.getInstance().formPostWithHead("切换显示", NetApi.MAP_SWITCH_POSITION_SHOW, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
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
                mActivity.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("切换显示", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * Callbacks for this presenter. Those it calls always run on the UI thread. Every method is an
     * empty default. mError receives the request tag (the config name for agreements, a fixed
     * label otherwise), the code and the message.
     */
    public interface IMerchantListView {

        default void AgreementSuccess(String tag, String bodyStr) {
        }

        default void mError(String tag, int code, String bodyStr) {
        }

        default void getUserInfoSuccess(String bodyStr) {
        }

        default void indexMapPointsSuccess(String bodyStr) {
        }

        default void userPositionUpdateSuccess(String bodyStr) {
        }

        default void getMapGroupPageSuccess(String bodyStr) {
        }

        default void getMapUserPageSuccess(int lastItem, String bodyStr) {
        }

        default void mapUserClickSuccess(String bodyStr) {
        }

        default void mapGroupClickSuccess(String bodyStr, String uid) {
        }

        default void beforeAddCheckSuccess(String bodyStr, int groupType) {
        }

        default void switchPositionShowSuccess(String bodyStr) {
        }

    }
}
