/*
 * Computes the icon's upward travel after layout, when getY() holds a real position: icon y +
 * iconSize - (titleHeight - iconSize) / 2. With y 600, iconSize 72 and titleHeight 168, that is
 * 600 + 72 - 48 = 624.
 */
package com.ralrobex.android.boost.phone.util;

import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * One-shot layout listener; iconSize is the initial icon size, titleHeight the action bar height.
 */
final class IconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final LaunchAdController owner;
	private final int iconSize;
	private final int titleHeight;

	IconLayoutListener(LaunchAdController controller, int iconSize, int titleHeight) {
		this.owner = controller;
		this.iconSize = iconSize;
		this.titleHeight = titleHeight;
	}

	@Override
	public final void onGlobalLayout() {
		// removeOnGlobalLayoutListener exists from API 16 (Jelly Bean); older versions need the
		// deprecated name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			this.owner.titleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			this.owner.titleText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		//icon下落的距离
		this.owner.iconOffsetY = (int) this.owner.iconImage.getY()
				+ this.iconSize - (this.titleHeight - this.iconSize) / 2;
	}
}
