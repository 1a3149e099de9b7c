/*
 * Lists the topics returned by LineTestTopicPost in a paged list with pull to refresh and load
 * more, and opens one of two screens when a row is tapped. getData fills homeIndexPost with the
 * kid extra, the stored region and class ids and a page number, then starts it. onSuccess replaces
 * or appends rows, and onEnd stops both indicators and shows the empty layout. loadedPage links
 * the two steps: onSuccess sets it from the server and getData reads it for the next page.
 * initViews must run before any request, because both callbacks use mListAdapter.
 */
package com.lc.xdedu.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lc.xdedu.BaseApplication
import com.lc.xdedu.R
import com.lc.xdedu.adapter.basequick.QuestionSeaDetailAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.LineTestTopicPost
import com.lc.xdedu.eventbus.LinuxEvent
import com.lc.xdedu.eventbus.PaySuccessEvent
import com.lc.xdedu.httpresult.LineTestTopicResult
import com.lc.xdedu.view.RootRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.Subscribe

class QuestionSeaActivity : BaseActivity() {
    //http
    private val homeIndexPost =
        LineTestTopicPost(object : AsyCallBack<LineTestTopicResult>() {
            override fun onSuccess(
                toast: String,
                type: Int,
                result: LineTestTopicResult
            ) {
                // Only a code of 200 changes the rows or loadedPage; any other code leaves both as
                // they were.
                if (result.code == 200) {
                    loadedPage = result.data.current_page
                    // Load more stays on while the rows seen so far are fewer than total. With
                    // per_page 10 and total 25, page 2 gives 20 < 25 and stays on, and page 3
                    // gives 30 and turns it off.
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(
                        result.data.current_page * result.data.per_page < result.data.total
                    )
                    // Type 0 replaces the whole list, and any other type appends the page below
                    // the current rows.
                    if (type == 0) {
                        mListAdapter.setNewData(result.data.data)
                    } else {
                        mListAdapter.addData(
                            result.data.data
                        )
                    }
                }
            }

            override fun onEnd(
                toast: String,
                type: Int
            ) {
                // Both indicators are finished whichever kind of request ended, so one handler
                // serves both refresh and load more.
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
                // When no rows are left, the adapter is cleared and the inflated empty layout is
                // attached, so the empty message shows.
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
    private lateinit var mListAdapter: QuestionSeaDetailAdapter
    /**
     * Page of the last successful response, starting at 1.
     */
    private var loadedPage = 1

    //event
    @Subscribe
    fun onRefreshDataEvent(event: LinuxEvent?) {
        getData(0, true)
    }

    /**
     * A PaySuccessEvent also reloads from page 1 with the indicator shown.
     */
    @Subscribe
    fun onIndustryBasicsEvent(event: PaySuccessEvent?) {
        getData(0, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_record)
        // The title comes from the "title" intent extra.
        setTitleName(



intent.getStringExtra("title"))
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
        mListAdapter = QuestionSeaDetailAdapter(ArrayList())
        // Only taps on item_new_goods_layout react. A row whose rich is "1" opens
        // QuestionSeaDetailActivity with its id and title, and any other value opens
        // ShouYinActivity with the id alone.
        mListAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.item_new_goods_layout -> {
                    if (mListAdapter.data[position].rich == "1") {
                        QuestionSeaDetailActivity.launchActivity(
                            context,
                            mListAdapter.data[position].id,
                            mListAdapter.data[position].title
                        )
                    } else {
                        ShouYinActivity.launchActivity(
                            context,
                            mListAdapter.data[position].id
                        )
                    }

                }
            }
        })
        mListAdapter.setHasStableIds(true)
        findViewById<RootRecyclerView>(R.id.recyclerView).adapter = mListAdapter

        //smartRefreshLayout
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        smartRefreshLayout.setOnRefreshListener { reLayout ->
            val startTime = System.currentTimeMillis()
            // getData returns once the request has started, so dtime covers only that call; onEnd
            // finishes the refresh again when the request ends.
            getData(0, true)
            val dtime = (System.currentTimeMillis() - startTime).toInt()
            reLayout.finishRefresh(dtime)
        }
        smartRefreshLayout.setOnLoadMoreListener { reLayout ->
            val startTime = System.currentTimeMillis()
            getData(1, false)
            var dtime = (System.currentTimeMillis() - startTime).toInt()
            // The load-more animation lasts at least 1000 ms, however fast getData returns.
            if (dtime <= 1000) {
                dtime = 1000
            }
            reLayout.finishLoadMore(dtime)
        }

        // First load: page 1 with the loading indicator shown.
        getData(0, true)
    }

    /**
     * 获取数据
     */
    fun getData(type: Int, show: Boolean) {
        homeIndexPost.kid = intent.getStringExtra("kid")
        // regionid carries the saved city id only when readRelation() is true; otherwise it is set
        // to an empty string.
        homeIndexPost.regionid = if (BaseApplication.basePreferences.readRelation()) BaseApplication.basePreferences.readCityId() else ""
        homeIndexPost.classid =BaseApplication.basePreferences.readClassId()
        // Page goes back to 1 for type 0. Otherwise it is the page after the last one that
        // loaded successfully.
        homeIndexPost.page = if (type == 0) 1 else loadedPage + 1
        homeIndexPost.execute(show, type)
    }
}
