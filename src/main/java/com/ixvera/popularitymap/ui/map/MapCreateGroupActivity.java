/*
 * Confirms and creates a group chat for a point of interest chosen on the map. initData reads the
 * POI details, area result, group name and group type from the intent and builds a MapPresenter
 * with callbacks. On confirm, a logged-in user whose current location lies inside the area polygon
 * first has their position reported. The group is created after that report whether it succeeds or
 * fails. Otherwise the group is created directly. A successful creation opens the chat screen when
 * the response parses, posts a MAP_GROUP_ADD_SUCCESS event and finishes the activity.
 */
package com.ixvera.popularitymap.ui.map;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.map.CreateGroupChatBean;
import com.ixvera.popularitymap.beans.map.MapGroupBeforeCheckBean;
import com.ixvera.popularitymap.beans.map.MapGroupClickResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMapCreaterGroupBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.baiduMap.MapUtil;
import com.ixvera.popularitymap.ui.chat.ChatGroupActivity;
import com.ixvera.popularitymap.ui.map.presenter.MapPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MapCreateGroupActivity extends BaseThemeActivity<ActivityMapCreaterGroupBinding> implements View.OnClickListener {
    private MapPresenter presenter;
    private PoiDetailInfo poiDetailInfo;
    private String name;
    private MapGroupClickResultBean resultBean;
    private MapGroupBeforeCheckBean checkBean;
    /**
     * Defaults to 0 when the intent carries no groupType extra.
     */
    private int groupType;

    @Override
    protected ActivityMapCreaterGroupBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityMapCreaterGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle bundle) {
        // The status bar is made transparent, so this spacer view is sized to the status bar
        // height to keep the header below it.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);

        poiDetailInfo = getIntent().getParcelableExtra("poiDetailInfo");
        checkBean = (MapGroupBeforeCheckBean) getIntent().getSerializableExtra("checkBean");
        resultBean = (MapGroupClickResultBean) getIntent().getSerializableExtra("resultBean");
        name = getIntent().getStringExtra("name");
        groupType = getIntent().getIntExtra("groupType", 0);

        binding.head.tvPageName.setText("创建群聊");
        binding.tvGroupName.setText(name == null ? "" : name);

        presenter = new MapPresenter(mActivity, new MapPresenter.IMerchantListView() {

            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "   " + msg + "   " + code);

                toast(msg);
            }

            @Override
            public void groupAddSuccess(String result) {
                LogUtil.i("创建群聊：" + result);
                // If parsing yields null, no chat screen opens, but the event is still posted and
                // the activity still finishes.
                CreateGroupChatBean bean = JSONObject.parseObject(result, CreateGroupChatBean.class);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 2);
                    bundle.putString("chatName", bean.getName());
                    bundle.putString("chatId", bean.getImGroupId());
                    MyApp.openActivity(mActivity, ChatGroupActivity.class, bundle);
                }
                EventBus.getDefault().post(new EventBusBean("创建群聊", EventTypes.MAP_GROUP_ADD_SUCCESS));
                finish();
            }

            // Both outcomes of the position update continue to createStart, so a failed position
            // report never blocks group creation.
            @Override
            public void userPositionUpdateFail(String errorcode, int code, String errorMsg) {
                createStart();
            }

            @Override
            public void userPositionUpdateSuccess(String result) {
                createStart();
            }
        });
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        } else if (id == R.id.tv_sure) {
            // Only logged-in users inside the area have their position reported first; everyone
            // else goes straight to creation.
            if (SPLoginMsg.getInstance().getUserLogin() != null) {
                LogUtil.i("是否在范围内：" + isInner());
                if (isInner()) {
                    presenter.userPositionUpdate(poiDetailInfo);
                } else {
                    createStart();
                }
            } else {
                createStart();
            }

        }
    }

    /**
     * Returns false when no location is cached, when resultBean is null, or when its area type is
     * not 1. Only an area of type 1 is tested against its polygon.
     */
    private boolean isInner() {
        if (MyApp.getInstance().mBDLocation == null) {
            return false;
        }
        LatLng myPosition = new LatLng(MyApp.getInstance().mBDLocation.getLatitude(), MyApp.getInstance().mBDLocation.getLongitude());
        if (resultBean != null && resultBean.getAreaType() == 1) {
            List<List<Double>> fmtGeometry = resultBean.getFmtGeometry();
            CoordinateConverter converter = new CoordinateConverter();
            List<LatLng> latLngs = new ArrayList<>();
            for (int x = 0; x < fmtGeometry.size(); x++) {
                LogUtil.i("区域内容：" + JSONObject.toJSONString(fmtGeometry.get(x)));
                // 区域点按 [经度, 纬度] 存储，并从 GPS 坐标转换
                LatLng latLng = new LatLng(fmtGeometry.get(x).get(1), fmtGeometry.get(x).get(0));
                // One converter is reused for every vertex, so the source type is set again before
                // each conversion, and each converted point is added to the polygon list.
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(latLng);
                latLngs.add(converter.convert());
            }
            // The polygon uses the converted vertices, while the user's point comes unconverted
            // from the cached location.
            return MapUtil.getInstance().isPointInPolygon(myPosition, latLngs);
        }

        return false;
    }

    /**
     * Builds the creation request from the POI's address, name, city, tag, location and uid plus
     * the intent's name and type, and sends an empty cover image.
     */
    private void createStart() {
        Map<String, Object> map = new HashMap<>();
        map.put("addressDetail", poiDetailInfo.getAddress());
        map.put("areaName", poiDetailInfo.getName());
        map.put("areaCity", poiDetailInfo.getCity());
        map.put("tags", poiDetailInfo.getTag());
        map.put("coverImg", "");
        map.put("lat", poiDetailInfo.getLocation().latitude);
        map.put("lng", poiDetailInfo.getLocation().longitude);
        map.put("uid", poiDetailInfo.getUid());
        map.put("name", name);
        map.put("type", groupType);
        presenter.groupAdd(map);
    }
}
