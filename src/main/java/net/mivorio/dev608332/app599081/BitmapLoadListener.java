package net.mivorio.dev608332.app599081;

import android.graphics.drawable.BitmapDrawable;

/**
 * Not called when the asset cannot be opened or decoded.
 */
public interface BitmapLoadListener {
	/**
	  * Called through the cache's Handler when the bitmap
	  * has been loaded.
	  * 
	  * @param drawable the drawable
	  */
    void onBitmapLoaded(BitmapDrawable drawable);
}
