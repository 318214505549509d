/*
 * A final class with a package-private constructor, so instances can be made only inside this
 * package.
 */
package net.mivorio.dev608332.app599081;

public final class MarkerB {
	MarkerB() {
	}
}
