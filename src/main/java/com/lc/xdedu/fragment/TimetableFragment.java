/*
 * Shows the schedule list for the id given to newInstance in a pull-to-refresh RecyclerView with a
 * back-to-top button. onCreateView binds the views through ButterKnife and onDestroyView releases
 * them; in between, onActivityCreated runs init, which sets up adapter, scroll and refresh
 * listeners and requests page 1. getData stamps id and page onto the single homeIndexPost, whose
 * callback replaces or appends schedule entries and falls back to the empty view, while onScroll
 * animates the button from the first visible item.
 */
package com.lc.xdedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.TimetableAdapter;
import com.lc.xdedu.conn.CurrshowListPost;
import com.lc.xdedu.httpresult.CurrshowListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

/**
 * 课程表（列表）
 */
public class TimetableFragment extends AppV4Fragment {
    public static String TAG = "TimetableFragment";

    private int tab;
    private TimetableAdapter mListAdapter;
    private LinearLayoutManager linearLayoutManager;

    private String status = "0";

    /**
     * Kept from onCreateView so onDestroyView can clear the bindings; a second unbind throws.
     */
    Unbinder unbinder;

    @BindView(R.id.basicsStuRecycler)
    RecyclerView basicsStuRecycler;
    @BindView(R.id.basicsStuSmart)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.home_recycler_gotop)
    ImageView gotop; //返回顶部按钮
    public boolean isGoTopAlive; //返回顶部按钮 是否显示

    private View emptyView;
    private ImageView  emptyImg;
    private TextView emptyTv;


    /**
     * Only "id" is stored; init reads "tab" from the same bundle and gets its default 0.
     */
    public static TimetableFragment newInstance(String id) {
        TimetableFragment fragment = new TimetableFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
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
        ButterKnife.bind(getActivity());

        // init needs basicsStuRecycler and smartRefreshLayout, which onCreateView has already
        // bound.
        init();

    }

    private void init() {
        tab = getArguments().getInt("tab", 0);

        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);

        emptyTv.setText("暂无课程表～");

        linearLayoutManager = new LinearLayoutManager(getActivity());
        basicsStuRecycler.setLayoutManager(linearLayoutManager);

        basicsStuRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onScroll();
            }
        });

        mListAdapter = new TimetableAdapter(new ArrayList<>());
        // Declares that item ids stay the same across data changes, so the adapter's ids must be
        // stable for RecyclerView to reuse views correctly.
        mListAdapter.setHasStableIds(true);
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        basicsStuRecycler.setAdapter(mListAdapter);
        // Refresh reloads page 1 with the dialog and load-more fetches the next page without it;
        // each also schedules its indicator to close after 1000 ms, apart from the close in onEnd.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(1,false);
                refreshlayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(0,true);
                refreshlayout.finishRefresh(1000);
            }
        });
        getData(0,true);
    }

    private void getData(int what, boolean isShowDialog) {
        // Example: init and every refresh send page 1, then successive load-mores send 2, 3 and so
        // on; what travels to the callback to choose replace or append.
        homeIndexPost.id = getArguments().getString("id");
        if (what == 0) {
            homeIndexPost.page = 1;
        } else {
            homeIndexPost.page++;
        }
        homeIndexPost.execute(isShowDialog,what);
    }

    /**
     * Shared by every load, so id and page carry over between requests. Any successful response
     * switches pull-up loading off, and what 0 replaces the list while other values append.
     */
    private  CurrshowListPost homeIndexPost = new CurrshowListPost(new AsyCallBack<CurrshowListResult>() {
        public void onSuccess(String toast, int what, CurrshowListResult homeIndexResult) throws Exception {
            smartRefreshLayout.setEnableLoadMore(false);
            if (what == 0) {
                mListAdapter.setNewData(homeIndexResult.data.schedule);
            } else {
                mListAdapter.addData(homeIndexResult.data.schedule);
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Closes both indicators whichever gesture started the request, and shows the empty
            // view when no entries are held.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (mListAdapter.getData().size() == 0) {
                mListAdapter.setNewData(null);
                mListAdapter.setEmptyView(emptyView);
            }
        }

    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the view the parent returns and keeps the Unbinder.
        View views = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this,views);
        return views;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, gotop, basicsStuRecycler and smartRefreshLayout are null, so nothing may
        // touch them until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.home_recycler_gotop
    })
    public void onClick(View view ) { //点击事件
        switch (view.getId()) {
            case R.id.home_recycler_gotop: // 置顶
                basicsStuRecycler.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    private void onScroll() {
        // Example by first visible index: 0 hides the button immediately, 1 slides out a shown
        // button, 2 or more slides in a hidden one; isGoTopAlive stops each animation restarting
        // on every scroll event. Exceptions are swallowed, leaving the button as it was.
        try {
            if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                if (!isGoTopAlive && linearLayoutManager.findFirstVisibleItemPosition() > 1) {
                    isGoTopAlive = true;
                    final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
                    gotop.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Visibility changes as the animation starts, so the slide-in shows
                            // from its first frame.
                            gotop.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else if (isGoTopAlive && linearLayoutManager.findFirstVisibleItemPosition() < 2) {
                    isGoTopAlive = false;
                    final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_out);
                    gotop.startAnimation(animation);
                    animation.start();
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            gotop.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            } else {
                isGoTopAlive = false;
                gotop.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected int layoutId() {
        // Layout handed to AppV4Fragment; it must contain basicsStuRecycler, basicsStuSmart and
        // home_recycler_gotop, which the binding requires.
        return R.layout.fragment_industry_basics;
    }
}
