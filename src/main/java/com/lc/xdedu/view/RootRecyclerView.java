// RecyclerView for lists inside a scrolling parent (a NestedScrollView, a list row): given an
// unbounded height it measures all its rows, so the parent scrolls the whole list.
package com.lc.xdedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RootRecyclerView extends RecyclerView {

    public RootRecyclerView(Context context) {
        super(context);
    }

    public RootRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RootRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
