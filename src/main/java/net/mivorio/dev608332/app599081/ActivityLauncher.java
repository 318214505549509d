/*
 * Starts a screen either by class name or from a ready Intent, and both paths call
 * InterstitialHelper.prepare and then runWithInterstitial with a StartActivityTask. A name that
 * resolves to an Activity subclass is launched with FLAG_ACTIVITY_CLEAR_TOP. Any other class is
 * instantiated, and each of its declared methods named runIntent is invoked with the parent
 * activity.
 */
package net.mivorio.dev608332.app599081;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
	public static void launch(Activity parent, String sourceClass, String targetName) {
		// The name is relative to the app package: package p.q with sourceClass Main gives
		// p.q.Main.
		String fqClassName = parent.getPackageName() + "." + sourceClass;
		try {
			Class<?> activityClass = Class.forName(fqClassName);
			if (Activity.class.isAssignableFrom(activityClass)) {
				Intent intent = new Intent(parent, activityClass);
			    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    InterstitialHelper.prepare();
			    InterstitialHelper.runWithInterstitial(parent, new StartActivityTask(parent, intent));
				return;
			}
			// This needs an accessible no-argument constructor. A missing class, or one that
			// cannot be instantiated or accessed, ends launch through the empty catch blocks
			// below.
			Object instance = activityClass.newInstance();
			for (Method method : activityClass.getDeclaredMethods()) {
				if (method.getName().equals("runIntent")) {
					try {
						method.invoke(instance, parent);
					} catch (InvocationTargetException ite) {
						// Exceptions thrown by runIntent are ignored
					}
				}
			}
		} catch (ClassNotFoundException e) {
		} catch (InstantiationException ie) {
		} catch (IllegalAccessException iae) {
		}
	}
	
	/**
	 * Takes the same interstitial path as the Activity branch above, but passes the caller's
	 * intent as given, with no flags added.
	 */
	public static void launch(Activity parent, Intent intent) {
    	InterstitialHelper.prepare();
    	InterstitialHelper.runWithInterstitial(parent, new StartActivityTask(parent, intent));
	}

}
