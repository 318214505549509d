/*
 * When a broadcast arrives while the owning content activity's settingWallpaper flag is set, shows
 * a success toast and calls onWallpaperSet on that activity; broadcasts at other times are
 * ignored.
 */
package net.mivorio.dev608332.app599081;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class ContentWallpaperReceiver extends BroadcastReceiver
{
    final Gallery87565_Content content;

    ContentWallpaperReceiver(Gallery87565_Content activity)
    {
        content = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        if (content.settingWallpaper)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.onWallpaperSet();
        }
    }
}
