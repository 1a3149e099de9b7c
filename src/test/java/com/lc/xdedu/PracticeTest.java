/*
 * Drives the practice screens end to end under Robolectric, and most tests start by logging a new
 * user in with an SMS code. Each screen is reached from the intent the previous one started:
 * follow reads that intent, checks its target class and builds the activity. open then settles the
 * new screen by waiting for requests and laying it out twice, because pager pages and list rows
 * exist only after layout. Every tap goes through tap, which first lets 600 ms of main-looper time
 * pass. The answer store in BaseApplication.basePreferences is static, and two tests read it
 * directly without any screen.
 */
package com.lc.xdedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.xdedu.activity.AnswerSheetActivity;
import com.lc.xdedu.activity.AnswerStatisticalActivity;
import com.lc.xdedu.activity.CommentaryPointsActivity;
import com.lc.xdedu.activity.ErrorsRecordActivity;
import com.lc.xdedu.activity.IndustryMeasureExpoundingActivity;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.activity.PracticeActivity;
import com.lc.xdedu.activity.PracticeAnswerSheetActivity;
import com.lc.xdedu.activity.PracticeAnswerStatisticalActivity;
import com.lc.xdedu.activity.ResolutionActivity;
import com.lc.xdedu.adapter.basequick.IndustryMeasureExpoundingChildBottomAdapter;
import com.lc.xdedu.conn.CourseWatchAddPost;
import com.lc.xdedu.conn.PracticeSubmitPost;
import com.lc.xdedu.entity.AnswerSheetItem;
import com.lc.xdedu.entity.ExamSubmitItem;
import com.lc.xdedu.view.MyJzvdStd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Practice (chapter set, mock contest, smart training, answer sheet, statistics, explanations, commentary
 * video) and the wrong-question book. Seeded set 1001 "政治常识" holds 9001, 9002, 9011, all keyed A.
 */
public class PracticeTest extends AppTestBase {

    /** Answer, leave with the progress saved, come back to it, hand in; sheet, statistics, explanations. */
    @Test
    public void practiceSetIsSavedHandedInScoredAndExplained() {
        // A distinct mobile per test gives each test its own user, so one test's saved progress
        // and wrong answers are not seen in another.
        MainNavigationActivity2 main = practiceTab("13755500001");
        PracticeActivity practice = openSet(main);
        assertEquals("政治常识", text(practice, R.id.title_tv));
        // Option index 0 is A and index 1 is B, following the order of the option rows.
        choose(practice, 0, 0);                                   // 9001: A (right)
        assertEquals(1, pager(practice).getCurrentItem());        // an answer moves on
        practice.onBackPressed();
        // Confirming the leave dialog saves the progress; waiting for requests lets that save
        // answer before the set is opened again.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv));
        waitForRequests();
        assertTrue(practice.isFinishing());

        practice = openSet(main);                                 // back at the saved question 2, with A kept
        assertEquals(1, pager(practice).getCurrentItem());
        assertEquals(0, chosen(practice, 0));
        choose(practice, 1, 1);                                   // 9002: B (wrong); 9011 left open
        // The title's right text opens the answer sheet for the current set.
        tap(practice.findViewById(R.id.base_title_right_tv));
        PracticeAnswerSheetActivity sheet = follow(practice, PracticeAnswerSheetActivity.class);
        // Reads "110": the cells for 9001 and 9002 are drawn in the answered colour and the cell
        // for 9011 is not.
        assertEquals("110", marks(sheet));

        // Handing in finishes both the practice screen and the sheet, then starts the statistics
        // screen.
        tap(sheet.findViewById(R.id.submit_tv));
        waitForRequests();
        PracticeAnswerStatisticalActivity stats = follow(sheet, PracticeAnswerStatisticalActivity.class);
        assertTrue(practice.isFinishing() && sheet.isFinishing());
        assertEquals("本次共答2题", text(stats, R.id.title_tv));
        // The expected score fits right answers times 100 over the set's three questions, cut to
        // an integer: one right gives 33.
        assertEquals("本次考试得分：33分", text(stats, R.id.point_tv));
        assertEquals("累计共答：\t2道\t|\t剩余未做1道", text(stats, R.id.total_tv));
        assertEquals("本次答错1题", text(stats, R.id.tv_wrong));

        tap(stats.findViewById(R.id.tv_wrong_jiexi));             // pat 2: only 9002
        ResolutionActivity wrong = follow(stats, ResolutionActivity.class);
        // The wrong-answer explanations hold just the one wrong question, showing its stem and key
        // A, while the all-explanations button opens all three.
        assertEquals(1, pager(wrong).getAdapter().getCount());
        assertTrue(((TextView) page(wrong, 0).findViewById(R.id.subject_tv)).getText().toString().contains("三个臭皮匠"));
        assertEquals("答案 ：A", ((TextView) page(wrong, 0).findViewById(R.id.tv_answer)).getText().toString());
        tap(stats.findViewById(R.id.tv_all_jiexi));
        assertEquals(3, pager(follow(stats, ResolutionActivity.class)).getAdapter().getCount());
    }

    /** The two buttons open the type's mock contest and the user's smart training. */
    @Test
    public void mockContestAndSmartTrainingOpenTheirSets() {
        MainNavigationActivity2 main = practiceTab("13755500002");
        // Each button starts its own PracticeActivity, and both sets load five questions here.
        tap(main.findViewById(R.id.practice_iv_mokao));
        PracticeActivity mock = follow(main, PracticeActivity.class);
        assertEquals("常识判断模考大赛", text(mock, R.id.title_tv));
        assertEquals(5, pager(mock).getAdapter().getCount());
        tap(main.findViewById(R.id.practice_iv_zhineng));
        PracticeActivity smart = follow(main, PracticeActivity.class);
        assertEquals("常识判断智能训练", text(smart, R.id.title_tv));
        assertEquals(5, pager(smart).getAdapter().getCount());
        // The sheet intent from the smart training carries id "21" and biaoshi 3, and both are
        // checked.
        tap(smart.findViewById(R.id.base_title_right_tv));
        Intent sheet = next(smart);
        assertEquals("21", sheet.getStringExtra("id"));
        assertEquals(3, sheet.getIntExtra("biaoshi", 0));
    }

    /** A question's commentary video resumes at the saved second and records a full watch when it ends. */
    @Test
    public void commentaryVideoResumesAndRecordsTheWatch() {
        MainNavigationActivity2 main = practiceTab("13755500003");
        PracticeActivity practice = openSet(main);
        // focus_tv on the first page starts the commentary screen for question 9001 with type 1.
        tap(page(practice, 0).findViewById(R.id.focus_tv));
        Intent video = next(practice);
        assertEquals("9001", video.getStringExtra("id"));
        assertEquals(1, video.getIntExtra("type", 0));
        CommentaryPointsActivity screen = open(CommentaryPointsActivity.class, video);
        MyJzvdStd player = screen.findViewById(R.id.jz_video);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/q9001.mp4"));
        // With no watch record yet there is no saved position, so the player starts at 0.
        assertEquals(0, player.seekToInAdvance);
        screen.onBackPressed();                                   // nothing played: leaves without a report
        assertTrue(screen.isFinishing());

        // Posts a 95-second watch record for 9001 without playing anything, so the next open has a
        // saved position.
        CourseWatchAddPost watched = new CourseWatchAddPost(null);
        watched.pid = "9001";
        watched.type = 5;
        watched.percentage = "40";
        watched.duration = "95";
        watched.chapter = "";
        watched.execute(false);
        waitForRequests();
        screen = open(CommentaryPointsActivity.class, video);
        player = screen.findViewById(R.id.jz_video);
        // The duration is saved in seconds and the player seeks in milliseconds, so 95 becomes
        // 95000.
        assertEquals(95000, player.seekToInAdvance);
        player.onStateAutoComplete();                             // played to the end: 100% is saved
        waitForRequests();
        // After a full watch the next open no longer resumes part way and seeks to 0.
        assertEquals(0, ((MyJzvdStd) open(CommentaryPointsActivity.class, video).findViewById(R.id.jz_video)).seekToInAdvance);
    }

    /** Wrong answers land in the book (my tab); redoing them right takes them out. */
    @Test
    public void wrongBookListsHandedInMistakesAndRedoingRightRemovesThem() {
        MainNavigationActivity2 main = practiceTab("13755500004");
        PracticeActivity practice = openSet(main);
        // Two wrong answers and one right, once handed in, put 9001 and 9002 in the book.
        choose(practice, 0, 1);                                   // 9001 wrong
        choose(practice, 1, 1);                                   // 9002 wrong
        choose(practice, 2, 0);                                   // 9011 right
        tap(practice.findViewById(R.id.base_title_right_tv));
        PracticeAnswerSheetActivity sheet = follow(practice, PracticeAnswerSheetActivity.class);
        tap(sheet.findViewById(R.id.submit_tv));
        waitForRequests();

        CommonTabLayout tabs = main.findViewById(R.id.main_commonTabLayout);
        // Tab index 3 is the my tab, which holds the wrong-book entry; layout makes its views
        // before the tap.
        tap(StartTest.tab(tabs, 3));
        layout(main);
        tap(main.findViewById(R.id.flaw_sweeper));
        ErrorsRecordActivity book = follow(main, ErrorsRecordActivity.class);
        // The row reads title, then wrong over total: 2 of the set's 3 questions are wrong.
        assertEquals("政治常识 2/3", row(book));
        // autoLoadMore returning true shows paging stays on after page 1, but the next page adds
        // no row and the count stays 1.
        assertTrue(((SmartRefreshLayout) book.findViewById(R.id.smartRefreshLayout)).autoLoadMore()); // it pages on after page 1
        waitForRequests();
        assertEquals(1, ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tap(((RecyclerView) book.findViewById(R.id.recyclerView)).getChildAt(0));
        IndustryMeasureExpoundingActivity redo = follow(book, IndustryMeasureExpoundingActivity.class);
        // The redo pager holds only the two wrong questions, not the whole set.
        assertEquals(2, pager(redo).getAdapter().getCount());
        choose(redo, 0, 0);                                       // 9001 now right; 9002 left open
        // With one question still unanswered, the video link first shows a dialog counting the
        // total and the unanswered; buy_btn in it goes on to the commentary screen.
        tap(page(redo, 1).findViewById(R.id.focus_tv));           // the video pauses the clock with the count
        assertEquals("共2道题，还剩1道未做",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.affirm_content_tv)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.buy_btn));
        assertEquals(CommentaryPointsActivity.class.getName(), next(redo).getComponent().getClassName());

        tap(redo.findViewById(R.id.base_title_right_tv));
        AnswerSheetActivity redoSheet = follow(redo, AnswerSheetActivity.class);
        // "10": the redo sheet has one cell per redo question, and only 9001's is answered.
        assertEquals("10", marks(redoSheet));
        tap(redoSheet.findViewById(R.id.submit_tv));
        waitForRequests();
        AnswerStatisticalActivity stats = follow(redoSheet, AnswerStatisticalActivity.class);
        assertTrue(redo.isFinishing());
        assertEquals("本次共答1题", text(stats, R.id.title_tv));
        // One right of the two redo questions gives 50.
        assertEquals("本次考试得分：50分", text(stats, R.id.point_tv));
        assertEquals("累计共答：\t1道\t|\t剩余未做1道", text(stats, R.id.total_tv));
        tap(stats.findViewById(R.id.right_btn));
        // 9001, now answered right, leaves the book, so the row drops to 1 wrong of 3.
        assertEquals("政治常识 1/3", row(follow(stats, ErrorsRecordActivity.class)));
    }

    /** The in-memory answer store behind both answer screens. */
    @Test
    public void answerStoreKeepsPositionsAndMarksAnsweredCells() {
        BasePreferences store = BaseApplication.basePreferences;
        // Fills both lists with three blank entries; no screen is involved.
        store.setAnswerSheetExamSubmitList(3);
        assertTrue(store.ExamSubmitItemIsEmpty(1));
        // IsEmpty is true for a blank slot inside the list and false for an index past its end, so
        // it cannot serve as a bounds check.
        assertFalse(store.ExamSubmitItemIsEmpty(7));               // past the end: not "empty"
        store.refreshExamSubmitItemList(1, "B", "9002");
        store.refreshAnswerSheetItemList(1, "B", "9002");
        store.refreshExamSubmitItemList(5, "C", "9009");          // past the end: appended once
        store.refreshAnswerSheetItemList(5, "C", "9009");         // past the end: ignored
        // The submit list grows to four, with the appended answer last rather than at index 5,
        // while the sheet list stays at three.
        assertEquals(Arrays.asList("", "B", "", "C"), answers(store.getExamSubmitItemList()));
        assertEquals("9009", store.getExamSubmitItemList().get(3).id);
        // Reading index 9, past the end, returns the same value as an unanswered slot instead of
        // throwing.
        assertEquals("", store.getAnswer(9));
        assertEquals(3, store.getAnswerSheetItemList().size());
        assertTrue(store.getAnswerSheetItemList().get(1).isSelect && !store.getAnswerSheetItemList().get(0).isSelect);

        List<ExamSubmitItem> saved = new ArrayList<>();
        for (String a : new String[]{"A", "", "D"}) {
            ExamSubmitItem item = new ExamSubmitItem();
            item.answer = a;
            saved.add(item);
        }
        // Replacing the submit list rebuilds the sheet list with one cell per entry, numbered from
        // 1 and selected when its answer is not blank: "A", "", "D" gives 1 true, 2 false, 3 true.
        store.setExamSubmitItemList(saved);
        List<AnswerSheetItem> sheet = store.getAnswerSheetItemList();
        assertEquals("1|true 2|false 3|true", sheet.get(0).num + "|" + sheet.get(0).isSelect + " " + sheet.get(1).num + "|"
                + sheet.get(1).isSelect + " " + sheet.get(2).num + "|" + sheet.get(2).isSelect);
    }

    /** Saved letters pick their option (A=0 .. Z=25); anything else picks none, and then a local answer stays. */
    @Test
    public void savedLettersSelectTheirOptions() {
        loginWithCode("13755500005");
        // Saves progress for set 1002 straight through the request before the screen opens, with
        // 9003 at "D" and 9012 at lowercase "c".
        PracticeSubmitPost save = new PracticeSubmitPost(null);
        save.kid = "1002";                                        // 9003, 9012
        save.biaoshi = 1;
        save.action = 1;
        save.position = 1;
        save.answer = "[{\"id\":\"9003\",\"answer\":\"D\"},{\"id\":\"9012\",\"answer\":\"c\"}]";
        save.execute(false);
        waitForRequests();

        Intent set = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class)
                .putExtra("id", "1002").putExtra("classid", "21").putExtra("biaoshi", 1).putExtra("title", "历史文化");
        ActivityController<PracticeActivity> controller = Robolectric.buildActivity(PracticeActivity.class, set).setup();
        settle(controller.get());
        // "D" maps to option index 3.
        assertEquals(3, chosen(controller.get(), 0));
        pager(controller.get()).setCurrentItem(1);
        settle(controller.get());
        // Lowercase "c" lies outside A to Z, so no option is chosen and the adapter reports -1.
        assertEquals(-1, chosen(controller.get(), 1));
        choose(controller.get(), 1, 1);
        controller.pause().resume();                              // the page asks again: "c" still picks none
        settle(controller.get());
        // After the resume the page reads the saved answers again; 9003 keeps D, and 9012, whose
        // saved letter picks nothing, keeps the local B, which the store holds as well.
        assertEquals(3, chosen(controller.get(), 0));
        assertEquals(1, chosen(controller.get(), 1));
        assertEquals(Arrays.asList("D", "B"), answers(BaseApplication.basePreferences.getExamSubmitItemList()));
    }

    /** A set that did not load (here: no login) opens no answer sheet, and leaving it just closes it. */
    @Test
    public void aSetThatDidNotLoadCanStillBeLeft() {
        // This test logs nobody in, so the set's request loads no questions.
        Intent set = new Intent(RuntimeEnvironment.getApplication(), PracticeActivity.class)
                .putExtra("id", "1002").putExtra("classid", "21").putExtra("biaoshi", 1).putExtra("title", "历史文化");
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, set).setup().get();
        waitForRequests();
        // With no questions loaded, the sheet button starts no activity.
        tap(practice.findViewById(R.id.base_title_right_tv));
        assertEquals(null, shadowOf(practice).getNextStartedActivity());
        practice.onBackPressed();
        // Confirming the leave dialog still closes the screen although nothing loaded.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv));
        assertTrue(practice.isFinishing());
    }

    /** Both answer sheets show 150 cells at a time and load the next group while one is left. */
    @Test
    public void answerSheetShowsGroupsOf150() {
        // 320 blank cells, which the sheet shows 150 at a time.
        BaseApplication.basePreferences.setAnswerSheetExamSubmitList(320);
        PracticeAnswerSheetActivity sheet = open(PracticeAnswerSheetActivity.class, new Intent().putExtra("id", "1001"));
        RecyclerView cells = sheet.findViewById(R.id.flowRecyclerView);
        SmartRefreshLayout more = sheet.findViewById(R.id.smartRefreshLayout);
        assertEquals(150, cells.getAdapter().getItemCount());
        // Each autoLoadMore that returns true adds the next group once the main looper runs: 150,
        // then 300, then the last 20 for 320, after which it returns false.
        assertTrue(more.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, cells.getAdapter().getItemCount());
        assertTrue(more.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(320, cells.getAdapter().getItemCount());
        assertFalse(more.autoLoadMore());

        BaseApplication.basePreferences.setAnswerSheetExamSubmitList(3);
        // Three cells fit in a single group, so this sheet loads no more.
        AnswerSheetActivity small = open(AnswerSheetActivity.class, new Intent().putExtra("type", 1));
        assertEquals(3, ((RecyclerView) small.findViewById(R.id.flowRecyclerView)).getAdapter().getItemCount());
        assertFalse(((SmartRefreshLayout) small.findViewById(R.id.smartRefreshLayout)).autoLoadMore());
        List<AnswerSheetItem> many = new ArrayList<>();
        for (int i = 0; i < 301; i++) {
            many.add(new AnswerSheetItem());
        }
        // groupList splits the list in order into groups of 150 with the remainder last: 301 items
        // give 150, 150, 1.
        List<List<AnswerSheetItem>> groups = AnswerSheetActivity.groupList(many);
        assertEquals(Arrays.asList(150, 150, 1), Arrays.asList(groups.get(0).size(), groups.get(1).size(), groups.get(2).size()));
        assertEquals(3, groups.size());
    }

    // ---- helpers ----

    /** A new user through SMS-code login, then the main screen on its practice tab. */
    private static MainNavigationActivity2 practiceTab(String mobile) {
        loginWithCode(mobile);
        // The main activity is built after login so it starts as that user; settle lets the
        // practice tab load its groups.
        MainNavigationActivity2 main = Robolectric.buildActivity(MainNavigationActivity2.class).setup().get();
        settle(main);
        return main;
    }

    private static void loginWithCode(String mobile) {
        // The login screen finishing is the sign that the SMS login went through.
        LoginActivity login = smsLogin(mobile);
        assertTrue(login.isFinishing());
    }

    /** Taps the first section (set 1001) of the first practice group. */
    private static PracticeActivity openSet(MainNavigationActivity2 main) {
        // The recycler views have no children until laid out, so getChildAt would return null
        // without this.
        layout(main);
        RecyclerView groups = main.findViewById(R.id.practice_recyclerView);
        // Row 0 of the group list holds its own list of sections, and that list's first child is
        // set 1001.
        tap(((RecyclerView) groups.getChildAt(0).findViewById(R.id.item_practice_adapter_rv)).getChildAt(0));
        return follow(main, PracticeActivity.class);
    }

    /** A user's tap, a moment after the last one (the screens drop a tap within 0.5 s of the last). */
    private static void tap(View v) {
        // The 600 ms pause keeps the tap from being dropped as too close to the last one;
        // performClick must report a handled click, and the final idle runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // Fixed exact specs of 1080 by 1920 give every call the same size, so the same rows and
        // pages exist each time.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    /** Lays the screen out (pages and lists make their views) until every request has answered. */
    private static void settle(Activity a) {
        // Requests answer first, then layout makes pages and rows, which may send their own
        // requests; the second round lays out what those answers added.
        waitForRequests();
        layout(a);
        waitForRequests();
        layout(a);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume before it settles.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle(a);
        return a;
    }

    private static Intent next(Activity from) {
        // A missing intent fails here instead of surfacing later as a null.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent i = next(from);
        // Comparing class names makes a wrong target fail here rather than as a cast error.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    private static ViewPager pager(Activity a) {
        return a.findViewById(R.id.viewpager);
    }

    private static View page(FragmentActivity a, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A page is matched by its "tab" argument, not by its place in the manager, and only
            // once its fragment has a view; a page not yet made throws AssertionError.
            if (f.getArguments() != null && f.getArguments().getInt("tab", -1) == tab && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + tab);
    }

    private static RecyclerView options(FragmentActivity a, int tab) {
        return page(a, tab).findViewById(R.id.recyclerView);
    }

    /** Turns to question tab (the page loads its question when shown) and taps option. */
    private static void choose(FragmentActivity a, int tab, int option) {
        // The page asks for its question only once shown, so choose settles after switching before
        // it reads the option rows.
        pager(a).setCurrentItem(tab);
        settle(a);                                                // the page asks for its question when shown
        tap(options(a, tab).getChildAt(option).findViewById(R.id.item_parent));
    }

    private static int chosen(FragmentActivity a, int tab) {
        // The adapter's current position is the chosen option index, and -1 when nothing is
        // chosen.
        return ((IndustryMeasureExpoundingChildBottomAdapter) options(a, tab).getAdapter()).getCurrent_position();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** "1" for each cell drawn as answered, "0" for the others. */
    private static String marks(Activity sheet) {
        // Only laid-out children are read, so cells beyond the screen are not counted; the two-
        // and three-cell sheets here all fit.
        layout(sheet);
        RecyclerView cells = sheet.findViewById(R.id.flowRecyclerView);
        int answered = sheet.getResources().getColor(R.color.main_color);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < cells.getChildCount(); i++) {
            TextView cell = cells.getChildAt(i).findViewById(R.id.item_hot_search_tv);
            // A cell counts as answered only when its text colour equals main_color exactly.
            s.append(cell.getCurrentTextColor() == answered ? "1" : "0");
        }
        return s.toString();
    }

    /** The first wrong-book row: title and wrong/total. */
    private static String row(Activity book) {
        // Reads the first laid-out child, so the list must already be laid out, as follow's settle
        // does.
        View r = ((RecyclerView) book.findViewById(R.id.recyclerView)).getChildAt(0);
        return ((TextView) r.findViewById(R.id.title_txt)).getText() + " " + ((TextView) r.findViewById(R.id.detail_txt)).getText();
    }

    /**
     * Keeps only the answer letters so whole lists compare with Arrays.asList.
     */
    private static List<String> answers(List<? extends ExamSubmitItem> items) {
        List<String> l = new ArrayList<>();
        for (ExamSubmitItem i : items) {
            l.add(i.answer);
        }
        return l;
    }
}
