// Stand-in for the zcx helper's NavigationManager: keeps one fragment per slot in a container, shows one
// and hides the others. Transactions run at once (commitNowAllowingStateLoss); fragments restored by the
// FragmentManager are reused by their tag (the class name).
package com.zcx.helper.fragment.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class NavigationManager {

    private final FragmentManager fm;
    private final int containerId;
    private final List<Fragment> fragments = new ArrayList<>();
    private OnNavigationChangeCallBack callBack;

    NavigationManager(FragmentManager fm, int containerId) {
        this.fm = fm;
        this.containerId = containerId;
    }

    public void setOnNavigationChangeCallBack(OnNavigationChangeCallBack callBack) {
        this.callBack = callBack;
    }

    /** Creates each class (or reuses a restored instance) and adds it hidden to the container. */
    public void addFragment(Class<?>... classes) {
        FragmentTransaction t = fm.beginTransaction();
        for (Class<?> cls : classes) {
            Fragment f = fm.findFragmentByTag(cls.getName());
            if (f == null) {
                f = create(cls);
                t.add(containerId, f, cls.getName());
            }
            t.hide(f);
            fragments.add(f);
        }
        t.commitNowAllowingStateLoss();
    }

    public void show(Class<?> cls) {
        for (Fragment f : fragments) {
            if (f.getClass() == cls) {
                show(f);
                return;
            }
        }
        show(create(cls));
    }

    /** Shows this instance; a new instance takes the slot of the fragment of its class, or a new slot. */
    public void show(Fragment fragment) {
        FragmentTransaction t = fm.beginTransaction();
        if (!fragments.contains(fragment)) {
            int slot = -1;
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).getClass() == fragment.getClass()) {
                    slot = i;
                }
            }
            if (slot >= 0) {
                t.remove(fragments.get(slot));
                fragments.set(slot, fragment);
            } else {
                fragments.add(fragment);
            }
            t.add(containerId, fragment, fragment.getClass().getName());
        }
        for (Fragment f : fragments) {
            if (f == fragment) {
                t.show(f);
            } else {
                t.hide(f);
            }
        }
        t.commitNowAllowingStateLoss();
        if (callBack != null) {
            callBack.onNavigationChange(fragment, fragments.indexOf(fragment));
        }
    }

    private static Fragment create(Class<?> cls) {
        try {
            return (Fragment) cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create fragment " + cls.getName(), e);
        }
    }
}
