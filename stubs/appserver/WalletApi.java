package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Part of the server replacement (see AppServer).
 * The bean wallet and VIP endpoints: the balance and its bill, recharge orders, receiving accounts
 * (table "receivables" {userId, type 1 Alipay / 2 WeChat, name, qrCode}), withdrawals (table
 * "withdraw"), VIP bought with money (orders) and VIP exchanged for beans. The logic is in
 * {@link Wallet}. Orders are created unpaid; their pay parameters carry no signature, since no
 * merchant key can be had, so no payment app would take them.
 */
final class WalletApi {

    /** Beans one yuan buys. */
    static final int RECHARGE_RATIO = 10;
    /** Beans that make one yuan when withdrawn. */
    static final int WITHDRAW_RATIO = 10;
    /** The fewest beans one withdrawal takes. */
    static final int LOWEST_WITHDRAWAL = 100;
    /** The withdrawal fee: this share of the beans, at most {@link #MAX_SERVICE_CHARGE} beans. */
    static final double SERVICE_CHARGE_RATIO = 0.05;
    static final int MAX_SERVICE_CHARGE = 50;
    /** The price of one month of VIP in yuan, before any discount. */
    static final int VIP_MONTH_PRICE = 30;

    private WalletApi() {
    }

    static void register(AppServer server) {
        Db db = server.db;
        server.route("/api/v1/account/index", true, r -> {
            JSONObject account = Wallet.account(db, r.userId);
            JSONObject index = new JSONObject();
            index.put("money", account.getDoubleValue("money"));
            index.put("rechargeMoney", account.getDoubleValue("rechargeMoney"));
            index.put("sumMoney", Wallet.balance(db, r.userId));
            index.put("aliIsBind", receivables(db, r.userId, 1) != null ? 1 : 2);
            index.put("wxIsBind", receivables(db, r.userId, 2) != null ? 1 : 2);
            return index;
        });
        server.route("/api/v1/accountBill/list", true, r -> {
            int billType = r.intParam("billType", 0);
            String from = "2".equals(r.param("scope")) ? format(Wallet.after(new Date(), -30, Calendar.DAY_OF_MONTH)) : null;
            List<JSONObject> bills = inRange(db.select("bill", b -> r.userId.equals(b.getString("userId"))
                    && (billType == 0 || b.getIntValue("billType") == billType)
                    && (from == null || b.getString("createTime").compareTo(from) >= 0)), r);
            return Db.page(bills, r.intParam("pageNo", 1), r.intParam("pageSize", 15));
        });
        server.route("/api/v1/account/getReceivablesInfo", true, r -> {
            JSONObject account = receivables(db, r.userId, r.intParam("type", 0));
            JSONObject info = new JSONObject();
            if (account != null) {
                info.putAll(account);
                info.put("qrCode", server.baseUrl() + "/" + Db.BUCKET + "/" + account.getString("qrCode"));
            }
            return info;
        });
        server.route("/api/v1/account/bindReceivablesInfoSms", true, r -> {
            int type = r.intParam("type", 0);
            if (type != 1 && type != 2) {
                throw ApiException.fail("参数错误");
            }
            String qrCode = r.required("qrCode", "请上传收款二维码");
            if (!db.objects.containsKey(qrCode)) {
                throw ApiException.fail("请上传收款二维码");
            }
            String name = r.required("name", "请输入真实姓名");
            String captcha = r.required("captcha", "请输入验证码");
            db.checkSmsCode(db.user(r.userId).getString("mobile"), "bindReceivables", captcha);
            JSONObject account = receivables(db, r.userId, type);
            if (account == null) {
                account = new JSONObject();
                account.put("userId", r.userId);
                account.put("type", type);
                db.insert("receivables", account);
            }
            account.put("name", name);
            account.put("qrCode", qrCode);
            account.put("accountNo", r.param("accountNo"));
            return null;
        });
        server.route("/api/v1/withdraw/apply/before", true, r -> {
            JSONObject before = new JSONObject();
            before.put("aliIsBind", receivables(db, r.userId, 1) != null ? 1 : 2);
            before.put("wxIsBind", receivables(db, r.userId, 2) != null ? 1 : 2);
            before.put("balance", Wallet.account(db, r.userId).getDoubleValue("money"));
            before.put("exchangeRatio", WITHDRAW_RATIO);
            before.put("lowestWithdrawalAmountNum", LOWEST_WITHDRAWAL);
            before.put("serviceChargeRatio", SERVICE_CHARGE_RATIO);
            before.put("maxServiceChargeNum", MAX_SERVICE_CHARGE);
            before.put("withdrawRule", String.format("每次最少提现%d气豆，%d气豆=1元，手续费为提现气豆的%d%%，最高%d气豆；"
                            + "只可提现收到的气豆，充值的气豆不可提现。",
                    LOWEST_WITHDRAWAL, WITHDRAW_RATIO, Math.round(SERVICE_CHARGE_RATIO * 100), MAX_SERVICE_CHARGE));
            return before;
        });
        server.route("/api/v1/withdraw/apply", true, r -> {
            int type = r.intParam("type", 0);
            JSONObject account = receivables(db, r.userId, type);
            if (account == null) {
                throw ApiException.fail("请先绑定收款账户");
            }
            double amount = r.doubleParam("withdrawalAmountNum", 0);
            if (amount < LOWEST_WITHDRAWAL) {
                throw ApiException.fail("最低提现气豆数" + LOWEST_WITHDRAWAL + "个");
            }
            JSONObject wallet = Wallet.account(db, r.userId);
            if (amount > wallet.getDoubleValue("money")) {
                throw ApiException.fail("金额大于可提现金额");
            }
            // Only received beans may be withdrawn.
            wallet.put("money", Wallet.add(wallet.getDoubleValue("money"), -amount));
            Wallet.bill(db, r.userId, "提现", -amount, Wallet.WITHDRAWAL, null);
            double charge = Math.min(MAX_SERVICE_CHARGE, Wallet.round(amount * SERVICE_CHARGE_RATIO));
            JSONObject withdraw = new JSONObject();
            withdraw.put("userId", r.userId);
            withdraw.put("type", type);
            withdraw.put("name", account.getString("name"));
            withdraw.put("qrCode", account.getString("qrCode"));
            withdraw.put("gasBeansMoney", amount);
            withdraw.put("serviceChargeNum", charge);
            withdraw.put("exchangeRatio", WITHDRAW_RATIO);
            withdraw.put("withdrawMoney", Wallet.round(amount / WITHDRAW_RATIO));
            withdraw.put("realMoney", Wallet.round((amount - charge) / WITHDRAW_RATIO));
            withdraw.put("status", "0");
            return db.insert("withdraw", withdraw);
        });
        server.route("/api/v1/withdraw/history", true, r -> {
            List<JSONObject> rows = inRange(db.select("withdraw", w -> r.userId.equals(w.getString("userId"))), r);
            return Db.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 15));
        });
        server.route("/api/v1/gasLegumes/combo/rechargeCombo", true, r -> db.table("rechargeCombo"));
        server.route("/api/v1/gasLegumes/order/order", true, r -> {
            String money = r.param("money");
            JSONObject order = new JSONObject();
            if (money != null && !money.trim().isEmpty()) {
                double payMoney = r.doubleParam("money", 0);
                if (payMoney < 0.01 || !money.trim().matches("\\d+(\\.\\d{1,2})?")) {
                    throw ApiException.fail("请输入正确的金额");
                }
                order.put("payMoney", payMoney);
                order.put("beans", Wallet.round(payMoney * RECHARGE_RATIO));
            } else {
                JSONObject combo = combo(db, "rechargeCombo", r);
                order.put("payMoney", combo.getDoubleValue("payMoney"));
                order.put("beans", combo.getDoubleValue("rechargeMoney"));
            }
            order.put("kind", "recharge");
            return order(db, r, order, "充值" + order.getBigDecimal("beans").stripTrailingZeros().toPlainString() + "气豆");
        });
        server.route("/api/v1/vipCombo/list", true, r -> db.table("vipCombo"));
        server.route("/api/v1/vipCombo/confirm", true, r -> {
            JSONObject combo = combo(db, "vipCombo", r);
            Date start = Wallet.vipStart(db, db.user(r.userId));
            JSONObject confirm = new JSONObject();
            confirm.putAll(combo);
            confirm.put("startTime", day(start));
            confirm.put("endTime", day(Wallet.after(start, combo.getIntValue("month"), Calendar.MONTH)));
            return confirm;
        });
        server.route("/api/v1/vipCombo/order", true, r -> {
            JSONObject combo = combo(db, "vipCombo", r);
            JSONObject order = new JSONObject();
            order.put("kind", "vip");
            order.put("comboId", combo.getString("id"));
            order.put("month", combo.getIntValue("month"));
            order.put("payMoney", combo.getDoubleValue("price"));
            return order(db, r, order, "开通" + combo.getIntValue("month") + "个月会员");
        });
        server.route("/api/v1/vip/gasLegumesCombo", true, r -> {
            int type = r.intParam("type", 0);
            return db.select("vipBeanCombo", c -> c.getIntValue("type") == type);
        });
        server.route("/api/v1/vip/gasLegumesCombo/confirm", true, r -> {
            JSONObject combo = combo(db, "vipBeanCombo", r);
            Date start = Wallet.vipStart(db, db.user(r.userId));
            double balance = Wallet.balance(db, r.userId);
            JSONObject confirm = new JSONObject();
            confirm.putAll(combo);
            confirm.put("currentMoney", balance);
            confirm.put("isExchange", balance >= combo.getIntValue("price") ? 1 : 0);
            confirm.put("startTime", day(start));
            confirm.put("endTime", day(Wallet.after(start, combo.getIntValue("count"), unit(combo))));
            return confirm;
        });
        server.route("/api/v1/vip/gasLegumesCombo/exchange", true, r -> {
            JSONObject combo = combo(db, "vipBeanCombo", r);
            String title = "兑换" + combo.getIntValue("count") + (unit(combo) == Calendar.MONTH ? "个月" : "天") + "会员";
            Wallet.take(db, r.userId, combo.getIntValue("price"), title, Wallet.VIP_EXCHANGE, null);
            JSONObject user = db.user(r.userId);
            Wallet.addVip(db, user, combo.getIntValue("count"), unit(combo));
            return user.getString("vipLoseTime");
        });
    }

    /** The recharge packages, the VIP packages for money, and the VIP packages for beans (1 days, 2 months). */
    static void seed(AppServer server) {
        Db db = server.db;
        for (int yuan : new int[]{6, 30, 98, 198, 298, 648}) {
            JSONObject combo = new JSONObject();
            combo.put("payMoney", yuan);
            combo.put("rechargeMoney", yuan * RECHARGE_RATIO);
            db.insert("rechargeCombo", combo);
        }
        int[][] vipCombos = {{1, 30}, {3, 78}, {12, 228}};
        for (int[] c : vipCombos) {
            JSONObject combo = new JSONObject();
            combo.put("month", c[0]);
            combo.put("price", c[1]);
            combo.put("monthPrice", Wallet.round((double) c[1] / c[0]));
            // In tenths of the full price ("8.7折"), 0 when there is none.
            double discount = Math.round(100.0 * c[1] / (c[0] * VIP_MONTH_PRICE)) / 10.0;
            combo.put("discount", discount < 10 ? discount : 0);
            db.insert("vipCombo", combo);
        }
        int[][] beanCombos = {{1, 1, 30}, {1, 7, 180}, {1, 15, 350}, {2, 1, 300}, {2, 3, 800}, {2, 12, 2800}};
        for (int[] c : beanCombos) {
            JSONObject combo = new JSONObject();
            combo.put("type", c[0]);
            combo.put("count", c[1]);
            combo.put("price", c[2]);
            db.insert("vipBeanCombo", combo);
        }
    }

    /** The user's receiving account of the type (1 Alipay, 2 WeChat), or null. */
    private static JSONObject receivables(Db db, String userId, int type) {
        return db.find("receivables", a -> userId.equals(a.getString("userId")) && a.getIntValue("type") == type);
    }

    /** The package named by the request's comboId in the table; an unknown one is refused. */
    private static JSONObject combo(Db db, String table, Request r) {
        JSONObject combo = db.byId(table, r.required("comboId", "请选择套餐"));
        if (combo == null) {
            throw ApiException.fail("套餐不存在");
        }
        return combo;
    }

    /** Days (type 1) or months (type 2) of a VIP package for beans. */
    private static int unit(JSONObject combo) {
        return combo.getIntValue("type") == 1 ? Calendar.DAY_OF_MONTH : Calendar.MONTH;
    }

    /**
     * Stores the order unpaid and answers its number and the parameters the payment app of the
     * request's payType (1 Alipay, 2 WeChat) takes.
     */
    private static JSONObject order(Db db, Request r, JSONObject order, String subject) {
        int payType = r.intParam("payType", 0);
        if (payType != 1 && payType != 2) {
            throw ApiException.fail("请选择支付方式");
        }
        order.put("userId", r.userId);
        order.put("payType", payType);
        order.put("subject", subject);
        order.put("status", 0);
        db.insert("order", order);
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.getString("id");
        order.put("orderNo", orderNo);
        String amount = String.format("%.2f", order.getDoubleValue("payMoney"));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String payParams;
        if (payType == 2) {
            JSONObject wx = new JSONObject();
            wx.put("appid", "YOUR_WX_APP_ID");
            wx.put("partnerid", "YOUR_WX_MCH_ID");
            // The prepay id is made here from the order number, whereas WeChat app payment needs a
            // prepay id returned by WeChat's unified-order API and a sign field, which this object
            // never gets.
            wx.put("prepayid", "wx" + orderNo);
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", Long.toHexString(System.nanoTime()));
            wx.put("timestamp", timestamp);
            payParams = wx.toJSONString();
        } else {
            JSONObject biz = new JSONObject();
            biz.put("out_trade_no", orderNo);
            biz.put("total_amount", amount);
            biz.put("subject", subject);
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            // This order string has no sign or sign_type field, both of which Alipay's
            // alipay.trade.app.pay requires, so Alipay refuses it rather than opening a payment.
            payParams = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + URLEncoder.encode(JSON.toJSONString(biz), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + timestamp + "&version=1.0";
        }
        JSONObject reply = new JSONObject();
        reply.put("orderNo", orderNo);
        reply.put("payMoney", amount);
        reply.put("payParams", payParams);
        return reply;
    }

    /** The rows whose createTime lies within the request's startTime and endTime days (end defaults to start), newest first. */
    private static List<JSONObject> inRange(List<JSONObject> rows, Request r) {
        String start = dayBound(r.param("startTime"), " 00:00:00");
        String end = dayBound(r.param("endTime") == null || r.param("endTime").isEmpty() ? r.param("startTime") : r.param("endTime"), " 23:59:59");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            String time = row.getString("createTime");
            if ((start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0)) {
                found.add(row);
            }
        }
        Collections.reverse(found);
        return found;
    }

    /** "yyyy-M-d" (as the app's calendar gives it) to "yyyy-MM-dd" plus the time; null when absent. */
    private static String dayBound(String day, String time) {
        if (day == null || day.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-M-d").parse(day.trim())) + time;
        } catch (ParseException e) {
            throw ApiException.fail("日期格式错误");
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy.MM.dd").format(date);
    }
}
