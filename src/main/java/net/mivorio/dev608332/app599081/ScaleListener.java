/*
 * Callback that receives the TwoFingerGestureDetector on each pinch move step.
 */
package net.mivorio.dev608332.app599081;

public interface ScaleListener
{
    public abstract boolean onScale(TwoFingerGestureDetector detector);
}
