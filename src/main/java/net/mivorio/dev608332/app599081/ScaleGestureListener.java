/*
 * ImageViewTouch calls it once per pinch step, never with a zero previous span.
 */
package net.mivorio.dev608332.app599081;

/**
 * Receives a pinch as a scale factor since the last step and the focus between the two fingers.
 */
public interface ScaleGestureListener
{
    boolean onScale(float scale, float focusX, float focusY);
}
