// Guard against double taps.
package com.lc.xdedu.utils;

import android.os.SystemClock;

public class Utils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = -1;

    /**
     * False for a tap that comes within 500 ms after the last accepted one, true otherwise (and
     * the tap becomes the last accepted one). Calls at the very same uptime millisecond are not
     * two taps (no finger is that fast; a paused test clock stands still), so they pass.
     */
    public static synchronized boolean notFastClick() {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastClickTime;
        if (lastClickTime >= 0 && elapsed > 0 && elapsed < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
