/*
 * Posted by PatternCheckTask one second after a wrong pattern; clears the drawing and reruns
 * onPatternCleared to restore the mode and prompt.
 */
package com.ralrobex.android.boost.phone.view;

final class ResetPatternTask implements Runnable {
    final LockPatternOverlay overlay;

    ResetPatternTask(LockPatternOverlay owner) {
        overlay = owner;
    }

    @Override
    public final void run() {
        overlay.patternView.clearPattern();
        overlay.patternListener.onPatternCleared();
    }
}
