/*
 * Decodes an image stream into a bitmap downsampled by a power of two, so that it fits within 1024
 * by 1024 pixels or within the texture limits where those are smaller.
 */
package net.mivorio.dev608332.app599081;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils
{
    /**
     * Texture limits. Zero or less means unset, and only values below 1024 tighten the target
     * size.
     */
    static int maxTextureWidth;
    static int maxTextureHeight;

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        {
            final int maxWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
            final int maxHeight = maxTextureHeight > 0 ? maxTextureHeight : 1024;
            {
                reqWidth = 1024 > maxWidth ? maxWidth : reqWidth;
                reqHeight = 1024 > maxHeight ? maxHeight : reqHeight;
            }
        }
        // Doubles the factor until both scaled dimensions fit. For a 3000 by 2000 image against
        // 1024 by 1024, factor 2 still leaves a width of 1500, and factor 4 gives 750 by 500,
        // which stops the loop.
        while ((height / inSampleSize) > reqHeight || (width / inSampleSize) > reqWidth)
        {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(InputStream stream)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, options);
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false;
        try
        {
            // The second pass rereads the stream from its mark, so the stream must support reset.
            // A failed reset is only logged.
            stream.reset();
        }
        catch (IOException e)
        {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }
        return BitmapFactory.decodeStream(stream, null, options);
    }

}
