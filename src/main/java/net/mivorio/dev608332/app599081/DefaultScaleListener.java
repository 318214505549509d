/*
 * A scale listener that accepts every pinch step by always returning true.
 */
package net.mivorio.dev608332.app599081;

public class DefaultScaleListener implements ScaleListener
{
    @Override
    public boolean onScale(TwoFingerGestureDetector detector)
    {
        return true;
    }
}
