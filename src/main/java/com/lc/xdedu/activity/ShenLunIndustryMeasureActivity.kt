/*
 * Builds a tabbed course list from the CoursePackageChildItem list passed as the "titles" extra.
 * One fragment is chosen per item by its tab value, and the fragments are shown in a pager that
 * cannot be swiped, with the app bar fixed and the top view hidden. initData then requests
 * trial-viewing progress for the stored class id, and the callback restyles play_btn and the
 * header texts. A LinuxEvent of type 2 repeats that request.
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
import com.lc.xdedu.fragment.phase2.ShenLunQuestionSeaFragment
import com.lc.xdedu.httpresult.CourseTrySeeResult
import com.lc.xdedu.utils.Utils
import com.lc.xdedu.view.NoScrollViewPager
import com.zcx.helper.http.AsyCallBack

import org.greenrobot.eventbus.Subscribe

/**
 * desc:申论、行测的课程列表页面
 */
class ShenLunIndustryMeasureActivity : BaseActivity() {
    /**
     * Index of the tab selected on open, read from the "position" extra with 0 as the default.
     */
    private var position = 0
    private var titles = arrayOf<String>()
    /**
     * Kept parallel to titles: each matching branch in initViews appends to both, so index i of
     * one matches index i of the other in the adapter.
     */
    private var fragments: MutableList<Fragment> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_industry_measure)
        setTitleName(intent.getStringExtra("title"))
        initViews()
        initData()
    }

    fun click(v: View?){
        if (Utils.notFastClick()) {
            when(v?.id){
                R.id.play_btn->{
                    LinuxDetailActivity.launchActivity(context, 2, 2,BaseApplication.basePreferences.readClassId()
                            ,intent.getStringExtra("title"),false)
                }
            }
        }
    }

    private fun initViews() {
        position = intent.getIntExtra("position", 0)
        // The "titles" extra must be present; if it is missing, this cast throws before any tab is
        // built.
        val data=intent.getSerializableExtra("titles") as ArrayList<CoursePackageChildItem>
        val pager=findViewById<NoScrollViewPager>(R.id.my_basics_viewpager)
        for (i in 0..(data.size-1)){
            // The tab value picks the fragment. For 1, the item's type is used. For 2 and 3, the
            // fragment gets 0 when the screen title is "行测" and 1 otherwise, so a null title or
            // "申论" gives 1. Items with any other tab value add no page.
            if (data[i].tab==1){
                fragments.add(IndustryBasicsFragment.newInstance(data[i].type))
                titles+=data[i].title
            }
            if (data[i].tab==2){
                fragments.add(ShenLunQuestionSeaFragment.newInstance(
                        if (intent.getStringExtra("title").equals("行测")) 0 else 1))
                titles+=data[i].title
            }
            if (data[i].tab==3) {
                fragments.add(MockTestFragment.newInstance(
                        if (intent.getStringExtra("title").equals("行测")) 0 else 1))
                titles += data[i].title
            }
            Log.i("i","size:"+titles.size)
        }
        val  adapter=  BaseFragmentAdapter(context,supportFragmentManager,fragments,titles)
        // Keeps every other page loaded alongside the current one, so switching tabs does not
        // rebuild fragments. For example, three tabs give a limit of 2.
        pager.offscreenPageLimit = titles.size-1
        pager.adapter=adapter
        pager.setScrollble(false)
        findViewById<SlidingTabLayout>(R.id.basics_stu_tab).setViewPager(pager)
        // Set after setViewPager so the tab layout already has its tabs when the initial position
        // is applied.
        findViewById<SlidingTabLayout>(R.id.basics_stu_tab).currentTab=position
        findViewById<SlidingTabLayout>(R.id.basics_stu_tab).setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {

            }

            override fun onTabReselect(position: Int) {

            }

        })
        // Passing false clears the scroll flags, so the header stays fixed while the content
        // scrolls.
        banAppBarScroll(false)
        findViewById<ConstraintLayout>(R.id.top_view).visibility=View.GONE
    }

    /**
     * @param scroll:是否能滚动
     */
    private fun banAppBarScroll(scroll: Boolean) {
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        val mAppBarChildAt = appBarLayout.getChildAt(0)
        val mAppBarParams = mAppBarChildAt.layoutParams as AppBarLayout.LayoutParams
        // true combines SCROLL and EXIT_UNTIL_COLLAPSED, letting the child scroll off until it
        // reaches its collapsed height. false writes 0 to the same params object without
        // reassigning it to the view.
        if (scroll) {
            mAppBarParams.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            mAppBarChildAt.layoutParams = mAppBarParams
        } else {
            mAppBarParams.scrollFlags = 0
        }
    }

    private fun initData(){
        // Runs from onCreate and from onLinuxEvent. Although mCourseTrySeePost is declared below,
        // it is already built by then, because property initializers run when the activity is
        // constructed.
        mCourseTrySeePost.classid=BaseApplication.basePreferences.readClassId()
        mCourseTrySeePost.execute()
    }

    private val mCourseTrySeePost:CourseTrySeePost=CourseTrySeePost(object :AsyCallBack<CourseTrySeeResult>(){
        override fun onSuccess(toast: String, type: Int, result: CourseTrySeeResult) {
            super.onSuccess(toast, type, result)
            if(result.code==200){
                // percentage is compared as a string. "0" empties the label and uses padding 0
                // with hc_bf, while "35" shows 继续观看35% with padding 20 and hc_bofang.
                findViewById<TextView>(R.id.play_btn).text=if (result.data.percentage=="0") ""
                else "继续观看"+result.data.percentage+"%"
                findViewById<TextView>(R.id.play_btn).compoundDrawablePadding=if (result.data.percentage=="0") 0
                else 20
                val drawable=ContextCompat.getDrawable(context,if (result.data.percentage=="0") R.drawable.hc_bf
                else R.drawable.hc_bofang)
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first; otherwise it would not show.
                drawable?.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
                findViewById<TextView>(R.id.play_btn).setCompoundDrawables(drawable,null,null,null)
                findViewById<TextView>(R.id.top_title_tv).text="试听讲解"
                findViewById<TextView>(R.id.top_detail_tv).text="试讲视频，试讲视频需要有分享功能"
            }
        }
    })

    @Subscribe
    fun onLinuxEvent(event: LinuxEvent?) {
        // Only type 2 refreshes the progress; null events and other types are ignored.
        if (event != null && event.type==2){
            initData()
        }
    }
}
