package appserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Part of the server replacement (see AppServer).
 * The bean wallet and the VIP state of the users, for every area that spends or gives beans.
 * <p>
 * Each user has an account (table "account" {userId, money, rechargeMoney}): "money" are the beans
 * received from others, which may be withdrawn; "rechargeMoney" the beans bought, which may only be
 * spent. Their sum is the balance the app shows as "sumMoney". Every change writes a bill (table
 * "bill" {userId, title, sign "+"/"-", changeMoney, type, billType 1 in / 2 out, targetUserId,
 * targetUserNickname, targetUserShowId}). The VIP state is kept on the user row: "isVip" (1 or 0)
 * and "vipLoseTime" ("yyyy-MM-dd HH:mm:ss"); {@link #isVip} also ends one that has run out.
 * <p>
 * Orders (table "order") are paid only by a test's call to {@link #paid}: no payment service can
 * be had here, and nothing the app says marks an order paid.
 */
public final class Wallet {

    /** Bill types: bought beans, VIP bought with beans, withdrawal, other spending, gift given, gift received. */
    public static final int RECHARGE = 1;
    public static final int VIP_EXCHANGE = 2;
    public static final int WITHDRAWAL = 3;
    public static final int SPEND = 5;
    public static final int GIFT_GIVEN = 6;
    public static final int GIFT_RECEIVED = 7;

    private Wallet() {
    }

    /** The user's account row, created empty on first use. */
    public static JSONObject account(Db db, String userId) {
        JSONObject account = db.find("account", a -> userId.equals(a.getString("userId")));
        if (account == null) {
            account = new JSONObject();
            account.put("userId", userId);
            account.put("money", 0.0);
            account.put("rechargeMoney", 0.0);
            db.insert("account", account);
        }
        return account;
    }

    /** All the beans the user may spend ("sumMoney"). */
    public static double balance(Db db, String userId) {
        JSONObject account = account(db, userId);
        return add(account.getDoubleValue("money"), account.getDoubleValue("rechargeMoney"));
    }

    /**
     * Takes the amount from the user's beans (bought ones first, then received ones) and writes a
     * bill with the title; refused when the balance is short.
     */
    public static void spend(Db db, String userId, double amount, String title) {
        take(db, userId, amount, title, SPEND, null);
    }

    /**
     * A gift of beans: taken from the giver as {@link #spend} does, and added to the receiver's
     * withdrawable beans; each gets a bill naming the other.
     */
    public static void gift(Db db, String fromId, String toId, double amount, String title) {
        take(db, fromId, amount, title, GIFT_GIVEN, db.user(toId));
        JSONObject account = account(db, toId);
        account.put("money", add(account.getDoubleValue("money"), amount));
        bill(db, toId, title, amount, GIFT_RECEIVED, db.user(fromId));
    }

    /**
     * Marks the order paid and gives what it bought: beans for a recharge, VIP time for a VIP
     * order. Only tests call this, standing in for the payment service's notice; an order already
     * paid gives nothing again.
     */
    public static void paid(Db db, String orderId) {
        JSONObject order = db.byId("order", orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (order.getIntValue("status") == 1) {
            return;
        }
        order.put("status", 1);
        order.put("payTime", Db.now());
        String userId = order.getString("userId");
        if ("recharge".equals(order.getString("kind"))) {
            double beans = order.getDoubleValue("beans");
            JSONObject account = account(db, userId);
            account.put("rechargeMoney", add(account.getDoubleValue("rechargeMoney"), beans));
            bill(db, userId, "充值", beans, RECHARGE, null);
        } else {
            addVip(db, db.user(userId), order.getIntValue("month"), Calendar.MONTH);
        }
    }

    /** Whether the user is a VIP now; a VIP whose time has run out is ended here. */
    public static boolean isVip(Db db, String userId) {
        JSONObject user = db.user(userId);
        if (user.getIntValue("isVip") == 1 && vipEnd(user).before(new Date())) {
            user.put("isVip", 0);
        }
        return user.getIntValue("isVip") == 1;
    }

    /** Where new VIP time starts: the end of the current VIP time, or now. */
    static Date vipStart(Db db, JSONObject user) {
        return isVip(db, user.getString("id")) ? vipEnd(user) : new Date();
    }

    /** The date count units (Calendar.DAY_OF_MONTH or Calendar.MONTH) after the start. */
    static Date after(Date start, int count, int unit) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(unit, count);
        return calendar.getTime();
    }

    /** Adds count days or months (the Calendar unit) of VIP time. */
    static void addVip(Db db, JSONObject user, int count, int unit) {
        Date end = after(vipStart(db, user), count, unit);
        user.put("isVip", 1);
        user.put("vipLoseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end));
    }

    /** Takes the amount from the user's bought beans first, then from the received ones, with a bill. */
    static void take(Db db, String userId, double amount, String title, int type, JSONObject target) {
        if (amount <= 0) {
            throw ApiException.fail("金额错误");
        }
        if (balance(db, userId) < amount) {
            throw ApiException.fail("气豆余额不足，请充值");
        }
        JSONObject account = account(db, userId);
        double fromBought = Math.min(amount, account.getDoubleValue("rechargeMoney"));
        account.put("rechargeMoney", add(account.getDoubleValue("rechargeMoney"), -fromBought));
        account.put("money", add(account.getDoubleValue("money"), fromBought - amount));
        bill(db, userId, title, -amount, type, target);
    }

    /** Writes a bill of the change (positive in, negative out). */
    static void bill(Db db, String userId, String title, double change, int type, JSONObject target) {
        JSONObject bill = new JSONObject();
        bill.put("userId", userId);
        bill.put("title", title);
        bill.put("sign", change >= 0 ? "+" : "-");
        bill.put("changeMoney", Math.abs(change));
        bill.put("type", type);
        bill.put("billType", change >= 0 ? 1 : 2);
        if (target != null) {
            bill.put("targetUserId", target.getString("id"));
            bill.put("targetUserNickname", target.getString("nickname"));
            bill.put("targetUserShowId", target.getString("id"));
        }
        db.insert("bill", bill);
    }

    /** a + b to the cent, as amounts of beans and money are kept. */
    static double add(double a, double b) {
        return round(BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue());
    }

    /** The amount to the cent. */
    static double round(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static Date vipEnd(JSONObject user) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(user.getString("vipLoseTime"));
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }
}
