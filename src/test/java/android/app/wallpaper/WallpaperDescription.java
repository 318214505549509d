// The host's part, not the app's: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36
// class, which SDK 35 lacks; an empty class lets the shadow load.
package android.app.wallpaper;

/**
 * Final with no members, so the tests have nothing to call on it.
 */
public final class WallpaperDescription
{
}
