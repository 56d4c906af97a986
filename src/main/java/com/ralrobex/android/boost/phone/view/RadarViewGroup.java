/*
 * Shows a radar-style scan. Four RadarCircleView dots are created as the first children at
 * construction, so any children inflated later come after them. onLayout places the dots at fixed
 * offsets from the center and any RadarScanView at the top-left. startScan posts scanRunnable
 * after 200 ms on a Handler, and stopScan cancels it and hides every child except the scan view.
 * The static fadeOutDot and showCurrentDot helpers animate single dots, while currentDotIndex
 * tracks which child is the current dot.
 */
package com.ralrobex.android.boost.phone.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

public class RadarViewGroup extends RelativeLayout {
    private int dotColor = Color.parseColor("#64ffffff");
    private Paint dotPaint;
    private int centerX, centerY, radius;

    private Random random;
    int baseRadius = 2;
    private int viewWidth;
    private int viewHeight;
    private int currentDotIndex;
    Handler handler;
    Runnable scanRunnable = new RadarViewGroupStartRunnable(this);
    public RadarViewGroup(Context context) {
        super(context);
        initView(context);
    }
    public RadarViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public RadarViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadarViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        dotPaint = new Paint();
        dotPaint.setColor(dotColor);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setStrokeWidth(baseRadius);
        // The Handler binds to the looper of the thread that constructs the view, so scanRunnable
        // runs on that thread.
        handler = new Handler();
        random = new Random();
        // Both defaults are 160 dp converted to pixels and rounded. At density 2.0 that is 320,
        // which gives center 160 until onSizeChanged reports the real size.
        viewWidth = computeDensityPixels(context);
        viewHeight = computeDensityPixels(context);
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        radius = Math.min(viewWidth, viewHeight);
        addDots();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(widthMeasureSpec);
        int height = measureSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // measure children
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        // radius is the whole smaller side, not half of it, and the dot offsets in onLayout are
        // fractions of it.
        radius = Math.min(w, h);
    }
    private int measureSize(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // An UNSPECIFIED spec falls back to the 160 dp default. viewWidth also serves for the
        // height, since the two are equal.
        int result = viewWidth;
        if (specMode == MeasureSpec.EXACTLY)
            //we were told how big to be
            result = specSize;
        else
            if (specMode == MeasureSpec.AT_MOST)
            result = Math.min(result, specSize);
        return result;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof RadarScanView) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            } else if (child instanceof RadarCircleView) {
                int left = 0;
                int top = 0;
                // Offsets go by child index, so the dots must stay at indices 0 to 3; a dot at any
                // other index lands at 0,0. For example, a 320 px square gives radius 320, which
                // puts the dot at index 0 at left 200, top 120.
                if (i == 0) {
                    top = centerY - radius / 8;
                    left = centerX + radius / 8;
                } else if (i == 1) {
                    top = centerY + radius / 6;
                    left = centerX + radius / 6;
                } else if (i == 2) {
                    top = centerY + radius / 9;
                    left = centerX - radius / 9;
                } else if (i == 3) {
                    top = centerY - radius / 7;
                    left = centerX - radius / 7;
                }
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }
    private void addDots() {
        for (int i = 0; i < 4; i++) {
            RadarCircleView radarCircleView = new RadarCircleView(this, getContext(), dotPaint);
            // Each dot is 44 px square, 2 * (2 + 20), which leaves room for the largest radius
            // getRandomRadius returns.
            radarCircleView.setLayoutParams(new LayoutParams(2 * (baseRadius + 20), 2 * (baseRadius + 20)));
            addView(radarCircleView);
        }
    }

    // fades a dot out, the listener gets the group and the dot
    static void fadeOutDot(RadarViewGroup group, View view) {
        com.raltaria.views.compose.AnimationBuilder fadeOut = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.FadeOut);
        fadeOut.duration = 200L;
        fadeOut.addListener(new RadarHideAnimatorListener(group, view)).animate(view);
    }

    // fades the current dot in, the listener gets the group and the dot
    static void showCurrentDot(RadarViewGroup group) {
        RadarCircleView currentDotView = group.getCurrentDotView();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(currentDotView, "scaleX", new float[]{0.0F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(currentDotView, "scaleY", new float[]{0.0F, 1.0F});
        ObjectAnimator alpha = ObjectAnimator.ofFloat(currentDotView, "alpha", new float[]{0.0F, 0.8F});
        new AnimatorSet().playTogether(scaleX, scaleY, alpha);
        com.raltaria.views.compose.AnimationBuilder fadeIn = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.FadeIn);
        fadeIn.duration = 500L;
        fadeIn.addListener(new RadarCircleAnimatorListener(group, currentDotView)).animate(currentDotView);
    }

    final int getRandomRadius() {
        // Returns 12 to 21: nextInt(10) gives 0 to 9, plus 10 and baseRadius 2.
        return random.nextInt(10) + 10 + baseRadius;
    }

    final RadarCircleView getCurrentDotView() {
        // Skips any child that is not a dot by advancing with nextDotIndex. An index past the last
        // child gives null, which is also skipped. The loop returns once it lands on a dot among
        // indices 0 to 4.
        while (true) {
            View view = getChildAt(currentDotIndex);
            if (view instanceof RadarCircleView) {
                return (RadarCircleView) view;
            }
            nextDotIndex();
        }

    }

    final void nextDotIndex() {
        currentDotIndex++;
        // Wraps after index 4, so the cycle covers five child slots. getCurrentDotView skips any
        // of them that is not a dot.
        if (currentDotIndex >= 5) {
            currentDotIndex = 0;
        }
    }

    private static int computeDensityPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (160f * dm.density + 0.5f);
    }

    boolean isStopped;

    public final void stopScan() {
        // Removing the pending callback stops any queued scan step. The index reset makes the next
        // scan start again from the first dot.
        handler.removeCallbacks(scanRunnable);
        isStopped = true;
        currentDotIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof RadarScanView) {
                continue;
            }
            view.clearAnimation();
            view.setVisibility(View.GONE);
        }
    }

    public final void startScan() {
        // The first step runs 200 ms after this call. A second call before then queues the
        // runnable twice.
        handler.postDelayed(scanRunnable, 200);
        currentDotIndex = 0;
        isStopped = false;
    }
}
