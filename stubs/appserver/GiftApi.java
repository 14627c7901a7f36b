package appserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Part of the server replacement (see AppServer).
 * Gifts: the catalogue (table "giftCatalog": name, icon (an OSS key the server ships), price in
 * beans) and sending a gift to a user, in a chat or on one of their posts. A sent gift moves its
 * price times the count from the giver's beans to the receiver's (Wallet.gift, refused when the
 * giver's balance is short) and is kept in table "gift": fromUserId, toUserId, giftId, giftName,
 * giftIcon, count, price, dynamicId ("" in a chat), createTime. A gift on a post is also a
 * "dynamicGift" row (see Posts).
 */
final class GiftApi {

    private GiftApi() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        server.route("/api/v1/giftGasLegumes/list", true,
                r -> Db.page(db.table("giftCatalog"), r.intParam("pageNo", 1), r.intParam("pageSize", 100)));
        server.route("/api/v1/userDynamicGift/send", true, r -> send(db, r, ""));
        server.route("/api/v1/userDynamicGift/add", true, r -> {
            String dynamicId = r.required("dynamicId", "参数错误");
            JSONObject post = db.byId("dynamic", dynamicId);
            if (post == null || !Posts.visible(db, post, r.userId)) {
                throw ApiException.fail("动态不存在");
            }
            return send(db, r, dynamicId);
        });
    }

    private static JSONObject send(Db db, Request r, String dynamicId) {
        String toId = r.required("targetUserId", "参数错误");
        db.user(toId);
        if (toId.equals(r.userId)) {
            throw ApiException.fail("不能给自己送礼物");
        }
        JSONObject item = db.byId("giftCatalog", r.required("giftId", "请选择礼物"));
        if (item == null) {
            throw ApiException.fail("礼物不存在");
        }
        int count = r.intParam("count", 1);
        if (count < 1) {
            throw ApiException.fail("礼物数量错误");
        }
        Wallet.gift(db, r.userId, toId, (double) item.getIntValue("price") * count, "赠送礼物 " + item.getString("name"));
        JSONObject gift = new JSONObject();
        gift.put("fromUserId", r.userId);
        gift.put("toUserId", toId);
        gift.put("giftId", item.getString("id"));
        gift.put("giftName", item.getString("name"));
        gift.put("giftIcon", item.getString("icon"));
        gift.put("count", count);
        gift.put("price", item.getIntValue("price"));
        gift.put("dynamicId", dynamicId);
        db.insert("gift", gift);
        if (!dynamicId.isEmpty()) {
            JSONObject onPost = new JSONObject();
            onPost.put("dynamicId", dynamicId);
            onPost.put("userId", r.userId);
            onPost.put("giftIcon", item.getString("icon"));
            onPost.put("count", count);
            db.insert("dynamicGift", onPost);
        }
        return gift;
    }

    /** The catalogue, with a picture for each gift. */
    static void seed(AppServer server) {
        Object[][] catalogue = {{"玫瑰", 10, 0xFF4631}, {"气球", 20, 0xFF9A36}, {"咖啡", 50, 0x496A9D}, {"跑车", 520, 0x5057FF}};
        for (Object[] g : catalogue) {
            String key = "gift/" + g[0] + ".png";
            server.db.objects.put(key, Db.png((Integer) g[2]));
            JSONObject item = new JSONObject();
            item.put("name", g[0]);
            item.put("price", g[1]);
            item.put("icon", key);
            server.db.insert("giftCatalog", item);
        }
    }
}
