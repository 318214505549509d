/*
 * Holds one MarkerB in TOKEN, created when this class is first initialized, such as on the first
 * access to TOKEN.
 */
package net.mivorio.dev608332.app599081;

final class MarkerHolderB {
	public static final MarkerB TOKEN = new MarkerB();
}
