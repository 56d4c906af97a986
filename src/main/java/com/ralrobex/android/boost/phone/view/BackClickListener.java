/*
 * Handles a tap on the overlay's bottom back area. It records the locked package, opens the home
 * screen, hides the overlay and, if a handler is set, posts message 3 to it after 500 ms.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Intent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.JunkScanUtils;

import java.util.HashSet;

final class BackClickListener implements View.OnClickListener {
	final LockPatternOverlay overlay;

	BackClickListener(LockPatternOverlay owner) {
		overlay = owner;
	}

	@Override
	public final void onClick(View v) {
		HashSet<String> pkgSet = new HashSet<>();
		pkgSet.add(overlay.pkgName);
		JunkScanUtils.savePackageSet(overlay.context, pkgSet);
		Intent i = new Intent();
		i.setAction(Intent.ACTION_MAIN);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addCategory(Intent.CATEGORY_HOME);
		overlay.context.startActivity(i);
		overlay.hideOverlay();
		// The handler is optional here; when it is null, only the home launch and the hide take
		// place.
		if (overlay.handler != null) {
			overlay.handler.sendEmptyMessageDelayed(
					3, 500);
		}
	}
}
