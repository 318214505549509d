/*
 * Robolectric tests of the thumbnail grid, opening the viewer, ActivityLauncher's name lookup,
 * ImageCache and the decoder. startGallery resets the shared ad wrapper and then calls
 * waitForLoads, which alternates sleeping with draining the main looper, because decoding runs on
 * a loader thread while results arrive on the main looper. The tests tell thumbnails apart by
 * their centre pixel, so each asset's colour stands for the photo.
 */
package net.mivorio.dev608332.app599081;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The grid of thumbnails, and a tap that opens a photo. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest
{
    /**
     * The same asset directory that Gallery87565.setWallpaper reads from.
     */
    static final String DIR = "Gallery87565/gallery_599081_608332_87565/";

    /** Lets the loader thread decode and the main looper deliver. */
    static void waitForLoads() throws InterruptedException
    {
        // About a second in all: 50 rounds of 20 ms.
        for (int i = 0; i < 50; i++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Gallery87565 startGallery() throws InterruptedException
    {
        // As in a new process, which has no ad yet: the start asks for one.
        InterstitialHelper.wrapper.interstitialAd = null;
        Gallery87565 gallery = Robolectric.buildActivity(Gallery87565.class).setup().get();
        // Lets the grid's thumbnail loads finish.
        waitForLoads();
        return gallery;
    }

    static GridView grid(Gallery87565 gallery)
    {
        // The grid is the only child of the content frame, as onCreate sets it.
        return (GridView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
    }

    static int colour(ImageView view)
    {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Reads the centre pixel of the cell's bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void gridShowsThumbnailsDecodedFromTheAssets() throws Exception
    {
        GridView grid = grid(startGallery());
        // Four photos, one cell each.
        assertEquals(4, grid.getChildCount());
        int[] colours = {Color.rgb(200, 40, 40), Color.rgb(40, 160, 60), Color.rgb(40, 80, 200), Color.rgb(230, 190, 40)};
        for (int i = 0; i < colours.length; i++)
        {
            ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
            assertEquals(colours[i], colour(thumbnail));
            // The test screen is 320 px wide, so each cell is 320 / 3 = 106 px.
            assertEquals(320 / Gallery87565.COLUMNS, thumbnail.getLayoutParams().width);
        }
    }

    @Test
    public void tapOnSecondCellOpensTheViewerAtIndexOneAfterTheAd() throws Exception
    {
        Gallery87565 gallery = startGallery();
        GridView grid = grid(gallery);
        // Position 1 is the second cell.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The ad loaded at the start is showing: the viewer waits for its close.
        assertNull(shadowOf(gallery).peekNextStartedActivity());
        // Once the looper runs, the deferred start has been made.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery87565_Content.class.getName(), intent.getComponent().getClassName());
        // The grid position becomes the viewer's start page.
        assertEquals(1, intent.getIntExtra("index_position", -1));
    }

    public static class RunIntentTarget
    {
        /**
         * Static, so the test can see which activity runIntent got.
         */
        static Activity ranWith;

        public void runIntent(Activity parent)
        {
            ranWith = parent;
        }
    }

    @Test
    public void launchByClassNameStartsActivitiesRunsOthersAndIgnoresUnknownNames() throws Exception
    {
        Gallery87565 gallery = startGallery();
        // An unknown class name starts nothing and does not throw.
        ActivityLauncher.launch(gallery, "NoSuchClass", "nothing");
        // A class that is no activity is instantiated and its runIntent called with the gallery.
        ActivityLauncher.launch(gallery, "GalleryTest$RunIntentTarget", "runner");
        assertSame(gallery, RunIntentTarget.ranWith);
        // Neither call started an activity.
        assertNull(shadowOf(gallery).peekNextStartedActivity());
        ActivityLauncher.launch(gallery, "Gallery87565_Content", "viewer");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery87565_Content.class.getName(), intent.getComponent().getClassName());
        // Activities are started with FLAG_ACTIVITY_CLEAR_TOP set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void imageCacheReturnsAHitAtOnceAndGivesNoCallbackForAMissingAsset() throws Exception
    {
        Gallery87565 gallery = startGallery();
        ImageCache cache = ImageCache.create(gallery);
        final List<BitmapDrawable> delivered = new ArrayList<>();
        BitmapLoadListener listener = new BitmapLoadListener()
        {
            @Override
            public void onBitmapLoaded(BitmapDrawable drawable)
            {
                delivered.add(drawable);
            }
        };
        // A miss returns null and loads in the background.
        assertNull(cache.load(DIR + "photo_4.png", listener));
        // A missing asset also returns null but never calls back.
        assertNull(cache.load(DIR + "missing.png", listener));
        waitForLoads();
        // Only the real photo arrived.
        assertEquals(1, delivered.size());
        assertEquals(200, delivered.get(0).getBitmap().getWidth());
        // Now cached, the same file comes back at once.
        assertNotNull(cache.load(DIR + "photo_4.png", listener));
    }

    @Test
    public void thumbnailsAskedForOneAfterAnotherAreAllDelivered() throws Exception
    {
        Gallery87565 gallery = startGallery();
        final int[] delivered = {0};
        BitmapLoadListener listener = new BitmapLoadListener()
        {
            @Override
            public void onBitmapLoaded(BitmapDrawable drawable)
            {
                delivered[0]++;
            }
        };
        // As a grid lays out its cells: each next thumbnail is asked for at another moment of the
        // loader's work on the one before, here just after it has been decoded.
        for (int round = 0; round < 300; round++)
        {
            // A fresh cache each round, so every load is a miss.
            ImageCache cache = ImageCache.create(gallery);
            delivered[0] = 0;
            for (int k = 1; k <= 4; k++)
            {
                String file = DIR + "photo_" + k + "_thumb.png";
                cache.load(file, listener);
                long until = System.nanoTime() + 50000000L;
                // Spins up to 50 ms until the loader has put this file in the cache's own store.
                while (!cache.cache.contains(file) && System.nanoTime() < until)
                {
                }
                // Then waits 0 to 195 µs more, varied by round, before asking for the next file:
                // round 39 waits 39 × 5000 ns.
                for (long wait = System.nanoTime() + round % 40 * 5000L; System.nanoTime() < wait; )
                {
                }
            }
            // Drains the looper for up to about 200 ms or until all four arrive.
            for (int i = 0; i < 100 && delivered[0] < 4; i++)
            {
                Thread.sleep(2);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // All four must be delivered; the round number names the timing that failed.
            assertEquals("round " + round, 4, delivered[0]);
        }
    }

    @Test
    public void anImageLargerThan1024IsDecodedSampledDown() throws Exception
    {
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(startGallery().getAssets().open(DIR + "photo_3.png"));
        // 2400 x 1600 halves twice to fit 1024 x 1024.
        assertEquals(600, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
    }

    @Test
    public void aLateThumbnailForARecycledCellIsDropped() throws Exception
    {
        ImageView cell = new ImageView(startGallery());
        cell.setTag(DIR + "photo_2_thumb.png");
        // The cell now wants photo 2, so a late result for photo 1 must not land in it.
        new ThumbnailLoadCallback(cell, DIR + "photo_1_thumb.png").onBitmapLoaded(new BitmapDrawable(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // Nothing was set and the tag was left alone.
        assertNull(cell.getDrawable());
        assertEquals(DIR + "photo_2_thumb.png", cell.getTag());
    }
}
