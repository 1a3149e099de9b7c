/*
 * Runs the search screen: a list of hot searches from the server, topped by a header that holds
 * the saved search history as a flow of tags and a delete button. History is a list of strings
 * kept as JSON in BaseApplication.basePreferences and read once in onCreate. Every typed search
 * and every tap on a hot or history entry goes through saveHistory, which appends, removes
 * duplicates and writes the list back. listPost loads hot searches on start and on
 * pull-to-refresh; its onEnd stops the refresh animation and shows an empty-state footer when no
 * hot items are held.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.basequick.SearchHistoryAdapter;
import com.lc.xdedu.adapter.basequick.SearchHotAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.SearchHotListPost;
import com.lc.xdedu.entity.SearchHotItemData;
import com.lc.xdedu.httpresult.SearchHotResult;
import com.lc.xdedu.utils.TextUtil;
import com.lc.xdedu.utils.Utils;
import com.lc.xdedu.view.FlowRecyclerView;
import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.search_list_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_list_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.search_et)
    EditText searchEditView;

    /**
     * The same object is given to historyAdapter, deduplicated in place and serialized on each
     * save.
     */
    private List<String> historyList;
    private SearchHotAdapter hotAdapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * footerView is the empty-state view shown under the hot list when it has no items; headerView
     * holds the history tags and the delete button.
     */
    private View footerView, headerView;

    private Gson gson;

    private TextView emptyTv;
    private ImageView emptyImg;
    private TextView deleteTv;
    private FlowRecyclerView flowRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list_layout);

        ButterKnife.bind(this);

        setTitleName("搜索");

        gson = new Gson();

        // The stored value is parsed as a JSON array of strings; when TextUtil.isNull reports it
        // as null, a fresh empty list is used instead.
        if (!TextUtil.isNull(BaseApplication.basePreferences.readHistoryList())) {
            historyList = gson.fromJson(BaseApplication.basePreferences.readHistoryList(), new TypeToken<List<String>>() {
            }.getType());
        } else {
            historyList = new ArrayList<>();
        }
        Log.e("搜索记录：", historyList.size() + "---------");
        footerView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null);
        emptyTv = footerView.findViewById(R.id.empty_data_message_tv);
        emptyImg = footerView.findViewById(R.id.empty_data_message_img);
        emptyImg.setImageResource(R.mipmap.no_search);
        emptyTv.setText("暂无热门搜索");

        // Both adapters start with empty lists: hot data arrives from listPost, and history is set
        // just below.
        hotAdapter = new SearchHotAdapter(context, new ArrayList<>());
        headerView = LayoutInflater.from(context).inflate(R.layout.header_search_hot_layout, null);
        deleteTv = headerView.findViewById(R.id.header_history_delete_tv);
        historyAdapter = new SearchHistoryAdapter(context, new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(hotAdapter);
        // The header is attached to the hot list, so the history tags and delete button scroll
        // together with the hot results.
        hotAdapter.setHeaderView(headerView);
        historyAdapter.setNewData(historyList);


        // The history list sits inside the header, so it is looked up from headerView rather than
        // from the activity layout.
        flowRecyclerView = headerView.findViewById(R.id.header_search_history_recyclerView);

        deleteTv.setOnClickListener(this);
        flowRecyclerView.setLayoutManager(new FlowLayoutManager());
        flowRecyclerView.setAdapter(historyAdapter);


        // SearchHotAdapter hands row taps to the item-child listener (addOnClickListener on the row).
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                saveHistory(hotAdapter.getItem(position).title);
            }
        });

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                saveHistory(historyAdapter.getItem(position));
            }
        });

        // With load-more disabled, only pull-to-refresh reaches getListData, with arguments false
        // and 0; onLoadMore would pass 1 instead.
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

        // Every callback is empty, so typing alone starts no search.
        searchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and it is consumed even when the
                // text is blank. Unlike onRightClick, the text here is saved without trimming.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = searchEditView.getText().toString();
                    if (!TextUtil.isNull(content)) {
                        ToastUtils.showShort(content);
                        saveHistory(content);
                    }
                    return true;
                }
                return false;
            }
        });
        // The first load passes true as the first argument, while refreshes pass false.
        getListData(true, 0);
    }

    @Override
    public void onRightClick(View view) {
        // Returns early when Utils.notFastClick is false. Otherwise the trimmed text is echoed in
        // a toast and saved.
        if (!Utils.notFastClick()) return;
        String content = searchEditView.getEditableText().toString().trim();
        if (!TextUtil.isNull(content)) {
            ToastUtils.showShort(content);
            saveHistory(content);
        }
    }

    private SearchHotListPost listPost = new SearchHotListPost(new AsyCallBack<SearchHotResult>() {
        @Override
        public void onSuccess(String toast, int type, SearchHotResult result) throws Exception {
            // Only code 0 replaces the hot list; any other code keeps the current data.
            if (result.code == 0) {
                hotAdapter.setNewData(result.data);
            }
        }

        @Override
        public void onEnd(String toast, int type, Object s) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            setFooterView();
        }
    });

    /**
     * 获取列表
     */
    private void getListData(boolean loaddingShow, int showType) {
        listPost.execute(loaddingShow, showType);
    }

    /**
     * 去除list重复元素  hashset有去重复功能
     *
     * @param list list集合
     */
    public static List removeDuplicationByHashSet(List<String> list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    private void saveHistory(String text) {
        // The new text is appended first, so a repeated search is added and then dropped again by
        // the dedup step. The result is then persisted as JSON.
        historyList.add(text);
        historyAdapter.setNewData(removeDuplicationByHashSet(historyList));
        if (historyList.size() > 0) {
            BaseApplication.basePreferences.saveHistoryList(gson.toJson(historyList));
        }
    }

    private void setFooterView() {
        // The footer depends only on the hot list, so the empty-state view appears exactly when
        // there are no hot searches.
        if (hotAdapter.getData().size() == 0) {
            hotAdapter.setFooterView(footerView);
        } else {
            hotAdapter.removeAllFooterView();
        }
    }

    @Override
    public void onClick(View v) {
        // Clears history in memory and in the adapter, and overwrites the stored JSON with an
        // empty string; setFooterView then re-checks the hot list's footer.
        if (v.getId() == R.id.header_history_delete_tv) {
            historyList.clear();
            historyAdapter.setNewData(null);
            setFooterView();
            BaseApplication.basePreferences.saveHistoryList("");
        }
    }

    @OnClick(R.id.search_cancle_tv)
    public void onViewClicked() {
        // The search box is cleared only when it holds text.
        if (searchEditView.getEditableText().toString().length() > 0) {
            searchEditView.setText("");
        }
    }
}
