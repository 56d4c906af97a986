/*
 * Posted with a one-second delay after a wrong drawing: it clears the board, then runs
 * onPatternCleared to reset the prompt and buttons for the current mode.
 */
package com.ralrobex.android.boost.phone.activity;

final class ClearPatternRunnable implements Runnable {
    final LockPatternActivity activity;


    ClearPatternRunnable(LockPatternActivity lockpatternactivity) {
        activity = lockpatternactivity;
    }

    public final void run() {
        activity.patternView.clearPattern();
        activity.patternListener.onPatternCleared();
    }
}
