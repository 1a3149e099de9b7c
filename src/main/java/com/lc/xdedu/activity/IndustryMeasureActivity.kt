/*
 * Builds a tabbed screen from a serialized list of items passed in the intent. Each item's tab
 * value (1, 2 or 3) selects one of three fragment kinds, and the item's title is paired with that
 * fragment. Both lists go to a fragment adapter behind a non-swipeable pager with a sliding tab
 * strip. After layout, one shared request object is sent for the stored class id. On a 200 code,
 * its result sets the play button's text, padding and left drawable. A type-2 event re-sends that
 * request.
 */
package com.lc.xdedu.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.lc.xdedu.BaseApplication
import com.lc.xdedu.R
import com.lc.xdedu.adapter.BaseFragmentAdapter
import com.lc.xdedu.base.BaseActivity
import com.lc.xdedu.conn.CourseTrySeePost
import com.lc.xdedu.entity.CoursePackageChildItem
import com.lc.xdedu.eventbus.LinuxEvent
import com.lc.xdedu.fragment.IndustryBasicsFragment
import com.lc.xdedu.fragment.MockTestFragment
import com.lc.xdedu.fragment.QuestionSeaFragment
import com.lc.xdedu.httpresult.CourseTrySeeResult
import com.lc.xdedu.utils.Utils
import com.lc.xdedu.view.NoScrollViewPager
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.Subscribe

class IndustryMeasureActivity : BaseActivity() {
    /**
     * Starting tab index, read from the "position" extra (default 0) and applied to the tab strip
     * after it is bound.
     */
    private var position = 0
    /**
     * Grows in step with fragments, so index i of both lists describes the same tab.
     */
    private var titles = arrayOf<String>()
    private val fragments: MutableList<Fragment> = ArrayList()

    fun click(v: View?) {
        // Returns early when the fast-click guard reports a click that came too soon after the
        // previous one.
        if (!Utils.notFastClick()) {
            return
        }
        when (v?.id) {
            R.id.title_home -> {
                LinuxDetailActivity.launchActivity(context, 2, 2, BaseApplication.basePreferences.readClassId(),
                    intent.getStringExtra("title"), false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_industry_measure)
        setTitleName(intent.getStringExtra("title"))
        initViews()
        initData()
    }

    private fun initViews() {
        position = intent.getIntExtra("position", 0)
        val arrayList =
            intent.getSerializableExtra("titles") as ArrayList<CoursePackageChildItem>
        val viewPager = findViewById<NoScrollViewPager>(R.id.my_basics_viewpager)
        // Items whose tab is not 1, 2 or 3 add nothing. For example, four items with tabs 1, 2, 5
        // and 3 yield three tabs, so tab indices follow matches, not list positions.
        arrayList.forEachIndexed { index, item ->
            if (arrayList[index].tab == 1) {
                val fragment1 =
                    IndustryBasicsFragment.newInstance(arrayList[index].type)
                fragments.add(fragment1)
                titles = titles.plus(arrayList[index].title)
            }
            if (arrayList[index].tab == 2) {
                val fragment2 =
                    QuestionSeaFragment.newInstance( if (intent.getStringExtra("title") == "行测"){ 0 }else{1})
                fragments.add(fragment2)
                titles = titles.plus(arrayList[index].title)
            }
            if (arrayList[index].tab == 3) {
                val fragment3 = MockTestFragment.newInstance( if (intent.getStringExtra("title") == "行测"){ 0 }else{1})
                fragments.add(fragment3)
                titles = titles.plus(arrayList[index].title)
            }
            Log.i("i", "size:" + titles.size)
        }
        val fragmentPagerAdapter = BaseFragmentAdapter(
            context,
            supportFragmentManager,
            fragments,
            titles
        )
        // Keeps every page alive off screen. With three tabs the limit is 2, so no fragment is
        // torn down while switching tabs.
        viewPager.offscreenPageLimit = titles.size - 1
        viewPager.adapter = fragmentPagerAdapter
        viewPager.setScrollble(false)
        findViewById<SlidingTabLayout>(R.id.basics_stu_tab).setViewPager(viewPager)
        // Must come after setViewPager, because the strip only has tabs once it is bound to the
        // pager's adapter.
        findViewById<SlidingTabLayout>(R.id.basics_stu_tab).setCurrentTab(position)
        findViewById<SlidingTabLayout>(R.id.basics_stu_tab).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {}
            override fun onTabReselect(position: Int) {}
        })
        banAppBarScroll(false)
        findViewById<ConstraintLayout>(R.id.top_view).visibility = View.GONE
    }

    /**
     * Banned the AppbarLayout's Can Scroll
     *
     * @param enable true for enabled scroll.
     */
    private fun banAppBarScroll(enable: Boolean) {
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        // Only the first child of the AppBarLayout has its scroll flags changed.
        val mChildAt = appBarLayout.getChildAt(0)
        val params = mChildAt.layoutParams as AppBarLayout.LayoutParams
        if (enable) {
            // Scroll plus exit-until-collapsed lets the child scroll away until it reaches its
            // minimum height.
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            mChildAt.layoutParams = params
        } else {
            // Zero clears every scroll flag, so the child stays fixed while content scrolls.
            params.scrollFlags = 0
        }
    }

    private fun initData() {
        // The request object is shared, so classid is set again right before each execute and each
        // run uses the currently stored class.
        mCourseTrySeePost.classid = BaseApplication.basePreferences.readClassId()
        mCourseTrySeePost.execute()
    }

    /**
     * As a property initializer this runs when the activity is constructed, before onCreate, so it
     * already exists when initViews and initData use it.
     */
    private val mCourseTrySeePost=CourseTrySeePost(object : AsyCallBack<CourseTrySeeResult>()  {
        override fun onSuccess(toast: String, type: Int, t: CourseTrySeeResult) {
            super.onSuccess(toast, type, t)
            if (t.code == 200) {
                // A percentage of "0" gives empty text, zero padding and the hc_bf icon. Any other
                // value, such as "35", gives the fixed prefix followed by "35%", 20 px padding and
                // the hc_bofang icon.
                findViewById<TextView>(R.id.play_btn).text = if (t.data.percentage == "0") "" else "继续观看${t.data.percentage}%"
                findViewById<TextView>(R.id.play_btn).compoundDrawablePadding = if (t.data.percentage == "0") 0 else 20
                val drawableLeft = ContextCompat.getDrawable(context,
                    if (t.data.percentage == "0") R.drawable.hc_bf else R.drawable.hc_bofang)
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first or it would not appear.
                drawableLeft?.setBounds(
                    0,
                    0,
                    drawableLeft.minimumWidth,
                    drawableLeft.minimumHeight
                )
                findViewById<TextView>(R.id.play_btn)
                    .setCompoundDrawables(drawableLeft, null, null, null)
                findViewById<TextView>(R.id.top_title_tv).text ="试听讲解"
                findViewById<TextView>(R.id.top_detail_tv).text ="试讲视频，试讲视频需要有分享功能"
            }
        }
    })

    @Subscribe
    fun onLinuxEvent(event: LinuxEvent?) {
        // A null event or any type other than 2 leaves the screen unchanged.
        if (event == null) {
            return
        }
        when (event.type) {
            2 -> {
                initData()
            }
            else -> {}
        }

    }
}
