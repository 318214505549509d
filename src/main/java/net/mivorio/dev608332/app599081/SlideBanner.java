/*
 * Base class for banners that inflate a layout into a parent group and, on small screens, slide it
 * off after a delay. show inflates the getLayoutId layout only when shouldShow allows it, lets the
 * subclass fill it through prepareView and adds it to the parent. For UP or DOWN it schedules a
 * translate animation, by the banner's own height, with a ViewRemovingAnimationListener attached.
 * The lifecycle hooks do nothing unless overridden, and show reports whether a view was added.
 */
package net.mivorio.dev608332.app599081;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

@SuppressWarnings("unused")
public abstract class SlideBanner
{
    protected abstract boolean shouldShow();

    protected abstract boolean prepareView(Activity parent, View bannerContainer);

    ViewHost host;

    /** Set when the banner is shown in place of one that did not show. */
    boolean isFallback;

    protected void onAttached(Activity activity)
    {
        //hook: do nothing
    }

    protected void onStart(Activity activity)
    {
        //hook: do nothing
    }

    protected void onStop(Activity activity)
    {
        //hook: do nothing
    }

    private boolean pending = false;

    boolean shown = false;

    public boolean show(Activity activity, ViewGroup parent, SlideDirection slideDirection)
    {
        // A missing activity or parent fails before shouldShow is consulted.
        if (activity == null || parent == null)
        {
            return false;
        }
        else
        {
            boolean success = false;

            LayoutInflater inflater = activity.getLayoutInflater();
            int layoutId = getLayoutId();

            View bannerContainer = null;
            // When shouldShow is false or there is no inflater, no view is created and show
            // returns false.
            if (shouldShow() && inflater != null)
            {
                // Inflated with no root, so the attributes on the layout's root that need a parent
                // are not applied here.
                bannerContainer = inflater.inflate(layoutId, null);
                if (bannerContainer != null)
                {
                    // The result of prepareView is ignored; the banner is added even when
                    // preparation returns false.
                    prepareView(activity, bannerContainer);
                }
            }

            if (bannerContainer != null)
            {
                parent.addView(bannerContainer);

                // Only UP and DOWN schedule any motion. NONE and any other direction leave the
                // banner in place.
                switch (slideDirection)
                {
                    case UP:
                        final float slideDuration = 500;
                        final int targetDelay = 20000;
                        // On screens that are not small, the banner stays where it was added.
                        if (ScreenUtils.isSmallScreen(activity))
                        {
                            Handler handler = new Handler();
                            // Animates the Y offset from 0 to -1.0 of the banner's own height, so
                            // it ends one full height above where it started.
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                            animation.setDuration((long)(slideDuration));
                            animation.setInterpolator(new AccelerateInterpolator(1.0f));
                            animation.setAnimationListener(new ViewRemovingAnimationListener(bannerContainer));
                            // The Handler is bound to the calling thread's looper and starts the
                            // animation 20000 ms later.
                            handler.postDelayed(new AnimationStarter(bannerContainer, animation), targetDelay);
                        }
                        break;

                    case DOWN:
                        final float duration = 500;
                        final int delay = 20000;
                        if (ScreenUtils.isSmallScreen(activity))
                        {
                            Handler handler = new Handler();
                            // Same as UP, except that the offset goes to +1.0, moving the banner
                            // down by its full height.
                            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                            animation.setDuration((long) (duration));
                            animation.setInterpolator(new AccelerateInterpolator(1.0f));
                            animation.setAnimationListener(new ViewRemovingAnimationListener(bannerContainer));
                            handler.postDelayed(new AnimationStarter(bannerContainer, animation), delay);
                        }
                        break;
                    // NONE falls through to default and does nothing.
                    case NONE:
                        //hook: do nothing
                    default:
                        break;
                }
                // success means only that the view was added, whether or not it will later slide.
                success = true;
            }

            return success;
        }
    }

    protected abstract int getLayoutId();
}
