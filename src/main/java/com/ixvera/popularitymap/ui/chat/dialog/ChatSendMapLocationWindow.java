/*
 * Shows a bottom-sliding popup with a cancel action and a "send my location" action, and reports
 * the result through OnSelectValueListener. Sending reads the cached current location from
 * SPCacheUtil and, if one exists, starts a one-off reverse geocode around it. When that returns,
 * the POIs are sorted by distance from the cached point and the nearest is reported; missing
 * location, failed lookup or empty results report null instead. Every outcome dismisses the popup
 * before the listener is called, and the first argument is 0 in every call.
 */
package com.ixvera.popularitymap.ui.chat.dialog;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.wd.libcommon.utils.AnimationUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ChatSendMapLocationWindow extends BasePopupWindow {
    /**
     * Receiver of the selected POI; may be null, in which case each outcome only dismisses the
     * popup. It can be swapped later through setListener.
     */
    private OnSelectValueListener listener;

    public ChatSendMapLocationWindow(Context context, OnSelectValueListener listener) {
        super(context);
        this.listener = listener;
        // The layout must be set here so that onViewCreated can find tv_cancel and
        // tv_send_map_location in it.
        setContentView(R.layout.pop_chat_send_map_location);
        setShowAnimation(AnimationUtil.bottomInmAnim());
        setDismissAnimation(AnimationUtil.bottomOutAnim());
    }

    @Override
    public void onViewCreated(View contentView) {
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_send_map_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BDLocation myBDLocation = SPCacheUtil.getInstance().getCurrentLocation();
                // With no cached fix there is nothing to geocode, so the popup reports null at
                // once instead of starting a search.
                if (myBDLocation == null) {
                    dismiss();
                    if (listener != null) {
                        listener.onSelect(0, null);
                    }
                    return;
                }

                // Each tap creates its own GeoCoder, and the listener below destroys that same
                // instance when the reverse result arrives.
                GeoCoder mCoder = GeoCoder.newInstance();
                mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        // Destroying first releases the coder on both the success and the failure
                        // branch.
                        mCoder.destroy();
                        // Success needs a non-null result, NO_ERROR and a non-empty POI list; any
                        // other case falls to the else branch and reports null.
                        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR && reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                            List<PoiInfo> list = reverseGeoCodeResult.getPoiList();
                            LogUtil.iLongMsg("获取的结果：" + JSONObject.toJSONString(list));
                            // Sorts ascending by distance in metres from the cached point. The
                            // double difference is cast to int, so it truncates toward zero: 12.7
                            // m vs 12.2 m gives (int)0.5 = 0 and counts as equal, while 30.0 m vs
                            // 12.0 m gives 18 and puts o1 after o2.
                            Collections.sort(list, new Comparator<PoiInfo>() {
                                @Override
                                public int compare(PoiInfo o1, PoiInfo o2) {
                                    LatLng myLatLng = new LatLng(myBDLocation.getLatitude(), myBDLocation.getLongitude());
                                    return (int) (DistanceUtil.getDistance(myLatLng, o1.getLocation()) - DistanceUtil.getDistance(myLatLng, o2.getLocation()));
                                }
                            });
                            LogUtil.iLongMsg("获取的结果：" + JSONObject.toJSONString(list));

                            // After sorting, list.get(0) is the nearest POI, and the size check
                            // above guarantees that it exists.
                            dismiss();
                            if (listener != null) {
                                listener.onSelect(0, list.get(0));
                            }
                        } else {
                            LogUtil.e("未获取地址信息");
                            dismiss();
                            if (listener != null) {
                                listener.onSelect(0, null);
                            }
                        }
                    }
                });
                // The query point is the same cached coordinate the comparator measures from, so
                // distances are relative to the searched location.
                mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(myBDLocation.getLatitude(), myBDLocation.getLongitude())));
            }
        });
    }

    /**
     * The callbacks read this field when they fire, so a listener set while a geocode is pending
     * receives that pending result.
     */
    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    public interface OnSelectValueListener {
        /**
         * poiInfo is null when there is no cached location or no usable address result.
         */
        void onSelect(int likeType, PoiInfo poiInfo);
    }
}
