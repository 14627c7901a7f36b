package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server replacement (see AppServer).
 * Other users' pages: the posts of another user (the posts tab of a profile) and reports of users
 * and groups. A user who has blocked the viewer, or whom the viewer has blocked (table "black", see
 * {@link Settings#blocked}), shows no posts.
 * <p>
 * Tables: "reportReason" {title, value}, the reasons the server ships; "report" {userId (who
 * reports), targetId, type 1 user / 2 group, reason (a reason's value), content, image (comma list
 * of OSS keys), status 0 waiting}, kept for the operators who handle reports.
 */
final class OtherUserApi {

    /** How many posts a page of the profile holds. */
    private static final int PAGE_SIZE = 15;

    private OtherUserApi() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        server.route("/api/v1/userDynamic/userList", true, r -> {
            String userId = db.user(r.required("userId", "参数错误")).getString("id");
            List<JSONObject> posts = Settings.blocked(db, userId, r.userId, 1) || Settings.blocked(db, r.userId, userId, 1)
                    ? new ArrayList<>() : Posts.ofUser(db, userId, r.userId);
            JSONObject page = Db.page(posts, r.intParam("pageNum", 1), PAGE_SIZE);
            List<JSONObject> rows = Posts.details(db, page.getJSONArray("rows").toJavaList(JSONObject.class), r.userId);
            page.put("rows", rows);
            page.put("records", rows);
            return page;
        });
        server.route("/api/v1/report/queryReportReason", true, r -> db.table("reportReason"));
        server.route("/api/v1/report/report", true, r -> {
            int type = r.intParam("type", 0);
            String targetId = r.required("userId", "参数错误");
            if (type == 1) {
                if (db.user(targetId).getString("id").equals(r.userId)) {
                    throw ApiException.fail("不能投诉自己");
                }
            } else if (type != 2 || db.byId("group", targetId) == null) {
                throw ApiException.fail(type == 2 ? "群组不存在" : "参数错误");
            }
            String content = r.required("content", "请填写具体原因");
            if (content.length() > 300) {
                throw ApiException.fail("内容不能超过300字");
            }
            String reason = r.required("reason", "请选择投诉类型");
            if (db.find("reportReason", t -> reason.equals(t.getString("value"))) == null) {
                throw ApiException.fail("请选择投诉类型");
            }
            String image = r.param("image") == null ? "" : r.param("image").trim();
            String[] keys = image.isEmpty() ? new String[0] : image.split(",");
            if (keys.length > 6) {
                throw ApiException.fail("最多上传6张图片");
            }
            for (String key : keys) {
                if (!db.objects.containsKey(key)) {
                    throw ApiException.fail("图片上传失败，请重新上传");
                }
            }
            JSONObject report = new JSONObject();
            report.put("userId", r.userId);
            report.put("targetId", targetId);
            report.put("type", type);
            report.put("reason", reason);
            report.put("content", content);
            report.put("image", image);
            report.put("status", 0);
            db.insert("report", report);
            return null;
        });
    }

    /** The reasons a user picks from when reporting. */
    static void seed(AppServer server) {
        String[] reasons = {"色情低俗", "广告骚扰", "诈骗", "辱骂攻击", "违法违规", "其他"};
        for (int i = 0; i < reasons.length; i++) {
            JSONObject row = new JSONObject();
            row.put("title", reasons[i]);
            row.put("value", String.valueOf(i + 1));
            server.db.insert("reportReason", row);
        }
    }
}
