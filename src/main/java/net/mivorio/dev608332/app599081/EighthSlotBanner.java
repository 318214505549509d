/*
 * Answers every SlideBanner hook with a refusal: layout id 0, an unprepared view and shouldShow
 * false. show is overridden without calling the base, so none of the base's showing code runs.
 */
package net.mivorio.dev608332.app599081;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A SlideBanner that does nothing and never shows.
 */
public final class EighthSlotBanner extends SlideBanner
{	
	@Override
	protected int getLayoutId() { return 0; }

	@Override
	protected boolean prepareView(Activity activity, View view) { return false; }

	@Override
	protected boolean shouldShow() { return false; }

	/**
	 * Always reports failure and never touches the activity or parent, so nothing is shown.
	 */
	@Override
	public boolean show(Activity activity, ViewGroup parent, SlideDirection direction) { return false; }
}
