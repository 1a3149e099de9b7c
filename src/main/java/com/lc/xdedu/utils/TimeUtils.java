// Clock labels for the answering timers.
package com.lc.xdedu.utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * Seconds as a clock "HH:mm:ss", e.g. 75 gives "00:01:15"; negative values count as 0.
     */
    public static String getDistanceTime3(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
