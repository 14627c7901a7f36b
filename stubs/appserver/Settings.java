package appserver;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.IMCloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the server replacement (see AppServer).
 * The settings area: changing the password (by the old one or by an SMS code) and the bound
 * phone, real-name verification, cancelling the account, the notification switches, the VIP
 * privacy switches, the black list, feedback and the help articles.
 * <p>
 * Tables: "verified" {userId, name, idCard, frontImg, backImg, handheldImg, status, statusReason}
 * (status -1 name and ID checked, 0 waiting for review, 1 passed, 2 refused; no government ID
 * service can be had, so a reviewer decides through {@link #reviewRealName}); "cancelApply"
 * {userId, cancelType, reason, status} (0 waiting, as the app shows it); "notifyConfig" (one row
 * of switches per user, see {@link #notifyConfig}); "black" {userId, targetId, type 1 user / 2
 * group} (the app sends 0 user / 1 group; a blocked user is also on the user's IM black list, and
 * a blocked group is left, see {@link Groups#unfollow}); "feedbackType" {text, value}, "feedback" {userId,
 * type, content, image, handleFlag, handleContent}; "help" {title, content}. User fields:
 * "isCertification", "vipInvisibilityVisit", "vipInvisibilityVisitDynamic", "vipShowDistance".
 */
public final class Settings {

    /** The notification switches a user can flip, all on for a new user. */
    static final String[] NOTIFY_KEYS = {"followMe", "comment", "im", "gift", "dynamic", "groupRecommend",
            "groupRecommendSwitch", "groupRecommendSwitchPositionPoint", "groupRecommendSwitchPositionArea",
            "groupRecommendSwitchComminicatePoint", "groupRecommendSwitchComminicateArea"};
    /** The VIP rights a VIP can switch on and off. */
    static final String[] VIP_RIGHTS = {"vipInvisibilityVisit", "vipInvisibilityVisitDynamic", "vipShowDistance"};
    private static final String PASSWORD = "(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,12}";

    private Settings() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        // Sent on logging out only: the device stops getting the user's pushes and the session ends.
        server.route("/api/v1/user/jpush/untie", true, r -> {
            db.user(r.userId).remove("registrationId");
            db.logout(r.userId);
            return null;
        });
        server.route("/api/v1/user/changePwd", true, r -> {
            JSONObject user = db.user(r.userId);
            if (!r.required("oldPwd", "请输入旧密码").equals(user.getString("password"))) {
                throw ApiException.fail("旧密码错误");
            }
            user.put("password", newPassword(r));
            return null;
        });
        server.route("/api/v1/sms/checkSend", true, r -> {
            String mobile = ownMobile(db, r);
            checkCode(db, mobile, r.required("event", "参数错误"), r.required("captcha", "请输入验证码"));
            return null;
        });
        server.route("/api/v1/user/sms/changePwd/byPhone", true, r -> {
            JSONObject user = db.user(r.userId);
            String password = newPassword(r);
            db.checkSmsCode(user.getString("mobile"), "changePwd", r.required("captcha", "请输入验证码"));
            user.put("password", password);
            return null;
        });
        server.route("/api/v1/user/sms/changeMobile", true, r -> {
            JSONObject user = db.user(r.userId);
            String mobile = r.required("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw ApiException.fail("手机号格式不正确");
            }
            if (Users.byMobile(db, mobile) != null) {
                throw ApiException.fail("该手机号已被注册");
            }
            String oldCaptcha = r.required("oldCaptcha", "请先验证原手机号");
            String captcha = r.required("captcha", "请输入验证码");
            checkCode(db, user.getString("mobile"), "verifyPhone", oldCaptcha);
            checkCode(db, mobile, "changePhone", captcha);
            db.checkSmsCode(user.getString("mobile"), "verifyPhone", oldCaptcha);
            db.checkSmsCode(mobile, "changePhone", captcha);
            user.put("mobile", mobile);
            return null;
        });

        server.route("/api/v1/user/verified/queryStatus", true, r -> {
            JSONObject row = db.find("verified", v -> r.userId.equals(v.getString("userId")));
            if (row == null || row.getIntValue("status") < 0) {
                return null;
            }
            JSONObject status = new JSONObject();
            status.put("status", row.getIntValue("status"));
            status.put("statusReason", row.getString("statusReason"));
            return status;
        });
        server.route("/api/v1/user/verified/check", true, r -> {
            String name = r.required("name", "请输入真实姓名");
            String idCard = r.required("idCard", "请输入身份证号").toUpperCase();
            if (!validIdCard(idCard)) {
                throw ApiException.fail("身份证号格式有误");
            }
            JSONObject row = db.find("verified", v -> r.userId.equals(v.getString("userId")));
            int status = row == null ? -1 : row.getIntValue("status");
            if (status == 0 || status == 1) {
                throw ApiException.fail(status == 0 ? "实名认证审核中" : "您已完成实名认证");
            }
            if (db.find("verified", v -> idCard.equals(v.getString("idCard")) && v.getIntValue("status") == 1) != null) {
                throw ApiException.fail("该身份证已被其他账号认证");
            }
            if (row == null) {
                row = new JSONObject();
                row.put("userId", r.userId);
                db.insert("verified", row);
            }
            row.put("name", name);
            row.put("idCard", idCard);
            row.put("status", -1);
            row.put("statusReason", null);
            return null;
        });
        server.route("/api/v1/user/verified/apply", true, r -> {
            JSONObject row = db.find("verified", v -> r.userId.equals(v.getString("userId")));
            if (row == null || row.getIntValue("status") != -1) {
                throw ApiException.fail(row == null || row.getIntValue("status") == 2 ? "请先填写姓名和身份证号" : "请勿重复提交");
            }
            String[][] images = {{"frontImg", "请上传身份证正面"}, {"backImg", "请上传身份证反面"}, {"handheldImg", "请上传手持身份证照片"}};
            for (String[] image : images) {
                String key = r.required(image[0], image[1]);
                if (!db.objects.containsKey(key)) {
                    throw ApiException.fail(image[1]);
                }
                row.put(image[0], key);
            }
            row.put("status", 0);
            row.put("applyTime", Db.now());
            return null;
        });

        server.route("/api/v1/user/getCancelApplyStatus", true, r -> {
            JSONObject row = db.find("cancelApply", c -> r.userId.equals(c.getString("userId")));
            JSONObject status = new JSONObject();
            status.put("type", row == null ? 0 : row.getIntValue("cancelType"));
            status.put("status", row == null ? -1 : row.getIntValue("status"));
            status.put("reason", row == null ? null : row.getString("reason"));
            return status;
        });
        server.route("/api/v1/user/cancelApply", true, r -> {
            int type = r.intParam("cancelType", 0);
            if (type < 1 || type > 3) {
                throw ApiException.fail("请选择注销账号的原因");
            }
            String reason = r.required("reason", "请填写注销原因");
            JSONObject row = db.find("cancelApply", c -> r.userId.equals(c.getString("userId")));
            if (row != null && row.getIntValue("status") == 0) {
                throw ApiException.fail("注销申请审核中，请勿重复提交");
            }
            db.table("cancelApply").remove(row);
            row = new JSONObject();
            row.put("userId", r.userId);
            row.put("cancelType", type);
            row.put("reason", reason);
            row.put("status", 0);
            db.insert("cancelApply", row);
            return null;
        });

        server.route("/api/v1/user/notify/config", true, r -> notifyConfig(db, r.userId));
        server.route("/api/v1/user/notify/config/switch", true, r -> {
            String key = r.required("code", "参数错误");
            if (!List.of(NOTIFY_KEYS).contains(key)) {
                throw ApiException.fail("参数错误");
            }
            JSONObject config = notifyConfig(db, r.userId);
            config.put(key, 1 - config.getIntValue(key));
            return config;
        });
        server.route("/api/v1/user/vip/switchRight", true, r -> {
            String key = r.required("key", "参数错误");
            if (!List.of(VIP_RIGHTS).contains(key)) {
                throw ApiException.fail("参数错误");
            }
            JSONObject user = db.user(r.userId);
            if (!Wallet.isVip(db, r.userId)) {
                throw ApiException.fail("开通会员后才能使用该权益");
            }
            user.put(key, 1 - user.getIntValue(key));
            return user.getIntValue(key);
        });

        server.route("/api/v1/blackList/queryBlackList", true, r -> {
            int type = r.intParam("type", 0) + 1;
            List<JSONObject> black = db.select("black", b -> r.userId.equals(b.getString("userId")) && b.getIntValue("type") == type);
            Collections.reverse(black);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : black) {
                String targetId = b.getString("targetId");
                JSONObject target = type == 1 ? db.byId("user", targetId)
                        : db.find("group", g -> targetId.equals(g.getString("id")) || targetId.equals(g.getString("imGroupId")));
                JSONObject row = new JSONObject();
                row.put("id", targetId);
                row.put("type", type - 1);
                row.put("name", target == null ? null : target.getString(type == 1 ? "nickname" : "name"));
                row.put("avatar", target == null ? null : target.getString("avatar"));
                rows.add(row);
            }
            return Db.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 15));
        });
        // Blocking a user also refuses the user's messages in the IM; blocking a group leaves it.
        server.route("/api/v1/blackList/add", true, r -> {
            String targetId = r.required("blackId", "参数错误");
            int type = r.intParam("type", 0) + 1;
            if (type == 1) {
                if (targetId.equals(r.userId)) {
                    throw ApiException.fail("不能拉黑自己");
                }
                db.user(targetId);
            } else if (type == 2) {
                Groups.byId(db, targetId);
            } else {
                throw ApiException.fail("参数错误");
            }
            if (!blocked(db, r.userId, targetId, type)) {
                JSONObject row = new JSONObject();
                row.put("userId", r.userId);
                row.put("targetId", targetId);
                row.put("type", type);
                db.insert("black", row);
            }
            if (type == 1) {
                IMCloud.getInstance().setBlocked(r.userId, targetId, true);
            } else {
                Groups.unfollow(db, r.userId, targetId);
            }
            return null;
        });
        server.route("/api/v1/blackList/delete", true, r -> {
            String targetId = r.required("blackId", "参数错误");
            int type = r.intParam("type", 0) + 1;
            if (!db.table("black").removeIf(b -> r.userId.equals(b.getString("userId"))
                    && targetId.equals(b.getString("targetId")) && b.getIntValue("type") == type)) {
                throw ApiException.fail("不在黑名单中");
            }
            if (type == 1) {
                IMCloud.getInstance().setBlocked(r.userId, targetId, false);
            }
            return null;
        });

        server.route("/api/v1/feedback/queryFeedbackType", true, r -> db.table("feedbackType"));
        server.route("/api/v1/feedback/addFeedback", true, r -> {
            String value = r.required("type", "请选择反馈类型");
            if (db.find("feedbackType", t -> value.equals(t.getString("value"))) == null) {
                throw ApiException.fail("请选择反馈类型");
            }
            String content = r.required("content", "请输入内容");
            if (content.length() > 300) {
                throw ApiException.fail("内容不能超过300字");
            }
            String image = r.param("image");
            if (image != null && !image.isEmpty()) {
                String[] keys = image.split(",");
                for (String key : keys) {
                    if (!db.objects.containsKey(key)) {
                        throw ApiException.fail("图片上传失败，请重新上传");
                    }
                }
                if (keys.length > 6) {
                    throw ApiException.fail("最多上传6张图片");
                }
            }
            JSONObject row = new JSONObject();
            row.put("userId", r.userId);
            row.put("type", value);
            row.put("content", content);
            row.put("image", image);
            row.put("handleFlag", "0");
            db.insert("feedback", row);
            return null;
        });
        server.route("/api/v1/feedback/queryFeedbackList", true, r -> {
            JSONObject user = db.user(r.userId);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : db.select("feedback", f -> r.userId.equals(f.getString("userId")))) {
                JSONObject row = (JSONObject) f.clone();
                JSONObject type = db.find("feedbackType", t -> f.getString("type").equals(t.getString("value")));
                row.put("type", type == null ? f.getString("type") : type.getString("text"));
                row.put("avatar", user.getString("avatar"));
                rows.add(0, row);
            }
            return Db.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 15));
        });
        server.route("/api/v1/help/list", true, r -> {
            JSONObject page = Db.page(db.table("help"), r.intParam("pageNum", 1), r.intParam("pageSize", 100));
            return page.getJSONArray("rows");
        });
    }

    /** The feedback types and help articles the server ships. */
    static void seed(AppServer server) {
        Db db = server.db;
        String[] types = {"功能建议", "产品故障", "内容投诉", "其他"};
        for (int i = 0; i < types.length; i++) {
            JSONObject row = new JSONObject();
            row.put("text", types[i]);
            row.put("value", String.valueOf(i + 1));
            db.insert("feedbackType", row);
        }
        String[][] help = {
                {"如何修改密码？", "<p>在 我的-系统设置-账号设置-修改密码 中，可通过旧密码或手机验证码修改。</p>"},
                {"如何实名认证？", "<p>填写姓名和身份证号，上传身份证照片后提交，审核通过即完成认证。</p>"},
                {"如何移出黑名单？", "<p>在 系统设置-黑名单 中点击对应用户或群组的移除。</p>"},
        };
        for (String[] h : help) {
            JSONObject row = new JSONObject();
            row.put("title", h[0]);
            row.put("content", h[1]);
            db.insert("help", row);
        }
    }

    /**
     * The reviewer's decision on the user's waiting real-name application (no government ID
     * service can be had here): passing makes the user certified, refusing keeps the reason the
     * user is shown. Only a test or an operator calls this, never the app.
     */
    public static void reviewRealName(Db db, String userId, boolean pass, String reason) {
        JSONObject row = db.find("verified", v -> userId.equals(v.getString("userId")) && v.getIntValue("status") == 0);
        if (row == null) {
            throw ApiException.fail("没有待审核的实名认证");
        }
        row.put("status", pass ? 1 : 2);
        row.put("statusReason", pass ? null : reason);
        db.user(userId).put("isCertification", pass ? 1 : 0);
    }

    /** The user's notification switches (1 on, 0 off), made with everything on at first use. */
    public static JSONObject notifyConfig(Db db, String userId) {
        JSONObject config = db.find("notifyConfig", c -> userId.equals(c.getString("userId")));
        if (config == null) {
            config = new JSONObject();
            config.put("userId", userId);
            for (String key : NOTIFY_KEYS) {
                config.put(key, 1);
            }
            db.insert("notifyConfig", config);
        }
        return config;
    }

    /** Whether userId has put the user (type 1) or group (type 2) targetId on the black list. */
    public static boolean blocked(Db db, String userId, String targetId, int type) {
        return db.find("black", b -> userId.equals(b.getString("userId")) && targetId.equals(b.getString("targetId"))
                && b.getIntValue("type") == type) != null;
    }

    /** The caller's own mobile, which the request must name. */
    private static String ownMobile(Db db, Request r) {
        String mobile = r.required("mobile", "请输入手机号");
        if (!mobile.equals(db.user(r.userId).getString("mobile"))) {
            throw ApiException.fail("手机号与当前账号不一致");
        }
        return mobile;
    }

    /** Checks a code without using it up: the step that then uses it checks it again. */
    private static void checkCode(Db db, String mobile, String event, String code) {
        if (!code.equals(db.lastSmsCode(mobile, event))) {
            throw ApiException.fail("验证码错误");
        }
    }

    /** The new password: 6 to 12 letters and digits, with both. */
    private static String newPassword(Request r) {
        String password = r.required("newPwd", "请输入新密码");
        if (!password.matches(PASSWORD)) {
            throw ApiException.fail("密码应为6~12位字母+数字");
        }
        return password;
    }

    /** An 18-character resident ID number with its check character (ISO 7064 MOD 11-2). */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
