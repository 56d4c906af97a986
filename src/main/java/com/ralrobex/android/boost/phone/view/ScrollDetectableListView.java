/*
 * A ListView that tracks its own content scroll offset and direction, and offers downward drags to
 * a parent. computeScrollOffset caches child heights by adapter position and sums them as the
 * first visible position changes, setting scrollState; the overridden setOnScrollListener keeps
 * the internal listener from init in place. On a move of at least scrollThreshold pixels, the
 * touch handler asks the parent, or scrollParent if set, whether it would intercept, and on a yes
 * posts a DispatchTouchRunnable and stops handling the gesture.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

public class ScrollDetectableListView extends ListView {
    private AbsListView.OnScrollListener internalScrollListener;
    AbsListView.OnScrollListener userScrollListener;
    int scrollState = ScrollState.IDLE;
    int lastFirstVisible;
    int scrolledOffset;

    /**
     * Heights in pixels keyed by adapter position, kept after items scroll away so skipped items
     * can still be summed.
     */
    SparseIntArray heightCache;

    boolean scrollPending;
    boolean touchDown;
    boolean parentIntercepted;
    int lastOffset;
    int currentOffset;
    int lastChildHeight = -1;
    private MotionEvent lastEvent;
    private int scrollThreshold;
    private ViewGroup scrollParent;

    // Tracks the vertical scroll offset from the cached child heights and derives the scroll direction.
    static void computeScrollOffset(ScrollDetectableListView view) {
        if (view.getChildCount() > 0) {
            int firstVisiblePosition = view.getFirstVisiblePosition();
            int position = view.getFirstVisiblePosition();
            int childIndex = 0;
            // Child 0 is the first visible position and each later child the next one; a height is
            // stored when missing or changed.
            while (position <= view.getLastVisiblePosition()) {
                if (view.getChildAt(childIndex) != null && (view.heightCache.indexOfKey(position) < 0
                        || view.getChildAt(childIndex).getHeight() != view.heightCache.get(position))) {
                    view.heightCache.put(position, view.getChildAt(childIndex).getHeight());
                }
                position++;
                childIndex++;
            }
            View firstChild = view.getChildAt(0);
            if (firstChild != null) {
                // Moving forward adds the cached heights of positions strictly between the old and
                // new first position, plus the old first item's height: old 2, new 5, items 3 and
                // 4 cached at 100 and 120, item 2 at 80, so the offset grows by 300. Uncached
                // positions count as 0.
                if (view.lastFirstVisible < firstVisiblePosition) {
                    int skippedHeight;
                    if (firstVisiblePosition - view.lastFirstVisible != 1) {
                        skippedHeight = 0;
                        for (int i = firstVisiblePosition - 1; i > view.lastFirstVisible; i--) {
                            if (view.heightCache.indexOfKey(i) >= 0) {
                                skippedHeight += view.heightCache.get(i);
                            }
                        }
                    } else {
                        skippedHeight = 0;
                    }
                    view.scrolledOffset += skippedHeight + view.lastChildHeight;
                    view.lastChildHeight = firstChild.getHeight();
                } else if (firstVisiblePosition < view.lastFirstVisible) {
                    int skippedHeight;
                    if (view.lastFirstVisible - firstVisiblePosition != 1) {
                        int i = view.lastFirstVisible - 1;
                        skippedHeight = 0;
                        for (; i > firstVisiblePosition; i--) {
                            if (view.heightCache.indexOfKey(i) >= 0) {
                                skippedHeight += view.heightCache.get(i);
                            }
                        }
                    } else {
                        skippedHeight = 0;
                    }
                    view.scrolledOffset -= skippedHeight + firstChild.getHeight();
                    view.lastChildHeight = firstChild.getHeight();
                } else if (firstVisiblePosition == 0) {
                    view.lastChildHeight = firstChild.getHeight();
                    view.scrolledOffset = 0;
                }
                // Turns the initial -1 into 0 when no branch has recorded a height.
                if (view.lastChildHeight < 0) {
                    view.lastChildHeight = 0;
                }
                // Adds how far the first child sits above the padding: scrolledOffset 300, top -40
                // and padding 8 give 348, while a top equal to the padding gives exactly 300.
                view.currentOffset = view.scrolledOffset - firstChild.getTop() + view.getPaddingTop();
                view.lastFirstVisible = firstVisiblePosition;
                if (view.scrollPending) {
                    view.scrollPending = false;
                }
                // A growing offset sets UP, a shrinking one DOWN, an equal one IDLE.
                if (view.lastOffset < view.currentOffset) {
                    view.scrollState = ScrollState.UP;
                } else if (view.currentOffset < view.lastOffset) {
                    view.scrollState = ScrollState.DOWN;
                } else {
                    view.scrollState = ScrollState.IDLE;
                }
                view.lastOffset = view.currentOffset;
            }
        }
    }

    public ScrollDetectableListView(Context context) {
        super(context);
        init();
    }


    public ScrollDetectableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public ScrollDetectableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Registered through super because the override below only stores a caller's listener in
     * userScrollListener.
     */
    private void init() {
        heightCache = new SparseIntArray();
        internalScrollListener = new ScrollDetectListener(this);
        super.setOnScrollListener(internalScrollListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                touchDown = true;
                scrollPending = true;
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float offsetX, offsetY;

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The first move of a gesture has no predecessor and yields a delta of 0.
                if (lastEvent == null) {
                    lastEvent = ev;
                }
                float moveDeltaY = ev.getY() - lastEvent.getY();
                lastEvent = MotionEvent.obtainNoHistory(ev);
                // Goes on only when the finger moved down by at least scrollThreshold since the
                // last move; with a threshold of 0, a delta of -3 falls to normal handling and a
                // delta of 5 reaches the parent check.
                if (scrollThreshold - moveDeltaY > 0) {
                    break;
                }
                // Once a parent has intercepted, the rest of the gesture is declined until up or
                // cancel.
                if (parentIntercepted) {
                    return false;
                }

                final ViewGroup parent;
                if (scrollParent == null) {
                    parent = (ViewGroup) getParent();
                } else {
                    parent = scrollParent;
                }

                // Maps the event into the parent's coordinates by adding each view's position
                // minus its scroll on the way up; the loop ends at parent, so parent must be an
                // ancestor.
                offsetX = offsetY = 0;
                View v = this;
                while (v != null && v != parent) {
                    offsetX += (v.getLeft() - v.getScrollX());
                    offsetY += (v.getTop() - v.getScrollY());
                    v = (View) v.getParent();
                }
                MotionEvent event = MotionEvent.obtainNoHistory(ev);
                event.offsetLocation(offsetX, offsetY);
                // The copy only probes the parent's onInterceptTouchEvent; on a yes it becomes a
                // down event and is posted, so DispatchTouchRunnable gets it after this event
                // returns.
                if (parent.onInterceptTouchEvent(event)) {
                    parentIntercepted = true;
                    event.setAction(MotionEvent.ACTION_DOWN);
                    this.post(new DispatchTouchRunnable(this, parent, event));
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                parentIntercepted = false;
                touchDown = false;
                lastEvent = null;
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        userScrollListener = l;
    }

    public int getScrollState() {
        return scrollState;
    }
}
