/*
 * Shows the settings screen and routes each tapped row through onclick. Five rows share one
 * OtherInfoPost: the row sets its id and executes it, and the callback opens WebActivity with the
 * returned title and link. Clearing the cache and logging out each go through a fresh AffirmDialog
 * whose onAffirm does the work. Logging out calls clearData to wipe the stored user fields and
 * post a login event before the remaining steps in onAffirm run.
 */
package com.lc.xdedu.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lc.xdedu.BaseApplication
import com.lc.xdedu.MainNavigationActivity2
import com.lc.xdedu.R
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.bugly.BuglyManager
import com.lc.xdedu.conn.OtherInfoPost
import com.lc.xdedu.dialog.AffirmDialog
import com.lc.xdedu.eventbus.MainTabChangeEvent
import com.lc.xdedu.eventbus.MyLoginEvent
import com.lc.xdedu.httpresult.OtherInfoResult
import com.lc.xdedu.utils.Utils
import com.tencent.bugly.beta.Beta
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.http.Http
import com.zcx.helper.util.UtilApp
import com.zcx.helper.util.UtilData

import org.greenrobot.eventbus.EventBus

/**
 * description: 设置
 **/
class SettingActivity : BaseActivity() {
    /**
     * Assigned in initViews from onCreate; the clear-cache dialog writes to it, so it must be set
     * before onclick can run.
     */
    private lateinit var settingCache: TextView
    /**
     * Holds the most recently shown confirmation dialog; each tap of clear_cache or quit_btn
     * replaces it with a new one.
     */
    private var affirmDialog: AffirmDialog? = null

    /**
     * One request object is reused by several rows, and each row overwrites id just before
     * execute. The callback therefore has no record of which row asked and opens whatever page the
     * response describes.
     */
    private val otherInfoPost: OtherInfoPost = OtherInfoPost(object : AsyCallBack<OtherInfoResult>(){
        override fun onSuccess(toast: String, type: Int, info: OtherInfoResult) {
            // Only code 200 opens the page; any other code shows the server message as a long
            // toast and leaves the screen unchanged.
            if (info.code==200){
                WebActivity.launchActivity(context,info.data.title,info.data.linkurl)
            }else{
                ToastUtils.showLong(info.message)
            }
        }
    })

    fun onclick(v: View?) {
        // Every branch runs only when Utils.notFastClick returns true; otherwise the tap is
        // dropped.
        if (Utils.notFastClick()) {
            when (v?.id) {
                R.id.account_safe -> {   //账号安全
                    startVerifyActivity(AccountSafeActivity::class.java)
                }
                R.id.follow_wechat -> {   //关注微信
                    // Row-to-id pairs used in this method: follow_wechat 1, web_address 2,
                    // about_us 3, user_agreement 4, privacy_policy 5.
                    otherInfoPost.id=1
                    otherInfoPost.execute()
                }
                R.id.web_address -> {   //官网地址
                    otherInfoPost.id=2
                    otherInfoPost.execute()
                }
                R.id.feedback -> {   //意见反馈
                    startVerifyActivity(FeedbackActivity::class.java)
                }
                R.id.clear_cache -> {   //清除缓存
                    // The cache is cleared only from onAffirm; cancelling the dialog does nothing.
                    affirmDialog=object :AffirmDialog(context,"确定清除本地缓存吗?"){
                        override fun onAffirm() {
                            try {
                                Thread.sleep(500)
                            }catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                            UtilData.clearAllCache()
                            // The label is set to the literal "0KB" rather than recomputed with
                            // UtilData.getTotalCacheSize.
                            settingCache.text = "0KB"
                        }

                        override fun onCancle() {

                        }
                    }
                    affirmDialog?.show()
                }
                R.id.check_update -> {  //检查更新
                    // formType is set before Beta.checkUpgrade is called, so the value is already
                    // in place when the check starts.
                    BuglyManager.formType=1
                    Beta.checkUpgrade()
                }
                R.id.privacy_policy -> {   //隐私政策
                    otherInfoPost.id=5
                    otherInfoPost.execute()
                }
                R.id.user_agreement -> {    //用户协议
                    otherInfoPost.id=4
                    otherInfoPost.execute()
                }
                R.id.about_us -> {  //关于我们
                    otherInfoPost.id=3
                    otherInfoPost.execute()
                }
                R.id.certification->{   //证照信息
                    WebActivity.launchActivity(context, "证照信息", "")
                }
                R.id.quit_btn -> {     //退出登录
                    affirmDialog=object :AffirmDialog(context,"确定要退出登录吗？"){
                        override fun onAffirm() {
                            // Stored login data is cleared first. Then MainNavigationActivity2 is
                            // kept, the main tab is switched to index 0, and the Http helper is
                            // dismissed.
                            clearData()
                            try {
                                Thread.sleep(500)
                            }catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                            BaseApplication.INSTANCE.retainActivity(MainNavigationActivity2::class.java)
                            EventBus.getDefault().post(MainTabChangeEvent(0))
                            Http.getInstance().dismiss()
                        }

                        override fun onCancle() {

                        }
                    }
                    affirmDialog?.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setTitleName(R.string.setting)
        initViews()
    }

    fun initViews(){
        settingCache=findViewById(R.id.setting_cache_tv)
        // Cache size is read once here; afterwards only the clear-cache dialog changes this label.
        settingCache.text= UtilData.getTotalCacheSize()
        findViewById<TextView>(R.id.setting_version_code_tv).text="v "+UtilApp.versionName()
    }

    fun clearData() {
        // Each stored user field is overwritten with an empty string rather than removed.
        // MyLoginEvent(0) is posted only after all five writes, so listeners see the cleared
        // values.
        BaseApplication.basePreferences.saveMemberId("")
        BaseApplication.basePreferences.saveToken("")
        BaseApplication.basePreferences.savePhone("")
        BaseApplication.basePreferences.saveNickname("")
        BaseApplication.basePreferences.saveAvatar("")
        EventBus.getDefault().post( MyLoginEvent(0))
    }
}
