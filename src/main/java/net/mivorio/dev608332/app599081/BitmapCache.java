package net.mivorio.dev608332.app599081;

import android.graphics.Bitmap;

/**
 * Offers a very simple cache of Bitmap's keyed by assets file name.
 * 
 * Implemented by {@link SoftBitmapCache}.
 *
 */
public interface BitmapCache {
	/**
	 * Returns the cached bitmap for the file, or null if it was reclaimed.
	 * 
	 * @param fileName the name of the file
	 * @return the bitmap, or null if it was reclaimed
	 */
	public Bitmap get(String fileName);
	/**
	 * Places a bitmap in our custom cache.  It's up to the BitmapCache
	 * to decide how much RAM to consume.
	 * 
	 * @param fileName the name of the file
	 * @param bmp the bitmap
	 */
	public void put(String fileName, Bitmap bmp);
	
	/**
	 * Can be true while get returns null, so check the returned bitmap as well.
	 */
	public boolean contains(String fileName);
}
