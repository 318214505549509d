/*
 * Supplies a view pager with one PhotoViewerFragment for each entry of the photo file array. File,
 * title and caption arrays are read from resources on every call. getItem builds each page.
 * instantiateItem records the page by position through a weak reference, and destroyItem clears
 * that reference, so getCachedFragment returns the live fragment at a position or null once it is
 * destroyed or collected. The overlay and caption flags come from the owning content activity at
 * the moment each page is built.
 */
package net.mivorio.dev608332.app599081;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ContentPagerAdapter extends FragmentStatePagerAdapter
{
    final Gallery87565_Content content;

    public ContentPagerAdapter(Gallery87565_Content fragmentActivity, FragmentManager fm)
    {
        super(fm);
        content = fragmentActivity;
    }

    /**
     * Keyed by page position. Weak references let pages be collected after the pager drops them,
     * and destroyItem clears an entry's reference but leaves its key in the map.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

    public final Fragment getCachedFragment(int position)
    {
        WeakReference<Fragment> fragRef = fragmentRefs.get(position);
        return (fragRef != null) ? fragRef.get() : null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        super.destroyItem(container, position, object);
        WeakReference<Fragment> fragRef = fragmentRefs.get(position);
        if (fragRef != null)
        {
            fragRef.clear();
        }
    }

    @Override
    public final int getCount()
    {
        Resources res = content.getResources();
        // The page count is the file array length. getItem indexes the title and caption arrays
        // with the same position, so each needs at least as many entries.
        String[] files = res.getStringArray(R.array.Gallery87565_photo_files);
        return files.length;
    }

    @Override
    public final Fragment getItem(int position)
    {
        // Stays null when resources are unavailable or any of the three arrays is null.
        Fragment f = null;
        Resources res = content.getResources();
        if (res != null)
        {
            String[] files = res.getStringArray(R.array.Gallery87565_photo_files);
            String[] titles = res.getStringArray(R.array.Gallery87565_photo_titles);
            String[] captions = res.getStringArray(R.array.Gallery87565_photo_captions);
            String photoFilename = "";

            if ((files != null) && (titles != null) && (captions != null))
            {
                // The asset folder is prefixed to the file name, so an entry "a.jpg" becomes
                // "Gallery87565/gallery_599081_608332_87565/a.jpg".
                photoFilename = "Gallery87565/gallery_599081_608332_87565/" + files[position];
                f = PhotoViewerFragment.newInstance(photoFilename, titles[position], captions[position], content.overlayVisible, content.captionsEnabled);
            }
        }
        return f;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        Object obj = super.instantiateItem(container, position);
        if (obj != null)
        {
            // The cast relies on getItem, which creates PhotoViewerFragment pages and nothing
            // else.
            PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) obj;
            // Any older reference held for this position is cleared before the new one replaces
            // it.
            WeakReference<Fragment> fragRef = fragmentRefs.get(position);
            if (fragRef != null)
            {
                fragRef.clear();
            }
            fragmentRefs.put(position, new WeakReference<>(photoViewerFragment));
        }
        return obj;
    }
}
