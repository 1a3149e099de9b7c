// Stand-in for the zcx helper's NavigationManagerFactory: a NavigationManager on an activity's container.
package com.zcx.helper.fragment.navigation;

import androidx.fragment.app.FragmentActivity;

public class NavigationManagerFactory {

    public static NavigationManager createV4(FragmentActivity activity, int containerId) {
        return new NavigationManager(activity.getSupportFragmentManager(), containerId);
    }
}
