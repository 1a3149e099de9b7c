// Stand-in for ViewPagerHelper's PageHelperListener: binds each banner page's view; onItemClick on page taps.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public abstract class PageHelperListener<T> {
    public abstract void bindView(View view, T data, int position);

    public void onItemClick(View view, T data, int position) {
    }
}
