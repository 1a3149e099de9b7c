/*
 * Exercises the discover tab end to end under Robolectric. Users log in by SMS code, publish posts
 * with or without photos, like, comment, reply, report and delete. The tests check the feed, the
 * detail screen, my posts and the notices list against what the test server keeps. A test must
 * call openDiscover first: it sets the main and discover fields that every feed helper reads. Each
 * tap goes through click, which idles the main looper afterwards. Started screens are read from a
 * shadow and built by hand, and the detail's result reaches the feed only through returnToFeed.
 */
package com.lc.xdedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lc.xdedu.activity.DiscoverDetailActivity;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.activity.MyDynamicActivity;
import com.lc.xdedu.activity.PicDetailActivity;
import com.lc.xdedu.activity.ReleaseInfoActivity;
import com.lc.xdedu.activity.ReportingActivity;
import com.lc.xdedu.activity.WebActivity;
import com.lc.xdedu.fragment.phase2.DiscoverFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import stubserver.Store;

/** The discover tab, publishing with photos, likes, comments, reports, deleting, my posts, notices. */
public class DiscoverTest extends AppTestBase {

    /**
     * The main screen built by the latest openDiscover; every started intent is read from its
     * shadow.
     */
    private MainNavigationActivity2 main;
    /**
     * The discover fragment found in main; feed() and the other helpers look views up in its view.
     */
    private DiscoverFragment discover;
    /**
     * The intent the feed started for the last detail opened; returnToFeed needs it to match the
     * result to its request.
     */
    private Intent detailRequest;

    @Test
    public void publishedPostWithTwoPhotosTopsTheFeedAndMyPosts() throws Exception {
        loginNewUser();
        openDiscover();
        ReleaseInfoActivity release = openRelease();
        RecyclerView grid = release.findViewById(R.id.release_pic_rv);
        // One row before any photo: the cell that adds a photo.
        assertEquals(1, grid.getAdapter().getItemCount());
        pickPhoto(release, png("a"));
        pickPhoto(release, png("b"));
        // Two photos plus the add cell make three rows.
        assertEquals(3, grid.getAdapter().getItemCount());
        ((EditText) release.findViewById(R.id.release_content_et)).setText("今天刷了五十道题");
        submit(release);
        waitForRequests();
        assertEquals("发布成功", toast());
        assertTrue(release.isFinishing());

        refreshFeed();
        View top = row(feed(), 0);
        assertEquals("今天刷了五十道题", text(top, R.id.item_circle_tv_content));
        // The delete action shows and the report action hides because the post is the viewer's
        // own.
        assertEquals(View.VISIBLE, top.findViewById(R.id.item_circle_tv_del).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.item_circle_tv_reporting).getVisibility());
        RecyclerView pics = top.findViewById(R.id.item_circle_rv);
        assertEquals(2, pics.getAdapter().getItemCount());

        // A picture opens the viewer on it; its title follows the page.
        click(row(pics, 1));
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(PicDetailActivity.class.getName(), viewer.getComponent().getClassName());
        List<String> urls = viewer.getStringArrayListExtra("list");
        // Photos uploaded with the post are served from the test server's uploads path.
        assertTrue(urls.get(0).startsWith(server.baseUrl() + "uploads/"));
        PicDetailActivity pic = Robolectric.buildActivity(PicDetailActivity.class, viewer).setup().get();
        ViewPager pager = pic.findViewById(R.id.photo_pager);
        // The viewer opens on the tapped picture, index 1, and its title counts from one: 2/2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(pic.getWindow().getDecorView(), R.id.base_title_tv));
        pager.setCurrentItem(0);
        assertEquals("1/2", text(pic.getWindow().getDecorView(), R.id.base_title_tv));

        // My posts holds exactly the one post this new user published.
        MyDynamicActivity mine = openMyDynamic();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("今天刷了五十道题", text(row(list, 0), R.id.item_circle_tv_content));
    }

    @Test
    public void aLikeShowsTheCountTheServerKeeps() throws Exception {
        loginNewUser();
        openDiscover();
        publish("求一份申论素材");
        DiscoverDetailActivity detail = openDetail(0);
        click(detail.findViewById(R.id.discover_iv_zan));
        waitForRequests();
        assertEquals("点赞成功", toast());
        // The count shown is the one the server returns after the like.
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.discover_detail_tv_numb));
        returnToFeed(detail);
        // The detail's result, handed back, updates the feed row's icon without a reload.
        assertEquals(R.mipmap.fx_dz1, likeIcon(row(feed(), 0)));

        refreshFeed();
        // A refresh reloads the row from the server, which must still mark it liked.
        assertEquals(R.mipmap.fx_dz1, likeIcon(row(feed(), 0)));
        MyDynamicActivity mine = openMyDynamic();
        // Tab 1 of my posts lists the posts this user liked.
        selectTab(mine, 1);
        assertEquals("求一份申论素材", text(row(mine.<RecyclerView>findViewById(R.id.recyclerView), 0), R.id.item_circle_tv_content));

        // Liked on the server (thumbs 1): taken back and given again, the count follows and the feed row keeps its like.
        detail = openDetail(0);
        click(detail.findViewById(R.id.discover_iv_zan));
        waitForRequests();
        assertEquals("已取消点赞", toast());
        // With no likes left, the count is shown as an empty text, not "0".
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.discover_detail_tv_numb));
        click(detail.findViewById(R.id.discover_iv_zan));
        waitForRequests();
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.discover_detail_tv_numb));
        returnToFeed(detail);
        assertEquals(R.mipmap.fx_dz1, likeIcon(row(feed(), 0)));
    }

    @Test
    public void aCommentAndAReplyAppearInTheDetailAndUnderMyComments() throws Exception {
        loginNewUser();
        openDiscover();
        publish("行测数量关系怎么提速");
        DiscoverDetailActivity detail = openDetail(0);
        RecyclerView comments = detail.findViewById(R.id.appraise_recyclerView);
        assertEquals(0, comments.getAdapter().getItemCount());

        Dialog input = openInput(detail.findViewById(R.id.circle_detail_tv_appraise));
        click(input.findViewById(R.id.input_text_tv_send));
        // A blank send is refused before any request is made, so the toast is read at once,
        // without waitForRequests.
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        send(input, "先练速算");
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals("先练速算", text(row(comments, 0), R.id.item_circle_appraise_tv_content));

        // Tapping a comment's text opens the same input dialog, this time for a reply to that
        // comment.
        send(openInput(row(comments, 0).findViewById(R.id.item_circle_appraise_tv_content)), "谢谢");
        RecyclerView replies = row(comments, 0).findViewById(R.id.item_circle_appraise_rv);
        assertEquals(1, replies.getAdapter().getItemCount());
        // Only the ending is checked, since the reply line holds more than the sent text.
        assertTrue(text(row(replies, 0), R.id.circle_tv_reply).endsWith("谢谢"));

        click(row(comments, 0).findViewById(R.id.item_circle_appraise_tv_zan));
        waitForRequests();
        assertEquals("点赞成功", toast());
        assertEquals(R.mipmap.fx_dz1, iconOf(row(comments, 0).findViewById(R.id.item_circle_appraise_tv_zan)));

        MyDynamicActivity mine = openMyDynamic();
        // Tab 2 of my posts lists the posts this user commented on.
        selectTab(mine, 2);
        assertEquals("行测数量关系怎么提速", text(row(mine.<RecyclerView>findViewById(R.id.recyclerView), 0), R.id.item_circle_tv_content));
    }

    @Test
    public void aReportIsRecordedWithItsType() throws Exception {
        loginNewUser();
        openDiscover();
        String post = publish("这是一条广告");
        // A second user now logs in; the first user's post is what gets reported.
        String reporter = store().userId(loginNewUser());
        // A fresh main screen, so the feed is loaded as the second user.
        openDiscover();
        View top = row(feed(), 0);
        // Someone else's post shows no delete action, only report.
        assertEquals(View.GONE, top.findViewById(R.id.item_circle_tv_del).getVisibility());
        click(top.findViewById(R.id.item_circle_tv_reporting));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(post, intent.getStringExtra("rid"));
        ReportingActivity report = Robolectric.buildActivity(ReportingActivity.class, intent).setup().get();
        waitForRequests();
        RecyclerView types = report.findViewById(R.id.recyclerView);
        // The report screen loads four report types from the server.
        assertEquals(4, types.getAdapter().getItemCount());
        int before = reports().size();

        click(report.findViewById(R.id.report_btn));
        waitForRequests();
        assertEquals("请选择举报类型", toast());
        // Without a type, nothing reaches the server: the recorded count stays the same.
        assertEquals(before, reports().size());

        // The type row is picked with a real touch sequence, not performClick.
        tap(report, row(types, 1).findViewById(R.id.item_report_tv));
        click(report.findViewById(R.id.report_btn));
        waitForRequests();
        assertEquals("举报成功", toast());
        assertTrue(report.isFinishing());
        JsonObject recorded = reports().get(reports().size() - 1);
        // Picking row 1 records type "2", with the post id as target and the reporter's user id.
        assertEquals("2", recorded.get("type").getAsString());
        assertEquals(post, recorded.get("target").getAsString());
        assertEquals(reporter, recorded.get("uid").getAsString());
    }

    @Test
    public void deletingRemovesThePostFromTheFeedAndMyPosts() throws Exception {
        loginNewUser();
        openDiscover();
        String post = publish("发错了");
        click(row(feed(), 0).findViewById(R.id.item_circle_tv_del));
        waitForRequests();
        assertEquals("删除成功", toast());
        // postIdOf taps the feed's top row; a different id there shows the deleted post is gone.
        assertFalse(post.equals(postIdOf(0)));
        refreshFeed();
        assertFalse(post.equals(postIdOf(0)));

        MyDynamicActivity mine = openMyDynamic();
        assertEquals(0, mine.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
        // With no posts left, my posts shows its empty view instead of the list.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.error_Ll).getVisibility());
    }

    @Test
    public void theNoticesTabOpensANoticePage() {
        openDiscover();
        RecyclerView types = discover.getView().findViewById(R.id.discover_rv_type);
        // Row 1 of the type list switches the fragment from the feed to the notices list.
        click(row(types, 1));
        RecyclerView notices = discover.getView().findViewById(R.id.recyclerView_publish);
        assertEquals(View.VISIBLE, notices.getVisibility());
        assertEquals(View.GONE, feed().getVisibility());
        assertEquals(3, notices.getAdapter().getItemCount());
        String title = text(row(notices, 0), R.id.item_publish_tv_name);
        click(row(notices, 0));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        // A notice opens the web screen with its title and a notice page from the test server.
        assertTrue(web.getStringExtra("url").startsWith(server.baseUrl() + "page/notice/"));
    }

    /** Logged out, the detail's actions open the login screen instead; my posts answer the refusal with the empty view. */
    @Test
    public void loggedOutActionsOpenTheLoginScreen() {
        openDiscover();
        DiscoverDetailActivity detail = openDetail(0);
        click(detail.findViewById(R.id.discover_iv_zan));
        waitForRequests();
        // Logged out, the like tap opens login, and no toast appears.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertNull(toast());
        click(detail.findViewById(R.id.circle_detail_tv_appraise));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The comment tap opens login instead of the input dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.lc.xdedu.view.InputTextDialog);

        // Built directly, with no intent and no login; the server's refusal ends in a toast and
        // the empty view.
        MyDynamicActivity mine = Robolectric.buildActivity(MyDynamicActivity.class).setup().get();
        waitForRequests();
        assertEquals("请先登录", toast());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.error_Ll).getVisibility());
    }

    /** Load-more appends the next page: comments in the detail and my posts. */
    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        loginNewUser();
        openDiscover();
        publish("第一条");
        publish("第二条");
        DiscoverDetailActivity detail = openDetail(0);
        send(openInput(detail.findViewById(R.id.circle_detail_tv_appraise)), "评论一");
        send(openInput(detail.findViewById(R.id.circle_detail_tv_appraise)), "评论二");
        // Restored in finally, because the store's page size is shared with other tests.
        int perPage = store().perPage;
        store().perPage = 1;
        try {
            // Opened again after the page size drops to 1, so the first load holds one comment.
            detail = openDetail(0);
            RecyclerView comments = detail.findViewById(R.id.appraise_recyclerView);
            assertEquals(1, comments.getAdapter().getItemCount());
            loadMore(detail.findViewById(R.id.smartRefreshLayout));
            assertEquals(2, comments.getAdapter().getItemCount());
            // Newest comes first: page 1 held 评论二, and the appended page 2 holds the older 评论一 at
            // row 1.
            assertEquals("评论一", text(row(comments, 1), R.id.item_circle_appraise_tv_content));

            MyDynamicActivity mine = openMyDynamic();
            RecyclerView list = mine.findViewById(R.id.recyclerView);
            assertEquals(1, list.getAdapter().getItemCount());
            loadMore(mine.findViewById(R.id.refreshLayout));
            assertEquals(2, list.getAdapter().getItemCount());
            // The same newest-first order holds in my posts: 第一条 arrives with page 2.
            assertEquals("第一条", text(row(list, 1), R.id.item_circle_tv_content));
        } finally {
            store().perPage = perPage;
        }
    }

    /** The publish screen wants text, and its grid holds nine photos at most (the add cell goes at nine). */
    @Test
    public void publishNeedsTextAndTakesNinePhotosAtMost() throws Exception {
        loginNewUser();
        openDiscover();
        ReleaseInfoActivity release = openRelease();
        submit(release);
        waitForRequests();
        // Empty content is refused with a toast, and the publish screen stays open.
        assertEquals("请输入内容", toast());
        assertFalse(release.isFinishing());

        RecyclerView grid = release.findViewById(R.id.release_pic_rv);
        File photo = png("c");
        for (int i = 0; i < 9; i++) {
            pickPhoto(release, photo);
        }
        // Nine photos fill the grid, so the add cell is gone: nine rows, not ten.
        assertEquals(9, grid.getAdapter().getItemCount());
        // Row 8 is a photo, so its removal control shows.
        assertEquals(View.VISIBLE, row(grid, 8).findViewById(R.id.item_share_photo_iv).getVisibility());
        click(row(grid, 8).findViewById(R.id.item_share_photo_sdv));
        ShadowActivity.IntentForResult next = shadowOf(release).getNextStartedActivityForResult();
        // Tapping a photo at nine must not start another album request; a started intent of any
        // other kind is allowed.
        assertTrue(next == null || !Intent.ACTION_GET_CONTENT.equals(next.intent.getAction()));
        click(row(grid, 0).findViewById(R.id.item_share_photo_iv));
        // Removing one photo brings the add cell back: eight photos plus the add cell is still
        // nine rows.
        assertEquals(9, grid.getAdapter().getItemCount());
        // Row 8 is now the add cell, which has no removal control.
        assertEquals(View.GONE, row(grid, 8).findViewById(R.id.item_share_photo_iv).getVisibility());
    }

    // ---- helpers ----

    private void openDiscover() {
        // Built without an intent, as whoever is logged in at this point; each call replaces the
        // previous main screen.
        main = Robolectric.buildActivity(MainNavigationActivity2.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.main_commonTabLayout);
        // Tab index 2 is the discover tab.
        View tab = tabs.getTitleView(2);
        // The title view itself has no click listener, so the walk goes up its parents to the view
        // that handles the tab's clicks.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        click(tab);
        waitForRequests();
        // The fragment is found by type among the main screen's fragments once the tab has opened
        // it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment) {
                discover = (DiscoverFragment) f;
            }
        }
    }

    private RecyclerView feed() {
        return discover.getView().findViewById(R.id.recyclerView_discover);
    }

    private ReleaseInfoActivity openRelease() {
        click(discover.getView().findViewById(R.id.discover_iv_release));
        // The release icon starts the publish screen; that intent is built into the activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ReleaseInfoActivity.class, intent).setup().get();
    }

    /** Publishes a text post through the publish screen, refreshes the feed and answers the new post's id. */
    private String publish(String content) throws Exception {
        ReleaseInfoActivity release = openRelease();
        ((EditText) release.findViewById(R.id.release_content_et)).setText(content);
        submit(release);
        waitForRequests();
        assertTrue(release.isFinishing());
        refreshFeed();
        assertEquals(content, text(row(feed(), 0), R.id.item_circle_tv_content));
        // postIdOf taps the top row, so the detail intent this starts is used up here and not
        // opened.
        return postIdOf(0);
    }

    /** The id of the feed's post at pos, as the detail screen is handed it. */
    private String postIdOf(int pos) {
        click(row(feed(), pos));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The detail is handed the whole post as a serialized CircleBean under "bean"; its id is
        // read from there.
        return ((com.lc.xdedu.entity.phase2.CircleBean) intent.getSerializableExtra("bean")).id;
    }

    private DiscoverDetailActivity openDetail(int pos) {
        click(row(feed(), pos));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DiscoverDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Kept for returnToFeed, which must answer the same request the feed sent.
        detailRequest = intent;
        // Built from a parcelled copy, so the detail changes its own bean, not the object the
        // feed's row holds. The feed sees a change only through the returned result.
        DiscoverDetailActivity detail = Robolectric.buildActivity(DiscoverDetailActivity.class, parceled(intent)).setup().get();
        waitForRequests();
        return detail;
    }

    /** Closes the detail and hands its result to the feed, as returning to the main screen does. */
    private void returnToFeed(DiscoverDetailActivity detail) {
        // Passes the detail's result code and data to the main screen as the answer to
        // detailRequest. This is only valid after openDetail has set that field.
        shadowOf(main).receiveResult(detailRequest, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent as a started screen gets it on a device: through a parcel, so the extras are copies. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes the read start at the intent just written, not at the
        // parcel's end.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private MyDynamicActivity openMyDynamic() {
        click(discover.getView().findViewById(R.id.discover_my_dynamic));
        Intent intent = shadowOf(main).getNextStartedActivity();
        MyDynamicActivity mine = Robolectric.buildActivity(MyDynamicActivity.class, intent).setup().get();
        waitForRequests();
        return mine;
    }

    private static void selectTab(MyDynamicActivity mine, int i) {
        TabLayout tabs = mine.findViewById(R.id.dynamic_tab);
        // Selecting a tab starts that tab's load, so the requests are awaited here.
        tabs.getTabAt(i).select();
        waitForRequests();
    }

    private static Dialog openInput(View trigger) {
        click(trigger);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View field = dialog.findViewById(R.id.input_text_et), send = dialog.findViewById(R.id.input_text_tv_send);
        // Checks that the dialog was laid out: the text field has height, and it is wider than the
        // send button.
        assertTrue(field.getHeight() > 0 && field.getWidth() > send.getWidth());
        return dialog;
    }

    private static void send(Dialog input, String text) {
        ((EditText) input.findViewById(R.id.input_text_et)).setText(text);
        click(input.findViewById(R.id.input_text_tv_send));
        waitForRequests();
        // A send that reached the server closes the dialog; a dialog still open means it was
        // refused.
        assertFalse(input.isShowing());
    }

    /** Taps publish, a moment after the last tap (the app drops taps within 500 ms of the last). */
    private static void submit(ReleaseInfoActivity release) throws Exception {
        // 600 ms is more than the 500 ms window, so the tap lands even just after the previous
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        click(release.findViewById(R.id.release_submit_tv));
    }

    /** Takes a photo from the album: the app's album request answered with a file Uri. */
    private static void pickPhoto(ReleaseInfoActivity release, File photo) {
        RecyclerView grid = release.findViewById(R.id.release_pic_rv);
        // The add cell is always the last row while fewer than nine photos are picked.
        click(row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.item_share_photo_sdv));
        Intent album = shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals("image/*", album.getType());
        // Answers the album request with RESULT_OK and a file Uri, as a gallery would.
        shadowOf(release).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File png(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 4×4 bitmap is enough for a valid PNG file; the same name overwrites the earlier
            // file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private void refreshFeed() {
        ((SmartRefreshLayout) discover.getView().findViewById(R.id.discover_smartRefreshLayout)).autoRefresh();
        waitForRequests();
    }

    private static void loadMore(SmartRefreshLayout layout) {
        // Starts the next page's load and waits for it to arrive.
        layout.autoLoadMore();
        waitForRequests();
    }

    private static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        // Fails with the row's position in the message instead of a null pointer later.
        assertNotNull("row " + pos, holder);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int iconOf(TextView view) {
        // The start-side compound drawable, traced back through its shadow to the resource id it
        // was created from.
        return shadowOf(view.getCompoundDrawablesRelative()[0]).getCreatedFromResId();
    }

    private static int likeIcon(View row) {
        return iconOf((TextView) row.findViewById(R.id.item_circle_tv_zan));
    }

    /** A tap, then the main looper runs (ButterKnife's debouncing listener takes the next tap only after that). */
    private static void click(View v) {
        // performClick returns true only if a click listener took the tap, so a tap that did
        // nothing fails here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up on the view's centre, dispatched from the window as the screen does. */
    private static void tap(Activity activity, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates: a view at (0, 100) that is 720 by 80 gives x = 360, y
        // = 140.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        // Dispatching from the decor view lets parents and item touch handling see the gesture, as
        // on a device.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event, at the same point.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The starting point differs between runs (between 0 and 999,999), so phone numbers from
     * earlier runs are unlikely to come back.
     */
    private static int phones = (int) (System.nanoTime() % 1000000);

    /** A new user: SMS code login on the login screen with a phone nobody has used. */
    private static String loginNewUser() {
        // 7919 shares no factor with 10,000,000, so different counter values below that give
        // different seven-digit endings. For example, a counter of 3 gives 23757, that is
        // 13690023757.
        String mobile = "1369" + String.format("%07d", (phones++ * 7919L) % 10000000);
        LoginActivity login = smsLogin(mobile);
        assertTrue(login.isFinishing());
        return mobile;
    }

    /** The reports the server has recorded (Store keeps them in a package-private list). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> reports() throws Exception {
        // The list is reached by reflection; the store's monitor is held only while the field is
        // read.
        Field f = Store.class.getDeclaredField("reports");
        f.setAccessible(true);
        synchronized (store()) {
            return (List<JsonObject>) f.get(store());
        }
    }
}
