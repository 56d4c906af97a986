/*
 * A scroll listener that passes both callbacks on to the list's userScrollListener when one is
 * set. On every scroll it also makes the list recompute its scroll offset.
 */
package com.ralrobex.android.boost.phone.view;

import android.widget.AbsListView;

final class ScrollDetectListener implements AbsListView.OnScrollListener{
    final ScrollDetectableListView list;

    ScrollDetectListener(ScrollDetectableListView list) {
        this.list = list;
    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
        if (this.list.userScrollListener != null){
            this.list.userScrollListener.onScrollStateChanged(listView, scrollState);
        }
    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.list.userScrollListener != null){
            this.list.userScrollListener.onScroll(listView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // This runs even when no user listener is set, so offset tracking does not depend on one.
        ScrollDetectableListView.computeScrollOffset(this.list);
    }
}
