/*
 * Drives screens and fragments that no app screen opens, under Robolectric, the way a user would.
 * Each test starts an activity with `open` or hosts a fragment in `Host`, taps views through
 * `click`, waits for the requests that follow, and then asserts on rendered text, the intent
 * started next, toasts and stored preferences. `open`, `row` and `statuses` lay out or settle the
 * UI before it is read, so the assertions see finished data. The static `users` counter is shared
 * by every test in the class, so each `newUser` call logs in under a mobile number that no earlier
 * call used.
 */
package com.lc.xdedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lc.xdedu.activity.*;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.CarAddNumberPost;
import com.lc.xdedu.conn.CarListPost;
import com.lc.xdedu.dialog.*;
import com.lc.xdedu.entity.ClassifyLeftItem;
import com.lc.xdedu.fragment.*;
import com.lc.xdedu.httpresult.CarListResult;
import com.zcx.helper.http.AsyCallBack;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Screens nothing in the app opens, started as their host would start them (orders etc. are the seeded user's). */
public class HostStartedTest extends AppTestBase {
    /**
     * Incremented before each use by newUser, so the first call formats 1 and yields 15707000001.
     * Being static, it keeps counting across tests in the same run.
     */
    private static int users;

    @Test
    public void oldMainScreenShowsItsThreeTabsWithTheServersData() {
        // newUser logs in a fresh user, so the balance set here is the one RecommendFragment shows
        // after the tab switch below.
        store().setBalance(newUser(), "12.50");
        MainNavigationActivity main = open(MainNavigationActivity.class, new Intent());
        CommonTabLayout tabs = main.findViewById(R.id.main_commonTabLayout);
        assertEquals(3, tabs.getTabCount());
        View home = view(main, NewHomeFragment.class);
        assertEquals("北京", text(home, R.id.header_location_city_tv));
        SlidingTabLayout types = home.findViewById(R.id.title_slidingTabLayout);
        // Tab count and first title go into one list so a failure reports both at once.
        assertEquals(List.of(3, "公务员"), List.of(types.getTabCount(), types.getTitleView(0).getText().toString()));
        assertTrue(texts(view(main, TabHomeChildFragment.class)).containsAll(List.of("精品付费课程", "免费公开课", "2024年公务员考试大纲发布", "北京公务员面授班")));
        // Each exam type's page filters by city only where that type's relation is "1" (公务员 1, the others 2).
        List<Boolean> byCity = new ArrayList<>();
        // Fragments come back in the manager's order, so the collected flags line up with the
        // exam-type tabs from first to last.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHomeChildFragment) {
                byCity.add(f.getArguments().getBoolean("is_relation"));
            }
        }
        assertEquals(List.of(true, false, false), byCity);
        ((ViewPager) home.findViewById(R.id.circle_silding_viewpager)).setCurrentItem(1); // a swipe acts as a tap on 事业单位
        // After switching to the second exam type, whose relation is not "1", the city header is
        // hidden and the stored relation flag is false.
        assertEquals(View.GONE, home.findViewById(R.id.header_location_city_tv).getVisibility());
        assertFalse(BaseApplication.basePreferences.readRelation());

        // Index 1 of the three tabs is the recommend page; waiting afterwards lets its data arrive
        // before the balance is read.
        click(StartTest.tab(tabs, 1));
        waitForRequests();
        View recommend = view(main, RecommendFragment.class);
        assertEquals("12.50", text(recommend, R.id.balance_tv));
        assertEquals("邀请好友注册学习，好友购课后你可获得推广奖励", text(recommend, R.id.content_tv));
        click(recommend.findViewById(R.id.base_title_right_img));
        // Both type and visibility are checked, because getLatestDialog may return a dialog that
        // was already dismissed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NormalShareDialog && ShadowDialog.getLatestDialog().isShowing());
        click(recommend.findViewById(R.id.withdraw));
        // next fails unless the withdraw tap started MyWalletActivity.
        next(main, MyWalletActivity.class);
        click(StartTest.tab(tabs, 2));
        waitForRequests();
        // The fresh user has no name, so the profile tab shows the placeholder text.
        assertEquals("您还没有名字哦", text(view(main, KTMyFragment.class), R.id.my_username_tv));
    }

    @Test
    public void homeCardOpensTheCoursePackageWhoseEntriesOpenTheMeasureScreenAndItsQuestionSea() {
        // The id is kept so the store can grant this user the course afterwards.
        String uid = newUser();
        MainNavigationActivity main = open(MainNavigationActivity.class, new Intent());
        click(view(main, TabHomeChildFragment.class).findViewById(R.id.notice_first));
        next(main, LinuxDetailActivity.class); // not bought: the trial
        // The main screen is reopened after the grant so the home card reads the new ownership and
        // opens the package instead of the trial.
        assertTrue(store().grant(uid, "201"));
        main = open(MainNavigationActivity.class, new Intent());
        click(view(main, TabHomeChildFragment.class).findViewById(R.id.notice_first));
        // Robolectric only records the started intent, so open builds the package screen from it.
        CoursePackageActivity pack = open(CoursePackageActivity.class, next(main, CoursePackageActivity.class));
        assertTrue(texts(root(pack)).containsAll(List.of("科目名称：公务员笔试系统班", "行测", "行测基础", "行测题海", "行测模考")));

        click(pack.findViewById(R.id.problem_layout));
        IndustryMeasureActivity measure = open(IndustryMeasureActivity.class, next(pack, IndustryMeasureActivity.class));
        SlidingTabLayout tabs = measure.findViewById(R.id.basics_stu_tab);
        // Three tabs, with index 1 (the question sea) selected on entry.
        assertEquals(List.of(3, 1), List.of(tabs.getTabCount(), tabs.getCurrentTab()));
        View sea = view(measure, QuestionSeaFragment.class);
        assertTrue(texts(sea).containsAll(List.of("言语理解题库", "数量关系题库")));
        // Row 1 is the second bank listed; its kid extra is 601.
        click(row(sea, R.id.basicsStuRecycler, 1));
        assertEquals("601", next(measure, QuestionSeaActivity.class).getStringExtra("kid"));

        click(pack.findViewById(R.id.change_course_package_layout)); // the 申论 package: its question sea lists owned papers
        // Chooses the second course package in the picker that the change button opened.
        pick(1);
        assertEquals("申论题海", text(root(pack), R.id.problem));
        click(pack.findViewById(R.id.problem_layout));
        measure = open(IndustryMeasureActivity.class, next(pack, IndustryMeasureActivity.class));
        sea = view(measure, QuestionSeaFragment.class);
        assertTrue(texts(sea).containsAll(List.of("国考申论题海（一）", "省考申论题海（二）")));
        click(row(sea, R.id.basicsStuRecycler, 1));
        // For the 申论 package a row opens a different screen, which carries the paper's id in "id"
        // rather than "kid".
        assertEquals("701", next(measure, ExpoundingQuestionSeaActivity.class).getStringExtra("id"));
    }

    @Test
    public void homeNoticesListTheServersNews() {
        MainNavigationActivity main = open(MainNavigationActivity.class, new Intent());
        click(view(main, TabHomeChildFragment.class).findViewById(R.id.notice_tv));
        NoticeListActivity notices = open(NoticeListActivity.class, next(main, NoticeListActivity.class));
        assertTrue(texts(root(notices)).containsAll(List.of("2024年公务员考试大纲发布", "事业单位联考时间确定", "申论高分答题技巧")));
        // Row 1 is the second news item, so the web page's url ends with its id, 2.
        click(row(root(notices), R.id.recyclerView, 1));
        assertTrue(next(notices, WebActivity.class).getStringExtra("url").endsWith("page/news/2"));
    }

    @Test
    public void homeCityChoiceReloadsTheOfflineCoursesAndTheFreeCardOpensItsListUnderItsName() {
        // login() is run before the main screen is built, so the home page loads as a logged-in
        // user.
        login();
        MainNavigationActivity main = open(MainNavigationActivity.class, new Intent());
        View home = view(main, NewHomeFragment.class);
        click(home.findViewById(R.id.header_location_city_tv));
        // Index 1 on the city wheel is 上海; the wait lets the offline-course reload finish.
        pick(1);
        waitForRequests();
        assertEquals("上海", text(home, R.id.header_location_city_tv));
        // The chosen city's id is saved to preferences together with the shown name.
        assertEquals("31", BaseApplication.basePreferences.readCityId());
        View child = view(main, TabHomeChildFragment.class);
        assertTrue(texts(child).contains("暂无线下课程哦～")); // the recommended offline course 301 is for 北京 only
        assertFalse(texts(child).contains("北京公务员面授班"));
        click(child.findViewById(R.id.notice_second));
        // The free card's title reaches LinuxActivity as its "title" extra.
        assertEquals("免费公开课", next(main, LinuxActivity.class).getStringExtra("title"));
    }

    @Test
    public void orderListFiltersByStatusAndCancellingClosesTheOrder() {
        login();
        // This detail screen is built while order 8101 is still open, and its cancel button is
        // tapped only after the list has closed the order.
        OrderDetailsActivity stale = open(OrderDetailsActivity.class, new Intent().putExtra("order_attach_id", "8101"));
        // The "tab" extra 1 selects the unpaid tab on entry.
        MyOrderTabActivity orders = open(MyOrderTabActivity.class, new Intent().putExtra("tab", 1));
        CommonTabLayout tabs = orders.findViewById(R.id.tab_order_tablayout);
        assertEquals(List.of("等待买家付款"), statuses(root(orders), R.id.tab_order_recyclerView));
        click(StartTest.tab(tabs, 2));
        waitForRequests();
        List<String> paid = statuses(root(orders), R.id.tab_order_recyclerView); // 8103 may have been received in another test
        // Passes if 待配送 is present and every status is one of the two paid states; the list's text
        // is the failure message.
        assertTrue(paid.toString(), paid.contains("待配送") && List.of("待配送", "卖家已发货").containsAll(paid));

        click(StartTest.tab(tabs, 1));
        waitForRequests();
        // Row 0 of the unpaid tab is the only unpaid order, and its cancel button opens a confirm
        // dialog.
        click(row(root(orders), R.id.tab_order_recyclerView, 0).findViewById(R.id.item_order_cancle_tv));
        affirm();
        assertEquals("订单已取消", toast());
        // With its only order cancelled, the unpaid tab lists no rows.
        assertEquals(List.of(), statuses(root(orders), R.id.tab_order_recyclerView));
        // Tab 5 lists closed orders. Two rows reading 交易关闭 are expected.
        click(StartTest.tab(tabs, 5));
        waitForRequests();
        assertEquals(List.of("交易关闭", "交易关闭"), statuses(root(orders), R.id.tab_order_recyclerView));

        click(stale.findViewById(R.id.item_order_cancle_tv)); // opened before the cancel: the server refuses, the screen stays
        affirm();
        assertEquals("当前订单不可取消", toast());
        assertFalse(stale.isFinishing());
    }

    @Test
    public void orderTabsListTheirOrdersAndTheDetailConfirmsThenDeletesAnOrder() {
        login();
        // The "tab" extra 3 makes the sliding tab start at index 3.
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra("tab", 3));
        assertEquals(3, ((SlidingTabLayout) orders.findViewById(R.id.my_order_tab)).getCurrentTab());
        View waiting = null;
        // Several MyOrderFragment pages exist, one per tab, so the page is picked by its "tab"
        // argument.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment && f.getArguments().getInt("tab") == 3) {
                waiting = f.getView();
            }
        }
        assertEquals(List.of("卖家已发货"), statuses(waiting, R.id.order_recyclerView));
        // Each order row holds its own goods list, and tapping a goods line opens that order's
        // detail.
        RecyclerView goods = row(waiting, R.id.order_recyclerView, 0).findViewById(R.id.item_order_goods_recyclerView);
        click(goods.getChildAt(0).findViewById(R.id.item_orderGoods_layout));
        Intent details = next(orders, OrderDetailsActivity.class);
        assertEquals("8103", details.getStringExtra("order_attach_id"));

        OrderDetailsActivity detail = open(OrderDetailsActivity.class, details);
        assertTrue(texts(root(detail)).containsAll(List.of("卖家已发货", "面试宝典", "共1件商品 合计: ", "¥39.00", "NO8103")));
        assertEquals("确认收货", text(root(detail), R.id.item_order_cancle_tv));
        click(detail.findViewById(R.id.item_order_cancle_tv));
        affirm();
        assertEquals("已确认收货", toast());
        // Confirming receipt finishes the detail screen.
        assertTrue(detail.isFinishing());
        // Reopening with the same intent reloads order 8103, now completed, whose button deletes
        // it.
        detail = open(OrderDetailsActivity.class, details);
        assertEquals("交易成功", text(root(detail), R.id.base_title_right_tv));
        click(detail.findViewById(R.id.item_order_cancle_tv));
        affirm();
        assertEquals("订单已删除", toast());
        // Order 8102 still shows as paid, with two items totalling 90.00.
        detail = open(OrderDetailsActivity.class, new Intent().putExtra("order_attach_id", "8102"));
        assertTrue(texts(root(detail)).containsAll(List.of("待配送", "共2件商品 合计: ", "¥90.00")));
    }

    @Test
    public void homeOrderTabAsksToLogInThenListsTheOrders() {
        // Before login the order tab shows its no-login layout instead of the list.
        HomeOrderFragment tab = host().show(new HomeOrderFragment());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.nologin_layout).getVisibility());
        click(tab.getView().findViewById(R.id.to_login_tv));
        next(tab.getActivity(), LoginActivity.class);
        // login() is run while the fragment is still shown, so the list can appear on the existing
        // fragment without recreating it.
        login();
        waitForRequests();                                        // the login's reload uncovers the list
        assertEquals(View.GONE, tab.getView().findViewById(R.id.nologin_layout).getVisibility());
        // A fragment created after login skips the no-login layout from the start.
        tab = host().show(new HomeOrderFragment());
        waitForRequests();
        assertEquals(View.GONE, tab.getView().findViewById(R.id.nologin_layout).getVisibility());
        assertTrue(statuses(tab.getView(), R.id.home_order_recyclerView).containsAll(List.of("交易关闭", "待配送")));
    }

    @Test
    public void couponsListByStatus() {
        login();
        MyCouponActivity coupons = open(MyCouponActivity.class, new Intent());
        List<String> shown = new ArrayList<>();
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCouponFragment) {
                // Each page is recorded as its tab argument and its texts, so the comparison below
                // ignores page order but checks each tab's content.
                shown.add(f.getArguments().getInt("tab") + ":" + texts(f.getView()));
            }
        }
        // Three coupon pages, for unused, used and expired coupons.
        assertEquals(3, shown.size());
        assertTrue(shown.toString(), shown.containsAll(List.of("0:[¥10.00, 满100元可用, 满100减10, 2024.01.01-2025.12.31, 立即使用]",
                "1:[¥5.00, 满50元可用, 满50减5, 2024.01.01-2025.12.31, 已使用]", "2:[¥5.00, 满0元可用, 新人券, 2023.01.01-2023.12.31, 已失效]")));
    }

    @Test
    public void favouritesAreDeletedOneByOneOrAllSelected() {
        login();
        MyCollectListActivity collect = open(MyCollectListActivity.class, new Intent());
        assertTrue(texts(root(collect)).containsAll(List.of("行测教材", "申论真题汇编")));
        click(collect.findViewById(R.id.base_title_right_tv)); // 编辑
        assertEquals(View.VISIBLE, collect.findViewById(R.id.collect_bottom_layout).getVisibility());
        // With no row selected, the bottom delete button only shows a toast.
        click(collect.findViewById(R.id.collect_cancle_tv));
        assertEquals("请选择收藏的商品", toast());
        click(row(root(collect), R.id.mycollect_recyclerView, 1).findViewById(R.id.item_collect_delete_tv));
        // The confirm dialog's cancel button dismisses it without deleting.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_cancel_tv));
        click(collect.findViewById(R.id.collect_cancle_tv));       // a row's cancelled delete selects nothing
        // No new dialog opened, so the latest one is the cancelled dialog, now closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(row(root(collect), R.id.mycollect_recyclerView, 0).findViewById(R.id.item_collect_delete_tv));
        affirm();
        assertEquals("删除成功", toast());
        // One favourite remains after the single delete.
        assertEquals(1, ((RecyclerView) collect.findViewById(R.id.mycollect_recyclerView)).getAdapter().getItemCount());
        // Selecting all and deleting clears the list; the empty text then shows and the edit
        // button is hidden.
        click(collect.findViewById(R.id.collect_all_checkbox));
        click(collect.findViewById(R.id.collect_cancle_tv));
        affirm();
        assertTrue(texts(root(collect)).contains("亲还没有收藏的商品哦~"));
        assertEquals(View.GONE, collect.findViewById(R.id.base_title_right_tv).getVisibility());
    }

    @Test
    public void aSearchStoresItsHistoryAndListsTheServersWords() {
        SearchListActivity search = open(SearchListActivity.class, new Intent());
        // The server's hot words are shown before anything is typed.
        assertTrue(texts(root(search)).containsAll(List.of("行测", "申论", "面试")));
        EditText box = search.findViewById(R.id.search_et);
        box.setText("真题");
        // The IME search action runs a search for the typed word and stores it in the history.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(row(root(search), R.id.search_list_recyclerView, 2).findViewById(R.id.item_search_history_layout)); // 申论 (row 0: history)
        // The tapped hot word is now in the box, so this search stores 申论.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // History is saved as a JSON list; comparing sets ignores the order in which it is stored.
        assertEquals(Set.of("真题", "申论"), Set.copyOf(new Gson().fromJson(BaseApplication.basePreferences.readHistoryList(), List.class)));

        search = open(SearchListActivity.class, new Intent());
        RecyclerView history = search.findViewById(R.id.header_search_history_recyclerView);
        // The reopened screen reads both stored words back into its history list.
        assertEquals(2, history.getAdapter().getItemCount());
        click(search.findViewById(R.id.header_history_delete_tv));
        assertEquals(0, history.getAdapter().getItemCount());
        // Clearing the history empties both the list and the stored preference.
        assertEquals("", BaseApplication.basePreferences.readHistoryList());
    }

    @Test
    public void cartNumberDialogRefusesEmptyOrZeroAndTheCartRequestsChangeTheLine() {
        login();
        List<CarListResult> carts = new ArrayList<>();
        // The same post is executed twice, so carts holds the cart before the change at index 0
        // and after it at index 1.
        CarListPost list = new CarListPost(new AsyCallBack<CarListResult>() {
            @Override
            public void onSuccess(String toast, int type, CarListResult result) {
                carts.add(result);
            }
        });
        list.execute();
        waitForRequests();
        assertEquals("学到图书自营店", carts.get(0).result.get(0).store_name);
        List<String> chosen = new ArrayList<>();
        // The anonymous subclass records each number passed to onAffirm.
        CarEditNumberDialog dialog = new CarEditNumberDialog(host(), "1") {
            public void onCancle() { }
            public void onAffirm(String number) { chosen.add(number); }
        };
        dialog.show();
        EditText number = dialog.findViewById(R.id.dialog_number_et);
        // For each input, either the toast (dialog still open) or "closed" is recorded. "0" gives
        // the minimum message, a blank gives the empty message, and " 3 " is trimmed, passed on as
        // "3", and closes the dialog.
        for (String typed : new String[]{"0", " ", " 3 "}) {
            number.setText(typed);
            click(dialog.findViewById(R.id.dialog_editcar_confirm_tv));
            chosen.add(dialog.isShowing() ? toast() : "closed");
        }
        assertEquals(List.of("购物车商品数量最小为1", "请输入商品数量", "3", "closed"), chosen);

        CarAddNumberPost add = new CarAddNumberPost(new AsyCallBack<BaseDataResult>() { });
        // Targets the first line of the first store in the first cart result.
        add.cart_id = carts.get(0).result.get(0).list.get(0).cart_id;
        add.number = 2;
        add.execute();
        waitForRequests();
        list.execute();
        waitForRequests();
        // The line's quantity grows by exactly the requested 2; for example, 1 becomes 3.
        assertEquals(carts.get(0).result.get(0).list.get(0).number + 2, carts.get(1).result.get(0).list.get(0).number);
    }

    @Test
    public void circleTabsShowTheirRowsAndTheLeftIconOpensTheNewsList() {
        // newInstance(2) makes the circle fragment open on its third tab.
        CircleFragment circle = host().show(CircleFragment.newInstance(2));
        waitForRequests();
        assertEquals(2, ((CommonTabLayout) circle.getView().findViewById(R.id.title_commonTabLayout)).getCurrentTab());
        assertEquals(2, count(circle.getView(), R.id.circle_recyclerView));
        CircleSlideFragment slide = host().show(new CircleSlideFragment());
        waitForRequests();
        assertEquals(3, ((SlidingTabLayout) slide.getView().findViewById(R.id.title_slidingTabLayout)).getTabCount());
        // Each exam-type page inside the slide fragment lists two rows.
        for (Fragment f : slide.getChildFragmentManager().getFragments()) {
            if (f instanceof TabCircleFragment) {
                assertEquals(2, count(f.getView(), R.id.tabcircle_recyclerView));
            }
        }
        // The left title icon starts the news list, titled 正品联盟, with three entries.
        click(slide.getView().findViewById(R.id.fragment_left_img));
        NewMultiListActivity news = open(NewMultiListActivity.class, next(slide.getActivity(), NewMultiListActivity.class));
        assertEquals("正品联盟", text(root(news), R.id.base_title_tv));
        assertEquals(3, count(root(news), R.id.news_recyclerView));
    }

    @Test
    public void serviceTabKeepsOneCategoryChecked() {
        View service = host().show(new ServiceFragment()).getView();
        assertEquals("服务名称", text(service, R.id.fragment_title_tv));
        click(row(service, R.id.left_recyclerView, 3));
        // The adapter is cast to BaseQuickAdapter to read its data, in which each ClassifyLeftItem
        // carries its checked flag.
        List<?> left = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) service.findViewById(R.id.left_recyclerView)).getAdapter()).getData();
        // Only the tapped row 3 is checked, and the others are cleared.
        assertEquals(List.of(false, false, false, true), List.of(((ClassifyLeftItem) left.get(0)).isChecked, ((ClassifyLeftItem) left.get(1)).isChecked,
                ((ClassifyLeftItem) left.get(2)).isChecked, ((ClassifyLeftItem) left.get(3)).isChecked));
    }

    @Test
    public void offlineRecommendationsOpenTheirDetail() {
        // The "id" extra 线下 selects offline recommendations.
        OfflineRecommendActivity offline = open(OfflineRecommendActivity.class, new Intent().putExtra("id", "线下"));
        assertTrue(texts(root(offline)).contains("线下公开课(第1期)"));
        click(row(root(offline), R.id.recyclerView, 0));
        RecommendDetailActivity detail = open(RecommendDetailActivity.class, next(offline, RecommendDetailActivity.class));
        assertEquals("推荐详情", text(root(detail), R.id.base_title_tv));
    }

    @Test
    public void ownNumberLoginMasksTheNumberAndLinksToTheOtherLoginAndTheAgreements() {
        // The stored own number is what the screen masks: 13812345678 keeps 138 and 5678, giving
        // 138****5678.
        BaseApplication.basePreferences.saveOwnNum("13812345678");
        OwnNumLoginActivity own = open(OwnNumLoginActivity.class, new Intent());
        assertEquals("138****5678", text(root(own), R.id.mobile_txt));
        click(own.findViewById(R.id.other_login_txt));
        next(own, LoginActivity.class);
        click(own.findViewById(R.id.regist_private_agreen_tv));
        assertEquals("隐私协议", next(own, WebActivity.class).getStringExtra("title"));
        // This login button only shows a toast.
        click(own.findViewById(R.id.login_btn));
        assertEquals("本机号码一键登录", toast());
    }

    @Test
    public void agreementDialogsReportEachChoiceAndTheAreaDialogPicksThreeLevels() {
        // One host activity serves as the context for all three dialogs.
        Host host = host();
        List<String> said = new ArrayList<>();
        // Each callback appends a word, so the order of the list shows which view triggered which
        // callback.
        Dialog agreement = new AgreementDialog(host) {
            public void onAffirm() { said.add("affirm"); }
            public void onCancle() { said.add("cancel"); }
            public void onUserAgreement() { said.add("user"); }
            public void onPrivacy() { said.add("privacy"); }
        };
        Dialog remind = new AgreementRemindDialog(host) {
            public void onAffirm() { said.add("affirm"); }
            public void onCancle() { said.add("cancel"); }
            public void onUserAgreement() { said.add("user"); }
            public void onPrivacy() { said.add("privacy"); }
        };
        agreement.show();
        remind.show();
        // The tap order user, privacy, cancel, agree matches the first four expected words.
        for (int id : new int[]{R.id.agreement_tv1, R.id.agreement_tv2, R.id.agreement_cancel, R.id.agreement_agreement}) {
            click(agreement.findViewById(id));
        }
        for (int id : new int[]{R.id.agreement_remind_tv1, R.id.agreement_remind_tv2, R.id.agreement_remind_cancel, R.id.agreement_remind_agreement}) {
            click(remind.findViewById(id));
        }
        assertEquals(List.of("user", "privacy", "cancel", "affirm", "user", "privacy", "cancel", "affirm"), said);
        assertTrue(agreement.isShowing() && remind.isShowing()); // closing is left to the caller

        // The listener records the province, city and district names joined together.
        ChooseAreaDialog area = new ChooseAreaDialog(host, (province, city, district, street) -> said.add(province.area_name + city.area_name + district.area_name));
        area.show();
        waitForRequests();
        View box = area.getWindow().getDecorView();
        // The first level lists two rows once its request has finished.
        assertEquals(2, count(box, R.id.area_recyclerView));
        // Rows by position, headers by id. Going back a level empties the next; tapping that empty
        // level's header keeps the rows shown.
        for (int i : new int[]{1, R.id.choose_province_tv, R.id.choose_city_tv, 1, 0, R.id.choose_city_tv, R.id.choose_area_tv, 0, 0}) {
            // Values above 1 are treated as view ids and 0 or 1 as row positions, which works
            // because resource ids are large positive ints. Each tap is followed by a wait for the
            // level's request.
            click(i > 1 ? box.findViewById(i) : row(box, R.id.area_recyclerView, i).findViewById(R.id.item_area_layout));
            waitForRequests();
        }
        // The last three row taps pick the first city and district of the reselected province,
        // which gives this name.
        assertEquals("广东省广州市荔湾区", said.get(said.size() - 1));
        // Choosing the last level closes the dialog.
        assertFalse(area.isShowing());
    }

    /** Hosts a fragment no app screen hosts: added hidden, then shown, as the app's NavigationManager does. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle state) {
            // The theme is set before super.onCreate so the app's styled views inflate under
            // AppTheme.
            setTheme(R.style.AppTheme);
            super.onCreate(state);
            FrameLayout box = new FrameLayout(this);
            // The container gets the id that show adds fragments into.
            box.setId(R.id.container_fl);
            setContentView(box);
        }

        <F extends Fragment> F show(F f) {
            // Adding hidden and then showing in two separate commitNow calls makes the fragment
            // see a change from hidden to shown, not just a plain add.
            getSupportFragmentManager().beginTransaction().add(R.id.container_fl, f).hide(f).commitNow();
            getSupportFragmentManager().beginTransaction().show(f).commitNow();
            // Waits for requests the fragment starts on showing, so callers can assert at once.
            waitForRequests();
            return f;
        }
    }

    // ---- helpers ----

    private static Host host() {
        // setup() runs create, start and resume, so the host is ready for fragment transactions.
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    private static <A extends Activity> A open(Class<A> cls, Intent intent) {
        // setup() drives the activity to resumed with this intent, so its extras are read in
        // onCreate.
        A a = Robolectric.buildActivity(cls, intent).setup().get();
        waitForRequests();
        return a;
    }

    /** The intent a screen started last, checked to open cls. */
    private static Intent next(Activity a, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // checked only once.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A fresh user, logged in with an SMS code through the login screen; returns its id. */
    private static String newUser() {
        // The count is zero-padded to four digits after the fixed prefix, giving an 11-digit
        // number.
        String mobile = String.format("1570700%04d", ++users);
        smsLogin(mobile);
        return store().userId(mobile);
    }

    /** Taps the open confirm dialog's confirm button and waits for the request. */
    private static void affirm() {
        // Fails here if the tap before it opened no dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_affirm_tv));
        waitForRequests();
    }

    /** Turns the open picker's wheel to i and confirms. */
    private static void pick(int i) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        // The wheel is found by a breadth-first walk from the dialog's decor view. The list grows
        // while it is walked, so every descendant gets visited.
        all.add(picker.getWindow().getDecorView());
        for (int k = 0; k < all.size(); k++) {
            // Every NumberPicker in the dialog is set to i.
            if (all.get(k) instanceof NumberPicker) {
                ((NumberPicker) all.get(k)).setValue(i);
            } else if (all.get(k) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) all.get(k)).getChildCount(); c++) {
                    all.add(((ViewGroup) all.get(k)).getChildAt(c));
                }
            }
        }
        // The complete button confirms whatever the wheel now shows.
        click(picker.findViewById(R.id.dialog_time_complete_tv));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static View view(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The class must match exactly, and only a fragment with a view counts; the first
            // match in manager order wins.
            if (f.getClass() == cls && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The status labels of an order list's rows. */
    private static List<String> statuses(View root, int list) {
        // A layout pass first, so the RecyclerView has bound child views to read.
        layout(root);
        List<String> out = new ArrayList<>();
        RecyclerView rv = root.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView s = rv.getChildAt(i).findViewById(R.id.item_order_satus_tv);
            // Rows without a status label are skipped.
            if (s != null) {
                out.add(s.getText().toString());
            }
        }
        return out;
    }

    private static int count(View root, int list) {
        // Counts adapter items, including rows not laid out on screen.
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    /** Row i of the RecyclerView with this id, after a layout pass. */
    private static View row(View root, int id, int i) {
        layout(root);
        // getChildAt indexes laid-out children, so i counts from the first row that is visible.
        View row = ((RecyclerView) root.findViewById(id)).getChildAt(i);
        assertNotNull(row);
        return row;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A user's tap: a pause first (Utils.notFastClick drops taps within 500 ms), then the main looper runs (ButterKnife takes the next tap only after it has). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns true only when a click listener ran, so a tap that nothing handles
        // fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
