/*
 * Shows a paged list in a RecyclerView with pull-to-refresh and load-more. getData sets the page
 * on one shared request object and runs it. On a 200 code, the callback stores the returned page
 * and decides from current_page, per_page and total whether more pages exist. It then replaces
 * rows for type 0 and appends them otherwise. After each request, onEnd stops both indicators and
 * shows an empty view if no rows remain. Any LinuxEvent reloads from page 1.
 */
package com.lc.xdedu.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.lc.xdedu.R
import com.lc.xdedu.adapter.basequick.LinuxAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.BasicsListPost
import com.lc.xdedu.eventbus.LinuxEvent
import com.lc.xdedu.httpresult.BasicsListResult
import com.lc.xdedu.view.RootRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.Subscribe

class LinuxActivity : BaseActivity() {
    /**
     * Assigned in initViews before the first getData, which the callbacks rely on when they touch
     * the adapter.
     */
    private lateinit var mListAdapter: LinuxAdapter

    private lateinit var emptyView: View
    private var emptyTv: TextView? = null
    private var emptyImg: ImageView? = null
    private var emptyBtn: TextView? = null

    @Subscribe
    fun onRefreshDataEvent(event: LinuxEvent?) {
        // Runs for every event, including null, and always reloads page 1 with the dialog shown.
        getData(0, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_linux)
        setTitleName("${intent.getStringExtra("title")}" + getString(R.string.linux))
        initViews()
    }

    fun initViews() {
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_data_layout, null)
        emptyTv = emptyView?.findViewById(R.id.empty_data_message_tv)
        emptyImg = emptyView?.findViewById(R.id.empty_data_message_img)
        emptyTv?.text = "亲还没有记录哦~"

        findViewById<RootRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        mListAdapter = LinuxAdapter(mutableListOf())
        // Asks RecyclerView to treat item ids as stable.
        mListAdapter.setHasStableIds(true)
        findViewById<RootRecyclerView>(R.id.recyclerView).adapter = mListAdapter

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener { reLayout ->
            val startTime = System.currentTimeMillis()
            getData(0, true)
            // The delay passed is only the time spent inside getData. onEnd also calls
            // finishRefresh once the request ends.
            reLayout.finishRefresh((System.currentTimeMillis() - startTime).toInt())
        }

        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener { reLayout ->
            val startTime = System.currentTimeMillis()
            getData(1, false)
            val time = (System.currentTimeMillis() - startTime).toInt()
            // Holds the load-more indicator for at least 1000 ms. A 40 ms call waits 1000 ms,
            // while a 1500 ms call waits 1500 ms.
            reLayout.finishLoadMore(if (time <= 1000) 1000 else time)
        }
        getData(0, true)
    }

    /**
     * Last page number the server reported. getData asks for one past it when appending.
     */
    private var loadedPage = 1

    private val homeIndexPost = BasicsListPost(object : AsyCallBack<BasicsListResult>() {
        override fun onEnd(toast: String, type: Int) {
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            // With no rows after a request, the data is cleared and the placeholder view is
            // attached, so an empty first page shows the message.
            if (mListAdapter.data.size == 0) {
                mListAdapter.setNewData(null)
                mListAdapter.emptyView = emptyView
            }
        }

        override fun onSuccess(toast: String, type: Int, t: BasicsListResult) {
            if (t.code == 200) {
                loadedPage = t.data.current_page
                // For example, page 2 with 10 per page and total 25 gives 20 < 25, which enables
                // load-more. Page 3 gives 30, which disables it.
                if (t.data.current_page * t.data.per_page < t.data.total) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(true)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
                }
                // Type 0 replaces the list and any other type appends, mirroring the page choice
                // made in getData.
                if (type == 0) {
                    mListAdapter.setNewData(t.data.data)
                } else {
                    mListAdapter.addData(t.data.data)
                }
            }
        }
    })

    fun getData(type: Int, showDialog: Boolean) {
        // Type 0 restarts at page 1; any other type asks for the page after the last one
        // loaded.
        homeIndexPost.page = if (type == 0) {
            1
        } else {
            loadedPage + 1
        }
        // The type goes along with the request so that onSuccess can tell a reload from a
        // next-page load.
        homeIndexPost.execute(showDialog, type)
    }
}
