/*
 * Renders a custom map chat message as a title, an address and a fixed map centred on the
 * message's coordinates, with a single marker. layoutVariableViews rebinds every view for each
 * message and clears old overlays first, so a reused holder shows only the current marker. Tapping
 * the map, a map POI or the root layout opens MapLocationActivity with the coordinates and the
 * message's uid.
 */
package com.ixvera.popularitymap.ui.chat.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.ui.map.MapLocationActivity;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.LinearLayoutCompat.CustomRoundAngleLinearLayout;

public class CustomMapMessageHolder extends MessageContentHolder<CustomMapMessageBean> {
   
    /**
     * Reassigned from the item's map view on every bind, so it always refers to the view currently
     * being bound.
     */
    private BaiduMap mBaiduMap;
    public CustomMapMessageHolder(View itemView) {
        super(itemView);
    }
    @Override
    public void onRecycled() {
        // Beyond the base behaviour, recycling only writes a log line.
        super.onRecycled();
        LogUtil.i("地图循环：");
    }

    @Override
    public void layoutVariableViews(CustomMapMessageBean msg, int position) {
        msgArea.setBackgroundColor(UIUtils.getColor(R.color.transparent));
        CustomRoundAngleLinearLayout llRoot = itemView.findViewById(R.id.ll_root);
        AppCompatTextView tvTitle = itemView.findViewById(R.id.tv_title);
        AppCompatTextView tvAddress = itemView.findViewById(R.id.tv_address);
        TextureMapView mapview = itemView.findViewById(R.id.map);
        // A missing title or address shows empty text instead of null.
        tvTitle.setText(msg.getTitle() == null ? "" : msg.getTitle());
        tvAddress.setText(msg.getAddress() != null ? msg.getAddress() : "");

        LatLng currentCenterLatLng = new LatLng(msg.getLatitude(), msg.getLongitude());
        mapview.showZoomControls(false);
        mapview.showScaleControl(false);
        // Hides the map view's second child only when it is an ImageView or ZoomControls; any
        // other child is left as it is.
        View child = mapview.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap = mapview.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mBaiduMap.setMapBackgroundColor(Color.argb(0, 255, 255, 255));
        //取消指南针
        mBaiduMap.setCompassEnable(false);
        UiSettings mUiSettings = mBaiduMap.getUiSettings();
        //禁止拖拽手势
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false);
        mUiSettings.setOverlookingGesturesEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setAllGesturesEnabled(false);
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setDoubleClickZoomEnabled(false);
        mUiSettings.setEnlargeCenterWithDoubleClickEnable(false);
        Bundle bd = new Bundle();
        // The marker's extra info under "id" joins the two coordinates, for example latitude 31.23
        // and longitude 121.47 give "31.23:121.47".
        bd.putString("id", msg.getLatitude()+":"+msg.getLongitude());
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_mine_lication);
        // With an anchor of 0.3, 0.4, the point 30% across and 40% down the icon sits on the
        // message's position.
        MarkerOptions overlayOptions = new MarkerOptions()
                .position(currentCenterLatLng)
                .icon(bitmapDescriptor)
                .draggable(false)
                .perspective(true)
                .flat(false)
                .anchor(0.3f, 0.4f)
                .extraInfo(bd)
                .alpha(1);
        // Earlier overlays are removed first, because a recycled holder would otherwise keep
        // markers from previous messages.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(overlayOptions);
        mBaiduMap.setMyLocationEnabled(false);
        //设置普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres on the message's point at zoom 19 with no tilt.
        builder.target(currentCenterLatLng).zoom(19.0f).overlook(0);//设置地图的放大等级
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());//对地图的中心点和放大等级进行设置声明
        mBaiduMap.setBuildingsEnabled(true);//3d效果
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // All three click paths start the same activity with the same latlng and uid extras, taken
        // from the message bound last.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(itemView.getContext(), MapLocationActivity.class);
                intent.putExtra("latlng", currentCenterLatLng);
                intent.putExtra("uid", msg.getUid());
                itemView.getContext().startActivity(intent);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Intent intent = new Intent(itemView.getContext(), MapLocationActivity.class);
                intent.putExtra("latlng", currentCenterLatLng);
                intent.putExtra("uid", msg.getUid());
                itemView.getContext().startActivity(intent);
            }
        });

        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(itemView.getContext(), MapLocationActivity.class);
                intent.putExtra("latlng", currentCenterLatLng);
                intent.putExtra("uid", msg.getUid());
                itemView.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_custom_map_holder;
    }
}
