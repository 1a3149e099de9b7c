// Stand-in for the zcx helper's ScaleScreenHelperFactory: the shared ScaleScreenHelper.
package com.zcx.helper.scale;

public class ScaleScreenHelperFactory {

    private static ScaleScreenHelper instance;

    public static synchronized ScaleScreenHelper getInstance() {
        if (instance == null) {
            instance = new ScaleScreenHelper();
        }
        return instance;
    }
}
