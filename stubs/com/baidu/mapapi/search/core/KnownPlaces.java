package com.baidu.mapapi.search.core;

import com.baidu.location.LocationClient;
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
 * by its coordinates, with a uid made from them. Every place lies in the region the location
 * device reports (LocationClient.region()): its province, city and district. The searches answer
 * from these places only: the details of a place by its uid, the places whose name holds a
 * keyword, and the places around a point. reset() forgets them all.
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
        String[] region = LocationClient.region();
        place.setProvince(region[0]);
        place.setCity(region[1]);
        place.setArea(region[2]);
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
        copy.setProvince(place.getProvince());
        copy.setCity(place.getCity());
        copy.setArea(place.getArea());
        return copy;
    }

    /** Copies of the known places whose name holds the keyword, in the order they became known. */
    public static synchronized List<PoiDetailInfo> named(String keyword) {
        List<PoiDetailInfo> found = new ArrayList<>();
        for (PoiDetailInfo place : PLACES.values()) {
            if (place.getName() != null && place.getName().contains(keyword == null ? "" : keyword)) {
                found.add(detail(place.getUid()));
            }
        }
        return found;
    }

    /**
     * The known places within {@link #AROUND} of the point, nearest first; when there is none, the
     * point itself, which is known from then on.
     */
    public static synchronized List<PoiInfo> around(LatLng point) {
        List<PoiInfo> near = within(point, AROUND, "");
        if (near.isEmpty()) {
            String name = String.format(Locale.ROOT, "%.6f,%.6f", point.latitude, point.longitude);
            shown("pt:" + name.replace(',', '_'), name, point);
            near = within(point, AROUND, name);
        }
        return near;
    }

    /**
     * The known places within the radius (metres) of the point whose name holds the keyword,
     * nearest first.
     */
    public static synchronized List<PoiInfo> within(LatLng point, double radius, String keyword) {
        List<PoiDetailInfo> near = new ArrayList<>();
        for (PoiDetailInfo place : named(keyword)) {
            if (DistanceUtil.getDistance(point, place.getLocation()) <= radius) {
                near.add(place);
            }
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
