/*
 * Runnable that LoaderTask posts when a file is already cached. When it runs, it reads the bitmap
 * again and passes the listener a new BitmapDrawable. The call is skipped if the listener is null
 * or the soft-held bitmap was cleared meanwhile.
 */
package net.mivorio.dev608332.app599081;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CacheHitDelivery implements Runnable {
	final LoaderTask loaderTask;
	final LoadRequest request;
	CacheHitDelivery(LoaderTask loaderTask, LoadRequest request) {
		this.loaderTask = loaderTask;
		this.request = request;
	}
	@Override
	public final void run() {
		if (request.listener != null) {
			Bitmap b = loaderTask.imageCache.cache.get(request.fileName);
			if (b != null) {
				request.listener.onBitmapLoaded(new BitmapDrawable(b));
			}
		}
	}
}
