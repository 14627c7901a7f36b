package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in extra for the Baidu Map search SDK (not served here; not a class of the SDK): the places
 * this stand-in knows, as Baidu's place servers cannot be had. A place becomes known when the base
 * map shows it (a tap on it, BaiduMap.performMapPoiClick, with its name, point and uid), or when a
 * reverse geocode finds no known place near a point: the point itself then becomes a place, named
 * by its coordinates, with a uid made from them. The searches answer from these places only:
 * the details of a place by its uid, and the places around a point. reset() forgets them all.
 */
public final class KnownPlaces {

    /** How far from a point a reverse geocode looks for places, in metres. */
    public static final double AROUND = 1000;

    private static final Map<String, PoiDetailInfo> PLACES = new LinkedHashMap<>();

    private KnownPlaces() {
    }

    /** The base map showed the place: it is known from now on (again showing it changes nothing). */
    public static synchronized void shown(String uid, String name, LatLng location) {
        if (uid == null || uid.isEmpty() || location == null || PLACES.containsKey(uid)) {
            return;
        }
        PoiDetailInfo place = new PoiDetailInfo();
        place.setUid(uid);
        place.setName(name);
        place.setLocation(location);
        PLACES.put(uid, place);
    }

    /** A copy of the known place with this uid, or null. */
    public static synchronized PoiDetailInfo detail(String uid) {
        PoiDetailInfo place = PLACES.get(uid);
        if (place == null) {
            return null;
        }
        PoiDetailInfo copy = new PoiDetailInfo();
        copy.setUid(place.getUid());
        copy.setName(place.getName());
        copy.setLocation(place.getLocation());
        return copy;
    }

    /**
     * The known places within {@link #AROUND} of the point, nearest first; when there is none, the
     * point itself, which is known from then on.
     */
    public static synchronized List<PoiInfo> around(LatLng point) {
        List<PoiDetailInfo> near = new ArrayList<>();
        for (PoiDetailInfo place : PLACES.values()) {
            if (DistanceUtil.getDistance(point, place.getLocation()) <= AROUND) {
                near.add(place);
            }
        }
        if (near.isEmpty()) {
            String name = String.format(Locale.ROOT, "%.6f,%.6f", point.latitude, point.longitude);
            String uid = "pt:" + name.replace(',', '_');
            shown(uid, name, point);
            near.add(PLACES.get(uid));
        }
        near.sort((a, b) -> Double.compare(DistanceUtil.getDistance(point, a.getLocation()),
                DistanceUtil.getDistance(point, b.getLocation())));
        List<PoiInfo> result = new ArrayList<>();
        for (PoiDetailInfo place : near) {
            PoiInfo info = new PoiInfo();
            info.setUid(place.getUid());
            info.setName(place.getName());
            info.setLocation(place.getLocation());
            result.add(info);
        }
        return result;
    }

    /** Forgets every place, as a fresh start of the stand-in. */
    public static synchronized void reset() {
        PLACES.clear();
    }
}
