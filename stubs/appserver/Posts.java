package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The posts ("dynamics") of the server replacement and what hangs on them. Tables:
 * <ul>
 * <li>"dynamic": id, userId (the author), content, imgs (comma list of OSS keys; for a video post
 * the key of its cover, if any), video (OSS key), area (place name), areaUid (the place's map
 * uid), latitude / longitude (the author's last position, user fields "latitude" / "longitude",
 * when known), publicFlag (1 private, 2 friends, 3 public), shareCount, createTime;</li>
 * <li>"dynamicLike": userId, dynamicId;</li>
 * <li>"comment": dynamicId, userId, content, parentId (the top-level comment a reply hangs under,
 * "" for a top-level comment), replyUserId, createTime;</li>
 * <li>"commentLike": userId, commentId;</li>
 * <li>"dynamicGift": dynamicId, userId (the giver), giftIcon, count, createTime; the area that
 * sends gifts writes it.</li>
 * </ul>
 * Other areas (the map's cards, followers' inboxes, other users' pages) read posts through
 * {@link #visible}, {@link #ofUser} and {@link #detail}: a post as the app's
 * UserDynamicsDetailBean reads it, with its counts and the viewer's like.
 */
public final class Posts {

    private Posts() {
    }

    /** Whether the viewer may see the post: its author always, friends (mutual follows) a friends' post, anyone a public one. */
    public static boolean visible(Db db, JSONObject post, String viewerId) {
        String authorId = post.getString("userId");
        if (authorId.equals(viewerId)) {
            return true;
        }
        int flag = post.getIntValue("publicFlag");
        return flag == 3 || flag == 2 && viewerId != null && Users.followStatus(db, viewerId, authorId) == 3;
    }

    /** The post the viewer may see; a deleted, unknown or hidden one is refused. */
    public static JSONObject visibleById(Db db, String id, String viewerId) {
        JSONObject post = db.byId("dynamic", id);
        if (post == null || !visible(db, post, viewerId)) {
            throw ApiException.fail("动态不存在或已删除");
        }
        return post;
    }

    /** The viewer's own post; another's is refused. */
    public static JSONObject own(Db db, String id, String userId) {
        JSONObject post = db.byId("dynamic", id);
        if (post == null || !post.getString("userId").equals(userId)) {
            throw ApiException.fail("动态不存在或已删除");
        }
        return post;
    }

    /** The user's posts the viewer may see, newest first. */
    public static List<JSONObject> ofUser(Db db, String userId, String viewerId) {
        List<JSONObject> posts = db.select("dynamic", p -> userId.equals(p.getString("userId")) && visible(db, p, viewerId));
        Collections.reverse(posts);
        return posts;
    }

    /** The post as the viewer sees it: its fields, its author, its counts and whether the viewer likes it. */
    public static JSONObject detail(Db db, JSONObject post, String viewerId) {
        JSONObject detail = new JSONObject();
        detail.putAll(post);
        String id = post.getString("id");
        JSONObject author = db.user(post.getString("userId"));
        detail.put("userName", author.getString("nickname"));
        detail.put("avatar", author.getString("avatar"));
        detail.put("sex", author.getIntValue("sex"));
        detail.put("isCertification", author.getIntValue("isCertification"));
        detail.put("likeCount", db.select("dynamicLike", l -> id.equals(l.getString("dynamicId"))).size());
        detail.put("isLike", liked(db, id, viewerId) ? 1 : 0);
        detail.put("commentCount", db.select("comment", c -> id.equals(c.getString("dynamicId"))).size());
        int gifts = 0;
        for (JSONObject gift : db.select("dynamicGift", g -> id.equals(g.getString("dynamicId")))) {
            gifts += gift.getIntValue("count");
        }
        detail.put("giftCount", gifts);
        detail.put("shareCount", post.getIntValue("shareCount"));
        return detail;
    }

    /** The details of the posts, for a list reply. */
    public static List<JSONObject> details(Db db, List<JSONObject> posts, String viewerId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject post : posts) {
            rows.add(detail(db, post, viewerId));
        }
        return rows;
    }

    /** Whether the user likes the post. */
    public static boolean liked(Db db, String dynamicId, String userId) {
        return db.find("dynamicLike", l -> dynamicId.equals(l.getString("dynamicId")) && l.getString("userId").equals(userId)) != null;
    }

    /** How many likes the user's posts have received. */
    public static int likesReceived(Db db, String userId) {
        int likes = 0;
        for (JSONObject post : db.select("dynamic", p -> userId.equals(p.getString("userId")))) {
            String id = post.getString("id");
            likes += db.select("dynamicLike", l -> id.equals(l.getString("dynamicId"))).size();
        }
        return likes;
    }

    /** Removes the post with its likes, comments and comment likes. */
    public static void delete(Db db, JSONObject post) {
        String id = post.getString("id");
        db.table("dynamic").remove(post);
        db.table("dynamicLike").removeIf(l -> id.equals(l.getString("dynamicId")));
        for (JSONObject comment : db.select("comment", c -> id.equals(c.getString("dynamicId")))) {
            String commentId = comment.getString("id");
            db.table("commentLike").removeIf(l -> commentId.equals(l.getString("commentId")));
        }
        db.table("comment").removeIf(c -> id.equals(c.getString("dynamicId")));
    }
}
