/*
 * Paged list screen with a header, filled by one of two list requests chosen by the tab argument:
 * tab 0 uses homeIndexPost, and any other tab uses commentSeaListPost. getData copies the stored
 * region and class ids from preferences into both requests and resets or advances their page
 * numbers together. The callbacks then replace or append adapter data, and roll the pages back
 * when a load-more ends without success. Pull to refresh, load more and a PaySuccessEvent (tab 1
 * only) all go through getData. Item taps open one of three screens, chosen by the tab and the
 * item's rich flag.
 */
package com.lc.xdedu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lc.xdedu.activity.ExpoundingQuestionSeaActivity;
import com.lc.xdedu.activity.QuestionSeaActivity;
import com.lc.xdedu.activity.ShouYinActivity;
import com.lc.xdedu.adapter.basequick.QuestionSeaAdapter;
import com.lc.xdedu.conn.CommentSeaListPost;
import com.lc.xdedu.conn.LineClassListPost;
import com.lc.xdedu.eventbus.PaySuccessEvent;
import com.lc.xdedu.httpresult.CommentSeaListResult;
import com.lc.xdedu.httpresult.LineClassListResult;
import com.lc.xdedu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionSeaFragment extends AppV4Fragment {
    public static String TAG = "QuestionSeaFragment";
    @BindView(R.id.basicsStuRecycler)
    RecyclerView basicsStuRecycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    private QuestionSeaAdapter mListAdapter;
    private View headerView;
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;

    /**
     * Read from the arguments in init. 0 selects the course list request and other values select
     * the comment list request.
     */
    private int tab;
    /**
     * Set false when a load-more starts and true on success. onEnd uses it to tell whether the
     * advanced page number must be undone.
     */
    private boolean pageLoaded;

    /**
     * The tab has to be passed this way because init reads it from the arguments.
     */
    public static QuestionSeaFragment newInstance(int tab) {
        QuestionSeaFragment fragment = new QuestionSeaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so PaySuccessEvent is only handled
        // while the view exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(getActivity());
        init();
    }

    private void init() {
        tab = getArguments().getInt("tab", 0);
        //添加空视图
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = (ImageView) emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无内容～");
        headerView = View.inflate(getContext(), R.layout.question_sea_header, null);
        basicsStuRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new QuestionSeaAdapter(new ArrayList<>());
        mListAdapter.addHeaderView(headerView);
        mListAdapter.setHasStableIds(true);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.notFastClick()) return;
                // A null or empty rich value counts as false, and only the exact string "1" counts
                // as true.
                boolean isRich=TextUtils.isEmpty(mListAdapter.getData().get(position).rich)?false:mListAdapter.getData().get(position).rich.equals("1");
                // Tab 0 opens QuestionSeaActivity and passes the id as "kid". On other tabs, rich
                // items open ExpoundingQuestionSeaActivity and the rest go to ShouYinActivity by
                // id.
                if (tab == 0) {
                    startActivity(new Intent(getActivity(), QuestionSeaActivity.class)
                            .putExtra("kid", mListAdapter.getData().get(position).id)
                            .putExtra("title", mListAdapter.getData().get(position).title));
                }else if (isRich) {
                    startActivity(new Intent(getActivity(), ExpoundingQuestionSeaActivity.class)
                            .putExtra("id", mListAdapter.getData().get(position).id)
                            .putExtra("title", mListAdapter.getData().get(position).title));
                }  else {
                    ShouYinActivity.launchActivity(getActivity(), mListAdapter.getData().get(position).id);
                }
            }
        });
        basicsStuRecycler.setAdapter(mListAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(1, false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh uses type 0 and load-more uses type 1. The type comes back in the
                // callbacks to choose between replacing and appending.
                getData(0, true);
            }
        });
        // The first load goes through the refresh path, with the dialog shown.
        getData(0, true);


    }


    /**
     * Type 0 restarts both requests at page 1, and any other type advances both. The two page
     * numbers stay in step whichever request is sent.
     */
    private void getData(int type, boolean showDialog) {
        // Always sent as 1.
        commentSeaListPost.type = 1;
        // The region id is sent only when the stored relation flag is true; otherwise it is an
        // empty string.
        commentSeaListPost.regionid = BaseApplication.basePreferences.readRelation() ? BaseApplication.basePreferences.readCityId() : "";
        commentSeaListPost.classid = BaseApplication.basePreferences.readClassId();
        homeIndexPost.regionid = BaseApplication.basePreferences.readRelation() ? BaseApplication.basePreferences.readCityId() : "";
        homeIndexPost.classid = BaseApplication.basePreferences.readClassId();
        if (type == 0) {
            commentSeaListPost.page = 1;
            homeIndexPost.page = 1;
        } else {
            // Advances before the request is sent. If no success follows, onEnd steps back; for
            // example, 3 goes to 4 and then back to 3.
            commentSeaListPost.page++;
            homeIndexPost.page++;
            pageLoaded = false;
        }
        if (tab == 0)
            homeIndexPost.execute(showDialog, type);
        else commentSeaListPost.execute(showDialog, type);
    }

    private CommentSeaListPost commentSeaListPost = new CommentSeaListPost(new AsyCallBack<CommentSeaListResult>() {
        @Override
        public void onSuccess(String toast, int type, CommentSeaListResult result) throws Exception {
            // The bound field is null once the view is destroyed, so late responses are dropped.
            if (smartRefreshLayout == null) return;
            // Load-more stays on while current_page times per_page is below total. With 10 per
            // page and 25 items, page 2 gives 20 < 25 so it stays on, and page 3 gives 30 so it
            // turns off.
            smartRefreshLayout.setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total);
            if (type == 0) {
                mListAdapter.setNewData(result.data.data);
            } else {
                mListAdapter.addData(result.data.data);
            }
            pageLoaded = true;
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // The rollback runs before the null check, so page numbers stay correct even when the
            // view is gone.
            if (type != 0 && !pageLoaded) {
                commentSeaListPost.page--;
                homeIndexPost.page--;
            }
            if (smartRefreshLayout == null) return;
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // If the list is empty after any request, the adapter is cleared and shows the empty
            // view prepared in init.
            if (mListAdapter.getData().size() == 0) {
                mListAdapter.setNewData(null);
                mListAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * Same handling as the comment list callback, used for the tab 0 request.
     */
    private LineClassListPost homeIndexPost = new LineClassListPost(new AsyCallBack<LineClassListResult>() {
        @Override
        public void onSuccess(String toast, int type, LineClassListResult result) throws Exception {
            if (smartRefreshLayout == null) return;
            smartRefreshLayout.setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total);
            if (type == 0) {
                mListAdapter.setNewData(result.data.data);
            } else {
                mListAdapter.addData(result.data.data);
            }
            pageLoaded = true;
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            if (type != 0 && !pageLoaded) {
                commentSeaListPost.page--;
                homeIndexPost.page--;
            }
            if (smartRefreshLayout == null) return;
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (mListAdapter.getData().size() == 0) {
                mListAdapter.setNewData(null);
                mListAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_industry_basics;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onIndustryBasicsEvent(PaySuccessEvent event) {
        // Only tab 1 reloads after a payment, starting from page 1 with the dialog shown.
        if (tab == 1)
            getData(0, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
