/*
 * Runs 500 ms after a bottom ad click: it sends message 4 to the overlay's handler and then hides
 * the overlay, so the handler must be set by then.
 */
package com.ralrobex.android.boost.phone.view;

final class BottomAdDismissTask implements Runnable {
	final BottomAdTouchListener touchListener;

	BottomAdDismissTask(BottomAdTouchListener listener) {
		touchListener = listener;
	}

	@Override
	public final void run() {
		touchListener.overlay.handler.sendEmptyMessage(4);
		touchListener.overlay.hideOverlay();
	}
}
