/*
 * AdapterView that lays every adapter item out side by side and scrolls them horizontally. reset
 * and a data-change flag make the next onLayout rebuild all children. nextX is the scroll offset,
 * clamped to 0..maxX in each layout. A fling runs a Scroller, and onLayout reads it and posts
 * another layout until it finishes. reset, handleFling and onLayout synchronize on the view
 * because they share nextX, maxX and the scroller.
 */
package com.et.army.photo.suit.editor.commandosuit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Horizontally scrolling list of the adapter's views, moved by drag and fling. Every item has a
 * child view, so child k is adapter position leftViewIndex + 1 + k.
 */
public class HscView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    /**
     * Stays at -1, so child k is adapter position k.
     */
    int leftViewIndex = -1;
    /**
     * Current horizontal scroll offset in pixels, where 0 shows the first item at the left edge.
     */
    int nextX;
    /**
     * Set by reset and cleared by the next onLayout after it rebuilds the children.
     */
    boolean dataChanged;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    OnItemSelectedListener onItemSelectedListener;
    private int maxX;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Registered on the current adapter so that data changes reach this view.
     */
    private final HscViewDataObserver dataObserver = new HscViewDataObserver(this);

    public HscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HscGestureListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // The old adapter is unregistered so its changes no longer reach this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        // No item is ever selected, so this always returns null and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** Drops every child and goes back to the start; the next layout rebuilds the children. */
    synchronized void reset() {
        nextX = 0;
        maxX = 0;
        // Stops any running fling so it cannot carry the old offset into the new data.
        scroller.forceFinished(true);
        removeAllViewsInLayout();
        dataChanged = true;
        requestLayout();
    }

    boolean handleDown(MotionEvent event) {
        // A touch stops a running fling. Returning true lets the detector track the rest of the
        // gesture.
        scroller.forceFinished(true);
        return true;
    }

    boolean handleFling(MotionEvent down, MotionEvent move, float velocityX, float velocityY) {
        synchronized (this) {
            // The velocity is negated because a leftward fling, which is negative, must raise the
            // offset, and the fling's end is bounded to 0..maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children get the event first so their own clicks work, and the gesture detector then
        // sees every event as well.
        boolean handled = super.dispatchTouchEvent(event);
        return gestureDetector.onTouchEvent(event) || handled;
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            dataChanged = false;
            removeAllViewsInLayout();
            // Every item gets a child at once, with no recycling, so a long adapter builds every
            // one of its views.
            for (int position = 0; position < adapter.getCount(); position++) {
                View child = adapter.getView(position, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Items without layout params fill the height and size their width to their
                    // content.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
                // Children are measured at most the size of this view in each direction.
                child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            }
        }
        int contentWidth = 0;
        for (int index = 0; index < getChildCount(); index++) {
            contentWidth += getChildAt(index).getMeasuredWidth();
        }
        // Three children 200 wide in a 400-wide view give content 600 and maxX 200. Content
        // narrower than the view gives 0, so nothing scrolls.
        maxX = Math.max(0, contentWidth - getWidth());
        // While a fling runs, the scroller's position replaces the offset.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Clamping also pulls the offset back in range when the data shrinks or the view grows.
        nextX = Math.max(0, Math.min(nextX, maxX));
        // Children are placed left to right starting at minus the offset, so scrolling shifts them
        // all together.
        int x = -nextX;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        if (!scroller.isFinished()) {
            // Another layout is posted while the scroller runs, which animates the fling one frame
            // at a time.
            post(this::requestLayout);
        }
    }
}
