/*
 * Receives drawing events from the overlay's pattern view. Starting or clearing a pattern cancels
 * any pending reset, returns the view to Correct mode and restores the prompt, which is empty when
 * displayFlag is 1. A finished pattern starts a PatternCheckTask.
 */
package com.ralrobex.android.boost.phone.view;

import com.ralrobex.android.boost.phone.R;

import java.util.List;

import haibison.android.lockpattern.widget.LockPatternView;

final class PatternListener implements LockPatternView.OnPatternListener {
	final LockPatternOverlay overlay;

	PatternListener(LockPatternOverlay owner) {
		overlay = owner;
	}

	@Override
	public final void onPatternStart() {
		// Remove reset patternView task
		overlay.patternView.removeCallbacks(overlay.resetPatternTask);

		overlay.patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
		if (overlay.displayFlag == 1) {
			overlay.infoText.setText("");
		} else {
			overlay.infoText.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
		}
	}

	@Override
	public final void onPatternDetected(List pattern) {
		// Each detected pattern gets its own task; only the newest stays in patternCheckTask for
		// hideOverlay to cancel.
		if (pattern != null) {
			overlay.patternCheckTask = new PatternCheckTask(
					overlay, overlay.progressBarGroup, pattern);
			overlay.patternCheckTask.execute(new Void[0]);
		}
	}

	@Override
	public final void onPatternCleared() {
		overlay.patternView.removeCallbacks(overlay.resetPatternTask);
		overlay.patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
		if (overlay.displayFlag == 1) {
			overlay.infoText.setText("");
		} else {
			overlay.infoText.setText(R.string.alp_42447968_msg_draw_pattern_to_unlock);
		}
	}
}
