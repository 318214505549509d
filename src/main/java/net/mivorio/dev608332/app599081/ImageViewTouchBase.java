/*
 * Keeps three matrices: baseMatrix from setImage, userMatrix changed only by postScale and
 * postTranslate through zoomTo, panBy and scrollBy, and displayMatrix rebuilt as base then user
 * each time the image is drawn or measured. getScale reads the zoom from userMatrix alone, and
 * getCenter computes the shift that pulls a drifted image back into the view. setImage needs a
 * laid-out view; before that it stores a runnable that onLayout runs once.
 */
package net.mivorio.dev608332.app599081;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * An ImageView drawn through a matrix: the base matrix rotates the image and fits it centred in
 * the view, which is scale 1; the user's zoom and pan are applied on top of it.
 */
public class ImageViewTouchBase extends ImageView
{
    /**
     * Created with the view, so posted animations run on the thread that made the view.
     */
    final Handler handler = new Handler();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    /**
     * Null until setImage runs with a size; getCenter and canScrollHorizontally return early while
     * it is null.
     */
    private Bitmap bitmap;
    private float maxZoom = 1F;
    /** Applies an image that arrived before the view had a size, once it has one. */
    private Runnable layoutRunnable;

    public ImageViewTouchBase(Context context)
    {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        Runnable r = layoutRunnable;
        // Cleared before running, so a runnable that defers again can store a new one without it
        // being wiped.
        layoutRunnable = null;
        if (r != null)
        {
            r.run();
        }
    }

    /**
     * Shows the image rotated by orientation degrees and fitted to the view, unzoomed; animate
     * fades it in.
     */
    public final void setImage(Bitmap image, int orientation, boolean animate)
    {
        if (getWidth() <= 0)
        {
            // A later call before layout replaces the pending one, so only the last image is
            // applied.
            layoutRunnable = new StateApplyRunnable(this, new ZoomState(image, orientation), animate);
            return;
        }
        bitmap = image;
        setImageBitmap(image);
        RectF bounds = new RectF(0F, 0F, image.getWidth(), image.getHeight());
        baseMatrix.setRotate(orientation, bounds.centerX(), bounds.centerY());
        // Bounds now hold the rotated image in its own pixels: 400 by 300 turned 90 degrees gives
        // 300 by 400.
        baseMatrix.mapRect(bounds);
        Matrix fit = new Matrix();
        fit.setRectToRect(bounds, new RectF(0F, 0F, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // The fit comes after the rotation, so the rotated shape is what gets centred.
        baseMatrix.postConcat(fit);
        userMatrix.reset();
        // Up to four times the size at which the image's own pixels fill the view.
        maxZoom = 4F * Math.max(1F, Math.max(bounds.width() / getWidth(), bounds.height() / getHeight()));
        setImageMatrix(getDisplayMatrix());
        if (animate)
        {
            AlphaAnimation fadeIn = new AlphaAnimation(0F, 1F);
            fadeIn.setDuration(200L);
            startAnimation(fadeIn);
        }
    }

    private Matrix getDisplayMatrix()
    {
        // One shared matrix, overwritten on every call.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        return displayMatrix;
    }

    /** Where the image is drawn in the view. */
    private RectF getImageRect()
    {
        RectF rect = new RectF(0F, 0F, bitmap.getWidth(), bitmap.getHeight());
        getDisplayMatrix().mapRect(rect);
        return rect;
    }

    /** The user's zoom: 1 when the image fits the view. */
    public final float getScale()
    {
        float[] values = new float[9];
        userMatrix.getValues(values);
        // userMatrix only ever gets uniform scales and translations, so its x scale is the zoom;
        // the rotation lives in baseMatrix.
        return values[Matrix.MSCALE_X];
    }

    public final float getMaxZoom()
    {
        return maxZoom;
    }

    /** Zooms to scale (at most the max zoom) around the focus, keeping the image in the view. */
    public final void zoomTo(float scale, float focusX, float focusY)
    {
        // At scale 2 asking for 6 with max 4, delta is 2 and the scale becomes 4; the focus point
        // stays where it is.
        float delta = Math.min(scale, maxZoom) / getScale();
        userMatrix.postScale(delta, delta, focusX, focusY);
        // A zero move that still re-centres the image and updates the drawn matrix.
        scrollBy(0F, 0F);
    }

    /** Moves the image by the distance, even out of the view. */
    public final void panBy(float dx, float dy)
    {
        userMatrix.postTranslate(dx, dy);
        setImageMatrix(getDisplayMatrix());
    }

    /** Moves the image by the distance, as far as it stays in the view. */
    public final void scrollBy(float dx, float dy)
    {
        // The matrix is shown once, after the move has been brought back in the view.
        userMatrix.postTranslate(dx, dy);
        RectF center = getCenter();
        panBy(center.left, center.top);
    }

    /**
     * The offset (left, top) that brings the image back in the view: an image smaller than the
     * view is centred, and a larger one leaves no gap at its edges. Zero when it is in place.
     */
    public final RectF getCenter()
    {
        if (bitmap == null)
        {
            return new RectF();
        }
        RectF rect = getImageRect();
        return new RectF(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()), 0F, 0F);
    }

    private static float offset(float start, float end, int size)
    {
        // Smaller than the view: 200 px spanning 10 to 210 in 300 gives 40, moving it to 50 to
        // 250.
        if (end - start < size)
        {
            return (size - end - start) / 2F;
        }
        // Larger, with a gap before its start: moves it back by that gap.
        if (start > 0F)
        {
            return -start;
        }
        // A gap after its end shifts it forward, so -400 to 200 in 300 gives 100; with no gap it
        // gives 0.
        return end < size ? size - end : 0F;
    }

    /** Lets a pager swipe only when the zoomed image has no more to show in that direction. */
    @Override
    public boolean canScrollHorizontally(int direction)
    {
        if (bitmap == null)
        {
            return false;
        }
        RectF rect = getImageRect();
        // The half-pixel slack keeps matrix rounding from reporting an edge that is really flush.
        return direction < 0 ? rect.left < -0.5F : rect.right > getWidth() + 0.5F;
    }
}
