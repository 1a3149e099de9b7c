/*
 * Lists the records returned by MyReferralsPost in a paged list with pull to refresh and load
 * more. getData sets the page number and starts the request. onSuccess stores the returned page in
 * loadedPage, switches load more on or off, and replaces or appends rows. onEnd stops both
 * indicators and shows the empty layout when nothing is listed. initViews has to run before the
 * first request, because both callbacks use mListAdapter.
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
import com.lc.xdedu.adapter.basequick.RecommendRecordAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.MyReferralsPost
import com.lc.xdedu.entity.RecommendRecordItem
import com.lc.xdedu.httpresult.MyReferralsResult
import com.lc.xdedu.view.RootRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

class RecommendRecordActivity : BaseActivity() {
    /**
     * Page of the last successful response. getData requests loadedPage + 1 when loading more.
     */
    private var loadedPage = 1

    //http
    private val homeIndexPost = MyReferralsPost(object : AsyCallBack<MyReferralsResult>() {
        override fun onSuccess(
            toast: String,
            type: Int,
            result: MyReferralsResult
        ) {
            // Only a code of 200 changes the rows or loadedPage.
            if (result.code == 200) {
                loadedPage = result.data.current_page
                // Load more stays on only while current_page × per_page is below total. With 5 per
                // page and a total of 7, page 1 gives 5 < 7 and stays on, and page 2 gives 10 and
                // turns it off.
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(result.data.current_page * result.data.per_page < result.data.total)
                // Type 0 replaces the list, and any other type appends the page.
                if (type == 0) {
                    mListAdapter.setNewData(result.data.data)
                } else {
                    mListAdapter.addData(result.data.data)
                }
            }
        }

        override fun onEnd(
            toast: String,
            type: Int
        ) {
            // Both indicators are finished because the same callback serves refresh and load more.
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            // An empty list is cleared and the empty layout is attached, so the text set in
            // initViews shows.
            if (mListAdapter.getData().size == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.emptyView = emptyView
            }
        }
    })

    //view
    private var emptyView //空布局
            : View? = null
    private var emptyTv //显示空 文字
            : TextView? = null
    private var emptyImg //显示空 图片
            : ImageView? = null
    private var emptyBtn //显示空 按钮
            : TextView? = null

    //adapter
    private lateinit var mListAdapter: RecommendRecordAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_record)
        setTitleName(R.string.recommend_record)
        initViews()
    }

    fun initViews() {
        //empty view
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.setText("亲还没有记录哦~")

        //recyclerView
        findViewById<RootRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        mListAdapter = RecommendRecordAdapter(ArrayList())
        mListAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, i -> })
        mListAdapter.setHasStableIds(true)
        findViewById<RootRecyclerView>(R.id.recyclerView).adapter = mListAdapter

        //smartRefreshLayout
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        smartRefreshLayout.setOnRefreshListener { reLayout ->
            val startTime = System.currentTimeMillis()
            getData(0, true)
            val dtime = (System.currentTimeMillis() - startTime).toInt()
            // dtime measures only the synchronous getData call; onEnd also finishes the refresh
            // when the request ends.
            reLayout.finishRefresh(dtime)
        }
        smartRefreshLayout.setOnLoadMoreListener { reLayout ->
            val startTime = System.currentTimeMillis()
            getData(1, false)
            var dtime = (System.currentTimeMillis() - startTime).toInt()
            // The load-more animation is held for at least 1000 ms.
            if (dtime <= 1000) {
                dtime = 1000
            }
            reLayout.finishLoadMore(dtime)
        }
        // First load of page 1 with the loading indicator shown.
        getData(0, true)
    }

    private fun testData(count: Int): ArrayList<RecommendRecordItem> {
        val list = ArrayList<RecommendRecordItem>()
        for (i in 1..count) {
            val item = RecommendRecordItem()
            item.id = "" + i
            item.consume = "100" + i
            item.truename = "username" + i
            item.headimgurl = "https://cdn.example/goods_image_file/file/20200901/7908a48f523c641348c2dc660ae203c1.png"
            item.create_time = "2020-01-1" + i
            list.add(item)
        }
        return list
    }

    /**
     * 获取数据
     */
    fun getData(type: Int, show: Boolean) {
        // Type 0 restarts at page 1. Otherwise the page after the last one that loaded is
        // requested.
        homeIndexPost.page = if (type == 0) 1 else loadedPage + 1
        // The first load and refresh pass show as true, and load more passes false.
        homeIndexPost.execute(show, type)
    }

    /**
     * Starts RecommendRecordActivity from the given context with no extras.
     */
    fun luanchActivty(context: Context) {
        val intent = Intent(context, RecommendRecordActivity::class.java)
        context.startActivity(intent)
    }
}
