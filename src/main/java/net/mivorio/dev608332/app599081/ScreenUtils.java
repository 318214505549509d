package net.mivorio.dev608332.app599081;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** A utility class for performing screen resolution operations. */
public final class ScreenUtils
{
	/** Determines whether or not the current screen is 'small.'
	 * @param context Activity or application context.
	 * @return True if the active screen is deemed 'small'; false otherwise.
	 */
	public static boolean isSmallScreen(Context context)
	{
		boolean smallScreen = false;
		DisplayMetrics metrics = new DisplayMetrics();
		
		if (context != null)
		{
			// An Activity reads its window's default display; any other context falls back to its
			// resources' display metrics.
			if (context instanceof Activity)
			{
				Activity activity = (Activity)context;
				activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			}
			else
			{
				Resources res = context.getResources();
				if (res != null)
				{
					metrics = res.getDisplayMetrics();
				}
			}
		}
		
		if (context != null && metrics != null)
		{
			// The limit is in raw pixels, not dp, so a 480-pixel-high screen counts as small at
			// any density.
			smallScreen = metrics.heightPixels <= 500;
		}
		
		return smallScreen;
	}
}
