/*
 * Shows a pull-to-refresh list of teachers for the id given to newInstance, with a back-to-top
 * button that slides in and out as the list scrolls. onViewCreated finds the list and refresh
 * layout, then onActivityCreated runs initUI, which wires adapter and listeners and fires the
 * first load. Every load goes through getData into the single shared homeIndexPost, whose callback
 * replaces or appends adapter data and falls back to the empty view.
 */
package com.lc.xdedu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.TeacherIntroduceAdapter;
import com.lc.xdedu.conn.CurrshowTeacherPost;
import com.lc.xdedu.httpresult.CurrshowTeacherResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class TeacherIntroduceFragment extends AppV4Fragment {

    private int tab;
    @BindView(R.id.home_recycler_gotop)
    ImageView gotop; //返回顶部按钮
    /**
     * Set when the slide-in runs, so onScroll starts each animation once per threshold crossing
     * rather than on every scroll event.
     */
    public boolean isGoTopAlive; //返回顶部按钮 是否显示
    private TeacherIntroduceAdapter introduceAdapter;

    private View emptyView;
    private ImageView  emptyImg;
    private TextView emptyTv;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    /**
     * getData reads this "id" back on every request, so the fragment needs it in its arguments.
     */
    public static TeacherIntroduceFragment newInstance(String id) {

        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        TeacherIntroduceFragment fragment = new TeacherIntroduceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initUI can run here because onViewCreated has already found recyclerView and
        // smartRefreshLayout; the ButterKnife bind afterwards fills gotop, which initUI does not
        // use.
        initUI();
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this, getView());
    }

    @OnClick({R.id.home_recycler_gotop,
    })
    public void onClick(View view ) {
        switch (view.getId()) {
            case R.id.home_recycler_gotop:
                recyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.smartRefreshLayout = view.findViewById(R.id.smartLayout);
        super.onViewCreated(view, savedInstanceState);
    }

    private void initUI() {
        // Inflated without a parent so onEnd can hand it to the adapter as its empty view.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无教师介绍～");
        introduceAdapter = new TeacherIntroduceAdapter(new ArrayList<>());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onScroll();
            }
        });
        recyclerView.setAdapter(introduceAdapter);
        // Pull-down reloads page 1 with the progress dialog; pull-up asks for the next page
        // without it.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(1,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(0,true);
            }
        });
        getData(0,true);
    }

    /**
     * One request object serves every load, so id and page carry over between calls. In onSuccess,
     * what 0 replaces the list and any other value appends; each success also switches pull-up
     * loading off, and nothing here switches it back on.
     */
    private  CurrshowTeacherPost homeIndexPost = new CurrshowTeacherPost(new AsyCallBack<CurrshowTeacherResult>() {
        public void onSuccess(String toast, int what, CurrshowTeacherResult homeIndexResult) throws Exception {
            smartRefreshLayout.setEnableLoadMore(false);
            if (what == 0) {
                introduceAdapter.setNewData(homeIndexResult.data.teacherarr);
            } else {
                introduceAdapter.addData(homeIndexResult.data.teacherarr);
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both indicators are closed whichever gesture started the request; if the adapter
            // still holds no items, its data is cleared and the empty view shown.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (introduceAdapter.getData().size() == 0) {
                introduceAdapter.setNewData(null);
                introduceAdapter.setEmptyView(emptyView);
            }
        }


    });

    private void getData(int what, boolean isShowDialog) {
        homeIndexPost.id = getArguments().getString("id");
        // Example: the first load and every refresh send page 1, and two pull-ups after that send
        // 2 then 3; what is passed through so the callback can choose replace or append.
        if (what == 0) {
            homeIndexPost.page = 1;
        } else {
            homeIndexPost.page++;
        }
        homeIndexPost.execute(isShowDialog,what);
    }

    private void onScroll() {
        // Example by first visible index: 0 hides the button at once, 1 slides a shown button out,
        // 2 or more slides a hidden one in. Any exception is swallowed, leaving the button as it
        // was.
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
        // Layout handed to AppV4Fragment; it must hold the recyclerView, smartLayout and
        // home_recycler_gotop ids used above.
        return R.layout.fragment_teacher_introduce;
    }
}
