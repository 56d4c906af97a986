package com.ralrobex.android.boost.phone.util;

/**
 * Called when the icon animation ends, before the container fade finishes.
 */
public interface OnFinishedListener {
	/**
	 * called when launch ad process finish
	 */
	void onFinished();
}
