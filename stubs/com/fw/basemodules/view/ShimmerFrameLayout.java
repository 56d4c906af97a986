// Stand-in for com.fw.basemodules.view.ShimmerFrameLayout of the maker's base SDK, a frame whose content shimmers:
// it keeps the shimmer settings and shows its content plainly.
package com.fw.basemodules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public float baseAlpha = 1f;
    public float dropoff;
    public float tilt;
    public boolean running;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopShimmerAnimation() {
        running = false;
    }

    public void startShimmerAnimation() {
        running = true;
    }

    public void setBaseAlpha(float alpha) {
        baseAlpha = alpha;
    }

    public void setDropoff(float dropoff) {
        this.dropoff = dropoff;
    }

    public void setTilt(float tilt) {
        this.tilt = tilt;
    }
}
