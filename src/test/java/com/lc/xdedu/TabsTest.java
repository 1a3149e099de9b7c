/*
 * Robolectric tests that drive the main navigation activity against the test server named by the
 * xdedu.server property, and check what each of its four tabs shows and where its clicks lead.
 * Each test builds the activity with open() and switches tabs with show(). After every click it
 * calls waitForRequests(), so pending HTTP calls finish before views are read. Fragments are
 * looked up among the activity's added fragments, and rows are read from RecyclerViews only after
 * a layout pass. Some tests change shared state (the store's page size, the saved token, the
 * server property), and the page size and property are put back in finally blocks.
 */
package com.lc.xdedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.activity.PracticeActivity;
import com.lc.xdedu.fragment.KTMyFragment;
import com.lc.xdedu.fragment.phase2.CoursesFragment;
import com.lc.xdedu.fragment.phase2.DiscoverFragment;
import com.lc.xdedu.fragment.phase2.PracticeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.net.ServerSocket;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start's main screen and its four tabs show the stand-in server's data. */
public class TabsTest extends AppTestBase {

    @Test
    public void practiceTabListsTheServersTypesAndTheChosenTypesItems() {
        login();
        MainNavigationActivity2 main = open();
        // The practice fragment issues its requests when the activity is set up, so its view
        // already holds the server's types and groups here.
        View tab = view(main, PracticeFragment.class);
        List<String> shown = texts(tab);
        assertTrue(shown.containsAll(List.of("常识判断", "言语理解", "数量关系", "常识基础", "政治常识", "历史文化")));
        // done/total of the group (5 questions) and of its first set (3)
        assertTrue(shown.get(shown.indexOf("常识基础") + 1).matches("\\d/5"));
        assertTrue(shown.get(shown.indexOf("政治常识") + 1).matches("\\d/3"));
        assertEquals(2, ((BannerViewPager) tab.findViewById(R.id.loop_viewpager_card)).getAdapter().getCount());

        // Clicking the second type row reloads the groups below it, so the first type's set "政治常识"
        // must disappear.
        row(tab, R.id.practice_rv_type, 1).performClick();
        waitForRequests();
        shown = texts(tab);
        assertTrue(shown.containsAll(List.of("言语专项", "词语填空", "病句辨析")));
        assertFalse(shown.contains("政治常识"));

        // Each group row holds a nested RecyclerView of sets, and child 1 is its second set.
        // Because getIntExtra defaults to 0, a missing "biaoshi" extra fails the check for 1.
        RecyclerView sets = row(tab, R.id.practice_recyclerView, 0).findViewById(R.id.item_practice_adapter_rv);
        sets.getChildAt(1).performClick();
        Intent practice = shadowOf(main).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("1004", practice.getStringExtra("id"));
        assertEquals("22", practice.getStringExtra("classid"));
        assertEquals(1, practice.getIntExtra("biaoshi", 0));
    }

    @Test
    public void aBannerOpensTheCoursesTabOnItsExamType() {
        MainNavigationActivity2 main = open();
        BannerViewPager banner = view(main, PracticeFragment.class).findViewById(R.id.loop_viewpager_card);
        // Clicking the image on banner child 1 switches the bottom tabs to index 1 (courses) and
        // saves that banner's exam type, class id "2", which the courses list then reflects.
        banner.getChildAt(1).findViewById(R.id.banner_siv).performClick();
        waitForRequests();
        assertEquals(1, ((CommonTabLayout) main.findViewById(R.id.main_commonTabLayout)).getCurrentTab());
        assertTrue(texts(view(main, CoursesFragment.class)).containsAll(List.of("事业单位全程班", "事业单位面授班")));
        assertEquals("2", BaseApplication.basePreferences.readClassId());
    }

    @Test
    public void coursesTabShowsCitiesTypesAndTheChosenTypesCourses() {
        login();
        MainNavigationActivity2 main = open();
        show(main, 1);
        View tab = view(main, CoursesFragment.class);
        List<String> shown = texts(tab);
        assertTrue(shown.containsAll(List.of("北京", "公务员", "事业单位", "教师招聘",
                "行测入门公开课", "公务员笔试系统班", "北京公务员面授班", "公务员全国集训营")));
        // On first show the courses tab takes the first exam type and city, saving class id "1"
        // and city id "11" to preferences.
        assertEquals("1", BaseApplication.basePreferences.readClassId());
        assertEquals("11", BaseApplication.basePreferences.readCityId());

        row(tab, R.id.course_rv_type, 1).performClick();
        waitForRequests();
        shown = texts(tab);
        assertTrue(shown.containsAll(List.of("事业单位公基公开课", "事业单位全程班", "事业单位面授班")));
        assertFalse(shown.contains("公务员笔试系统班"));
        // The saved class id follows the chosen type row, here row 1 giving "2".
        assertEquals("2", BaseApplication.basePreferences.readClassId());
        // relation 2: no city choice for this exam type
        assertEquals(View.GONE, tab.findViewById(R.id.header_location_city_tv).getVisibility());
    }

    @Test
    public void choosingACityReloadsTheOfflineCoursesOfThatRegion() {
        MainNavigationActivity2 main = open();
        show(main, 1);
        View tab = view(main, CoursesFragment.class);
        tab.findViewById(R.id.header_location_city_tv).performClick();
        // The city picker is a PopupWindow rather than part of the fragment's view tree, so it is
        // fetched through the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(List.of("北京", "上海", "广东"), texts(popup.getContentView()));

        // Picking row 1 ("上海") closes the popup, saves city id "31" and reloads the courses, so
        // the Beijing face-to-face class drops out while the nationwide camp stays.
        row(popup.getContentView(), R.id.choose_city_rv, 1).performClick();
        waitForRequests();
        assertFalse(popup.isShowing());
        assertEquals("31", BaseApplication.basePreferences.readCityId());
        List<String> shown = texts(tab);
        assertTrue(shown.contains("上海"));
        assertTrue(shown.contains("公务员全国集训营"));
        assertFalse(shown.contains("北京公务员面授班"));
    }

    @Test
    public void discoverTabListsPostsAndAsksForMoreOnlyWhileTheServerHasMore() {
        MainNavigationActivity2 main = open();
        show(main, 2);
        DiscoverFragment discover = fragment(main, DiscoverFragment.class);
        SmartRefreshLayout refresh = discover.getView().findViewById(R.id.discover_smartRefreshLayout);
        RecyclerView posts = discover.getView().findViewById(R.id.recyclerView_discover);
        assertTrue(posts.getAdapter().getItemCount() > 0);
        // The store is shared with the other tests, so finally resets perPage to 10 even when an
        // assertion fails.
        try {
            // With 1000 posts per page a single refresh loads every post, so total is the full
            // count the paged loads must reach.
            store().perPage = 1000;
            refresh.autoRefresh();
            waitForRequests();
            int total = posts.getAdapter().getItemCount();
            assertTrue(total >= 3);

            // With one post per page, each load-more adds exactly one row. For total = 3 the loop
            // expects counts 2 then 3, and no toast after either load.
            store().perPage = 1;
            refresh.autoRefresh();
            waitForRequests();
            assertEquals(1, posts.getAdapter().getItemCount());
            for (int page = 2; page <= total; page++) {
                ShadowToast.reset();
                refresh.autoLoadMore();
                waitForRequests();
                assertEquals(page, posts.getAdapter().getItemCount());
                assertEquals(null, ShadowToast.getTextOfLatestToast());
            }
            // One load past the last page adds nothing, shows the last-page toast and must not
            // leave the layout stuck loading.
            refresh.autoLoadMore();
            waitForRequests();
            assertEquals("已经是最后一页了~", ShadowToast.getTextOfLatestToast());
            assertEquals(total, posts.getAdapter().getItemCount());
            assertFalse(refresh.isLoading());
            posts.scrollToPosition(total - 1); // the oldest post came with the last page
            assertTrue(texts(posts).contains("今天刷了50道言语理解，正确率提升到80%了！"));
        } finally {
            store().perPage = 10;
        }

        // The second discover type switches to the announcements list, recyclerView_publish, which
        // becomes visible.
        row(discover.getView(), R.id.discover_rv_type, 1).performClick();
        assertEquals(View.VISIBLE, discover.getView().findViewById(R.id.recyclerView_publish).getVisibility());
        assertTrue(texts(discover.getView()).containsAll(List.of("2024年国考报名时间公告", "APP新版本上线", "考前冲刺直播预告")));
    }

    @Test
    public void myTabShowsTheLoggedInUsersName() {
        login();
        MainNavigationActivity2 main = open();
        show(main, 3);
        View tab = view(main, KTMyFragment.class);
        assertEquals("学员小王", ((TextView) tab.findViewById(R.id.my_username_tv)).getText().toString());
        assertTrue(((TextView) tab.findViewById(R.id.buy_num_tv)).getText().toString().matches("\\d+"));
        assertEquals("学员小王", BaseApplication.basePreferences.readNickname());
    }

    @Test
    public void myTabShowsTheNewUsersCountsAndANameFallback() {
        // nextInt(89999999) gives 0 to 89999998, so the suffix is 10000000 to 99999998 and the
        // number always has 11 digits; the random part makes a fresh user likely on each run.
        String mobile = "137" + (10000000 + new Random().nextInt(89999999));
        String uid = codeLogin(mobile);
        // Two grants make the purchase count "2", while the new user's error and view counts stay
        // "0" and the missing name falls back to the default text.
        assertTrue(store().grant(uid, "201"));
        assertTrue(store().grant(uid, "302"));
        MainNavigationActivity2 main = open();
        show(main, 3);
        View tab = view(main, KTMyFragment.class);
        assertEquals("您还没有名字哦", ((TextView) tab.findViewById(R.id.my_username_tv)).getText().toString());
        assertEquals("您还没有名字哦", BaseApplication.basePreferences.readNickname());
        assertEquals("2", ((TextView) tab.findViewById(R.id.buy_num_tv)).getText().toString());
        assertEquals("0", ((TextView) tab.findViewById(R.id.error_num_tv)).getText().toString());
        assertEquals("0", ((TextView) tab.findViewById(R.id.view_num_tv)).getText().toString());
    }

    @Test
    public void aStaleTokenClearsTheLoginSoTheMyTabAsksToLogIn() {
        login();
        // A token the server rejects makes opening the activity clear both member id and token, so
        // the settings button leads to LoginActivity.
        BaseApplication.basePreferences.saveToken("stale");
        MainNavigationActivity2 main = open();
        show(main, 3);
        assertEquals("", BaseApplication.basePreferences.readMemberId());
        assertEquals("", BaseApplication.basePreferences.getToken());
        view(main, KTMyFragment.class).findViewById(R.id.setting).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheServerDownRequestsFailAndTheScreenStaysUp() throws Exception {
        // The property is kept so finally can restore it for later tests.
        String server = System.getProperty("xdedu.server");
        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so every request fails to connect.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty("xdedu.server", "http://127.0.0.1:" + closed + "/");
        try {
            MainNavigationActivity2 main = open();
            // The failure shows a toast, the activity stays open, and a loading dialog was shown
            // and then dismissed rather than left up.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络连接失败"));
            assertFalse(main.isFinishing());
            assertTrue(ShadowDialog.getShownDialogs().size() > 0);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            View practice = view(main, PracticeFragment.class);
            assertEquals(0, ((RecyclerView) practice.findViewById(R.id.practice_rv_type)).getAdapter().getItemCount());
            assertFalse(((SmartRefreshLayout) practice.findViewById(R.id.smartRefreshLayout)).isRefreshing());

            show(main, 1);
            View courses = view(main, CoursesFragment.class);
            assertEquals(0, ((RecyclerView) courses.findViewById(R.id.course_rv_type)).getAdapter().getItemCount());
            // With no cities loaded, the city label keeps its placeholder text.
            assertEquals("请选择", ((TextView) courses.findViewById(R.id.header_location_city_tv)).getText().toString());

            show(main, 2);
            SmartRefreshLayout refresh = view(main, DiscoverFragment.class).findViewById(R.id.discover_smartRefreshLayout);
            refresh.autoRefresh();
            waitForRequests();
            assertFalse(refresh.isRefreshing());
            assertFalse(main.isFinishing());
        } finally {
            System.setProperty("xdedu.server", server);
        }
    }

    // --- helpers ---

    private static MainNavigationActivity2 open() {
        // setup() runs the activity through create, start and resume so its fragments attach and
        // send their requests, which are drained before returning.
        MainNavigationActivity2 main = Robolectric.buildActivity(MainNavigationActivity2.class).setup().get();
        waitForRequests();
        return main;
    }

    private static void show(MainNavigationActivity2 main, int tab) {
        // Clicks the view of the given tab index, then waits for the requests that tab starts.
        StartTest.tab((CommonTabLayout) main.findViewById(R.id.main_commonTabLayout), tab).performClick();
        waitForRequests();
    }

    private static <F extends Fragment> F fragment(MainNavigationActivity2 main, Class<F> cls) {
        // The exact class is compared, so subclasses never match, and only a fragment that is
        // still added counts; if none is found, the test fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls && f.isAdded()) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View view(MainNavigationActivity2 main, Class<? extends Fragment> cls) {
        return fragment(main, cls).getView();
    }

    /** Row i of the RecyclerView with this id, after a layout pass. */
    private static View row(View root, int id, int i) {
        // Children exist only after a layout pass, and getChildAt counts laid-out children, not
        // adapter positions.
        layout(root);
        View row = ((RecyclerView) root.findViewById(id)).getChildAt(i);
        assertNotNull(row);
        return row;
    }

    /** Logs in with an SMS code through the login screen; a new phone becomes a new user. */
    private static String codeLogin(String mobile) {
        // A finishing LoginActivity signals a successful login, after which the store maps the
        // phone number to its user id.
        LoginActivity login = smsLogin(mobile);
        assertTrue(login.isFinishing());
        return store().userId(mobile);
    }
}
