/*
 * A deferred call that applies a saved ZoomState's image and orientation to the view, animated or
 * not, so that the image can be set later by posting this runnable.
 */
package net.mivorio.dev608332.app599081;

final class StateApplyRunnable implements Runnable
{
    final ImageViewTouchBase view;
    final boolean animate;
    final ZoomState state;

    StateApplyRunnable(ImageViewTouchBase imageViewTouchBase, ZoomState zoomState, boolean shouldAnimate)
    {
        view = imageViewTouchBase;
        state = zoomState;
        animate = shouldAnimate;
    }

    @Override
    public final void run()
    {
        view.setImage(state.image, state.getOrientation(), animate);
    }
}
