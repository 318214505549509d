/*
 * Holds up to fifteen static banner network references and forwards attach, start and stop events
 * to each non-null one, from network1 to network15 in order. As a ViewHost, each showNextFallback
 * call steps a shared fallback index and, when a network is chosen, swaps that network's layout in
 * for the given main view and prepares it; resetFallbackIndex restarts the stepping. All of this
 * state is static, so every instance shares the same networks and index.
 */
package net.mivorio.dev608332.app599081;

import android.app.Activity;
import android.view.View;

/**
 * Keeps the banner networks and forwards the activity lifecycle to them;
 * picks the next fallback network when asked for one.
 */
public final class BannerManager implements ViewHost {
	/**
	 * A compile-time constant read by the static block and by the selection test in
	 * showNextFallback; being false, it makes the first argument of Math.max in the static block
	 * 0.
	 */
	private static final boolean fallbackEnabled = false;
	private static final boolean secondaryEnabled = false;
	private static int slot1 = -1;
	private static int slot2 = -1;
	private static int slot3 = -1;
	private static int slot4 = -1;
	private static int slot5 = -1;
	private static int slot6 = -1;
	private static int slot7 = 0;
	private static int slot8 = -1;
	private static int slot9 = -1;
	private static int slot10 = -1;
	private static int slot11 = -1;
	private static int slot12 = -1;
	private static int slot13 = -1;
	private static int slot14 = -1;
	private static int slot15 = -1;
	private static int slot16 = -1;
	private static int slot17 = -1;
	private static int slot18 = -1;
	private static int slot19 = -1;
	private static int slot20 = -1;
	private static int slot21 = -1;
	private static int slot22 = -1;
	private static int slot23 = -1;
	private static int slot24 = -1;
	private static int slot25 = -1;
	private static int slot26 = -1;
	private static int slot27 = -1;
	private static int slot28 = -1;
	private static int slot29 = -1;
	private static int slot30 = -1;
	private static boolean enabled = false;
	/** Index of the fallback network tried last */
	private static int currentFallbackIndex;
	/** Highest fallback index to try */
	private static final int maxFallbackIndex;
	/**
	 * Each network reference is null until assigned, and the dispatch methods and the fallback
	 * code test it before use; showNextFallback creates network7 lazily.
	 */
	private static FirstSlotBanner network1;
	private static NullBanner network2;
	private static ThirdSlotBanner network3;
	private static FourthSlotBanner network4;
	private static NoBannerA network5;
	private static SixthSlotBanner network6;
	private static LeadBoltBanner network7;
	private static EighthSlotBanner network8;
	private static NoBannerD network9;
	private static TenthSlotBanner network10;
	private static NoBannerE network11;
	private static TwelfthSlotBanner network12;
	private static NoBannerC network13;
	private static NoBannerB network14;
	private static FifteenthSlotBanner network15;
	
	static void release() {
	}

	static void visitAll() {
		if (network1 != null) {
			FirstSlotBanner banner1 = network1;
		}
		if (network2 != null) {
			NullBanner banner2 = network2;
		}
		if (network3 != null) {
			ThirdSlotBanner banner3 = network3;
		}
		if (network4 != null) {
			FourthSlotBanner banner4 = network4;
		}
		if (network5 != null) {
			NoBannerA banner5 = network5;
		}
		if (network6 != null) {
			SixthSlotBanner banner6 = network6;
		}
		if (network7 != null) {
			LeadBoltBanner banner7 = network7;
		}
		if (network8 != null) {
			EighthSlotBanner banner8 = network8;
		}
		if (network9 != null) {
			NoBannerD banner9 = network9;
		}
		if (network10 != null) {
			TenthSlotBanner banner10 = network10;
		}
		if (network11 != null) {
			NoBannerE banner11 = network11;
		}
		if (network12 != null) {
			TwelfthSlotBanner banner12 = network12;
		}
		if (network13 != null) {
			NoBannerC banner13 = network13;
		}
		if (network14 != null) {
			NoBannerB banner14 = network14;
		}
		if (network15 != null) {
			FifteenthSlotBanner banner15 = network15;
		}
	}

	static void visitAllAgain() {
		if (network1 != null) {
			FirstSlotBanner banner1 = network1;
		}
		if (network2 != null) {
			NullBanner banner2 = network2;
		}
		if (network3 != null) {
			ThirdSlotBanner banner3 = network3;
		}
		if (network4 != null) {
			FourthSlotBanner banner4 = network4;
		}
		if (network5 != null) {
			NoBannerA banner5 = network5;
		}
		if (network6 != null) {
			SixthSlotBanner banner6 = network6;
		}
		if (network7 != null) {
			LeadBoltBanner banner7 = network7;
		}
		if (network8 != null) {
			EighthSlotBanner banner8 = network8;
		}
		if (network9 != null) {
			NoBannerD banner9 = network9;
		}
		if (network10 != null) {
			TenthSlotBanner banner10 = network10;
		}
		if (network11 != null) {
			NoBannerE banner11 = network11;
		}
		if (network12 != null) {
			TwelfthSlotBanner banner12 = network12;
		}
		if (network13 != null) {
			NoBannerC banner13 = network13;
		}
		if (network14 != null) {
			NoBannerB banner14 = network14;
		}
		if (network15 != null) {
			FifteenthSlotBanner banner15 = network15;
		}
	}
	
	static {
		// Worked value: with fallbackEnabled false this is Math.max(0, 9) = 9, and with it true,
		// Math.max(1, 9) would still give 9.
		maxFallbackIndex = Math.max(fallbackEnabled ? 1 : 0, 9);
	}

	/**
	 * Calls onAttached on each existing network from network1 to network15; absent networks are
	 * skipped, and none is created here.
	 */
	static void dispatchAttached(Activity activity) {
		if (network1 != null) network1.onAttached(activity);
		if (network2 != null) network2.onAttached(activity);
		if (network3 != null) network3.onAttached(activity);
		if (network4 != null) network4.onAttached(activity);
		if (network5 != null) network5.onAttached(activity);
		if (network6 != null) network6.onAttached(activity);
		if (network7 != null) network7.onAttached(activity);
		if (network8 != null) network8.onAttached(activity);
		if (network9 != null) network9.onAttached(activity);
		if (network10 != null) network10.onAttached(activity);
		if (network11 != null) network11.onAttached(activity);
		if (network12 != null) network12.onAttached(activity);
		if (network13 != null) network13.onAttached(activity);
		if (network14 != null) network14.onAttached(activity);
		if (network15 != null) network15.onAttached(activity);
	}

	/**
	 * Uses the same order and null skipping as dispatchAttached, here for onStart.
	 */
	static void dispatchStart(Activity activity) {
		if (network1 != null) network1.onStart(activity);
		if (network2 != null) network2.onStart(activity);
		if (network3 != null) network3.onStart(activity);
		if (network4 != null) network4.onStart(activity);
		if (network5 != null) network5.onStart(activity);
		if (network6 != null) network6.onStart(activity);
		if (network7 != null) network7.onStart(activity);
		if (network8 != null) network8.onStart(activity);
		if (network9 != null) network9.onStart(activity);
		if (network10 != null) network10.onStart(activity);
		if (network11 != null) network11.onStart(activity);
		if (network12 != null) network12.onStart(activity);
		if (network13 != null) network13.onStart(activity);
		if (network14 != null) network14.onStart(activity);
		if (network15 != null) network15.onStart(activity);
	}

	/**
	 * Uses the same order and null skipping as dispatchAttached, here for onStop.
	 */
	static void dispatchStop(Activity activity) {
		if (network1 != null) network1.onStop(activity);
		if (network2 != null) network2.onStop(activity);
		if (network3 != null) network3.onStop(activity);
		if (network4 != null) network4.onStop(activity);
		if (network5 != null) network5.onStop(activity);
		if (network6 != null) network6.onStop(activity);
		if (network7 != null) network7.onStop(activity);
		if (network8 != null) network8.onStop(activity);
		if (network9 != null) network9.onStop(activity);
		if (network10 != null) network10.onStop(activity);
		if (network11 != null) network11.onStop(activity);
		if (network12 != null) network12.onStop(activity);
		if (network13 != null) network13.onStop(activity);
		if (network14 != null) network14.onStop(activity);
		if (network15 != null) network15.onStop(activity);
	}

	// -------------------------------------------------------
	// ViewHost
	@Override
	public final void showNextFallback(Activity activity, View mainView) {
		// A null main view returns before the index is advanced, so the next call starts from the
		// same place.
		if (mainView == null) {
			return;
		}
		SlideBanner network = null;

		// The index is stored before the scan, so a call that chooses nothing still moves on. From
		// 0, the first call stores 1 and scans 1 to 9, and the next stores 2 and scans 2 to 9.
		// Once the stored index passes 9, the loop body does not run until resetFallbackIndex is
		// called.
		int i = currentFallbackIndex + 1;
		currentFallbackIndex = i;
		for (; i <= maxFallbackIndex; i++) {
			// A network is chosen only when fallbackEnabled is set and the index equals -1;
			// network7 is then built on first use, reused afterwards, and its index is recorded as
			// current.
			if (fallbackEnabled && i == -1) {
				currentFallbackIndex = i;
				if (network7 == null) {
					network7 = new LeadBoltBanner();
				}
				network = network7;
				break;
			}
		}

		// The chosen network gets this manager as its host and is flagged as a fallback before its
		// view is prepared.
		if (network != null) {
			network.host = this;
			network.isFallback = true;
		}
		
		if (network != null) {
			// prepareView runs only when ViewReplacer.replaceView returns a view for the main view
			// and the network's layout id; on null, the network stays flagged but unprepared.
			View panelView = ViewReplacer.replaceView(
					mainView,
					network.getLayoutId());
			if (panelView != null) {
				network.prepareView(activity, panelView);
			}
		}
    }

	@Override
	public final void resetFallbackIndex() {
		// Setting 0 makes the next showNextFallback store 1 and scan from the start again.
		currentFallbackIndex = 0;
	}
}
