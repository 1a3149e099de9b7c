/*
 * Shows the recommendation detail screen, which only inflates its layout and sets its title from a
 * string resource.
 */
package com.lc.xdedu.activity

import android.os.Bundle

import com.lc.xdedu.R
import com.lc.xdedu.base.BaseActivity

class RecommendDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_detail)
        setTitleName(R.string.recommend_detail)
    }
}
