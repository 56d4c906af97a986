/*
 * Turns scan messages for CleanActivity into progress-bar and size animations. The activity is
 * held only weakly, and every message is dropped once it has been collected. Message 0 reports one
 * scanned junk item, 1 the end of the scan, 2 a push of the bar toward 7000, and 3 the memory-junk
 * phase. Cases 0 to 2 cancel the animator stored in progressAnimator before they store and start a
 * new one, so their bar animations do not overlap.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.bean.JunkItem;
import com.ralrobex.android.boost.phone.bean.JunkType;

import java.lang.ref.WeakReference;

final class CleanHandler extends Handler {
    /**
     * The reference is weak so that a message still waiting in the queue does not keep a finished
     * activity alive.
     */
    private final WeakReference activityRef;

    CleanHandler(CleanActivity cleanActivity) {
        this.activityRef = new WeakReference(cleanActivity);
    }

    @Override
    public final void handleMessage(Message message) {
        CleanActivity cleanActivity = (CleanActivity) this.activityRef.get();
        if (cleanActivity != null) {
            int fromProgress;
            int toProgress;
            switch (message.what) {
                case 0:
                    JunkItem junkItem = (JunkItem) message.obj;
                    Bundle data = message.getData();
                    // The old scanSize becomes the start point, and scanSize only ever grows. With
                    // pendingSize 2048 and a reported size of 1024, scanSize stays 2048 and the
                    // size animation runs from 2 KB to 2 KB.
                    cleanActivity.pendingSize = cleanActivity.scanSize;
                    long size = data.getLong("size");
                    if (size > cleanActivity.pendingSize) {
                        cleanActivity.scanSize = size;
                    }
                    // Sizes are passed in KB, with integer division: 5,242,880 bytes becomes 5120.
                    cleanActivity.animateRandomProgress(Long.valueOf(cleanActivity.pendingSize / 1024).intValue(),
                            Long.valueOf(cleanActivity.scanSize / 1024).intValue(), 500,false);
                    cleanActivity.statusText.setText(junkItem.path);
                    cleanActivity.progressBar.getProgress();
                    // A system-cache item moves the bar one progressStep past startProgress, for
                    // example from 1000 to 1500 with a step of 500. A memory item runs from
                    // pendingValue to 8000. Any other type leaves both ends at 0, and no bar
                    // animation is started.
                    if (junkItem.type == JunkType.APP_SYSTEM_CACHE) {
                        fromProgress = cleanActivity.startProgress;
                        cleanActivity.startProgress += cleanActivity.progressStep;
                        toProgress = cleanActivity.startProgress;
                    } else if (junkItem.type == JunkType.PROCESS_MEMORY) {
                        fromProgress = cleanActivity.pendingValue;
                        toProgress = 8000;
                    } else {
                        toProgress = 0;
                        fromProgress = 0;
                    }
                    if (toProgress != 0) {
                        if (cleanActivity.progressAnimator != null) {
                            cleanActivity.progressAnimator.cancel();
                        }
                        cleanActivity.progressAnimator = ValueAnimator.ofInt(new int[]{fromProgress, toProgress});
                        cleanActivity.progressAnimator.setDuration(300);
                        cleanActivity.progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        cleanActivity.progressAnimator.addUpdateListener(new CleanActivityProgressListener(cleanActivity));
                        cleanActivity.progressAnimator.start();
                        return;
                    }
                    return;
                // At the end of the scan the timeout is cancelled, scanSize takes the final total,
                // and the bar is sent up to 10000.
                case 1:
                    cleanActivity.handler.removeCallbacks(cleanActivity.timeoutTask);
                    cleanActivity.scanSize = ((Bundle) message.obj).getLong("size");
                    if (cleanActivity.progressBar != null) {
                        // pendingValue is raised to the bar's current progress, so the final
                        // animation never moves the bar backwards.
                        if (cleanActivity.pendingValue < cleanActivity.progressBar.getProgress()) {
                            cleanActivity.pendingValue = cleanActivity.progressBar.getProgress();
                        }
                        // The final animation is built only when an earlier animator exists; with
                        // none, the bar is left where it is.
                        if (cleanActivity.progressAnimator != null) {
                            cleanActivity.progressAnimator.cancel();
                            cleanActivity.progressAnimator = ValueAnimator.ofInt(new int[]{cleanActivity.pendingValue, 10000});
                            cleanActivity.progressAnimator.setDuration(300);
                            cleanActivity.progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                            cleanActivity.progressAnimator.addUpdateListener(new CleanActivityCompletionListener(cleanActivity));
                            cleanActivity.progressAnimator.start();
                            return;
                        }
                        return;
                    }
                    return;
                case 2:
                    // The bar is driven to 7000 over one second only when startProgress is below
                    // 7000 and an animator exists, for example from 4500 to 7000.
                    if (cleanActivity.startProgress < 7000 && cleanActivity.progressAnimator != null) {
                        cleanActivity.progressAnimator.cancel();
                        cleanActivity.progressAnimator = ValueAnimator.ofInt(new int[]{cleanActivity.startProgress, 7000});
                        cleanActivity.progressAnimator.setDuration(1000);
                        cleanActivity.progressAnimator.setInterpolator(new DecelerateInterpolator());
                        cleanActivity.progressAnimator.addUpdateListener(new CleanActivitySecondProgressListener(cleanActivity));
                        cleanActivity.progressAnimator.start();
                        return;
                    }
                    return;
                case 3:
                    // In the memory phase the status text shows the memory-junk label and the bar
                    // is handed to animateProgressTo with 8000.
                    cleanActivity.statusText.setText(R.string.memory_junk);
                    cleanActivity.animateProgressTo(8000, 3600);
                    return;
                default:
                    return;
            }
        }
    }
}
