// Stand-in for SmartRefreshLayout 1.x ClassicsHeader: a status line plus the last refresh time,
// written with the DateFormat given to setTimeFormat.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView titleText;
    private final TextView timeText;
    private DateFormat timeFormat = new SimpleDateFormat("'上次更新' M-d HH:mm", Locale.CHINA);
    /**
     * Kept only in memory, so the time line stays hidden until a refresh finishes, whereas the
     * library's ClassicsHeader saves it in SharedPreferences and shows it at once.
     */
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        titleText = new TextView(context);
        titleText.setText("正在刷新...");
        addView(titleText);
        timeText = new TextView(context);
        timeText.setVisibility(GONE);
        addView(timeText);
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        showTime();
        return this;
    }

    private void showTime() {
        if (lastTime != null) {
            timeText.setText(timeFormat.format(lastTime));
            timeText.setVisibility(VISIBLE);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStart(RefreshLayout layout) {
        titleText.setText("正在刷新...");
    }

    @Override
    public void onFinish(RefreshLayout layout) {
        titleText.setText("刷新完成");
        lastTime = new Date();
        showTime();
    }
}
