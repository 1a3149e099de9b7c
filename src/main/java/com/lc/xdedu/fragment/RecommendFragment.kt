/*
 * Shows a referral-reward page with a balance, an info text and a QR image, all loaded by
 * AuthMyQrCodePost for the stored member id. The title bar starts transparent with white text and
 * turns white with black text once the scroll passes a header height, which is measured once
 * before the first draw. The page reloads on pull-to-refresh, when the fragment is shown again,
 * and on login or RecommendFragmentEvent posts. onActivityCreated registers with EventBus before
 * the views are wired, and onDestroy unregisters. The title's right image opens a share dialog
 * whose link carries the member id.
 */
package com.lc.xdedu.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.blankj.utilcode.util.ToastUtils
import com.jaeger.library.StatusBarUtil
import com.lc.xdedu.BaseApplication
import com.lc.xdedu.R
import com.lc.xdedu.activity.LoginActivity
import com.lc.xdedu.activity.MyWalletActivity
import com.lc.xdedu.activity.WalletRecordActivity
import com.lc.xdedu.base.BaseDataResult
import com.lc.xdedu.conn.AuthMyQrCodePost
import com.lc.xdedu.conn.WithDrawalPost
import com.lc.xdedu.dialog.NormalShareDialog
import com.lc.xdedu.dialog.WithDrawDialog
import com.lc.xdedu.eventbus.MyLoginEvent
import com.lc.xdedu.eventbus.RecommendFragmentEvent
import com.lc.xdedu.httpresult.AuthMyQrCodeResult
import com.lc.xdedu.utils.ChangeUtils
import com.lc.xdedu.utils.ConverUtils
import com.lc.xdedu.utils.PropertyUtils
import com.lc.xdedu.utils.TextUtil
import com.lc.xdedu.utils.Utils
import com.zcx.helper.fragment.AppV4Fragment
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

import kotlinx.android.synthetic.main.fragment_recommend.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Top-level, so one value is shared by every instance in the process. It holds the balance string
 * from the last response with code 200.
 */
private var balance = "0"

private var withDrawDialog: WithDrawDialog? = null

/**
 * 推荐有奖
 */
class RecommendFragment : AppV4Fragment(), View.OnClickListener {
    private companion object {
        /**
         * One value shared by every instance of this fragment (the top-level headerViewHight of
         * KTMyFragmentKt.kt is the my tab's). It stays 0 until the first pre-draw pass. Because
         * scrollY is never negative, every scroll before then takes the opaque white-title branch.
         */
        var headerViewHight = 0
    }
    override fun layoutId(): Int {
        return R.layout.fragment_recommend
    }

    /**
     * Each click passes through Utils.notFastClick first. Only the withdraw button goes through
     * the login check; the detail link opens WalletRecordActivity directly.
     */
    override fun onClick(v: View?) {
        if (Utils.notFastClick()) {
            when (v?.id) {
                R.id.base_title_right_img -> {
                    showShareDialog()
                }
                R.id.withdraw -> {
                    // MyWalletActivity is started from the login callback, so its start depends on
                    // the login check calling login().
                    LoginActivity.CheckLoginStartActivity(context, object : LoginActivity.LoginCallBack {
                        override fun login() {
                            startVerifyActivity(MyWalletActivity::class.java)
                        }

                    })
                }
                R.id.detail_tv -> {
                    //提现明细
                    startVerifyActivity(WalletRecordActivity::class.java)
                }

            }
        }
    }

    private var normalShareDialog: NormalShareDialog? = null

    private var shareMemberId: String? = null

    /**
     * 显示分享对话框
     */
    private fun showShareDialog() {
        val memberId = BaseApplication.basePreferences.readMemberId()
        // The dialog is built the first time and again whenever the stored member id has changed.
        if (normalShareDialog == null || shareMemberId != memberId) {
            // Built on the first share and again whenever the current member id differs from the
            // one in the link, so the link always carries the member id read now.
            shareMemberId = memberId
            // The share link is a fixed path with the member id read above appended, so a null id
            // would be added as text.
            normalShareDialog = NormalShareDialog(context, "http://www.recommend-host.example/interfaces/Other/code/uid/" + memberId, "", "推荐有奖")
            normalShareDialog?.setType(0)
            normalShareDialog?.setPlatformActionListener(object : PlatformActionListener {
                /**
                 * 完成
                 */
                override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                    ToastUtils.showLong("分享成功")
                }

                /**
                 * 错误
                 */
                override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                    ToastUtils.showLong("分享失败")
                }

                /**
                 * 取消
                 */
                override fun onCancel(platform: Platform, action: Int) {
                    ToastUtils.showLong("分享取消")
                }

            })
        }
        normalShareDialog?.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration happens here and unregistration happens in onDestroy, so events reach this
        // fragment only between those two calls.
        EventBus.getDefault().register(this)
        initTopViews()
        initOtherViews()
    }

    fun initTopViews() {
        base_title_name_tv.text = "推荐有奖"
        title_line_img.visibility = View.GONE
        base_title_left_img.visibility = View.GONE
        base_title_right_img.visibility = View.VISIBLE
        base_title_name_tv.visibility = View.VISIBLE
        // This sets the starting title look, transparent with white text, to match the unscrolled
        // branch of the scroll listener below.
        context?.let {
            val color = ContextCompat.getColor(it, R.color.transparent)
            base_title_layout.setBackgroundColor(color)
        }
        context?.let {
            val color = ContextCompat.getColor(it, R.color.white)
            base_title_name_tv.setTextColor(color)
        }
        ConverUtils.setStatusBarHeight(title_bar_high_layout, PropertyUtils.getNoticeHeight(activity))
        //测量View的高度，并重新赋值
        tag_view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            //当View Tree(这个Tree中的控件)将要绘制时,回调此方法
            override fun onPreDraw(): Boolean {
                Log.e("onCreate", "宽高: " + code_ll.getWidth() + "," + code_ll.getHeight())
                Log.e("onCreate", "宽高: " + code_ll.getMeasuredWidth() + "," + code_ll.getMeasuredHeight())
                // The header height is the height of tag_view at its first pre-draw. The scroll
                // threshold below compares against this value.
                headerViewHight = tag_view.getHeight()
                //另外需要注意，如果重复地使用addOnPreDrawListener()方法，系统会执行所有的OnPreDrawListener
                //因为涉及到性能问题，不再使用后，需要removeOnPreDrawListener进行清除
                tag_view.getViewTreeObserver().removeOnPreDrawListener(this)
                // The listener is already removed, so returning false cancels only this one
                // drawing pass, and later frames draw normally.
                return false
            }
        })
        nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            /**
             * @param scrollY Y 垂直滚动条的当前y的位置
             */
            override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                Log.e("header-高度", headerViewHight.toString() + "=======")

                // The header becomes opaque at the header height. For example, with
                // headerViewHight 300, scrollY 299 keeps the title transparent and 300 switches it
                // to white. The title text and the share icon are tinted to match in each branch.
                if (scrollY < headerViewHight) {
                    context?.let {
                        val color = ContextCompat.getColor(it, R.color.transparent)
                        base_title_layout.setBackgroundColor(color)
                    }
                    context?.let {
                        val color = ContextCompat.getColor(it, R.color.white)
                        base_title_name_tv.setTextColor(color)
                    }
                    ChangeUtils.setImageColor(base_title_right_img, R.color.white)

                } else {
                    context?.let {
                        val color = ContextCompat.getColor(it, R.color.white)
                        base_title_layout.setBackgroundColor(color)
                    }
                    context?.let {
                        val color = ContextCompat.getColor(it, R.color.black)
                        base_title_name_tv.setTextColor(color)
                    }
                    ChangeUtils.setImageColor(base_title_right_img, R.color.black)
                }
            }

        })


        swipeRefreshLayout.setColorSchemeResources(R.color.main_color, R.color.blue, R.color.text_green, R.color.purple)
        // A pull-to-refresh sends the same request as the other reload paths. The spinner is
        // turned off in otherInfoPost's onEnd.
        swipeRefreshLayout.setOnRefreshListener {
            getListData(false, 0)
        }
    }


    fun initOtherViews() {
        withdraw.setOnClickListener(this)
        base_title_right_img.setOnClickListener(this)
        detail_tv.setOnClickListener(this)
    }

    /**
     * This runs only when the fragment is shown or hidden, not on its first display. Without a
     * stored member id, the balance shows 0.00 and no request is sent.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            StatusBarUtil.setLightMode(activity)
            if (TextUtils.isEmpty(BaseApplication.basePreferences.readMemberId())) {
                balance_tv.text = "0.00"
            } else {
                getListData(false, 0)

            }
        }

    }


    /**
     * The request object is built once per fragment and reused by every getListData call.
     */
    private val otherInfoPost = AuthMyQrCodePost(object : AsyCallBack<AuthMyQrCodeResult>() {
        override fun onSuccess(toast: String, type: Int, info: AuthMyQrCodeResult) {
            // Only a code of 200 updates the page. The info text and the QR image are left as they
            // are when the response has no value for them.
            if (info.code == 200) {
                balance = info.data.balance
                balance_tv.text = info.data.balance
                if (!TextUtils.isEmpty(info.data.info)){
                    content_tv.text = info.data.info
                }
                if (!TextUtil.isNull(info.data.code)) {
                    GlideLoader.getInstance().load(activity, info.data.code, image)

                }
            }
        }

        override fun onEnd(toast: String, type: Int) {
            super.onEnd(toast, type)
            // Turning the spinner off here rather than in onSuccess means it is not tied to a code
            // of 200.
            swipeRefreshLayout.isRefreshing = false

        }
    })


    /**
     * The uid is set just before each execute, so every request uses the member id stored at that
     * moment. Both arguments are passed to execute unchanged.
     */
    private fun getListData(isShow: Boolean, type: Int) {
        otherInfoPost.uid = BaseApplication.basePreferences.readMemberId()
        otherInfoPost.execute(isShow, type)
    }

    private val withDrawalPost = WithDrawalPost(object : AsyCallBack<BaseDataResult>() {
        override fun onSuccess(toast: String, type: Int, info: BaseDataResult) {
            // The server message is shown whatever the code is, and the page reloads only on 200.
            ToastUtils.showLong(info.message)
            if (info.code == 200) {
                getListData(false, 0)
            }
        }

    })


    /**
     * The two handlers share a name. EventBus picks between them by parameter type, and both
     * reload the page.
     */
    @Subscribe
    fun onRefreshDataEvent(event: MyLoginEvent) {
        getListData(false, 0)
    }

    @Subscribe
    fun onRefreshDataEvent(event: RecommendFragmentEvent) {
        getListData(false, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from reaching the fragment after it is destroyed, though
        // its views are gone by then.
        EventBus.getDefault().unregister(this)
    }
}
