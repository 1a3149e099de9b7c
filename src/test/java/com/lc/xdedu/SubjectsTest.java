/*
 * Drives the course package, subject, question sea and mock exam screens, checking what each shows
 * and which screen each tap launches. Each test logs in a fresh user with newUser, opens screens
 * with open, taps by visible text with click, and reads the launch that followed with started.
 * Paid entries open checkout until store().grant is called and the screen is rebuilt. Exam time
 * runs on a TestScheduler installed by timer, so it moves only through tick; freshProcess and
 * resetRx clear the static clock fields and the scheduler hook around each test.
 */
package com.lc.xdedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lc.xdedu.activity.AnswerSheetActivity;
import com.lc.xdedu.activity.AnswerStatisticalActivity;
import com.lc.xdedu.activity.CommentaryPointsActivity;
import com.lc.xdedu.activity.CoursePackageNewAct;
import com.lc.xdedu.activity.ExpoundingActivity;
import com.lc.xdedu.activity.ExpoundingQuestionSeaActivity;
import com.lc.xdedu.activity.IndustryMeasureExpoundingActivity;
import com.lc.xdedu.activity.LinuxDetailActivity;
import com.lc.xdedu.activity.OtherBasicsActivity;
import com.lc.xdedu.activity.QuestionSeaActivity;
import com.lc.xdedu.activity.QuestionSeaDetailActivity;
import com.lc.xdedu.activity.ShenLunIndustryMeasureActivity;
import com.lc.xdedu.activity.ShenLunTiHaiActivity;
import com.lc.xdedu.activity.ShouYinActivity;
import com.lc.xdedu.activity.XingCeBasicsActivity;
import com.lc.xdedu.activity.XingCeIndustryMeasureActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.CourseAccuracyPost;
import com.lc.xdedu.conn.CourseWatchAddPost;
import com.lc.xdedu.entity.CourseAccuracyResult;
import com.lc.xdedu.entity.CoursePackageChildItem;
import com.lc.xdedu.fragment.IndustryBasicsFragment;
import com.lc.xdedu.fragment.IndustryMeasureExpoundingChildFragment;
import com.lc.xdedu.fragment.MockTestFragment;
import com.lc.xdedu.fragment.QuestionSeaFragment;
import com.lc.xdedu.fragment.phase2.ShenLunQuestionSeaFragment;
import com.lc.xdedu.fragment.phase2.XingCeIndustryBasicsFragment;
import com.lc.xdedu.utils.TimeCurrent;
import com.zcx.helper.http.AsyCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The course package, the 行测/申论/other subject screens, question sea, mock exam with timer. */
@Config(qualifiers = "w400dp-h1400dp")
public class SubjectsTest extends AppTestBase {
    /**
     * Added into each phone number so two users made in the same microsecond still differ; it is
     * static, so it keeps counting across tests in one JVM.
     */
    private static int users;

    /** Each test is a fresh start of the app: its exam clock (static) starts anew, as in a new process. */
    @Before
    public void freshProcess() {
        // Both static fields are zeroed before any activity is built, so values left by an earlier
        // test in the same JVM cannot reach the exam title.
        TimeCurrent.currentMills = 0;
        TimeCurrent.total = 0;
    }

    @After
    public void resetRx() {
        // Clears the computation scheduler hook set by timer so later tests get real schedulers;
        // as an @After it runs even when the test failed.
        RxJavaPlugins.reset();
    }

    @Test
    public void packageOpensTheSubjectScreenByMealName() {
        // The new user owns nothing, so the paid entries in these tests open checkout
        // (ShouYinActivity) until a grant.
        newUser();
        CoursePackageNewAct pack = open(CoursePackageNewAct.class, new Intent().putExtra("id", "201").putExtra("classid", "1"));
        assertEquals("公务员笔试系统班", text(pack, R.id.param_title_tv));

        click(pack, "行测题海");
        // The package hands on its three child items for the meal and position 0, the same shape
        // measureIntent builds by hand for the later tests.
        Intent xingCe = started(pack, XingCeIndustryMeasureActivity.class);
        assertEquals("行测", xingCe.getStringExtra("title"));
        assertEquals(0, xingCe.getIntExtra("position", -1));
        assertEquals(3, ((List<CoursePackageChildItem>) xingCe.getSerializableExtra("titles")).size());
        FragmentActivity x = open(XingCeIndustryMeasureActivity.class, xingCe);
        assertEquals("行测", text(x, R.id.base_title_tv));
        // assertPages lists the fragments that have views in fragment manager order, so this also
        // fixes the tab order: basics, question sea, mock.
        assertPages(x, XingCeIndustryBasicsFragment.class, QuestionSeaFragment.class, MockTestFragment.class);
        assertShown(x, "行测基础", "行测题海", "行测模考", "言语理解", "数量关系", "言语理解题库", "行测全真模拟卷（一）");

        // pack is reused: each started call takes the next launch off the activity, so every click
        // here is checked against its own intent.
        click(pack, "申论基础");
        FragmentActivity s = open(ShenLunIndustryMeasureActivity.class, started(pack, ShenLunIndustryMeasureActivity.class));
        assertEquals("申论", text(s, R.id.base_title_tv));
        assertPages(s, IndustryBasicsFragment.class, ShenLunQuestionSeaFragment.class, MockTestFragment.class);
        assertShown(s, "申论基础", "申论大作文精讲", "归纳概括", "申论全真模拟卷（一）");

        click(pack, "公基精讲");
        Intent other = started(pack, OtherBasicsActivity.class);
        assertEquals("3", other.getStringExtra("id"));
        Activity o = open(OtherBasicsActivity.class, other);
        assertEquals("公基精讲", text(o, R.id.base_title_tv));
        assertShown(o, "公基法律精讲");
        // Checking that an entry is absent keeps the list from passing merely by showing every
        // entry.
        assertNull(find(o.getWindow().getDecorView(), "事业单位公基精讲"));
    }

    @Test
    public void basicsOpenCheckoutUntilOwnedThenTheVideo() {
        String uid = newUser();
        Activity x = open(XingCeIndustryMeasureActivity.class, measureIntent("行测"));
        click(x, "言语理解");
        Intent basics = started(x, XingCeBasicsActivity.class);
        assertEquals("51", basics.getStringExtra("id"));
        Activity b = open(XingCeBasicsActivity.class, basics);
        assertEquals("言语理解", text(b, R.id.base_title_tv));
        assertShown(b, "言语理解精讲");
        assertNull(find(b.getWindow().getDecorView(), "数量关系精讲"));

        click(b, "言语理解精讲");
        // Before the grant the entry opens checkout with course id 401; after it, the same tap
        // opens the video.
        assertEquals("401", started(b, ShouYinActivity.class).getStringExtra("id"));

        // The screen is rebuilt with the same intent so its list is fetched again after the grant.
        assertTrue(store().grant(uid, "401"));
        b = open(XingCeBasicsActivity.class, basics);
        click(b, "言语理解精讲");
        Intent video = started(b, LinuxDetailActivity.class);
        assertEquals("401", video.getStringExtra("id"));
        // The owned basics entry hands the video screen my_type 3 and is_buy true; the trial in
        // the next test arrives with my_type 2.
        assertEquals(3, video.getIntExtra("my_type", 0));
        assertTrue(video.getBooleanExtra("is_buy", false));
    }

    @Test
    public void trialLabelShowsTheWatchProgressAndOpensTheTrialVideo() {
        newUser();
        Activity s = open(ShenLunIndustryMeasureActivity.class, measureIntent("申论"));
        // With no watch record yet, play_btn is empty and the header shows the trial label.
        assertEquals("", text(s, R.id.play_btn));
        assertEquals("试听讲解", text(s, R.id.top_title_tv));

        // Posts a watch record for pid 1, type 2 at 35 percent and waits for it, so the reopened
        // screen can read it back.
        CourseWatchAddPost watch = new CourseWatchAddPost(new AsyCallBack<BaseDataResult>());
        watch.pid = "1";
        watch.type = 2;
        watch.chapter = "";
        watch.percentage = "35";
        watch.duration = "60";
        watch.execute();
        waitForRequests();
        s = open(ShenLunIndustryMeasureActivity.class, measureIntent("申论"));
        // The stored percentage returns in the button text: 35 becomes 继续观看35%.
        assertEquals("继续观看35%", text(s, R.id.play_btn));
        tap(s.findViewById(R.id.play_btn));
        Intent trial = started(s, LinuxDetailActivity.class);
        assertEquals(2, trial.getIntExtra("my_type", 0));
        assertEquals("1", trial.getStringExtra("id"));
    }

    @Test
    public void shenLunQuestionSeaAndMockPapersOpenWhenOwned() {
        String uid = newUser();
        Activity s = open(ShenLunIndustryMeasureActivity.class, measureIntent("申论"));
        click(s, "归纳概括");
        Intent sea = started(s, ShenLunTiHaiActivity.class);
        Activity t = open(ShenLunTiHaiActivity.class, sea);
        assertShown(t, "国考申论题海（一）");
        assertNull(find(t.getWindow().getDecorView(), "省考申论题海（二）"));
        click(t, "国考申论题海（一）");
        assertEquals("701", started(t, ShouYinActivity.class).getStringExtra("id"));

        store().grant(uid, "701");
        t = open(ShenLunTiHaiActivity.class, sea);
        click(t, "国考申论题海（一）");
        Activity paper = open(ExpoundingQuestionSeaActivity.class, started(t, ExpoundingQuestionSeaActivity.class));
        // The paper opens on its materials; tapping bottom_question switches to the question, with
        // the key already present in key_tv.
        assertShown(paper, "材料一", "材料二", "某市推进垃圾分类，社区设立督导员，居民参与率由30%提升到85%。");
        tap(paper.findViewById(R.id.bottom_question));
        assertShown(paper, "根据材料，概括某市推进垃圾分类的主要做法。\n要求：全面准确，不超过200字。");
        View key = paper.findViewById(R.id.key_tv);
        assertEquals("设立督导员；完善设施；宣传引导；激励约束。", ((TextView) key).getText().toString());

        // s is the 申论 screen opened at the start of this test, reused after several other
        // activities were built.
        click(s, "申论全真模拟卷（一）");
        assertEquals("711", started(s, ShouYinActivity.class).getStringExtra("id"));
        store().grant(uid, "711");
        s = open(ShenLunIndustryMeasureActivity.class, measureIntent("申论"));
        click(s, "申论全真模拟卷（一）");
        Activity mock = open(ExpoundingActivity.class, started(s, ExpoundingActivity.class));
        assertNotNull(find(mock.getWindow().getDecorView(), "材料一"));
    }

    @Test
    public void questionSeaDetailShowsEachQuestionWithItsTags() {
        String uid = newUser();
        Activity x = open(XingCeIndustryMeasureActivity.class, measureIntent("行测"));
        click(x, "言语理解题库");
        Intent topics = started(x, QuestionSeaActivity.class);
        assertEquals("601", topics.getStringExtra("kid"));
        Activity q = open(QuestionSeaActivity.class, topics);
        assertShown(q, "逻辑填空专项", "语句辨析专项");
        click(q, "逻辑填空专项");
        assertEquals("611", started(q, ShouYinActivity.class).getStringExtra("id"));

        store().grant(uid, "611");
        q = open(QuestionSeaActivity.class, topics);
        click(q, "逻辑填空专项");
        Intent detail = started(q, QuestionSeaDetailActivity.class);
        assertEquals("611", detail.getStringExtra("id"));
        Activity d = open(QuestionSeaDetailActivity.class, detail);
        assertEquals("逻辑填空专项", text(d, R.id.base_title_tv));
        assertShown(d, "依次填入横线处最恰当的一项：他做事一向____，从不马虎。", "“画龙点睛”比喻的是？");
        // The tags of the first question: its options, lettered, the key (A) marked instead of its letter.
        View first = (View) find(d.getWindow().getDecorView(), "一丝不苟").getParent();
        // Each option's row is the parent of its text view; for the keyed first option the row's
        // item_content_tv is empty.
        assertEquals("", ((TextView) first.findViewById(R.id.item_content_tv)).getText().toString());
        TextView option = find(d.getWindow().getDecorView(), "粗枝大叶");
        View second = (View) option.getParent();
        TextView letter = second.findViewById(R.id.item_content_tv);
        assertEquals("B", letter.getText().toString());
        // Letter and tag image share one parent row; the positive height shows the option text was
        // laid out, with the 400 by 1400 dp screen from @Config giving rows further down room.
        assertEquals(second.findViewById(R.id.item_tag_img).getParent(), letter.getParent());
        assertTrue(option.getHeight() > 0);
    }

    @Test
    public void mockExamHandedInShowsTheScoreWithTheTimeTheTimerMeasured() {
        // Installed before any activity opens, so whatever the exam schedules on the computation
        // scheduler advances only with tick.
        TestScheduler clock = timer();
        String uid = newUser();
        Activity x = open(XingCeIndustryMeasureActivity.class, measureIntent("行测"));
        click(x, "行测全真模拟卷（一）");
        assertEquals("501", started(x, ShouYinActivity.class).getStringExtra("id"));
        store().grant(uid, "501");
        x = open(XingCeIndustryMeasureActivity.class, measureIntent("行测"));
        click(x, "行测全真模拟卷（一）");
        IndustryMeasureExpoundingActivity e = open(IndustryMeasureExpoundingActivity.class, started(x, IndustryMeasureExpoundingActivity.class));
        assertEquals("行测全真模拟卷（一）", text(e, R.id.title_tv));

        answer(e, "人民代表大会制度");          // 9001, key A
        answer(e, "粗枝大叶");                  // 9004, key A: wrong
        // 90 s of scheduler time reads 00:01:30 in the title.
        tick(clock, 90);
        assertEquals("00:01:30", text(e, R.id.base_title_tv));

        // The video explanation pauses the clock behind the rest dialog until 继续.
        click(page(e), "视频讲解");
        Intent video = started(e, CommentaryPointsActivity.class);
        assertEquals(1, video.getIntExtra("type", 0));
        assertEquals("9007", video.getStringExtra("id"));
        // The latest dialog is the one raised with the video launch: 4 questions with 2 answered
        // leaves 2.
        Dialog rest = ShadowDialog.getLatestDialog();
        assertEquals("共4道题，还剩2道未做", ((TextView) rest.findViewById(R.id.affirm_content_tv)).getText().toString());
        // 30 s pass while paused and the title stays at 00:01:30; after buy_btn, 10 more give
        // 00:01:40, so the paused span is not counted.
        tick(clock, 30);
        assertEquals("00:01:30", text(e, R.id.base_title_tv));
        tap(rest.findViewById(R.id.buy_btn));
        tick(clock, 10);
        assertEquals("00:01:40", text(e, R.id.base_title_tv));

        // The answer sheet gets paper id 501; 交卷 there both starts the statistics screen and
        // finishes the exam screen.
        tap(e.findViewById(R.id.base_title_right_tv));
        Intent sheetIntent = started(e, AnswerSheetActivity.class);
        assertEquals("501", sheetIntent.getStringExtra("id"));
        Activity sheet = open(AnswerSheetActivity.class, sheetIntent);
        click(sheet, "交卷");
        Intent statsIntent = started(sheet, AnswerStatisticalActivity.class);
        assertEquals("501", statsIntent.getStringExtra("id"));
        assertTrue(e.isFinishing());
        Activity stats = open(AnswerStatisticalActivity.class, statsIntent);
        assertEquals("本次共答2题", text(stats, R.id.title_tv));
        assertEquals("本次考试得分：25分", text(stats, R.id.point_tv));
        // ytime is 100 = 90 + 10 seconds; the 30 paused seconds are left out.
        assertEquals("100", accuracy("501").ytime);
    }

    @Test
    public void theNextExamStartsItsOwnClockAndCount() {
        TestScheduler clock = timer();
        String uid = newUser();
        store().grant(uid, "201");
        ActivityController<IndustryMeasureExpoundingActivity> first = exam("501");
        answer(first.get(), "人民代表大会制度");
        tick(clock, 20);
        handIn(first.get());
        // The first exam is destroyed so only the second is live when ticks resume on the shared
        // scheduler.
        first.destroy();

        IndustryMeasureExpoundingActivity e = exam("502").get();
        // A tick of 0 only drains the main looper; the title must read 00:00:00 although 20 s ran
        // for the first exam.
        tick(clock, 0);
        assertEquals("00:00:00", text(e, R.id.base_title_tv));
        click(page(e), "视频讲解");
        Dialog rest = ShadowDialog.getLatestDialog();
        // All 4 unanswered shows the count started fresh, without the first exam's answer.
        assertEquals("共4道题，还剩4道未做", ((TextView) rest.findViewById(R.id.affirm_content_tv)).getText().toString());
        tap(rest.findViewById(R.id.buy_btn));
        answer(e, "整体功能大于部分功能之和");    // 9002, key A
        tick(clock, 5);
        handIn(e);
        CourseAccuracyResult.ResultData result = accuracy("502");
        // ytime 5 counts only this exam's seconds; rightnum 1 and nonum 3 add up to the paper's 4
        // questions.
        assertEquals("5", result.ytime);
        assertEquals(1, result.rightnum);
        assertEquals(3, result.nonum);
    }

    // ---- helpers ----

    /** The mock exam as MockTestFragment opens it for an owned paper. */
    private static ActivityController<IndustryMeasureExpoundingActivity> exam(String id) {
        // The exam is built straight from an intent carrying the paper id, then waits for its
        // requests so questions are loaded before any answer is clicked.
        ActivityController<IndustryMeasureExpoundingActivity> exam =
                Robolectric.buildActivity(IndustryMeasureExpoundingActivity.class, new Intent().putExtra("id", id)).setup();
        waitForRequests();
        return exam;
    }

    /** Answer sheet, then 交卷, as the user does. */
    private static void handIn(IndustryMeasureExpoundingActivity e) {
        tap(e.findViewById(R.id.base_title_right_tv));
        Activity sheet = open(AnswerSheetActivity.class, started(e, AnswerSheetActivity.class));
        click(sheet, "交卷");
        // Only checks that statistics were started; taking that intent also keeps it from reaching
        // a later started call.
        started(sheet, AnswerStatisticalActivity.class);
    }

    /** A new user logged in with an SMS code, exam type 1 chosen; returns the user id. */
    private static String newUser() {
        // The phone number is 1357 plus seven digits: microseconds from nanoTime plus the counter,
        // mod 10^7, zero padded. For example, 123456789 µs with users 0 gives 3456789, so the
        // number is 13573456789.
        String phone = "1357" + String.format("%07d", (System.nanoTime() / 1000 + users++) % 10000000);
        smsLogin(phone);
        BaseApplication.basePreferences.saveClassId("1");
        // The store maps the phone to the user id that grant calls take.
        return store().userId(phone);
    }

    /** What CoursePackageNewAct hands on for the meal of course 201 with this name. */
    private static Intent measureIntent(String meal) {
        // Any meal other than 行测 is sent as type 2.
        String type = meal.equals("行测") ? "1" : "2";
        ArrayList<CoursePackageChildItem> lis = new ArrayList<>();
        String[] names = {"基础", "题海", "模考"};
        // Tabs run 1 to 3 while names is indexed from 0, hence tab - 1; for 申论 this gives 申论基础,
        // 申论题海, 申论模考.
        for (int tab = 1; tab <= 3; tab++) {
            CoursePackageChildItem item = new CoursePackageChildItem();
            item.title = meal + names[tab - 1];
            item.type = Integer.parseInt(type);
            item.tab = tab;
            lis.add(item);
        }
        return new Intent().putExtra("titles", lis).putExtra("position", 0).putExtra("title", meal);
    }

    private static TestScheduler timer() {
        TestScheduler scheduler = new TestScheduler();
        // Every request for the computation scheduler now returns this one, until resetRx clears
        // the hook.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        return scheduler;
    }

    private static void tick(TestScheduler clock, int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Advancing the scheduler runs the tasks now due; idling the main looper then applies
        // whatever they posted to the UI.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CourseAccuracyResult.ResultData accuracy(String kid) {
        // The one-element array lets the anonymous callback hand the result out; if onSuccess is
        // never called, out[0] stays null and the final dereference throws.
        CourseAccuracyResult[] out = new CourseAccuracyResult[1];
        CourseAccuracyPost post = new CourseAccuracyPost(new AsyCallBack<CourseAccuracyResult>() {
            @Override
            public void onSuccess(String toast, int type, CourseAccuracyResult result) throws Exception {
                out[0] = result;
            }
        });
        post.kid = kid;
        post.execute();
        waitForRequests();
        return out[0].data;
    }

    /** The view of the exam's current question. */
    private static View page(IndustryMeasureExpoundingActivity e) {
        // Each child fragment carries its index in the tab argument; matching it to the pager's
        // current item picks the visible page even when neighbouring pages are also attached.
        int current = ((ViewPager) e.findViewById(R.id.viewpager)).getCurrentItem();
        for (Fragment f : e.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndustryMeasureExpoundingChildFragment && f.getArguments().getInt("tab") == current) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + current);
    }

    private static void answer(IndustryMeasureExpoundingActivity e, String option) {
        click(page(e), option);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible; waitForRequests then
        // lets its loads finish before the screen is read.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        waitForRequests();
        return activity;
    }

    private static Intent started(Activity from, Class<?> cls) {
        // Takes the next started intent off the activity, so repeated calls return successive
        // launches; null means the last action started nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertPages(FragmentActivity a, Class<?>... pages) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only fragments with a view count as pages.
            if (f.getView() != null) {
                shown.add(f.getClass());
            }
        }
        assertEquals(java.util.Arrays.asList(pages), shown);
    }

    private static void assertShown(Activity a, String... texts) {
        for (String t : texts) {
            assertNotNull("not shown: " + t, find(a.getWindow().getDecorView(), t));
        }
    }

    private static TextView find(View v, String text) {
        // Depth-first search where the first match in child order wins; the whole text must be
        // equal, so a substring does not match.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** Taps the row or button showing this text, as a user does (half a second after the last tap). */
    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("not shown: " + text, v);
        // Climbs from the text view to the nearest ancestor with a click listener, the row or
        // button a user would tap.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    private static void tap(View v) {
        // Each tap comes 600 ms after the last, beyond the half second; waitForRequests then lets
        // any load the tap started finish before the caller reads the screen.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        v.performClick();
        waitForRequests();
    }
}
