/*
 * Steps a view's zoom linearly from a start scale and zooms around a fixed focus point. It reposts
 * itself on the view's handler each frame until the elapsed milliseconds reach the duration.
 */
package net.mivorio.dev608332.app599081;

final class ZoomAnimation implements Runnable
{
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float startScale;
    final float scaleDelta;
    final float focusX;
    final float focusY;

    ZoomAnimation(ImageViewTouchBase imageViewTouchBase, float animationDuration, long startTs, float startValue, float delta, float focusPointX, float focusPointY)
    {
        view = imageViewTouchBase;
        duration = animationDuration;
        startTime = startTs;
        startScale = startValue;
        scaleDelta = delta;
        focusX = focusPointX;
        focusY = focusPointY;
    }

    @Override
    public final void run()
    {
        long now = System.currentTimeMillis();
        float currentMs = Math.min(duration, now - startTime);
        // scaleDelta is a rate per millisecond. A start of 1, a delta of 0.005 and a duration of
        // 200 end at a scale of 2.
        float newScale = startScale + scaleDelta * currentMs;
        view.zoomTo(newScale, focusX, focusY);
        if (currentMs < duration)
        {
            view.handler.post(this);
        }
    }
}
