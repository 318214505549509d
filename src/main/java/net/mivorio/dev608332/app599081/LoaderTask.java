/*
 * Drains ImageCache's request queue in arrival order on a background thread. Each request is
 * answered either from the cache or by decoding the named asset. Every delivery is posted to the
 * cache's Handler, so listeners run on that handler's thread.
 */
package net.mivorio.dev608332.app599081;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoaderTask implements Runnable {
	final ImageCache imageCache;
	@Override
	public final void run() {
		// Several threads may run this one task, and the lock lets only one of them drain at a
		// time; since only lock holders remove entries, a non-empty size means remove(0) finds
		// one.
		synchronized(this) {
			while (imageCache.queue.size() > 0) {
				LoadRequest request = imageCache.queue.remove(0);
				if (request == null) {
					break;
				}
				// See if we have it cached already
				if (imageCache.cache.contains(request.fileName) &&
				imageCache.cache.get(request.fileName) != null) {
					imageCache.handler.post(new CacheHitDelivery(this, request));
					continue;
				} else {
					// Not cached, so load it from the assets
					Context context = null;
					// The context is held weakly, and if it was collected the request is dropped
					// without a callback, as also happens when opening fails or decoding yields
					// null.
					if (imageCache.contextRef != null) {
						context = imageCache.contextRef.get();
					}
					if (context != null) {
						InputStream in;
						try {
							in = context.getResources().getAssets().open(request.fileName);
							try {
								// Decode the bitmap, cache it and deliver it
								Bitmap bmp = ImageUtils.decodeSampledBitmap(in);
								if (bmp != null) {
									// Caching before posting lets a later load of the same file be
									// answered from the cache.
									imageCache.cache.put(request.fileName, bmp);
									BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmp);
									imageCache.handler.post(new DrawableDelivery(this, request, drawable));
								}
							} finally {
								// Closing in finally releases the stream even if decoding throws;
								// an IOException from open or close is caught below and skips the
								// request.
								in.close();
							}
						} catch (IOException ioe) {
						}
					}
				}
			}
		}
	}
	LoaderTask(ImageCache image) {
		imageCache = image;
	}
}
