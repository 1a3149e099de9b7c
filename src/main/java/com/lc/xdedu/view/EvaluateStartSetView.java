/*
 * Shows a five-icon rating row, built on the library's AppStart base class, that is meant only for
 * display. Each icon is drawn from an on or an off mipmap and is scaled to 20 units square with 10
 * units of spacing, and the row is tinted with the app's main color. Both isClick and isReColor
 * return false.
 */
package com.lc.xdedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lc.xdedu.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.view.AppStart;

public class EvaluateStartSetView extends AppStart {
    public EvaluateStartSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorId(getResources().getColor(R.color.main_color));
    }

    @Override
    protected int selectYes() {
        return R.mipmap.evaluate_start_set_on;
    }

    @Override
    protected int selectNo() {
        return R.mipmap.evaluate_start_set_off;
    }

    @Override
    protected int max() {
        // The row holds five icons.
        return 5;
    }


    @Override
    protected View getView(View view) {
        // The scale helper turns design units into pixels for the current screen, so the icon size
        // and the 10-unit right margin track the screen size.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ScaleScreenHelperFactory.getInstance().getWidthHeight(20),ScaleScreenHelperFactory.getInstance().getWidthHeight(20));
        layoutParams.rightMargin=ScaleScreenHelperFactory.getInstance().getWidthHeight(10);
         view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    protected boolean isClick() {
        return false;
    }

    @Override
    protected boolean isReColor() {
        return false;
    }
}
