package com.lc.xdedu;

import android.content.pm.ApplicationInfo;

import java.io.File;

/**
 * The app (BaseApplication) as the host starts it. A device gives every app a native-library folder;
 * Robolectric leaves ApplicationInfo.nativeLibraryDir null, and SoLoader (started by Fresco) needs it.
 */
public class HostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        ApplicationInfo info = getApplicationInfo();
        if (info.nativeLibraryDir == null) {
            File lib = new File(info.dataDir, "lib");
            lib.mkdirs();
            info.nativeLibraryDir = lib.getPath();
        }
        super.onCreate();
    }
}
