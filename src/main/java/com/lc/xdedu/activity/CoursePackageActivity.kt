/*
 * Shows a course package screen. The opening intent supplies target_classid and regionid, initData
 * copies them into a SetMealShowPost and executes it, and the success callback fills in the
 * subject title and the first package's three entry tabs. The loaded packages are kept in setmeal,
 * so the change-package row can open a bottom options picker over them; choosing one redraws the
 * same tabs from that package. The child items of the package on screen are held in titles and
 * sent, with a tab position and the package name, to IndustryMeasureActivity when a tab is tapped.
 * Pull-to-refresh runs initData again, and load-more is switched off.
 */
package com.lc.xdedu.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lc.xdedu.R
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.SetMealShowPost
import com.lc.xdedu.entity.CoursePackageChildItem
import com.lc.xdedu.entity.CoursePackageItem
import com.lc.xdedu.httpresult.SetMealShowResult
import com.lc.xdedu.utils.ChangeUtils
import com.lc.xdedu.utils.ConverUtils
import com.lc.xdedu.utils.PropertyUtils
import com.lc.xdedu.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

import java.util.ArrayList

class CoursePackageActivity : BaseActivity() {

    /**
     * Packages from the last successful response with code 200. It is null until then, and tapping
     * the change-package row does nothing while it is null.
     */
    var setmeal: List<CoursePackageItem>? = null
    /**
     * Type of the package whose tabs are shown: set to the first package on load and to the chosen
     * package in the picker.
     */
    private var current_id: String? = null
    /**
     * Child items of the package on screen. It is cleared and refilled on each load or pick, so it
     * never mixes packages, and it is sent whole to IndustryMeasureActivity.
     */
    var titles : ArrayList<CoursePackageChildItem> = ArrayList()
    /**
     * Rebuilt each time the picker opens. The custom layout's buttons reach the picker through
     * this field, and it is assigned by build before those buttons can be tapped.
     */
    internal var optionsPickerView: OptionsPickerView<Any>? = null

    /**
     * Utils.notFastClick gates every branch, so taps it rejects are dropped. The three tab
     * branches differ only in the position extra (0 knowledge, 1 problem, 2 practice test), and
     * each accepts both its layout id and its image id.
     */
    fun click(v: View?) {
        if (Utils.notFastClick())
            when (v?.id) {
                //切换体测包
                R.id.change_course_package_layout -> {
                    // An empty but non-null list still opens the picker; onOptionsSelect checks
                    // for that size.
                    if (setmeal!=null)
                    onShowPickerView(setmeal!!)
                }
                //跳转知识百科
                R.id.knowledge_layout, R.id.knowledge_img -> {
                    // The title extra is read from the displayed package name, so it reflects the
                    // last load or pick.
                    startActivity(
                        Intent(
                            context,
                            IndustryMeasureActivity::class.java
                        ).putExtra("titles",titles).putExtra("position",0).putExtra(
                            "title",
                            findViewById<TextView>(R.id.param_title_tv).text.toString().trim() ))
                }
                //跳转疑难问题
                R.id.problem_layout, R.id.problem_img -> {
                    startActivity(
                        Intent(
                            context,
                            IndustryMeasureActivity::class.java
                        ).putExtra("titles",titles).putExtra("position",1).putExtra(
                            "title",
                            findViewById<TextView>(R.id.param_title_tv).text.toString().trim() ))
                }
                //跳转模拟强化
                R.id.practice_test_img,R.id.practice_test_layout -> {
                    startActivity(
                        Intent(
                            context,
                            IndustryMeasureActivity::class.java
                        ).putExtra("titles",titles).putExtra("position",2).putExtra(
                            "title",
                            findViewById<TextView>(R.id.param_title_tv).text.toString().trim() ))
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views must be inflated before the init calls, because they all look views up with
        // findViewById; initData also sends the first request.
        setContentView(R.layout.activity_course_package)

        initTopViews()
        initSmartRefreshLayout()
        initData()
    }

    /**
     * Makes the shared title bar transparent, with a white back icon and title. The top spacer is
     * sized with PropertyUtils.getNoticeHeight.
     */
    private fun initTopViews() {
        //加高状态栏
        ConverUtils.setStatusBarHeight(
            findViewById(R.id.top_bar_high_layout),
            PropertyUtils.getNoticeHeight(context)
        )
        //标题栏样式清空
        setTitleName(R.string.course_package)
        findViewById<TextView>(R.id.title_line_img).visibility = View.GONE

        //标题栏样式修改为纯白色
        findViewById<LinearLayout>(R.id.base_title_layout).setBackgroundColor(ContextCompat.getColor(context,R.color.transparent))
        ChangeUtils.setImageColor(findViewById(R.id.base_title_left_img), R.color.white)
        findViewById<TextView>(R.id.base_title_name_tv).setTextColor(ContextCompat.getColor(context,R.color.white))
    }

    /**
     * Refresh reloads everything through initData. Load-more is disabled but is still given a
     * listener.
     */
    private fun initSmartRefreshLayout() {
        //无下拉加载更多
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
        //刷新
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            val beginTime = System.currentTimeMillis()
            //初始化数据
            initData()
            // The milliseconds spent in the initData call become the finish delay passed to
            // finishRefresh.
            val time = (System.currentTimeMillis() - beginTime).toInt()
            it.finishRefresh(time)
        }

        //加载
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener {
            val beginTime = System.currentTimeMillis()
            var time = (System.currentTimeMillis() - beginTime).toInt()
            // Nothing runs between the two clock reads, so time is about 0 and is raised to the
            // 1000 ms floor; for example, 3 becomes 1000.
            if (time <= 1000) time = 1000
            it.finishLoadMore(time)
        }
    }

    /**
     * One request object is reused by every initData call. Its classid and regionid persist
     * between calls, and each execute reports to this callback.
     */
    private val setMealShowPost = SetMealShowPost(object : AsyCallBack<SetMealShowResult>() {
        @SuppressLint("SetTextI18n")
        override fun onSuccess(toast: String, type: Int, info: SetMealShowResult) {
            // A response with any other code changes nothing on screen.
            if (info.code == 200){
                // An empty title shows as 科目名称：-, the same text onFail sets.
                findViewById<TextView>(R.id.title_tv).text = StringBuilder().append("科目名称：").append(if (TextUtils.isEmpty(info.data.title)) "-" else info.data.title).toString()
                setmeal = info.data.setmeal
                // With no packages, setmeal and the subject line are updated, but the package
                // name, titles and tabs keep what the previous load or pick showed.
                if (setmeal.isNullOrEmpty()) return
                current_id = setmeal!![0].type
                findViewById<TextView>(R.id.param_title_tv).text = setmeal!![0].pickerViewText
                // All six tab views are hidden first, so a tab shows only if this package has a
                // child with that tab number.
                findViewById<TextView>(R.id.knowledge).visibility = View.GONE
                findViewById<TextView>(R.id.problem).visibility = View.GONE
                findViewById<TextView>(R.id.practice_test).visibility = View.GONE
                findViewById<ImageView>(R.id.knowledge_img).visibility = View.GONE
                findViewById<ImageView>(R.id.problem_img).visibility = View.GONE
                findViewById<ImageView>(R.id.practice_test_img).visibility = View.GONE

                titles.clear()
                titles.addAll(info.data.setmeal[0].lis)
                // Tabs 1, 2 and 3 map to knowledge, problem and practice test. Any other tab value
                // is kept in titles but shows nothing, and if two children share a tab, the later
                // one's title and image win. For example, tabs [1,3] show knowledge and practice
                // test and leave problem hidden.
                for (i in 0..info.data.setmeal[0].lis.size-1) {
                    if (info.data.setmeal[0].lis[i].tab==1){
                        findViewById<TextView>(R.id.knowledge).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.knowledge_img).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.knowledge).text = info.data.setmeal[0].lis[i].title
                        //加载图片
                        GlideLoader.getInstance()
                            .load(
                                context,
                                info.data.setmeal[0].lis[i].picurl,
                                findViewById(R.id.knowledge_img)
                            )
                    }
                    if (info.data.setmeal[0].lis[i].tab==2){
                        findViewById<TextView>(R.id.problem).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.problem_img).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.problem).text = info.data.setmeal[0].lis[i].title
                        //加载图片
                        GlideLoader.getInstance()
                            .load(
                                context,
                                info.data.setmeal[0].lis[i].picurl, findViewById(R.id.problem_img)
                            )
                    }
                    if (info.data.setmeal[0].lis[i].tab==3){
                        findViewById<TextView>(R.id.practice_test).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.practice_test_img).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.practice_test).text = info.data.setmeal[0].lis[i].title
                        //加载图片
                        GlideLoader.getInstance()
                            .load(
                                context,
                                info.data.setmeal[0].lis[i].picurl, findViewById(R.id.practice_test_img)
                            )
                    }
                }
            }
        }

        // On failure only the subject line is reset; setmeal, titles and the tab views keep their
        // earlier values.
        override fun onFail(toast: String?, type: Int) {
            super.onFail(toast, type)
            findViewById<TextView>(R.id.title_tv).text = "科目名称：-"
        }
    })

    /**
     * 初始化数据
     */
    fun initData() {

        // A missing or empty extra leaves the previously set classid in place. let also runs on
        // null, so the isEmpty check covers that case.
        intent.getStringExtra("target_classid").let {
            if (!TextUtils.isEmpty(it)) {
                setMealShowPost.classid = it
            }
        }

        intent.getStringExtra("regionid").let {
            if (!TextUtils.isEmpty(it)) {
                setMealShowPost.regionid = it
            }
        }

        // Results arrive in the setMealShowPost callbacks rather than being returned here.
        setMealShowPost.execute()
    }

    /**
     * A single-column picker over the given packages. options1 is the index of the chosen package
     * in areaList; options2 and options3 are not read.
     */
    private fun onShowPickerView(areaList: List<CoursePackageItem>) { //弹出选择器

        optionsPickerView = OptionsPickerBuilder(context,object : OnOptionsSelectListener{
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // Guards the empty list that click lets through.
                if (areaList.size==0) return
                current_id = areaList[options1].type
                Log.i("i","onOptionsSelect: "+current_id)
                findViewById<TextView>(R.id.param_title_tv).text = areaList[options1].pickerViewText
                findViewById<TextView>(R.id.knowledge).visibility = View.GONE
                findViewById<TextView>(R.id.problem).visibility = View.GONE
                findViewById<TextView>(R.id.practice_test).visibility = View.GONE
                findViewById<ImageView>(R.id.knowledge_img).visibility = View.GONE
                findViewById<ImageView>(R.id.problem_img).visibility = View.GONE
                findViewById<ImageView>(R.id.practice_test_img).visibility = View.GONE
                titles.clear()
                titles.addAll(areaList[options1].lis)
                // Visibility, titles and images follow the same tab rules as onSuccess.
                for (i in 0..areaList[options1].lis.size-1) {
                    if (areaList[options1].lis[i].tab==1){
                        findViewById<TextView>(R.id.knowledge).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.knowledge_img).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.knowledge).text = areaList[options1].lis[i].title
                        GlideLoader.getInstance()
                            .load(context, areaList[options1].lis[i].picurl, findViewById(R.id.knowledge_img))
                    }
                    if (areaList[options1].lis[i].tab==2){
                        findViewById<TextView>(R.id.problem).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.problem_img).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.problem).text = areaList[options1].lis[i].title
                        GlideLoader.getInstance()
                            .load(context, areaList[options1].lis[i].picurl, findViewById(R.id.problem_img))
                    }
                    if (areaList[options1].lis[i].tab==3){
                        findViewById<TextView>(R.id.practice_test).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.practice_test_img).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.practice_test).text = areaList[options1].lis[i].title
                        GlideLoader.getInstance()
                            .load(context, areaList[options1].lis[i].picurl, findViewById(R.id.practice_test_img))
                    }
                }
            }
        }).setLayoutRes(R.layout.dialog_picker_time_layout, object : CustomListener {
            // The header comes from dialog_picker_time_layout, with a fixed title of 请选择 in place
            // of the library default.
            @SuppressLint("SetTextI18n")
            override fun customLayout(view: View) {
                //自定义布局中的控件初始化及事件处理
                val tvSubmit: TextView = view.findViewById(R.id.dialog_time_complete_tv)
                val ivCancel: TextView = view.findViewById(R.id.dialog_time_cancle_tv)
                val title_tv: TextView = view.findViewById(R.id.dialog_time_title_tv)
                title_tv.text = "请选择"

                // Confirm calls returnData, which fires onOptionsSelect with the highlighted row,
                // and then dismisses. Cancel only dismisses, so nothing on screen changes.
                tvSubmit.setOnClickListener {
                    optionsPickerView!!.returnData()
                    optionsPickerView!!.dismiss()
                }

                ivCancel.setOnClickListener { optionsPickerView!!.dismiss() }
            }
        })
            .setDividerColor(resources.getColor(R.color.transparent))
            .setTextColorCenter(resources.getColor(R.color.black))
            .setBgColor(resources.getColor(R.color.transparent))
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2.2f)
            .isDialog(true).build<Any>()


        // The dialog is adjusted only when the builder produced one, which isDialog(true) asks
        // for.
        val dialog: Dialog? = optionsPickerView?.dialog
        if (dialog != null) {

            // Full width, content height, anchored to the bottom of its container, with the side
            // margins zeroed.
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )

            params.leftMargin = 0
            params.rightMargin = 0
            optionsPickerView?.dialogContainerLayout?.layoutParams = params

            val dialogWindow: Window? = dialog.window
            if (dialogWindow != null) {
                // The slide animation and bottom gravity make the window open as a bottom sheet.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            }

            // The container is passed to the screen scale helper after its layout params have been
            // set.
            ScaleScreenHelperFactory.getInstance().loadViewGroup(optionsPickerView?.dialogContainerLayout)
        }

        //Dialog 模式下，在底部弹出
        optionsPickerView?.setPicker(areaList)
        // Shown after setPicker has loaded areaList as the only column, so each row index matches
        // options1.
        optionsPickerView?.show()
    }
}
