/*
 * Runs the radar sweep loop. Each run adds rotationStep to the angle, builds a rotation matrix
 * around the center, requests a redraw and reposts rotateRunnable after 10 ms. The loop continues
 * until stopped is true.
 */
package com.ralrobex.android.boost.phone.view;

import android.graphics.Matrix;

final class RadarScanRotateRunnable implements Runnable{
    final RadarScanView view;

    RadarScanRotateRunnable(RadarScanView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!this.view.stopped){
            this.view.rotationDegrees += this.view.rotationStep;
            // A new matrix takes the full accumulated angle each tick, so with a step of 2 the
            // sweep reaches 90 degrees after 45 ticks.
            this.view.matrix = new Matrix();
            this.view.matrix.postRotate(this.view.rotationDegrees, this.view.centerX, this.view.centerY);
            this.view.postInvalidate();
            this.view.handler.postDelayed(this.view.rotateRunnable, 10L);
        }
    }
}
