/*
 * Runnable that starts a stored animation on a view it holds only weakly, so a pending run does
 * not keep the view alive; it does nothing if the view was collected, the animation is null or the
 * view is GONE.
 */
package net.mivorio.dev608332.app599081;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
	private final Animation animation;
	private final WeakReference<View> viewRef;
	public AnimationStarter(View pageView, Animation anim) {
		viewRef = new WeakReference<>(pageView);
		animation = anim;
	}
	@Override
	public final void run() {
		View localRef = viewRef.get();
		if (localRef != null &&
		animation != null &&
		localRef.getVisibility() != View.GONE) {
			localRef.startAnimation(animation);
		}
	}
}
