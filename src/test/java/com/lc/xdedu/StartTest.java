/*
 * Checks the first-launch flow from GuideActivity to the four-tab MainNavigationActivity2. The
 * test pages through the guide and clicks the button that appears on its last page. It then builds
 * the guide a second time to see it forward at once. Finally it builds the main screen from the
 * intent the guide started and switches tabs. tab finds the clickable ancestor of a tab title, and
 * shown asks the fragment manager which fragment is attached and visible.
 */
package com.lc.xdedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.lc.xdedu.fragment.KTMyFragment;
import com.lc.xdedu.fragment.phase2.CoursesFragment;
import com.lc.xdedu.fragment.phase2.PracticeFragment;
import com.lc.xdedu.view.viewpager.JazzyViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The guide's three pages lead to the four-tab main screen; once seen, a launch goes straight there. */
public class StartTest extends AppTestBase {

    @Test
    public void guideOpensTheFourTabMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        JazzyViewPager pager = guide.findViewById(R.id.jazzy_pager);
        View button = guide.findViewById(R.id.help_btn);
        assertEquals(3, pager.getAdapter().getCount());
        // Page 1 is the middle of the three pages and page 2 the last; the button must stay GONE
        // until the last one.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        // The flag saved by this click carries into the next build of the guide in the same test,
        // which is then expected to start the main screen and finish itself.
        assertTrue(BaseApplication.basePreferences.readIsGuide());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainNavigationActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainNavigationActivity2.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());

        // The main screen is built from the guide's own intent, as the guide launched it.
        ActivityController<MainNavigationActivity2> main = Robolectric.buildActivity(MainNavigationActivity2.class, next).setup();
        CommonTabLayout tabs = main.get().findViewById(R.id.main_commonTabLayout);
        String[] titles = guide.getResources().getStringArray(R.array.main_tab2);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
        // shown counts a fragment only when it is added and not hidden, so the checks hold whether
        // a tab switch hides or removes the previous fragment.
        assertTrue(shown(main.get(), PracticeFragment.class));
        tab(tabs, 1).performClick();
        assertTrue(shown(main.get(), CoursesFragment.class));
        assertTrue(!shown(main.get(), PracticeFragment.class));
        tab(tabs, 3).performClick();
        assertTrue(shown(main.get(), KTMyFragment.class));
    }

    /** The clickable tab that holds title i. */
    static View tab(CommonTabLayout tabs, int i) {
        View v = tabs.getTitleView(i);
        // The title view itself may have no listener, so parents are climbed until one does; if
        // none has one, the walk leaves the view tree and fails.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    static boolean shown(MainNavigationActivity2 activity, Class<?> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls && f.isAdded() && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }
}
