/*
 * Runs the manifest's launcher screen once inside Robolectric against a local ApiServer and
 * reports what it shows. The server's base URL reaches the app through the xdedu.server system
 * property, so it is set before any activity is built. After setup, the main looper runs for about
 * a second; then print walks the decor view tree and the same tree is drawn into a PNG.
 */
package com.lc.xdedu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.ApiServer;

/**
 * The start (README): the host's part of a device. Starts the stand-in server on localhost, lets
 * Robolectric create the Application, launches the manifest's launcher activity, prints the texts it
 * shows and saves a screenshot to target/start.png. Loads of outside hosts go nowhere (no network here).
 * Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl carries the port it chose.
        ApiServer server = ApiServer.start(0);
        System.setProperty("xdedu.server", server.baseUrl());
        AppTestBase.keepLoadsLocal();
        // The launcher is resolved from the manifest rather than named, so the first ResolveInfo
        // decides which activity runs; an empty list makes get(0) throw.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Class<? extends Activity> cls = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // Twenty rounds of idle plus a 50 ms sleep give about one second for work finished on
        // other threads to post back to the main looper before the tree is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + cls.getName() + " shows:");
        print(root);
        // NATIVE graphics mode lets draw produce real pixels; the bitmap takes the decor view's
        // laid-out size, and createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole branch, so only visible text is printed; empty
        // TextViews are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
