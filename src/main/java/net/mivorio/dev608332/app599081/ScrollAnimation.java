/*
 * Animates a pan of the view by a given distance over 500 ms with cubic ease-out. It reposts
 * itself on the view's handler until the time is up, then passes any offset from getCenter to
 * scrollBy.
 */
package net.mivorio.dev608332.app599081;

import android.graphics.RectF;

final class ScrollAnimation implements Runnable
{
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float distanceX;
    final float distanceY;
    float currentX;
    float currentY;

    ScrollAnimation(ImageViewTouchBase imageViewTouchBase, long startTs, float deltaX, float deltaY)
    {
        view = imageViewTouchBase;
        duration = 500.0F;

        startTime = startTs;
        distanceX = deltaX;
        distanceY = deltaY;
        currentX = 0.0F;
        currentY = 0.0F;
    }

    @Override
    public final void run()
    {
        long now = System.currentTimeMillis();
        // Elapsed time is capped at the duration, so the last frame lands exactly on the full
        // distance.
        float currentMs = Math.min(duration, now - startTime);
        float newX = Easing.easeOut(currentMs, distanceX, duration);
        float newY = Easing.easeOut(currentMs, distanceY, duration);

        // Only the change since the previous frame is panned. Eased positions of 40 and then 65
        // pan 25 on the second frame.
        view.panBy(newX - currentX, newY - currentY);
        currentX = newX;
        currentY = newY;

        if (currentMs < duration)
        {
            view.handler.post(this);
        }
        else
        {
            RectF centeredRect = view.getCenter();
            // After the last frame, a nonzero left or top offset from getCenter is scrolled away.
            if (centeredRect.left != 0.0F || centeredRect.top != 0.0F)
            {
                view.scrollBy(centeredRect.left, centeredRect.top);
            }
        }
    }
}
