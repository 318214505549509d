/*
 * Applies each pinch step to an ImageViewTouch. It multiplies the stored scale by the step factor,
 * clamps the result, zooms around the focus point and flags the view as scaling, which stops long
 * presses.
 */
package net.mivorio.dev608332.app599081;

final class ImageViewScaleListener implements ScaleGestureListener
{
    final ImageViewTouch view;

    ImageViewScaleListener(ImageViewTouch imageViewTouch)
    {
        view = imageViewTouch;
    }

    @Override
    public final boolean onScale(float scale, float focusX, float focusY)
    {
        view.scaling = true;

        // For example, a stored scale of 2.0 and a step of 1.1 give 2.2, which is then clamped to
        // the range from 0.9 to the max zoom.
        float targetScale = view.currentScale * scale;
        targetScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9F));

        view.zoomTo(targetScale, focusX, focusY);
        view.currentScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9F));
        view.zoomDirection = 1;
        view.invalidate();
        return true;
    }
}
