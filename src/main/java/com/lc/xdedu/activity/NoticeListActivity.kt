/*
 * Lists notices in a RecyclerView with pull-to-refresh and load-more, and opens each item's link
 * in WebActivity. getData runs OtherNewsListPost. Its onSuccess replaces the adapter data when
 * type is 0 and appends otherwise, and its onEnd closes both refresh indicators and shows an
 * inflated empty view if the list ends up empty. The first load, with a dialog, runs at the end of
 * initViews.
 */
package com.lc.xdedu.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lc.xdedu.R
import com.lc.xdedu.adapter.basequick.NoticeListAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.OtherNewsListPost
import com.lc.xdedu.entity.NoticeItem
import com.lc.xdedu.httpresult.OtherNewsListResult
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zcx.helper.http.AsyCallBack

import kotlinx.android.synthetic.main.activity_notice_list.*

class NoticeListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_list)
        setTitleName(R.string.notice_list)
        initViews()
    }

    private lateinit var mListAdapter: NoticeListAdapter

    fun initViews() {
        // Inflated without a parent and held here; it is attached only in onEnd when the adapter
        // has no items.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.text = "亲还没有记录哦~"

        recyclerView.layoutManager = LinearLayoutManager(this)
        mListAdapter = NoticeListAdapter(arrayListOf<NoticeItem>())
        // A tap opens WebActivity with the tapped item's title and linkurl, cast to NoticeItem
        // from the adapter data at that position.
        mListAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                WebActivity.launchActivity(
                    context,
                    (mListAdapter.data[position] as NoticeItem).title,
                    (mListAdapter.data[position] as NoticeItem).linkurl
                )
            }
        mListAdapter.setHasStableIds(true)
        recyclerView.adapter = mListAdapter

        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val start = System.currentTimeMillis()
                // Refresh sends requestType 0 with a dialog, which onSuccess handles by replacing
                // the list.
                getData(0, true)
                refreshLayout.finishRefresh(
                    (System.currentTimeMillis() - start).toInt()//成功则传入前台结束时间差，失败则传入false
                )
            }
        })
        smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val start = System.currentTimeMillis()
                // Load-more sends requestType 1 without a dialog, and onSuccess appends for any
                // non-zero type; the measured time covers only starting the request, so the footer
                // is closed after the 1000 ms floor.
                getData(1, false)
                val time = (System.currentTimeMillis() - start).toInt()
                refreshLayout.finishLoadMore(if (time>1000) time else 1000)
            }
        })
        getData(0, true)
    }

    private var emptyBtn: TextView? = null
    private var emptyView: View? = null
    private var emptyTv: TextView? = null
    private var emptyImg: ImageView? = null

    // Only a 200 code changes the list; any other code leaves the adapter data as it was.
    private val OtherNewsListPost = OtherNewsListPost(object : AsyCallBack<OtherNewsListResult>() {
        override fun onSuccess(toast: String, type: Int, result: OtherNewsListResult) {
            if (result.code == 200) {
                if (type == 0) {
                    mListAdapter.setNewData(result.data)
                } else {
                    mListAdapter.addData(result.data)
                }
            }
        }

        // Runs once the request is over, so both indicators are closed whichever gesture started
        // it; an empty list is reset with setNewData(null) before the empty view is set.
        override fun onEnd(toast: String, type: Int) {
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            if (mListAdapter.data.size == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView)
            }
        }
    })


    // requestType 0 means refresh and 1 means load more, as onSuccess reads it; showDialog is
    // passed straight to execute.
    fun getData(
        requestType: Int,
        showDialog: Boolean
    ) {
        OtherNewsListPost.execute(showDialog, requestType)
    }

    // Starts this screen from the given context with no extras.
    fun luanchActivty(context: Context) {
        val intent = Intent(context, NoticeListActivity::class.java)
        context.startActivity(intent)
    }
}
