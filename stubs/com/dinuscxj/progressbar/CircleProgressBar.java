// Stand-in for CircleProgressBar (com.dinuscxj.progressbar): a determinate progress bar.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    public CircleProgressBar(Context context, AttributeSet attrs) {
        // Draws a plain horizontal bar, not a circle.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
