/*
 * Shows three full-screen images in a JazzyViewPager with a zoom-in transition and shows the
 * finish button only while the last page is selected. onCreate checks the stored guide flag before
 * inflating anything, then fills the image array that the adapter reads for both page count and
 * page content. setupJazziness wires the button, the adapter and the page listener. Each page view
 * the adapter creates is registered with the pager by position, which is how destroyItem finds it
 * again.
 */
package com.lc.xdedu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.view.viewpager.JazzyViewPager;
import com.lc.xdedu.view.viewpager.OutlineContainer;

/**
 * Three-page intro. The button on the last page marks the guide as seen and opens
 * MainNavigationActivity2; once it has been seen, later launches go straight there.
 */
public class GuideActivity extends BaseActivity {
    /**
     * The same pager as jazzyPager, looked up again by id in setupJazziness; the adapter works
     * through this reference.
     */
    private JazzyViewPager mJazzy;
    /**
     * Holds only the most recently created page; each instantiateItem call replaces it.
     */
    private ImageView imageView;
    private int[] pages;

    @BindView(R.id.jazzy_pager)
    JazzyViewPager jazzyPager;
    @BindView(R.id.help_btn)
    TextView helpBtn;
    private Animation animation2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a returning user never inflates the guide; the return
        // skips the rest of onCreate, which needs the bound views.
        if (BaseApplication.basePreferences.readIsGuide()) {
            startActivity(new Intent(context, MainNavigationActivity2.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Must be filled before setupJazziness sets the adapter, because getCount and
        // instantiateItem read it.
        pages = new int[3];
        pages[0] = R.mipmap.guide_1;
        pages[1] = R.mipmap.guide_2;
        pages[2] = R.mipmap.guide_3;
        setupJazziness(JazzyViewPager.TransitionEffect.ZoomIn);
    }

    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
        helpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.basePreferences.saveIsGuide(true);
                Intent intent = new Intent(context, MainNavigationActivity2.class);
                startActivity(intent);
                finish();
            }
        });
        mJazzy = (JazzyViewPager) findViewById(R.id.jazzy_pager);
        mJazzy.setTransitionEffect(effect);
        mJazzy.setAdapter(new MainAdapter());
        mJazzy.setPageMargin(0);
        mJazzy.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three pages; swiping back off it hides the button
                // again.
                if (position == 2) {
                    helpBtn.setVisibility(View.VISIBLE);
                } else {
                    helpBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private class MainAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // When the view is an OutlineContainer, the object returned by instantiateItem is
            // compared with its first child rather than with the container itself.
            if (view instanceof OutlineContainer) {

                return ((OutlineContainer) view).getChildAt(0) == o;
            } else {
                return view == o;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view the pager has on record for this position, as registered in
            // instantiateItem.
            container.removeView(mJazzy.findViewFromObject(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            imageView = new ImageView(GuideActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(pages[position]);
            int padding = 0;
            imageView.setPadding(padding, padding, padding, padding);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Registers the page so that findViewFromObject in destroyItem can return it for this
            // position.
            mJazzy.setObjectForPosition(imageView, position);
            return imageView;
        }
    }

}
