/*
 * When a broadcast arrives while the owning gallery's settingWallpaper flag is set, shows a
 * success toast and calls onWallpaperSet on the gallery; broadcasts at other times are ignored.
 */
package net.mivorio.dev608332.app599081;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class GalleryWallpaperReceiver extends BroadcastReceiver
{
    final Gallery87565 gallery;

    GalleryWallpaperReceiver(Gallery87565 activity)
    {
        gallery = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (gallery.settingWallpaper)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
