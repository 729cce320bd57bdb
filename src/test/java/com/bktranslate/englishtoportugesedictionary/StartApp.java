/*
 * Launches the app the way the home screen does and records what the first screen looks like. The
 * activity class is resolved by name from the package manager's launch intent. The test then polls
 * while the latest dialog is still showing, lays the window out at a phone-sized 1080 by 1920,
 * draws it into a bitmap and saves it as PNG. The directory can be changed through the
 * screenshot.dir system property.
 */
package com.bktranslate.englishtoportugesedictionary;

import static com.bktranslate.englishtoportugesedictionary.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): launches the manifest's launcher activity through its launcher
 * intent on a fresh install, waits for the first-start work, then writes target/screenshots/start.png
 * and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Class.forName turns the launch intent's component name into the class that Robolectric's
        // activity controller needs.
        Activity activity = start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class),
                launcher);
        // The first start copies the dictionary in the background behind a progress dialog.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            // Sleeping lets the background copy progress, and idle then delivers its completion to
            // the main thread so the dialog can close. The loop stops after at most 200 rounds of
            // 50 ms, about ten seconds, and the screenshot is taken either way.
            Thread.sleep(50);
            idle();
        }

        View screen = activity.getWindow().getDecorView();
        // In NATIVE graphics mode the views draw real pixels, but the decor view is measured and
        // laid out here explicitly at the bitmap's size so that it fills the whole bitmap.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
        // mkdirs creates the screenshot folder when it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + "; screenshot: " + png.getAbsolutePath());
        System.out.println(texts(screen));
    }
}
