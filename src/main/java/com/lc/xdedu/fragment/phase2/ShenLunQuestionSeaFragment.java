/*
 * Shows a refreshable list of entries fetched by one list request, with a fixed header above the
 * entries and an empty-state message when nothing comes back. newInstance stores the tab number in
 * the arguments. onCreateView binds the views, onActivityCreated subscribes to events and runs
 * init, and init wires the adapter, the refresh listener and the first request. Every load goes
 * through getData into the shared request object, whose callback fills the adapter and closes the
 * refresh animations. A PaySuccessEvent reloads the list only for tab 1, and onDestroyView
 * releases the bindings and the event subscription.
 */
package com.lc.xdedu.fragment.phase2;

import android.content.Context;
import android.content.Intent;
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
import com.lc.xdedu.activity.ShenLunTiHaiActivity;
import com.lc.xdedu.adapter.phase2.ShenLunBasicsStuAdapter;
import com.lc.xdedu.conn.ShenLunLineTestListPost;
import com.lc.xdedu.eventbus.PaySuccessEvent;
import com.lc.xdedu.httpresult.ShenLunLineTestListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShenLunQuestionSeaFragment extends AppV4Fragment {


    public static String TAG = "ShenLunQuestionSeaFragment";

    @BindView(R.id.basicsStuRecycler)
    RecyclerView basicsStuRecycler;

    private ShenLunBasicsStuAdapter mListAdapter;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    Unbinder unbinder;

    private int tab;

    private View emptyView;

    private View headerView;

    private ImageView emptyImg;
    private TextView emptyTv;

    /**
     * Created once per fragment and reused for every load, so each getData call overwrites
     * regionid and classid before executing. On code 200 the adapter's whole list is replaced by
     * result.data; any other code leaves the previous list on screen.
     */
    private ShenLunLineTestListPost shenLunLineTestListPost = new ShenLunLineTestListPost(new AsyCallBack<ShenLunLineTestListResult>() {
        @Override
        public void onSuccess(String toast, int what, ShenLunLineTestListResult result) throws Exception {
            if (result.code == 200) {
                mListAdapter.setNewData(result.data);
            }

        }

        // Runs after each request, however it ended. The null check covers a reply that arrives
        // after onDestroyView, when unbind has already set the bound view fields to null. If the
        // list is still empty here, as after a first load that failed, the empty view is installed
        // so the message shows instead of a blank area.
        @Override
        public void onEnd(String toast, int what) throws Exception {
            if (smartRefreshLayout == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (mListAdapter.getData().size() == 0) {
                mListAdapter.setNewData(null);
                mListAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * The tab number travels in the arguments bundle and is read back in init; a bundle without
     * the key reads as 0.
     */
    public static ShenLunQuestionSeaFragment newInstance(int tab) {
        ShenLunQuestionSeaFragment myFragment = new ShenLunQuestionSeaFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        myFragment.setArguments(bundle);
        return myFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here pairs with the unregister in onDestroyView, so each view lifetime
        // subscribes once. init relies on the fields bound in onCreateView, which runs before this
        // callback.
        EventBus.getDefault().register(this);

        ButterKnife.bind(getActivity());
        init();
    }

    private void init() {

        tab = getArguments().getInt("tab", 0);

        // Inflated without a parent and held until onEnd finds the list empty and hands it to the
        // adapter.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = (ImageView) emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无内容～");

        // Added as a header, so it stays above the entries whether the list is full or replaced by
        // the empty view.
        headerView = View.inflate(getContext(), R.layout.question_sea_header, null);

        basicsStuRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new ShenLunBasicsStuAdapter(new ArrayList<>());
        mListAdapter.addHeaderView(headerView);
        mListAdapter.setHasStableIds(true);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped entry, passing the id and title read from
                // the adapter's current data at the given position.
                startActivity(new Intent(getActivity(), ShenLunTiHaiActivity.class)
                        .putExtra("id", mListAdapter.getData().get(position).id)
                        .putExtra("title", mListAdapter.getData().get(position).title));
            }
        });
        basicsStuRecycler.setAdapter(mListAdapter);

        // Load-more is switched off, so while this stays false only pull-to-refresh reaches the
        // listener and the onLoadMore branch with position 1 is not triggered by the layout.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(1, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(0, true);
            }
        });
        // First load, with the progress indicator shown.
        getData(0, true);

    }

    private void getData(int position, boolean isShowProgress) {

        // The region filter is the stored city id only when readRelation() is true; otherwise an
        // empty string is sent. The position value is passed to execute as its second argument.
        shenLunLineTestListPost.regionid = BaseApplication.basePreferences.readRelation() ? BaseApplication.basePreferences.readCityId() : "";
        shenLunLineTestListPost.classid = BaseApplication.basePreferences.readClassId();
        shenLunLineTestListPost.execute(isShowProgress, position);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_industry_basics;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Kept so onDestroyView can clear the two bound fields.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onIndustryBasicsEvent(PaySuccessEvent event) {
        // Only the instance created for tab 1 reloads after a payment; other tabs keep their
        // current list.
        if (tab == 1) {
            getData(0, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
