/*
 * Key listener on the inflated overlay view that hides the overlay on Back or Home and returns
 * false so the key goes on to other handlers.
 */
package com.ralrobex.android.boost.phone.view;

import android.view.KeyEvent;
import android.view.View;

final class LockKeyListener implements View.OnKeyListener {
	final LockPatternOverlay overlay;

	LockKeyListener(LockPatternOverlay owner) {
		overlay = owner;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME) {
			overlay.hideOverlay();
		}
		return false;
	}
}
