// The address list's RecyclerView; it adds nothing to RecyclerView.
package com.lc.xdedu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each constructor only passes its arguments to the matching RecyclerView constructor, so layout,
 * adapter and scrolling behave exactly as in RecyclerView.
 */
public class MyRecyclerview extends RecyclerView {

    public MyRecyclerview(Context context) {
        super(context);
    }

    public MyRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
