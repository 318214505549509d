package net.mivorio.dev608332.app599081;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A utility class for replacing views. */
public final class ViewReplacer
{
	/**
	 * Replaces a view.
	 * @param view The View to replace.
	 * @param layoutId The ID of the layout to use as the replacement.
	 * @return The View inflated from the layoutId, or null if the view could not be replaced.
	 */
	public static View replaceView(View view, int layoutId)
	{
		View newView = null;
		if (view != null)
		{
			LayoutInflater inflater = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (inflater != null)
			{
				ViewGroup parent = (ViewGroup)(view.getParent());
				if (parent != null)
				{
					// The position is read before removal so the replacement takes the same place
					// among its siblings.
					int index = parent.indexOfChild(view);
					parent.removeView(view);
					// Not attached here, so the inflated view itself is returned, with layout
					// params from the parent, and is added once below.
					newView = inflater.inflate(layoutId, parent, false);
					parent.addView(newView, index);	
				}
			}
		}
		
		return newView;
	}
}
