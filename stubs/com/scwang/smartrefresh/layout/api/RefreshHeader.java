// Stand-in for SmartRefreshLayout 1.x: a header view told when a refresh starts and ends.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    void onStart(RefreshLayout layout);

    void onFinish(RefreshLayout layout);
}
