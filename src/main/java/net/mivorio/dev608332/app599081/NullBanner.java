/*
 * A banner that never displays: shouldShow, prepareView and show all return false and the layout
 * id is 0, so show always reports failure and adds no view.
 */
package net.mivorio.dev608332.app599081;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unused")
public class NullBanner extends SlideBanner
{
    @Override
    protected final boolean shouldShow()
    {
        return false;
    }

    @Override
    protected final boolean prepareView(Activity parent, View bannerContainer)
    {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup parent, SlideDirection slideDirection)
    {
        return false;
    }

    @Override
    protected final int getLayoutId()
    {
        return 0;
    }
}
