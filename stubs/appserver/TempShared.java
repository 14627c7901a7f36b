package appserver;

import com.alibaba.fastjson.JSONObject;

/**
 * TEMPORARY minimal versions of endpoints other areas own (another user's profile: chat area;
 * adding to the black list: map area), so that the other-users tests run before those are
 * merged. Dropped at the merge in favour of the owners' versions.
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
        server.route("/api/v1/blackList/add", true, r -> {
            String targetId = r.required("blackId", "参数错误");
            int type = r.intParam("type", 0) + 1;
            if (type == 1 && (db.user(targetId).getString("id").equals(r.userId))) {
                throw ApiException.fail("不能拉黑自己");
            }
            if (!Settings.blocked(db, r.userId, targetId, type)) {
                JSONObject row = new JSONObject();
                row.put("userId", r.userId);
                row.put("targetId", targetId);
                row.put("type", type);
                db.insert("black", row);
            }
            return null;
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
