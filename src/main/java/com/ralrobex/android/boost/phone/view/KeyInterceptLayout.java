/*
 * Root container of the overlay window, and it sees key events before its children. Back or Home
 * saves the locked package, opens the home screen, hides the overlay and posts message 3 after 500
 * ms, the same as BackClickListener. Any other key is passed on unchanged.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.ralrobex.android.boost.phone.util.JunkScanUtils;

import java.util.HashSet;

final class KeyInterceptLayout extends RelativeLayout {
	final LockPatternOverlay overlay;

	KeyInterceptLayout(LockPatternOverlay owner, Context context) {
		super(context);
		overlay = owner;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME) {
			HashSet<String> pkgSet = new HashSet<>();
			pkgSet.add(overlay.pkgName);
			JunkScanUtils.savePackageSet(overlay.context, pkgSet);
			Intent i = new Intent();
			i.setAction(Intent.ACTION_MAIN);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addCategory(Intent.CATEGORY_HOME);
			overlay.context.startActivity(i);
			overlay.hideOverlay();
			if (overlay.handler != null) {
				overlay.handler.sendEmptyMessageDelayed(
						3, 500);
			}
			// Returning true without calling super consumes the key, so child views and their
			// LockKeyListener never receive it.
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
}
