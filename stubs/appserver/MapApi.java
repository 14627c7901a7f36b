/*
 * Registers the map routes on the server and then GroupApi's. Position reports and hiding go
 * through Positions, and the place and group routes go through Groups and Wallet. A tapped user's
 * card is built from everyone the viewer may see: side splits them by whole-metre distance from
 * the origin into nearer and farther lists, and records pages one list and turns each user into a
 * card. seed inserts four price classes; the one with empty tags is the one Groups.priceClass
 * falls back to.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the server replacement (see AppServer).
 * The map tab: reported positions and hiding them ({@link Positions}), the users on the map, a
 * tapped user's card with the users nearer and farther than that user, a tapped place's card with
 * its groups and the users in its area, the group search by place, and making a group at a place
 * for its price in beans ({@link Groups}). The group chat endpoints are in {@link GroupApi}, which
 * this area registers; the group prices ship here.
 * <p>
 * Distances on a user's card are from the viewer's last position (from the tapped user's, while
 * the viewer has reported none). Optional text parameters that the app sends as "null" count as
 * absent.
 */
final class MapApi {

    private MapApi() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        server.route("/api/v1/user/position/update", true, r -> {
            Positions.report(db, r.userId, coordinate(r, "lat"), coordinate(r, "lng"), text(r, "uid"), text(r, "areaId"));
            return null;
        });
        server.route("/api/v1/user/position/switchPositionShow", true, r -> Positions.toggleShow(db, r.userId));
        server.route("/api/v1/index/map/points", true, r -> {
            JSONArray points = new JSONArray();
            for (JSONObject user : Positions.around(db, coordinate(r, "lat"), coordinate(r, "lng"),
                    r.intParam("radius", 1000), r.intParam("sex", 0), r.userId)) {
                JSONObject point = new JSONObject();
                point.put("id", user.getString("id"));
                point.put("avatar", user.getString("avatar"));
                point.put("nickname", user.getString("nickname"));
                point.put("type", 1);
                point.put("lat", user.getDoubleValue("latitude"));
                point.put("lng", user.getDoubleValue("longitude"));
                point.put("address", user.getString("areaId"));
                points.add(point);
            }
            JSONObject reply = new JSONObject();
            reply.put("showStatus", Positions.showStatus(db.user(r.userId)));
            reply.put("points", points);
            return reply;
        });
        server.route("/api/v1/index/map/user/userClick", true, r -> {
            JSONObject target = db.user(r.required("targetUserId", "参数错误"));
            boolean self = target.getString("id").equals(r.userId);
            if (!self && !Positions.shown(target)) {
                throw ApiException.fail("对方已隐藏位置");
            }
            if (!Positions.known(target)) {
                throw ApiException.fail("暂无位置信息");
            }
            JSONObject viewer = db.user(r.userId);
            JSONObject origin = Positions.known(viewer) ? viewer : target;
            int targetDistance = (int) Positions.distance(origin, target.getDoubleValue("latitude"), target.getDoubleValue("longitude"));
            List<JSONObject> others = neighbours(db, r, origin, target.getString("id"));
            int size = r.intParam("pageSize", 500);
            JSONObject reply = new JSONObject();
            reply.put("target", card(db, target, origin, r.userId));
            reply.put("before", records(db, side(others, origin, targetDistance, -1, false), 1, size, origin, r.userId));
            reply.put("after", records(db, side(others, origin, targetDistance, 1, true), 1, size, origin, r.userId));
            return reply;
        });
        server.route("/api/v1/index/map/user/page", true, r -> {
            JSONObject viewer = db.user(r.userId);
            if (!Positions.known(viewer)) {
                throw ApiException.fail("暂无位置信息");
            }
            int compared = r.intParam("compared", 1) < 0 ? -1 : 1;
            List<JSONObject> side = side(neighbours(db, r, viewer, null), viewer, r.intParam("distance", 0), compared, false);
            return records(db, side, r.intParam("pageNo", 1), r.intParam("pageSize", 500), viewer, r.userId);
        });
        server.route("/api/v1/index/map/group/groupClick", true, r -> {
            String uid = r.required("uid", "参数错误");
            JSONObject communicate = Groups.atPlace(db, uid, Groups.COMMUNICATE);
            JSONObject position = Groups.atPlace(db, uid, Groups.POSITION);
            JSONObject place = place(db, uid, coordinate(r, "lat"), coordinate(r, "lng"));
            JSONObject viewer = db.user(r.userId);
            double lat = place.getDoubleValue("lat");
            double lng = place.getDoubleValue("lng");
            double distance = Positions.distance(viewer, lat, lng);
            boolean in = Groups.isIn(db, place, r.userId);
            JSONObject reply = new JSONObject();
            reply.put("uid", uid);
            reply.put("areaType", place.getIntValue("areaType"));
            reply.put("radius", place.getIntValue("radius"));
            reply.put("isIn", in ? 1 : 0);
            reply.put("distance", (int) Math.max(distance, 0));
            reply.put("fmtDistance", Positions.format(distance));
            reply.put("likeCount", Groups.placeFollowers(db, uid));
            reply.put("isHasComminicateGroup", communicate == null ? 0 : 1);
            reply.put("comminicateGroupId", communicate == null ? null : communicate.getString("id"));
            reply.put("comminicateGroupImId", communicate == null ? null : communicate.getString("id"));
            reply.put("comminicateGroupUserCount", communicate == null ? 0 : Groups.members(db, communicate.getString("id")).size());
            reply.put("isHasPositionGroup", position == null ? 0 : 1);
            reply.put("positionGroupId", position == null ? null : position.getString("id"));
            reply.put("positionGroupImId", position == null ? null : position.getString("id"));
            reply.put("positionGroupUserCount", position == null ? 0 : Groups.members(db, position.getString("id")).size());
            reply.put("positionGroupCanJoin", in || position != null && Groups.follows(db, r.userId, position.getString("id")) ? 1 : 0);
            JSONObject users = records(db, Groups.usersIn(db, place, r.intParam("sex", 0), r.userId),
                    r.intParam("pageNo", 1), r.intParam("pageSize", 10), viewer, r.userId);
            int size = Math.max(1, r.intParam("pageSize", 10));
            users.put("current", Math.max(1, r.intParam("pageNo", 1)));
            users.put("size", size);
            users.put("pages", (users.getIntValue("total") + size - 1L) / size);
            reply.put("users", users);
            return reply;
        });
        server.route("/api/v1/group/search", true, r -> {
            JSONObject viewer = db.user(r.userId);
            JSONObject reply = new JSONObject();
            String uids = text(r, "uids");
            for (String uid : uids == null ? new String[0] : uids.split(",")) {
                JSONObject position = Groups.atPlace(db, uid.trim(), Groups.POSITION);
                JSONObject group = position != null ? position : Groups.atPlace(db, uid.trim(), Groups.COMMUNICATE);
                if (group == null) {
                    continue;
                }
                double distance = Positions.distance(viewer, group.getDoubleValue("lat"), group.getDoubleValue("lng"));
                JSONObject row = new JSONObject();
                row.put("positionGroupIsLike", position != null && Groups.follows(db, r.userId, position.getString("id")) ? 1 : 0);
                row.put("isIn", Groups.isIn(db, group, r.userId) ? 1 : 0);
                row.put("areaType", group.getIntValue("areaType"));
                row.put("likeCount", Groups.placeFollowers(db, uid.trim()));
                row.put("userCount", Groups.usersIn(db, group, 0, null).size());
                row.put("distance", Math.max(distance, 0));
                row.put("fmtDistance", Positions.format(distance));
                reply.put(uid.trim(), row);
            }
            return reply;
        });
        server.route("/api/v1/group/class/beforeAddCheck", true, r -> {
            JSONObject priceClass = Groups.priceClass(db, text(r, "tags"));
            int price = priceClass == null ? 0 : priceClass.getIntValue("price");
            double balance = Wallet.balance(db, r.userId);
            JSONObject reply = new JSONObject();
            reply.put("classId", priceClass == null ? null : priceClass.getString("id"));
            reply.put("price", price);
            reply.put("currentCount", (int) balance);
            reply.put("isEnough", balance >= price ? 1 : 0);
            return reply;
        });
        server.route("/api/v1/group/add", true, r -> {
            JSONObject place = new JSONObject();
            place.put("address", text(r, "addressDetail"));
            place.put("areaName", text(r, "areaName"));
            place.put("areaCity", text(r, "areaCity"));
            place.put("tags", text(r, "tags"));
            place.put("coverImg", text(r, "coverImg"));
            JSONObject group = Groups.create(db, r.userId, text(r, "uid"), coordinate(r, "lat"), coordinate(r, "lng"),
                    r.intParam("type", -1), text(r, "name"), place);
            JSONObject reply = new JSONObject();
            reply.put("id", group.getString("id"));
            reply.put("imGroupId", group.getString("id"));
            reply.put("name", group.getString("name"));
            return reply;
        });
        GroupApi.register(server);
    }

    /** The prices of groups by the kind of place, in beans. */
    static void seed(AppServer server) {
        String[][] classes = {{"美食", "美食", "50"}, {"购物", "购物", "80"}, {"景点", "旅游景点,公园", "120"}, {"其他", "", "100"}};
        for (String[] c : classes) {
            JSONObject row = new JSONObject();
            row.put("name", c[0]);
            row.put("tags", c[1]);
            row.put("price", Integer.parseInt(c[2]));
            server.db.insert("groupClass", row);
        }
    }

    /** A parameter that must be a number (degrees). */
    private static double coordinate(Request r, String name) {
        double value = r.doubleParam(name, Double.NaN);
        if (Double.isNaN(value)) {
            throw ApiException.fail("位置信息有误");
        }
        return value;
    }

    /** A text parameter; absent, blank or the text "null" give null. */
    static String text(Request r, String name) {
        String value = r.param(name);
        return value == null || value.trim().isEmpty() || "null".equals(value.trim()) ? null : value.trim();
    }

    /** The group row of the place, or a place at the point with the default radius when it holds none. */
    private static JSONObject place(Db db, String uid, double lat, double lng) {
        JSONObject group = Groups.atPlace(db, uid, Groups.POSITION);
        group = group != null ? group : Groups.atPlace(db, uid, Groups.COMMUNICATE);
        if (group != null) {
            return group;
        }
        JSONObject place = new JSONObject();
        place.put("lat", lat);
        place.put("lng", lng);
        place.put("radius", Groups.RADIUS);
        place.put("areaType", 0);
        return place;
    }

    /** The users the viewer may see anywhere (of the asked sex), but the one left out. */
    private static List<JSONObject> neighbours(Db db, Request r, JSONObject origin, String leftOut) {
        List<JSONObject> users = Positions.around(db, origin.getDoubleValue("latitude"), origin.getDoubleValue("longitude"),
                Double.MAX_VALUE, r.intParam("sex", 0), r.userId);
        users.removeIf(u -> u.getString("id").equals(leftOut));
        return users;
    }

    /**
     * The users nearer than the distance (side -1), nearest to that distance first, or farther
     * (side 1; also as far, when inclusive), nearest first: the order in which pages are taken.
     * Distances count in whole metres, as the cards show them and the app hands them back.
     */
    private static List<JSONObject> side(List<JSONObject> users, JSONObject origin, int distance, int side,
                                         boolean inclusive) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject u : users) {
            int d = (int) Positions.distance(origin, u.getDoubleValue("latitude"), u.getDoubleValue("longitude"));
            if (side < 0 ? d < distance : d > distance || inclusive && d == distance) {
                result.add(u);
            }
        }
        if (side < 0) {
            Collections.reverse(result);
        }
        return result;
    }

    /** One page of the users as cards {records, total}, left to right on the sheet (nearest first). */
    private static JSONObject records(Db db, List<JSONObject> users, int pageNo, int pageSize, JSONObject origin, String viewerId) {
        JSONObject page = Db.page(users, pageNo, pageSize);
        List<JSONObject> cards = new ArrayList<>();
        for (Object u : page.getJSONArray("rows")) {
            cards.add(card(db, (JSONObject) u, origin, viewerId));
        }
        cards.sort((a, b) -> Integer.compare(a.getIntValue("distance"), b.getIntValue("distance")));
        JSONObject reply = new JSONObject();
        reply.put("records", cards);
        reply.put("total", page.getIntValue("total"));
        return reply;
    }

    /** A user on a map card (the app's MapUserClickBean), with the distance from the origin and the latest post. */
    static JSONObject card(Db db, JSONObject user, JSONObject origin, String viewerId) {
        JSONObject info = Users.info(db, user, viewerId);
        JSONObject card = new JSONObject();
        for (String key : new String[]{"id", "nickname", "avatar", "sex", "isCertification", "sign", "customStatusTag",
                "statusTag", "areaId", "imgs", "attentionCount", "likeCount"}) {
            card.put(key, info.get(key));
        }
        card.put("uid", user.getString("positionUid"));
        card.put("lat", user.getDoubleValue("latitude"));
        card.put("lng", user.getDoubleValue("longitude"));
        double d = Positions.distance(origin, user.getDoubleValue("latitude"), user.getDoubleValue("longitude"));
        card.put("distance", (int) Math.max(d, 0));
        card.put("fmtDistance", Positions.format(d));
        List<JSONObject> posts = Posts.ofUser(db, user.getString("id"), viewerId);
        if (!posts.isEmpty()) {
            JSONObject post = posts.get(0);
            String video = post.getString("video");
            String imgs = post.getString("imgs");
            card.put("dynamicId", post.getString("id"));
            card.put("dynamicType", video == null || video.isEmpty() ? 1 : 2);
            card.put("dynamicImg", imgs == null || imgs.isEmpty() ? null : imgs.split(",")[0]);
            card.put("dynamicTime", post.getString("createTime"));
        }
        return card;
    }
}
