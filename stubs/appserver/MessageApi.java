package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the server replacement (see AppServer).
 * The message tab's inboxes, filled by what users do elsewhere: others' likes and comments on the
 * user's posts, gifts received, new posts of friends (mutual
 * follows, as {@link Posts#visible} lets the user see them), new fans, and the system notices.
 * <p>
 * System notices are what the server sends: table "sysMessage" {userId ("" for every user),
 * title, content (may be HTML), imgUrl}, written by {@link #notice}; the seed sends a welcome.
 * <p>
 * An inbox's entries are unread after the user last read it: table "messageRead" {userId, type,
 * readTime, readId} (written by USER_MESSAGE_READMESSAGE, see MineApi), where readId is an id
 * handed out at the read, so rows with a later (greater) id came after it. Types: 1 system, 2
 * friends' posts, 3 gifts, 4 new fans, 5 likes and comments.
 * <p>
 * Also here: the shared content of an invite code (what scanning a share card's QR code asks
 * for) and the fusion auth token, which the sign-in service behind it cannot give here.
 */
public final class MessageApi {

    private MessageApi() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        server.route("/api/v1/userMessage/getUnreadCount", true, r -> {
            JSONObject counts = new JSONObject();
            counts.put("sysMessageNum", unread(db, r.userId, 1, notices(db, r.userId)));
            counts.put("friendDynamicMessageNum", unread(db, r.userId, 2, friendPosts(db, r.userId)));
            counts.put("giftMessageNum", unread(db, r.userId, 3, db.select("gift", g -> r.userId.equals(g.getString("toUserId")))));
            counts.put("followMeMessageNum", unread(db, r.userId, 4, db.select("follow", f -> r.userId.equals(f.getString("targetId")))));
            counts.put("likeMeMessageNum", unread(db, r.userId, 5, likesAndComments(db, r.userId)));
            int total = 0;
            for (Object n : counts.values()) {
                total += (Integer) n;
            }
            counts.put("totalNum", total);
            return counts;
        });
        server.route("/api/v1/userMessage/queryPageLikeList", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject action : likesAndComments(db, r.userId)) {
                boolean like = !action.containsKey("content");
                JSONObject row = entry(db, action, action.getString("userId"), db.byId("dynamic", action.getString("dynamicId")));
                row.put("title", like ? "赞了你的动态" : "评论了你的动态");
                row.put("content", like ? "" : action.getString("content"));
                rows.add(row);
            }
            return page(r, rows);
        });
        server.route("/api/v1/userMessage/queryPageGiftList", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject gift : newestFirst(db.select("gift", g -> r.userId.equals(g.getString("toUserId"))))) {
                String from = gift.getString("fromUserId");
                String dynamicId = gift.getString("dynamicId");
                JSONObject post = dynamicId == null || dynamicId.isEmpty() ? null : db.byId("dynamic", dynamicId);
                JSONObject row = entry(db, gift, from, post);
                row.put("giftIcon", gift.getString("giftIcon"));
                row.put("count", gift.getIntValue("count"));
                row.put("followStatus", Users.followStatus(db, r.userId, from));
                row.put("isToo", Users.follows(db, r.userId, from) ? 1 : 0);
                row.put("resource", post == null ? 3 : 1);
                rows.add(row);
            }
            return page(r, rows);
        });
        server.route("/api/v1/userMessage/queryPageFriendDynaList", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject post : friendPosts(db, r.userId)) {
                JSONObject row = entry(db, post, post.getString("userId"), post);
                row.put("content", post.getString("content"));
                rows.add(row);
            }
            return page(r, rows);
        });
        server.route("/api/v1/userMessage/querySysMessagePageList", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject notice : notices(db, r.userId)) {
                JSONObject row = new JSONObject();
                row.putAll(notice);
                row.put("resource", 2);
                rows.add(row);
            }
            return page(r, rows);
        });
        // Scanning a share card's QR code: whose invite code it is.
        server.route("/api/v1/invite/getByInviteCode", true, r -> {
            String code = r.required("inviteCode", "二维码无效");
            JSONObject user = db.find("user", u -> code.equalsIgnoreCase(u.getString("inviteCode")));
            if (user == null) {
                throw ApiException.fail("邀请码不存在");
            }
            JSONObject shared = new JSONObject();
            for (String key : new String[]{"id", "nickname", "avatar", "inviteCode"}) {
                shared.put(key, user.get(key));
            }
            return shared;
        });
        // The carrier's one-click sign-in (Aliyun fusion auth) is a sign-in service that cannot be had.
        server.route("/api/v1/ali/auth/getFusionAuthToken", false, r -> {
            throw ApiException.fail("融合认证服务不可用");
        });
    }

    /** Sends a system notice to the user, or to every user when userId is null or "". */
    public static JSONObject notice(Db db, String userId, String title, String content) {
        JSONObject notice = new JSONObject();
        notice.put("userId", userId == null ? "" : userId);
        notice.put("title", title);
        notice.put("content", content);
        notice.put("imgUrl", "");
        return db.insert("sysMessage", notice);
    }

    static void seed(AppServer server) {
        notice(server.db, null, "欢迎来到人气地图", "<p>在地图上看看附近的人和地方，发布动态，和朋友聊天。</p>");
    }

    /** How many of the rows came after the user last read the inbox of the type. */
    private static int unread(Db db, String userId, int type, List<JSONObject> rows) {
        JSONObject read = db.find("messageRead", m -> userId.equals(m.getString("userId")) && m.getIntValue("type") == type);
        long readId = read == null ? 0 : read.getLongValue("readId");
        int count = 0;
        for (JSONObject row : rows) {
            if (Long.parseLong(row.getString("id")) > readId) {
                count++;
            }
        }
        return count;
    }

    private static List<JSONObject> notices(Db db, String userId) {
        return newestFirst(db.select("sysMessage", n -> n.getString("userId").isEmpty() || userId.equals(n.getString("userId"))));
    }

    /** Posts of the user's friends that the user may see, newest first. */
    private static List<JSONObject> friendPosts(Db db, String userId) {
        return newestFirst(db.select("dynamic", p -> !userId.equals(p.getString("userId"))
                && Users.followStatus(db, userId, p.getString("userId")) == 3 && Posts.visible(db, p, userId)));
    }

    /** Others' likes ("dynamicLike" rows) and comments on the user's posts, newest first. */
    private static List<JSONObject> likesAndComments(Db db, String userId) {
        List<JSONObject> rows = db.select("dynamicLike", l -> !userId.equals(l.getString("userId")) && ownPost(db, l, userId));
        rows.addAll(db.select("comment", c -> !userId.equals(c.getString("userId")) && ownPost(db, c, userId)));
        rows.sort((a, b) -> Long.compare(Long.parseLong(b.getString("id")), Long.parseLong(a.getString("id"))));
        return rows;
    }

    private static boolean ownPost(Db db, JSONObject row, String userId) {
        JSONObject post = db.byId("dynamic", row.getString("dynamicId"));
        return post != null && userId.equals(post.getString("userId"));
    }

    /** An inbox row (the app's MessageListBean): who did it, when, and the post it concerns. */
    private static JSONObject entry(Db db, JSONObject source, String actorId, JSONObject post) {
        JSONObject actor = db.user(actorId);
        JSONObject row = new JSONObject();
        row.put("id", source.getString("id"));
        row.put("userId", actorId);
        for (String key : new String[]{"nickname", "avatar", "sex", "isCertification"}) {
            row.put(key, actor.get(key));
        }
        row.put("createTime", source.getString("createTime"));
        if (post != null) {
            String imgs = post.getString("imgs");
            row.put("imgUrl", imgs == null || imgs.isEmpty() ? "" : imgs.split(",")[0]);
            row.put("content", post.getString("content"));
            row.put("resource", 1);
            row.put("resourceId", post.getString("id"));
        }
        return row;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static JSONObject page(Request r, List<JSONObject> rows) {
        return Db.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 15));
    }
}
