/*
 * One static wrapper serves the whole app: prepare starts a load from each onResume, and
 * runWithInterstitial defers a task behind a loaded ad or runs it immediately.
 */
package net.mivorio.dev608332.app599081;

import android.app.Activity;

/**
 * Shows an interstitial ad before a screen change when one is loaded.
 */
final class InterstitialHelper extends InterstitialHelperBase
{
    static final InterstitialAdWrapper wrapper = new InterstitialAdWrapper();

    /**
     * Makes sure an ad is loading or loaded for the current screen. Without a current screen there
     * is nothing to load it for.
     */
    static void prepare()
    {
        // Skipped while an ad object exists, loaded or still loading, so resumes do not start a
        // second load.
        if (wrapper.interstitialAd == null && currentContext != null)
        {
            wrapper.load(currentContext);
        }
    }

    /**
     * Shows the loaded ad and runs the task once it is dismissed; with no ad loaded the task runs
     * at once.
     */
    static void runWithInterstitial(Activity activity, Runnable task)
    {
        if (wrapper.interstitialAd != null && wrapper.loaded)
        {
            currentContext = activity;
            wrapper.pendingTask = task;
            wrapper.interstitialAd.show();
        }
        else
        {
            task.run();
        }
    }
}
