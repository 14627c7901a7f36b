package com.ixvera.popularitymap.manager.baiduMap;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ixvera.popularitymap.common.utils.LogUtil;

import java.util.List;

/**
 * 地图工具类
 */
public class MapUtil implements OnGetPoiSearchResultListener, OnGetGeoCoderResultListener {

    /**
     * Receives POI detail results from searchPOIDetailByUID.
     */
    public interface OnResultBackListener{
        void onPOIDetailBack(PoiDetailSearchResult result);
    }
    /**
     * There is only one slot. Each searchPOIDetailByUID call replaces it, so a result still
     * pending from an earlier call goes to the newest listener. The listener is cleared after
     * delivery.
     */
    private OnResultBackListener resultBackListener;

    /**
     * 地点搜索
     */
    private final PoiSearch mPoiSearch;
    /**
     *地理编码搜索对象
     */
    private final GeoCoder mSearch;
    /**
     * Volatile so the unlocked read in getInstance never sees a partly built instance.
     */
    private static volatile MapUtil mInstance = null;

    /**
     * Both searches report back to this object, so every POI and geocode result lands in the
     * callbacks below.
     */
    private MapUtil() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        //实例化地理编码搜索对象
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    public static MapUtil getInstance(){
        if (mInstance == null){
            // The second null check inside the lock stops two threads that both saw null from
            // building two instances.
            synchronized (MapUtil.class){
                if (mInstance == null){
                    mInstance = new MapUtil();
                }
            }
        }
        return mInstance;
    }


    /**
     * 通过UID查询地点详情
     * @param uid
     */
    public void searchPOIDetailByUID(String uid, OnResultBackListener listener){
        this.resultBackListener = listener;
        // This call is asynchronous. The answer arrives in
        // onGetPoiDetailResult(PoiDetailSearchResult).
        mPoiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUids(uid));
    }



    /**
     * 通过地址查询经纬度
     * @param city
     * @param address
     */
    public void searchLatlngByLocation(String  city, String address){
        // The result reaches only onGetGeoCodeResult, which logs it. Nothing is handed back to the
        // caller.
        mSearch.geocode(new GeoCodeOption().city(city).address(address));
    }

    /**
     * 通过经纬度查询地址信息
     * @param lng
     */
    public void searchLocationBylatlng(LatLng lng){
        // 创建逆地理编码对象
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(lng);
        // 发起逆地理编码检索
        mSearch.reverseGeoCode(option);
    }

    /**
     * 处理结果回调
     * @param result
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        LogUtil.i("查询结果：" + JSONObject.toJSONString(result));
    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        LogUtil.i("查询结果：" + JSONObject.toJSONString(result));
    }

    /**
     * Only this overload forwards to the listener; the PoiDetailResult overload above just logs.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        LogUtil.i("查询结果：" + JSONObject.toJSONString(result));
        OnResultBackListener listener = resultBackListener;
        resultBackListener = null;
        if (listener != null){
            listener.onPOIDetailBack(result);
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
        LogUtil.i("查询结果：" + JSONObject.toJSONString(result));
    }


    private void setOnBottomClickListener(OnResultBackListener resultBackListener) {
        this.resultBackListener = resultBackListener;
    }

    /**
     * 地址、经纬度搜索
     * @param result
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        LogUtil.i("经纬度 地址 数据：" + JSONObject.toJSONString(result));
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        LogUtil.i("经纬度 地址 数据：" + JSONObject.toJSONString(result));
    }

    /**
     * 判断点是否在多边形内
     * @param point   待判断的点
     * @param pgList  多边形的顶点
     */
    public boolean isPointInPolygon(LatLng point, List<LatLng> pgList) {
        // Ray casting: this counts how many edges a ray from p toward larger latitude crosses, and
        // an odd count means inside. A point on an edge or vertex counts as inside. pgList needs
        // at least one vertex, because get(0) throws on an empty list. The polygon is treated as
        // closed, with the last vertex joined to the first.
        int N = pgList.size();
        boolean boundOrVertex = true; //如果点位于多边形的顶点或边上，也算做点在多边形内，直接返回true
        int intersectCount = 0;//cross points count of x
        // This is the tolerance for treating p as lying on a sloped edge. Coordinates are in
        // degrees, so 2e-10 is a tiny distance.
        double precision = 2e-10; //浮点类型计算时候与0比较时候的容差
        LatLng p1, p2;//neighbour bound vertices
        LatLng p = point; //当前点
        p1 = pgList.get(0);//left vertex
        // i runs up to N so the closing edge, from the last vertex back to vertex 0, is tested; i
        // % N wraps it.
        for (int i = 1; i <= N; ++i) {//check all rays
            if (p.equals(p1)) {
                return boundOrVertex;//p is an vertex
            }
            p2 = pgList.get(i % N);//right vertex
            if (p.longitude < Math.min(p1.longitude, p2.longitude) || p.longitude > Math.max(p1.longitude, p2.longitude)) {//ray is outside of our interests
                p1 = p2;
                continue;//next ray left point
            }
            // p's longitude lies strictly inside the edge's span. Equal longitudes at an endpoint
            // go to the vertex branch below, so a vertex is not counted from both of its edges.
            if (p.longitude > Math.min(p1.longitude, p2.longitude) && p.longitude < Math.max(p1.longitude, p2.longitude)) {//ray is crossing over by the algorithm (common part of)
                if (p.latitude <= Math.max(p1.latitude, p2.latitude)) {//x is before of ray
                    if (p1.longitude == p2.longitude && p.latitude >= Math.min(p1.latitude, p2.latitude)) {//overlies on a horizontal ray
                        return boundOrVertex;
                    }
                    // For an edge of constant latitude, the crossing is at that latitude.
                    if (p1.latitude == p2.latitude) {//ray is vertical
                        if (p1.latitude == p.latitude) {//overlies on a vertical ray
                            return boundOrVertex;
                        } else {//before ray
                            ++intersectCount;
                        }
                    } else {//cross point on the left side
                        // This is the latitude where the edge meets p's longitude. E.g. p1=(lat 0,
                        // lng 0), p2=(lat 10, lng 20) and p.lng=5 give 5*10/20+0 = 2.5. The
                        // divisor is non-zero because p's longitude lies strictly between the two.
                        double xinters = (p.longitude - p1.longitude) * (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude) + p1.latitude;//cross point of lat
                        if (Math.abs(p.latitude - xinters) < precision) {//overlies on a ray
                            return boundOrVertex;
                        }

                        if (p.latitude < xinters) {//before ray
                            ++intersectCount;
                        }
                    }
                }
            } else {//special case when ray is crossing through the vertex
                // The ray passes exactly through vertex p2, and p3 is the vertex after it,
                // wrapping at the end. If p1 and p3 lie on opposite longitude sides, the boundary
                // really crosses, so count 1. If both lie on one side, the ray only grazes the
                // vertex, so count 2 and leave the parity unchanged.
                if (p.longitude == p2.longitude && p.latitude <= p2.latitude) {//p crossing over p2
                    LatLng p3 = pgList.get((i + 1) % N); //next vertex
                    if (p.longitude >= Math.min(p1.longitude, p3.longitude) && p.longitude <= Math.max(p1.longitude, p3.longitude)) {//p.x lies between p1.x & p3.x
                        ++intersectCount;
                    } else {
                        intersectCount += 2;
                    }
                }
            }
            p1 = p2;//next ray left point
        }

        // Odd crossings mean inside.
        return intersectCount % 2 != 0;
    }
}
