/*
 * Shows a two-column grid of report types fetched from the server, lets the user pick exactly one,
 * and submits the pick together with the rid taken from the launching intent. onCreate binds
 * views, reads rid, sets up the grid and starts the type request. The type callback refills the
 * list that the click handler and getReportID both read. Submitting is blocked with a prompt until
 * an item is chosen, and a successful submission closes the screen.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.xdedu.adapter.phase2.ReportAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.ReportPost;
import com.lc.xdedu.conn.ReportTypePost;
import com.lc.xdedu.entity.phase2.ReportBean;
import com.luck.picture.lib.R;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class ReportingActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.lc.xdedu.R.id.report_btn)
    TextView report_btn;

    private ReportAdapter adapter;

    /**
     * Loads the report types. On success it replaces the contents of list in place rather than
     * assigning a new list, so the object given to the adapter in initRecyclerView is still the
     * one shown, then redraws. A failure only shows the server message.
     */
    private ReportTypePost reportTypePost = new ReportTypePost(new AsyCallBack<List<ReportBean>>() {
        @Override
        public void onSuccess(String toast, int type, Object data, List<ReportBean> list) throws Exception {
            super.onSuccess(toast, type, data, list);

            ReportingActivity.this.list.clear();
            ReportingActivity.this.list.addAll(list);
            ReportingActivity.this.adapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show(toast);
        }
    });

    /**
     * Submits the report. onSuccess closes the activity, while onEnd shows the server message for
     * both outcomes.
     */
    private ReportPost reportPost = new ReportPost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, Object data, String s) throws Exception {
            super.onSuccess(toast, type, data, s);

            finish();
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            super.onEnd(toast, type);

            UtilToast.show(toast);
        }
    });

    /**
     * Filled from the "rid" intent extra; getStringExtra gives null when the extra is absent, and
     * that value is passed on to reportPost as is.
     */
    private String rid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lc.xdedu.R.layout.activity_reporting);
        ButterKnife.bind(this);

        setTitleName("举报");

        rid = getIntent().getStringExtra("rid");

        // initRecyclerView must run before the request starts, because the success callback
        // notifies the adapter that is created there.
        initRecyclerView();
        reportTypePost.execute();
    }

    /**
     * Shared by the adapter, the selection handler and getReportID; the isChoose flag on its items
     * is the only record of which type is selected.
     */
    List<ReportBean> list = new ArrayList<>();

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ReportAdapter(this);
        adapter.setOnItemClickListener(new ReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clearing every flag before setting the tapped one keeps at most one item chosen;
                // for example, tapping position 0 and then position 2 leaves only item 2 marked.
                for (ReportBean report : list) {
                    report.isChoose = false;
                }
                list.get(position).isChoose = true;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setList(list);
    }

    /**
     * Fills list with five placeholder entries whose titles end in their index 0 to 4.
     */
    private void initData() {
        for (int i = 0; i < 5; i++) {
            ReportBean reportBean = new ReportBean();
            reportBean.title = "我是测试数据" + i;
            list.add(reportBean);
        }
        adapter.setList(list);
    }

    @OnClick(com.lc.xdedu.R.id.report_btn)
    public void onClick(View v) {
        if (v.getId() == com.lc.xdedu.R.id.report_btn) {
            // An empty id means nothing is chosen, or the chosen item has no id, so the request is
            // not sent.
            String id = getReportID();
            if (TextUtils.isEmpty(id)) {
                UtilToast.show("请选择举报类型");
                return;
            }
            reportPost.lid = id;
            reportPost.rid = rid;
            reportPost.execute();
        }
    }

    /**
     * Returns the id of the last chosen item in list order, or an empty string when none is
     * chosen; with the single-selection rule there is at most one match.
     */
    private String getReportID() {
        String id = "";
        for (ReportBean report : list) {
            if (report.isChoose) {
                id = report.id;
            }
        }
        return id;
    }
}
