package appserver;

import com.alibaba.fastjson.JSONObject;

/**
 * TEMPORARY minimal versions of endpoints other areas own (another user's profile: chat area),
 * so that the other-users tests run before those are merged. Dropped at the merge in favour of
 * the owners' versions (adding to the black list now lives in Settings).
 */
final class TempShared {

    private TempShared() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        server.route("/api/v1/user/heInfo", true, r -> {
            JSONObject target = db.user(r.required("targetUserId", "参数错误"));
            String id = target.getString("id");
            JSONObject info = Users.info(db, target, r.userId);
            info.put("isLike", Users.follows(db, r.userId, id) ? 1 : 0);
            info.put("isBlack", Settings.blocked(db, r.userId, id, 1) ? 1 : 0);
            info.put("isBlackMe", Settings.blocked(db, id, r.userId, 1) ? 1 : 0);
            info.put("distance", distance(db.user(r.userId), target));
            return info;
        });
    }

    /** Metres between the two users' last positions; 0 when one is unknown. */
    private static int distance(JSONObject a, JSONObject b) {
        if (a.get("latitude") == null || b.get("latitude") == null) {
            return 0;
        }
        double lat1 = Math.toRadians(a.getDoubleValue("latitude"));
        double lat2 = Math.toRadians(b.getDoubleValue("latitude"));
        double dLng = Math.toRadians(b.getDoubleValue("longitude") - a.getDoubleValue("longitude"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }
}
