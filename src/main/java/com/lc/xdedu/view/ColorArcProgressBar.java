// Score gauge: a 270° grey track open at the bottom, filled clockwise in the app's blue by
// current / max.
package com.lc.xdedu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws two arcs on one square centred inside the padding: the full grey track on every pass, then
 * the blue progress arc over it, whose sweep is 270° times the fraction current/max clamped to
 * 0..1. The setters only store a value and call invalidate, so onDraw recomputes the geometry and
 * the fraction each time, and the setters may be called in any order.
 */
public class ColorArcProgressBar extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock, so starting at 135° (lower left) and sweeping
     * 270° ends at 45° (lower right), leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValues = 100;
    private float currentValues = 0;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10 dp in pixels; both paints share this width, so the progress arc covers the track
        // exactly.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#06CFF7"));
    }

    /** The value of a full arc; 0 or less draws an empty arc. */
    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    /** The filled value, kept within 0..max. */
    public void setCurrentValues(float currentValues) {
        this.currentValues = currentValues;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke keeps the stroke's outer edge inside the square
        // instead of clipped at the view's edge.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // Example: max 100, current 150 gives 1 (full 270°); current -5 gives 0; max 0 gives 0
        // without dividing.
        float fraction = maxValues <= 0 ? 0 : Math.max(0, Math.min(1, currentValues / maxValues));
        if (fraction > 0) {
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * fraction, false, progressPaint);
        }
    }
}
