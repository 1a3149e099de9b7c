// Stand-in for the zcx helper's screen scaler. Design sizes are pixels on a 750 px wide design (the common
// 2x phone mock-up), scaled to the screen width and multiplied by @AppInit(scale) of the Application.
// The layouts are sized in dp, so loadViewGroup leaves views as they are and only returns them.
package com.zcx.helper.scale;

import android.content.res.Resources;
import android.view.ViewGroup;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;

public class ScaleScreenHelper {

    public static final int DESIGN_WIDTH = 750;

    ScaleScreenHelper() {
    }

    public ViewGroup loadViewGroup(ViewGroup viewGroup) {
        return viewGroup;
    }

    /** A size in design pixels as screen pixels (at least 1 for a positive size). */
    public int getWidthHeight(int designPx) {
        Resources res = AppApplication.INSTANCE != null ? AppApplication.INSTANCE.getResources() : Resources.getSystem();
        float scale = 1f;
        AppInit init = AppApplication.INSTANCE != null ? AppApplication.INSTANCE.getClass().getAnnotation(AppInit.class) : null;
        if (init != null && init.scale() > 0) {
            scale = init.scale();
        }
        int px = Math.round(designPx * res.getDisplayMetrics().widthPixels * scale / DESIGN_WIDTH);
        return designPx > 0 ? Math.max(1, px) : px;
    }
}
