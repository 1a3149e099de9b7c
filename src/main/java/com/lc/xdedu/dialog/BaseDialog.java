/*
 * Base for the app's dialogs. Construction applies a theme and enables cancel-on-touch-outside.
 * setContentView rescales the inflated views through the screen-scale helper. onCreate stretches
 * the window to the display width with wrapped height.
 */
package com.lc.xdedu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lc.xdedu.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class BaseDialog extends Dialog {

    /**
     * Uses the app's Dialog style and the bottom animation. The second constructor takes a caller
     * theme and sets no animation.
     */
    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        setCanceledOnTouchOutside(true);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after inflation so the helper rescales the views just added under the decor view.
        // Layouts attached another way skip this scaling.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Sets the width to the display's pixel width, read through the window's WindowManager.
        layoutParams.width = ((WindowManager) window.getWindowManager()).getDefaultDisplay().getWidth();  // 设置宽
        window.setAttributes(layoutParams);
        ButterKnife.bind(window, this);
    }

}
