/*
 * Keeps the activity and intent so the start can run later, when
 * InterstitialAdWrapper.onAdDismissed runs its pending task, or at once.
 */
package net.mivorio.dev608332.app599081;

import android.app.Activity;
import android.content.Intent;

/**
 * The screen change that waits for an interstitial: starts the intent from the parent when run.
 */
final class StartActivityTask implements Runnable
{
    final Activity parent;
    final Intent intent;

    StartActivityTask(Activity activity, Intent startIntent)
    {
        parent = activity;
        intent = startIntent;
    }

    @Override
    public final void run()
    {
        parent.startActivity(intent);
    }
}
