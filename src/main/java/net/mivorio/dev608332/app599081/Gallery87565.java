/*
 * Builds a three-column thumbnail grid and ties it to the ads, banners and wallpaper. onCreate
 * makes the grid, its adapter and click listener, registers it for the long-press menu and listens
 * for wallpaper changes until onDestroy. onResume makes this screen the interstitial context
 * before an ad is asked for. setWallpaper is static so the viewer screen can reuse it with its own
 * page index.
 */
package net.mivorio.dev608332.app599081;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The start screen: a grid of the photos' thumbnails. A tap opens the photo, and a long press
 * offers to set it as the wallpaper.
 */
public class Gallery87565 extends Activity
{
    static final int COLUMNS = 3;

    int thumbnailSize;
    /** True from a wallpaper request until the system reports the change. */
    boolean settingWallpaper;
    private final GalleryWallpaperReceiver wallpaperReceiver = new GalleryWallpaperReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Each cell gets a third of the screen width: 320 px gives 106 px, as the grid test
        // expects.
        thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new GalleryGridAdapter(this, this));
        grid.setOnItemClickListener(new GalleryItemClickListener(this));
        // A long press on a cell now opens the menu built in onCreateContextMenu.
        registerForContextMenu(grid);
        setContentView(grid);
        // Must stay paired with the unregister in onDestroy.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
        BannerManager.dispatchAttached(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        BannerManager.dispatchStart(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Set before prepare, which loads nothing while no context is current.
        InterstitialHelperBase.currentContext = this;
        InterstitialHelper.prepare();
    }

    @Override
    protected void onStop()
    {
        // Stop is dispatched before super.onStop, mirroring start dispatched after super.onStart.
        BannerManager.dispatchStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(R.string.set_wallpaper);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // The grid is an AdapterView, so the menu info carries the long-pressed cell's position,
        // which indexes the photo file array.
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // True only when the stream was opened and set without an IOException; onWallpaperSet
        // clears it.
        settingWallpaper = setWallpaper(this, position);
        return true;
    }

    void onWallpaperSet()
    {
        settingWallpaper = false;
    }

    /**
     * Hands the photo at the position to the WallpaperManager. Returns false when it could not be
     * read or set.
     */
    static boolean setWallpaper(Context context, int position)
    {
        // The position must fall within the resource array, or the lookup throws before the try;
        // only IOException is handled below.
        String file = "Gallery87565/gallery_599081_608332_87565/" + context.getResources().getStringArray(R.array.Gallery87565_photo_files)[position];
        try (InputStream in = context.getAssets().open(file))
        {
            WallpaperManager.getInstance(context).setStream(in);
            return true;
        }
        catch (IOException e)
        {
            Log.w("Gallery87565", "Setting the wallpaper failed: " + e);
            return false;
        }
    }
}
