// Reads device properties the layouts depend on.
package com.lc.xdedu.utils;

import android.content.Context;
import android.content.res.Resources;

public class PropertyUtils {

    /**
     * Height of the status bar in pixels, from the framework's "status_bar_height" dimen; 0 when
     * the framework has none.
     */
    public static int getNoticeHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
