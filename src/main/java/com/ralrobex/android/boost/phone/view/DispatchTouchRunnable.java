/*
 * Delivers one stored MotionEvent to the given ViewGroup when run, so a touch can be replayed
 * later through a posted Runnable.
 */
package com.ralrobex.android.boost.phone.view;

import android.view.MotionEvent;
import android.view.ViewGroup;

final class DispatchTouchRunnable implements Runnable{
    final ScrollDetectableListView list;
    final ViewGroup group;
    final MotionEvent event;

    DispatchTouchRunnable(ScrollDetectableListView list, ViewGroup group, MotionEvent event) {
        this.list = list;
        this.group = group;
        this.event = event;
    }

    @Override
    public final void run() {
        // The same event object that was passed in is dispatched, so it must still be valid, not
        // recycled, when this runs.
        this.group.dispatchTouchEvent(this.event);
    }
}
