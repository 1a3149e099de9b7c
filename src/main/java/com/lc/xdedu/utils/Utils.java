// Guard against double taps.
package com.lc.xdedu.utils;

import android.os.SystemClock;

public class Utils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = -1;

    /**
     * False for a tap that comes within 500 ms after the last accepted one, true otherwise (and
     * the tap becomes the last accepted one).
     */
    public static synchronized boolean notFastClick() {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
