/*
 * Drives the result list's slide-in animation. When the animation starts, a new adapter built from
 * the activity's entryList is attached to the list. When it ends, the entries are replaced with
 * buildGuideEntries, but only if a native ad is present and no type 1 entry is in the list yet.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.animation.Animation;

import java.util.Iterator;

final class BoostFinishSlideInListener implements Animation.AnimationListener {

    final BoostFinishSlideInRunnable slideInRunnable;

    BoostFinishSlideInListener(BoostFinishSlideInRunnable slideInRunnable) {
        this.slideInRunnable = slideInRunnable;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The adapter is created here, so entryAdapter stays null until the animation has started.
        this.slideInRunnable.activity.entryAdapter = new BoostFinishEntryAdapter(this.slideInRunnable.activity, this.slideInRunnable.activity.entryList);
        this.slideInRunnable.activity.cleanCompleteList.setAdapter(this.slideInRunnable.activity.entryAdapter);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.slideInRunnable.activity.entryAdapter != null) {
            BoostFinishEntryAdapter adapter = this.slideInRunnable.activity.entryAdapter;
            // The search looks for a type 1 entry and stops at the first one found.
            boolean isAdItemInList = false;
            if (adapter.items != null) {
                Iterator itemIterator = adapter.items.iterator();
                while (itemIterator.hasNext()) {
                    if (((BoostFinishEntry) itemIterator.next()).type == 1) {
                        isAdItemInList = true;
                        break;
                    }
                }
            }
            // Both conditions must hold: no type 1 entry yet and a non-null nativeAd on the
            // activity. setItems then swaps out the whole list.
            if (!isAdItemInList && this.slideInRunnable.activity.nativeAd != null) {
                this.slideInRunnable.activity.entryAdapter.setItems(this.slideInRunnable.activity.buildGuideEntries());
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
