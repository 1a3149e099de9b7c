// Stand-in for SmartRefreshLayout 1.x: a footer view told when a load-more starts and ends.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    void onStart(RefreshLayout layout);

    void onFinish(RefreshLayout layout);
}
