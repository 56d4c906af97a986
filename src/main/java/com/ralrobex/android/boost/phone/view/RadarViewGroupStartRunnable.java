/*
 * When run, shows the group's current dot unless the group is stopped, so a run posted before
 * stopping does nothing.
 */
package com.ralrobex.android.boost.phone.view;

final class RadarViewGroupStartRunnable implements Runnable{
    final RadarViewGroup group;

    RadarViewGroupStartRunnable(RadarViewGroup group) {
        this.group = group;
    }

    @Override
    public final void run() {
        if (!this.group.isStopped){
            RadarViewGroup.showCurrentDot(this.group);
        }
    }
}
