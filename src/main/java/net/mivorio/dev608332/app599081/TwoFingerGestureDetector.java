/*
 * Tracks a two-finger pinch from MotionEvents and reports each move to a ScaleListener. A pinch
 * begins when the pointer count reaches two. On each move, update computes the spans and the focus
 * point from startEvent and the current event before the listener runs. Any pointer going up, the
 * final up or a cancel resets the detector and recycles both stored events. Span lengths are
 * computed lazily by the getters.
 */
package net.mivorio.dev608332.app599081;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector
{

    /**
     * The midpoint between the two pointers of the latest move, set by update.
     */
    float focusX;
    float focusY;
    float edgeSlop;
    /**
     * -1 marks a span that has not been computed since the last update.
     */
    private float prevSpan;
    private float currSpan;
    float prevFocusX;
    float prevFocusY;
    float currPressure;
    float prevPressure;
    long timeDelta;
    private float currSpanX;
    private float currSpanY;
    boolean inProgress;
    private float prevSpanX;
    private float prevSpanY;
    float focusChange;
    MotionEvent startEvent;
    Context context;
    ScaleListener listener;
    boolean pinchLocked;
    private MotionEvent prevEvent;

    static float getFocusX(MotionEvent ev)
    {
        return ev.getX() - ev.getRawX() + ev.getX(1);
    }

    static float getFocusY(MotionEvent ev)
    {
        return ev.getY() - ev.getRawY() + ev.getY(1);
    }

    @SuppressWarnings({"deprecation"})
    public TwoFingerGestureDetector(Context context, ScaleListener listener)
    {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    final void reset()
    {
        if (startEvent != null)
        {
            startEvent.recycle();
            startEvent = null;
        }
        if (prevEvent != null)
        {
            prevEvent.recycle();
            prevEvent = null;
        }
        inProgress = false;
        pinchLocked = false;
    }

    public final boolean isInProgress()
    {
        return inProgress;
    }

    /**
     * A pinch starts when a second pointer goes down and ends when a pointer goes up. Each move
     * is compared against the event before it, which then becomes startEvent.
     */
    final void onTouchEvent(MotionEvent event)
    {
        int action = event.getActionMasked();
        // Only the step to exactly two pointers starts a pinch; a third pointer going down matches
        // no branch and is ignored.
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2)
        {
            // reset recycles any stale events before the new copy is stored.
            reset();
            // The event is copied because the framework recycles the original after dispatch.
            startEvent = MotionEvent.obtain(event);
            inProgress = true;
        }
        else if (action == MotionEvent.ACTION_MOVE && inProgress)
        {
            update(event);
            // The listener reads spans and focus from this detector, so update must run before it.
            listener.onScale(this);
            startEvent.recycle();
            // With startEvent advanced, moves with spans 100, 110 and 121 report the previous and
            // current span pairs 100/110 and then 110/121.
            startEvent = MotionEvent.obtain(event);
        }
        else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
        {
            reset();
        }
    }

    public final float getCurrentSpan()
    {
        if (currSpan == -1.0F)
            currSpan = (float)Math.sqrt(currSpanX * currSpanX + currSpanY * currSpanY);
        return currSpan;
    }

    public final float getPreviousSpan()
    {
        if (prevSpan == -1.0F)
            prevSpan = (float)Math.sqrt(prevSpanX * prevSpanX + prevSpanY * prevSpanY);
        return prevSpan;
    }

    final void update(MotionEvent currentEvent)
    {
        if (prevEvent != null)
            prevEvent.recycle();
        // prevEvent is a second copy of the current event, recycled at the next update or reset.
        prevEvent = MotionEvent.obtain(currentEvent);
        // Marks the cached spans stale so the getters recompute them, and sets focusChange to -1.
        currSpan = prevSpan = focusChange = -1.0F;
        float fx0 = startEvent.getX(0);
        float fy0 = startEvent.getY(0);
        float fx1 = startEvent.getX(1);
        float fy1 = startEvent.getY(1);
        float cfx0 = currentEvent.getX(0);
        float cfy0 = currentEvent.getY(0);
        float cfx1 = currentEvent.getX(1);
        float cfy1 = currentEvent.getY(1);
        float cdx = cfx1 - cfx0;
        float cdy = cfy1 - cfy0;
        // The previous span comes from startEvent, which is either the prior move or the
        // pointer-down event.
        prevSpanX = fx1 - fx0;
        prevSpanY = fy1 - fy0;
        currSpanX = cdx;
        currSpanY = cdy;
        // The focus is the midpoint of the two current pointers. Pointers at x 100 and 300 give
        // 200.
        focusX = 0.5F * cdx + cfx0;
        focusY = 0.5F * cdy + cfy0;
        // Milliseconds between startEvent and the current event.
        timeDelta = currentEvent.getEventTime() - startEvent.getEventTime();
        // Pressure is summed over both pointers, for the current event and for startEvent.
        currPressure = currentEvent.getPressure(0) + currentEvent.getPressure(1);
        prevPressure = startEvent.getPressure(0) + startEvent.getPressure(1);
    }
}
