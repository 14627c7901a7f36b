package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server replacement (see AppServer).
 * Where the users are, for the map and the groups. A user's last reported position is kept on the
 * user row: "latitude", "longitude" (degrees, as the map reports them), "positionUid" (the map uid
 * of the nearest place) and "areaId" (that place's name, which the app shows as the user's
 * address); "positionShow" is 1 while the user lets others see it (the default) and 0 once hidden.
 * A hidden position still counts for the user's own distances and areas, never for others' maps.
 */
public final class Positions {

    private static final double EARTH_RADIUS = 6371008.8;

    private Positions() {
    }

    /** Stores the user's reported position at the place (uid, name) nearest to it. */
    public static void report(Db db, String userId, double lat, double lng, String uid, String name) {
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw ApiException.fail("位置信息有误");
        }
        JSONObject user = db.user(userId);
        user.put("latitude", lat);
        user.put("longitude", lng);
        user.put("positionUid", uid);
        user.put("areaId", name);
        user.putIfAbsent("positionShow", 1);
    }

    /** Whether the user has reported a position. */
    public static boolean known(JSONObject user) {
        return user != null && user.get("latitude") != null && user.get("longitude") != null;
    }

    /** Whether others may see the user's position: reported and not hidden. */
    public static boolean shown(JSONObject user) {
        return known(user) && user.getIntValue("positionShow") != 0;
    }

    /** Shows or hides the user's position; returns 1 when it is shown now, 0 when hidden. */
    public static int toggleShow(Db db, String userId) {
        JSONObject user = db.user(userId);
        int show = 1 - showStatus(user);
        user.put("positionShow", show);
        return show;
    }

    /** 1 when the user's position is shown to others (also before any is reported), else 0. */
    public static int showStatus(JSONObject user) {
        return user.containsKey("positionShow") && user.getIntValue("positionShow") == 0 ? 0 : 1;
    }

    /** Metres between the user's position and the point; -1 when the user has none. */
    public static double distance(JSONObject user, double lat, double lng) {
        return known(user) ? metres(user.getDoubleValue("latitude"), user.getDoubleValue("longitude"), lat, lng) : -1;
    }

    /** Great-circle metres between two points. */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** A distance as the app shows it: whole metres up to 1000, else kilometres with one decimal. */
    public static String format(double metres) {
        if (metres < 0) {
            return "未知";
        }
        return metres > 1000 ? String.format("%.1fKm", metres / 1000) : (int) metres + "m";
    }

    /**
     * The users others may see within the radius (metres) of the point, nearest first: shown
     * positions only, of the given sex when sex is 1 or 2, without the viewer and without anyone
     * the viewer blocked or who blocked the viewer.
     */
    public static List<JSONObject> around(Db db, double lat, double lng, double radius, int sex, String viewerId) {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject user : db.table("user")) {
            String id = user.getString("id");
            if (!shown(user) || id.equals(viewerId) || (sex == 1 || sex == 2) && user.getIntValue("sex") != sex
                    || viewerId != null && (Settings.blocked(db, viewerId, id, 1) || Settings.blocked(db, id, viewerId, 1))) {
                continue;
            }
            if (distance(user, lat, lng) <= radius) {
                users.add(user);
            }
        }
        users.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
        return users;
    }
}
