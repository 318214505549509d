/*
 * Opens the content activity for a tapped grid cell and passes the cell position as the
 * "index_position" extra. The target class is looked up by name, and the tap does nothing if that
 * lookup fails. FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that activity in the task
 * and finishes the activities above it.
 */
package net.mivorio.dev608332.app599081;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
    final Gallery87565 gallery;

    GalleryItemClickListener(Gallery87565 activity)
    {
        gallery = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        try
        {
            Class<?> clazz = Class.forName("net.mivorio.dev608332.app599081.Gallery87565_Content");
            Intent intent = new Intent(gallery, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            ActivityLauncher.launch(gallery, intent);
        }
        catch (ClassNotFoundException ignored)
        {
        }
    }
}
