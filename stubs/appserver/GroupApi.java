package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server replacement (see AppServer).
 * The group chats ({@link Groups}): a group as the viewer sees it, following it (which joins it) and
 * unfollowing it, its followers and the users in its area, the viewer's remark, and the recommended
 * groups of the message tab ({@link Groups#recommended}) with their unread count.
 */
final class GroupApi {

    private GroupApi() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        server.route("/api/v1/group/user/chatGroupDetail", true,
                r -> Groups.detail(db, Groups.byId(db, r.required("groupId", "参数错误")), r.userId));
        server.route("/api/v1/group/user/like", true, r -> {
            String groupId = Groups.byId(db, r.required("groupId", "参数错误")).getString("id");
            if (Groups.follows(db, r.userId, groupId)) {
                Groups.unfollow(db, r.userId, groupId);
                return 0;
            }
            Groups.follow(db, r.userId, groupId);
            return 1;
        });
        server.route("/api/v1/group/user/list", true, r -> {
            JSONObject group = Groups.byId(db, r.required("groupId", "参数错误"));
            List<JSONObject> followers = new ArrayList<>();
            for (String id : Groups.followers(db, group.getString("id"))) {
                followers.add(member(db.user(id)));
            }
            List<JSONObject> nearby = new ArrayList<>();
            for (JSONObject user : Groups.usersIn(db, group, 0, null)) {
                nearby.add(member(user));
            }
            JSONObject reply = new JSONObject();
            reply.put("likeUser", followers);
            reply.put("likeUserCount", followers.size());
            reply.put("nearbyUser", nearby);
            reply.put("nearbyUserCount", nearby.size());
            return reply;
        });
        server.route("/api/v1/group/user/setRemark", true, r -> {
            Groups.setRemark(db, r.userId, r.required("groupId", "参数错误"), r.param("remark"));
            return null;
        });
        server.route("/api/v1/group/recommend/list", true, r -> {
            JSONObject viewer = db.user(r.userId);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject group : Groups.recommended(db, r.userId)) {
                double distance = Positions.distance(viewer, group.getDoubleValue("lat"), group.getDoubleValue("lng"));
                JSONObject row = new JSONObject();
                row.put("groupId", group.getString("id"));
                row.put("name", group.getString("name"));
                row.put("addressDetail", group.getString("address"));
                row.put("areaType", group.getIntValue("areaType"));
                row.put("fmtCreateTime", group.getString("createTime").substring(0, 16));
                row.put("fmtDistance", Positions.format(distance));
                row.put("isIn", Groups.isIn(db, group, r.userId) ? 1 : 0);
                row.put("likeCount", Groups.followers(db, group.getString("id")).size());
                row.put("userCount", Groups.usersIn(db, group, 0, null).size());
                rows.add(row);
            }
            JSONObject page = Db.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 15));
            page.remove("rows");
            return page;
        });
        server.route("/api/v1/group/recommend/readCount", true, r -> {
            Groups.readRecommended(db, r.userId);
            return null;
        });
        server.route("/api/v1/group/recommend/unreadCount", true, r -> Groups.unreadRecommended(db, r.userId));
    }

    /** A user in a member list. */
    private static JSONObject member(JSONObject user) {
        JSONObject row = new JSONObject();
        row.put("id", user.getString("id"));
        row.put("nickname", user.getString("nickname"));
        row.put("avatar", user.getString("avatar"));
        return row;
    }
}
