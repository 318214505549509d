/*
 * InterstitialAdListener callbacks drive loaded and the dismissal, and runWithInterstitial sets
 * pendingTask just before show.
 */
package net.mivorio.dev608332.app599081;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial ad from its load to its close, and the task that waits for the close.
 */
final class InterstitialAdWrapper
{
    /** Null before a load, and again once the ad has closed or failed to load. */
    InterstitialAd interstitialAd;
    boolean loaded;
    Runnable pendingTask;

    final void load(Context context)
    {
        loaded = false;
        // A fresh ad object each load; loaded stays false until its listener reports success.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    final void onLoadFinished()
    {
        loaded = true;
    }

    /** Follows onLoadFinished when the load failed, so the ad does not count as loaded. */
    final void onLoadFailed()
    {
        loaded = false;
    }

    final void onAdDismissed()
    {
        loaded = false;
        // Taken and cleared before running, so each task runs at most once even if dismissal
        // repeats.
        Runnable task = pendingTask;
        pendingTask = null;
        if (task != null)
        {
            task.run();
        }
    }
}
