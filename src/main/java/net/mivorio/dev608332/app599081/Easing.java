/*
 * Computes a cubic ease-out offset. At time 250 of duration 500 with change 100, it gives 87.5.
 */
package net.mivorio.dev608332.app599081;

public final class Easing
{
	// Cubic ease-out starting at 0
	public static float easeOut(float time, float change, float duration)
	{
		return change * ((time = time / duration - 1) * time * time + 1) + 0;
	}	
}
