/*
 * Shows the user's wallet balance, refreshes it by pull-down, and submits a withdrawal of the
 * whole loaded balance through a dialog. myWalletPost loads the balance into the balance field and
 * balance_tv. withDrawalPost sends the name and account typed into WithDrawDialog along with that
 * stored balance; on a 200 code it reloads the wallet and posts a RecommendFragmentEvent. The
 * title bar starts transparent with a white icon and text, and turns white with black once the
 * scroll offset reaches the height of tag_ll, which is measured once before the first draw.
 */
package com.lc.xdedu.activity

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.ToastUtils
import com.lc.xdedu.R
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.base.BaseDataResult
import com.lc.xdedu.conn.MyWalletPost
import com.lc.xdedu.conn.WithDrawalPost
import com.lc.xdedu.dialog.WithDrawDialog
import com.lc.xdedu.eventbus.RecommendFragmentEvent
import com.lc.xdedu.httpresult.MyWalletResult
import com.lc.xdedu.utils.ChangeUtils
import com.lc.xdedu.utils.ConverUtils
import com.lc.xdedu.utils.PropertyUtils
import com.lc.xdedu.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zcx.helper.http.AsyCallBack

import kotlinx.android.synthetic.main.activity_my_wallet.*

import org.greenrobot.eventbus.EventBus

class MyWalletActivity : BaseActivity() {

    private var withDrawDialog: WithDrawDialog? = null
    /**
     * Last balance string from a 200 wallet response and the amount sent as jine on withdrawal, so
     * it stays empty until the first successful load.
     */
    private var balance = ""

    /**
     * Click handler for views in the layout; Utils.notFastClick gates rapid repeat taps, and a
     * null view or an unlisted id does nothing.
     */
    fun click(v: View?) {
        if (Utils.notFastClick()) {
            when (v?.id) {
                R.id.record_tv -> {
                    startVerifyActivity(WalletRecordActivity::class.java)
                }
                R.id.withdraw_btn -> {
                    // A new dialog is built on each tap; onAffirm reads the entered fields back
                    // through withDrawDialog, which holds this same instance, and falls back to
                    // empty strings when they are null.
                    withDrawDialog = object : WithDrawDialog(context) {
                        override fun onAffirm() {
                            val realname = withDrawDialog?.current_realname ?: ""
                            val account = withDrawDialog?.current_account ?: ""
                            withDrawalPost.truename = realname
                            withDrawalPost.zhifubao = account
                            withDrawalPost.jine = balance
                            withDrawalPost.execute()
                        }
                    }
                    withDrawDialog?.show()
                }
            }
        }
    }

    /**
     * Loads the wallet; the balance field is updated only for a 200 code, while balance_tv shows
     * info.data.balance for any response that reaches onSuccess.
     */
    private val myWalletPost = MyWalletPost(object : AsyCallBack<MyWalletResult>() {
        override fun onSuccess(toast: String, type: Int, info: MyWalletResult) {
            if (info.code == 200) balance = info.data.balance
            balance_tv.text = info.data.balance
        }
    })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_wallet)
        initTopViews()
        initSmartRefreshLayout()
        initData()
    }

    private fun initTopViews() {
        ConverUtils.setStatusBarHeight(
            top_bar_high_layout,
            PropertyUtils.getNoticeHeight(context)
        )
        setTitleName(R.string.my_wallet)
        title_line_img.visibility = View.GONE
        base_title_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        ChangeUtils.setImageColor(base_title_left_img, R.color.white)
        base_title_name_tv.setTextColor(ContextCompat.getColor(context, R.color.white))

        // tag_ll's height is known only after layout, so it is read in a one-shot pre-draw
        // listener; returning false cancels that single draw pass after the listener has removed
        // itself.
        tag_ll.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                headerViewHight = tag_ll.height
                tag_ll.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })

        // Example: with tag_ll 300 px high, scrollY 299 keeps the transparent bar with white icon
        // and text, and scrollY 300 or more turns it white with black; before the pre-draw
        // listener runs, headerViewHight is 0, so any scroll counts as past the header.
        nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY >= headerViewHight) {
                    base_title_layout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    ChangeUtils.setImageColor(base_title_left_img, R.color.black)
                    base_title_name_tv.setTextColor(ContextCompat.getColor(context, R.color.black))
                } else {
                    base_title_layout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.transparent
                        )
                    )
                    ChangeUtils.setImageColor(base_title_left_img, R.color.white)
                    base_title_name_tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            })
    }

    private fun initSmartRefreshLayout() {
        // Only pull-to-refresh is used here; the load-more listener below merely closes the footer
        // after at least 1000 ms.
        smartRefreshLayout.setEnableLoadMore(false)

        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The measured time covers only starting the request in initData, so finishRefresh
                // receives a delay close to zero rather than the network time.
                val start = System.currentTimeMillis()
                initData()
                refreshLayout.finishRefresh(
                    (System.currentTimeMillis() - start).toInt()//成功则传入前台结束时间差，失败则传入false
                )
            }
        })
        smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val start = System.currentTimeMillis()
                val time = (System.currentTimeMillis() - start).toInt()
                refreshLayout.finishLoadMore(if (time>1000) time else 1000)
            }
        })
    }

    /**
     * Starts the wallet request; it runs on create, on pull-to-refresh and after a successful
     * withdrawal.
     */
    fun initData() {
        myWalletPost.execute()
    }

    /**
     * Shows the server message for every response; only a 200 code reloads the wallet and notifies
     * EventBus subscribers of RecommendFragmentEvent.
     */
    private val withDrawalPost = WithDrawalPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, info: BaseDataResult) {
            ToastUtils.showLong(info.message)
            if (info.code == 200) {
                initData()
                EventBus.getDefault().post(RecommendFragmentEvent())
            }
        }

    })

    /**
     * Height of tag_ll in pixels, the scroll offset at which the title bar switches colours; 0
     * until it is measured.
     */
    private var headerViewHight: Int = 0

}
