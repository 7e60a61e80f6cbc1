/*
 * Renders whichever activity the manifest marks as launcher into an off-screen bitmap and writes
 * it out as a PNG. NATIVE graphics mode makes Robolectric draw real pixels, and the qualifiers fix
 * the screen at 360x640 dp at xhdpi.
 */
package com.solrerix.screenlock;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: opens the manifest's launcher activity on a phone-sized screen and
 * saves what it shows as a PNG at the path in the system property shot.path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeScreenShot {

    @Test
    public void saveLauncherScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolving the class by name keeps the shot on the manifest's launcher, whichever
        // activity that is.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        android.app.Activity activity = Robolectric.buildActivity((Class<android.app.Activity>) launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        // At xhdpi one dp is two pixels, so these are 720 and 1280.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out with EXACTLY specs fixes the decor view at full screen size,
        // since draw uses the bounds set by the last layout.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));

        // Without the property, the file goes to target/home.png under the working directory;
        // FileOutputStream does not create missing parent directories.
        File out = new File(System.getProperty("shot.path", "target/home.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }
}
