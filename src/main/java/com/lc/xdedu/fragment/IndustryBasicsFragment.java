/*
 * Shows a paged, pull-to-refresh list of courses of one kind, chosen by the tab number given to
 * newInstance and filtered by the saved class and, when enabled, the saved city. getData fills the
 * shared LineTestListPost from preferences and a page counter. Its callback replaces or appends
 * rows, turns load-more on or off from the page totals, and rolls the page back when a load-more
 * fails. Tapping a row opens LinuxDetailActivity or ShouYinActivity depending on the row's rich
 * field. PaySuccessEvent and LinuxEvent reload page 1 while the fragment is registered, from
 * onActivityCreated to onDestroyView.
 */
package com.lc.xdedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.LinuxDetailActivity;
import com.lc.xdedu.activity.ShouYinActivity;
import com.lc.xdedu.adapter.basequick.BasicsStuAdapter;
import com.lc.xdedu.conn.LineTestListPost;
import com.lc.xdedu.eventbus.LinuxEvent;
import com.lc.xdedu.eventbus.PaySuccessEvent;
import com.lc.xdedu.httpresult.LineTestListResult;
import com.lc.xdedu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IndustryBasicsFragment extends AppV4Fragment {
    @BindView(R.id.basicsStuRecycler)
    RecyclerView basicsStuRecycler;
    Unbinder unbinder;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private TextView emptyTv;
    private ImageView emptyImg;

    /**
     * Read from the "tab" argument in init and sent as the request's type.
     */
    private int tab;//课程类型
    private BasicsStuAdapter mListAdapter;//适配器
    private View emptyView;
    public static String TAG = "IndustryBasicsFragment";
    /**
     * Stores tab in the arguments bundle under "tab". init reads it back and uses 0 when the key
     * is absent, and Android restores arguments when it recreates the fragment.
     */
    public static IndustryBasicsFragment newInstance(int tab) {
        IndustryBasicsFragment fragment = new IndustryBasicsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_industry_basics;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration pairs with the unregister in onDestroyView, and both subscriber methods
        // reload page 1.
        EventBus.getDefault().register(this);
        ButterKnife.bind(getActivity());
        init();
    }

    private void init() {
        tab = getArguments().getInt("tab", 0);
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = (ImageView) emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无基础课程～");
        basicsStuRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new BasicsStuAdapter(new ArrayList<>());
        mListAdapter.setHasStableIds(true);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that Utils.notFastClick rejects as too quick are dropped before any
                // navigation.
                if (!Utils.notFastClick())
                    return;
                // A row whose rich field is "1" opens LinuxDetailActivity with 3, its type, id,
                // title and true. Any other value opens ShouYinActivity with the id alone. rich
                // must not be null, since equals is called on it.
                boolean type=mListAdapter.getData().get(position).rich.equals("1");
                if(type){
                    LinuxDetailActivity.launchActivity(getActivity(), 3,
                            mListAdapter.getData().get(position).type,
                            mListAdapter.getData().get(position).id,
                            mListAdapter.getData().get(position).title, type);
                }else {
                    //普通课程跳转
                    ShouYinActivity.launchActivity(getActivity(),mListAdapter.getData().get(position).id);
                }

            }
        });
        basicsStuRecycler.setAdapter(mListAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page with show false, while refresh and the first
                // load reset to page 1 with show true.
                getData(1,false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(0,true);
            }
        });
        getData(0,true);
    }

    private void getData(int type,boolean show) {
        // The region filter is the saved city id only when readRelation returns true; otherwise it
        // is sent empty.
        homeIndexPost.regionid = BaseApplication.basePreferences.readRelation() ? BaseApplication.basePreferences.readCityId() : "";
        homeIndexPost.classid = BaseApplication.basePreferences.readClassId();
        homeIndexPost.type=tab;
        // Type 0 restarts at page 1; any other type advances the counter, so page 2 becomes 3. The
        // type also goes to execute, and the callback uses it to choose between replace and
        // append.
        if(type==0){//下拉刷新
            homeIndexPost.page=1;
        }else{//上拉加载
            homeIndexPost.page++;
        }
        homeIndexPost.execute(show,type);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onIndustryBasicsEvent(PaySuccessEvent event) {
        getData(0, true);
    }


    @Subscribe
    public void onLinuxEvent(LinuxEvent event) {
        getData(0, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private LineTestListPost homeIndexPost = new LineTestListPost(new AsyCallBack<LineTestListResult>() {
        // Kept in the callback itself: set by a code 200 response, then read and cleared in onEnd
        // so each request starts false.
        private boolean loaded;

        @Override
        public void onSuccess(String toast, int type, LineTestListResult result) throws Exception {
            // The view may already be unbound, with its fields nulled, when a response arrives,
            // and then nothing is touched.
            if (smartRefreshLayout == null) {
                return;
            }
            if (result.code == 200) {
                loaded = true;
                // More pages exist while the rows served so far are fewer than the total. Page 2
                // of 10 with total 25 gives 20 < 25, so load-more stays on. Page 3 gives 30, so it
                // turns off.
                boolean isMore = (result.data.current_page * result.data.per_page) < result.data.total;
                smartRefreshLayout.setEnableLoadMore(isMore);
                if (type == 0) {
                    mListAdapter.setNewData(result.data.data);
                } else {
                    mListAdapter.addData(result.data.data);
                }
            }

        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // The rollback runs before the null check, so the counter stays right even after the
            // view is gone. A failed request for page 3 returns the counter to 2.
            if (type != 0 && !loaded) {
                homeIndexPost.page--;
            }
            loaded = false;
            if (smartRefreshLayout == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // With no rows, the data is cleared and the empty view with the no-courses message is
            // attached.
            if(mListAdapter.getData().size()==0){
                mListAdapter.setNewData(null);
                mListAdapter.setEmptyView(emptyView);
            }
        }
    });
}
