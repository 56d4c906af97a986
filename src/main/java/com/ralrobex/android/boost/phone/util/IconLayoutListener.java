package com.ralrobex.android.boost.phone.util;

import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * One-shot layout listener; startY is the initial icon size and endY the action bar height.
 */
final class IconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final LaunchAdController owner;
	private final int startY;
	private final int endY;

	IconLayoutListener(LaunchAdController controller, int y1, int y2) {
		this.owner = controller;
		this.startY = y1;
		this.endY = y2;
	}

	@Override
	public final void onGlobalLayout() {
		// removeOnGlobalLayoutListener exists from API 16; older releases use the older name.
		if (Build.VERSION.SDK_INT >= 16) {
			this.owner.titleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			// Offset = icon y + start - (end - start)/2; e.g. y 400, start 72 and end 168 give
			// 424.
			this.owner.titleText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		//icon下落的距离
		this.owner.iconOffsetY = (int) Float.valueOf(this.owner.iconImage.getY()).intValue()
				+ this.startY - (this.endY - this.startY) / 2;
	}
}
