/*
 * Opens the viewer on photo 0 before each test and feeds its zoomable image view hand-built touch
 * streams: taps, pinches and one-finger swipes. shown() maps the 640 x 400 photo through the
 * view's image matrix, so scale, size and position are read off the rectangle on screen. After
 * each gesture, settle() advances the looper clock so that zoom and fling animations finish before
 * the checks.
 */
package net.mivorio.dev608332.app599081;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Zoom and pan on the viewer's photo, with the events a person's fingers make. */
@RunWith(RobolectricTestRunner.class)
public class ZoomTest
{
    private ImageViewTouch photo;
    /**
     * Set by each ACTION_DOWN and reused for every later event of that gesture, since all events
     * of a gesture share one down time.
     */
    private long downTime;

    @Before
    public void openThePhoto() throws Exception
    {
        photo = ViewerTest.page(ViewerTest.openViewer(0), 0).image;
    }

    private void settle()
    {
        // Forty 16 ms frames advance the clock by 640 ms.
        for (int i = 0; i < 40; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private void touch(int action, long at, float x, float y)
    {
        if (action == MotionEvent.ACTION_DOWN)
        {
            downTime = at;
        }
        photo.dispatchTouchEvent(MotionEvent.obtain(downTime, at, action, x, y, 0));
    }

    private void doubleTap()
    {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, 100, 100);
        touch(MotionEvent.ACTION_UP, t + 40, 100, 100);
        // The second down comes 100 ms after the first, inside the double-tap timeout, so the pair
        // counts as one double tap.
        touch(MotionEvent.ACTION_DOWN, t + 100, 100, 100);
        touch(MotionEvent.ACTION_UP, t + 140, 100, 100);
        settle();
    }

    /** Two fingers on a horizontal line around x = 160, from one distance apart to another. */
    private void pinch(float fromSpan, float toSpan)
    {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // These are the finger spans per event: the fingers start fromSpan apart, pass the halfway
        // span, then end at toSpan. For example, pinch(100, 150) puts them at 110 and 210, then at
        // 97.5 and 222.5, then at 85 and 235, which is a scale of 1.5.
        float[][] spans = {{fromSpan}, {fromSpan}, {(fromSpan + toSpan) / 2F}, {toSpan}, {toSpan}};
        // The index shift marks pointer index 1, the second finger, as the one going down and
        // later up.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)};
        for (int i = 0; i < actions.length; i++)
        {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = 160F - spans[i][0] / 2F;
            at[1].x = 160F + spans[i][0] / 2F;
            at[0].y = at[1].y = 150F;
            at[0].pressure = at[1].pressure = 1F;
            int pointers = i == 0 ? 1 : 2;
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], pointers, ids, at, 0, 0, 1F, 1F, 0, 0, 0, 0));
        }
        // The finger that stays down lifts last, at its toSpan position, and this ends the
        // gesture.
        touch(MotionEvent.ACTION_UP, t + 200, 160F - toSpan / 2F, 150F);
        settle();
    }

    /** One finger moving left by 50 pixels, at the given pace, lifted after a pause. */
    private void swipeLeft(long msPerStep, long pauseMs)
    {
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, 250, 150);
        for (int i = 1; i <= 5; i++)
        {
            touch(MotionEvent.ACTION_MOVE, t + i * msPerStep, 250 - 10 * i, 150);
        }
        // Repeats the last position after the pause, so a long pause leaves little speed at
        // release. swipeLeft(100, 300) therefore drags, while swipeLeft(5, 0) covers 50 px in 25
        // ms, about 2000 px per second, and flings.
        touch(MotionEvent.ACTION_MOVE, t + 5 * msPerStep + pauseMs, 200, 150);
        touch(MotionEvent.ACTION_UP, t + 5 * msPerStep + pauseMs, 200, 150);
    }

    private RectF shown()
    {
        // These are the photo's own bounds; mapped through the matrix, they give where it is drawn
        // in view pixels.
        RectF rect = new RectF(0, 0, 640, 400);
        photo.getImageMatrix().mapRect(rect);
        return rect;
    }

    private void assertInsideTheView()
    {
        RectF rect = shown();
        assertTrue(rect.left <= 0.5F && rect.right >= photo.getWidth() - 0.5F);
        assertEquals(0F, photo.getCenter().left, 0.5F);
        assertEquals(0F, photo.getCenter().top, 0.5F);
    }

    @Test
    public void aDoubleTapZoomsInAndASecondZoomsBackToFit()
    {
        float fitWidth = shown().width();
        assertEquals(photo.getWidth(), fitWidth, 0.5F);
        doubleTap();
        assertEquals(2F, photo.getScale(), 0.01F);
        assertEquals(2F * fitWidth, shown().width(), 1F);
        doubleTap();
        assertEquals(1F, photo.getScale(), 0.01F);
        assertEquals(fitWidth, shown().width(), 1F);
    }

    @Test
    public void aPinchScalesWithinPointNineAndTheMaxZoom()
    {
        pinch(100F, 150F);
        assertEquals(1.5F, photo.getScale(), 0.01F);
        // Starting from 1.5, a 50-fold spread is held at the max zoom, and the hundredfold squeeze
        // after it is held at 0.9.
        pinch(100F, 5000F);
        assertEquals(photo.getMaxZoom(), photo.getScale(), 0.01F);
        pinch(1000F, 10F);
        assertEquals(0.9F, photo.getScale(), 0.01F);
        // Smaller than the view, the photo stays centred.
        assertEquals(photo.getWidth() / 2F, shown().centerX(), 0.5F);
    }

    @Test
    public void aDragMovesAZoomedPhotoOnlyAndItStaysInTheView()
    {
        float left = shown().left;
        // At the fitted size, the drag leaves the photo where it is.
        swipeLeft(100, 300);
        assertEquals(left, shown().left, 0.01F);
        doubleTap();
        left = shown().left;
        swipeLeft(100, 300);
        settle();
        // Once zoomed, the photo follows the finger the full 50 px.
        assertEquals(left - 50F, shown().left, 0.5F);
        assertInsideTheView();
    }

    @Test
    public void aFlingGlidesTheZoomedPhotoAndLeavesItInTheView()
    {
        // A fling whose down the view never saw comes with no first event and is dropped.
        long t = SystemClock.uptimeMillis();
        float fitLeft = shown().left;
        for (int i = 0; i < 5; i++)
        {
            // downTime is still 0 here, because no ACTION_DOWN has gone through touch in this
            // test.
            touch(MotionEvent.ACTION_MOVE, t + 5 * i, 250 - 10 * i, 150);
        }
        touch(MotionEvent.ACTION_UP, t + 20, 210, 150);
        settle();
        assertEquals(fitLeft, shown().left, 0.01F);
        doubleTap();
        float left = shown().left;
        swipeLeft(5, 0);
        settle();
        // The glide carries the photo further than the 50 px the finger moved.
        assertTrue(shown().left < left - 50F);
        assertInsideTheView();
    }

    @Test
    public void anImageSetBeforeLayoutIsTurnedAndFittedOnceTheViewHasASize()
    {
        ImageViewTouch view = new ImageViewTouch(photo.getContext());
        Bitmap image = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        // With no size yet, the view holds the image back, so no drawable is set until layout.
        view.setImage(image, 90, false);
        assertNull(view.getDrawable());
        view.layout(0, 0, 320, 320);
        assertSame(image, ((BitmapDrawable) view.getDrawable()).getBitmap());
        // A quarter turn makes it 400 x 640, which fits 320 x 320 at half size.
        RectF rect = new RectF(0, 0, 640, 400);
        view.getImageMatrix().mapRect(rect);
        assertEquals(200F, rect.width(), 0.5F);
        assertEquals(320F, rect.height(), 0.5F);
        // Centred in the 320-wide view, the 200-wide photo spans 60 to 260, so its centre is 160.
        assertEquals(160F, rect.centerX(), 0.5F);
    }
}
