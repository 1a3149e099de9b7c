// Stand-in for ViewPagerHelper's BannerViewPager: a ViewPager whose pages are inflated from a layout and bound by
// a PageHelperListener; startAnim() turns pages every few seconds (wrapping to the first) while attached, and an
// added CircleIndicator follows the current page.
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends ViewPager {
    private static final long TURN_MS = 3000;
    private CircleIndicator indicator;
    private boolean playing;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, TURN_MS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.select(position);
            }
        });
    }

    public void startAnim() {
        playing = true;
        removeCallbacks(turn);
        if (isAttachedToWindow()) postDelayed(turn, TURN_MS);
    }

    public void addIndicator(CircleIndicator indicator) {
        this.indicator = indicator;
        PagerAdapter adapter = getAdapter();
        indicator.setCount(adapter == null ? 0 : adapter.getCount());
        indicator.select(getCurrentItem());
    }

    public <T> void setPageListener(final int layoutId, List<T> datas, final PageHelperListener<T> listener) {
        final List<T> items = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final View page = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(page, items.get(position), position);
                    }
                });
                listener.bindView(page, items.get(position), position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            indicator.setCount(items.size());
            indicator.select(getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) startAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
