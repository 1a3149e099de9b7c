/*
 * Shows one tab of the user's coupons as a paged list with pull-to-refresh. The tab index passed
 * to newInstance picks the status string sent with every request, and init builds the adapter and
 * empty view and then loads page 1. getData sets the page on the shared listPost and runs it. The
 * callback replaces the list for type 0 and appends for any other type, then turns load-more on or
 * off from the page numbers in the reply. pageLoaded ties each request to its onEnd, so a failed
 * load-more can undo its page step.
 */
package com.lc.xdedu.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.MyCouponActivity;
import com.lc.xdedu.adapter.basequick.MyCouponAdapter;
import com.lc.xdedu.conn.CouponListPost;
import com.lc.xdedu.httpresult.CouponListResult;
import com.lc.xdedu.view.RootRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

/**
 * 优惠劵
 */

public class MyCouponFragment extends AppV4Fragment {

    public static String TAG = "MyCouponFragment";

    @BindView(R.id.coupon_recyclerView)
    RootRecyclerView recyclerView;



    @BindView(R.id.coupon_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ImageView emptyImg;
    private TextView emptyTv;
    private View emptyView;
    private MyCouponAdapter couponAdapter;
    /**
     * Set by the cast in onAttach, so a host that is not a MyCouponActivity throws
     * ClassCastException there.
     */
    private MyCouponActivity activity;
    private int tab;
    /**
     * Stays "0" for any tab outside 0 to 2.
     */
    private String status = "0";
    /**
     * getData clears this before each request, and only a reply with code 0 sets it; onEnd reads
     * it to learn whether that request went through.
     */
    private boolean pageLoaded;
    Unbinder unbinder;

    /**
     * One request object is reused for every page, so its page and status fields carry over
     * between calls. The type given to execute comes back in both callbacks: 0 means refresh from
     * page 1, and any other value means load more.
     */
    private CouponListPost listPost = new CouponListPost(new AsyCallBack<CouponListResult>() {
        @Override
        public void onSuccess(String toast, int type, CouponListResult result) throws Exception {
            if (result.code == 0) {
                pageLoaded = true;
                // Load-more stays on only while pages remain. For example, current_page 2 with
                // last_page 5 enables it, 5 with 5 disables it, and last_page 0 also disables it.
                if (result.result.current_page != result.result.last_page && result.result.last_page > 0) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                if (type == 0) {
                    couponAdapter.setNewData(result.result.data);
                } else {
                    couponAdapter.addData(result.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // A load-more that did not succeed rolls the page back. For example, after page 2
            // getData moves page to 3, and if that fails page returns to 2, so the next pull asks
            // for 3 again. Refreshes need no undo because getData resets them to 1.
            if (type != 0 && !pageLoaded) {
                listPost.page -= 1;
            }
            // The bound views are set to null in onDestroyView, so a reply that arrives after that
            // stops here instead of touching them.
            if (smartRefreshLayout == null) {
                return;
            }
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // With nothing loaded, the list is cleared and the placeholder with the no-coupons
            // text is shown.
            if (couponAdapter.getData().size() == 0) {
                couponAdapter.setNewData(null);
                couponAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_coupon_layout;
    }

    public static MyCouponFragment newInstance(int tab) {
        MyCouponFragment testFragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again it reloads from page 1, which drops any further
        // pages already loaded.
        if (!hidden) {
            getData(true, 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MyCouponActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(getActivity());
        init();
    }

    private void init() {
        // Reads the tab stored by newInstance, falling back to 0 if it is absent.
        tab = getArguments().getInt("tab", 0);

        // Tabs 0, 1 and 2 send the same digit as status; any other tab keeps the default "0".
        switch (tab) {
            case 0:
                status = "0";
                break;
            case 1:
                status = "1";
                break;
            case 2:
                status = "2";
                break;
        }

        Log.e("CouponFragment", "     " + tab);


        // Inflated once with no parent and reused each time the list ends up empty.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = (ImageView) emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无优惠券哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponAdapter=new MyCouponAdapter(getActivity(),new ArrayList<>(),tab);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on a row's child views only show a toast, and only on tab 0; other tabs
                // ignore them.
                if(tab==0){
                    ToastUtils.showShort("立即使用");
                }


            }
        });
        recyclerView.setAdapter(couponAdapter);

        // Load-more starts off and is turned on by the first reply that reports further pages.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes type 1 and refresh passes type 0; the callbacks use this to
                // append or replace.
                getData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(false, 0);
            }
        });
        getData(true, 0);
    }

    /**
     * Type 0 resets to page 1, and any other type steps the page up by one from its current value,
     * so correct paging relies on onEnd rolling back failed steps. pageLoaded is cleared before
     * execute so the new request's onEnd sees only its own outcome.
     */
    private void getData(boolean isFirst, int type) {
        if (type == 0) {
            listPost.page = 1;
        } else {
            listPost.page += 1;
        }
        listPost.status=status;
        pageLoaded = false;
        listPost.execute(isFirst, type);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to views in the inflated layout; the unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
