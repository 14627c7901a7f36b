package appserver;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.IMCloud;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the server replacement (see AppServer).
 * The group domain: the group chats made at places on the map, for every area that shows or
 * joins them.
 * <p>
 * Table "group", one row per IM group, its "id" equal to the IM group id (the server makes the IM
 * group under that id): uid (the map uid of its place), name, type ({@link #COMMUNICATE} or
 * {@link #POSITION}), areaType (1 an area drawn by its outline, else the circle of "radius" metres
 * around lat / lng; outlines come from Baidu's place servers, which cannot be had, so groups made
 * here are circles), radius, lat, lng, address, areaName, areaCity, tags, coverImg, ownerId,
 * classId, price (the beans it cost), createTime, createMillis. A place holds at most one group
 * of each type; the two groups of a place are each other's linked group.
 * <p>
 * Table "groupClass" {id, name, tags (comma list of Baidu tag words), price}: what a group costs by
 * the place's kind; the class with no tags is the price of any other place. Table "groupFollow"
 * {userId, groupId}: the users who follow a group; following is what keeps a user in it, so each
 * follower is also a member, table "groupMember" {groupId, userId}, mirrored to the IM group.
 * Table "groupRemark" {userId, groupId, remark}: a user's own name for a group.
 * <p>
 * A user is in a group's area when the user's last position (hidden or not) lies within its
 * radius. Messages of a position group reach the users who follow it; the app lets a user who
 * neither follows it nor is in its area read or send none.
 */
public final class Groups {

    /** The communicate group of a place: anyone may join. */
    public static final int COMMUNICATE = 0;
    /** The position group of a place: for the users in its area, and those who follow it. */
    public static final int POSITION = 1;
    /** The radius of a group's circle, in metres. */
    public static final int RADIUS = 500;

    private Groups() {
    }

    /** The group; an unknown id is refused. */
    public static JSONObject byId(Db db, String groupId) {
        JSONObject group = db.byId("group", groupId);
        if (group == null) {
            throw ApiException.fail("群聊不存在");
        }
        return group;
    }

    /** The group of the type at the place, or null. */
    public static JSONObject atPlace(Db db, String uid, int type) {
        return uid == null ? null : db.find("group", g -> uid.equals(g.getString("uid")) && g.getIntValue("type") == type);
    }

    /** The other group of the group's place, or null. */
    public static JSONObject linked(Db db, JSONObject group) {
        return atPlace(db, group.getString("uid"), 1 - group.getIntValue("type"));
    }

    /** The price class of a place with these Baidu tags ("美食;中餐厅"): the first whose tag words match, else the one without tags. */
    public static JSONObject priceClass(Db db, String tags) {
        JSONObject fallback = null;
        for (JSONObject c : db.table("groupClass")) {
            String words = c.getString("tags");
            if (words == null || words.isEmpty()) {
                fallback = fallback == null ? c : fallback;
                continue;
            }
            for (String word : words.split(",")) {
                if (tags != null && tags.contains(word)) {
                    return c;
                }
            }
        }
        return fallback;
    }

    /**
     * Makes a group of the type at the place (uid, lat, lng) for the owner, who pays its price in
     * beans ({@link Wallet#spend}, refused when the balance is short) and follows it. The place's
     * other fields are optional: address, areaName, areaCity, tags. Returns the new row.
     */
    public static JSONObject create(Db db, String ownerId, String uid, double lat, double lng, int type, String name,
                                    JSONObject place) {
        if (uid == null || uid.isEmpty()) {
            throw ApiException.fail("请选择地点");
        }
        if (type != COMMUNICATE && type != POSITION) {
            throw ApiException.fail("群聊类型错误");
        }
        if (atPlace(db, uid, type) != null) {
            throw ApiException.fail("该地点已有" + (type == COMMUNICATE ? "交流群" : "定位群"));
        }
        JSONObject priceClass = priceClass(db, place.getString("tags"));
        int price = priceClass == null ? 0 : priceClass.getIntValue("price");
        if (price > 0) {
            Wallet.spend(db, ownerId, price, "创建群聊");
        }
        JSONObject group = new JSONObject();
        group.putAll(place);
        group.put("uid", uid);
        group.put("lat", lat);
        group.put("lng", lng);
        group.put("type", type);
        group.put("name", name == null || name.trim().isEmpty() ? place.getString("areaName") : name.trim());
        group.put("areaType", 0);
        group.put("radius", RADIUS);
        group.put("ownerId", ownerId);
        group.put("classId", priceClass == null ? null : priceClass.getString("id"));
        group.put("price", price);
        group.put("createMillis", System.currentTimeMillis());
        db.insert("group", group);
        IMCloud.getInstance().createGroup(group.getString("id"), "Public", group.getString("name"), ownerId);
        follow(db, ownerId, group.getString("id"));
        return group;
    }

    /** Whether the user follows the group. */
    public static boolean follows(Db db, String userId, String groupId) {
        return db.find("groupFollow", f -> groupId.equals(f.getString("groupId")) && f.getString("userId").equals(userId)) != null;
    }

    /** The ids of the group's followers, in the order they followed. */
    public static List<String> followers(Db db, String groupId) {
        List<String> ids = new ArrayList<>();
        for (JSONObject f : db.select("groupFollow", f -> groupId.equals(f.getString("groupId")))) {
            ids.add(f.getString("userId"));
        }
        return ids;
    }

    /** The ids of the group's members. */
    public static List<String> members(Db db, String groupId) {
        List<String> ids = new ArrayList<>();
        for (JSONObject m : db.select("groupMember", m -> groupId.equals(m.getString("groupId")))) {
            ids.add(m.getString("userId"));
        }
        return ids;
    }

    /** The user follows the group and so becomes its member, also in the IM group; refused while the user blocks it. */
    public static void follow(Db db, String userId, String groupId) {
        byId(db, groupId);
        if (Settings.blocked(db, userId, groupId, 2)) {
            throw ApiException.fail("您已屏蔽此群，请先移出黑名单");
        }
        if (!follows(db, userId, groupId)) {
            JSONObject row = new JSONObject();
            row.put("userId", userId);
            row.put("groupId", groupId);
            db.insert("groupFollow", row);
        }
        if (!members(db, groupId).contains(userId)) {
            JSONObject row = new JSONObject();
            row.put("groupId", groupId);
            row.put("userId", userId);
            db.insert("groupMember", row);
        }
        IMCloud.getInstance().addGroupMember(groupId, userId);
    }

    /** The user stops following the group and leaves it, also the IM group, receiving its messages no more. */
    public static void unfollow(Db db, String userId, String groupId) {
        db.table("groupFollow").removeIf(f -> groupId.equals(f.getString("groupId")) && userId.equals(f.getString("userId")));
        db.table("groupMember").removeIf(m -> groupId.equals(m.getString("groupId")) && userId.equals(m.getString("userId")));
        IMCloud.getInstance().deleteGroupMember(groupId, userId);
    }

    /** Whether the user's last position lies within the group's radius. */
    public static boolean isIn(Db db, JSONObject group, String userId) {
        double d = Positions.distance(db.user(userId), group.getDoubleValue("lat"), group.getDoubleValue("lng"));
        return d >= 0 && d <= group.getIntValue("radius");
    }

    /** The users others may see in the group's area, nearest first (sex 1 or 2 keeps that sex only). */
    public static List<JSONObject> usersIn(Db db, JSONObject group, int sex, String viewerId) {
        return Positions.around(db, group.getDoubleValue("lat"), group.getDoubleValue("lng"),
                group.getIntValue("radius"), sex, viewerId);
    }

    /** The user's own name for the group, or null. */
    public static String remark(Db db, String userId, String groupId) {
        JSONObject row = db.find("groupRemark", m -> groupId.equals(m.getString("groupId")) && userId.equals(m.getString("userId")));
        return row == null ? null : row.getString("remark");
    }

    /** Sets the user's own name for the group; an empty one removes it. */
    public static void setRemark(Db db, String userId, String groupId, String remark) {
        byId(db, groupId);
        db.table("groupRemark").removeIf(m -> groupId.equals(m.getString("groupId")) && userId.equals(m.getString("userId")));
        if (remark != null && !remark.trim().isEmpty()) {
            JSONObject row = new JSONObject();
            row.put("userId", userId);
            row.put("groupId", groupId);
            row.put("remark", remark.trim());
            db.insert("groupRemark", row);
        }
    }

    /** The distinct followers of the place's groups. */
    public static int placeFollowers(Db db, String uid) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject g : db.select("group", g -> g.getString("uid").equals(uid))) {
            ids.addAll(followers(db, g.getString("id")));
        }
        return ids.size();
    }

    /**
     * The group as the viewer sees it (the app's GroupDetailBean): its place, whether the viewer
     * is in its area, follows or blocks it, its counts, its linked group, and the position group
     * of its place with whether the viewer may join it (in its area or following it).
     */
    public static JSONObject detail(Db db, JSONObject group, String viewerId) {
        String id = group.getString("id");
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"id", "uid", "name", "type", "areaType", "radius", "lat", "lng", "address", "coverImg"}) {
            detail.put(key, group.get(key));
        }
        detail.put("remark", remark(db, viewerId, id));
        detail.put("isIn", isIn(db, group, viewerId) ? 1 : 0);
        double distance = Positions.distance(db.user(viewerId), group.getDoubleValue("lat"), group.getDoubleValue("lng"));
        detail.put("distance", (int) Math.max(distance, 0));
        detail.put("fmtDistance", Positions.format(distance));
        detail.put("isLike", follows(db, viewerId, id) ? 1 : 0);
        detail.put("likeCount", followers(db, id).size());
        detail.put("userCount", usersIn(db, group, 0, null).size());
        detail.put("isBlack", Settings.blocked(db, viewerId, id, 2) ? 1 : 0);
        JSONObject linked = linked(db, group);
        detail.put("isGroup2", linked == null ? 0 : 1);
        detail.put("group2Id", linked == null ? null : linked.getString("id"));
        detail.put("isLike2", linked != null && follows(db, viewerId, linked.getString("id")) ? 1 : 0);
        JSONObject position = group.getIntValue("type") == POSITION ? group : linked;
        detail.put("positionGroupId", position == null ? null : position.getString("id"));
        detail.put("positionGroupIsLike", position != null && follows(db, viewerId, position.getString("id")) ? 1 : 0);
        detail.put("positionGroupCanJoin", position != null && canJoin(db, position, viewerId) ? 1 : 0);
        return detail;
    }

    /** Whether the user may enter the position group: in its area or following it. */
    public static boolean canJoin(Db db, JSONObject positionGroup, String userId) {
        return isIn(db, positionGroup, userId) || follows(db, userId, positionGroup.getString("id"));
    }

    /** How far from the user recommended groups may be, in metres. */
    public static final double RECOMMEND_RADIUS = 5000;

    /**
     * The groups recommended to the user now, newest first: those within {@link #RECOMMEND_RADIUS}
     * of the user's last position that the user neither made, follows nor blocks, as the user's
     * switches let through (the notify config: groupRecommendSwitch for all, and for position /
     * communicate groups of a point / an area groupRecommendSwitchPositionPoint, ...PositionArea,
     * ...ComminicatePoint, ...ComminicateArea).
     */
    public static List<JSONObject> recommended(Db db, String userId) {
        List<JSONObject> groups = new ArrayList<>();
        JSONObject user = db.user(userId);
        JSONObject config = Settings.notifyConfig(db, userId);
        if (!Positions.known(user) || config.getIntValue("groupRecommendSwitch") != 1) {
            return groups;
        }
        for (JSONObject group : db.table("group")) {
            String id = group.getString("id");
            String kind = (group.getIntValue("type") == POSITION ? "Position" : "Comminicate")
                    + (group.getIntValue("areaType") == 1 ? "Area" : "Point");
            if (config.getIntValue("groupRecommendSwitch" + kind) == 1 && !userId.equals(group.getString("ownerId"))
                    && !follows(db, userId, id) && !Settings.blocked(db, userId, id, 2)
                    && Positions.distance(user, group.getDoubleValue("lat"), group.getDoubleValue("lng")) <= RECOMMEND_RADIUS) {
                groups.add(0, group);
            }
        }
        return groups;
    }

    /** How many of the user's recommended groups were made since the user last read them (table "groupRecommendRead" {userId, readMillis}). */
    public static int unreadRecommended(Db db, String userId) {
        JSONObject read = db.find("groupRecommendRead", m -> userId.equals(m.getString("userId")));
        long since = read == null ? 0 : read.getLongValue("readMillis");
        int unread = 0;
        for (JSONObject group : recommended(db, userId)) {
            if (group.getLongValue("createMillis") > since) {
                unread++;
            }
        }
        return unread;
    }

    /** The user has read the recommended groups made until now. */
    public static void readRecommended(Db db, String userId) {
        db.table("groupRecommendRead").removeIf(m -> userId.equals(m.getString("userId")));
        JSONObject row = new JSONObject();
        row.put("userId", userId);
        row.put("readMillis", System.currentTimeMillis());
        db.insert("groupRecommendRead", row);
    }
}
