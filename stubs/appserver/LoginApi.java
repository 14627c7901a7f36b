/*
 * Registers the sign-in and profile routes on the server; each handler reads its Request, replies
 * or throws ApiException. The SMS routes first verify the code, then create or find the user, and
 * only then consume the code with checkSmsCode, so a refused request leaves the code usable. seed
 * fills the agreement, dictionary and version tables and stores three generated default avatar
 * images as objects, listing their keys as type 6 dictionary rows.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.IMCloud;

import java.util.List;

/**
 * Part of the server replacement (see AppServer).
 * Start and log-in: agreements, SMS codes, registration, the log-ins (password, SMS code, WeChat
 * account), password reset, the OSS upload grant, completing the profile, dictionaries, the user's
 * own profile, push binding and the latest version.
 */
final class LoginApi {

    private LoginApi() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        server.route("/api/v1/config/getAgreement", false, r -> {
            JSONObject agreement = db.find("agreement", a -> a.getString("configName").equals(r.param("configName")));
            if (agreement == null) {
                throw ApiException.fail("协议不存在");
            }
            return agreement.getString("content");
        });
        server.route("/api/v1/sms/aliSend", false, r -> {
            String mobile = mobile(r);
            String event = r.required("event", "参数错误");
            boolean registered = Users.byMobile(db, mobile) != null;
            if ("register".equals(event) && registered) {
                throw ApiException.fail("该手机号已注册");
            }
            if ("forget".equals(event) && !registered) {
                throw ApiException.fail("该手机号未注册");
            }
            // No SMS gateway can be had: the code is kept where a test reads it (Db.lastSmsCode).
            db.sendSmsCode(mobile, event);
            return null;
        });
        server.route("/api/v1/user/register", false, r -> {
            String mobile = mobile(r);
            String password = r.required("password", "请输入密码");
            String captcha = r.required("captcha", "请输入验证码");
            // The code is used up only once nothing else refuses the request.
            db.verifySmsCode(mobile, "register", captcha);
            JSONObject user = Users.create(db, mobile, password, r.param("inviteCode"));
            db.checkSmsCode(mobile, "register", captcha);
            return Users.loginReply(db, user);
        });
        server.route("/api/v1/user/login", false, r -> {
            JSONObject user = Users.byMobile(db, mobile(r));
            if (user == null || !r.required("password", "请输入密码").equals(user.getString("password"))) {
                throw ApiException.fail("账号或密码错误");
            }
            return Users.loginReply(db, user);
        });
        server.route("/api/v1/user/sms/loginForCaptcha", false, r -> {
            String mobile = mobile(r);
            String captcha = r.required("captcha", "请输入验证码");
            db.verifySmsCode(mobile, "login", captcha);
            JSONObject user = Users.byMobile(db, mobile);
            if (user == null) {
                user = Users.create(db, mobile, null, r.param("inviteCode"));
            }
            db.checkSmsCode(mobile, "login", captcha);
            return Users.loginReply(db, user);
        });
        server.route("/api/v1/user/sms/forgetPwd", false, r -> {
            String mobile = mobile(r);
            String password = r.required("newPwd", "请输入新密码");
            db.checkSmsCode(mobile, "forget", r.required("captcha", "请输入验证码"));
            Users.byMobile(db, mobile).put("password", password);
            return null;
        });
        // The carrier's number authentication cannot be had, so its token is never verified.
        server.route("/api/v1/user/mobileOneLogin", false, r -> {
            throw ApiException.fail("一键登录不可用，请使用其他方式登录");
        });
        server.route("/api/v1/user/mobileThirdLogin", false, r -> {
            String unionId = r.required("unionID", "参数错误");
            JSONObject user = db.find("user", u -> unionId.equals(u.getString("unionId")));
            if (user == null) {
                throw new ApiException(3, "请绑定手机号");
            }
            return Users.loginReply(db, user);
        });
        server.route("/api/v1/user/sms/bindOpenId", false, r -> {
            String mobile = mobile(r);
            String unionId = r.required("unionID", "参数错误");
            String captcha = r.required("captcha", "请输入验证码");
            db.verifySmsCode(mobile, "bindThird", captcha);
            JSONObject user = Users.byMobile(db, mobile);
            if (user == null) {
                user = Users.create(db, mobile, r.param("password"), r.param("inviteCode"));
            }
            db.checkSmsCode(mobile, "bindThird", captcha);
            user.put("unionId", unionId);
            return Users.loginReply(db, user);
        });
        server.route("/api/v1/oss/queryOssAutograph", true, r -> {
            JSONObject grant = new JSONObject();
            // Unlike Aliyun STS, which issues real temporary credentials, this grant's secret and
            // token are just new ids from the Db, and its region is this server's own base URL.
            grant.put("accessKeyId", "STS." + r.userId);
            grant.put("accessKeySecret", db.newId());
            grant.put("securityToken", db.newId());
            grant.put("region", server.baseUrl());
            grant.put("bucketName", Db.BUCKET);
            return grant;
        });
        server.route("/api/v1/user/saveUserInfo", true, r -> {
            JSONObject user = db.user(r.userId);
            user.put("nickname", r.required("nickname", "请输入昵称"));
            user.put("avatar", r.param("avatar"));
            user.put("birthday", r.required("birthday", "请选择生日"));
            user.put("constellation", r.param("constellation"));
            user.put("sex", r.intParam("sex", 1));
            user.put("completeInformation", 1);
            IMCloud.getInstance().importAccount(r.userId, user.getString("nickname"), user.getString("avatar"));
            return null;
        });
        server.route("/api/v1/dictionary/randomByType", true, r -> {
            List<JSONObject> rows = db.select("dictionary", d -> d.getIntValue("type") == r.intParam("type", -1));
            if (rows.isEmpty()) {
                throw ApiException.fail("没有数据");
            }
            return rows.get((int) (Math.random() * rows.size()));
        });
        server.route("/api/v1/dictionary/listByType", true,
                r -> db.select("dictionary", d -> d.getIntValue("type") == r.intParam("type", -1)));
        server.route("/api/v1/user/userInfo", true, r -> Users.info(db, db.user(r.userId), r.userId));
        server.route("/api/v1/user/jpush/bind", true, r -> {
            db.user(r.userId).put("registrationId", r.required("registrationId", "参数错误"));
            return null;
        });
        server.route("/api/v1/app/version/queryLastVersion", false, r -> {
            List<JSONObject> versions = db.select("version", v -> v.getIntValue("type") == r.intParam("type", 1));
            return versions.isEmpty() ? null : versions.get(versions.size() - 1);
        });
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    private static String mobile(Request r) {
        String mobile = r.required("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw ApiException.fail("手机号格式不正确");
        }
        return mobile;
    }

    /** The agreements, the dictionaries (with their pictures) and the current version. */
    static void seed(AppServer server) {
        Db db = server.db;
        String[][] agreements = {
                {"registrationAgreement", "<h3>用户注册协议</h3><p>注册即表示您同意遵守平台的使用规则。</p>"},
                {"privacyAgreement", "<h3>隐私政策</h3><p>我们只在提供服务所必需的范围内收集和使用您的个人信息。</p>"},
                {"loginQuestion", "<h3>登录遇到问题</h3><p>请确认手机号可以接收短信，或使用验证码登录。</p>"},
                {"bdMap", "地图数据 ©百度"},
                {"bindReceivablesInfo", "<h3>收款账户说明</h3><p>请绑定本人实名的收款账户。</p>"},
                {"gasLegumesExchange", "<h3>气豆兑换说明</h3><p>气豆可用于赠送礼物和兑换会员。</p>"},
                {"vipMapAgreement", "<h3>会员服务协议</h3><p>会员权益自开通之日起生效。</p>"},
                {"reportAgreement", "<h3>举报须知</h3><p>请如实填写举报内容并提供证据。</p>"},
        };
        for (String[] a : agreements) {
            JSONObject row = new JSONObject();
            row.put("configName", a[0]);
            row.put("content", a[1]);
            db.insert("agreement", row);
        }
        String[][] dictionary = {
                {"1", "单身", "恋爱中", "已婚"},
                {"2", "学生", "教师", "工程师", "设计师", "自由职业"},
                {"3", "大专", "本科", "硕士", "博士"},
                {"4", "5千以下", "5千-1万", "1万-2万", "2万以上"},
                {"5", "晚风", "星河", "山海", "小鹿", "青柠"},
        };
        for (String[] type : dictionary) {
            for (int i = 1; i < type.length; i++) {
                JSONObject row = new JSONObject();
                row.put("type", Integer.parseInt(type[0]));
                row.put("name", type[i]);
                db.insert("dictionary", row);
            }
        }
        int[] avatarColors = {0x5057FF, 0xBD58FF, 0xFF9A36};
        for (int i = 0; i < avatarColors.length; i++) {
            String key = "avatar/default" + i + ".png";
            db.objects.put(key, Db.png(avatarColors[i]));
            JSONObject row = new JSONObject();
            row.put("type", 6);
            row.put("name", key);
            db.insert("dictionary", row);
        }
        JSONObject version = new JSONObject();
        version.put("type", 1);
        version.put("version", "1.0.0");
        version.put("musted", 0);
        db.insert("version", version);
    }
}
