// The eye toggle beside a password field: an AppCheck drawn as an eye, open when checked (the
// password is shown) and struck through when not (the password is masked).
package com.lc.xdedu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zcx.helper.view.AppCheck;

public class VisibleView extends AppCheck {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean open;

    public VisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#999999"));
        setWillNotDraw(false);
        setOnCheckChangeListener(null);
    }

    /** Keeps the eye in step with the check state, then reports to the given listener. */
    @Override
    public void setOnCheckChangeListener(final OnCheckChangeListener listener) {
        super.setOnCheckChangeListener(new OnCheckChangeListener() {
            @Override
            public void onCheckChange(View view, boolean isCheck) {
                open = isCheck;
                invalidate();
                if (listener != null) {
                    listener.onCheckChange(view, isCheck);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h * 1.6f);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        paint.setStrokeWidth(size / 14);
        rect.set(cx - size / 2, cy - size / 3.2f, cx + size / 2, cy + size / 3.2f);
        canvas.drawOval(rect, paint);
        canvas.drawCircle(cx, cy, size / 8, paint);
        if (!open) {
            canvas.drawLine(cx - size / 2, cy + size / 3, cx + size / 2, cy - size / 3, paint);
        }
    }
}
