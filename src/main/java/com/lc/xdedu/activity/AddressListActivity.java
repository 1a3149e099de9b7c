/*
 * Shows the user's saved addresses in a pull-to-refresh list, loaded through AddressListPost on
 * create, on refresh and whenever an AddressChangeEvent is delivered, such as after
 * AddressEditActivity saves or deletes. Row taps split by child view: in order-selection mode a
 * row tap posts the chosen item on EventBus and closes; the set-default button resends that
 * address with is_default 1 and marks the row once the server replies 200; the edit button opens
 * AddressEditActivity with the item. When loading ends with no rows, the shared empty view is
 * shown.
 */
package com.lc.xdedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.AddressAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.AddressListPost;
import com.lc.xdedu.conn.AddressUpdatePost;
import com.lc.xdedu.entity.AddressDataItem;
import com.lc.xdedu.eventbus.AddressChangeEvent;
import com.lc.xdedu.httpresult.AddressListResult;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.addrss_recyclerView)
    MyRecyclerview recyclerView;
    @BindView(R.id.addrss_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private AddressAdapter addressAdapter;
    private View emptyView;
    private TextView emptyTv;
    private ImageView emptyImg;
    /**
     * Read from the "isOrder" intent extra, which defaults to false; when true, tapping a row
     * selects it for the caller.
     */
    private boolean isOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list_layout);
        ButterKnife.bind(this);
        setTitleName(R.string.my_address);
        isOrder = getIntent().getBooleanExtra("isOrder", false);

        // Inflated once with no parent and reused whenever the list ends up empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null);
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyImg.setImageResource(R.mipmap.no_address);
        emptyTv.setText("亲 还没有添加地址~");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty; listPost fills it.
        addressAdapter = new AddressAdapter(new ArrayList<AddressDataItem>());
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken by position from the adapter's current data, so it matches
                // what is on screen.
                AddressDataItem item = addressAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_address_layout:
                        if (isOrder) {
                            // The item itself is posted as the event, so subscribers for
                            // AddressDataItem receive it. Outside order mode a row tap does
                            // nothing.
                            EventBus.getDefault().post(item);
                            finish();
                        }
                        break;
                    case R.id.address_set_defualt_layout:
                        // An address that is already the default sends no request and only shows a
                        // toast.
                        if (item.is_default == 1) {
                            ToastUtils.showShort("当前地址已经是默认地址了");
                        } else {
                            // Every field is copied because the update request resends the whole
                            // address; location_address and address both come from item.address,
                            // and is_default is forced to 1.
                            setDefaultPost.mobile = item.mobile;
                            setDefaultPost.sname = item.sname;
                            setDefaultPost.province = item.province;
                            setDefaultPost.city = item.city;
                            setDefaultPost.country = item.country;
                            setDefaultPost.street = item.street;
                            setDefaultPost.location_address = item.address;
                            setDefaultPost.lat = item.lat;
                            setDefaultPost.lng = item.lng;
                            setDefaultPost.address = item.address;
                            setDefaultPost.id = item.id + "";
                            setDefaultPost.is_default = 1;
                            // The parsed id travels as the request's "what" value, and the
                            // callback uses it to mark that row; a non-numeric id throws
                            // NumberFormatException before anything is sent.
                            setDefaultPost.execute(Integer.parseInt(item.id));
                        }


                        break;


                    case R.id.address_edit_tv:

                        startActivity(new Intent(context, AddressEditActivity.class).putExtra("addressItem", item));


                        break;

                }
            }
        });

        // Load-more is switched off, so in practice only refresh, with type 0, reaches
        // getListData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getListData(false, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData(false, 0);
            }
        });

        // The first load shows a dialog; later refreshes do not.
        getListData(true, 0);

    }

    /**
     * Pages are 1-based: type 0 resets to 1 and any other type increments. For example, a refresh
     * gives page 1 and two load-mores after it give 2, then 3.
     */
    private int page = 1;

    private void getListData(boolean isShowDialog, int type) {

        if (type == 0) {
            page = 1;
        } else {
            page++;
        }

        listPost.page = page;

        // type is passed as the request's "what" value, so the callback knows whether to replace
        // or append.
        listPost.execute(isShowDialog, type);
    }


    @OnClick(R.id.add_address_tv)
    public void onViewClicked() {
        if (Utils.notFastClick()) {
            startVerifyActivity(AddressAddActivity.class);
        }
    }


    /**
     * On code 200 the adapter marks the row whose id came back as "what"; any other code shows the
     * toast text and changes nothing.
     */
    private AddressUpdatePost setDefaultPost = new AddressUpdatePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int id, BaseDataResult result) throws Exception {

            if (result.code == 200) {
                addressAdapter.setDefault(id);
            } else {
                ToastUtils.showShort(toast);
            }

        }
    });

    private AddressListPost listPost = new AddressListPost(new AsyCallBack<AddressListResult>() {
        @Override
        public void onSuccess(String toast, int what, AddressListResult result) throws Exception {
            if (result.code == 200) {
                // Load-more is set off again after each successful response, so the list stays a
                // single page.
                smartRefreshLayout.setEnableLoadMore(false);
                if (what == 0) {
                    // what 0 (refresh) replaces the list; any other value appends.
                    addressAdapter.setNewData(result.data);
                } else {
                    addressAdapter.addData(result.data);
                }
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Both spinners are stopped here, since this class does not track which of the two
            // started.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // With no rows, the data is cleared and the prepared empty view is shown in place of
            // the list.
            if (addressAdapter.getData().size() == 0) {
                addressAdapter.setNewData(null);
                addressAdapter.setEmptyView(emptyView);
            }
        }
    });

    @Subscribe
    public void onRefreshData(AddressChangeEvent event) {
        getListData(false, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
