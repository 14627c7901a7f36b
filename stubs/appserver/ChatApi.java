package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * Part of the server replacement (see AppServer).
 * One-to-one chat: another user's profile as the viewer sees it (remark, relation, black lists,
 * distance; a look at a profile is a visit), chat remarks, and the per-message charge.
 * <p>
 * The charge: a message costs the sender the price in beans of table "chatCharge" (one row the
 * server ships) when the sender started the chat with that user, is no VIP, and the two are in
 * different cities, or in the same city while the sender is not verified ("isCertification") and
 * the two are not friends. Two users are in the same city when both have the same non-empty user
 * field "areaCity" (the city their profile shows). The chat's starter is the sender of its first
 * message (table "chat" {userId, targetId}). IM_JUDGECITY_CHARGE tells the app
 * these facts before each send; the beans are taken when the message reaches the IM cloud, which
 * asks this server first (its before-send callback): a charged message is refused when the balance
 * is short, and so is any message to a user who blocked the sender. Messages to
 * "customer_service" and the card of a gift just sent in the chat (the gift was paid for) are
 * never charged. The first message of a chat brings the receiver, ahead of it, a first-chat card
 * (custom message "MESSAGE_FIRST_CHAT") with the sender's profile as the receiver sees it.
 * <p>
 * Tables: "userRemark" {userId, targetId, remark}; user fields "latitude" / "longitude" (the
 * last position) give the distance in metres.
 */
final class ChatApi {

    static final String CUSTOMER_SERVICE = "customer_service";

    private ChatApi() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        server.route("/api/v1/user/heInfo", true, r -> {
            JSONObject target = db.user(r.required("targetUserId", "参数错误"));
            return profile(db, target, r.userId);
        });
        server.route("/api/v1/userFollow/setRemark", true, r -> {
            String targetId = r.required("followUserId", "参数错误");
            db.user(targetId);
            String remark = r.param("remark") == null ? "" : r.param("remark").trim();
            db.table("userRemark").removeIf(m -> r.userId.equals(m.getString("userId")) && targetId.equals(m.getString("targetId")));
            if (!remark.isEmpty()) {
                JSONObject row = new JSONObject();
                row.put("userId", r.userId);
                row.put("targetId", targetId);
                row.put("remark", remark);
                db.insert("userRemark", row);
            }
            return null;
        });
        server.route("/api/v1/userIm/judgeCityCharge", true, r -> {
            if (!r.userId.equals(r.param("fromUserId"))) {
                throw ApiException.fail("参数错误");
            }
            return charge(db, r.userId, db.user(r.required("toUserId", "参数错误")).getString("id"));
        });
        IMCloud.getInstance().setBeforeSendC2C((from, to, message) -> {
            synchronized (db) {
                return beforeSend(db, from, to, message);
            }
        });
    }

    /** The price of a charged message. */
    static void seed(AppServer server) {
        JSONObject price = new JSONObject();
        price.put("price", 2);
        server.db.insert("chatCharge", price);
    }

    /**
     * The user's profile for the viewer (Users.info) with what only a viewer has: the remark, whether
     * the viewer follows ("isLike") or blocked ("isBlack") the user or is blocked by them
     * ("isBlackMe"), and the distance. The look counts as a visit, unless the viewer is a VIP who
     * hides their visits.
     */
    static JSONObject profile(Db db, JSONObject target, String viewerId) {
        String id = target.getString("id");
        JSONObject info = Users.info(db, target, viewerId);
        if (id.equals(viewerId)) {
            return info;
        }
        seen(db, info, viewerId);
        JSONObject viewer = db.user(viewerId);
        if (!(Wallet.isVip(db, viewerId) && viewer.getIntValue("vipInvisibilityVisit") == 1)) {
            db.table("visit").removeIf(v -> viewerId.equals(v.getString("userId")) && id.equals(v.getString("targetId")));
            JSONObject visit = new JSONObject();
            visit.put("userId", viewerId);
            visit.put("targetId", id);
            db.insert("visit", visit);
        }
        return info;
    }

    /** Adds to another user's profile (Users.info) what only the viewer has, without counting a visit. */
    private static JSONObject seen(Db db, JSONObject info, String viewerId) {
        String id = info.getString("id");
        JSONObject remark = db.find("userRemark", m -> viewerId.equals(m.getString("userId")) && id.equals(m.getString("targetId")));
        info.put("remark", remark == null ? "" : remark.getString("remark"));
        info.put("isLike", Users.follows(db, viewerId, id) ? 1 : 0);
        info.put("isBlack", Settings.blocked(db, viewerId, id, 1) ? 1 : 0);
        info.put("isBlackMe", Settings.blocked(db, id, viewerId, 1) ? 1 : 0);
        info.put("distance", distance(db.user(viewerId), db.user(id)));
        return info;
    }

    /** Metres between the last positions of two users, 0 when one is unknown. */
    static int distance(JSONObject a, JSONObject b) {
        if (!Positions.known(a) || !Positions.known(b)) {
            return 0;
        }
        return (int) Math.round(Positions.distance(a, b.getDoubleValue("latitude"), b.getDoubleValue("longitude")));
    }

    /** What decides the charge of a message from one user to another (the app's ChatJudgeCityChargeBean). */
    static JSONObject charge(Db db, String fromId, String toId) {
        JSONObject from = db.user(fromId);
        JSONObject to = db.user(toId);
        String city = from.getString("areaCity");
        int status = Users.followStatus(db, fromId, toId);
        JSONObject chat = chat(db, fromId, toId);
        JSONObject charge = new JSONObject();
        charge.put("chargeGasValue", String.valueOf(price(db)));
        charge.put("followStatus", status);
        charge.put("isToo", status == 3 ? 1 : 0);
        charge.put("intraCity", city != null && !city.isEmpty() && city.equals(to.getString("areaCity")) ? 1 : 0);
        charge.put("isAuth", from.getIntValue("isCertification") == 1 ? 1 : 0);
        charge.put("isVip", Wallet.isVip(db, fromId) ? 1 : 0);
        charge.put("isPromoter", chat == null || fromId.equals(chat.getString("userId")) ? 1 : 0);
        charge.put("fromUserMoney", Wallet.balance(db, fromId));
        return charge;
    }

    /** Whether a message with these facts costs beans (the rule the app's chat screens apply). */
    static boolean charged(JSONObject charge) {
        return charge.getIntValue("isPromoter") == 1 && charge.getIntValue("isVip") == 0
                && (charge.getIntValue("intraCity") == 0
                || charge.getIntValue("isAuth") == 0 && charge.getIntValue("followStatus") != 3);
    }

    /**
     * The IM cloud's question before it delivers a message a user sends to a user: null delivers
     * it, a text refuses it. Takes the beans of a charged message and notes who started the chat.
     */
    static String beforeSend(Db db, String fromId, String toId, V2TIMMessage message) {
        if (CUSTOMER_SERVICE.equals(toId) || db.byId("user", fromId) == null || db.byId("user", toId) == null) {
            return null;
        }
        if (Settings.blocked(db, toId, fromId, 1)) {
            return "对方已将你拉黑，消息发送失败";
        }
        if (!giftCard(db, fromId, toId, message) && charged(charge(db, fromId, toId))) {
            try {
                Wallet.spend(db, fromId, price(db), "聊天消息");
            } catch (ApiException e) {
                return e.getMessage();
            }
        }
        if (chat(db, fromId, toId) == null) {
            JSONObject chat = new JSONObject();
            chat.put("userId", fromId);
            chat.put("targetId", toId);
            db.insert("chat", chat);
            firstChatCard(db, fromId, toId);
        }
        return null;
    }

    /**
     * The card a user's first message to another brings the receiver, ahead of the message: a tip
     * and the sender's profile as the receiver sees it.
     */
    private static void firstChatCard(Db db, String fromId, String toId) {
        JSONObject card = new JSONObject();
        card.put("businessID", "MESSAGE_FIRST_CHAT");
        card.put("tip", "TA第一次给你发消息，先看看TA的资料吧");
        card.put("userInfoJson", seen(db, Users.info(db, db.user(fromId), toId), toId).toJSONString());
        V2TIMMessage message = V2TIMManager.getMessageManager()
                .createCustomMessage(card.toJSONString().getBytes(StandardCharsets.UTF_8), "[资料卡]", null);
        IMCloud.getInstance().sendC2CMessageToReceiver(fromId, toId, message);
    }

    /** The chat between two users (its "userId" started it), or null before its first message. */
    private static JSONObject chat(Db db, String a, String b) {
        return db.find("chat", c -> a.equals(c.getString("userId")) && b.equals(c.getString("targetId"))
                || b.equals(c.getString("userId")) && a.equals(c.getString("targetId")));
    }

    private static int price(Db db) {
        return db.table("chatCharge").get(0).getIntValue("price");
    }

    /** Whether the message is the card of a gift sent in this chat that has no card yet; it gets this one. */
    private static boolean giftCard(Db db, String fromId, String toId, V2TIMMessage message) {
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return false;
        }
        try {
            JSONObject data = JSON.parseObject(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
            if (data == null || !"MESSAGE_GIFT".equals(data.getString("businessID"))) {
                return false;
            }
        } catch (RuntimeException e) {
            return false;
        }
        JSONObject gift = db.find("gift", g -> fromId.equals(g.getString("fromUserId")) && toId.equals(g.getString("toUserId"))
                && "".equals(g.getString("dynamicId")) && !g.getBooleanValue("carded"));
        if (gift != null) {
            gift.put("carded", true);
        }
        return gift != null;
    }
}
