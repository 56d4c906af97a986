/*
 * Runnable that fires one virtual-key haptic pulse on its stored View, ignoring both the view's
 * and the global haptic settings; scheduleHapticFeedback posts several with staggered delays.
 */
package com.ralrobex.android.boost.phone.util;

import android.view.HapticFeedbackConstants;
import android.view.View;

final class HapticFeedbackRunnable implements Runnable {
    @Override
    public void run() {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                        | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    final View view;

    HapticFeedbackRunnable(View view) {
        this.view = view;
    }
}
