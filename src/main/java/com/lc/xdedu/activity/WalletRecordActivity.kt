/*
 * Shows a paged list of wallet balance entries fetched through MemberWalletPost, with
 * pull-to-refresh and load-more. getData chooses the page and executes the request. The callback
 * enables load-more while rows remain, replaces the data on type 0 or appends otherwise, and keeps
 * its own page counter in step. onEnd stops both refresh animations and falls back to an empty
 * view when no rows are present.
 */
package com.lc.xdedu.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.lc.xdedu.R
import com.lc.xdedu.adapter.basequick.BalanceDetailAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.MemberWalletPost
import com.lc.xdedu.entity.BalanceDetailItem
import com.lc.xdedu.httpresult.MemberWalletResult
import com.lc.xdedu.view.RootRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zcx.helper.http.AsyCallBack

class WalletRecordActivity : BaseActivity() {
    private lateinit var mListAdapter: BalanceDetailAdapter

    private var emptyView : View? = null
    private var emptyTv : TextView? = null
    private var emptyImg : ImageView? = null
    private var emptyBtn : TextView? = null

    /**
     * The page counter is kept locally. It resets to 1 when a refresh succeeds and rises by one
     * for each successful appended page, and getData adds one to it for the next load-more.
     */
    private var loadedPage = 1

    private val homeIndexPost = MemberWalletPost(object : AsyCallBack<MemberWalletResult>() {
        override fun onSuccess(toast: String, type: Int, result: MemberWalletResult) {
            if (result.code == 200) {
                // Load-more stays on while current_page times per_page is below total. For
                // example, 1 × 20 = 20 < 45 keeps it on, while 3 × 20 = 60 turns it off.
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
                // Type 0 replaces the rows; any other type appends them.
                if (type == 0) {
                    loadedPage = 1
                    mListAdapter.setNewData(result.data.data)
                } else {
                    loadedPage++
                    mListAdapter.addData(result.data.data)
                }
            }

        }

        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            // When no rows are held after a request ends, the list is cleared and the inflated
            // empty view is shown.
            if (mListAdapter.data.size == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView)
            }
        }

    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet_record)
        setTitleName(R.string.wallet_record)
        initViews()
    }

    fun initViews(){
        // Inflated without a parent so the adapter can attach it later in onEnd.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.setText("亲还没有记录哦~")
        findViewById<RootRecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        mListAdapter = BalanceDetailAdapter(ArrayList<BalanceDetailItem>())
        mListAdapter.setHasStableIds(true)
        findViewById<RootRecyclerView>(R.id.recyclerView).setAdapter(mListAdapter)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(reLayout: RefreshLayout) {
                val l = System.currentTimeMillis()
                getData(0,true)
                // The finish delay is only the time spent inside getData, which sets the page and
                // calls execute.
                reLayout.finishRefresh((System.currentTimeMillis() - l).toInt())
            }
        })
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(reLayout: RefreshLayout) {
                val l = System.currentTimeMillis()
                getData(1,false)
                var i = (System.currentTimeMillis() - l).toInt()
                // The load-more animation is held for at least 1000 ms.
                if (i <= 1000) {
                    i = 1000
                }
                reLayout.finishLoadMore(i)
            }
        })

        getData(0,true)
    }

    /**
     * Builds i sample entries numbered 1 to i, alternating content text and type 0 or 1 by parity.
     * For i = 2 it yields ids "1" and "2" with jine "1001" and "1002".
     */
    private fun testData(i: Int): ArrayList<BalanceDetailItem> {
        val notiItems: ArrayList<BalanceDetailItem> = ArrayList<BalanceDetailItem>()
        var m = 1
        while (m <= i) {
            val mItem = BalanceDetailItem()
            mItem.id = "" + m
            mItem.jine = "100$m"
            mItem.content = if (m % 2 == 0) "购物" else "充值"
            mItem.type = if (m % 2 == 0) 0 else 1
            mItem.create_time = "2020.1.1$m"
            notiItems.add(mItem)
            m++
        }
        return notiItems
    }


    /**
     * Type 0 restarts at page 1. Otherwise the page after the last loaded one is requested.
     */
    fun getData(type: Int, show:Boolean) {
        if(type == 0){
            homeIndexPost.page = 1
        }else{
            homeIndexPost.page = loadedPage + 1
        }
        // The type is passed to execute, and the callback branches on its own type argument to
        // choose between replacing and appending.
        homeIndexPost.execute(show, type)
    }

}
