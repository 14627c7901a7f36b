package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The group chats ({@link Groups}): a group as the viewer sees it, following it (which joins it) and
 * unfollowing it, its followers and the users in its area, the viewer's remark, and the recommended
 * groups of the message tab with their unread count.
 * <p>
 * The recommended groups of a user are the groups within {@link #RECOMMEND_RADIUS} of the user's
 * last position that the user neither follows, made nor blocks, newest first, as the user's
 * switches (the notify config: groupRecommendSwitch, and for position / communicate groups of a
 * point / an area, groupRecommendSwitchPositionPoint, ...PositionArea, ...ComminicatePoint,
 * ...ComminicateArea) let through. Those made after the user last read them (table
 * "groupRecommendRead" {userId, readMillis}) are unread.
 */
final class GroupApi {

    /** How far from the user recommended groups may be, in metres. */
    static final double RECOMMEND_RADIUS = 5000;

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
            String remark = r.param("remark");
            if (remark != null && remark.trim().length() > 20) {
                throw ApiException.fail("备注不能超过20个字");
            }
            Groups.setRemark(db, r.userId, r.required("groupId", "参数错误"), remark);
            return null;
        });
        server.route("/api/v1/group/recommend/list", true, r -> {
            JSONObject viewer = db.user(r.userId);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject group : recommended(db, r.userId)) {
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
            db.table("groupRecommendRead").removeIf(m -> r.userId.equals(m.getString("userId")));
            JSONObject row = new JSONObject();
            row.put("userId", r.userId);
            row.put("readMillis", System.currentTimeMillis());
            db.insert("groupRecommendRead", row);
            return null;
        });
        server.route("/api/v1/group/recommend/unreadCount", true, r -> {
            JSONObject read = db.find("groupRecommendRead", m -> r.userId.equals(m.getString("userId")));
            long since = read == null ? 0 : read.getLongValue("readMillis");
            int unread = 0;
            for (JSONObject group : recommended(db, r.userId)) {
                if (group.getLongValue("createMillis") > since) {
                    unread++;
                }
            }
            return unread;
        });
    }

    /** The groups recommended to the user now, newest first. */
    static List<JSONObject> recommended(Db db, String userId) {
        List<JSONObject> groups = new ArrayList<>();
        JSONObject user = db.user(userId);
        JSONObject config = Settings.notifyConfig(db, userId);
        if (!Positions.known(user) || config.getIntValue("groupRecommendSwitch") != 1) {
            return groups;
        }
        for (JSONObject group : db.table("group")) {
            String id = group.getString("id");
            String kind = (group.getIntValue("type") == Groups.POSITION ? "Position" : "Comminicate")
                    + (group.getIntValue("areaType") == 1 ? "Area" : "Point");
            if (config.getIntValue("groupRecommendSwitch" + kind) == 1 && !userId.equals(group.getString("ownerId"))
                    && !Groups.follows(db, userId, id) && !Settings.blocked(db, userId, id, 2)
                    && Positions.distance(user, group.getDoubleValue("lat"), group.getDoubleValue("lng")) <= RECOMMEND_RADIUS) {
                groups.add(0, group);
            }
        }
        return groups;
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
