/*
 * Attached to a banner's slide-out animation; at its end it reads the banner's current parent and
 * queues the removal on that parent's message queue.
 */
package net.mivorio.dev608332.app599081;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Removes the banner from its parent once its slide ends. The removal is posted, so it does not
 * happen while the parent is drawing.
 */
final class ViewRemovingAnimationListener implements Animation.AnimationListener
{
    private final View view;

    ViewRemovingAnimationListener(View bannerView)
    {
        view = bannerView;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // Read at the end, not at construction, so a banner already off its parent is left alone.
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
        {
            parent.post(new Runnable()
            {
                @Override
                public void run()
                {
                    parent.removeView(view);
                }
            });
        }
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
