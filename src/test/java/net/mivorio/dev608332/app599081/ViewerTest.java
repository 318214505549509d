/*
 * Drives the viewer and the gallery through Robolectric as a person would, and checks text, pixel
 * colours and overlay state. Each photo is a solid colour, so one pixel of an image or of the
 * wallpaper tells which photo it is. The wallpaper flow runs in order: a long press opens the
 * menu, its first item sets the wallpaper, and only the change broadcast that follows brings the
 * toast.
 */
package net.mivorio.dev608332.app599081;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The photo viewer, and setting a wallpaper from either screen. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest
{
    static Gallery87565_Content openViewer(int position) throws InterruptedException
    {
        // The extra picks the page the pager opens on; waitForLoads lets the decoded photos reach
        // the pages before the caller reads them.
        Intent intent = new Intent().putExtra("index_position", position);
        Gallery87565_Content content = Robolectric.buildActivity(Gallery87565_Content.class, intent).setup().visible().get();
        GalleryTest.waitForLoads();
        return content;
    }

    static PhotoViewerFragment page(Gallery87565_Content content, int position)
    {
        // Only pages that the adapter has already built can be read; the tests read only the
        // current page and its neighbours.
        return (PhotoViewerFragment) content.adapter.getCachedFragment(position);
    }

    /** What a person does: a press, then a release after the given time, on the photo. */
    static void press(View view, long heldMs)
    {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Advancing the clock while the finger is down lets the long-press timer fire: 1000 ms
        // gives a long press, and 50 ms gives a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMs));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + heldMs, MotionEvent.ACTION_UP, 100, 100, 0));
        // Past the double tap timeout, so a single tap is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void chooseSetWallpaper(Activity activity, int colour)
    {
        // The long press must already have opened this menu, because the latest dialog is the one
        // taken.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.set_wallpaper), menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu.getListView()).performItemClick(0);
        // The shadow keeps the bitmap that was set, so its corner pixel names the photo by its
        // colour.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colour, wallpaper.getPixel(0, 0));
        // The system's part: it reports the change.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Runs the receiver, which shows the toast only because the app asked for the change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerShowsThePhotoWithTitleAndCaptionAndTheNextAfterASwipe() throws Exception
    {
        Gallery87565_Content content = openViewer(1);
        PhotoViewerFragment page = page(content, 1);
        assertEquals("Green field", page.title.getText().toString());
        assertEquals("A tall green placeholder", page.caption.getText().toString());
        assertEquals(Color.rgb(40, 160, 60), GalleryTest.colour(page.image));
        // There is no smooth scroll, so page 2 becomes current at once.
        content.pager.setCurrentItem(2, false);
        GalleryTest.waitForLoads();
        page = page(content, 2);
        assertEquals("Blue sea", page.title.getText().toString());
        assertEquals(View.VISIBLE, page.caption.getVisibility());
        assertEquals(Color.rgb(40, 80, 200), GalleryTest.colour(page.image));
    }

    @Test
    public void aTapOnThePhotoHidesAndShowsTheOverlayOnTheLivePages() throws Exception
    {
        Gallery87565_Content content = openViewer(1);
        press(page(content, 1).image, 50);
        assertFalse(content.overlayVisible);
        // Pages 0 to 2 are the shown page and its two neighbours, and one tap hides the overlay on
        // all of them.
        for (int i = 0; i <= 2; i++)
        {
            assertEquals(View.GONE, page(content, i).title.getVisibility());
            assertEquals(View.GONE, page(content, i).caption.getVisibility());
        }
        press(page(content, 1).image, 50);
        // This is checked on a neighbour, so the second tap must reach every live page and not
        // just the tapped one.
        assertEquals(View.VISIBLE, page(content, 2).title.getVisibility());
        assertEquals(View.VISIBLE, page(content, 2).caption.getVisibility());
    }

    @Test
    public void aLongPressOnAGridCellSetsItsPhotoAsTheWallpaper() throws Exception
    {
        Gallery87565 gallery = GalleryTest.startGallery();
        // Child 2 is the blue photo; true means the long click was handled.
        assertTrue(GalleryTest.grid(gallery).getChildAt(2).performLongClick());
        chooseSetWallpaper(gallery, Color.rgb(40, 80, 200));
        // The flag is cleared once the change has been reported.
        assertFalse(gallery.settingWallpaper);
    }

    @Test
    public void aLongPressOnThePhotoSetsItAsTheWallpaper() throws Exception
    {
        Gallery87565_Content content = openViewer(3);
        press(page(content, 3).image, 1000);
        chooseSetWallpaper(content, Color.rgb(230, 190, 40));
        assertFalse(content.settingWallpaper);
    }

    @Test
    public void aWallpaperChangeTheAppDidNotAskForGivesNoToast() throws Exception
    {
        Gallery87565_Content content = openViewer(0);
        Gallery87565 gallery = GalleryTest.startGallery();
        // Both screens are alive and neither asked for a wallpaper, so neither may show a toast.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
