/*
 * Runs when the animation before cleaning ends. It stops the cleaner service's scan and starts the
 * service's CleanTask if none exists. It then switches the clean screen to its cleaning state: the
 * status text, a clean animation sized by junkSize, and button state 1.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.service.CleanTask;
import com.ralrobex.android.boost.phone.service.CleanerService;

final class CleanActivityCleanerStartListener implements Animator.AnimatorListener {

    final CleanActivity activity;

    CleanActivityCleanerStartListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        CleanerService service = this.activity.cleanerService;
        // Scanning is stopped before the clean task is created.
        service.stopScan();
        // Because of the null check, a later end callback keeps the existing task instead of
        // starting another.
        if (service.cleanTask == null) {
            service.cleanTask = new CleanTask(service);
            service.cleanTask.execute();
        }
        this.activity.statusText.setText(this.activity.getString(R.string.clean_junk_files));
        CleanActivity.startCleanAnimation(this.activity, this.activity.junkSize);
        CleanActivity.updateButtonState(this.activity, 1);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
