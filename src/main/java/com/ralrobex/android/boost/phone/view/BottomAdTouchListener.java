/*
 * On finger-up over the bottom ad, it saves the locked package, reports a node 16 click with
 * bottomAdTag and schedules BottomAdDismissTask for 500 ms later. Returning false lets the ad's
 * own touch handling still run.
 */
package com.ralrobex.android.boost.phone.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.JunkScanUtils;
import com.fw.basemodules.ad.report.AdReporter;

import java.util.HashSet;

final class BottomAdTouchListener implements View.OnTouchListener {
	final LockPatternOverlay overlay;

	BottomAdTouchListener(LockPatternOverlay owner) {
		overlay = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			HashSet<String> pkgSet = new HashSet<>();
			pkgSet.add(overlay.pkgName);
			JunkScanUtils.savePackageSet(overlay.context, pkgSet);
			AdReporter.reportClick(overlay.context,
					overlay.bottomNativeAd,
					16,
					1,
					overlay.bottomAdTag);
			// new Handler() binds to the looper of the thread delivering the touch event.
			new Handler().postDelayed(new BottomAdDismissTask(this), 500);
		}
		return false;
	}
}
