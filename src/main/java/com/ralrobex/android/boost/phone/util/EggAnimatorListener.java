/*
 * Reacts to the end of the icon-to-corner animation: it fades the whole ad container out over 500
 * ms, marks the ad as not shown and calls the finish listener if one is set.
 */
package com.ralrobex.android.boost.phone.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;

final class EggAnimatorListener implements Animator.AnimatorListener {

	final LaunchAdController owner;

	EggAnimatorListener(LaunchAdController controller) {
		this.owner = controller;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		ObjectAnimator alpha = ObjectAnimator.ofFloat(this.owner.rootContainer, "alpha", 1.0f,
				0.0F);
		alpha.setDuration(500L);
		alpha.addListener(new HideViewListener(this));
		alpha.start();

		// shown is cleared when the fade starts, not when it ends, so onFinished runs while the
		// container is still fading.
		this.owner.shown = false;

		if (this.owner.listener != null) {
			this.owner.listener.onFinished();
		}
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}
}
