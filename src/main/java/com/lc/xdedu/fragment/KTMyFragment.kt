/*
 * Shows the user's profile page: avatar and name, counters, a QR code image and entries that open
 * other screens. Profile data comes from myIndexPost, run through getListData when the fragment is
 * shown, pulled to refresh, or a MyLoginEvent arrives. Its success callback fills the views and
 * saves name, avatar and password flag to BaseApplication.basePreferences. Every entry click goes
 * through Utils.notFastClick and LoginActivity.CheckLoginStartActivity. The header height is
 * measured once before first draw into the top-level headerViewHight, which decides when scrolling
 * turns the transparent title bar white.
 */
package com.lc.xdedu.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ToastUtils
import com.jaeger.library.StatusBarUtil
import com.lc.xdedu.BaseApplication
import com.lc.xdedu.R
import com.lc.xdedu.activity.BuyRecordActivity
import com.lc.xdedu.activity.ErrorsRecordActivity
import com.lc.xdedu.activity.LoginActivity
import com.lc.xdedu.activity.MyWalletActivity
import com.lc.xdedu.activity.PersonalInfoActivity
import com.lc.xdedu.activity.RecommendRecordActivity
import com.lc.xdedu.activity.SettingActivity
import com.lc.xdedu.activity.ViewRecordActivity
import com.lc.xdedu.activity.WebActivity
import com.lc.xdedu.activity.ZoneAgencyActivity
import com.lc.xdedu.conn.MyIndexPost
import com.lc.xdedu.conn.OtherInfoPost
import com.lc.xdedu.eventbus.MyLoginEvent
import com.lc.xdedu.httpresult.MyInfoResult
import com.lc.xdedu.httpresult.OtherInfoResult
import com.lc.xdedu.utils.ChangeUtils
import com.lc.xdedu.utils.ConverUtils
import com.lc.xdedu.utils.PropertyUtils
import com.lc.xdedu.utils.TextUtil
import com.lc.xdedu.utils.Utils
import com.makeramen.roundedimageview.RoundedImageView
import com.zcx.helper.fragment.AppV4Fragment
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

import kotlinx.android.synthetic.main.fragment_kt_my.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the single click listener for every entry view wired in initOtherViews and dispatches on
 * the view id in onClick.
 */
class KTMyFragment : AppV4Fragment(), View.OnClickListener {

    /**
     * Fetches content by the id set just before execute in the service branch, then opens it in
     * WebActivity with the returned title and link. Any code other than 200 shows the server
     * message as a long toast instead.
     */
    private val otherInfoPost = OtherInfoPost(object : AsyCallBack<OtherInfoResult>() {
        override fun onSuccess(toast: String?, type: Int, info: OtherInfoResult) {
            if (info.code == 200)
                WebActivity.launchActivity(context, info.data.title, info.data.linkurl)
            else
                ToastUtils.showLong(info.message)
        }
    })

    override fun onClick(v: View?) {
        // Utils.notFastClick decides whether a click counts; when it returns false the click is
        // ignored.
        if (Utils.notFastClick())
            // Each branch hands a LoginActivity.LoginCallBack to CheckLoginStartActivity. The
            // target is started only from inside login(), never directly from this method.
            when (v?.id) {
                /*申请代理*/
                R.id.agency -> LoginActivity.CheckLoginStartActivity(context, object : LoginActivity.LoginCallBack {
                    override fun login() {
                        startVerifyActivity(ZoneAgencyActivity::class.java)
                    }
                })
                /*分销推广*/
                R.id.recommend -> LoginActivity.CheckLoginStartActivity(context, object : LoginActivity.LoginCallBack {
                    override fun login() {
                        startVerifyActivity(com.lc.xdedu.activity.RecommendRecordActivity::class.java)
                    }
                })
                /*推广记录*/
                R.id.my_recommend -> LoginActivity.CheckLoginStartActivity(context, object : LoginActivity.LoginCallBack {
                    override fun login() {
                        startVerifyActivity(com.lc.xdedu.activity.RecommendRecordActivity::class.java)
                    }
                })
                /*查错订正*/
                R.id.flaw_sweeper -> LoginActivity.CheckLoginStartActivity(context, object : LoginActivity.LoginCallBack {
                    override fun login() {
                        startVerifyActivity(com.lc.xdedu.activity.ErrorsRecordActivity::class.java)
                    }
                })
                /*我的课程*/
                R.id.course -> LoginActivity.CheckLoginStartActivity(context, object : LoginActivity.LoginCallBack {
                    override fun login() {
                        startVerifyActivity(com.lc.xdedu.activity.BuyRecordActivity::class.java)
                    }
                })
                /*我的钱包*/
                R.id.wallet -> LoginActivity.CheckLoginStartActivity(context, object : LoginActivity.LoginCallBack {
                    override fun login() {
                        startVerifyActivity(com.lc.xdedu.activity.MyWalletActivity::class.java)
                    }
                })
                /*浏览记录*/
                R.id.record -> LoginActivity.CheckLoginStartActivity(context, object : LoginActivity.LoginCallBack {
                    override fun login() {
                        startVerifyActivity(com.lc.xdedu.activity.ViewRecordActivity::class.java)
                    }
                })
                // Instead of opening a screen, this entry sets the id on otherInfoPost and
                // executes it. The page opens later from that request's onSuccess.
                R.id.service -> LoginActivity.CheckLoginStartActivity(context, object : LoginActivity.LoginCallBack {
                    override fun login() {
                        otherInfoPost.id = 6
                        otherInfoPost.execute()
                    }
                })
                /*设置*/
                R.id.setting -> LoginActivity.CheckLoginStartActivity(context, object : LoginActivity.LoginCallBack {
                    override fun login() {
                        startVerifyActivity(com.lc.xdedu.activity.SettingActivity::class.java)
                    }
                })
                /*编辑*/
                R.id.edit_btn -> LoginActivity.CheckLoginStartActivity(
                    context,
                    object : LoginActivity.LoginCallBack {
                        override fun login() {
                            startVerifyActivity(com.lc.xdedu.activity.PersonalInfoActivity::class.java)
                        }
                    })
                // The avatar image and the username text open the same personal info screen as the
                // edit button.
                R.id.my_avatar_img -> LoginActivity.CheckLoginStartActivity(
                    context,
                    object : LoginActivity.LoginCallBack {
                        override fun login() {
                            startVerifyActivity(com.lc.xdedu.activity.PersonalInfoActivity::class.java)
                        }
                    })

                R.id.my_username_tv -> LoginActivity.CheckLoginStartActivity(
                    context,
                    object : LoginActivity.LoginCallBack {
                        override fun login() {
                            startVerifyActivity(com.lc.xdedu.activity.PersonalInfoActivity::class.java)
                        }
                    })
            }
    }

    /**
     * Registering here pairs with the unregister in onDestroy, and must happen before a
     * MyLoginEvent is posted for onRefreshDataEvent to run. The synthetic view references used by
     * both init methods need the fragment view, which exists by this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        initTopViews()
        initOtherViews()
    }

    fun initTopViews() {
        /*标题*/
        fragment_title_tv.text = "我的"
        // The title starts hidden and is only shown by the scroll listener once scrolling reaches
        // the header height.
        fragment_title_tv.visibility = View.INVISIBLE
        /*假状态栏高度*/
        ConverUtils.setStatusBarHeight(
            fragment_bar_high_layout
            , PropertyUtils.getNoticeHeight(activity)
        )
        // Reads the header height once, just before its first draw, into the shared
        // headerViewHight. The listener then removes itself so later layouts do not change the
        // value, and returning false cancels that one draw pass.
        avatar_top_layout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                headerViewHight = avatar_top_layout.height
                avatar_top_layout.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
        // The color is only looked up when the fragment still has a context with resources;
        // otherwise the title bar keeps its current background.
        val tintColor = context?.resources?.let {
            ContextCompat.getColor(requireContext(), R.color.transparent)
        }
        if (tintColor != null) {
            fragment_titlebar_layout!!.setBackgroundColor(tintColor)
        }

        // Switches between two title bar states at the header height, reapplying the whole state
        // on every scroll event. For example, with a header 400 px tall, scrollY 399 keeps the
        // transparent bar, hidden title and white icons, while scrollY 400 gives a white bar,
        // visible title and main_color icons.
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= headerViewHight) {
                val tintColor = context?.resources?.let {
                    ContextCompat.getColor(requireContext(), R.color.white)
                }
                if (tintColor != null) {
                    fragment_titlebar_layout!!.setBackgroundColor(tintColor)
                }
                fragment_title_tv!!.visibility = View.VISIBLE
                ChangeUtils.setImageColor(fragment_title_right_img1, R.color.main_color)
                ChangeUtils.setImageColor(fragment_title_right_img2, R.color.main_color)
            } else {
                val tintColor = context?.resources?.let {
                    ContextCompat.getColor(requireContext(), R.color.transparent)
                }
                if (tintColor != null) {
                    fragment_titlebar_layout!!.setBackgroundColor(tintColor)
                }
                fragment_title_tv!!.visibility = View.INVISIBLE
                ChangeUtils.setImageColor(fragment_title_right_img1, R.color.white)
                ChangeUtils.setImageColor(fragment_title_right_img2, R.color.white)
            }
        })

        /*刷新*/
        swipeRefreshLayout.setColorSchemeResources(
            R.color.main_color,
            R.color.blue,
            R.color.text_green,
            R.color.purple
        )
        // A pull to refresh refetches profile data; the spinner is cleared in myIndexPost's onEnd.
        swipeRefreshLayout.setOnRefreshListener { getListData(false, 0) }
    }

    /**
     * Each view set here needs a matching id branch in onClick, otherwise its clicks do nothing.
     */
    fun initOtherViews() {

        edit_btn.setOnClickListener(this)
        my_avatar_img.setOnClickListener(this)
        my_username_tv.setOnClickListener(this)
        agency.setOnClickListener(this)
        recommend.setOnClickListener(this)
        my_recommend.setOnClickListener(this)
        flaw_sweeper.setOnClickListener(this)
        course.setOnClickListener(this)
        wallet.setOnClickListener(this)
        record.setOnClickListener(this)
        service.setOnClickListener(this)
        setting.setOnClickListener(this)
    }


    /**
     * Only acts when the fragment becomes visible: it sets a light status bar and refetches
     * profile data each time.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            StatusBarUtil.setLightMode(activity)
            // With an empty member id, the name slot shows the login label and the refresh layout
            // is made visible. The request is still sent, carrying that empty uid.
            if (TextUtils.isEmpty(BaseApplication.basePreferences.readMemberId())) {
                my_username_tv.text = "登录"
                swipeRefreshLayout.visibility = View.VISIBLE
                getListData(false, 0)
            } else {
                getListData(false, 0)
            }

        }

    }

    /**
     * Fills the page from the profile response, touching nothing unless code is 200 and data is
     * present.
     */
    private val myIndexPost = MyIndexPost(object : AsyCallBack<MyInfoResult>() {
        override fun onSuccess(toast: String?, type: Int, result: MyInfoResult) {

            if (result?.code == 200 && result.data != null) {
                // When TextUtil.isNull reports no truename, a fixed placeholder is shown, and the
                // same fallback is saved as the nickname below.
                my_username_tv!!.text = if (!TextUtil.isNull(result.data.truename)) result.data.truename else "您还没有名字哦"
                // The avatar is only reloaded when a URL is present, so a missing URL leaves the
                // previously shown image in place.
                if (!TextUtil.isNull(result.data.headimgurl)) {
                    GlideLoader.getInstance().load(activity, result.data.headimgurl, my_avatar_img)
                }
                // The stored flag is true only when password equals 1; any other value stores
                // false. headimgurl is saved on the next line even when it was not loaded.
                BaseApplication.basePreferences.saveIsSetPwd(result.data.password == 1)
                BaseApplication.basePreferences.saveAvatar(result.data.headimgurl)
                BaseApplication.basePreferences.saveNickname(if (!TextUtil.isNull(result.data.truename)) result.data.truename else "您还没有名字哦")
                // The three counters show purchased, wrongtopic and watch exactly as the server
                // returns them.
                buy_num_tv?.text = result?.data?.purchased
                error_num_tv?.text = result?.data?.wrongtopic
                view_num_tv?.text = result?.data?.watch
                // codeurl is built by string concatenation and then checked with TextUtil.isNull
                // before the QR image is loaded.
                var codeurl = ""
                codeurl += result.data.qrcode
                if (!TextUtil.isNull(codeurl))
                    GlideLoader.getInstance().load(activity, codeurl, code_img)
                bottom_title_tv?.text = "学到公众号"
                bottom_content_tv?.text = "网址:" + result.data.website
            }
        }

        // Clears the refresh spinner whether or not the request succeeded; the ?. skips it when
        // the synthetic view is null.
        override fun onEnd(toast: String?, type: Int) {
            swipeRefreshLayout?.isRefreshing = false
        }
    })

    /**
     * Reads the current member id on every call, so a login or logout between calls is picked up
     * by the next request. Every caller in this fragment passes false and 0.
     */
    private fun getListData(isShow: Boolean, type: Int) {
        myIndexPost.uid = BaseApplication.basePreferences.readMemberId()
        myIndexPost.execute(isShow, type)
    }

    /**
     * When the event arrives with no member id stored, the page is reset to the login label and
     * default avatar before refetching; otherwise it only refetches.
     */
    @Subscribe
    fun onRefreshDataEvent(event: MyLoginEvent) {
        if (TextUtils.isEmpty(BaseApplication.basePreferences.readMemberId())) {
            my_username_tv.text = "登录"
            my_avatar_img.setImageResource(R.mipmap.img_avatar1)
            nestedScrollView.visibility = View.VISIBLE
            getListData(false,0);
        } else {
            getListData(false, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onActivityCreated so EventBus no longer holds this destroyed
        // fragment as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies the layout whose views the synthetic properties in this class refer to.
     */
    override fun layoutId(): Int = R.layout.fragment_kt_my

}
