/*
 * Shows one home tab for a class id: a banner, two feature tiles, a news marquee and a recommended
 * course list with pull-to-refresh and paging. On creation the fragment binds its views, registers
 * with EventBus and reads the tab, id and is_relation arguments. It then sets up the banner and
 * the list and starts the home request. When the home request ends, its callback loads the first
 * list page, so each refresh, login, payment or city event reloads both in that order. The list
 * request object keeps its page number between calls, and the listLoaded flag lets onEnd roll the
 * page back when a later page fails.
 */
package com.lc.xdedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.CourseDetailsActivity;
import com.lc.xdedu.activity.CoursePackageActivity;
import com.lc.xdedu.activity.CurriculumActivity;
import com.lc.xdedu.activity.LinuxActivity;
import com.lc.xdedu.activity.LinuxDetailActivity;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.activity.NoticeListActivity;
import com.lc.xdedu.activity.WebActivity;
import com.lc.xdedu.adapter.basequick.ImageNetAdapter;
import com.lc.xdedu.adapter.basequick.TabHomeChildListAdapter;
import com.lc.xdedu.conn.CurriculumCurrindexPost;
import com.lc.xdedu.conn.HomeIndexPost;
import com.lc.xdedu.entity.BannerItem;
import com.lc.xdedu.entity.TabHomeChildListItem;
import com.lc.xdedu.eventbus.CityChangeEvent;
import com.lc.xdedu.eventbus.MyLoginEvent;
import com.lc.xdedu.eventbus.PaySuccessEvent;
import com.lc.xdedu.httpresult.CurrindexResult;
import com.lc.xdedu.httpresult.HomeResult;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabHomeChildFragment extends AppV4Fragment {
    @BindView(R.id.home_banner)
    Banner banner;
    /**
     * Marquee rows built by setView. They are cleared and refilled on each successful home load
     * before being handed to upMarqueeView.
     */
    private List<View> views = new ArrayList<>();
    /**
     * When true, the home and list requests send the stored city id as regionid; when false they
     * send an empty region.
     */
    private boolean is_relation;
    /**
     * Copied from the home response. The value "1" makes the first tile open the course package
     * screen; any other value opens the trial lesson detail.
     */
    private String rich;

    @BindView(R.id.home_tt_up)
    UPMarqueeView upMarqueeView;

    private TabHomeChildListAdapter listAdapter;
    private TextView emptyTv;
    private ImageView emptyImg;
    private View emptyView;

    @BindView(R.id.notice_first_tv)
    TextView notice_first_tv;
    @BindView(R.id.notice_first_bg)
    ImageView notice_first_bg;
    @BindView(R.id.notice_first)
    RelativeLayout notice_first_rl;
    @BindView(R.id.notice_second_tv)
    TextView notice_second_tv;
    @BindView(R.id.notice_second_bg)
    ImageView notice_second_bg;
    @BindView(R.id.notice_second)
    RelativeLayout notice_second_rl;

    @BindView(R.id.tab_new_home_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tab_new_home_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private Unbinder unbinder;

    private int tab;
    /**
     * Class id taken from the arguments and sent as classid by both the home and the list request;
     * it is null if the argument was absent.
     */
    private String current_id;

    /**
     * onActivityCreated reads the arguments back under these same keys, so both places must use
     * matching keys.
     */
    public static TabHomeChildFragment newInstance(int tab, String id, boolean is_relation) {
        TabHomeChildFragment tabHomeChildFragment = new TabHomeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        bundle.putString("id", id);
        bundle.putBoolean("is_relation", is_relation);
        tabHomeChildFragment.setArguments(bundle);
        return tabHomeChildFragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_tab_new_home_layout;
    }

    @Subscribe
    public void onRefreshDataEvent(MyLoginEvent event) {//登录成功
        // Sends the stored member id, or an empty string when none is stored. classid keeps
        // whatever an earlier initData assigned.
        mHomeIndexPost.uid = TextUtils.isEmpty(BaseApplication.basePreferences.readMemberId()) ? "" : BaseApplication.basePreferences.readMemberId();
        mHomeIndexPost.regionid = is_relation ? BaseApplication.basePreferences.readCityId() : "";
        mHomeIndexPost.execute();
    }

    @Subscribe
    public void onPaySuccessEvent(PaySuccessEvent event) {//支付成功
        initData();
    }

    @OnClick({R.id.notice_first, R.id.notice_second, R.id.notice_tv, R.id.curriculum_activity})
    public void OnClick(final View v) {
        // A click is handled only when Utils.notFastClick returns true; otherwise it does nothing.
        if (Utils.notFastClick()) {
            switch (v.getId()) {
                case R.id.notice_tv:
                    startVerifyActivity(NoticeListActivity.class);
                    break;
                case R.id.notice_second:
                    LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                        @Override
                        public void login() {
                            // The tile's label is read at click time, so it reflects the last home
                            // response, and is passed as the title extra.
                            String title = notice_second_tv.getText().toString().trim();
                            startActivity(new Intent(getActivity(), LinuxActivity.class).putExtra("title", title));
                        }
                    });
                    break;
                case R.id.notice_first:
                    LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                        @Override
                        public void login() {
                            // rich stays null until the home data has loaded
                            if ("1".equals(rich)) {
                                startVerifyActivity(CoursePackageActivity.class);
                            } else {
                                // Passes the stored class id, not this tab's current_id.
                                LinuxDetailActivity.launchActivity(getActivity(), 2, 2, BaseApplication.basePreferences.readClassId(), "试听讲解", false);
                            }
                        }
                    });
                    break;
                case R.id.curriculum_activity:

                    LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
                        @Override
                        public void login() {
                            startActivity(new Intent(getActivity(), CurriculumActivity.class));
                        }
                    });

                    break;
            }
        }
    }


    @Subscribe
    public void onRefreshDataEvent(CityChangeEvent event) {//地区
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration pairs with the unregister in onDestroyView; the three @Subscribe methods
        // receive events from this point on.
        EventBus.getDefault().register(this);
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        this.tab = getArguments().getInt("tab", 0);
        this.current_id = getArguments().getString("id");
        this.is_relation = getArguments().getBoolean("is_relation");
        Log.e("现在的tab=", tab + "------------" + current_id);
        // Both adapters must exist before initData runs, because the home callback feeds the
        // banner and the list callback feeds listAdapter.
        initBanner();
        initRecyclerView();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initData() {
        // Resets the first tile's label until the response replaces it.
        notice_first_tv.setText("课程套餐");
        // Unlike the login handler, this does not set uid, so the value from any earlier
        // assignment is kept.
        mHomeIndexPost.regionid = is_relation ? BaseApplication.basePreferences.readCityId() : "";
        mHomeIndexPost.classid = current_id;
        mHomeIndexPost.execute();
    }

    /**
     * A single request object shared by all loads: each execute reuses the regionid, classid and
     * uid fields last assigned to it.
     */
    private HomeIndexPost mHomeIndexPost = new HomeIndexPost(new AsyCallBack<HomeResult>() {
        @Override
        public void onSuccess(String toast, int what, HomeResult result) throws Exception {
            // The response can arrive after onDestroyView has nulled the bound views; a null
            // banner means the view is gone, so nothing is touched.
            if (banner == null) {
                return;
            }
            if (result.code == 200) {
                rich = result.data.rich;
                // Null or empty names and picture URLs become empty strings before they are shown.
                String one = TextUtils.isEmpty(result.data.payarr.payname) ? "" : result.data.payarr.payname;
                notice_first_tv.setText(one);
                String image_one = TextUtils.isEmpty(result.data.payarr.paypicurl) ? "" : result.data.payarr.paypicurl;
                GlideLoader.getInstance().load(getActivity(), image_one, notice_first_bg, R.drawable.sy_kecheng, R.drawable.sy_kecheng);
                // A tile is hidden when its item has no id. For example, an empty payarr.id makes
                // the first tile GONE even when a name arrived.
                notice_first_rl.setVisibility(TextUtils.isEmpty(result.data.payarr.id) ? View.GONE : View.VISIBLE);
                String two = TextUtils.isEmpty(result.data.gratisarr.gratisname) ? "" : result.data.gratisarr.gratisname;
                notice_second_tv.setText(two);
                String image_two = TextUtils.isEmpty(result.data.gratisarr.gratispicurl) ? "" : result.data.gratisarr.gratispicurl;
                GlideLoader.getInstance().load(getActivity(), image_two, notice_second_bg, R.drawable.sy_jichu, R.drawable.sy_jichu);
                notice_second_rl.setVisibility(TextUtils.isEmpty(result.data.gratisarr.id) ? View.GONE : View.VISIBLE);
                banner.setDatas(result.data.banner);
                // setView rebuilds views before setViews hands them to the marquee, so rows from
                // the previous load are not shown.
                setView(result.data.newslist);
                upMarqueeView.setViews(views);
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // onEnd runs after both success and failure, so even a failed home request still goes
            // on to load page 1 of the list, as long as the view exists.
            if (smartRefreshLayout == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // A what of 0 makes getListData reset the page to 1 and makes onSuccess replace the
            // list rather than append to it.
            getListData(true, 0);
        }
    });
    private void initBanner() {
        // The adapter starts empty; the home callback supplies the items through banner.setDatas.
        final ImageNetAdapter bannerAdapter = new ImageNetAdapter(getActivity(), new ArrayList<BannerItem>());
        bannerAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Looks up the item by position in the adapter's own data, not in the data object
                // passed to the click.
                WebActivity.launchActivity(getActivity(), bannerAdapter.getData(position).title, bannerAdapter.getData(position).linkurl, true);
            }
        });
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
    }

    private void initRecyclerView() {
        // Inflated without a parent and reused as the adapter's empty view whenever the list is
        // still empty after a load.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无线下课程哦～");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new TabHomeChildListAdapter(getActivity(), new ArrayList<TabHomeChildListItem>());
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Utils.notFastClick()) {
                    startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("id", listAdapter.getData().get(position).id));
                }
            }
        });
        recyclerView.setAdapter(listAdapter);

        // Load-more stays off until a page response shows that more items remain.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the home data, and its onEnd then reloads page 1 of the
                // list.
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A what of 1 makes getListData advance the page and makes onSuccess append the
                // results.
                getListData(false, 1);
            }
        });
    }

    private CurriculumCurrindexPost listPost = new CurriculumCurrindexPost(new AsyCallBack<CurrindexResult>() {
        @Override
        public void onSuccess(String toast, int what, CurrindexResult result) throws Exception {
            // Set before the view check so that onEnd can still roll back the page after the view
            // is gone.
            listLoaded = result.code == 200;
            if (smartRefreshLayout == null) {
                return;
            }
            if (result.code == 200) {
                // Example: page 2 at 10 per page with 25 in total gives 20 < 25, so load-more
                // stays on; page 3 gives 30, which turns it off.
                if (result.data.current_page * result.data.per_page < result.data.total) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                if (what == 0) {
                    listAdapter.setNewData(result.data.data);
                } else {
                    listAdapter.addData(result.data.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // A failed or non-200 later page undoes the page++ from getListData, so the next
            // load-more retries the same page; a first-page load needs no rollback.
            if (!listLoaded && what != 0) {
                listPost.page--;
            }
            if (smartRefreshLayout == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // With no rows, the adapter's data is reset and the empty view is shown.
            if (listAdapter.getData().size() == 0) {
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }

        }
    });

    /**
     * True only when the latest list response had code 200; getListData clears it before each
     * request.
     */
    private boolean listLoaded;

    /**
     * what travels through execute to both callbacks: 0 means a first-page load, any other value
     * means the next page.
     */
    private void getListData(boolean isShowDialog, int what) {
        listPost.regionid = is_relation ? BaseApplication.basePreferences.readCityId() : "";

        listPost.classid = current_id;
        listPost.recom = "1";
        if (what == 0) {
            listPost.page = 1;
        } else {
            listPost.page++;
        }
        listLoaded = false;
        listPost.execute(isShowDialog, what);
    }

    // Builds one marquee entry per news item
    private void setView(final List<HomeResult.NewsItem> salesItem) {
        // The old rows are discarded so that the marquee matches the latest newslist.
        views.clear();
        for (int i = 0; i < salesItem.size(); i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_view, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup(view);
            final TextView tv = view.findViewById(R.id.tv1);
           // Captured per iteration so that each row's click opens that row's own title and link.
           final int position = i;
            view.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.launchActivity(getActivity(), salesItem.get(position).title, salesItem.get(position).linkurl);
                }
            });
            tv.setText(salesItem.get(i).title);
            views.add(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the layout; the unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which is why both request callbacks check banner
        // or smartRefreshLayout before using them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
