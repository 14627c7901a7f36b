/*
 * Registers the mine-tab routes on the server; each reads and checks the request's parameters,
 * then reads or changes rows of the server's shared Db, so a like, follow or tag saved through one
 * route shows in the lists the others return. Post visibility and ownership checks go through
 * Posts, follow state through Users, and list replies are paged with Db.page. A failed check
 * throws ApiException.fail with the message the app shows. seed inserts the status-tag groups and
 * their tags, which the tag routes list and check picks against.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.imsdk.v2.IMCloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server replacement (see AppServer).
 * The mine tab: my posts (publish, list, visibility, likes, shares, comments and their likes,
 * delete, gifts received, place counts), the profile edit, status tags, follows, friends, fans
 * and visitors, the share card and invites.
 * <p>
 * Tables besides those of {@link Posts} and {@link Users}: "statusTag" (id, pid: "0" for a group,
 * else the group's id, name), the user fields "statusTagIds", "statusTag" (the names) and
 * "customStatusTag"; "groupFollow" (userId, groupId) over the groups of table "group", which the
 * map area creates ({@link Groups}; a followed group is listed as {@link Groups#detail} shows it); "messageRead" (userId, type, readTime, readId):
 * when the user last read the messages of a type (1 system, 2 friends' posts, 3 gifts, 4 new fans,
 * 5 likes and comments), for the message inboxes.
 * <p>
 * Shared links use the app's own scheme ("popularitymap://...?id=userId"), which opens that user's
 * page; the QR code on the share card is a PNG of the invite link, stored as an OSS object.
 */
final class MineApi {

    private MineApi() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        registerPosts(server, db);
        registerComments(server, db);
        registerProfile(server, db);
        registerFollows(server, db);
        registerInvites(server, db);
    }

    private static void registerPosts(AppServer server, Db db) {
        server.route("/api/v1/userDynamic/add", true, r -> {
            JSONObject post = new JSONObject();
            post.put("userId", r.userId);
            post.put("content", r.required("content", "请输入内容"));
            post.put("publicFlag", publicFlag(r.param("publicFlag"), 3));
            for (String key : new String[]{"imgs", "video"}) {
                String value = r.param(key) == null ? "" : r.param(key).trim();
                for (String objectKey : value.isEmpty() ? new String[0] : value.split(",")) {
                    if (!db.objects.containsKey(objectKey)) {
                        throw ApiException.fail("文件未上传成功，请重新上传");
                    }
                }
                post.put(key, value);
            }
            post.put("area", r.param("area") == null ? "" : r.param("area").trim());
            post.put("areaUid", r.param("areaUid"));
            JSONObject author = db.user(r.userId);
            post.put("latitude", author.get("latitude"));
            post.put("longitude", author.get("longitude"));
            post.put("shareCount", 0);
            return db.insert("dynamic", post).getString("id");
        });
        server.route("/api/v1/userDynamic/list", true, r -> {
            List<JSONObject> posts = Posts.ofUser(db, r.userId, r.userId);
            int flag = r.intParam("publicFlag", 0);
            if (flag > 0) {
                posts.removeIf(p -> p.getIntValue("publicFlag") != flag);
            }
            JSONObject page = Db.page(posts, r.intParam("pageNum", 1), r.intParam("pageSize", 15));
            List<JSONObject> rows = Posts.details(db, page.getJSONArray("rows").toJavaList(JSONObject.class), r.userId);
            page.put("rows", rows);
            page.put("records", rows);
            return page;
        });
        server.route("/api/v1/userDynamic/queryById", true,
                r -> Posts.detail(db, Posts.visibleById(db, r.required("id", "参数错误"), r.userId), r.userId));
        server.route("/api/v1/userDynamic/edit", true, r -> {
            JSONObject post = Posts.own(db, r.required("id", "参数错误"), r.userId);
            post.put("publicFlag", publicFlag(r.param("publicFlag"), -1));
            return null;
        });
        server.route("/api/v1/userDynamic/delete", true, r -> {
            Posts.delete(db, Posts.own(db, r.required("id", "参数错误"), r.userId));
            return null;
        });
        server.route("/api/v1/userDynamic/like", true, r -> {
            String id = Posts.visibleById(db, r.required("id", "参数错误"), r.userId).getString("id");
            if (!Posts.liked(db, id, r.userId)) {
                JSONObject like = new JSONObject();
                like.put("userId", r.userId);
                like.put("dynamicId", id);
                db.insert("dynamicLike", like);
            }
            return null;
        });
        server.route("/api/v1/userDynamic/noLike", true, r -> {
            String id = Posts.visibleById(db, r.required("id", "参数错误"), r.userId).getString("id");
            db.table("dynamicLike").removeIf(l -> id.equals(l.getString("dynamicId")) && r.userId.equals(l.getString("userId")));
            return null;
        });
        server.route("/api/v1/invite/dynamicUrl", true, r -> {
            JSONObject post = Posts.visibleById(db, r.required("dynamicId", "参数错误"), r.userId);
            post.put("shareCount", post.getIntValue("shareCount") + 1);
            return "popularitymap://dynamic?id=" + post.getString("userId") + "&dynamicId=" + post.getString("id");
        });
        server.route("/api/v1/userDynamic/getAddressCount", true, r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String name : r.required("address", "参数错误").split(",")) {
                counts.put(name, db.select("dynamic", p -> name.equals(p.getString("area"))).size());
            }
            JSONArray reply = new JSONArray();
            counts.forEach((name, count) -> {
                if (count > 0) {
                    JSONObject row = new JSONObject();
                    row.put("area", name);
                    row.put("num", String.valueOf(count));
                    reply.add(row);
                }
            });
            return reply;
        });
        server.route("/api/v1/userDynamicGift/list", true, r -> {
            String id = Posts.visibleById(db, r.required("dynamicId", "参数错误"), r.userId).getString("id");
            List<JSONObject> gifts = db.select("dynamicGift", g -> id.equals(g.getString("dynamicId")));
            Collections.reverse(gifts);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject gift : gifts) {
                JSONObject giver = db.user(gift.getString("userId"));
                JSONObject row = new JSONObject();
                row.putAll(gift);
                row.put("userName", giver.getString("nickname"));
                row.put("avatar", giver.getString("avatar"));
                row.put("sex", giver.getIntValue("sex"));
                row.put("isCertification", String.valueOf(giver.getIntValue("isCertification")));
                int status = Users.followStatus(db, r.userId, giver.getString("id"));
                row.put("isFollow", status == 3 ? 2 : status == 1 ? 1 : 0);
                rows.add(row);
            }
            return Db.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 15));
        });
    }

    /** A visibility code 1 to 3; a blank one is the default, when there is one. */
    private static int publicFlag(String value, int blankDefault) {
        if ((value == null || value.trim().isEmpty()) && blankDefault > 0) {
            return blankDefault;
        }
        if (value == null || !value.trim().matches("[123]")) {
            throw ApiException.fail("请选择可见范围");
        }
        return Integer.parseInt(value.trim());
    }

    private static void registerComments(AppServer server, Db db) {
        server.route("/api/v1/userDynamicComment/list", true, r -> {
            JSONObject post = Posts.visibleById(db, r.required("dynamicId", "参数错误"), r.userId);
            String id = post.getString("id");
            List<JSONObject> top = db.select("comment", c -> id.equals(c.getString("dynamicId")) && parentOf(c).isEmpty());
            Collections.reverse(top);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject comment : top) {
                JSONObject row = comment(db, comment, post, r.userId);
                List<JSONObject> children = new ArrayList<>();
                String commentId = comment.getString("id");
                for (JSONObject reply : db.select("comment", c -> commentId.equals(c.getString("parentId")))) {
                    children.add(comment(db, reply, post, r.userId));
                }
                row.put("childList", children);
                rows.add(row);
            }
            return Db.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 15));
        });
        server.route("/api/v1/userDynamicComment/add", true, r -> {
            String content = r.required("content", "请输入内容");
            String id = Posts.visibleById(db, r.required("dynamicId", "参数错误"), r.userId).getString("id");
            String replyTo = r.param("replyCommentId");
            String parentId = "";
            if (replyTo != null && !replyTo.trim().isEmpty()) {
                JSONObject target = db.byId("comment", replyTo.trim());
                if (target == null || !id.equals(target.getString("dynamicId"))) {
                    throw ApiException.fail("评论不存在或已删除");
                }
                parentId = parentOf(target).isEmpty() ? target.getString("id") : parentOf(target);
            }
            JSONObject comment = new JSONObject();
            comment.put("dynamicId", id);
            comment.put("userId", r.userId);
            comment.put("content", content);
            comment.put("parentId", parentId);
            comment.put("replyUserId", r.param("replyUserId"));
            return db.insert("comment", comment).getString("id");
        });
        server.route("/api/v1/userDynamicComment/like", true, r -> {
            String id = visibleComment(db, r).getString("id");
            if (db.find("commentLike", l -> id.equals(l.getString("commentId")) && r.userId.equals(l.getString("userId"))) == null) {
                JSONObject like = new JSONObject();
                like.put("userId", r.userId);
                like.put("commentId", id);
                db.insert("commentLike", like);
            }
            return null;
        });
        server.route("/api/v1/userDynamicComment/noLike", true, r -> {
            String id = visibleComment(db, r).getString("id");
            db.table("commentLike").removeIf(l -> id.equals(l.getString("commentId")) && r.userId.equals(l.getString("userId")));
            return null;
        });
    }

    /** The top-level comment the comment replies under; "" for a top-level one. */
    private static String parentOf(JSONObject comment) {
        String parentId = comment.getString("parentId");
        return parentId == null ? "" : parentId;
    }

    /** The comment of the request's "id", on a post the caller may see. */
    private static JSONObject visibleComment(Db db, Request r) {
        JSONObject comment = db.byId("comment", r.required("id", "参数错误"));
        if (comment == null) {
            throw ApiException.fail("评论不存在或已删除");
        }
        Posts.visibleById(db, comment.getString("dynamicId"), r.userId);
        return comment;
    }

    /** A comment as the app's UserDynamicsPingItemBean reads it. */
    private static JSONObject comment(Db db, JSONObject comment, JSONObject post, String viewerId) {
        JSONObject row = new JSONObject();
        row.putAll(comment);
        JSONObject author = db.user(comment.getString("userId"));
        row.put("userName", author.getString("nickname"));
        row.put("avatar", author.getString("avatar"));
        row.put("sex", author.getIntValue("sex"));
        row.put("areaProvince", author.getString("areaProvince"));
        String id = comment.getString("id");
        List<JSONObject> likes = db.select("commentLike", l -> id.equals(l.getString("commentId")));
        row.put("likeCount", likes.size());
        row.put("isLike", likes.stream().anyMatch(l -> l.getString("userId").equals(viewerId)) ? 1 : 0);
        row.put("topFlag", 0);
        row.put("authorFlag", post.getString("userId").equals(comment.getString("userId")) ? 1 : 0);
        return row;
    }

    private static void registerProfile(AppServer server, Db db) {
        server.route("/api/v1/user/edit", true, r -> {
            JSONObject user = db.user(r.userId);
            user.put("avatar", r.required("avatar", "请上传头像"));
            user.put("nickname", r.required("nickname", "请输入昵称"));
            if (r.param("birthday") != null) {
                String birthday = r.required("birthday", "请选择生日");
                if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw ApiException.fail("生日格式不正确");
                }
                user.put("birthday", birthday);
                user.put("constellation", r.param("constellation"));
            }
            for (String key : new String[]{"imgs", "sign", "introduction", "areaProvince", "areaCity", "homeAreaProvince", "homeAreaCity"}) {
                user.put(key, r.param(key) == null ? "" : r.param(key));
            }
            user.put("height", r.intParam("height", 0));
            user.put("width", r.intParam("width", 0));
            String[][] dictionaries = {{"emotionalStatus", "1"}, {"profession", "2"}, {"academicQualifications", "3"}, {"income", "4"}};
            for (String[] d : dictionaries) {
                String id = r.param(d[0] + "Id");
                JSONObject entry = id == null ? null : db.byId("dictionary", id);
                if (id != null && (entry == null || entry.getIntValue("type") != Integer.parseInt(d[1]))) {
                    throw ApiException.fail("资料选项不存在");
                }
                user.put(d[0] + "Id", id);
                user.put(d[0] + "Name", entry == null ? null : entry.getString("name"));
            }
            IMCloud.getInstance().importAccount(r.userId, user.getString("nickname"), user.getString("avatar"));
            return null;
        });
        server.route("/api/v1/userStatusTagSave/selectList", true, r -> {
            JSONObject user = db.user(r.userId);
            List<String> selected = user.getJSONArray("statusTagIds") == null ? List.of()
                    : user.getJSONArray("statusTagIds").toJavaList(String.class);
            JSONArray groups = new JSONArray();
            for (JSONObject group : db.select("statusTag", t -> "0".equals(t.getString("pid")))) {
                JSONArray children = new JSONArray();
                for (JSONObject tag : db.select("statusTag", t -> group.getString("id").equals(t.getString("pid")))) {
                    JSONObject child = new JSONObject();
                    child.put("id", tag.getString("id"));
                    child.put("pid", tag.getString("pid"));
                    child.put("name", tag.getString("name"));
                    child.put("isSelect", selected.contains(tag.getString("id")) ? 1 : 0);
                    children.add(child);
                }
                JSONObject row = new JSONObject();
                row.put("name", group.getString("name"));
                row.put("children", children);
                groups.add(row);
            }
            JSONObject reply = new JSONObject();
            reply.put("tags", groups);
            reply.put("customStatusTag", user.getString("customStatusTag"));
            return reply;
        });
        // A save replaces the whole state: the tags picked (at most 5, one of each group), or a
        // custom tag.
        server.route("/api/v1/userStatusTagSave/save", true, r -> {
            String ids = r.param("tagIds") == null ? "" : r.param("tagIds").trim();
            JSONArray tagIds = new JSONArray();
            JSONArray names = new JSONArray();
            List<String> groups = new ArrayList<>();
            for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
                JSONObject tag = db.byId("statusTag", id.trim());
                if (tag == null || "0".equals(tag.getString("pid")) || groups.contains(tag.getString("pid"))) {
                    throw ApiException.fail("状态标签有误");
                }
                groups.add(tag.getString("pid"));
                tagIds.add(tag.getString("id"));
                names.add(tag.getString("name"));
            }
            if (tagIds.size() > 5) {
                throw ApiException.fail("最多选择5个状态");
            }
            JSONObject user = db.user(r.userId);
            user.put("statusTagIds", tagIds);
            user.put("statusTag", names);
            user.put("customStatusTag", r.param("customStatusTag") == null ? "" : r.param("customStatusTag").trim());
            return null;
        });
    }

    private static void registerFollows(AppServer server, Db db) {
        server.route("/api/v1/userFollow/isTooFollow", true, r -> {
            Users.follow(db, r.userId, r.required("followUserId", "参数错误"));
            return null;
        });
        server.route("/api/v1/userFollow/deleteFollow", true, r -> {
            Users.unfollow(db, r.userId, r.required("followUserId", "参数错误"));
            return null;
        });
        // followFlag 1 friends, 2 follows (userOrGroupFlag 1 users, 2 groups), 3 fans, 4 visitors;
        // newest first.
        server.route("/api/v1/userFollow/list", true, r -> {
            String me = r.userId;
            int flag = r.intParam("followFlag", 0);
            Map<String, String> people = new LinkedHashMap<>();
            if (flag == 2 && r.intParam("userOrGroupFlag", 1) == 2) {
                List<JSONObject> groups = new ArrayList<>();
                for (JSONObject follow : db.select("groupFollow", f -> me.equals(f.getString("userId")))) {
                    JSONObject group = db.byId("group", follow.getString("groupId"));
                    if (group != null) {
                        groups.add(0, Groups.detail(db, group, me));
                    }
                }
                return Db.page(groups, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
            } else if (flag == 1 || flag == 2) {
                for (JSONObject f : db.select("follow", f -> me.equals(f.getString("userId")))) {
                    String other = f.getString("targetId");
                    JSONObject back = db.find("follow", b -> other.equals(b.getString("userId")) && me.equals(b.getString("targetId")));
                    if (flag == 2 || back != null) {
                        String since = back == null || f.getString("createTime").compareTo(back.getString("createTime")) > 0
                                ? f.getString("createTime") : back.getString("createTime");
                        people.put(other, since);
                    }
                }
            } else if (flag == 3) {
                for (JSONObject f : db.select("follow", f -> me.equals(f.getString("targetId")))) {
                    people.put(f.getString("userId"), f.getString("createTime"));
                }
            } else if (flag == 4) {
                for (JSONObject v : db.select("visit", v -> me.equals(v.getString("targetId")))) {
                    people.remove(v.getString("userId"));
                    people.put(v.getString("userId"), v.getString("createTime"));
                }
            } else {
                throw ApiException.fail("参数错误");
            }
            List<JSONObject> rows = new ArrayList<>();
            people.forEach((id, since) -> {
                JSONObject user = db.user(id);
                JSONObject row = new JSONObject();
                for (String key : new String[]{"id", "nickname", "avatar", "sex", "isCertification", "customStatusTag"}) {
                    row.put(key, user.get(key));
                }
                List<String> tags = user.getJSONArray("statusTag") == null ? List.of() : user.getJSONArray("statusTag").toJavaList(String.class);
                row.put("tags", String.join(",", tags));
                row.put("isToo", Users.followStatus(db, me, id) == 3 ? 1 : 0);
                row.put("createTime", since);
                rows.add(0, row);
            });
            if (flag == 1) {
                rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            }
            return Db.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        });
        server.route("/api/v1/userMessage/readMessage", true, r -> {
            int type = r.intParam("type", 0);
            JSONObject read = db.find("messageRead", m -> r.userId.equals(m.getString("userId")) && m.getIntValue("type") == type);
            if (read == null) {
                read = new JSONObject();
                read.put("userId", r.userId);
                read.put("type", type);
                db.insert("messageRead", read);
            }
            read.put("readTime", Db.now());
            // Rows with a greater id than this came after the read (times alone tie within a second).
            read.put("readId", Long.parseLong(db.newId()));
            return null;
        });
    }

    private static void registerInvites(AppServer server, Db db) {
        server.route("/api/v1/invite/getShare", true, r -> {
            JSONObject user = db.user(r.userId);
            String link = inviteLink(user);
            String key = "qrcode/" + user.getString("id") + ".png";
            db.objects.put(key, qrCode(link));
            JSONObject share = new JSONObject();
            share.put("nickname", user.getString("nickname"));
            share.put("avatar", user.getString("avatar"));
            share.put("inviteCode", user.getString("inviteCode"));
            share.put("qrCode", server.baseUrl() + "/" + Db.BUCKET + "/" + key);
            share.put("shareUrl", link);
            return share;
        });
        server.route("/api/v1/invite/inviteUrl", true, r -> inviteLink(db.user(r.userId)));
        server.route("/api/v1/invite/inviteCount", true, r -> {
            List<JSONObject> invited = invited(db, r.userId);
            JSONObject count = new JSONObject();
            count.put("inviteNum", invited.size());
            count.put("inviteVip", invited.stream().filter(u -> u.getIntValue("isVip") == 1).count());
            return count;
        });
        server.route("/api/v1/invite/invitePageList", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject user : invited(db, r.userId)) {
                JSONObject row = new JSONObject();
                row.put("nickname", user.getString("nickname"));
                row.put("avatar", user.getString("avatar"));
                row.put("createTime", user.getString("createTime"));
                rows.add(0, row);
            }
            return Db.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 15));
        });
    }

    /** The users who registered with the user's invite code. */
    private static List<JSONObject> invited(Db db, String userId) {
        return db.select("user", u -> userId.equals(u.getString("invitedBy")));
    }

    private static String inviteLink(JSONObject user) {
        return "popularitymap://invite?id=" + user.getString("id") + "&inviteCode=" + user.getString("inviteCode");
    }

    /** A PNG of the QR code of the text, black on white. */
    private static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            return Db.png(matrix.getWidth(), matrix.getHeight(), (x, y) -> matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The status tags the users pick from, in groups. */
    static void seed(AppServer server) {
        Db db = server.db;
        String[][] groups = {
                {"心情", "开心", "放空", "忙碌", "无聊"},
                {"在做", "追剧", "健身", "看书", "打游戏"},
                {"想要", "找人聊天", "出去玩", "吃美食", "交朋友"},
                {"周末", "宅家", "逛街", "旅行", "加班"},
                {"口味", "火锅", "烧烤", "甜品", "奶茶"},
                {"运动", "跑步", "游泳", "篮球", "瑜伽"},
        };
        for (String[] group : groups) {
            JSONObject parent = new JSONObject();
            parent.put("pid", "0");
            parent.put("name", group[0]);
            String pid = db.insert("statusTag", parent).getString("id");
            for (String name : Arrays.copyOfRange(group, 1, group.length)) {
                JSONObject tag = new JSONObject();
                tag.put("pid", pid);
                tag.put("name", name);
                db.insert("statusTag", tag);
            }
        }
    }
}
