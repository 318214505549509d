/*
 * Runnable that hands a freshly decoded drawable to the request's listener on the handler's
 * thread; holding the drawable keeps its bitmap strongly reachable until delivery, and a null
 * listener receives nothing.
 */
package net.mivorio.dev608332.app599081;

import android.graphics.drawable.BitmapDrawable;

final class DrawableDelivery implements Runnable {
	final LoaderTask loaderTask;
	final LoadRequest request;
	final BitmapDrawable drawable;
	DrawableDelivery(LoaderTask loaderTask, LoadRequest request,
			BitmapDrawable drawable) {
		this.loaderTask = loaderTask;
		this.request = request;
		this.drawable = drawable;
	}
	@Override
	public final void run() {
		if (request.listener != null) {
			request.listener.onBitmapLoaded(drawable);
		}
	}
}
