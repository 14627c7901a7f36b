/*
 * Drives the wallet and VIP screens under Robolectric against the test server's data in server.db,
 * which each test first seeds and then checks after the screens have run. Each test sets me with
 * newUser before any helper runs, since openMine logs that user in and myId, receive, balance and
 * lastOrder all read it. The screen is moved forward by tap and type; open collects the activities
 * the app asked to start and launches one by hand; waitFor polls until the server's asynchronous
 * replies show up. Orders are paid only through pay, and weChatAnswersPaid then delivers WeChat's
 * reply.
 */
package com.ixvera.popularitymap.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.dialog.SlideVerifyDialog;
import com.ixvera.popularitymap.ui.dialog.TipDialog;
import com.ixvera.popularitymap.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import appserver.Db;
import appserver.Users;
import appserver.Wallet;

/**
 * The bean wallet and VIP jobs, each started from the mine tab: the wallet and its bill, recharge,
 * binding a receiving account, withdrawal, VIP for money and VIP for beans; then the rules they
 * rest on. Payment apps answer unpaid here; a test pays an order with {@link Wallet#paid} and then
 * answers as WeChat does once the user has paid.
 */
public class WalletTest extends AppTest {

    /**
     * The user the test acts as. The VIP tests read isVip and vipLoseTime from this object after
     * the server's work, so they rely on it reflecting the server's changes.
     */
    private JSONObject me;
    /**
     * Null until openMine runs; openWallet reuses it, so a second wallet in one test is opened
     * from the same main screen.
     */
    private MainActivity main;

    /** Logs the user in, opens the main screen and its mine tab. */
    private MainActivity openMine() {
        // The login comes before the launch, so the main screen starts as this user.
        loginAs(me);
        main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.click(main, "我的");
        return main;
    }

    /** The mine tab's wallet entry, with its first replies in. */
    private MyAiryBeanActivity openWallet() {
        // Builds the main screen only the first time; after wallet.finish() a later call taps the
        // same screen's entry again.
        tap(main == null ? openMine() : main, R.id.ll_my_airy_bean);
        MyAiryBeanActivity wallet = open(MyAiryBeanActivity.class);
        // An empty balance means the server's first reply has not arrived yet; the tests compare
        // exact figures only after it has.
        Screens.waitFor("the balance", () -> !text(wallet, R.id.tv_all_bean).isEmpty());
        return wallet;
    }

    private String myId() {
        return me.getString("id");
    }

    /** Beans received as a gift from another user (withdrawable). */
    private void receive(double beans) {
        // Each access to server.db holds its lock, because the app's requests reach the same data
        // while the test changes it.
        synchronized (server.db) {
            // One fixed sender: a second receive finds the user the first one created, rather than
            // creating another.
            JSONObject friend = Users.byMobile(server.db, "13900000009");
            if (friend == null) {
                friend = newUser("13900000009");
            }
            // Gives the sender exactly the amount about to be sent, overwriting any earlier value:
            // receive(200) then receive(50) set it to 200, then to 50.
            Wallet.account(server.db, friend.getString("id")).put("rechargeMoney", beans);
            // Gift beans count as withdrawable: after gifts of 200 and 50 and 30 spent, the first
            // test expects 220 withdrawable and 0 locked.
            Wallet.gift(server.db, friend.getString("id"), myId(), beans, "礼物");
        }
    }

    private double balance() {
        synchronized (server.db) {
            // Read from the server, not from the screen, so it shows what was really credited or
            // taken.
            return Wallet.balance(server.db, myId());
        }
    }

    private JSONObject lastOrder() {
        synchronized (server.db) {
            // Takes the last match as the newest order, which holds if select returns rows in
            // insertion order; with no order it returns null.
            List<JSONObject> orders = server.db.select("order", o -> myId().equals(o.getString("userId")));
            return orders.isEmpty() ? null : orders.get(orders.size() - 1);
        }
    }

    private void pay(JSONObject order) {
        synchronized (server.db) {
            // Marks the order paid on the server. The unpaid-order test calls it twice and expects
            // the beans only once.
            Wallet.paid(server.db, order.getString("id"));
        }
    }

    /**
     * WeChat's answer once the user has paid: a pay response sent to the app's pay entry through
     * the SDK's own channel, which the entry hands on as event 103.
     */
    private static void weChatAnswersPaid() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK's channel sees this context as the sender, so it reports WeChat's package
        // instead of the app's own.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        PayResp resp = new PayResp();
        // An OK error code is what makes the pay entry treat the reply as a payment.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token marks the bundle as a message from WeChat; the entry relies on it when it
        // reads the bundle.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // send returns true once it has started the intent to the pay entry; open below then finds
        // that intent.
        assertTrue(MMessageActV2.send(weChat, args));
        // The entry handles the reply and finishes at once, so a still-running entry would mean it
        // never handed the result on.
        assertTrue(open(WXPayEntryActivity.class).isFinishing());
    }

    @Test
    public void theWalletShowsTheBalanceAndTheBillFilteredByKindAndDay() {
        me = newUser("13800000001");
        receive(200);
        receive(50);
        synchronized (server.db) {
            Wallet.spend(server.db, myId(), 30, "聊天消息");
            // The 50 beans came forty days ago.
            List<JSONObject> bills = server.db.select("bill", b -> myId().equals(b.getString("userId")));
            // Index 1 is this user's second bill, the 50-bean gift, after the 200 at index 0 and
            // before the spend of 30.
            bills.get(1).put("createTime", "2020-01-02 10:00:00");
        }
        MyAiryBeanActivity wallet = openWallet();
        // 200 + 50 - 30 = 220, all of it from gifts, so all of it is withdrawable and none is
        // locked.
        assertEquals("220", text(wallet, R.id.tv_all_bean));
        assertEquals("220", text(wallet, R.id.tv_can_withdraw));
        assertEquals("0", text(wallet, R.id.tv_cannot_withdraw));
        // The wallet's short bill shows recent entries only: the -30 and the +200 appear, and the
        // back-dated +50 does not.
        Screens.waitFor("the recent bill", () -> Screens.text(wallet).contains("-30.0"));
        assertTrue(Screens.text(wallet).contains("+200.0"));
        assertFalse(Screens.text(wallet).contains("+50.0"));

        tap(wallet, R.id.tv_look_all);
        MyAiryBeanDetailActivity detail = open(MyAiryBeanDetailActivity.class);
        Screens.waitFor("the whole bill", () -> Screens.text(detail).contains("+50.0"));
        assertTrue(Screens.text(detail).contains("-30.0"));

        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.viewPager);
        // Page 2 is the page whose fragment carries billType 2 (see shownPage); it lists the beans
        // given out, so the +200 received is absent.
        pager.setCurrentItem(2);
        Screens.waitFor("the beans given", () -> shownPage(detail).contains("-30.0"));
        assertFalse(shownPage(detail).contains("+200.0"));

        // The calendar picks today alone on the "all" page: the old bill drops out.
        pager.setCurrentItem(0);
        // Runs the page switch before the calendar opens, so the filter applies to the "all" page.
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail, R.id.iv_calendar);
        pickToday();
        // The range takes effect only once it is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Today's +200 stays while the back-dated +50 drops out.
        Screens.waitFor("the bill of today", () -> !shownPage(detail).contains("+50.0"));
        assertTrue(shownPage(detail).contains("+200.0"));
    }

    @Test
    public void rechargingCreditsTheBeansOnlyOnceTheOrderIsPaid() {
        me = newUser("13800000001");
        // A new user with no beans, so any balance afterwards comes from the recharge alone.
        MyAiryBeanActivity wallet = openWallet();
        tap(wallet, R.id.tv_recharge);
        RechargeActivity recharge = open(RechargeActivity.class);
        Screens.waitFor("the packages", () -> Screens.text(recharge).contains("6480气豆"));

        // WeChat is the default way; the first package shown is preselected.
        tap(recharge, R.id.tv_exchange_vip);
        // No WeChat is installed in the test device, so the screen shows this toast; the order
        // already exists on the server by then.
        waitForToast("请先安装微信");
        JSONObject order = lastOrder();
        // The preselected package is 6480 beans for 648 yuan, 10 beans per yuan; status 0 is
        // unpaid, with nothing credited yet.
        assertEquals(648.0, order.getDoubleValue("payMoney"), 0);
        assertEquals(0, order.getIntValue("status"));
        assertEquals(0, balance(), 0);

        // Server first, then the reply: the screens reload the balance after the reply, and by
        // then the beans must already be there.
        pay(order);
        weChatAnswersPaid();
        SuccessTipActivity result = open(SuccessTipActivity.class);
        assertTrue(Screens.text(result).contains("支付成功"));
        assertTrue(Screens.text(result).contains("微信支付"));
        assertTrue(recharge.isFinishing());
        // Recharged beans are locked: all 6480 appear as not withdrawable.
        Screens.waitFor("the new balance", () -> "6480".equals(text(wallet, R.id.tv_all_bean)));
        assertEquals("6480", text(wallet, R.id.tv_cannot_withdraw));

        Screens.click(result, "查看气豆");
        assertTrue(result.isFinishing());
    }

    @Test
    public void bindingAnAlipayAccountNeedsTheSlideCheckTheSmsCodeAndAnUploadedQrCode() throws Exception {
        me = newUser("13800000001");
        MyAiryBeanActivity wallet = openWallet();
        tap(wallet, R.id.tv_bar_right);
        AccountBindActivity accounts = open(AccountBindActivity.class);
        // WeChat binding has its own screen; the test checks its title, then returns to the Alipay
        // entry on the same account screen.
        tap(accounts, R.id.rl_pay_wx);
        assertEquals("绑定微信", text(open(AccountBindWXActivity.class), R.id.tv_page_name));
        tap(accounts, R.id.rl_pay_ali);
        AccountBindALiActivity bind = open(AccountBindALiActivity.class);

        // The slide check passes as its page reports it, then the code is sent.
        tap(bind, R.id.tv_get_yan_code);
        // Asking for the code first opens the slide check as a dialog with a web page.
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        ((SlideVerifyDialog.JsBridge) shadowOf(page).getJavascriptInterface("jsBridge")).getData(0);
        // sentCode stays null until the server has recorded a code for this purpose.
        Screens.waitFor("the SMS code", () -> sentCode() != null);

        // The QR code is picked and uploaded.
        File picture = new File(bind.getCacheDir(), "qr.png");
        Files.write(picture.toPath(), Db.png(0x1677FF));
        // A second passes first: the picker ignores taps that come too fast after another.
        SystemClock.sleep(1000);
        tap(bind, R.id.iv_qcode);
        // The tap started the picker for a result; the test answers that request with the
        // library's own result format.
        ShadowActivity.IntentForResult pick = shadowOf(bind).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(picture.getPath(), "image/png"));
        shadowOf(bind).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The upload is asynchronous; the screen keeps the returned key in a field, which becomes
        // non-null once the upload is done.
        Screens.waitFor("the upload", () -> uploadedQrCode(bind) != null);

        type(bind, R.id.et_code, sentCode());
        type(bind, R.id.et_real_name, "张三");
        // Submits the code, the real name and the uploaded key; the screen finishes only on
        // success.
        tap(bind, R.id.tv_upload);
        Screens.waitFor("the binding", bind::isFinishing);
        synchronized (server.db) {
            JSONObject account = server.db.find("receivables", a -> myId().equals(a.getString("userId")));
            // Type 1 is the Alipay account bound here; bindWeChat writes type 2.
            assertEquals(1, account.getIntValue("type"));
            assertEquals("张三", account.getString("name"));
            // The stored key must name an object the server really holds.
            assertTrue(server.db.objects.containsKey(account.getString("qrCode")));
        }
        // The wallet hears of it and now opens the withdrawal.
        Screens.waitFor("the wallet reloads", () -> {
            tap(wallet, R.id.tv_withdraw);
            // peek leaves the intent queued, so open below still finds it.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        open(WithdrawalActivity.class);
    }

    @Test
    public void withdrawingTakesTheBeansAndShowsInTheHistory() {
        me = newUser("13800000001");
        // 500 gift beans, all withdrawable.
        receive(500);
        // The account is bound in the data before the wallet opens, so the wallet's first load
        // already sees it.
        bindWeChat();
        MyAiryBeanActivity wallet = openWallet();
        tap(wallet, R.id.tv_withdraw);
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        // The amount field's hint reports the withdrawable balance once the server has replied.
        Screens.waitFor("the balance", () -> "气豆剩余500个".equals(hint(withdrawal)));
        tap(withdrawal, R.id.ll_withdrawal_description);
        assertEquals("每次最少提现100气豆，10气豆=1元，手续费为提现气豆的5%，最高50气豆；只可提现收到的气豆，充值的气豆不可提现。",
                ((TextView) dialog(TipDialog.class).findViewById(R.id.tv_content)).getText().toString());

        type(withdrawal, R.id.et_money, "200");
        tap(withdrawal, R.id.tv_withdraw);
        Screens.waitFor("the withdrawal", withdrawal::isFinishing);
        SuccessTipActivity result = open(SuccessTipActivity.class);
        // 200 beans at 10 per yuan is 20 yuan; the fee is 5% of 200 = 10 beans = 1 yuan, which
        // leaves 19 yuan.
        assertTrue(Screens.text(result).contains("提现方式：微信\n提现金额：19元(200气豆)"));
        // 500 - 200 = 300 beans are left on the server.
        assertEquals(300, balance(), 0);

        Screens.waitFor("the wallet reloads", () -> "300".equals(text(wallet, R.id.tv_all_bean)));
        tap(wallet, R.id.tv_withdraw);
        tap(open(WithdrawalActivity.class), R.id.tv_bar_right);
        WithdrawalDetailActivity history = open(WithdrawalDetailActivity.class);
        Screens.waitFor("the history", () -> Screens.text(history).contains("200气豆"));
        assertTrue(Screens.text(history).contains("-19"));
        // A new withdrawal is listed with its amount, -19, and as not yet reviewed.
        assertTrue(Screens.text(history).contains("未审核"));
    }

    @Test
    public void buyingVipStartsItOnlyOnceTheOrderIsPaid() {
        me = newUser("13800000001");
        tap(openMine(), R.id.ll_my_vip);
        VIPEquityActivity vip = open(VIPEquityActivity.class);
        assertEquals("您暂未开通人气VIP", text(vip, R.id.tv_state));
        Screens.waitFor("the packages", () -> Screens.text(vip).contains("12个月"));

        // The agreement has to be ticked first, or the order is refused (see the last test).
        tap(vip, R.id.llyt_agree);
        tap(vip, R.id.tv_open_vip);
        PayActivity pay = open(PayActivity.class);
        // The first package, one month, is preselected.
        assertEquals("开通1个月会员", text(pay, R.id.tv_pay_for));
        tap(pay, R.id.tv_go_pay);
        waitForToast("请先安装微信");
        JSONObject order = lastOrder();
        assertEquals(30.0, order.getDoubleValue("payMoney"), 0);
        // Not VIP until the order is paid.
        assertEquals(0, me.getIntValue("isVip"));

        pay(order);
        weChatAnswersPaid();
        SuccessTipActivity result = open(SuccessTipActivity.class);
        assertTrue(Screens.text(result).contains("支付成功"));
        Screens.waitFor("the VIP state", () -> "您已是人气VIP会员".equals(text(vip, R.id.tv_state)));
        Screens.click(result, "查看会员");
        VIPEquityActivity again = open(VIPEquityActivity.class);
        assertEquals("立即续费", text(again, R.id.tv_open_vip));
        // The screen shows the end date with slashes: a vipLoseTime beginning "YYYY-MM-DD" shows
        // as "YYYY/MM/DD".
        assertTrue(text(again, R.id.tv_VIP_time).contains(me.getString("vipLoseTime").substring(0, 10).replace("-", "/")));
    }

    @Test
    public void exchangingBeansForVipTakesThePriceAndStartsIt() {
        me = newUser("13800000001");
        // 1000 beans, enough for the 300-bean month.
        receive(1000);
        tap(openMine(), R.id.ll_my_vip);
        tap(open(VIPEquityActivity.class), R.id.tv_airy_bean_vip);
        VIPEquityAiryBeanActivity byBeans = open(VIPEquityAiryBeanActivity.class);
        Screens.waitFor("the balance", () -> "1000".equals(text(byBeans, R.id.tv_money_pulse_number)));
        Screens.waitFor("the packages", () -> Screens.text(byBeans).contains("300个气豆"));

        tap(byBeans, R.id.llyt_agree);
        tap(byBeans, R.id.tv_airy_bean_vip);
        AirBeanExchangeVIPActivity exchange = open(AirBeanExchangeVIPActivity.class);
        Screens.waitFor("the price", () -> text(exchange, R.id.tv_consume_tip).contains("300个气豆"));
        assertEquals("开通1个月会员", text(exchange, R.id.tv_pay_for));

        tap(exchange, R.id.tv_sure_exchange);
        // The exchange reaches the server asynchronously; success is seen when the app asks to
        // start its result screen.
        Screens.waitFor("the exchange", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(Screens.text(open(SuccessTipActivity.class)).contains("兑换成功"));
        // 1000 - 300 = 700 beans remain, and VIP is on without any payment order.
        assertEquals(700, balance(), 0);
        assertEquals(1, me.getIntValue("isVip"));
    }

    @Test
    public void anUnpaidOrderGivesNothingAndAPaidOneGivesOnce() {
        me = newUser("13800000001");
        tap(openWallet(), R.id.tv_recharge);
        RechargeActivity recharge = open(RechargeActivity.class);
        Screens.waitFor("the packages", () -> Screens.text(recharge).contains("6480气豆"));
        tap(recharge, R.id.ll_pay_ali);
        // A custom amount of 1.5 yuan at 10 beans per yuan gives an order of 15 beans.
        type(recharge, R.id.et_money, "1.5");
        tap(recharge, R.id.tv_exchange_vip);
        // Alipay's SDK answers without paying.
        waitForToast("未支付");
        // The unpaid answer keeps the recharge screen open, and nothing is credited.
        assertFalse(recharge.isFinishing());
        JSONObject order = lastOrder();
        assertEquals(15, order.getDoubleValue("beans"), 0);
        assertEquals(0, order.getIntValue("status"));
        assertEquals(0, balance(), 0);

        pay(order);
        pay(order);
        // The second pay call credits nothing more: 15, not 30.
        assertEquals(15, balance(), 0);
    }

    @Test
    public void aWithdrawalNeedsABoundAccountAndAnAmountFromTheMinimumToTheBalance() {
        me = newUser("13800000001");
        receive(150);
        MyAiryBeanActivity wallet = openWallet();
        tap(wallet, R.id.tv_withdraw);
        // With no bound account the tap shows a toast and starts nothing.
        assertEquals("请先绑定微信、支付宝账号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Bound now; the wallet opened anew reads it.
        bindWeChat();
        // The old wallet read "no account"; a wallet opened afresh loads the new binding.
        wallet.finish();
        tap(openWallet(), R.id.tv_withdraw);
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        Screens.waitFor("the balance", () -> "气豆剩余150个".equals(hint(withdrawal)));
        // 99 is below the minimum of 100, and 151 is above the 150 withdrawable; both are refused
        // on the screen, with no request sent.
        type(withdrawal, R.id.et_money, "99");
        tap(withdrawal, R.id.tv_withdraw);
        assertEquals("最低提现气豆数100个", ShadowToast.getTextOfLatestToast());
        type(withdrawal, R.id.et_money, "151");
        tap(withdrawal, R.id.tv_withdraw);
        assertEquals("金额大于可提现金额", ShadowToast.getTextOfLatestToast());

        // Beans spent meanwhile: the server refuses what the screen still allows.
        synchronized (server.db) {
            Wallet.spend(server.db, myId(), 100, "聊天消息");
        }
        // 120 passes the screen's checks, as it still knows 150, but the server now holds only 150
        // - 100 = 50.
        type(withdrawal, R.id.et_money, "120");
        tap(withdrawal, R.id.tv_withdraw);
        waitForToast("金额大于可提现金额");
        assertFalse(withdrawal.isFinishing());
        assertEquals(50, balance(), 0);
        synchronized (server.db) {
            // Nothing was recorded as withdrawn.
            assertTrue(server.db.table("withdraw").isEmpty());
        }
    }

    @Test
    public void tooFewBeansExchangeNoVip() {
        me = newUser("13800000001");
        // 20 beans, short of the 30-bean package.
        receive(20);
        tap(openWallet(), R.id.tv_exchange_vip);
        MyAiryBeanExchangeVIPActivity days = open(MyAiryBeanExchangeVIPActivity.class);
        Screens.waitFor("the packages", () -> Screens.text(days).contains("30气豆"));
        tap(days, R.id.tv_exchange_vip);
        AirBeanExchangeVIPActivity exchange = open(AirBeanExchangeVIPActivity.class);
        // The exchange screen warns as soon as it opens.
        waitForToast("气豆余额不足，请充值");

        // The reset clears the earlier toast; without it, waitForToast would match the first toast
        // and prove nothing about the tap.
        ShadowToast.reset();
        tap(exchange, R.id.tv_sure_exchange);
        waitForToast("气豆余额不足，请充值");
        assertEquals(20, balance(), 0);
        assertEquals(0, me.getIntValue("isVip"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void vipIsNotOrderedBeforeTheAgreementIsTicked() {
        me = newUser("13800000001");
        tap(openMine(), R.id.ll_my_vip);
        VIPEquityActivity vip = open(VIPEquityActivity.class);
        Screens.waitFor("the packages", () -> Screens.text(vip).contains("12个月"));
        tap(vip, R.id.tv_open_vip);
        assertEquals("请阅读并同意服务协议", ShadowToast.getTextOfLatestToast());
        // Two taps tick and then untick the box, so ordering is refused again.
        tap(vip, R.id.llyt_agree);
        tap(vip, R.id.llyt_agree);
        tap(vip, R.id.tv_open_vip);
        assertEquals("请阅读并同意服务协议", ShadowToast.getTextOfLatestToast());
        // Runs any posted work before checking that no payment screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private void bindWeChat() {
        synchronized (server.db) {
            // The receiving account's QR image must exist in the object store under the key the
            // row names.
            server.db.objects.put("And/qr.png", Db.png(0x07C160));
            JSONObject account = new JSONObject();
            account.put("userId", myId());
            account.put("type", 2);
            account.put("name", "张三");
            account.put("qrCode", "And/qr.png");
            server.db.insert("receivables", account);
        }
    }

    private String sentCode() {
        synchronized (server.db) {
            // The latest code sent to the user's mobile for binding a receiving account; null
            // until one is sent.
            return server.db.lastSmsCode(me.getString("mobile"), "bindReceivables");
        }
    }

    /** The key of the QR code the screen has uploaded (it keeps it to send with the binding). */
    private static String uploadedQrCode(Activity bind) {
        try {
            // The screen keeps the key in a private field, so it is read by reflection; if the
            // field is missing, the test fails with an AssertionError.
            java.lang.reflect.Field field = bind.getClass().getDeclaredField("qrCode");
            field.setAccessible(true);
            return (String) field.get(bind);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps today in the open calendar, as the start of the range. */
    private static void pickToday() {
        androidx.recyclerview.widget.RecyclerView days = ShadowDialog.getLatestDialog().findViewById(R.id.rv_month_calender);
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int today = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // Cells before day 1 of the month, derived from its weekday; today's cell sits at leading
        // + today - 1, so 3 leading cells and the 10th give position 12.
        int leading = com.wd.libcommon.utils.DayOfWeekUtil.getDayOfWeek(calendar.get(java.util.Calendar.DAY_OF_WEEK));
        days.measure(0, 0);
        // A forced layout, so the cells have view holders to click.
        days.layout(0, 0, 700, 700);
        days.findViewHolderForAdapterPosition(leading + today - 1).itemView.performClick();
    }

    /** The texts of the bill page the pager shows. */
    private static String shownPage(MyAiryBeanDetailActivity detail) {
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.viewPager);
        for (androidx.fragment.app.Fragment page : detail.getSupportFragmentManager().getFragments()) {
            // Pages carry their bill type as an argument, and page index i has billType i; with no
            // such page yet it returns "".
            if (page.getView() != null && page.getArguments() != null
                    && page.getArguments().getInt("billType") == pager.getCurrentItem()) {
                List<String> lines = new ArrayList<>();
                collect(page.getView(), lines);
                return String.join("\n", lines);
            }
        }
        return "";
    }

    private static void collect(android.view.View view, List<String> lines) {
        // Unlike MineScreens.own, this walks into lists too, since the bill rows live in a
        // RecyclerView.
        if (view instanceof TextView) {
            lines.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), lines);
            }
        }
    }

    /** Waits until the app starts an activity of the type, and launches the latest such one. */
    private static <T extends Activity> T open(Class<T> type) {
        List<Intent> started = new ArrayList<>();
        Screens.waitFor("the app to start " + type.getSimpleName(), () -> {
            Intent intent;
            // getNextStartedActivity removes each intent it returns, so all of them are drained
            // into started, which survives across polls.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(intent);
            }
            return started.stream().anyMatch(i -> type.getName().equals(i.getComponent().getClassName()));
        });
        Intent found = null;
        // Keeps the last matching intent, so a repeated start opens the newest one; intents of
        // other types are dropped.
        for (Intent intent : started) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        return Screens.launch(found);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the click's posted work but not delayed work or server replies, which is why
        // the tests wait with waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String hint(Activity activity) {
        CharSequence hint = ((EditText) activity.findViewById(R.id.et_money)).getHint();
        // An empty string, not null, so it can be compared with equals.
        return hint == null ? "" : hint.toString();
    }

    private static void waitForToast(String toast) {
        // An earlier toast with the same text satisfies this at once; tests that need a fresh
        // toast reset ShadowToast first.
        Screens.waitFor("the toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
