/*
 * Finishes the container fade begun by EggAnimatorListener by setting the container GONE, which
 * removes it from layout and touch handling. owner.owner reaches the controller through that
 * listener.
 */
package com.ralrobex.android.boost.phone.util;

import android.animation.Animator;
import android.view.View;

final class HideViewListener implements Animator.AnimatorListener {

	private final EggAnimatorListener owner;

	HideViewListener(EggAnimatorListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		this.owner.owner.rootContainer.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}
}
