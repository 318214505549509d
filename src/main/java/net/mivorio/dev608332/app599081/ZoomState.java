/*
 * Built by setImage when the view has no width yet and handed to StateApplyRunnable, which keeps
 * it until onLayout.
 */
package net.mivorio.dev608332.app599081;

import android.graphics.Bitmap;

/**
 * An image and its rotation in degrees, kept until the view can apply them.
 */
final class ZoomState
{
    final Bitmap image;
    private final int orientation;

    ZoomState(Bitmap bitmap, int rotation)
    {
        image = bitmap;
        orientation = rotation;
    }

    final int getOrientation()
    {
        return orientation;
    }
}
