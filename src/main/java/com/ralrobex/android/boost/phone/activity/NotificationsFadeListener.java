/*
 * Ends the cleaning flow by calling finishCleaning when the fade animation ends, which on Android
 * also happens after a cancel.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;

final class NotificationsFadeListener implements
		Animator.AnimatorListener {
	final NotificationsCleanActivity activity;
	NotificationsFadeListener(NotificationsCleanActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		activity.finishCleaning();
	}

	@Override
	public final void onAnimationCancel(Animator animation) {}

	@Override
	public final void onAnimationRepeat(Animator animation) {}
}
