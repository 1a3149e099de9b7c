/*
 * Drives the password login, code login, the agreement link, the forgot-password screen and the
 * main screen's login gate with Robolectric against the test server behind AppTestBase. Each test
 * builds its screen, fills fields with text and taps with click, then calls waitForRequests so the
 * server's replies are handled before the assertions run. Results are checked in two places: what
 * the app saved in BaseApplication.basePreferences, and what the server's store() recorded, such
 * as users and the codes it sent. Login state lives in basePreferences, so a test that logs in
 * more than once calls logout between logins. Each test that registers a user uses its own phone
 * number.
 */
package com.lc.xdedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.xdedu.activity.ForgetPasswordActivity;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.activity.MyWalletActivity;
import com.lc.xdedu.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Log in with a password or an SMS code, the login gate; reset a forgotten password. */
public class LoginTest extends AppTestBase {

    @Test
    public void passwordLoginStoresTheLoginAndClosesTheScreen() {
        // The base login uses the phone 13800000000, which the store already knows, as the userId
        // lookup below shows.
        LoginActivity login = login();
        assertTrue(login.isFinishing());
        assertEquals(store().userId("13800000000"), BaseApplication.basePreferences.readMemberId());
        // The token comes from the server, so only its presence is checked.
        assertNotEquals("", BaseApplication.basePreferences.getToken());
        assertEquals("13800000000", BaseApplication.basePreferences.getPhone());
    }

    @Test
    public void codeLoginOfANewPhoneMakesTheUserAndStoresTheLogin() {
        String phone = "19904000001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // login_login_tv switches the screen to code login, and the get-code view is then asserted
        // visible.
        click(login, R.id.login_login_tv);
        TextView getCode = login.findViewById(R.id.login_phone_getver);
        assertTrue(getCode.isShown());
        text(login, R.id.login_phone_et, phone);
        click(login, R.id.login_phone_getver);
        waitForRequests();
        // The store keeps the last code sent per phone and tag; "reg" is the tag this login flow
        // uses, and "for" is the forgot-password one.
        String code = store().lastCode(phone, "reg");
        assertNotNull(code);
        // Sending starts a countdown that disables the button. The clock is never advanced here,
        // so it still reads "60s".
        assertFalse(getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());

        text(login, R.id.login_code_et, code);
        ((CheckBox) login.findViewById(R.id.regist_checkbox)).setChecked(true);
        click(login, R.id.login_btn);
        waitForRequests();

        assertTrue(login.isFinishing());
        assertNotNull(store().userId(phone));
        assertEquals(store().userId(phone), BaseApplication.basePreferences.readMemberId());
        assertNotEquals("", BaseApplication.basePreferences.getToken());
        assertEquals(phone, BaseApplication.basePreferences.getPhone());
    }

    @Test
    public void agreementLinkOpensTheWebPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.regist_user_agreen_tv);
        // The shadow records started intents instead of launching them; this pops the one the link
        // started.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // Building WebActivity from that intent lets it read its title from the extras.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.base_title_tv)).getText().toString());
    }

    @Test
    public void nothingIsSentUntilTheAgreementIsTickedAndBadEntriesKeepTheScreen() {
        String phone = "19904000002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_login_tv);
        text(login, R.id.login_phone_et, phone);
        click(login, R.id.login_phone_getver);
        waitForRequests();
        String code = store().lastCode(phone, "reg");
        text(login, R.id.login_code_et, code);

        // The agreement box is still unticked, so the tap only shows the agreement toast: no user
        // is made and the sent code stays the latest one.
        click(login, R.id.login_btn);
        waitForRequests();
        assertEquals("请阅读并勾选同意服务条款和隐私协议", toast());
        assertNull(store().userId(phone));
        assertEquals(code, store().lastCode(phone, "reg"));

        ((CheckBox) login.findViewById(R.id.regist_checkbox)).setChecked(true);
        // With the box ticked, each bad field is tried on its own while the others stay valid, so
        // each toast belongs to one check.
        text(login, R.id.login_code_et, "");
        assertRefused(login, "请输入验证码");
        text(login, R.id.login_code_et, code);
        text(login, R.id.login_phone_et, "");
        assertRefused(login, "请输入手机号");
        // Ten digits, one short of the eleven-digit phones used here, gives the format toast
        // rather than the empty-phone toast.
        text(login, R.id.login_phone_et, "1990400000");
        assertRefused(login, "请输入正确的手机号");
        assertNull(store().userId(phone));

        // username_login switches to password login.
        click(login, R.id.username_login);
        text(login, R.id.login_phone_et, "13800000000");
        // Five characters, below the 6-16 length the toast names.
        text(login, R.id.login_password_et, "12345");
        assertRefused(login, "请输入6-16位密码");
        text(login, R.id.login_password_et, "");
        assertRefused(login, "请输入密码");
        text(login, R.id.login_password_et, "wrong-password");
        // A well-formed wrong password reaches the server and is refused, so no member id is
        // stored.
        assertRefused(login, "密码错误");
        assertEquals("", BaseApplication.basePreferences.readMemberId());
    }

    @Test
    public void eyeToggleShowsAndHidesThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.login_password_et);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap flips the field between hidden and shown text.
        login.findViewById(R.id.login_name_visible).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.login_name_visible).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void forgetPasswordWithTheRightCodeChangesThePassword() {
        String phone = "19904000003";
        // The reset screen only sends codes to registered phones, so the user is made first.
        newUser(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_forget_psw_tv);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // A code-registered user has no password the test knows, so the first reset sets
        // "old-pass" and the login after it proves that reset worked.
        assertTrue(resetPassword(next, phone, "old-pass", "old-pass").isFinishing());
        logout();
        assertTrue(login(phone, "old-pass").isFinishing());
        logout();

        // The same intent is reused for a fresh screen, which requests a new code before applying.
        ForgetPasswordActivity forget = resetPassword(next, phone, "new-pass", "new-pass");
        assertTrue(forget.isFinishing());
        assertEquals("密码重置成功", toast());
        assertTrue(login(phone, "new-pass").isFinishing());
        assertEquals(store().userId(phone), BaseApplication.basePreferences.readMemberId());
        logout();
        // After the reset the old password is refused and the login screen stays open.
        LoginActivity old = login(phone, "old-pass");
        assertFalse(old.isFinishing());
        assertEquals("密码错误", toast());
    }

    @Test
    public void forgetPasswordRefusesAWrongCodeAndUnequalPasswords() {
        String phone = "19904000004";
        newUser(phone);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        TextView getCode = forget.findViewById(R.id.forget_phone_getver);
        // 19904000009 was never registered, so the get-code tap is refused and the button stays
        // enabled with no countdown.
        text(forget, R.id.forget_phone_et, "19904000009");
        assertRefused(forget, R.id.forget_phone_getver, "该手机号未注册");
        assertTrue(getCode.isEnabled());
        text(forget, R.id.forget_phone_et, phone);
        click(forget, R.id.forget_phone_getver);
        waitForRequests();
        String code = store().lastCode(phone, "for");
        // Picks a six-digit code that differs from the one sent: 111111 unless that was the real
        // code, in which case 222222.
        text(forget, R.id.forget_code_et, code.equals("111111") ? "222222" : "111111");
        text(forget, R.id.forget_password_et1, "new-pass");
        text(forget, R.id.forget_password_et2, "new-pass");
        assertRefused(forget, R.id.forget_apply_btn, "请输入正确的验证码");
        // A refused code neither uses up nor replaces the sent one.
        assertEquals(code, store().lastCode(phone, "for"));

        text(forget, R.id.forget_code_et, code);
        // The code is now right, so only the password mismatch can cause the refusal.
        text(forget, R.id.forget_password_et2, "other-pass");
        assertRefused(forget, R.id.forget_apply_btn, "两次密码输入不一致");
        text(forget, R.id.forget_password_et1, "");
        assertRefused(forget, R.id.forget_apply_btn, "请输入新密码");
        assertEquals(code, store().lastCode(phone, "for"));
    }

    @Test
    public void gateOpensTheLoginScreenWhenLoggedOutAndRunsTheActionOnceLoggedIn() {
        // Tab index 3 is the my tab. While logged out, its name view shows the login label.
        MainNavigationActivity2 main = Robolectric.buildActivity(MainNavigationActivity2.class).setup().get();
        waitForRequests();
        StartTest.tab(main.findViewById(R.id.main_commonTabLayout), 3).performClick();
        waitForRequests();
        TextView name = main.findViewById(R.id.my_username_tv);
        assertEquals("登录", name.getText().toString());
        // Logged out, the wallet tap starts LoginActivity instead of the wallet.
        main.findViewById(R.id.wallet).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After the login is stored, the gate runs the pending wallet tap and starts
        // MyWalletActivity.
        login();
        waitForRequests();
        assertNotEquals("登录", name.getText().toString());
        assertEquals(MyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a later tap: the tab ignores taps within 500 ms
        main.findViewById(R.id.wallet).performClick();
        assertEquals(MyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A further login with no pending tap starts nothing, so the gated action ran just once.
        login();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A phone the server knows, made by code login; the app is left logged out. */
    private static void newUser(String phone) {
        // Follows the same steps as the code-login test, then clears the login so the caller
        // starts logged out.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_login_tv);
        text(login, R.id.login_phone_et, phone);
        click(login, R.id.login_phone_getver);
        waitForRequests();
        text(login, R.id.login_code_et, store().lastCode(phone, "reg"));
        ((CheckBox) login.findViewById(R.id.regist_checkbox)).setChecked(true);
        click(login, R.id.login_btn);
        waitForRequests();
        logout();
    }

    /** Fills the forget-password screen with the code the server sent and applies. */
    private static ForgetPasswordActivity resetPassword(Intent intent, String phone, String pass1, String pass2) {
        // The intent may come from the login screen's forgot-password link or be reused across
        // resets.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        text(forget, R.id.forget_phone_et, phone);
        click(forget, R.id.forget_phone_getver);
        waitForRequests();
        text(forget, R.id.forget_code_et, store().lastCode(phone, "for"));
        text(forget, R.id.forget_password_et1, pass1);
        text(forget, R.id.forget_password_et2, pass2);
        click(forget, R.id.forget_apply_btn);
        waitForRequests();
        return forget;
    }

    /**
     * Clears only the token and member id, which leaves the app logged out; the saved phone is
     * kept.
     */
    private static void logout() {
        BaseApplication.basePreferences.saveToken("");
        BaseApplication.basePreferences.saveMemberId("");
    }

    private static void assertRefused(LoginActivity login, String toast) {
        assertRefused(login, R.id.login_btn, toast);
    }

    private static void assertRefused(Activity a, int button, String toast) {
        // Clears earlier toasts so only a toast raised by this tap can match.
        ShadowToast.reset();
        click(a, button);
        waitForRequests();
        assertEquals(toast, toast());
        assertFalse(a.isFinishing());
    }

    /** A user's tap: ButterKnife's debouncing listener takes the next click once the main looper has run. */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
