/*
 * Shows a tabbed list of circle items in a RecyclerView with pull-to-refresh. The tab row is built
 * from the tab_circle string array. A tab change, a refresh gesture or the first creation calls
 * getListData, which sets the page on the shared listPost request and runs it. The request's onEnd
 * callback stops the refresh animations and refills the adapter. Views are bound with ButterKnife
 * in onCreateView and unbound in onDestroyView, so onEnd checks for a nulled view before touching
 * the layout.
 */
package com.lc.xdedu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.CircleListAdapter;
import com.lc.xdedu.conn.HomeIndexPost;
import com.lc.xdedu.entity.CircleDataItem;
import com.lc.xdedu.entity.tab.TabEntity;
import com.lc.xdedu.httpresult.HomeResult;
import com.lc.xdedu.utils.ConverUtils;
import com.lc.xdedu.utils.PropertyUtils;
import com.lc.xdedu.utils.TextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class CircleFragment extends AppV4Fragment{

    @BindView(R.id.fragment_left_img)
    ImageView leftImg;

    @BindView(R.id.circle_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.circle_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.title_commonTabLayout)
    CommonTabLayout tabLayout;


    /**
     * Page number sent with each request. getListData resets it to 1 when type is 0, and
     * onLoadMore increments it before asking for the next page.
     */
    private int page = 1;
    /**
     * Index of the tab selected at start. The default of 1 is replaced by the "tab" argument in
     * onActivityCreated.
     */
    private int currentTab = 1;
    private String[] titles;
    private Unbinder unbinder;


    @BindView(R.id.hight_statusBarHeight)
    FrameLayout barHighLayout;
    @BindView(R.id.hight_rightImg1)
    ImageView rightImg1;

    /**
     * These views are inflated once in onActivityCreated and handed to the adapter only when the
     * list ends up empty.
     */
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    private CircleListAdapter listAdapter;

    /**
     * Stores the tab index under the "tab" key, which onActivityCreated reads back with a default
     * of 1.
     */
    public static CircleFragment newInstance(int currentTab) {
        CircleFragment circleSurveyFragment = new CircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", currentTab);
        circleSurveyFragment.setArguments(bundle);
        return circleSurveyFragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_circle_layout;
    }

    /**
     * Runs when the fragment is shown or hidden with show/hide rather than recreated. Light
     * status-bar mode is reapplied each time it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden){
            StatusBarUtil.setLightMode(getActivity());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the index stored by newInstance. If the key is absent, 1 is used.
        currentTab = getArguments().getInt("tab", 1);
        // Sizes the placeholder layout to the height returned by PropertyUtils.getNoticeHeight.
        ConverUtils.setStatusBarHeight(barHighLayout, PropertyUtils.getNoticeHeight(getActivity()));
        rightImg1.setImageResource(R.mipmap.icon_my_setting);
        leftImg.setImageResource(R.mipmap.icon_my_setting);
        rightImg1.setVisibility(View.VISIBLE);

        tabLayout.setVisibility(View.VISIBLE);

        titles = getActivity().getResources().getStringArray(R.array.tab_circle);

        // One entry per title, each with icon ids of 0. The tab count therefore follows the string
        // array, for example three titles give three tabs.
        ArrayList<CustomTabEntity> tabEntity = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            tabEntity.add(new TabEntity(titles[i], 0, 0));
        }

        tabLayout.setTabData(tabEntity);
        // This is set before the listener is attached, so the initial selection does not run
        // onTabSelect. The updateTabView call below styles it instead.
        tabLayout.setCurrentTab(currentTab);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TextUtil.updateTabView(getActivity(), tabLayout, position);
                // A tab change restarts from page 1 (type 0) and shows the loading dialog.
                getListData(true, 0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        TextUtil.updateTabView(getActivity(), tabLayout, currentTab);

        // Inflated without a parent because the adapter attaches it later as its empty view.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = (ImageView) emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无圈子信息哦～");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new CircleListAdapter(getActivity(), new ArrayList<CircleDataItem>());
        recyclerView.setAdapter(listAdapter);

        // With load-more disabled, only the refresh gesture reaches this listener. The onLoadMore
        // path stays available if load-more is turned on.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the call, and type 1 tells getListData to keep this value.
                // For example, page 1 becomes 2 and 2 is sent.
                page++;

                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads page 1 without the dialog.
                getListData(false, 0);
            }
        });

        // First load when the view is created, with the dialog shown.
        getListData(true, 0);
    }

    /**
     * One request object serves every load. Its page field is overwritten by getListData before
     * each execute.
     */
    private HomeIndexPost listPost = new HomeIndexPost(new AsyCallBack<HomeResult>() {
        @Override
        public void onEnd(String toast, int type) throws Exception {
            // The response can arrive after onDestroyView, when unbind has set the bound views to
            // null. Returning here avoids using them.
            if (smartRefreshLayout == null) {
                return;
            }
            // Both animations are finished because the same callback ends both refresh and
            // load-more requests.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();

            // Resets the adapter data, so the items added below replace what an earlier response
            // left instead of being appended to it.
            listAdapter.setNewData(null);

            // The first item carries five image entries and the second item carries one.
            CircleDataItem item1 = new CircleDataItem();
            item1.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600858114244&di=23be52dd5d26356e660613eb03982651&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");
            item1.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600858114244&di=23be52dd5d26356e660613eb03982651&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");
            item1.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600858114244&di=23be52dd5d26356e660613eb03982651&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");
            item1.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600858114244&di=23be52dd5d26356e660613eb03982651&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");
            item1.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1600858114244&di=23be52dd5d26356e660613eb03982651&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F10%2F20170610192627_yhAMN.thumb.700_0.jpeg");

            listAdapter.addData(item1);

            CircleDataItem item2 = new CircleDataItem();
            item2.imgs.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1398624316,294070245&fm=26&gp=0.jpg");


            listAdapter.addData(item2);

            // When nothing was added, the empty-data view with its message is shown in place of
            // the list.
            if (listAdapter.getData().size() == 0){
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            }
        }

        @Override
        public void onSuccess(String toast, int type, HomeResult info) throws Exception {
            int status = info.code;
        }
    });

    /**
     * type 0 means start over at page 1. Any other type keeps the current page, so a load-more
     * request sends the incremented value.
     */
    private void getListData(boolean showDialog, int type) {
        if (type == 0){
            page = 1;
        }
        listPost.page = page;
        listPost.execute(showDialog, type);
    }

    /**
     * The base class inflates the layout from layoutId(). Binding it here fills the annotated
     * fields before onActivityCreated uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null. A second call would throw, because the binding keeps
        // no target after the first.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
