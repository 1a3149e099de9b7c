/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and load-more, plus an
 * edit mode in which rows can be ticked and their collections removed. Paging runs through
 * listPost: getListData sets its page and executes it. Its callback replaces the adapter data on a
 * refresh or appends on a load-more, then onEnd switches between the empty view and the edit
 * button with the bottom bar. Selection lives on each item's isSelected flag and is mirrored into
 * the comma-joined collect_id and goods_id strings, which getDeletePost copies into
 * deleteCollectGoodPost. A successful delete reloads the first page and resets the selection.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.MyCollectAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.CollectGoodListPost;
import com.lc.xdedu.conn.DeleteCollectGoodPost;
import com.lc.xdedu.dialog.AffirmDialog;
import com.lc.xdedu.entity.MyCollectGoodsItem;
import com.lc.xdedu.httpresult.MyCollectListResult;
import com.lc.xdedu.utils.TextUtil;
import com.lc.xdedu.view.RootRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

//我的收藏
public class MyCollectListActivity extends BaseActivity {

    @BindView(R.id.mycollect_recyclerView)
    RootRecyclerView recyclerView;
    @BindView(R.id.mycollect_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.collect_all_checkbox)
    CheckBox allCheckbox;
    @BindView(R.id.collect_cancle_tv)
    TextView cancleTv;
    @BindView(R.id.collect_bottom_layout)
    LinearLayout bottomLayout;
    private TextView emptyTv;
    private ImageView emptyImg;
    private TextView emptyBtn;
    private View emptyView;

    private AffirmDialog affirmDialog;

    private MyCollectAdapter listAdapter;

    /**
     * isEdit drives the right button label, the adapter's checkbox mode and the bottom bar; isAll
     * is recomputed from the item flags after each row toggle so the select-all checkbox matches
     * them.
     */
    private boolean isEdit, isAll;

    /**
     * Comma-separated ids of the selected rows, appended in the same loop so the i-th entries of
     * both strings belong to the same row; e.g. selected rows with collect ids 7 and 9 give "7,9".
     * An empty string means nothing is selected.
     */
    private String collect_id = "", goods_id = "";

    private CollectGoodListPost listPost = new CollectGoodListPost(new AsyCallBack<MyCollectListResult>() {
        @Override
        public void onSuccess(String toast, int type, MyCollectListResult result) throws Exception {
            if (result.code == 0) {
                // More pages remain while the rows served so far are fewer than total; e.g. page 2
                // at 10 per page with total 25 gives 20 < 25, so load-more stays on, while page 3
                // gives 30 and turns it off.
                if (result.result.current_page * result.result.per_page < result.result.total) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                // type is compared with 0, the value getListData passes for a refresh: a refresh
                // replaces the rows, anything else appends them.
                if (type == 0) {
                    listAdapter.setNewData(result.result.data);
                } else {
                    listAdapter.addData(result.result.data);
                }
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed load-more undoes the increment getListData made, so the next load-more asks
            // for the same page again; a refresh needs no undo because it always resets the page
            // to 1.
            if (type != 0) {
                listPost.page--;
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Both finish calls run here rather than in onSuccess or onFail, so neither indicator
            // keeps spinning after the request ends, whatever its result.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // With no rows the edit button and bottom bar are hidden and the empty view shown;
            // otherwise the label and bar are set from isEdit again, because an earlier empty
            // result may have hidden them.
            if (listAdapter.getData().size() == 0) {
                setRightButtonIsShow(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            } else {
                setRightName(!isEdit ? "编辑" : "完成");
                bottomLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            }
        }
    });

    private DeleteCollectGoodPost deleteCollectGoodPost = new DeleteCollectGoodPost(new AsyCallBack<BaseDataResult>() {

        @Override
        public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
            // The server message is shown whether or not the delete succeeded.
            ToastUtils.showShort(result.message);
            if (result.code == 0) {
                // On success the first page is reloaded without a loading indicator and the
                // selection is reset, so the next delete starts from empty id strings.
                getListData(false, 0);
                allCheckbox.setChecked(false);
                collect_id = "";
                goods_id = "";
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Repeats the list callback's empty/non-empty view update against the rows currently
            // held by the adapter.
            if (listAdapter.getData().size() == 0) {
                setRightButtonIsShow(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                listAdapter.setNewData(null);
                listAdapter.setEmptyView(emptyView);
            } else {
                setRightName(!isEdit ? "编辑" : "完成");
                bottomLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect_layout);

        ButterKnife.bind(this);

        setTitleName(R.string.my_collect);

        /**********************无数据时**************************/
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null);
        // The empty view is inflated once with no parent and handed to the adapter only when a
        // response leaves the list empty.
        emptyTv = emptyView.findViewById(R.id.empty_data_message_tv);
        emptyImg = emptyView.findViewById(R.id.empty_data_message_img);
        emptyTv.setText("亲还没有收藏的商品哦~");
        /**********************************************************/

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no rows and in non-edit mode, since isEdit is still false here;
        // onRightClick switches it later.
        listAdapter = new MyCollectAdapter(context, new ArrayList<MyCollectGoodsItem>(), isEdit);
        recyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_collect_goods_checkbox:

                        // Toggling a row flips its flag and then rebuilds both id strings from
                        // every row, rather than editing them in place, so they always match the
                        // flags.
                        listAdapter.getData().get(position).isSelected = !listAdapter.getData().get(position).isSelected;

                        collect_id = "";
                        goods_id = "";
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            if (listAdapter.getData().get(i).isSelected) {
                                collect_id += listAdapter.getData().get(i).collect_goods_id + ",";
                                goods_id += listAdapter.getData().get(i).goods_id + ",";
                            }
                        }
                        // Drops the trailing comma; e.g. "7,9," becomes "7,9". goods_id is trimmed
                        // under the same test because both strings gain entries together.
                        if (!collect_id.equals("")) {
                            collect_id = collect_id.substring(0, collect_id.length() - 1);
                            goods_id = goods_id.substring(0, goods_id.length() - 1);
                        }

                        // isAll ends true only when every row is selected; the loop stops at the
                        // first unselected row.
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            if (!listAdapter.getData().get(i).isSelected) {
                                isAll = false;
                                break;
                            } else {
                                isAll = true;
                            }
                        }

                        allCheckbox.setChecked(isAll);

                        listAdapter.notifyDataSetChanged();
                        break;

                    case R.id.item_collect_delete_tv:
                        // A row's own delete button replaces the id strings with just that row's
                        // ids once the dialog is confirmed.
                        final String rowCollectId = listAdapter.getData().get(position).collect_goods_id;
                        final String rowGoodsId = listAdapter.getData().get(position).goods_id;

                        // Cancelling leaves the current multi-row selection strings untouched;
                        // only confirming overwrites them.
                        affirmDialog = new AffirmDialog(context, "您确定取消收藏吗？") {
                            @Override
                            public void onAffirm() {
                                collect_id = rowCollectId;
                                goods_id = rowGoodsId;
                                getDeletePost(true);
                            }

                            @Override
                            public void onCancle() {
                            }
                        };
                        affirmDialog.show();
                        break;

                    case R.id.item_collect_goods_layout:
                        // Tapping the goods area only shows a toast; no other screen is opened
                        // here.
                        ToastUtils.showShort("商品详情");
                        break;
                }
            }
        });
        // Load-more stays off until a response reports further pages.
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

        // The first load shows the loading indicator; later refreshes and load-mores pass false.
        getListData(true, 0);
    }

    /**
     * page is a mode flag, not a page number: 0 resets listPost.page to 1 and any other value
     * advances it by one. The same value is passed to execute alongside the loading flag.
     */
    private void getListData(boolean isShowLoading, int page) {
        if (page == 0) {
            listPost.page = 1;
        } else {
            listPost.page++;
        }
        listPost.execute(isShowLoading, page);
    }


    /**
     * Copies the id strings at call time, so both callers set collect_id and goods_id before
     * calling this.
     */
    private void getDeletePost(boolean isShowLoading) {
        deleteCollectGoodPost.collect_goods_id = collect_id;
        deleteCollectGoodPost.goods_id = goods_id;
        deleteCollectGoodPost.execute();
    }

    @OnClick({R.id.collect_all_checkbox, R.id.collect_cancle_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_all_checkbox:
                collect_id = "";
                goods_id = "";
                // Select-all sets every row's flag to the checkbox state and, when checked, joins
                // all row ids; when unchecked both strings stay empty.
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (allCheckbox.isChecked()) {
                        collect_id += listAdapter.getData().get(i).collect_goods_id + ",";
                        goods_id += listAdapter.getData().get(i).goods_id + ",";
                        listAdapter.getData().get(i).isSelected = true;
                    } else {
                        listAdapter.getData().get(i).isSelected = false;
                        collect_id = "";
                        goods_id = "";
                    }
                }
                // Same trailing-comma trim as the row toggle.
                if (!collect_id.equals("")) {
                    collect_id = collect_id.substring(0, collect_id.length() - 1);
                    goods_id = goods_id.substring(0, goods_id.length() - 1);
                }
                Log.e("collect_id", collect_id);
                Log.e("goods_id", goods_id);
                listAdapter.notifyDataSetChanged();
                break;
            case R.id.collect_cancle_tv:
                Log.e("collect_id", collect_id);
                Log.e("goods_id", goods_id);
                // A delete needs at least one selected row; the dialog's confirm sends whatever
                // collect_id and goods_id hold when it is pressed.
                if (TextUtil.isNull(collect_id)) {
                    ToastUtils.showShort("请选择收藏的商品");
                } else {
                    affirmDialog = new AffirmDialog(context, "您确定取消收藏吗？") {
                        @Override
                        public void onAffirm() {
                            getDeletePost(true);
                        }

                        @Override
                        public void onCancle() {
                        }
                    };
                    affirmDialog.show();
                }
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);

        // Edit mode switches the label, the adapter's row checkboxes and the bottom bar together;
        // selection flags and id strings are kept across toggles.
        isEdit = !isEdit;

        setRightName(isEdit ? "完成" : "编辑");
        listAdapter.setEdit(isEdit);
        bottomLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }
}
