/*
 * Turns single-pointer gestures on an ImageViewTouch into zoom, pan and click actions. A double
 * tap animates to the next zoom step, and a scroll pans the image when the scale is not exactly 1.
 * A fling starts a momentum scroll, while a long press or a confirmed single tap is forwarded as a
 * view click. Scrolls and flings are dropped while the view's pinch detector is active or more
 * than one pointer is down.
 */
package net.mivorio.dev608332.app599081;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final ImageViewTouch view;

    ImageViewGestureListener(ImageViewTouch imageViewTouch)
    {
        view = imageViewTouch;
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent ev)
    {
        final float currentScale = view.getScale();
        float nextScale = view.nextDoubleTapScale(currentScale, view.getMaxZoom());
        // Clamps the next scale to the range from 0.9 up to the max zoom. With a max of 3, a
        // computed 4 becomes 3 and 0.5 becomes 0.9.
        nextScale = Math.min(view.getMaxZoom(), Math.max(nextScale, 0.9F));
        // currentScale is stored before the animation runs, so the next pinch step in
        // ImageViewScaleListener starts from the target scale.
        view.currentScale = nextScale;
        view.animateZoomTo(view.currentScale, ev.getX(), ev.getY(), 200.0F);
        view.invalidate();
        return super.onDoubleTap(ev);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        boolean result = false;
        if (e1 != null && e2 != null)
        {
            // The distances are negated because onScroll reports the previous position minus the
            // current one, and scrollBy needs the finger's movement.
            if ((e1.getPointerCount() <= 1) && (e2.getPointerCount() <= 1) && !view.scaleDetector.isInProgress() && view.getScale() != 1.0F)
            {
                view.scrollBy(-distanceX, -distanceY);
                view.invalidate();
                result = super.onScroll(e1, e2, distanceX, distanceY);
            }
        }
        return result;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        boolean result = false;
        // Flings at a third of the reported velocity, only with one finger, not during a pinch,
        // and only when the down event was tracked.
        if (e1 != null && (e1.getPointerCount() <= 1) && (e2.getPointerCount() <= 1) && !view.scaleDetector.isInProgress())
        {
            view.fling(velocityX / 3.0F, velocityY / 3.0F);
            view.invalidate();
            result = super.onFling(e1, e2, velocityX, velocityY);
        }
        return result;
    }

    @Override
    public final void onLongPress(MotionEvent e)
    {
        super.onLongPress(e);
        // A long press during a pinch, when the scale listener has set scaling, is not turned into
        // a long click.
        if (!view.scaling)
        {
            view.performLongClick();
            ImageViewTouch.onLongPressHandled();
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e)
    {
        // The view's click handling comes first; the superclass result is used only when
        // performClick returns false.
        return view.performClick() || super.onSingleTapConfirmed(e);
    }
}
