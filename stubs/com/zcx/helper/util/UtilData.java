// Stand-in for the zcx helper's UtilData: size and clearing of the app's internal and external cache dirs.
// Sizes read like "0KB", "512KB", "1.2MB" (at most two decimals).
package com.zcx.helper.util;

import com.zcx.helper.app.AppApplication;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class UtilData {

    public static String getTotalCacheSize() {
        long bytes = 0;
        for (File dir : cacheDirs()) {
            bytes += sizeOf(dir);
        }
        return format(bytes);
    }

    public static void clearAllCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File f : children) {
                    delete(f);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        AppApplication app = AppApplication.INSTANCE;
        if (app == null) {
            return new File[0];
        }
        File external = app.getExternalCacheDir();
        return external == null ? new File[]{app.getCacheDir()} : new File[]{app.getCacheDir(), external};
    }

    private static long sizeOf(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        File[] children = f.listFiles();
        if (children == null) {
            return f.length();
        }
        long sum = 0;
        for (File c : children) {
            sum += sizeOf(c);
        }
        return sum;
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    static String format(long bytes) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
