/*
 * A SlideBanner that never displays: each boolean override returns false without using its
 * arguments, and getLayoutId returns 0.
 */
package net.mivorio.dev608332.app599081;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoBannerC extends SlideBanner {
public NoBannerC() {
}

@Override
protected final boolean shouldShow() {
    return false;
}

@Override
protected final int getLayoutId() {
    return 0;
}

@Override
protected final boolean prepareView(Activity activity, View view) {
    return false;
}

@Override
public final boolean show(Activity activity, ViewGroup parent, SlideDirection slideDirection) {
    return false;
}
}
