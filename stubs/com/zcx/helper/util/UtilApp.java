// Stand-in for the zcx helper's UtilApp: the app's version name ("" when unknown).
package com.zcx.helper.util;

import com.zcx.helper.app.AppApplication;

public class UtilApp {

    public static String versionName() {
        try {
            AppApplication app = AppApplication.INSTANCE;
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
