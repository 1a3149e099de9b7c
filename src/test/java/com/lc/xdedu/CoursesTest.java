/*
 * Drives the app's courses screens under Robolectric against the test server. Most tests log a
 * fresh user in by SMS code, open the main screen's courses tab, and tap group headers and course
 * rows. Each tap is read back as the intent the screen started. open() or build() then turns that
 * intent into a real activity, so each step runs the code a device would. Every screen built this
 * way goes into a static list, and closeScreens tears the list down after each test. Video
 * playback is driven by hand through the Jzvd player's surface listener, its media handler thread
 * and ShadowMediaPlayer.
 */
package com.lc.xdedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.lc.xdedu.activity.CourseDetailNewActivity;
import com.lc.xdedu.activity.CourseDetailsActivity;
import com.lc.xdedu.activity.CoursePackageNewAct;
import com.lc.xdedu.activity.CurriculumActivity;
import com.lc.xdedu.activity.LinuxActivity;
import com.lc.xdedu.activity.LinuxDetailActivity;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.activity.ShouYinActivity;
import com.lc.xdedu.activity.TuiJianCourseActivity;
import com.lc.xdedu.view.MyJzvdStd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/** Course lists from the courses tab's groups, course details and video with watch progress. */
public class CoursesTest extends AppTestBase {

    /**
     * Counter behind codeLogin's phone numbers. Being static, it keeps counting across the tests
     * of one run, so each login gets a number not used before in that run. That holds up to 9999
     * calls; after that, %04d would give five digits.
     */
    private static int phones;
    /**
     * Every controller made by build(), kept here so closeScreens can tear them down. It is static
     * because build() and the other helpers are static.
     */
    private static final List<ActivityController<?>> built = new ArrayList<>();

    /** Closes every screen the test opened, so none stays subscribed to the app's events. */
    @After
    public void closeScreens() {
        // Screens the test already destroyed itself, as the video tests do with
        // pause().stop().destroy(), are skipped, so their lifecycle is not driven a second time.
        for (ActivityController<?> c : built) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Emptied so the next test starts with no controllers left over from this one.
        built.clear();
    }

    @Test
    public void groupHeadersOpenTheirListsAndItemsTheirDetails() {
        codeLogin();
        // Header positions 0, 1 and 2 are the free, recommended and offline groups, as the
        // asserted activity classes below show.
        RecyclerView groups = coursesTab();

        Activity free = open(header(groups, 0));
        assertEquals(LinuxActivity.class, free.getClass());
        assertEquals("免费试听课列表", ((TextView) free.findViewById(R.id.base_title_tv)).getText().toString());
        // texts lists row titles in adapter order, so this checks both which courses appear and
        // their order.
        assertEquals("[行测入门公开课, 申论写作公开课]", texts(free.findViewById(R.id.recyclerView), R.id.title_txt));

        Activity recommended = open(header(groups, 1));
        assertEquals(TuiJianCourseActivity.class, recommended.getClass());
        assertEquals("[公务员笔试系统班]", texts(recommended.findViewById(R.id.tab_new_home_recyclerView), R.id.item_course_tv_title));

        Activity offline = open(header(groups, 2));
        assertEquals(CurriculumActivity.class, offline.getClass());
        RecyclerView offlineList = offline.findViewById(R.id.tab_new_home_recyclerView);
        assertEquals("[北京公务员面授班, 公务员全国集训营]", texts(offlineList, R.id.title_tv));
        // Row 1 is the second offline course; its tap must hand id "302" to the detail screen.
        offlineList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Taken from the offline screen's own queue of started intents, not the main screen's.
        Intent detail = shadowOf(offline).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("302", detail.getStringExtra("id"));
    }

    @Test
    public void freeCourseReportsWatchProgressAndTheNextOpenResumes() {
        codeLogin();
        // MediaInfo(600_000, 0) gives every video a 600,000 ms duration with no preparation delay,
        // so the 29 s played below is about 4.8 % of it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        RecyclerView groups = coursesTab();
        // Group 0, row 0: the first free course, which must open the video detail screen.
        Intent open = item(groups, 0, 0);
        assertEquals(LinuxDetailActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<LinuxDetailActivity> detail = build(LinuxDetailActivity.class, open);
        waitForRequests();
        assertEquals("行测入门公开课", ((TextView) detail.get().findViewById(R.id.bottom_title_tv)).getText().toString());
        assertEquals(View.GONE, detail.get().findViewById(R.id.bottom_no_buy_view).getVisibility());
        MyJzvdStd video = detail.get().findViewById(R.id.jz_video);
        play(video, 29);
        // The first back press leaves the screen open while the watch progress is reported. Only
        // after waitForRequests lets that request finish does the screen start finishing.
        detail.get().onBackPressed();
        assertFalse(detail.get().isFinishing());
        waitForRequests();
        assertTrue(detail.get().isFinishing());
        detail.pause().stop().destroy();

        Activity free = open(header(groups, 0));
        // 29 of 600 seconds is about 4.8 %, which the free list shows as 5 %. The second free
        // course was never played, so its label is empty.
        assertEquals("[继续观看5%, ]", texts(free.findViewById(R.id.recyclerView), R.id.study_txt));

        // Opening the same intent again must set the player to resume at 29 s, that is 29,000 ms.
        assertEquals(29_000, resumeAt(open));
    }

    @Test
    public void watchProgressRules() {
        codeLogin();
        // A 60,000 ms duration, so the 61 s played below runs past the end and reaches
        // auto-complete.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Group 0, row 1: the second free course.
        Intent open = item(coursesTab(), 0, 1);

        // Leaving before the video has started closes the screen at once.
        ActivityController<LinuxDetailActivity> detail = build(LinuxDetailActivity.class, open);
        waitForRequests();
        detail.get().onBackPressed();
        assertTrue(detail.get().isFinishing());
        detail.pause().stop().destroy();

        // Played to its end: 100 % is reported, the screen stays, and the next open starts from the beginning.
        detail = build(LinuxDetailActivity.class, open);
        waitForRequests();
        MyJzvdStd video = detail.get().findViewById(R.id.jz_video);
        play(video, 61);
        assertEquals(Jzvd.STATE_AUTO_COMPLETE, video.state);
        waitForRequests();
        assertFalse(detail.get().isFinishing());
        detail.pause().stop().destroy();
        Activity free = open(header(coursesTab(), 0));
        // This user never played the first course, so its label is empty; the second shows 100 %.
        assertEquals("[, 继续观看100%]", texts(free.findViewById(R.id.recyclerView), R.id.study_txt));
        assertEquals(0, resumeAt(open));

        // Progress is the user's own: another user opens the same video with no resume point.
        codeLogin();
        free = open(header(coursesTab(), 0));
        assertEquals("[, ]", texts(free.findViewById(R.id.recyclerView), R.id.study_txt));
    }

    @Test
    public void onlineCourseShowsTheBuyBarUntilOwnedThenOpensThePackage() {
        // userId turns the phone number into the server's user id, which grant needs later.
        String uid = store().userId(codeLogin());
        RecyclerView groups = coursesTab();
        Intent open = item(groups, 1, 0);
        assertEquals(CourseDetailNewActivity.class.getName(), open.getComponent().getClassName());
        // Only the activity is kept; its controller stays in built for closeScreens.
        CourseDetailNewActivity detail = build(CourseDetailNewActivity.class, open).get();
        waitForRequests();
        assertEquals("公务员笔试系统班", ((TextView) detail.findViewById(R.id.top_tv_title)).getText().toString());
        // The buy bar shows because this new user does not own course 201 yet.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_no_buy_view).getVisibility());
        assertEquals(server.baseUrl() + "page/course/201", shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        detail.findViewById(R.id.course_detail_rl_teacher).performClick();
        assertEquals("[张伟, 李娜, 王强]", texts(detail.findViewById(R.id.course_teacher_rv), R.id.name_tv));
        // Runs what the teacher tap left queued on the main looper before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.bottom_buy_btn).performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShouYinActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("201", buy.getStringExtra("id"));

        // Makes this user an owner of course 201 on the server; true means the grant took effect.
        assertTrue(store().grant(uid, "201"));
        // A fresh courses tab, so the lists are reloaded after the grant rather than shown from
        // before it.
        Intent owned = item(coursesTab(), 1, 0);
        assertPackage(owned, "公务员笔试系统班");
        // The recommended list opens an owned course's package too.
        Activity recommended = open(header(coursesTab(), 1));
        ((RecyclerView) recommended.findViewById(R.id.tab_new_home_recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertPackage(shadowOf(recommended).getNextStartedActivity(), "公务员笔试系统班");
    }

    @Test
    public void offlineDetailShowsItsThreeTabsFromTheServer() {
        // No login is needed; the screen is built straight from an id, as a course row would pass
        // it.
        CourseDetailsActivity detail = build(CourseDetailsActivity.class, new Intent().putExtra("id", "301")).get();
        waitForRequests();
        SlidingTabLayout tabs = detail.findViewById(R.id.slidingTab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("课程介绍 课程表 授课老师", tabs.getTitleView(0).getText() + " " + tabs.getTitleView(1).getText() + " " + tabs.getTitleView(2).getText());
        ViewPager pages = detail.findViewById(R.id.viewPage);
        // The ViewPager's findViewById searches the pages it holds, so one lookup per view covers
        // all three tabs.
        assertEquals(server.baseUrl() + "page/curr/301", shadowOf((WebView) pages.findViewById(R.id.web_webView)).getLastLoadedUrl());
        assertEquals("[第1天, 第2天, 第3天]", texts(pages.findViewById(R.id.basicsStuRecycler), R.id.title_tv));
        assertEquals("[行测-言语理解, 行测-数量关系, 申论-归纳概括]", texts(pages.findViewById(R.id.basicsStuRecycler), R.id.sub_txt));
        assertEquals("[张伟, 李娜]", texts(pages.findViewById(R.id.recyclerView), R.id.name_tv));
    }

    @Test
    public void loadMoreStopsWhenCurrentPageTimesPerPageReachesTotal() {
        codeLogin();
        RecyclerView groups = coursesTab();
        // The store is shared with other tests, so the page size is saved here and restored in
        // finally.
        int perPage = store().perPage;
        // One course per page, so the two free courses need two pages.
        store().perPage = 1;
        try {
            Activity free = open(header(groups, 0));
            SmartRefreshLayout refresh = free.findViewById(R.id.smartRefreshLayout);
            assertEquals("[行测入门公开课]", texts(free.findViewById(R.id.recyclerView), R.id.title_txt));
            // The load-more for page 2 must go ahead: 1 page × 1 per page = 1, which is below the
            // total of 2.
            assertTrue(refresh.autoLoadMore());
            waitForRequests();
            assertEquals("[行测入门公开课, 申论写作公开课]", texts(free.findViewById(R.id.recyclerView), R.id.title_txt));
            // Now 2 pages × 1 = 2 reaches the total of 2, so no further load starts.
            assertFalse(refresh.autoLoadMore());
        } finally {
            store().perPage = perPage;
        }
    }

    @Test
    public void anotherCityReloadsTheOfflineGroup() {
        codeLogin();
        RecyclerView groups = coursesTab();
        // The course list was inflated in the main screen, so its context is that activity.
        Activity main = (Activity) groups.getContext();
        assertEquals("[北京公务员面授班, 公务员全国集训营]", texts(group(groups, 2), R.id.item_course_tv_title));
        main.findViewById(R.id.header_location_city_tv).performClick();
        // The city tap shows a popup window, which Robolectric records on the application's
        // shadow.
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        RecyclerView cities = popup.getContentView().findViewById(R.id.choose_city_rv);
        // The popup's list has not been laid out yet; without this, it would have no row holders.
        layout(cities);
        // Row 1 is the second city, which the next assertions show as 上海.
        cities.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitForRequests();
        assertEquals("上海", ((TextView) main.findViewById(R.id.header_location_city_tv)).getText().toString());
        // After the reload, the offline group holds only the course that belongs to the new city.
        assertEquals("[公务员全国集训营]", texts(group(groups, 2), R.id.item_course_tv_title));
    }

    // ---- helpers ----

    private static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start, resume and becoming visible. The
        // controller is recorded so closeScreens can end it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        built.add(c);
        return c;
    }

    /** Logs a new user in with an SMS code through the login screen; returns the phone number. */
    private static String codeLogin() {
        // Seven fixed digits plus a four-digit counter make an 11-digit number; the first call
        // gives 13600060001.
        String mobile = "1360006" + String.format("%04d", ++phones);
        LoginActivity login = smsLogin(mobile);
        // The login screen finishing is the sign that the code login succeeded.
        assertTrue(login.isFinishing());
        return mobile;
    }

    /** The main screen's courses tab, loaded; returns its list of course groups. */
    private static RecyclerView coursesTab() {
        // A new main screen on each call, built for whoever is logged in at that moment, so its
        // lists reflect the current user and server state.
        MainNavigationActivity2 main = build(MainNavigationActivity2.class, new Intent()).get();
        waitForRequests();
        // Tab index 1 is the courses tab; its click loads the course groups.
        StartTest.tab((CommonTabLayout) main.findViewById(R.id.main_commonTabLayout), 1).performClick();
        waitForRequests();
        return main.findViewById(R.id.course_rv);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling, then idling the main looper, lets the layout pass bind the row; until then
        // the holder can be null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView group(RecyclerView groups, int position) {
        // The nested list of courses inside one group row.
        return row(groups, position).findViewById(R.id.recyclerView_course);
    }

    /** Taps a group's header; returns what it started. */
    private static Intent header(RecyclerView groups, int position) {
        row(groups, position).findViewById(R.id.item_course_list_ll_type).performClick();
        // The list's context is the main activity, so this takes the intent off the main screen's
        // queue. It is null if the tap started nothing.
        return shadowOf((Activity) groups.getContext()).getNextStartedActivity();
    }

    /** Taps a course of a group; returns what it started. */
    private static Intent item(RecyclerView groups, int group, int position) {
        row(group(groups, group), position).performClick();
        return shadowOf((Activity) groups.getContext()).getNextStartedActivity();
    }

    private static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = build(cls, intent).get();
            waitForRequests();
            return a;
        } catch (ClassNotFoundException e) {
            // A screen class that cannot be found fails the test.
            throw new AssertionError(e);
        }
    }

    /** Opens the video detail and closes it again; returns the position (ms) its video is set to start at. */
    private static long resumeAt(Intent open) {
        ActivityController<LinuxDetailActivity> detail = build(LinuxDetailActivity.class, open);
        waitForRequests();
        // seekToInAdvance holds where playback is set to start, in milliseconds; 0 means from the
        // beginning.
        long at = ((MyJzvdStd) detail.get().findViewById(R.id.jz_video)).seekToInAdvance;
        // Destroyed at once, so closeScreens will skip it.
        detail.pause().stop().destroy();
        return at;
    }

    private static void assertPackage(Intent intent, String title) {
        // An owned course must open the package screen, showing the course title and its three
        // subject rows.
        assertEquals(CoursePackageNewAct.class.getName(), intent.getComponent().getClassName());
        Activity pack = open(intent);
        assertEquals(title, ((TextView) pack.findViewById(R.id.param_title_tv)).getText().toString());
        assertEquals("[行测, 申论, 公基]", texts(pack.findViewById(R.id.course_package_rv), R.id.item_new_package_tv_title));
    }

    /** The texts of one view id over a list's rows, in order. */
    private static String texts(RecyclerView list, int id) {
        // Laid out first, so every row is bound and has a holder.
        layout(list);
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // A row with no holder adds "null"; an empty label shows as nothing between commas, as
            // in "[, 继续观看100%]".
            texts.add(h == null ? null : ((TextView) h.itemView.findViewById(id)).getText());
        }
        // List.toString joins the texts as "[a, b]", which the tests compare as one string.
        return texts.toString();
    }

    /** Lays a list out tall enough to hold all its rows. */
    private static void layout(RecyclerView list) {
        // A fixed 720 px width and a 10,000 px height, both exact, so every row of these short
        // lists gets bound.
        int width = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY);
        list.measure(width, View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 10000);
    }

    /**
     * Plays the video as a device does: start (accepting the mobile-data prompt), the surface appears, the media
     * player prepares and renders its first frame; then the given seconds pass.
     */
    private static void play(MyJzvdStd video, int seconds) {
        // The start tap may raise a dialog; the latest dialog is checked for isShowing, because an
        // older, dismissed one could still be the latest.
        video.startButton.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        if (prompt != null && prompt.isShowing()) {
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Handing the player a surface starts preparation, which runs on the media handler thread.
        video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 210);
        JZMediaSystem media = (JZMediaSystem) video.mediaInterface;
        // That thread's looper is idled first so preparation runs; then the main looper handles
        // what it posted back.
        shadowOf(media.mMediaHandlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not raise the first-frame event by itself; firing it moves the player
        // into STATE_PLAYING.
        shadowOf(media.mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Jzvd.STATE_PLAYING, video.state);
        // Advancing the media thread's looper by the given seconds makes that much playback time
        // pass. The main looper then runs the progress work posted from it.
        shadowOf(media.mMediaHandlerThread.getLooper()).idleFor(Duration.ofSeconds(seconds));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
