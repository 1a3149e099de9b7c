/*
 * Shows the user's watch history as a paged list with pull-to-refresh and load-more. getData sets
 * the page on one reused WatchHistoryPost and executes it. The callback records the loaded page,
 * switches load-more on or off from the page totals, and either replaces or appends the adapter
 * data depending on the type passed through execute. onEnd stops both refresh animations and shows
 * the inflated empty view when the adapter holds no rows. Tapping an item opens a detail screen
 * chosen by that item's type.
 */
package com.lc.xdedu.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.lc.xdedu.BaseApplication
import com.lc.xdedu.R
import com.lc.xdedu.adapter.basequick.ViewRecordAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.WatchHistoryPost
import com.lc.xdedu.entity.ViewRecordItem
import com.lc.xdedu.httpresult.WatchHistoryResult
import com.lc.xdedu.view.RootRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zcx.helper.http.AsyCallBack

class ViewRecordActivity : BaseActivity() {
    private lateinit var mListAdapter: ViewRecordAdapter

    private var emptyView : View? = null
    private var emptyTv : TextView? = null
    private var emptyImg : ImageView? = null
    private var emptyBtn : TextView? = null

    /**
     * One request object serves every load; getData only changes its page before each execute, so
     * these callbacks handle both refresh and load-more.
     */
    private val homeIndexPost = WatchHistoryPost(object : AsyCallBack<WatchHistoryResult>(){
        override fun onSuccess(toast: String, type: Int, result: WatchHistoryResult) {
            if (result!!.code == 200) {
                // The page comes from the response rather than a local counter, so the next
                // load-more asks for the server's current_page plus one.
                loadedPage = result.data.current_page
                // Load-more stays on while the rows delivered so far fall short of the total. For
                // example, page 2 with per_page 10 and total 25 gives 20 < 25, so it is enabled,
                // while page 3 gives 30, so it is disabled.
                if (result!!.data.current_page * result.data.per_page < result.data.total) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(true)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
                }

                // Type 0 (first load or pull-to-refresh) replaces the list; any other type appends
                // the new page.
                if (type == 0) {
                    mListAdapter.setNewData(result.data.data)
                }else{
                    mListAdapter.addData(result.data.data)
                }


            }

        }

        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            // When the adapter holds no rows after a request ends, the list is cleared and the
            // empty view is attached in its place.
            if (mListAdapter.data.size == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.setEmptyView(emptyView)
            }
        }

    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_record)
        setTitleName(R.string.view_record)
        initViews()
    }

    fun initViews(){
        // Inflated with no parent; the adapter attaches it only when onEnd finds the list empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.setText("亲还没有记录哦~")
        findViewById<RootRecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        mListAdapter = ViewRecordAdapter(ArrayList<ViewRecordItem>())
        // Only taps on the item_new_goods_layout child are handled, and the tapped item's type
        // picks which screen opens.
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view?.getId()){
                R.id.item_new_goods_layout ->{
                    when(mListAdapter.data[position].type){
                        1 -> {
                           // When mytype is empty, the second argument falls back to the type
                           // number. A non-empty mytype must parse as an integer, or toInt throws.
                           LinuxDetailActivity.launchActivity(context,1,if(TextUtils.isEmpty(mListAdapter.data[position].mytype)) 1 else mListAdapter.data[position].mytype!!.toInt(),
                           mListAdapter.data[position].pid, mListAdapter.data[position].title,true)
                        }
                        2 -> {
                            // Type 2 ignores the item's pid and title. It passes the stored class
                            // id and this activity's "title" intent extra instead, with false as
                            // the last argument.
                            LinuxDetailActivity.launchActivity(context,2,if(TextUtils.isEmpty(mListAdapter.data[position].mytype)) 2 else mListAdapter.data[position].mytype!!.toInt(),
                                BaseApplication.basePreferences.readClassId(), intent.getStringExtra("title"),false)
                        }
                        3 -> {
                            LinuxDetailActivity.launchActivity(context,3,if(TextUtils.isEmpty(mListAdapter.data[position].mytype)) 3 else mListAdapter.data[position].mytype!!.toInt(),
                                mListAdapter.data[position].pid,mListAdapter.data[position].title,true)
                        }
                        4 -> {
                            QuestionSeaDetailActivity.launchActivity(context, mListAdapter.data[position].pid, mListAdapter.data[position].title)
                        }
                        // Types 5 and 6 open the same screen with mode 1 or 2 and pass only the
                        // pid.
                        5 -> CommentaryPointsActivity.launchActivity(context,1, mListAdapter.data[position].pid)
                        6 -> CommentaryPointsActivity.launchActivity(context,2, mListAdapter.data[position].pid)
                        7 -> {
                            // Type 7 passes 7 for both numeric arguments, with no mytype fallback.
                            LinuxDetailActivity.launchActivity(context,7,7,
                            mListAdapter.data[position].pid, mListAdapter.data[position].title,true)
                        }
                    }
                }
            }
        }
        mListAdapter.setHasStableIds(true)
        findViewById<RootRecyclerView>(R.id.recyclerView).setAdapter(mListAdapter)
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(reLayout: RefreshLayout) {
                // The finish delay is the time spent inside getData, which only sets the page and
                // calls execute.
                val l = System.currentTimeMillis()
                getData(0,true)
                reLayout.finishRefresh((System.currentTimeMillis() - l).toInt())
            }
        })
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(reLayout: RefreshLayout) {
                val l = System.currentTimeMillis()
                getData(1,false)
                var i = (System.currentTimeMillis() - l).toInt()
                // The load-more animation is kept for at least 1000 ms.
                if (i <= 1000) {
                    i = 1000
                }
                reLayout.finishLoadMore(i)
            }
        })

        getData(0,true)

    }

    /**
     * Starts at 1 and is overwritten by each successful response's current_page; getData reads it
     * to build the next load-more page.
     */
    private var loadedPage = 1

    /**
     * The page is set before the request is sent, so page always names the page being requested.
     * Type 0 resets to 1; any other type asks for the page after the last one that loaded.
     */
    fun getData(type: Int, show:Boolean) {
        if(type == 0){
            homeIndexPost.page = 1
        }else{
            homeIndexPost.page = loadedPage + 1
        }
        // The type given here is passed to execute, and both callbacks branch on their own type
        // argument.
        homeIndexPost.execute(show, type)
    }

    fun luanchActivty(context: Context){
        // Starts this screen from the given context with an explicit intent and no extras.
        context.startActivity(Intent(context, ViewRecordActivity::class.java))
    }

}
