package net.mivorio.dev608332.app599081;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Vector;

/**
 * A little helper class that will resolve images from the assets and offer
 * simple application-level caching.  The images are provided asynchronously,
 * so your code must handle the {@link BitmapLoadListener} callback.
 *
 */
public class ImageCache {
	static final String TAG = ImageCache.class.getName();
	/**
	 * The handler is bound to the Looper of the thread that creates this cache, and every listener
	 * callback runs on that thread.
	 */
	final Handler handler = new Handler();
	private final LoaderTask loader = new LoaderTask(this);
	final Vector<LoadRequest> queue;
	final BitmapCache cache;
	/**
	 * The context is held weakly. Once it is collected, queued files are dropped without a
	 * callback.
	 */
	WeakReference<Context> contextRef = null;
	/**
	 * A started thread cannot be restarted, so load() makes a new one from the same loader.
	 */
	private Thread thread = new Thread(loader);
	
	private ImageCache(BitmapCache aCache,
	Context context) {
		cache = aCache;
		queue = new Vector<>();
		this.contextRef = new WeakReference<>(context);
	}
	
	/**
	 * Constructs an instance backed by {@link SoftBitmapCache}.
	 * 
	 * @param context the context to use
	 * @return an instance backed by {@link SoftBitmapCache}
	 */
	public static ImageCache create(Context context) {
		SoftBitmapCache cache = new SoftBitmapCache();
		return new ImageCache(cache, context);
	}

	/**
	 * Loads an image at the given assets path.
	 * This method will first check the current cache, and return
	 * the image immediately if that is satisfied.  Otherwise, the
	 * {@link BitmapLoadListener} is used when the image is ready.
	 * 
	 * @param fileName the name of the file to load
	 * @param listener the listener to call when the image is ready
	 * @return the drawable that was previously cached, or null if it
	 * still has to be loaded
	 */
	public final BitmapDrawable load(String fileName,
	BitmapLoadListener listener) {
		// contains stays true after the bitmap is reclaimed. In that case get returns null and the
		// file is queued again.
		if (cache.contains(fileName)) {
			Bitmap bmp = cache.get(fileName);
			if (bmp != null) {
				return new BitmapDrawable(bmp);
			}
		}
		
		LoadRequest req = new LoadRequest(this, fileName, listener);
		queue.add(req);
		// A running thread may already have found the queue empty and be ending, so each other
		// request starts a new thread, which waits for the running one and then drains the rest.
		if (thread.getState() == Thread.State.NEW) {
			thread.start();
		} else {
			thread = new Thread(loader);
			thread.start();
		}

		// null means the drawable arrives later through the listener, or never if the asset cannot
		// be loaded.
		return null;
	}
}
