package com.ixvera.popularitymap.ui.map;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.MapFragment;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import appserver.Groups;
import appserver.Positions;
import appserver.Wallet;

/**
 * What the map and group tests do as a user: users standing at places, the map tab opened with
 * the location allowed, its markers, and groups made at places. The location stand-in reports
 * 39.915, 116.404, where the logged-in user stands.
 */
public abstract class MapTestBase extends AppTest {

    protected static final double LAT = 39.915;
    protected static final double LNG = 116.404;

    /** A user of the sex (1 man, 2 woman) who reported a position at the point. */
    protected JSONObject placed(String mobile, int sex, double lat, double lng) {
        JSONObject user = newUser(mobile);
        synchronized (server.db) {
            user.put("sex", sex);
            Positions.report(server.db, user.getString("id"), lat, lng, "pt:" + lat, "地点" + lat);
        }
        return user;
    }

    /**
     * A group of the type made (and paid) by the owner at the place (uid, name) at the point, a
     * place of Baidu's map.
     */
    protected JSONObject group(JSONObject owner, String uid, String name, double lat, double lng, int type) {
        KnownPlaces.shown(uid, name, new LatLng(lat, lng));
        synchronized (server.db) {
            Wallet.account(server.db, owner.getString("id")).put("rechargeMoney", 100.0);
            JSONObject place = new JSONObject();
            place.put("areaName", name);
            place.put("address", name + "路1号");
            return Groups.create(server.db, owner.getString("id"), uid, lat, lng, type,
                    name + (type == Groups.COMMUNICATE ? "附近交流群" : "附近定位群"), place);
        }
    }

    /** The location allowed and the screen width stored, as the launcher leaves them. */
    protected static void device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SPCacheUtil.getInstance().putIntPres("WindowWidth", app.getResources().getDisplayMetrics().widthPixels);
    }

    /** The main screen on its map tab. */
    protected static MainActivity openMain() {
        device();
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    protected static MapFragment mapTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapFragment) {
                return (MapFragment) f;
            }
        }
        throw new AssertionError("no map tab");
    }

    /** The Baidu map under the view. */
    protected static BaiduMap baiduMap(View root) {
        return ((MapView) root.findViewById(R.id.bmapView)).getMap();
    }

    /** The shown markers of other users on the map, by the user id they carry. */
    protected static List<String> markers(BaiduMap map) {
        UserInfoBean me = SPLoginMsg.getInstance().getUserInfo();
        List<String> ids = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && overlay.isVisible() && overlay.getExtraInfo() != null
                    && (me == null || !me.getId().equals(overlay.getExtraInfo().getString("id")))) {
                ids.add(overlay.getExtraInfo().getString("id"));
            }
        }
        return ids;
    }

    /** The marker of the user. */
    protected static Marker marker(BaiduMap map, String userId) {
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker && overlay.getExtraInfo() != null && userId.equals(overlay.getExtraInfo().getString("id"))) {
                return (Marker) overlay;
            }
        }
        throw new AssertionError("no marker of " + userId);
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text shown under the view, or the nearest view around it that takes taps. */
    protected static void tapText(View root, String text) {
        View target = Screens.findText(root, text);
        if (target == null) {
            throw new AssertionError("no " + text);
        }
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        tap(target);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The next activity the app started, which must be of the type (not launched). */
    protected static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but the app started " + intent);
        }
        return intent;
    }

    /** The page of the dialog's banner that shows the text. */
    protected static View page(Dialog dialog, String text) {
        ViewGroup pages = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.banner)).getChildAt(0);
        pages = (ViewGroup) pages.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (Screens.findText(pages.getChildAt(i), text) != null) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + text);
    }
}
