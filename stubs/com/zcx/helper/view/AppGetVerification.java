// Stand-in for the zcx helper's AppGetVerification: the "get code" button. startCountDown() disables it and
// shows the seconds left ("60s" .. "1s"), then restores its text and enables it again.
package com.zcx.helper.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppGetVerification extends TextView {

    private static final int SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence original;
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                stop();
                return;
            }
            setText(left + "s");
            left--;
            handler.postDelayed(this, 1000);
        }
    };

    public AppGetVerification(Context context) {
        super(context);
    }

    public AppGetVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        if (original != null) {
            return;
        }
        original = getText();
        left = SECONDS;
        setEnabled(false);
        tick.run();
    }

    private void stop() {
        handler.removeCallbacks(tick);
        if (original != null) {
            setText(original);
            original = null;
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
