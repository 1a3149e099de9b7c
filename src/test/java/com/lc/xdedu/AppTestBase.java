package com.lc.xdedu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.utils.Utils;

import com.zcx.helper.http.HttpIdle;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.Store;

/** Starts the stand-in API server for each test class and points the app's requests at it (setting xdedu.server). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    private static ProxySelector proxies;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("xdedu.server", server.baseUrl());
        keepLoadsLocal();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        ProxySelector.setDefault(proxies);
    }

    /** Each test is a fresh start of the app: the tap guard's last tap (a static) does not outlive it. */
    @Before
    public void freshTapGuard() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    /** Some screens name outside hosts (sample images): every load of one goes to a closed local port instead. */
    static void keepLoadsLocal() throws IOException {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed));
        proxies = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost()) ? Proxy.NO_PROXY : nowhere);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    protected static Store store() {
        return server.store();
    }

    /** Logs in through the login screen with a password, as a user does; returns the closed screen. */
    protected static LoginActivity login(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        ((CheckBox) login.findViewById(R.id.regist_checkbox)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
        waitForRequests();
        return login;
    }

    /** Logs in with an SMS code through the login screen, as a user does (a new phone becomes a new user). */
    protected static LoginActivity smsLogin(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_login_tv).performClick();
        waitForRequests(); // ButterKnife takes the next tap once the looper has run
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(mobile);
        login.findViewById(R.id.login_phone_getver).performClick();
        waitForRequests();
        ((EditText) login.findViewById(R.id.login_code_et)).setText(store().lastCode(mobile, "reg"));
        ((CheckBox) login.findViewById(R.id.regist_checkbox)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
        waitForRequests();
        return login;
    }

    /** The seeded user (stubs/stubserver/seed.json). */
    protected static LoginActivity login() {
        return login("13800000000", "123456");
    }

    /** The latest toast's text: UtilToast sets it on the Toast, Blankj's ToastUtils in the toast's own view. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        String text = ShadowToast.getTextOfLatestToast();
        Toast t = ShadowToast.getLatestToast();
        if (text != null || t == null || t.getView() == null) {
            return text;
        }
        TextView tv = t.getView() instanceof TextView ? (TextView) t.getView() : t.getView().findViewById(android.R.id.message);
        return tv == null ? null : tv.getText().toString();
    }

    /** Lays the window (or a popup's view) out at a phone's size, so lists create their rows. */
    protected static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The non-empty texts shown under v, in order. */
    protected static List<String> texts(View v) {
        layout(v);
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Runs the main looper until no request is on its way and every answer has been delivered. */
    protected static void waitForRequests() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (HttpIdle.inFlight() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (HttpIdle.inFlight() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("requests still running");
    }
}
