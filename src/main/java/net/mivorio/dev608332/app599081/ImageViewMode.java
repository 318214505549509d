/*
 * Names the modes Center, Move, Zoom, Layout and Reset for an image view.
 */
package net.mivorio.dev608332.app599081;

public enum ImageViewMode
{
    Center, Move, Zoom, Layout, Reset
}
