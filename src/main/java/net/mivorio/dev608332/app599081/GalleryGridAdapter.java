/*
 * Feeds a grid with one thumbnail cell for each entry of the index file array, loading images
 * through an ImageCache. getView inflates a cell or reuses one, keeps the cell's ImageView in a
 * GridViewHolder tag, and tags that ImageView with the file path it expects. When load returns a
 * drawable, it is shown at once and the tag is cleared. Otherwise the ThumbnailLoadCallback fills
 * the view later, and only if the view's tag still names that file, so a recycled cell never
 * receives an image meant for its earlier position.
 */
package net.mivorio.dev608332.app599081;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public final class GalleryGridAdapter extends BaseAdapter
{
    final Gallery87565 gallery;
    private Context context;
    private final LayoutInflater inflater;
    private ImageCache thumbnailCache = null;

    int indexArrayRes = R.array.Gallery87565_photo_index_files;

    Resources resources;

    String[] indexFiles;

    public GalleryGridAdapter(Gallery87565 gallery, Context c)
    {
        this.gallery = gallery;
        resources = gallery.getResources();
        indexFiles = resources.getStringArray(indexArrayRes);
        context = c;
        inflater = LayoutInflater.from(context);
        thumbnailCache = ImageCache.create(c);
    }

    @Override
    public final int getCount()
    {
        return indexFiles.length;
    }

    @Override
    public final Object getItem(int position)
    {
        // Items carry no data object; the position alone identifies a cell, as getItemId shows.
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View v = null;
        // A negative position yields a null view.
        if (position >= 0)
        {
            if (convertView == null)
            {
                if (inflater != null)
                {
                    // Inflated against the parent for layout parameters but not attached, because
                    // the grid adds the view itself.
                    v = inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (v != null)
                    {
                        GridViewHolder holder = new GridViewHolder();
                        holder.thumbnail = v.findViewById(R.id.thumbnail);
                        // New cells get a square thumbnail of the gallery's thumbnailSize. Reused
                        // cells keep the size they were given when inflated.
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        v.setTag(holder);
                    }
                }
            }
            else
            {
                v = convertView;
            }
            if (v != null)
            {
                GridViewHolder holder = (GridViewHolder) v.getTag();
                if (holder != null && holder.thumbnail != null)
                {
                    String file = "Gallery87565/gallery_599081_608332_87565/" + this.indexFiles[position];
                    ThumbnailLoadCallback callback = new ThumbnailLoadCallback(holder.thumbnail, file);
                    // The tag is set before the load, so a callback that fires later can check
                    // whether this view still wants this file.
                    holder.thumbnail.setTag(file);
                    BitmapDrawable bitmap = thumbnailCache.load(file, callback);
                    if (bitmap != null)
                    {
                        holder.thumbnail.setImageDrawable(bitmap);
                        // Clearing the tag makes any callback still pending for this view ignore
                        // its result.
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        return v;
    }
}
