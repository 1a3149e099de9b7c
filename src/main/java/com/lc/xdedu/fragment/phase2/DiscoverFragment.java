/*
 * Shows a two-tab feed: tab 0 is a paged list of CircleBean posts that DiscoverListPost loads into
 * list, and tab 1 is one unpaged PublishBean list that DiscoverPublishPost loads into publishList.
 * Both requests first run from initRecyclerView when the activity is created. After that,
 * pull-to-refresh reloads whichever tab showType selects, and load-more (enabled only on tab 0)
 * advances current_page before requesting. Both callbacks share the one SmartRefreshLayout and
 * stop its refresh and load-more indicators in onEnd. A positive result from the detail screen
 * flips that post's like state in place without a reload.
 */
package com.lc.xdedu.fragment.phase2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.DiscoverDetailActivity;
import com.lc.xdedu.activity.MyDynamicActivity;
import com.lc.xdedu.activity.ReleaseInfoActivity;
import com.lc.xdedu.adapter.phase2.DiscoverAdapter;
import com.lc.xdedu.adapter.phase2.PublishAdapter;
import com.lc.xdedu.adapter.phase2.TitleTypeAdapter;
import com.lc.xdedu.conn.DiscoverListPost;
import com.lc.xdedu.conn.DiscoverPublishPost;
import com.lc.xdedu.entity.CurriculumTypeItem;
import com.lc.xdedu.entity.phase2.CircleBean;
import com.lc.xdedu.entity.phase2.PublishBean;
import com.lc.xdedu.utils.ConverUtils;
import com.lc.xdedu.utils.PropertyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends AppV4Fragment {
    @BindView(R.id.home_bar_high_layout)
    FrameLayout barHighLayout;
    @BindView(R.id.discover_my_dynamic)
    FrameLayout discover_my_dynamic;
    @BindView(R.id.header_location_city_tv)
    TextView header_location_city_tv;
    @BindView(R.id.discover_rv_type)
    RecyclerView discover_rv_type;
    @BindView(R.id.discover_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView_discover)
    RecyclerView recyclerView_discover;
    @BindView(R.id.recyclerView_publish)
    RecyclerView recyclerView_publish;
    @BindView(R.id.discover_iv_release)
    ImageView discover_iv_release;

    private Unbinder unbinder;
    private TitleTypeAdapter titleTypeAdapter;
    /**
     * Paging state: current_page is the page last requested and last_page is the server's page
     * count. Both start at 1, so load-more before any response reports the last page.
     */
    private int current_page = 1;
    private int last_page = 1;
    private List<CircleBean> list = new ArrayList<>();
    /**
     * The int passed to execute comes back as type in every callback: 0 means refresh, 1 means
     * load-more.
     */
    private DiscoverListPost discoverListPost = new DiscoverListPost(new AsyCallBack<DiscoverListPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, Object o, DiscoverListPost.Info info) throws Exception {
            super.onSuccess(toast, type, o, info);
            //type 0刷新数据 1加载更多
            if (type == 0) {
                // Only a refresh clears the list, so a load-more response is appended after the
                // pages already shown.
                list.clear();
            }
            // The server's values replace the local paging state, so the next load-more check in
            // onLoadMore uses what the server actually returned.
            current_page = info.current_page;
            last_page = info.last_page;
            list.addAll(info.list);
            // The adapter was handed this same list in initRecyclerView, so changing the list and
            // notifying is enough to redraw.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
            // A failed load-more gives back the page that onLoadMore advanced.
            if (type != 0) {
                // A failed refresh needs no rollback, because initData already set current_page to
                // 1 before requesting.
                current_page -= 1;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Both indicators are finished because this one callback serves both refresh and
            // load-more requests.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    List<PublishBean> publishList = new ArrayList<>();
    private DiscoverAdapter adapter;
    /**
     * Each success replaces publishList entirely, since this tab has no paging; the boolean given
     * to execute is the showDialog flag from initPublishData.
     */
    private DiscoverPublishPost publishPost = new DiscoverPublishPost(new AsyCallBack<List<PublishBean>>() {
        @Override
        public void onSuccess(String toast, int type, Object o, List<PublishBean> list) throws Exception {
            super.onSuccess(toast, type, o, list);
            publishList.clear();
            publishList.addAll(list);
            publishAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);
            // Load-more is disabled while this tab shows, so in practice this stops the refresh
            // spinner started by onRefresh.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    private PublishAdapter publishAdapter;

    /**
     * Index of the selected tab in typeItemList: 0 shows the paged post list, any other index
     * shows the publish list.
     */
    private int showType = 0;

    @Override
    protected int layoutId() {
        return R.layout.fragment_discover;
    }

    /**
     * Re-applies the light status bar each time this fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            StatusBarUtil.setLightMode(getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizes the top bar placeholder to the status bar height so the header sits below it.
        ConverUtils.setStatusBarHeight(barHighLayout, PropertyUtils.getNoticeHeight(getActivity()));
        // Shows the city saved in preferences, or the placeholder text when none is stored.
        header_location_city_tv.setText(TextUtils.isEmpty(BaseApplication.basePreferences.readCity()) ? "请选择" : BaseApplication.basePreferences.readCity());
        initSmartRefreshLayout();
        initRecyclerView();
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: current_page 2, last_page 3 → current_page becomes 3 and page 3 is
                // requested as a load-more. With current_page 3 and last_page 3, a toast is shown
                // instead.
                if (current_page < last_page) {
                    current_page++;
                    initData(1);
                } else {
                    UtilToast.show("已经是最后一页了~");
                    // No request runs in this branch, so no onEnd will stop the load-more
                    // indicator; it is stopped here.
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads only the tab currently shown; the hidden tab keeps its old
                // data.
                if (showType == 0) {
                    initData(0);
                } else {
                    initPublishData(true);
                }
            }
        });
    }

    /**
     * Builds the tab strip and both lists, then fires the first request for each list; it runs
     * once, from onActivityCreated.
     */
    private void initRecyclerView() {
        discover_rv_type.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        titleTypeAdapter = new TitleTypeAdapter(getContext());
        discover_rv_type.setAdapter(titleTypeAdapter);
        // initTitle must fill typeItemList before setList hands it to the adapter.
        initTitle();
        titleTypeAdapter.setList(typeItemList);
        //item点击监听
        titleTypeAdapter.setOnItemClickListener(new TitleTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps a single selection: every tab is cleared before the tapped one is marked.
                for (CurriculumTypeItem curriculumTypeItem : typeItemList) {
                    curriculumTypeItem.isChoose = false;
                }
                typeItemList.get(position).isChoose = true;
                titleTypeAdapter.notifyDataSetChanged();
                showType = position;
                // Both lists stay attached and only their visibility changes, so switching tabs
                // keeps each list's loaded data and triggers no request.
                if (showType == 0) {
                    smartRefreshLayout.setEnableLoadMore(true);
                    recyclerView_discover.setVisibility(View.VISIBLE);
                    recyclerView_publish.setVisibility(View.GONE);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                    recyclerView_discover.setVisibility(View.GONE);
                    recyclerView_publish.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView_discover.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView_discover.setHasFixedSize(true);
        recyclerView_discover.setNestedScrollingEnabled(false);
        adapter = new DiscoverAdapter(getContext());
        adapter.setOnItemClickListener(new DiscoverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position travels to the detail screen and back, so onActivityResult can find
                // the same item; 3574 is the request code checked there.
                startActivityForResult(new Intent(getContext(), DiscoverDetailActivity.class)
                        .putExtra("bean", (Serializable) list.get(position))
                        .putExtra("pos", position), 3574);
            }
        });
        recyclerView_discover.setAdapter(adapter);
        adapter.setList(list);
        // First page of posts, loaded as a refresh so the list is cleared and current_page reset.
        initData(0);
        recyclerView_publish.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView_publish.setHasFixedSize(true);
        recyclerView_publish.setNestedScrollingEnabled(false);
        publishAdapter = new PublishAdapter(getContext());
        recyclerView_publish.setAdapter(publishAdapter);
        publishAdapter.setList(publishList);
        // The initial publish load passes false, while a pull-to-refresh passes true.
        initPublishData(false);

    }

    /**
     * Type 0 resets to page 1; type 1 uses the page onLoadMore already incremented. The type is
     * forwarded to execute and comes back in the callbacks.
     */
    private void initData(int type) {
        //type 0刷新数据 1加载更多
        if (type == 0) {
            current_page = 1;
        }
        discoverListPost.page = current_page;
        discoverListPost.execute(type);
    }

    private void initPublishData(boolean showDialog) {
        publishPost.execute(showDialog);
    }

    private List<CurriculumTypeItem> typeItemList = new ArrayList<>();

    /**
     * Creates the two tabs with the first one selected; their order defines the showType values 0
     * and 1.
     */
    private void initTitle() {
        CurriculumTypeItem curriculumTypeItem = new CurriculumTypeItem();
        curriculumTypeItem.isChoose = true;
        curriculumTypeItem.title = "推荐";

        CurriculumTypeItem curriculumTypeItem1 = new CurriculumTypeItem();
        curriculumTypeItem1.isChoose = false;
        curriculumTypeItem1.title = "公告";

        typeItemList.add(curriculumTypeItem);
        typeItemList.add(curriculumTypeItem1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners once the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.discover_iv_release, R.id.discover_my_dynamic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discover_iv_release:
                startVerifyActivity(ReleaseInfoActivity.class);
                break;
            case R.id.discover_my_dynamic:
                startVerifyActivity(MyDynamicActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each positive result toggles the like state. Example: isthumbs 0 with thumbs 5 becomes
        // isthumbs 1 with thumbs 6; the next result turns it back into 0 with 5.
        if (resultCode == Activity.RESULT_OK && requestCode == 3574) {
            int pos = data.getIntExtra("pos", -1);
            // The bounds check skips positions that no longer exist, for example after a refresh
            // shortened the list while the detail screen was open.
            if (pos != -1 && pos < list.size()) {
                CircleBean circleBean = list.get(pos);
                if (circleBean.isthumbs == 0) {
                    circleBean.isthumbs = 1;
                    circleBean.thumbs = circleBean.thumbs + 1;
                } else {
                    circleBean.isthumbs = 0;
                    circleBean.thumbs = circleBean.thumbs - 1;
                }
                // Redraws only the changed row instead of the whole list.
                adapter.notifyItemChanged(pos);
            }
        }
    }
}
