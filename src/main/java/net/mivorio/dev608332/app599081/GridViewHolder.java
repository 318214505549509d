/*
 * Holds a grid cell's thumbnail view so getView can reuse it without looking it up again.
 */
package net.mivorio.dev608332.app599081;

import android.widget.ImageView;

final class GridViewHolder
{
    ImageView thumbnail = null;

}
