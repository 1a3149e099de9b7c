/*
 * Shows a pull-to-refresh list of offline recommendation items and opens a detail screen when any
 * row is tapped. Pull-to-refresh and load-more both go through getData, which sets the page on the
 * shared homeIndexPost request and runs it. The request's type is passed back to onEnd, which then
 * either replaces the adapter's data or appends to it, built by testData, and closes both refresh
 * states. If the adapter ends up with no rows, the inflated empty layout is shown instead.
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
import com.chad.library.adapter.base.BaseViewHolder
import com.lc.xdedu.R
import com.lc.xdedu.adapter.basequick.OfflineRecommendAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.HomeIndexPost
import com.lc.xdedu.entity.OfflineRecommendItem
import com.lc.xdedu.httpresult.HomeResult
import com.lc.xdedu.view.RootRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zcx.helper.http.AsyCallBack

//离线推荐列表
class OfflineRecommendActivity : BaseActivity() {

    private var emptyView: View? = null
    private var emptyTv: TextView? = null
    /**
     * Assigned in initViews before the first getData call; the homeIndexPost callbacks read it, so
     * no request may end before initViews has run.
     */
    private lateinit var mListAdapter: OfflineRecommendAdapter
    private var emptyImg: ImageView? = null
    private var emptyBtn: TextView? = null
    /**
     * Refreshed from the launching intent's "id" extra on every getData call and prefixed to each
     * generated item's content.
     */
    private var id_2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_recommend)
        setTitleName(R.string.offline_recommend)
        initViews()
    }

    fun initViews() {
        // Inflated without a parent; it is only attached to the adapter when the list ends empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.setText("亲还没有记录哦~")
        val recyclerView: RootRecyclerView = findViewById(R.id.recyclerView) as RootRecyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        mListAdapter = OfflineRecommendAdapter(ArrayList())

        mListAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                // The clicked position is ignored, so every row opens the same detail screen with
                // no extras.
                startActivity(
                    Intent(
                        context,
                        RecommendDetailActivity::class.java
                    )
                )

            }
        })
        mListAdapter.setHasStableIds(true)
        val recycleViewTemp: RootRecyclerView = findViewById(R.id.recyclerView) as RootRecyclerView
        recycleViewTemp.setAdapter(mListAdapter)
        val smartRefreshLayout = findViewById(R.id.smartRefreshLayout) as SmartRefreshLayout
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(reLayout: RefreshLayout) {
                // This times only the dispatch of the asynchronous request, so the delay is
                // usually a few milliseconds; onEnd also calls finishRefresh when the request
                // ends.
                val current = System.currentTimeMillis()
                getData(0, true)
                var curentDelay = (System.currentTimeMillis() - current).toInt()
                reLayout.finishRefresh(curentDelay)
            }
        })
        smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(reLayout: RefreshLayout) {
                var current = System.currentTimeMillis()
                getData(1, false)
                var curentDelay = (System.currentTimeMillis() - current).toInt()
                // Enforces a minimum delay of one second, so a dispatch taking 3 ms still gives
                // finishLoadMore(1000).
                if (curentDelay <= 1000) {
                    curentDelay = 1000
                }
                reLayout.finishLoadMore(curentDelay)
            }
        })
        getData(0, true)
    }

    /**
     * Builds count items with ids "1" to count, so testData(3) gives ids 1, 2 and 3; a count of
     * zero or less gives an empty list.
     */
    private fun testData(count: Int): ArrayList<OfflineRecommendItem> {
        var ret = java.util.ArrayList<OfflineRecommendItem>()
        if (count >= 1) {
            count.let {
                for (i in 1..count) {
                    var item = OfflineRecommendItem()
                    item.id = i.toString()
                    item.money = ("100" + i)
                    item.content = ("$id_2" + "公开课(第" + i + "期)")
                    item.url = ("https://cdn.example/goods_image_file/file/20200901/7908a48f523c641348c2dc660ae203c1.png")
                    item.create_time = ("2020-01-1" + i)
                    ret.add(item)
                }
            }
        }
        return ret
    }

    private val homeIndexPost = HomeIndexPost(object : AsyCallBack<HomeResult>() {
        override fun onSuccess(toast: String, type: Int, result: HomeResult) {
            when (result.code) {

            }
        }

        override fun onEnd(toast: String, type: Int) {
            // The type is the value getData passed to execute, so 0 (refresh) replaces the rows
            // and 1 (load more) appends ten more.
            if (type == 0) {
                mListAdapter.setNewData(testData(10))
            } else {
                mListAdapter.addData(testData(10))
            }
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            // setNewData(null) clears the adapter's list before the empty view is set, so the
            // empty view is shown in place of any rows.
            if (mListAdapter.data.size == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView)
            }
        }
    })

    fun getData(type: Int, show: Boolean) {
        id_2 = intent.getStringExtra("id") ?: ""
        // A refresh resets the page to 1, and each load-more increments it first, so after a
        // refresh two load-more calls request pages 2 and 3.
        homeIndexPost.page = if (type == 0) 1 else ++homeIndexPost.page
        homeIndexPost.execute(show, type)
    }

    /**
     * Starts this activity without an "id" extra, so getData falls back to an empty id.
     */
    public fun luanchActivty(context: Context) {
        context.startActivity(Intent(context, OfflineRecommendActivity::class.java))
    }
}
