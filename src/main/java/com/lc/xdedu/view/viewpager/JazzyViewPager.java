// ViewPager of the guide with a page transition effect, and a record of the page object of each
// position (setObjectForPosition / findViewFromObject) for the adapter's destroyItem.
// Effects: Standard (plain sliding) and ZoomIn (the guide's).
package com.lc.xdedu.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard, ZoomIn
    }

    /** Smallest scale of a page that is one whole page away from the centre. */
    private static final float ZOOM_MIN_SCALE = 0.5f;

    private final Map<Integer, Object> objects = new HashMap<>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        setPageTransformer(false, effect == TransitionEffect.ZoomIn ? new ZoomInTransformer() : null);
    }

    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }

    /**
     * The view holding the page object recorded for the position: the child the adapter matches
     * with it (the object itself, or its OutlineContainer); null when there is none.
     */
    public View findViewFromObject(int position) {
        Object object = objects.get(position);
        PagerAdapter adapter = getAdapter();
        if (object == null || adapter == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adapter.isViewFromObject(child, object)) {
                return child;
            }
        }
        return object instanceof View ? (View) object : null;
    }

    /** Pages leaving or arriving shrink towards ZOOM_MIN_SCALE and grow to full size at the centre. */
    private static class ZoomInTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            float distance = Math.min(1f, Math.abs(position));
            float scale = 1f - (1f - ZOOM_MIN_SCALE) * distance;
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight() / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
