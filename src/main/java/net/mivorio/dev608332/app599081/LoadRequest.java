/*
 * Immutable record of one queued image load: the owning cache, the asset file name and the
 * listener, which may be null because both delivery runnables check it.
 */
package net.mivorio.dev608332.app599081;

final class LoadRequest {
	final BitmapLoadListener listener;
	final String fileName;
	final ImageCache imageCache;
	
	public LoadRequest(ImageCache imageCache, String fileName,
			BitmapLoadListener listener) {
		this.imageCache = imageCache;
		this.fileName = fileName;
		this.listener = listener;
	}
}
