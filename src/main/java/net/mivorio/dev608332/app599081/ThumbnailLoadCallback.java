/*
 * Receives a loaded thumbnail and puts it into an ImageView only if the view still carries the
 * expected path as its tag, compared ignoring case. The view is held through a soft reference, so
 * a pending load does not keep it alive. Clearing the tag after display makes any later callback
 * for the same view ignore its result.
 */
package net.mivorio.dev608332.app599081;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ThumbnailLoadCallback implements BitmapLoadListener
{
    private final String expectedTag;
    private final SoftReference<ImageView> viewRef;

    public ThumbnailLoadCallback(ImageView view, String expectedTag)
    {
        viewRef = new SoftReference<>(view);
        this.expectedTag = expectedTag;
    }

    @Override
    public final void onBitmapLoaded(BitmapDrawable bitmapDrawable)
    {
        ImageView view = viewRef.get();
        if (view != null)
        {
            Object tag = view.getTag();
            if (tag instanceof String)
            {
                String viewTag = (String) tag;
                if (viewTag.equalsIgnoreCase(expectedTag))
                {
                    view.setImageDrawable(bitmapDrawable);
                    view.setTag(null);
                }
            }
        }
    }
}
