/*
 * Skip button handler that starts the same closing animation as the auto-hide timer, which also
 * cancels that timer.
 */
package com.ralrobex.android.boost.phone.util;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {

	private final LaunchAdController owner;

	SkipClickListener(LaunchAdController controller) {
		this.owner = controller;
	}

	@Override
	public final void onClick(View v) {
		this.owner.animateIconToCorner();
	}
}
