package com.lc.xdedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.flowlayout.FlowLayoutManager;

public class FlowRecyclerView extends RecyclerView {
    public FlowRecyclerView(Context context) {
        super(context);
    }

    public FlowRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Needs a FlowLayoutManager. Any other manager fails the cast, and with none set the height
     * fallback throws a NullPointerException.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // super.onMeasure runs first. The setMeasuredDimension call below replaces whatever size
        // it chose.
        super.onMeasure(widthSpec, heightSpec);
        FlowLayoutManager layoutManager = ((FlowLayoutManager) getLayoutManager());
        // A width that isn't EXACTLY takes the full display width; under AT_MOST it is capped by
        // the parent's limit.
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Without an exact height, use the total height laid out by the flow layout manager
        int displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize
                        : widthMode == View.MeasureSpec.AT_MOST ? Math.min(widthSize, displayWidth) : displayWidth,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : layoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom());
    }
}
