/*
 * Lets the user edit their nickname, prefilled from basePreferences, and submit it with
 * ChangeNicknamePost. The request object is created in initData during onCreate, so click relies
 * on onCreate having run first. On a 200 response the submitted name is saved locally,
 * MyLoginEvent(3) is posted on EventBus and the screen closes.
 */
package com.lc.xdedu.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.lc.xdedu.BaseApplication
import com.lc.xdedu.R
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.base.BaseDataResult
import com.lc.xdedu.conn.ChangeNicknamePost
import com.lc.xdedu.eventbus.MyLoginEvent
import com.lc.xdedu.utils.Utils
import com.zcx.helper.http.AsyCallBack

import kotlinx.android.synthetic.main.activity_nickname.*

import org.greenrobot.eventbus.EventBus

class NicknameActivity : BaseActivity() {

    fun click(v: View?) {
        if (Utils.notFastClick()) {
            when (v?.id) {
                R.id.submit_btn -> {
                    val input = edit_nickname_et.text.toString()
                    // Empty input shows the field's hint as the toast and sends nothing; text made
                    // only of spaces still passes this check.
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showLong(edit_nickname_et.hint)
                        return
                    }

                    changeNicknamePost.truename = input
                    changeNicknamePost.execute()
                }
                R.id.icon_cancel -> {
                    edit_nickname_et.setText("")
                }
            }
        }
    }

    /**
     * Assigned in initData; reading it before onCreate has run would throw.
     */
    private lateinit var changeNicknamePost: ChangeNicknamePost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nickname)
        setTitleName(R.string.edit_nike)
        edit_nickname_et.setText(BaseApplication.basePreferences.readNickname())
        initData()
    }

    fun initData() {
        changeNicknamePost = ChangeNicknamePost(object : AsyCallBack<BaseDataResult>() {
            override fun onSuccess(toast: String, type: Int, baseDataResult: BaseDataResult) {
                if (baseDataResult.code == 200) {
                    ToastUtils.showShort("昵称修改成功")
                    // Saves the truename set in click, which is the text that was submitted rather
                    // than whatever the field holds now.
                    BaseApplication.basePreferences.saveNickname(changeNicknamePost.truename)
                    EventBus.getDefault().post(MyLoginEvent(3))
                    finish()
                }
            }
        })
    }
}
