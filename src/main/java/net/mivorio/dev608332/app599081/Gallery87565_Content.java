/*
 * Pages through the photos in a ViewPager whose fragments read the shared cache and overlay flags
 * from this activity. toggleOverlay flips one flag and pushes it to each live page. A long press
 * on any page sets the current item as wallpaper through Gallery87565.setWallpaper. Ads, banners
 * and the wallpaper receiver follow the same lifecycle steps as the grid screen.
 */
package net.mivorio.dev608332.app599081;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

/**
 * The photo viewer: one page a photo, opened at the intent's index_position. A tap on the photo
 * shows or hides the title and caption; a long press offers to set it as the wallpaper.
 */
public class Gallery87565_Content extends FragmentActivity
{
    boolean overlayVisible = true;
    boolean captionsEnabled = true;
    /** True from a wallpaper request until the system reports the change. */
    boolean settingWallpaper;
    ImageCache imageCache;
    ViewPager pager;
    ContentPagerAdapter adapter;
    private final ContentWallpaperReceiver wallpaperReceiver = new ContentWallpaperReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Built before the adapter, as each page's onCreateView loads its photo through it.
        imageCache = ImageCache.create(this);
        pager = new ViewPager(this);
        // A pager driven by a FragmentManager adapter needs a view id for its page fragments.
        pager.setId(R.id.pager);
        adapter = new ContentPagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(adapter);
        // After setAdapter, so the start index has pages to land on; with no extra the first photo
        // opens.
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
        setContentView(pager);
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
        InterstitialHelperBase.currentContext = this;
        InterstitialHelper.prepare();
    }

    @Override
    protected void onStop()
    {
        BannerManager.dispatchStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    /** Shows or hides the overlay on every page that is alive. */
    void toggleOverlay()
    {
        overlayVisible = !overlayVisible;
        // getCount reads the resource array on every call, so it is read once here.
        int count = adapter.getCount();
        for (int i = 0; i < count; i++)
        {
            // Null for positions with no live page; those are skipped.
            PhotoViewerFragment fragment = (PhotoViewerFragment) adapter.getCachedFragment(i);
            if (fragment != null)
            {
                fragment.setOverlayVisible(overlayVisible);
            }
        }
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
        // The long-pressed photo is no AdapterView, so the menu carries no position; the page on
        // screen is the one pressed.
        settingWallpaper = Gallery87565.setWallpaper(this, pager.getCurrentItem());
        return true;
    }

    void onWallpaperSet()
    {
        settingWallpaper = false;
    }
}
