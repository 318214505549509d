/*
 * Relays Google Mobile Ads events for one interstitial to its InterstitialAdWrapper.
 */
package net.mivorio.dev608332.app599081;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
final InterstitialAdWrapper wrapper;

InterstitialAdListener(InterstitialAdWrapper adWrapper) {
    wrapper = adWrapper;
}

@Override
public final void onAdClosed() {
    // The ad and the shared InterstitialHelperBase.currentContext are cleared before
    // onAdDismissed, so the dismissal handler already sees no ad.
    wrapper.interstitialAd = null;
    InterstitialHelperBase.currentContext = null;
    wrapper.onAdDismissed();
}

@Override
public final void onAdFailedToLoad(int i) {
    // onLoadFinished runs first on both load outcomes; a failure then drops the ad before
    // onLoadFailed is called.
    wrapper.onLoadFinished();
    wrapper.interstitialAd = null;
    wrapper.onLoadFailed();
}

@Override
public final void onAdLoaded() {
    wrapper.onLoadFinished();
}
}
