/*
 * Builds each viewer page from its argument bundle: newInstance stores the file, texts and overlay
 * flags, and onCreateView makes a frame with an ImageViewTouch under two overlay TextViews. The
 * image comes from the host's imageCache, at once on a hit or later through onBitmapLoaded. Taps
 * and long presses go to the host activity, which owns the shared overlay state and the wallpaper
 * menu.
 */
package net.mivorio.dev608332.app599081;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One page of the viewer: the zoomable photo, with its title at the top and its caption at the
 * bottom while the overlay is visible.
 */
public final class PhotoViewerFragment extends Fragment implements BitmapLoadListener
{
    /**
     * Argument bundle keys; setOverlayVisible rewrites OVERLAY_VISIBLE in place.
     */
    static final String FILE = "file";
    static final String TITLE = "title";
    static final String CAPTION = "caption";
    static final String OVERLAY_VISIBLE = "overlayVisible";
    static final String CAPTIONS_ENABLED = "captionsEnabled";

    ImageViewTouch image;
    TextView title;
    TextView caption;

    static PhotoViewerFragment newInstance(String file, String title, String caption, boolean overlayVisible, boolean captionsEnabled)
    {
        Bundle args = new Bundle();
        args.putString(FILE, file);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(OVERLAY_VISIBLE, overlayVisible);
        args.putBoolean(CAPTIONS_ENABLED, captionsEnabled);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The host must be Gallery87565_Content, for its imageCache and toggleOverlay.
        final Gallery87565_Content content = (Gallery87565_Content) getActivity();
        Bundle args = getArguments();
        FrameLayout frame = new FrameLayout(content);
        image = new ImageViewTouch(content);
        image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Goes through the activity so every live page flips together.
                content.toggleOverlay();
            }
        });
        // Registered with the activity so a long press opens its set-wallpaper menu.
        content.registerForContextMenu(image);
        frame.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        title = addOverlayText(frame, args.getString(TITLE), Gravity.TOP);
        caption = addOverlayText(frame, args.getString(CAPTION), Gravity.BOTTOM);
        // Only after both TextViews exist; earlier, setOverlayVisible would update nothing but the
        // arguments.
        setOverlayVisible(args.getBoolean(OVERLAY_VISIBLE));
        // A hit returns the drawable, shown here at once; on a miss null comes back and
        // onBitmapLoaded is called when the load finishes.
        BitmapDrawable cached = content.imageCache.load(args.getString(FILE), this);
        if (cached != null)
        {
            onBitmapLoaded(cached);
        }
        return frame;
    }

    private static TextView addOverlayText(FrameLayout frame, String text, int gravity)
    {
        TextView view = new TextView(frame.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x99000000);
        // Padding is in pixels.
        view.setPadding(16, 8, 16, 8);
        frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** Kept in the arguments, so a page made again shows the overlay as it was left. */
    void setOverlayVisible(boolean visible)
    {
        getArguments().putBoolean(OVERLAY_VISIBLE, visible);
        if (title != null)
        {
            title.setVisibility(visible ? View.VISIBLE : View.GONE);
            // With the overlay on and captions disabled, the title shows and the caption stays
            // gone.
            caption.setVisibility(visible && getArguments().getBoolean(CAPTIONS_ENABLED) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBitmapLoaded(BitmapDrawable drawable)
    {
        // Orientation 0, and every arrival fades in.
        image.setImage(drawable.getBitmap(), 0, true);
    }
}
