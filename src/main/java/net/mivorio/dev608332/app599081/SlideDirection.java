package net.mivorio.dev608332.app599081;

/** Used for determining which direction to slide a View in. */
public enum SlideDirection
{
	/**
	 * NONE is a valid choice alongside DOWN and UP.
	 */
	NONE,
	DOWN,
	UP
}
