// A RecyclerView inside a ViewPager2 page: while a drag is mostly horizontal and the list can
// still scroll that way, the parents are asked not to take the gesture; otherwise the pager gets it.
package com.lc.xdedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Settles who owns a drag in dispatchTouchEvent, before the list itself sees the event. startX and
 * startY hold the down position; each move beyond the touch slop asks the parent again to allow or
 * refuse interception. Every ACTION_DOWN resets this per-gesture state.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    private final int touchSlop;
    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(Context context) {
        this(context, null);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Claiming the gesture at down keeps the pager from taking it before its direction
                // is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                // Below the slop nothing changes, so small jitters keep the claim made at down.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    boolean horizontal = Math.abs(dx) > Math.abs(dy);
                    // A finger moving right (dx > 0) scrolls toward the start, so direction -1 is
                    // checked; e.g. dx 40, dy 10 on a list already at its start gives false, and
                    // the pager gets the drag.
                    boolean keep = horizontal && canScrollHorizontally(dx > 0 ? -1 : 1);
                    getParent().requestDisallowInterceptTouchEvent(keep);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released at the end so the parent may intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
