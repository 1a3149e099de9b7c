// Sizes the status-bar spacer that the layouts put above their own title bar.
package com.lc.xdedu.utils;

import android.view.View;
import android.view.ViewGroup;

public class ConverUtils {

    /**
     * Gives the view the height in pixels (the status bar height), keeping its width.
     */
    public static void setStatusBarHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
