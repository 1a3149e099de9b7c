/*
 * Shows the user's purchase transactions in a pull-to-refresh list fed by TransactionPost.
 * initViews builds the empty view, adapter and listeners, then asks for page 1. getData sets the
 * post's page and runs it with a type, and the success callback either replaces the rows (type 0)
 * or appends to them. onEnd stops both animations and shows the empty view when no rows are left.
 * The callbacks use the lateinit adapter, so they must not arrive before initViews has run.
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

import com.lc.xdedu.R
import com.lc.xdedu.adapter.basequick.BuyDetailAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.TransactionPost
import com.lc.xdedu.httpresult.TransactionResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zcx.helper.http.AsyCallBack
import kotlinx.android.synthetic.main.activity_buy_record.*

class BuyRecordActivity : BaseActivity() {
    private lateinit var mListAdapter: BuyDetailAdapter

    private var emptyView: View? = null
    private var emptyTv: TextView? = null
    private var emptyImg: ImageView? = null
    private var emptyBtn: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_record)
        setTitleName(R.string.buy_record)
        initViews()
    }

    fun initViews() {
        // Inflated without a parent so the adapter can attach it as its empty view later, in
        // onEnd.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.setText("亲还没有记录哦~")
        recyclerView.layoutManager = LinearLayoutManager(this@BuyRecordActivity)
        mListAdapter = BuyDetailAdapter(mutableListOf())
        mListAdapter.setHasStableIds(true)
        recyclerView.adapter = mListAdapter

        smartRefreshLayout.setEnableLoadMore(false)

        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val start = System.currentTimeMillis()
                // Type 0 resets paging to page 1 and replaces the rows; the finish delay is how
                // long getData took to return.
                getData(0, true)
                refreshLayout.finishRefresh((System.currentTimeMillis() - start).toInt())
            }
        })
        smartRefreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val start = System.currentTimeMillis()
                getData(1, false)
                val xxx: Int = (System.currentTimeMillis() - start).toInt()
                // keep the load-more animation visible for at least one second
                refreshLayout.finishLoadMore(if (xxx <= 1000) 1000 else xxx)
            }
        })
        getData(0, true)
    }

    // Built when the activity object is constructed, before onCreate, and shared by every getData
    // call; its page field holds the paging state.
    private val homeIndexPost =
        TransactionPost(object : AsyCallBack<TransactionResult>() {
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

            override fun onSuccess(toast: String, type: Int, result: TransactionResult) {
                // Only code 200 changes the list: type 0 replaces the rows, and any other type
                // appends result.data after them.
                if (result.code == 200) {

                    if (type == 0) {
                        mListAdapter.setNewData(result.data)
                    } else {
                        mListAdapter.addData(result.data)
                    }
                }
            }

        })

    fun getData(type: Int, isshowProgress: Boolean) {
        // Type 0 gives page 1; otherwise the stored page is incremented in place before the
        // request, so it moves on even if that request fails. For example, page 1 becomes 2 on the
        // first non-zero call.
        homeIndexPost.page = if (type == 0) 1 else ++homeIndexPost.page
        homeIndexPost.execute(isshowProgress, type)
    }

    // Opens this screen from the caller's context, with no extras.
    fun luanchActivty(context: Context) {
        context.startActivity(Intent(context, BuyRecordActivity::class.java))
    }

}
