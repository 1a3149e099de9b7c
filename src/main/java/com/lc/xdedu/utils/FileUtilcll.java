// Writes pictures into the app's download folder.
package com.lc.xdedu.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lc.xdedu.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtilcll {

    /**
     * Saves the bitmap as a JPEG named fileName in BaseApplication.FILE_FOLDER_NAME (the app's
     * cache folder when that cannot be made) and returns the file's path, or null when writing
     * fails.
     */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        File dir = new File(BaseApplication.FILE_FOLDER_NAME);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, fileName);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
