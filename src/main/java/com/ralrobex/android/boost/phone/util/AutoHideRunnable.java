/*
 * Delayed task that the controller posts 4 s after showing the ad; it starts the closing icon
 * animation.
 */
package com.ralrobex.android.boost.phone.util;

final class AutoHideRunnable implements Runnable {

	private final LaunchAdController owner;

	AutoHideRunnable(LaunchAdController controller) {
		this.owner = controller;
	}

	@Override
	public final void run() {
		this.owner.animateIconToCorner();
	}
}
