/*
 * Linear layout manager whose vertical scrolling can be turned off through scrollEnabled; the
 * clean-all click sets it to false.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

final class NotificationsLayoutManager extends LinearLayoutManager {
	boolean scrollEnabled = true;
	final NotificationsCleanActivity activity;
	public NotificationsLayoutManager(
			NotificationsCleanActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	  
	@Override
	public boolean canScrollVertically() {
	    // Both must hold: a false scrollEnabled blocks scrolling even when the base manager would
	    // allow it.
	    return scrollEnabled && super.canScrollVertically();
	}
}
