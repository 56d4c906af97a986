package com.ralrobex.android.boost.phone.home;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.animator.core.ValueAnimatorCompat;
import com.animator.core.AnimationUpdateListener;

final class ResultColorCallback implements AnimationUpdateListener {
    final HomeFragment host;
    final int mode;

    ResultColorCallback(HomeFragment fragment, int mode) {
        super();
        host = fragment;
        this.mode = mode;
    }

    /**
     * Any exception during a frame is swallowed, so the text keeps its last value.
     */
    public final void a(ValueAnimatorCompat valueAnimatorCompat) {
        try {
            int size = 0;
            int color = R.color.progress_score_low;
            if (mode == host.boostAnimationType) {
                // Mode 1 treats the animated value as 10 MiB units. For example, 5 becomes
                // 52428800 bytes before formatting.
                long sizeBytes = ((Integer) valueAnimatorCompat.h()).intValue() * 10 * 1024 * 1024L;
                String[] sizeParts = AppUtils.formatSizeParts(sizeBytes);
                color = R.color.progress_score_low;
                AppUtils.highlightText(host.b(), host.junkNoticeText, 1.6f, sizeParts[0],
                        sizeParts[0] + sizeParts[1], color);
            } else {
                // Other modes show the value as a plain MB count. At 300 or more, gray switches to
                // the low-score colour.
                size = ((Integer) valueAnimatorCompat.h()).intValue();
                AppUtils.highlightText(host.b(), host.junkNoticeText, 1.6f, String.valueOf(size),
                        size + "MB", size < 300 ? R.color.home_notice_txt_gray : R.color.progress_score_low);
                host.junkNoticeText.setTextColor(size < 300 ? host.c().getColor(R.color.home_notice_txt_gray) :
                        host.c().getColor(R.color.progress_score_low));
            }
        } catch (Exception e) {
        }
    }
}
