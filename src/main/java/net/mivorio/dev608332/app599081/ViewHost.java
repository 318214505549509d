/*
 * BannerManager implements it; resetFallbackIndex returns its fallback index to 0, and
 * showNextFallback steps it on.
 */
package net.mivorio.dev608332.app599081;

import android.app.Activity;
import android.view.View;

/**
 * Hosts the banners: it is asked for the next fallback network when one does not show.
 */
public interface ViewHost
{
    void showNextFallback(Activity activity, View mainView);

    void resetFallbackIndex();
}
