/*
 * Keeps bitmaps in a HashMap behind soft references, so the collector may clear a bitmap under
 * memory pressure while its key stays. contains can then be true while get returns null, which is
 * why callers test both.
 */
package net.mivorio.dev608332.app599081;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * A default implementation of {@link BitmapCache}, wrapping each
 * bitmap with a {@link SoftReference}.
 *
 */
public final class SoftBitmapCache implements BitmapCache {
	private final HashMap<String, SoftReference<Bitmap>> entries = new HashMap<>();

	@Override
	public final Bitmap get(String fileName) {
		SoftReference<Bitmap> ref = entries.get(fileName);
		// The file name must already have been put, because the looked-up reference is
		// dereferenced directly; this is why the loading code tests contains before get.
		return ref.get();
	}

	@Override
	public final void put(String fileName, Bitmap bmp) {
		entries.put(fileName, new SoftReference<>(bmp));
	}
	@Override
	public final boolean contains(String fileName) {
		return entries.containsKey(fileName);
	}
}
