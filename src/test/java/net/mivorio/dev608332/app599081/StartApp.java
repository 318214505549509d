/*
 * Launches the app's launcher activity under Robolectric with native graphics. It then idles the
 * main looper so that late work lands, draws the window into a bitmap and saves it as a PNG;
 * drawing before the idling would miss the thumbnails.
 */
package net.mivorio.dev608332.app599081;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test (the suite leaves it out): Robolectric, as the device, launches the
 * activity that the manifest names as launcher, and its screen is written to
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no launcher activity, and then the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, which gives the decor view the size that is read below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // Fifty rounds of 20 ms give the loader thread about a second of real time.
        for (int i = 0; i < 50; i++)
        {
            // The thumbnails are decoded on a loader thread and delivered on the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png"))
        {
            // PNG is lossless, so the quality of 100 is ignored; the target folder must already
            // exist, or the stream cannot be opened.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + "; screen written to target/screenshot.png");
    }
}
