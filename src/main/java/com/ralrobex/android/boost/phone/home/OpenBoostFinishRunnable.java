/*
 * Runnable that ends a home boost step. It reaches the fragment through StepEndListener.host. It
 * stamps the shortcut clean time only when some memory was freed, then opens the boost finish page
 * with the freed amount.
 */
package com.ralrobex.android.boost.phone.home;

import com.ralrobex.android.boost.phone.util.AppUtils;

final class OpenBoostFinishRunnable implements Runnable {
    final StepEndListener parent;

    OpenBoostFinishRunnable(StepEndListener listener) {
        super();
        parent = listener;
    }

    public final void run() {
        // The last clean time is saved only when the scan start time is positive; the finish page
        // opens either way.
        if (parent.host.boostedMemory > 0) {
            AppUtils.setLastShortcutBoostCleanTime(parent.host.getActivity(), System.currentTimeMillis());
        }
        AppUtils.openBoostFinish(parent.host.getActivity(), parent.host.boostedMemory, "PAGE_HOME", false);
    }
}
