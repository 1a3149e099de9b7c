// 行测 course screen, the twin of ShenLunIndustryMeasureActivity: one tab per "titles" item whose tab is
// 1 (XingCeIndustryBasicsFragment), 2 (QuestionSeaFragment) or 3 (MockTestFragment), plus the trial progress.
package com.lc.xdedu.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.lc.xdedu.BaseApplication
import com.lc.xdedu.R
import com.lc.xdedu.adapter.BaseFragmentAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.CourseTrySeePost
import com.lc.xdedu.entity.CoursePackageChildItem
import com.lc.xdedu.eventbus.LinuxEvent
import com.lc.xdedu.fragment.MockTestFragment
import com.lc.xdedu.fragment.QuestionSeaFragment
import com.lc.xdedu.fragment.phase2.XingCeIndustryBasicsFragment
import com.lc.xdedu.httpresult.CourseTrySeeResult
import com.lc.xdedu.utils.Utils
import com.lc.xdedu.view.NoScrollViewPager
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.Subscribe

/**
 * titles and fragments grow together, so index i of each refers to the same page.
 */
class XingCeIndustryMeasureActivity : BaseActivity() {
    private var titles = arrayOf<String>()
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_industry_measure)
        setTitleName(intent.getStringExtra("title"))
        initViews()
        initData()
    }

    /**
     * Only play_btn is handled here. Other ids, and taps rejected by Utils.notFastClick, do
     * nothing.
     */
    fun click(v: View?) {
        if (Utils.notFastClick()) {
            when (v?.id) {
                R.id.play_btn -> {
                    LinuxDetailActivity.launchActivity(context, 2, 2, BaseApplication.basePreferences.readClassId(),
                            intent.getStringExtra("title"), false)
                }
            }
        }
    }

    private fun initViews() {
        // position indexes the pages left after the filter below, not the original titles list.
        val position = intent.getIntExtra("position", 0)
        // A missing titles extra makes this cast throw.
        val data = intent.getSerializableExtra("titles") as ArrayList<CoursePackageChildItem>
        // 0 for 行测, as the twin passes to the shared question-sea and mock-exam fragments.
        val kind = if (intent.getStringExtra("title") == "行测") 0 else 1
        // Items whose tab is not 1, 2 or 3 are skipped. Tabs [1, 4, 2] give two pages, so position
        // 1 opens the question-sea page.
        for (item in data) {
            val fragment: Fragment = when (item.tab) {
                1 -> XingCeIndustryBasicsFragment.newInstance(item.type)
                2 -> QuestionSeaFragment.newInstance(kind)
                3 -> MockTestFragment.newInstance(kind)
                else -> continue
            }
            fragments.add(fragment)
            titles += item.title
        }
        val pager = findViewById<NoScrollViewPager>(R.id.my_basics_viewpager)
        // The limit keeps every page alive: three pages give a limit of 2.
        pager.offscreenPageLimit = titles.size - 1
        pager.adapter = BaseFragmentAdapter(context, supportFragmentManager, fragments, titles)
        pager.setScrollble(false)
        val tab = findViewById<SlidingTabLayout>(R.id.basics_stu_tab)
        tab.setViewPager(pager)
        // The starting tab is set after the pager is attached.
        tab.currentTab = position
        // Keeps the app bar's first child from scrolling, as the twin does.
        val appBarChild = findViewById<AppBarLayout>(R.id.appBarLayout).getChildAt(0)
        (appBarChild.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        // The top view is hidden as soon as the views are built.
        findViewById<ConstraintLayout>(R.id.top_view).visibility = View.GONE
    }

    /**
     * The class id is read again on every call, so a reload after an event uses the currently
     * saved class.
     */
    private fun initData() {
        mCourseTrySeePost.classid = BaseApplication.basePreferences.readClassId()
        mCourseTrySeePost.execute()
    }

    /**
     * Although declared after initViews and initData, this property is initialised when the
     * activity is constructed, before onCreate, so initData can use it.
     */
    private val mCourseTrySeePost = CourseTrySeePost(object : AsyCallBack<CourseTrySeeResult>() {
        override fun onSuccess(toast: String, type: Int, result: CourseTrySeeResult) {
            super.onSuccess(toast, type, result)
            if (result.code == 200) {
                // Percentage "0" gives empty text, no padding and the hc_bf icon. "35" gives
                // 继续观看35%, padding 20 and hc_bofang.
                val none = result.data.percentage == "0"
                val playBtn = findViewById<TextView>(R.id.play_btn)
                playBtn.text = if (none) "" else "继续观看" + result.data.percentage + "%"
                playBtn.compoundDrawablePadding = if (none) 0 else 20
                val drawable = ContextCompat.getDrawable(context, if (none) R.drawable.hc_bf else R.drawable.hc_bofang)
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                playBtn.setCompoundDrawables(drawable, null, null, null)
                findViewById<TextView>(R.id.top_title_tv).text = "试听讲解"
                findViewById<TextView>(R.id.top_detail_tv).text = "试讲视频，试讲视频需要有分享功能"
            }
        }
    })

    @Subscribe
    fun onLinuxEvent(event: LinuxEvent?) {
        // Only LinuxEvent type 2 reloads the trial progress. For example, the type 4 posted by the
        // question-sea detail screen is ignored here.
        if (event != null && event.type == 2) {
            initData()
        }
    }
}
