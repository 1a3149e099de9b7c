// Stand-in for the zcx helper's AppApplication: the static INSTANCE, the delayed root callback and
// retainActivity over the ActivityStack.
package com.zcx.helper.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zcx.helper.activity.ActivityStack;

public class AppApplication extends Application {

    public static AppApplication INSTANCE;

    public interface OnAppRootCallBack {
        void onSuccess();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        INSTANCE = this;
    }

    @Override
    public void onCreate() {
        INSTANCE = this;
        super.onCreate();
    }

    /** Calls back on the main thread after ms milliseconds, unless the activity is finishing by then. */
    public void initAppRoot(final Activity activity, final OnAppRootCallBack callBack, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callBack != null && (activity == null || !activity.isFinishing())) {
                    callBack.onSuccess();
                }
            }
        }, Math.max(0, ms));
    }

    /** Finishes every tracked activity whose class is not one of the given classes. */
    public void retainActivity(Class<?>... keep) {
        ActivityStack.finishAllExcept(keep);
    }
}
