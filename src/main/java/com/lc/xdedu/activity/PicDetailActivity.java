/*
 * Pages through images in full screen. It reads a list of image URLs and a start index from the
 * launching Intent and hands them to PicDetailAdapter inside a PhotoViewPager. The title shows
 * "current/total": it is set once after the jump to the start page and again by the page listener
 * on every later selection.
 */
package com.lc.xdedu.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.R;
import com.lc.xdedu.adapter.phase2.PicDetailAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.view.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class PicDetailActivity extends BaseActivity {
    @BindView(R.id.photo_pager)
    PhotoViewPager mViewPager;
    private PicDetailAdapter adapter;
    private Intent intent;
    private int currentPosition;
    private List<String> Urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        intent = getIntent();
        if (intent != null) {
            // With no "pos" extra the viewer starts at the first image. Urls is then replaced by
            // the Intent's "list" extra.
            currentPosition = intent.getIntExtra("pos", 0);
            Urls = intent.getStringArrayListExtra("list");
        }


        adapter = new PicDetailAdapter(Urls, this);
        mViewPager.setAdapter(adapter);

        // false makes the pager jump without a scroll animation. The title counts from one: pos 2
        // with 5 URLs shows "3/5".
        mViewPager.setCurrentItem(currentPosition, false);
        setTitleName((currentPosition + 1) + "/" + Urls.size());

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                setTitleName((currentPosition + 1) + "/" + Urls.size());

            }
        });
    }
}
