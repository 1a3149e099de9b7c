// Stand-in for the zcx helper's Http: the shared OkHttp client, its timeouts, and the loading dialogs of
// masked requests. A request without an Activity context shows its dialog on the last created/started/resumed
// Activity, which this class follows through the application's lifecycle callbacks.
package com.zcx.helper.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zcx.helper.app.AppApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Http {

    public interface OnStartEndCreateDialog<D> {
        void show(D d);

        void dismiss(D d);

        D create(Context context) throws Exception;
    }

    private static Http instance;

    private OkHttpClient client = new OkHttpClient();
    private OnStartEndCreateDialog<Object> dialogFactory;
    private final List<Object> shown = new ArrayList<>();
    private Application watched;
    private volatile WeakReference<Activity> top;

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        instance.watch(AppApplication.INSTANCE);
        return instance;
    }

    public synchronized void allTimeout(int seconds) {
        client = client.newBuilder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
    }

    @SuppressWarnings("unchecked")
    public <D> void setOnStartEndCreateDialog(OnStartEndCreateDialog<D> factory) {
        dialogFactory = (OnStartEndCreateDialog<Object>) factory;
    }

    /** Dismisses every dialog still shown by a masked request. */
    public void dismiss() {
        List<Object> all;
        synchronized (shown) {
            all = new ArrayList<>(shown);
            shown.clear();
        }
        for (Object d : all) {
            dismissQuietly(d);
        }
    }

    synchronized OkHttpClient client() {
        return client;
    }

    /** Creates and shows a dialog for a masked request; null when there is no factory or no Activity. */
    Object showDialog(Context context) {
        if (context != null) {
            watch(context.getApplicationContext());
        }
        Activity activity = context instanceof Activity ? (Activity) context : (top == null ? null : top.get());
        if (dialogFactory == null || activity == null || activity.isFinishing()) {
            return null;
        }
        try {
            Object d = dialogFactory.create(activity);
            dialogFactory.show(d);
            synchronized (shown) {
                shown.add(d);
            }
            return d;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Dismisses the dialog of one request, unless dismiss() already did. */
    void endDialog(Object d) {
        boolean mine;
        synchronized (shown) {
            mine = d != null && shown.remove(d);
        }
        if (mine) {
            dismissQuietly(d);
        }
    }

    private void dismissQuietly(Object d) {
        try {
            dialogFactory.dismiss(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Follows the activities of the given application (once per Application instance). */
    private synchronized void watch(Object app) {
        if (app == watched || !(app instanceof Application)) {
            return;
        }
        watched = (Application) app;
        top = null;
        watched.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                top = new WeakReference<>(a);
            }

            public void onActivityStarted(Activity a) {
                top = new WeakReference<>(a);
            }

            public void onActivityResumed(Activity a) {
                top = new WeakReference<>(a);
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
                if (top != null && top.get() == a) {
                    top = null;
                }
            }
        });
    }
}
