/*
 * Shows the signed-in user's orders as a paged list, split by status tabs. Each tab position is
 * turned by setTabStatus into a status and distribution_type filter, and getListData copies that
 * filter and a page number onto the shared listPost before sending it. The listPost callback
 * replaces or appends rows, turns load-more on or off from the page fields, and rolls the page
 * back when a load-more fails. Row actions arrive in MyOrderListen, where confirmed receive,
 * cancel and delete requests reload page 1 on success. Without a token a login overlay replaces
 * the list until the login callback loads it.
 */
package com.lc.xdedu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.adapter.basequick.MyOrderAdapter;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.OrderCanclePost;
import com.lc.xdedu.conn.OrderDeletePost;
import com.lc.xdedu.conn.OrderListPost;
import com.lc.xdedu.conn.OrderTakPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.entity.OrderItemData;
import com.lc.xdedu.entity.tab.TabEntity;
import com.lc.xdedu.httpresult.OrderListResult;
import com.lc.xdedu.interfaces.OnItemViewClickCallBack;
import com.lc.xdedu.utils.ConverUtils;
import com.lc.xdedu.utils.PropertyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class HomeOrderFragment extends AppV4Fragment {
    @BindView(R.id.bar_high_layout)
    FrameLayout barHighLayout;//顶部状态栏高度占位
    @BindView(R.id.fragment_title_tv)
    TextView fragmentTitleTv;//标题
    @BindView(R.id.titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.tab_order_tablayout)
    CommonTabLayout tablayout;//订单状态标题栏
    @BindView(R.id.home_order_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;//刷新控件
    @BindView(R.id.home_order_recyclerView)
    RecyclerView recyclerView;//订单内容
    private Unbinder unbinder;
    private String[] titles;//tab标题
    private TextView emptyTv;
    private ImageView emptyImg;
    private View emptyView;//空布局
    private MyOrderAdapter myOrderAdapter;//订单适配器
    private AffirmDialog affirmDialog;//操作确认对话框
    /**
     * Nothing in the shown code assigns it, so it stays 0: init applies and selects the first tab,
     * and later tab switches pass their position straight to setTabStatus.
     */
    private int tab;//当前tab位置
    /**
     * Written by setTabStatus and copied onto listPost by getListData before each request.
     */
    private String status = "";
    private String distribution_type = "";
    /**
     * getListData clears it before every request and onSuccess sets it only for code 0; onEnd
     * reads it to decide whether a load-more page number must be rolled back.
     */
    private boolean pageLoaded;//本次请求是否成功

    @BindView(R.id.nologin_layout)
    LinearLayout nologinLayout;


    @Override
    protected int layoutId() {
        return R.layout.fragment_home_order_layout;
    }

    /**
     * 模拟ViewPager切换的生命周期，会回调
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        //Fragment显示/隐藏触发
        if (hidden == false) {
            //刷新界面
            StatusBarUtil.setLightMode(getActivity());
            // An empty token counts as signed out, so the login overlay is shown and no order
            // request is made.
            if(TextUtils.isEmpty(BaseApplication.basePreferences.getToken())){
                nologinLayout.setVisibility(View.VISIBLE);
            }else {
                nologinLayout.setVisibility(View.GONE);
                // Each time the fragment becomes visible while signed in, the list is reloaded
                // from page 1 of the current filter.
                getListData(true,0);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentTitleTv.setText("我的订单");
        // Gives the placeholder the height reported by PropertyUtils so the title bar starts below
        // the status bar.
        ConverUtils.setStatusBarHeight(barHighLayout, PropertyUtils.getNoticeHeight(getActivity()));
        init();
    }

    private void init() {
        // The filter is set before any request so the first load matches the tab selected below.
        setTabStatus(tab);
        titles = getActivity().getResources().getStringArray(R.array.my_order_titles);
        ArrayList<CustomTabEntity> categoryTabData = new ArrayList<>();
        // One tab per string in the array, with both icon ids 0; the position a tab reports on
        // selection is what setTabStatus switches on.
        for (int i = 0; i < titles.length; i++) {
            CustomTabEntity tab = new TabEntity(titles[i], 0, 0);
            categoryTabData.add(tab);
        }
        tablayout.setTabData(categoryTabData);//构建订单标题
        tablayout.setCurrentTab(tab);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //查看对应的标签下的数据
                setTabStatus(position);
                // A tab switch always restarts at page 1, so rows from the previous filter are
                // replaced, not appended.
                getListData(true,0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //数据加载
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_data_layout, null);
        emptyTv = (TextView) emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = (ImageView) emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("暂无订单记录～");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty, and MyOrderListen receives the action callbacks of each order
        // row.
        myOrderAdapter = new MyOrderAdapter(getActivity(), new ArrayList<>(), new MyOrderListen());
        recyclerView.setAdapter(myOrderAdapter);
        //下拉刷新，上拉加载
        smartRefreshLayout.setEnableLoadMore(false);//禁止上拉加载
        // Load-more stays off until onSuccess finds pages beyond the current one. Pull-to-refresh
        // reloads page 1 and load-more asks for the next page, both passing false as show.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(false,1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(false,0);
            }
        });
    }

    /**
     * 设置状态值
     * @param tab
     */
    private void setTabStatus(int tab) {
        // Maps a tab position to the two filter strings sent to the server. For example, position
        // 2 sends status "1,2" with distribution_type "1,3,4", and position 0 sends an empty
        // status with "0". A position outside 0–5 matches no case and leaves the previous filter
        // in place.
        switch (tab) {
            case 0:
                status = "";
                distribution_type = "0";
                break;
            case 1:
                status = "0";
                distribution_type = "0";
                break;
            case 2:
                status = "1,2";
                distribution_type = "1,3,4";
                break;
            case 3:
                status = "2";
                distribution_type = "0";
                break;
            case 4:
                status = "4";
                distribution_type = "0";
                break;
            case 5:
                status = "-1";
                distribution_type = "0";
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getListData(boolean show, int loadType) {
        // loadType 0 restarts at page 1; any other value advances the counter kept on listPost, so
        // page 3 becomes 4. The same loadType goes to execute, and the callbacks treat type 0 as
        // replace and any other type as append.
        if(loadType==0){
            listPost.page=1;
        }else{
            listPost.page++;
        }
        listPost.status = status;
        listPost.distribution_type = distribution_type;
        // Reset here so a success left over from an earlier request cannot stop onEnd from rolling
        // back this request's page.
        pageLoaded = false;
        listPost.execute(show, loadType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the inflated layout. onActivityCreated runs later and uses
        // these views, so they are bound by then.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null and removes the login click listener.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created with the fragment and reused for every list request, so its page field is the one
     * page counter shared by all tabs.
     */
    private OrderListPost listPost = new OrderListPost(new AsyCallBack<OrderListResult>() {
        @Override
        public void onSuccess(String toast, int type, OrderListResult result) throws Exception {
            if (result.code == 0) {
                pageLoaded = true;
                // There are more pages only when the current page is not the last and last_page is
                // positive. Page 2 of 5 enables load-more, while 5 of 5 or a last_page of 0
                // disables it.
                if (result.result.current_page != result.result.last_page && result.result.last_page>0) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {//最后一页禁止上拉加载
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                if (type == 0) {
                    // A first load or refresh replaces the rows, and a load-more appends the new
                    // page after them.
                    myOrderAdapter.setNewData(result.result.data);
                } else {
                    myOrderAdapter.addData(result.result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both indicators are finished, which covers a refresh and a load-more alike.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // A load-more that did not succeed returns the page counter to the last loaded page.
            if (type != 0 && !pageLoaded) {
                HomeOrderFragment.this.listPost.page--;
            }
            // With no rows, the data is cleared and the empty view is attached so the no-orders
            // message shows instead of a blank list.
            if (myOrderAdapter.getData().size() == 0) {
                myOrderAdapter.setNewData(null);
                myOrderAdapter.setEmptyView(emptyView);
            }
        }
    });

    /**
     * 订单相关操作响应
     */
    private class MyOrderListen implements OnItemViewClickCallBack {
        @Override
        public void onItemViewClickCallBack(int position, String strCallBack, Object object) {
            // Dispatches on the action label the adapter passes. Pay and evaluate only show a
            // toast, and view-logistics does nothing. Confirm-receipt, cancel and delete each open
            // a confirmation dialog, and any other label is ignored.
            switch (strCallBack) {
                case "立即支付":
                    ToastUtils.showShort("立即支付");
                    break;
                case "查看物流":
                    break;
                case "确认收货":
                    // Each dialog replaces the one kept in affirmDialog, and only onAffirm sends a
                    // request. The object passed with these three labels must be an OrderItemData,
                    // or the cast in onAffirm throws.
                    affirmDialog = new AffirmDialog(getActivity(), "您确定已经收到货了吗?") {
                        @Override
                        public void onAffirm() {
                            // The id is set just before executing because the same post object
                            // serves every order.
                            receiverPost.order_attach_id = ((OrderItemData) object).order_attach_id;
                            receiverPost.execute(true);
                        }

                        @Override
                        public void onCancle() {

                        }
                    };
                    affirmDialog.show();
                    break;
                case "评价":
                    ToastUtils.showShort("评价");
                    break;
                case "取消订单":
                    affirmDialog = new AffirmDialog(getActivity(), "您确定取消订单吗？") {
                        @Override
                        public void onAffirm() {
                            canclePost.order_attach_id = ((OrderItemData) object).order_attach_id;
                            canclePost.execute(true);
                        }

                        @Override
                        public void onCancle() {

                        }
                    };
                    affirmDialog.show();
                    break;
                case "删除订单":
                    affirmDialog = new AffirmDialog(getActivity(), "您确定删除订单吗?") {
                        @Override
                        public void onAffirm() {
                            deletePost.order_attach_id = ((OrderItemData) object).order_attach_id;
                            deletePost.execute(true);
                        }

                        @Override
                        public void onCancle() {

                        }
                    };
                    affirmDialog.show();
                    break;
            }
        }
    }

    /**
     * 确定已经收货了
     */
    private OrderTakPost receiverPost = new OrderTakPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            // The server message is toasted whatever the code, and only code 0 reloads page 1 of
            // the current tab so the list shows the change.
            ToastUtils.showShort(result.message);
            //刷新页面
            if(result.code==0){
                getListData(true,0);
            }
        }
    });
    /**
     * 取消订单
     */
    private OrderCanclePost canclePost = new OrderCanclePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            // Handled like the receive request: toast the message, then reload page 1 on code 0.
            ToastUtils.showShort(result.message);
            //刷新页面
            if(result.code==0){
                getListData(true,0);
            }
        }
    });
    // 删除订单
    private OrderDeletePost deletePost = new OrderDeletePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            // Handled like the receive request: toast the message, then reload page 1 on code 0.
            ToastUtils.showShort(result.message);
            //刷新页面
            if(result.code==0){
                getListData(true,0);
            }
        }
    });

    @OnClick(R.id.to_login_tv)
    public void onViewClicked() {
        // When the login callback fires, it hides the overlay and loads page 1, as onHiddenChanged
        // does for a signed-in user.
        LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
            @Override
            public void login() {
                nologinLayout.setVisibility(View.GONE);
                getListData(true,0);
            }
        });
    }
}
