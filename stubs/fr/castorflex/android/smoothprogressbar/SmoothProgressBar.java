// Stand-in for SmoothProgressBar (fr.castorflex.android.smoothprogressbar): a determinate horizontal progress bar.
package fr.castorflex.android.smoothprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SmoothProgressBar extends ProgressBar {
    public SmoothProgressBar(Context context, AttributeSet attrs) {
        // Plain horizontal bar here, unlike the library, whose indeterminate bar animates a
        // SmoothProgressDrawable.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
