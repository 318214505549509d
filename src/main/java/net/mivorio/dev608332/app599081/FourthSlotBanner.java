package net.mivorio.dev608332.app599081;

/**
 * An ad network that is not built in: like NullBanner, it never shows.
 */
public final class FourthSlotBanner extends NullBanner
{
}
