/*
 * Lists the user's wrong-answer records in a pull-to-refresh, load-more list fed by WrongBookPost,
 * and opens a detail screen for a tapped record. initViews sets up the empty view, adapter, click
 * handler and listeners, then asks for page 1. getData works out the page from loadedPage and runs
 * the post. On code 200 the callback updates loadedPage, switches load-more on or off and replaces
 * or appends rows by type, while onEnd stops the animations and shows the empty view when no rows
 * remain. loadedPage changes only on success, so paging follows what has actually loaded.
 */
package com.lc.xdedu.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lc.xdedu.R
import com.lc.xdedu.adapter.basequick.ErrorRecordAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.WrongBookPost
import com.lc.xdedu.entity.ErrorRecordItem
import com.lc.xdedu.httpresult.WrongBookResult
import com.lc.xdedu.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_error_record.*

class ErrorsRecordActivity : BaseActivity() {
    private lateinit var mListAdapter: ErrorRecordAdapter

    private var emptyView: View? = null
    private var emptyTv: TextView? = null
    private var emptyImg: ImageView? = null
    private var emptyBtn: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error_record)
        setTitleName(R.string.error_record)
        initViews()
    }

    fun initViews() {
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.setText("亲还没有记录哦~")
        recyclerView.layoutManager = LinearLayoutManager(this@ErrorsRecordActivity)
        mListAdapter = ErrorRecordAdapter(mutableListOf())
        // A tap is ignored when Utils.notFastClick() returns false; otherwise the tapped row's
        // kid, id and biaoshi go with type 1 to IndustryMeasureExpoundingActivity.
        mListAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                if (Utils.notFastClick()) {
                    startActivity(Intent(context,IndustryMeasureExpoundingActivity::class.java).putExtra("type",1).putExtra("kid",(mListAdapter.data[position] as ErrorRecordItem).kid).putExtra("id",(mListAdapter.data[position] as ErrorRecordItem).id).putExtra("biaoshi",(mListAdapter.data[position] as ErrorRecordItem).biaoshi))
                }
            }
        mListAdapter.setHasStableIds(true)
        recyclerView.adapter = mListAdapter

        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val start = System.currentTimeMillis()
                // Type 0 restarts at page 1 and replaces the rows.
                getData(0, true)
                refreshLayout.finishRefresh((System.currentTimeMillis() - start).toInt())
            }
        })
        smartRefreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val start = System.currentTimeMillis()
                // A non-zero type asks for the page after loadedPage and appends its rows.
                getData(1, false)
                val xxx: Int = (System.currentTimeMillis() - start).toInt()
                // keep the load-more animation visible for at least one second
                refreshLayout.finishLoadMore(if (xxx <= 1000) 1000 else xxx)
            }
        })
        getData(0, true)
    }


    // Last page that came back with code 200; it starts at 1 to match the first request.
    private var loadedPage = 1

    private val homeIndexPost =
        WrongBookPost(object : AsyCallBack<WrongBookResult>() {
            override fun onEnd(toast: String, type: Int) {
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                // With zero rows the list is cleared and the placeholder view is attached; rows
                // already shown stay as they are.
                if (mListAdapter.data.size == 0) {
                    mListAdapter.setNewData(null)
                    mListAdapter.setEmptyView(emptyView)
                }
            }

            override fun onSuccess(toast: String, type: Int, result: WrongBookResult) {
                if (result.code == 200) {
                    // A refresh resets the count to 1 and a load-more adds one, so failed or
                    // non-200 responses leave it unchanged.
                    loadedPage = if (type == 0) 1 else loadedPage + 1
                    // Load-more stays on while a successful response still returns records and is
                    // turned off once a page comes back empty.
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(!result.data.isNullOrEmpty())
                    if (type == 0) {
                        mListAdapter.setNewData(result.data)
                    } else {
                        mListAdapter.addData(result.data)

                    }
                }
            }

        })

    fun getData(type: Int, isshowProgress: Boolean) {
        // Page goes back to 1 for type 0 and otherwise is the one after the last page that loaded.
        // For example, page 1 becomes 2 on the first load-more.
        homeIndexPost.page = if (type == 0) 1 else loadedPage + 1
        // If loadedPage is 3 and the request for page 4 fails, loadedPage stays 3, so the next
        // load-more asks for page 4 again.
        homeIndexPost.execute(isshowProgress, type)
    }

}
