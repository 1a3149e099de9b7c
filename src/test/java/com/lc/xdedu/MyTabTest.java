/*
 * Covers the my tab of MainNavigationActivity2 and the screens its rows open, using data seeded in
 * the server store: purchases through grant, balances through setBalance, and watch progress
 * through the app's own CourseWatchAddPost. Each test first logs in a new phone by SMS code, so
 * its counts and lists begin empty, as the first assertions show. The helpers work together: tap
 * moves the Robolectric clock past the rows' 500 ms tap filter, open and next turn a tap into the
 * next started intent and build that screen from it, and rows lays out a RecyclerView so its row
 * views exist. Results are read from the views and checked against the store.
 */
package com.lc.xdedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.lc.xdedu.activity.BuyRecordActivity;
import com.lc.xdedu.activity.CommentaryPointsActivity;
import com.lc.xdedu.activity.CoursePackageNewAct;
import com.lc.xdedu.activity.LinuxDetailActivity;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.activity.MyWalletActivity;
import com.lc.xdedu.activity.QuestionSeaDetailActivity;
import com.lc.xdedu.activity.RecommendRecordActivity;
import com.lc.xdedu.activity.ViewRecordActivity;
import com.lc.xdedu.activity.WalletRecordActivity;
import com.lc.xdedu.activity.WebActivity;
import com.lc.xdedu.activity.ZoneAgencyActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.CourseWatchAddPost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The my tab: header counts and QR code, purchase records, viewing history, referrals, wallet and withdrawal, service, agency. */
public class MyTabTest extends AppTestBase {

    @Test
    public void headerCountsAndListsShowAPurchaseAndAWatchedVideo() {
        String phone = "19910000001";
        // A fresh phone, so both header counts start at 0.
        codeLogin(phone);
        MainNavigationActivity2 main = myTab();
        assertTrue(loaded(main.findViewById(R.id.code_img)));
        assertEquals("0", text(main, R.id.buy_num_tv));
        assertEquals("0", text(main, R.id.view_num_tv));

        // A purchase and a watch at 40% are seeded after the header loaded, so the header only
        // shows them after a reload.
        store().grant(store().userId(phone), "201");
        watch("401", 1, "40");
        // Switching to tab 0 and back to tab 3 reloads the header, which moves the counts from 0
        // to 1.
        tap(main, StartTest.tab(main.findViewById(R.id.main_commonTabLayout), 0));
        tap(main, StartTest.tab(main.findViewById(R.id.main_commonTabLayout), 3));
        waitForRequests();
        assertEquals("1", text(main, R.id.buy_num_tv));
        assertEquals("0", text(main, R.id.error_num_tv));
        assertEquals("1", text(main, R.id.view_num_tv));

        BuyRecordActivity buy = open(main, R.id.course, BuyRecordActivity.class);
        List<View> bought = rows(buy);
        assertEquals(1, bought.size());
        assertEquals("公务员笔试系统班", text(bought.get(0), R.id.title_txt));
        assertEquals("¥199.00", text(bought.get(0), R.id.money_txt));
        Intent course = next(buy, bought.get(0));
        assertEquals(CoursePackageNewAct.class.getName(), course.getComponent().getClassName());
        // The course screen gets both its id and its class id from the purchase row.
        assertEquals("1", course.getStringExtra("id"));
        assertEquals("1", course.getStringExtra("classid"));

        ViewRecordActivity history = open(main, R.id.record, ViewRecordActivity.class);
        List<View> watched = rows(history);
        assertEquals(1, watched.size());
        // The 40 reported by watch shows up in the row's resume text.
        assertEquals("继续观看40%", text(watched.get(0), R.id.percentage_txt));
        Intent video = next(history, watched.get(0));
        assertEquals(LinuxDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("401", video.getStringExtra("id"));
        // my_type carries the type passed to watch, here 1.
        assertEquals(1, video.getIntExtra("my_type", 0));
        assertEquals(text(watched.get(0), R.id.title_txt), video.getStringExtra("title"));
    }

    @Test
    public void serviceAndAgencyRowsOpenTheirScreens() {
        codeLogin("19910000002");
        MainNavigationActivity2 main = myTab();
        WebActivity web = open(main, R.id.service, WebActivity.class);
        // The service row opens the server's info page 6 and passes the page title as an extra,
        // which the web screen shows.
        assertEquals(server.baseUrl() + "page/info/6", web.getIntent().getStringExtra("url"));
        assertEquals(web.getIntent().getStringExtra("title"), text(web, R.id.base_title_tv));
        assertEquals("区域代理", text(open(main, R.id.agency, ZoneAgencyActivity.class), R.id.base_title_tv));
        assertEquals("推荐记录", text(open(main, R.id.my_recommend, RecommendRecordActivity.class), R.id.base_title_tv));
    }

    @Test
    public void referralsListTheUsersThisUserBroughtIn() {
        codeLogin("19910000003");
        // A new user has no referrals, so the list has no rows and shows the empty message.
        RecommendRecordActivity none = Robolectric.buildActivity(RecommendRecordActivity.class).setup().get();
        waitForRequests();
        assertTrue(rows(none).isEmpty());
        assertEquals("亲还没有记录哦~", text(none, R.id.empty_data_message_tv));

        // The base user has one referred user in the store, which becomes the single row.
        login();
        MainNavigationActivity2 main = myTab();
        List<View> referred = rows(open(main, R.id.recommend, RecommendRecordActivity.class));
        assertEquals(1, referred.size());
        assertEquals("备考达人", text(referred.get(0), R.id.title_txt));
        assertEquals("¥0", text(referred.get(0), R.id.money_txt));
    }

    @Test
    public void withdrawalLowersTheBalanceAndAppearsInTheRecords() {
        String phone = "19910000004";
        codeLogin(phone);
        // The store holds "100", and the screen shows it with two decimals.
        store().setBalance(store().userId(phone), "100");
        MainNavigationActivity2 main = myTab();
        MyWalletActivity wallet = open(main, R.id.wallet, MyWalletActivity.class);
        assertEquals("100.00", text(wallet, R.id.balance_tv));

        // The name and account have spaces around them; the record below shows them without the
        // spaces.
        withdraw(wallet, " 王小明 ", " wang@example.com ");
        assertEquals("提现申请已提交", toast());
        // The whole balance was withdrawn, so it reads 0.00 in both the store and the screen.
        assertEquals("0.00", store().balance(store().userId(phone)));
        assertEquals("0.00", text(wallet, R.id.balance_tv));

        WalletRecordActivity records = open(wallet, R.id.record_tv, WalletRecordActivity.class);
        List<View> rows = rows(records);
        assertEquals(1, rows.size());
        assertEquals("提现到支付宝 wang@example.com", text(rows.get(0), R.id.title_txt));
        // Withdrawals are listed as negative amounts with two decimals.
        assertEquals("-¥100.00", text(rows.get(0), R.id.money_txt));
        assertEquals("下级用户昵称:王小明", text(rows.get(0), R.id.detail_txt));
    }

    @Test
    public void withdrawalsTheServerRefusesLeaveBalanceAndRecords() {
        String phone = "19910000005";
        codeLogin(phone);
        String uid = store().userId(phone);
        store().setBalance(uid, "100");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitForRequests();
        store().setBalance(uid, "30"); // spent elsewhere after the screen loaded: the whole shown balance is too much now
        withdraw(wallet, "王小明", "wang@example.com");
        // The server checks the request against its current balance of 30, refuses it, and names
        // 30.00 as the most that can be withdrawn. The store is unchanged.
        assertEquals("余额不足，最多可提现30.00元", toast());
        assertEquals("30.00", store().balance(uid));

        ((SmartRefreshLayout) wallet.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitForRequests();
        assertEquals("30.00", text(wallet, R.id.balance_tv));
        // An empty account is refused and leaves the balance as it was.
        withdraw(wallet, "王小明", "");
        assertEquals("请输入支付宝账号", toast());
        assertEquals("30.00", store().balance(uid));

        // With a zero balance, the amount sent is 0, which is refused.
        store().setBalance(uid, "0");
        ((SmartRefreshLayout) wallet.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitForRequests();
        withdraw(wallet, "王小明", "wang@example.com");
        assertEquals("提现金额必须大于0", toast());

        // None of the three refused withdrawals left a record.
        WalletRecordActivity records = Robolectric.buildActivity(WalletRecordActivity.class).setup().get();
        waitForRequests();
        assertTrue(rows(records).isEmpty());
        assertEquals("亲还没有记录哦~", text(records, R.id.empty_data_message_tv));
    }

    @Test
    public void viewingHistoryOpensEachRecordByItsTypeNewestFirst() {
        codeLogin("19910000006");
        BaseApplication.basePreferences.saveClassId("1");
        watch("1", 2, "10");      // the exam type's trial video
        watch("611", 4, "20");    // a question-sea topic
        watch("9001", 5, "30");   // a practice question's commentary
        watch("7016", 6, "0");    // an essay question's commentary
        // Rows come newest first, so the essay watched last is row 0 and the trial video watched
        // first is row 3.
        ViewRecordActivity history = Robolectric.buildActivity(ViewRecordActivity.class).setup().get();
        waitForRequests();
        List<View> rows = rows(history);
        assertEquals(4, rows.size());
        // A progress of "0" shows an empty text instead of a resume label.
        assertEquals("", text(rows.get(0), R.id.percentage_txt));

        // The record type decides the screen: 6 opens commentary with type 2, 5 opens commentary
        // with type 1, 4 opens the question-sea detail, and 2 opens the video with my_type 2.
        Intent essay = next(history, rows.get(0));
        assertEquals(CommentaryPointsActivity.class.getName(), essay.getComponent().getClassName());
        assertEquals(2, essay.getIntExtra("type", 0));
        assertEquals("7016", essay.getStringExtra("id"));
        Intent question = next(history, rows.get(1));
        assertEquals(CommentaryPointsActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(1, question.getIntExtra("type", 0));
        assertEquals("9001", question.getStringExtra("id"));
        Intent topic = next(history, rows.get(2));
        assertEquals(QuestionSeaDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("611", topic.getStringExtra("id"));
        assertEquals(text(rows.get(2), R.id.title_txt), topic.getStringExtra("title"));
        Intent trial = next(history, rows.get(3));
        assertEquals(LinuxDetailActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals(2, trial.getIntExtra("my_type", 0));
        assertEquals("1", trial.getStringExtra("id"));
        // The default passed here is true, so reading false proves the intent set is_buy to false.
        assertFalse(trial.getBooleanExtra("is_buy", true));
    }

    @Test
    public void walletRecordsLoadMorePagesUntilTheLast() {
        String phone = "19910000007";
        codeLogin(phone);
        // Each withdrawal takes the whole balance. The loop refunds 2 and then 1 after the
        // accounts acc2 and acc1, and acc0 is last, which leaves three records with acc2 the
        // oldest.
        store().setBalance(store().userId(phone), "3");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitForRequests();
        for (String left : new String[]{"2", "1"}) {
            withdraw(wallet, "王小明", "acc" + left);
            store().setBalance(store().userId(phone), left);
            ((SmartRefreshLayout) wallet.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            waitForRequests();
        }
        withdraw(wallet, "王小明", "acc0");
        // The store's page size is shared by every test, so it is saved here and restored in
        // finally.
        int perPage = store().perPage;
        store().perPage = 2;
        try {
            WalletRecordActivity records = Robolectric.buildActivity(WalletRecordActivity.class).setup().get();
            waitForRequests();
            // A page size of 2 splits the three records into a first page of 2 and a second page
            // of 1.
            assertEquals(2, rows(records).size());
            SmartRefreshLayout refresh = records.findViewById(R.id.smartRefreshLayout);
            refresh.autoLoadMore();
            waitForRequests();
            List<View> rows = rows(records);
            assertEquals(3, rows.size());
            assertEquals("提现到支付宝 acc0", text(rows.get(0), R.id.title_txt));
            assertEquals("提现到支付宝 acc2", text(rows.get(2), R.id.title_txt));
            // Once the last page is in, autoLoadMore returns false and no further load starts.
            assertFalse(refresh.autoLoadMore());
        } finally {
            store().perPage = perPage;
        }
    }

    /** The main screen on the my tab, its header loaded. */
    private static MainNavigationActivity2 myTab() {
        // Waits for the main screen's first requests, then waits again for the requests the my tab
        // makes.
        MainNavigationActivity2 main = Robolectric.buildActivity(MainNavigationActivity2.class).setup().get();
        waitForRequests();
        tap(main, StartTest.tab(main.findViewById(R.id.main_commonTabLayout), 3));
        waitForRequests();
        return main;
    }

    /** Taps a row of the host and builds the screen it starts. */
    private static <T extends Activity> T open(Activity host, int row, Class<T> cls) {
        tap(host, host.findViewById(row));
        waitForRequests();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Checks which screen was started before building it, so a wrong row fails here and not on
        // a null intent.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, next).setup().get();
        waitForRequests();
        return screen;
    }

    /** Waits for Glide's request of the view (it loads on its own threads); true when it showed the loaded image. */
    private static boolean loaded(ImageView v) {
        // Glide stores its running request in this view tag.
        Request request = (Request) v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Polls for at most 15 seconds of wall time. Idling the main looper runs the callbacks
        // Glide posts, and yielding lets its threads make progress.
        for (long end = System.currentTimeMillis() + 15000; request.isRunning() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // A finished request alone is not enough: a drawable that is not a BitmapDrawable, such as
        // a placeholder, counts as not loaded.
        return request.isComplete() && v.getDrawable() instanceof BitmapDrawable;
    }

    /** A later tap (the rows ignore taps within 500 ms of the last one). */
    private static void tap(Activity host, View v) {
        shadowOf(Looper.getMainLooper()).idle();
        // One second is past the rows' 500 ms window, so consecutive taps are never dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    /** Taps a list row and returns what it started. */
    private static Intent next(Activity a, View row) {
        tap(a, row);
        // Returns null if the tap started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The list's rows, laid out. */
    private static List<View> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // A RecyclerView makes no child views until it is measured and laid out; 1080 by 5000 px
        // is enough height for every row these tests create.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a title_txt, such as a header or footer, are not counted as rows.
            if (list.getChildAt(i).findViewById(R.id.title_txt) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Opens the withdrawal dialog, fills it and confirms. */
    private static void withdraw(MyWalletActivity wallet, String name, String account) {
        // Clears older toasts so the caller's toast() sees only this withdrawal's result.
        ShadowToast.reset();
        tap(wallet, wallet.findViewById(R.id.withdraw_btn));
        // The latest dialog is the withdrawal dialog that this tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.real_name_et)).setText(name);
        ((EditText) dialog.findViewById(R.id.account_et)).setText(account);
        dialog.findViewById(R.id.cofirm_btn).performClick();
        waitForRequests();
        // The dialog closes on every confirm, refused ones included, and the refusal tests depend
        // on this.
        assertFalse(dialog.isShowing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Logs in by SMS code (a new phone becomes a new user). */
    private static void codeLogin(String phone) {
        // smsLogin comes from the base class; a finished screen means the login was stored.
        LoginActivity login = smsLogin(phone);
        assertTrue(login.isFinishing());
    }

    /** Reports watch progress as the players do (Course/watchadd). */
    private static void watch(String pid, int type, String percentage) {
        // The callback is empty because only the server-side record matters here.
        CourseWatchAddPost post = new CourseWatchAddPost(new AsyCallBack<BaseDataResult>() {
        });
        post.pid = pid;
        post.type = type;
        post.percentage = percentage;
        // Duration and chapter are fixed; only the id, type and percentage vary between tests.
        post.duration = "60";
        post.chapter = "";
        post.execute();
        // Waits until the server has recorded the progress before the test reads any lists.
        waitForRequests();
    }
}
