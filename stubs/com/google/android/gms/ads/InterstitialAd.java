// Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

/**
 * A full-screen ad that shows nothing: a load reports onAdLoaded, and show() reports onAdClosed,
 * each posted to the main thread as the SDK's callbacks arrive.
 */
public final class InterstitialAd
{
    private final Handler handler;
    private AdListener listener;

    public InterstitialAd(Context context)
    {
        handler = new Handler(context.getMainLooper());
    }

    public void setAdListener(AdListener adListener)
    {
        listener = adListener;
    }

    public void loadAd(AdRequest request)
    {
        // In this stub a load always succeeds with no request made; the SDK instead fetches an ad
        // and may call onAdFailedToLoad.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onAdLoaded();
            }
        });
    }

    public void show()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                listener.onAdClosed();
            }
        });
    }
}
