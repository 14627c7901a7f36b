package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.IMCloud;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The users of the server replacement (table "user") and what the app reads of them: the log-in
 * reply, the profile, and the follow relations between two users (table "follow": userId follows
 * targetId; two users who follow each other are friends).
 */
public final class Users {

    private Users() {
    }

    /** The user with this mobile, or null. */
    public static JSONObject byMobile(Db db, String mobile) {
        return db.find("user", u -> mobile.equals(u.getString("mobile")));
    }

    /**
     * A new account with its own invite code, also made known to the IM cloud (which the real
     * server does through the IM server API). A given invite code must be someone's.
     */
    public static JSONObject create(Db db, String mobile, String password, String inviteCode) {
        if (byMobile(db, mobile) != null) {
            throw ApiException.fail("该手机号已注册");
        }
        JSONObject inviter = null;
        if (inviteCode != null && !inviteCode.trim().isEmpty()) {
            inviter = db.find("user", u -> inviteCode.trim().equalsIgnoreCase(u.getString("inviteCode")));
            if (inviter == null) {
                throw ApiException.fail("邀请码不存在");
            }
        }
        JSONObject user = new JSONObject();
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("avatar", "");
        user.put("sex", 1);
        user.put("completeInformation", 0);
        user.put("isCertification", 0);
        user.put("isVip", 0);
        user.put("vipShowDistance", 1);
        user.put("vipInvisibilityVisit", 0);
        user.put("vipInvisibilityVisitDynamic", 0);
        user.put("invitedBy", inviter == null ? null : inviter.getString("id"));
        db.insert("user", user);
        user.put("inviteCode", "I" + user.getString("id"));
        user.put("userSig", "sig-" + user.getString("id") + "-" + Long.toHexString(System.nanoTime()));
        IMCloud.getInstance().importAccount(user.getString("id"), user.getString("nickname"), user.getString("avatar"));
        return user;
    }

    /** What a log-in answers: a new token and the user's log-in card ("userVo"). */
    public static JSONObject loginReply(Db db, JSONObject user) {
        JSONObject vo = new JSONObject();
        for (String key : new String[]{"id", "userSig", "mobile", "nickname", "avatar", "sex", "completeInformation", "isCertification"}) {
            vo.put(key, user.get(key));
        }
        JSONObject reply = new JSONObject();
        reply.put("token", db.login(user.getString("id")));
        reply.put("userVo", vo);
        return reply;
    }

    /** Whether userId follows targetId. */
    public static boolean follows(Db db, String userId, String targetId) {
        return db.find("follow", f -> userId.equals(f.getString("userId")) && targetId.equals(f.getString("targetId"))) != null;
    }

    /**
     * Makes userId follow targetId (again following is no change); when both now follow each
     * other they are friends, also in the IM cloud.
     */
    public static void follow(Db db, String userId, String targetId) {
        if (userId.equals(targetId)) {
            throw ApiException.fail("不能关注自己");
        }
        db.user(targetId);
        if (!follows(db, userId, targetId)) {
            JSONObject row = new JSONObject();
            row.put("userId", userId);
            row.put("targetId", targetId);
            db.insert("follow", row);
        }
        if (follows(db, targetId, userId)) {
            IMCloud.getInstance().addFriend(userId, targetId);
        }
    }

    /** Ends userId's follow of targetId, and with it a friendship. */
    public static void unfollow(Db db, String userId, String targetId) {
        db.table("follow").removeIf(f -> userId.equals(f.getString("userId")) && targetId.equals(f.getString("targetId")));
    }

    /** 0 no relation, 1 the viewer follows the user, 2 the user follows the viewer, 3 both (friends). */
    public static int followStatus(Db db, String viewerId, String userId) {
        boolean mine = follows(db, viewerId, userId);
        boolean theirs = follows(db, userId, viewerId);
        return mine && theirs ? 3 : mine ? 1 : theirs ? 2 : 0;
    }

    /** Age in whole years on today's date, from a "yyyy-MM-dd" birthday; 0 when unknown. */
    public static int age(String birthday) {
        try {
            Date born = new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTime(born);
            int age = now.get(Calendar.YEAR) - then.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < then.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return Math.max(age, 0);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The profile of the user as the viewer sees it (the app's UserInfoBean): the stored fields
     * without the secrets, the age, the counts of follows, fans, friends and visitors, and the
     * relation to the viewer.
     */
    public static JSONObject info(Db db, JSONObject user, String viewerId) {
        Wallet.isVip(db, user.getString("id"));
        JSONObject info = new JSONObject();
        info.putAll(user);
        info.remove("password");
        info.remove("userSig");
        info.remove("mobile");
        String id = user.getString("id");
        info.put("age", age(user.getString("birthday")));
        List<JSONObject> following = db.select("follow", f -> id.equals(f.getString("userId")));
        List<JSONObject> fans = db.select("follow", f -> id.equals(f.getString("targetId")));
        int friends = 0;
        for (JSONObject f : following) {
            if (follows(db, f.getString("targetId"), id)) {
                friends++;
            }
        }
        info.put("attentionCount", following.size());
        info.put("fanCount", fans.size());
        info.put("friendCount", friends);
        info.put("visitorsCount", db.select("visit", v -> id.equals(v.getString("targetId"))).size());
        info.put("likeCount", Posts.likesReceived(db, id));
        info.putIfAbsent("statusTag", new JSONArray());
        for (String key : new String[]{"areaProvince", "areaCity", "areaCounty", "homeAreaProvince", "homeAreaCity", "imgs"}) {
            info.putIfAbsent(key, "");
        }
        info.put("isMe", id.equals(viewerId) ? 1 : 0);
        if (viewerId != null && !id.equals(viewerId)) {
            int status = followStatus(db, viewerId, id);
            info.put("followStatus", status);
            info.put("isToo", status == 3 ? 1 : 0);
        }
        return info;
    }
}
