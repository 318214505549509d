/*
 * Robolectric tests of the interstitial flow, the banner fallback index, a sliding banner and
 * AudioItem parcelling. The ad tests reset or drive the static wrapper in InterstitialHelper
 * directly, since it outlives each activity, and run the main looper so ad callbacks arrive. The
 * fallback test reads BannerManager's static index by reflection, and the banner test advances the
 * looper clock past the slide-out.
 */
package net.mivorio.dev608332.app599081;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Interstitials before a screen change, banners, and the audio item parcel. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndBannersTest
{
    @Test
    public void aScreenChangeWaitsOnlyForALoadedAd() throws Exception
    {
        Gallery87565 gallery = Robolectric.buildActivity(Gallery87565.class).setup().get();
        Intent viewer = new Intent(gallery, Gallery87565_Content.class);
        // As before any ad was asked for: this change asks for one, which has not loaded yet.
        InterstitialHelper.wrapper.interstitialAd = null;
        ActivityLauncher.launch(gallery, viewer);
        // With no ad object, the change starts at once while a load begins.
        assertNotNull(shadowOf(gallery).getNextStartedActivity());
        // Lets the load finish on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityLauncher.launch(gallery, viewer);
        // Now an ad is loaded, so the start is held behind it.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper runs, the deferred start has been made.
        assertNotNull(shadowOf(gallery).getNextStartedActivity());
        // The close leaves no ad object, so a later prepare would load a fresh one.
        assertNull(InterstitialHelper.wrapper.interstitialAd);
    }

    @Test
    public void aFailedLoadLeavesTheNextScreenChangeRunningAtOnce() throws Exception
    {
        Gallery87565 gallery = Robolectric.buildActivity(Gallery87565.class).setup().get();
        // Calls the listener's failure callback by hand on the shared wrapper.
        new InterstitialAdListener(InterstitialHelper.wrapper).onAdFailedToLoad(3);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityLauncher.launch(gallery, new Intent(gallery, Gallery87565_Content.class));
        // A failed load counts as not loaded, so the start is not held back.
        assertNotNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void showNextFallbackMovesTheIndexAndResetSetsItBack() throws Exception
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A private static field, so it is read with a null instance.
        Field index = BannerManager.class.getDeclaredField("currentFallbackIndex");
        index.setAccessible(true);
        BannerManager host = new BannerManager();
        host.resetFallbackIndex();
        host.showNextFallback(activity, null);
        // After the reset and one call with a null view, the index reads 0.
        assertEquals(0, index.getInt(null));
        host.showNextFallback(activity, new View(activity));
        host.showNextFallback(activity, new View(activity));
        // Two calls with views bring it to 2.
        assertEquals(2, index.getInt(null));
        host.resetFallbackIndex();
        assertEquals(0, index.getInt(null));
    }

    /** A banner that shows, as no network of the app does. */
    static final class CellBanner extends SlideBanner
    {
        @Override
        protected boolean shouldShow()
        {
            return true;
        }

        @Override
        protected boolean prepareView(Activity parent, View bannerContainer)
        {
            return true;
        }

        @Override
        protected int getLayoutId()
        {
            // Any layout holding a thumbnail view serves; the test looks for that view.
            return R.layout.index_grid_entry;
        }
    }

    @Test
    public void aBannerOnASmallScreenSlidesOutAfter20SecondsAndIsRemoved() throws Exception
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // show returns true and adds the inflated layout as the parent's first child.
        assertTrue(new CellBanner().show(activity, parent, SlideDirection.UP));
        View banner = parent.getChildAt(0);
        assertNotNull(banner.findViewById(R.id.thumbnail));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        // At 19 s the banner is still attached.
        assertSame(parent, banner.getParent());
        // At 20 s the slide starts; it takes half a second, and then the banner is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void anAudioItemReadsBackFromAParcel()
    {
        Parcel parcel = Parcel.obtain();
        // Writes the class name and the empty body; reading finds CREATOR through AudioItem's
        // class loader.
        parcel.writeParcelable(new AudioItem(), 0);
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
        parcel.recycle();
    }
}
