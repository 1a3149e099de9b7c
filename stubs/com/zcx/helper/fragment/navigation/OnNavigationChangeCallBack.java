// Stand-in for the zcx helper's navigation callback: told which fragment (and its index) is now shown.
package com.zcx.helper.fragment.navigation;

public interface OnNavigationChangeCallBack {
    void onNavigationChange(Object fragment, int index);
}
