// Stand-in for the zcx helper's ActivityStack: the live AppActivity instances, oldest first.
package com.zcx.helper.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every tracked activity of exactly this class. */
    public static void finishActivity(Class<?> cls) {
        for (Activity a : snapshot()) {
            if (a.getClass() == cls) {
                a.finish();
            }
        }
    }

    /** Finishes every tracked activity whose class is not listed. */
    public static void finishAllExcept(Class<?>... keep) {
        List<Class<?>> kept = Arrays.asList(keep == null ? new Class<?>[0] : keep);
        for (Activity a : snapshot()) {
            if (!kept.contains(a.getClass())) {
                a.finish();
            }
        }
    }

    private static synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }
}
