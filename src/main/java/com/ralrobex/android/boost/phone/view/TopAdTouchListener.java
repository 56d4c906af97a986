package com.ralrobex.android.boost.phone.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.ralrobex.android.boost.phone.util.JunkScanUtils;
import com.fw.basemodules.ad.report.AdReporter;

import java.util.HashSet;

final class TopAdTouchListener implements View.OnTouchListener {
	final LockPatternOverlay overlay;

	TopAdTouchListener(LockPatternOverlay owner) {
		overlay = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Only finger-up counts: the package is saved and a node 18 click reported, then
		// TopAdDismissTask runs after 500 ms. Returning false leaves the touch to the ad.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			HashSet<String> pkgSet = new HashSet<>();
			pkgSet.add(overlay.pkgName);
			JunkScanUtils.savePackageSet(overlay.context, pkgSet);
			AdReporter.reportClick(overlay.context,
					overlay.topNativeAd,
					18,
					1,
					overlay.topAdTag);
			new Handler().postDelayed(new TopAdDismissTask(this), 500);
		}
		return false;
	}
}
