/*
 * Fills a circle about the view center with a sweep gradient. It spins the circle by posting
 * rotateRunnable on a Handler bound to the thread that builds the view. onDraw applies matrix to
 * the whole canvas, so the rotation lives in matrix rather than in the paint. startScan and
 * stopScan only flip stopped and post or cancel that runnable.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar sweep that RadarScanRotateRunnable turns by rotationStep degrees every 10 ms while it
 * scans.
 */
public class RadarScanView extends View {
    Matrix matrix = new Matrix();
    final Handler handler = new Handler();
    float rotationDegrees;
    float rotationStep = 3.0F;
    int centerX;
    int centerY;
    /**
     * Starts true, so no sweep runs until startScan.
     */
    boolean stopped = true;
    final Runnable rotateRunnable = new RadarScanRotateRunnable(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // Rebuilt on each size change, because the gradient is fixed to the center it was given.
        paint.setShader(new SweepGradient(centerX, centerY, Color.TRANSPARENT, 0x99FFFFFF));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.concat(matrix);
        // The radius is the smaller half-side: a 400 by 300 view draws a circle of radius 150.
        canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY), paint);
    }

    public final void startScan() {
        stopped = false;
        // Removing first keeps at most one runnable queued, however often startScan is called.
        handler.removeCallbacks(rotateRunnable);
        handler.post(rotateRunnable);
    }

    /** Resumes the sweep, for a scan that is already running. */
    public final void startScanAnimation() {
        startScan();
    }

    public final void stopScan() {
        stopped = true;
        // Removing the queued runnable stops the spin at once instead of after one more step.
        handler.removeCallbacks(rotateRunnable);
    }
}
