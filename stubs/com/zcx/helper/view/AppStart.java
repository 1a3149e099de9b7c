// Stand-in for the zcx helper's AppStart: a row of max() star images, the first setSelect(n) showing
// selectYes() and the rest selectNo(). isClick() lets a tap on star i select i + 1 stars; isReColor()
// tints the selected stars with the colour given to setColorId (a colour value).
package com.zcx.helper.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppStart extends LinearLayout {

    private final List<ImageView> stars = new ArrayList<>();
    private int color;
    private int select;

    public AppStart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < max(); i++) {
            final int count = i + 1;
            ImageView image = new ImageView(context);
            stars.add(image);
            View star = getView(image);
            if (isClick()) {
                star.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelect(count);
                    }
                });
            }
            addView(star);
        }
        setSelect(0);
    }

    public void setColorId(int color) {
        this.color = color;
        setSelect(select);
    }

    public void setSelect(int select) {
        this.select = Math.max(0, Math.min(select, max()));
        for (int i = 0; i < stars.size(); i++) {
            ImageView star = stars.get(i);
            boolean yes = i < this.select;
            star.setImageResource(yes ? selectYes() : selectNo());
            if (yes && isReColor()) {
                star.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                star.clearColorFilter();
            }
        }
    }

    protected int selectYes() {
        return android.R.drawable.btn_star_big_on;
    }

    protected int selectNo() {
        return android.R.drawable.btn_star_big_off;
    }

    protected int max() {
        return 5;
    }

    /** Lets a subclass size or wrap each star; the returned view is added. */
    protected View getView(View view) {
        return view;
    }

    protected boolean isClick() {
        return true;
    }

    protected boolean isReColor() {
        return true;
    }
}
