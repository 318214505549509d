/*
 * A single static slot shared by every screen; the last screen to resume wins.
 */
package net.mivorio.dev608332.app599081;

import android.content.Context;

/**
 * Holds the screen that interstitials are loaded and shown for. Each screen sets itself here when
 * it comes to the front, and the ad's close clears it.
 */
class InterstitialHelperBase
{
    static Context currentContext;
}
