package appserver;

import com.alibaba.fastjson.JSONObject;

/**
 * TEMPORARY minimal versions of endpoints other areas own (adding to the black list: map area), so that the other-users tests run before those are
 * merged. Dropped at the merge in favour of the owners' versions.
 */
final class TempShared {

    private TempShared() {
    }

    static void register(AppServer server) {
        Db db = server.db;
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
}
