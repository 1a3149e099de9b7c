/*
 * Drives the real checkout screens under Robolectric against the local API server started by
 * AppTestBase. Each payment test logs in a new SMS user, adds a default address with the app's own
 * request, opens ShouYinActivity for a course id and taps through with click(), which waits out
 * the tap guard. Payments are counted by a PaySuccessEvent subscriber registered around every
 * test, and results are read from toasts, view texts and the server's store (codes, balances, paid
 * orders).
 */
package com.lc.xdedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.time.Duration;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.xdedu.activity.AddressListActivity;
import com.lc.xdedu.activity.CourseDetailNewActivity;
import com.lc.xdedu.activity.SettingPayPasswordActivity;
import com.lc.xdedu.activity.ShouYinActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.AddressAddPost;
import com.lc.xdedu.dialog.KeyboardDialog;
import com.lc.xdedu.eventbus.PaySuccessEvent;
import com.lc.xdedu.utils.MoneyUtils;
import com.lc.xdedu.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Checkout (WeChat, Alipay, balance with the payment password), the keyboard, setting the payment password. */
public class CheckoutTest extends AppTestBase {

    /**
     * Static so every test in the class gets a distinct phone number; JUnit makes a new instance
     * for each test.
     */
    private static int users;
    /**
     * An instance field, so each test starts with paid at 0.
     */
    private final Payments payments = new Payments();
    private String mobile;
    private String uid;

    public static class Payments {
        public int paid;

        @Subscribe
        public void onPaid(PaySuccessEvent event) {
            paid++;
        }
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(payments);
    }

    /**
     * Without unregistering, the bus would keep this Payments and count a later test's events into
     * it.
     */
    @After
    public void stopListening() {
        EventBus.getDefault().unregister(payments);
    }

    @Test
    public void courseDetailOpensCheckoutWithTheServersTitleAndPriceAndTheAddressIsPickedFromTheList() {
        newUser();
        // Course 203 in class 2; the checkout must show the server's title and the price 149.00
        // with two decimals.
        CourseDetailNewActivity detail = Robolectric.buildActivity(CourseDetailNewActivity.class,
                new Intent().putExtra("id", "203").putExtra("classid", "2")).setup().get();
        waitForRequests();
        click(detail.findViewById(R.id.bottom_buy_btn));
        // The detail screen only starts an intent; the checkout is built from that same intent so
        // its extras carry over.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShouYinActivity.class.getName(), next.getComponent().getClassName());
        ShouYinActivity checkout = Robolectric.buildActivity(ShouYinActivity.class, next).setup().get();
        waitForRequests();
        assertTrue(text(checkout, R.id.subject_tv).contains("事业单位"));
        assertTrue(text(checkout, R.id.price_tv).endsWith("¥149.00"));
        assertEquals("暂无默认地址", text(checkout, R.id.header_address_username_tv));
        assertEquals("请选择", text(checkout, R.id.header_address_address_tv));
        // With no address yet, paying is refused with a toast before any payment starts.
        click(checkout.findViewById(R.id.syt_pay_tv));
        assertEquals("请选择地址", toast());

        addAddress("张三");
        click(checkout.findViewById(R.id.header_address_layout));
        Intent pick = shadowOf(checkout).getNextStartedActivity();
        assertTrue(pick.getBooleanExtra("isOrder", false));
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        waitForRequests();
        RecyclerView rows = list.findViewById(R.id.addrss_recyclerView);
        // Spec 0 is UNSPECIFIED; measuring, then laying out at phone size, makes the list create
        // row 0's view holder.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // In order mode (isOrder true) tapping a row closes the list and fills the checkout's
        // header with that address.
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_address_layout));
        assertTrue(list.isFinishing());
        assertEquals("张三", text(checkout, R.id.header_address_username_tv));
        assertEquals("广东省 广州市 天河区 体育西路1号", text(checkout, R.id.header_address_address_tv));
    }

    @Test
    public void balancePaymentNeedsThePaymentPasswordThenTheRightOneAndEnoughBalance() {
        newUser();
        addAddress("李四");
        ShouYinActivity checkout = checkout("202");
        // Here the header joins the address parts with tabs, while after picking from the list
        // they are joined with spaces.
        assertTrue(text(checkout, R.id.header_address_address_tv).startsWith("广东省\t广州市"));
        // Choosing the balance row checks its box and unchecks WeChat, so paying opens the
        // keyboard dialog.
        click(checkout.findViewById(R.id.syt_ye_layout));
        assertTrue(((CheckBox) checkout.findViewById(R.id.syt_ye_checkbox)).isChecked());
        assertFalse(((CheckBox) checkout.findViewById(R.id.syt_wx_checkbox)).isChecked());

        // No payment password yet: the keyboard refuses the six digits and clears them.
        KeyboardDialog keyboard = keyboard(checkout);
        assertEquals("¥99.00", ((TextView) keyboard.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("设置密码", ((TextView) keyboard.findViewById(R.id.keyword_changepsw)).getText().toString());
        type(keyboard, "123456");
        assertEquals("您还没有设置支付密码,请先设置支付密码", toast());
        assertEquals("", ((TextView) keyboard.findViewById(R.id.tv_pass1)).getText().toString());

        // Set it with the code the server sent.
        click(keyboard.findViewById(R.id.keyword_changepsw));
        assertFalse(keyboard.isShowing());
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertEquals(SettingPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        SettingPayPasswordActivity setting = Robolectric.buildActivity(SettingPayPasswordActivity.class, next).setup().get();
        click(setting.findViewById(R.id.forget_phone_getver));
        waitForRequests();
        ((EditText) setting.findViewById(R.id.forget_password_et1)).setText("246810");
        ((EditText) setting.findViewById(R.id.forget_password_et2)).setText("246810");
        ((EditText) setting.findViewById(R.id.forget_code_et)).setText(code() + "9");
        click(setting.findViewById(R.id.forget_apply_btn));
        assertEquals("请输入正确的验证码", toast());
        ((EditText) setting.findViewById(R.id.forget_code_et)).setText(code());
        click(setting.findViewById(R.id.forget_apply_btn));
        waitForRequests();
        assertTrue(setting.isFinishing());
        // passType "1" marks that a payment password now exists; the open checkout sees it without
        // being rebuilt.
        assertEquals("1", checkout.passType);

        // Each attempt taps pay again for a keyboard; the wrong password and then the low balance
        // are refused with no payment event.
        type(keyboard(checkout), "246811");
        waitForRequests();
        assertEquals("支付密码错误", toast());
        type(keyboard(checkout), "246810");
        waitForRequests();
        assertEquals("余额不足", toast());
        assertEquals(0, payments.paid);

        // With balance 100 the 99.00 course is paid: one event, the checkout closes, and 100 - 99
        // leaves 1.00.
        store().setBalance(uid, "100");
        type(keyboard(checkout), "246810");
        waitForRequests();
        assertEquals(1, payments.paid);
        assertTrue(checkout.isFinishing());
        assertEquals("1.00", store().balance(uid));

        // Now owned: a new checkout refuses before any request.
        ShouYinActivity again = checkout("202");
        // Course 202 is now owned, so the new checkout refuses at the pay tap.
        click(again.findViewById(R.id.syt_pay_tv));
        assertEquals("已购买过这个课程", toast());
    }

    @Test
    public void weChatEndsUnpaidUntilTheTestAnswersPaid() {
        newUser();
        addAddress("王五");
        ShouYinActivity checkout = checkout("201");
        // No WeChat client is found, so the app only toasts; the order is still created, and its
        // trade number and price stay in WXPayEntryActivity's statics.
        click(checkout.findViewById(R.id.syt_pay_tv));
        waitForRequests();
        assertEquals("请先安装微信客户端", toast());
        String tradeNo = WXPayEntryActivity.out_trade_no;
        assertNotNull(tradeNo);
        assertEquals("199.00", WXPayEntryActivity.price);

        // Built with an empty intent, the activity finds no WeChat answer and finishes at once;
        // onResp is then called directly, in WeChat's place.
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(answer.isFinishing());
        answer.onResp(resp(-2));
        assertEquals("支付已取消", toast());
        assertEquals(0, payments.paid);
        assertFalse(checkout.isFinishing());

        // markPaid returns true for the open order; errCode 0 then posts the event and closes the
        // checkout.
        assertTrue(store().markPaid(tradeNo));
        answer.onResp(resp(0));
        assertEquals(1, payments.paid);
        assertTrue(checkout.isFinishing());
        ShouYinActivity again = checkout("201");
        click(again.findViewById(R.id.syt_pay_tv));
        assertEquals("已购买过这个课程", toast());
    }

    @Test
    public void alipayEndsCancelledAndNothingIsOwned() {
        newUser();
        addAddress("赵六");
        ShouYinActivity checkout = checkout("203");
        click(checkout.findViewById(R.id.syt_zfb_layout));
        click(checkout.findViewById(R.id.syt_pay_tv));
        waitForRequests();
        // The cancel toast can come after the requests have ended, so the loop keeps running the
        // main looper for up to 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (!"支付已取消".equals(toast()) && System.currentTimeMillis() < end) {
            Thread.yield();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付已取消", toast());
        assertEquals(0, payments.paid);
        assertFalse(checkout.isFinishing());
        // Still not owned: the same checkout may pay again (the server opens another unpaid order).
        click(checkout.findViewById(R.id.syt_wx_layout));
        click(checkout.findViewById(R.id.syt_pay_tv));
        waitForRequests();
        assertEquals("请先安装微信客户端", toast());
    }

    @Test
    public void keyboardKeysCancelAndForgotPassword() {
        newUser();
        addAddress("钱七");
        ShouYinActivity checkout = checkout("202");
        click(checkout.findViewById(R.id.syt_ye_layout));
        KeyboardDialog keyboard = keyboard(checkout);
        GridView grid = keyboard.findViewById(R.id.gv_keybord);
        // Twelve keys: digits 1-9 at 0-8, a blank at 9, 0 at 10, delete at 11.
        assertEquals(12, grid.getAdapter().getCount());
        // Key 9 is blank, 11 deletes the last digit, 10 is "0".
        press(grid, 0, 9, 1, 11, 10);
        assertEquals("1", ((TextView) keyboard.findViewById(R.id.tv_pass1)).getText().toString());
        assertEquals("0", ((TextView) keyboard.findViewById(R.id.tv_pass2)).getText().toString());
        assertEquals("", ((TextView) keyboard.findViewById(R.id.tv_pass3)).getText().toString());
        click(keyboard.findViewById(R.id.keyboard_cancel));
        assertFalse(keyboard.isShowing());
        // Waiting for requests before checking paid shows that cancelling sent nothing that paid.
        waitForRequests();
        assertEquals(0, payments.paid);

        // "Forgot password" with none set only says so.
        keyboard = keyboard(checkout);
        // With no payment password, forgot-password closes the keyboard with a toast and starts no
        // screen.
        click(keyboard.findViewById(R.id.keyword_forgetpsw));
        assertEquals("您还没有设置支付密码,请先设置支付密码", toast());
        assertFalse(keyboard.isShowing());
        assertEquals(null, shadowOf(checkout).getNextStartedActivity());
    }

    @Test
    public void moneyTexts() {
        // getYMoney pads to two decimals and treats empty or null as 0; getYMoney2 drops trailing
        // zeros and a bare point.
        assertEquals("¥12.50", MoneyUtils.getYMoney("12.5"));
        assertEquals("¥0.00", MoneyUtils.getYMoney(""));
        assertEquals("¥0.00", MoneyUtils.getYMoney(null));
        assertEquals("¥99", MoneyUtils.getYMoney2("99.00"));
        assertEquals("¥12.5", MoneyUtils.getYMoney2("12.50"));
        assertEquals("¥0", MoneyUtils.getYMoney2("0.00"));
        assertEquals("¥100", MoneyUtils.getYMoney2("100"));
        // getWXPrice turns yuan into fen: 149.00 is 14900, 12.345 rounds to 1235, and unparsable
        // text gives 0.
        assertEquals(1, MoneyUtils.getWXPrice("0.01"));
        assertEquals(14900, MoneyUtils.getWXPrice("149.00"));
        assertEquals(1235, MoneyUtils.getWXPrice("12.345"));
        assertEquals(0, MoneyUtils.getWXPrice("abc"));
        assertEquals("2020.01.02", MoneyUtils.ChangeLineToPoint("2020-01-02", "-", "."));
        assertEquals("", MoneyUtils.ChangeLineToPoint(null, "-", "."));
        // setSymbol shrinks only the first character, the ¥, to half size and leaves the text
        // itself unchanged.
        Spanned s = (Spanned) MoneyUtils.setSymbol("¥5.00", 0.5f);
        RelativeSizeSpan[] spans = s.getSpans(0, s.length(), RelativeSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0.5f, spans[0].getSizeChange(), 0f);
        assertEquals(1, s.getSpanEnd(spans[0]));
        assertEquals("¥5.00", s.toString());
    }

    // ---- helpers ----

    /** A fresh user, logged in with an SMS code through the login screen. */
    private void newUser() {
        // %04d pads the counter, so user 1 gets 15808000001, an eleven-digit mobile.
        mobile = String.format("1580800%04d", ++users);
        smsLogin(mobile);
        uid = store().userId(mobile);
        // The saved member id must equal the server's id for this phone, so later requests act as
        // this user.
        assertEquals(uid, BaseApplication.basePreferences.readMemberId());
    }

    /** A default address, added with the app's own request. */
    private void addAddress(String name) {
        // An empty callback is enough; the address is checked later through the screens.
        AddressAddPost add = new AddressAddPost(new AsyCallBack<BaseDataResult>() {
        });
        add.sname = name;
        add.mobile = mobile;
        add.province = "广东省";
        add.city = "广州市";
        add.country = "天河区";
        add.address = "体育西路1号";
        // is_default 1 makes a checkout opened afterwards show this address in its header.
        add.is_default = 1;
        add.execute();
        waitForRequests();
    }

    private String code() {
        // The last code the server sent to this phone for the "pay" purpose, which the payment
        // password screen checks.
        return store().lastCode(mobile, "pay");
    }

    private static ShouYinActivity checkout(String id) {
        ShouYinActivity checkout = Robolectric.buildActivity(ShouYinActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitForRequests();
        return checkout;
    }

    private static KeyboardDialog keyboard(ShouYinActivity checkout) {
        click(checkout.findViewById(R.id.syt_pay_tv));
        // The latest dialog is taken to be the keyboard and must be showing.
        KeyboardDialog keyboard = (KeyboardDialog) ShadowDialog.getLatestDialog();
        assertTrue(keyboard.isShowing());
        return keyboard;
    }

    /** Types digits on the keyboard's grid: 1-9 are keys 0-8, 0 is key 10. */
    private static void type(KeyboardDialog keyboard, String digits) {
        GridView grid = keyboard.findViewById(R.id.gv_keybord);
        for (char c : digits.toCharArray()) {
            // '0' maps to key 10, and '1'..'9' to c - '1', e.g. '6' is key 5.
            press(grid, c == '0' ? 10 : c - '1');
        }
    }

    private static void press(GridView grid, int... keys) {
        for (int k : keys) {
            // Position and id are both the key index, and no view is passed.
            grid.performItemClick(null, k, k);
        }
    }

    /** A user's tap: a pause first (Utils.notFastClick drops taps within 500 ms), then the main looper runs (ButterKnife takes the next tap only after it has). */
    private static void click(android.view.View view) {
        // 600 ms of looper time passes the 500 ms tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PayResp resp(int errCode) {
        PayResp resp = new PayResp();
        // Only errCode is set; the type of a PayResp is the pay command, so onResp handles it.
        resp.errCode = errCode;
        return resp;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
