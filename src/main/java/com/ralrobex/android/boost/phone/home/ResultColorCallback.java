/*
 * On each animation frame, rewrites the host's junkNoticeText with a highlighted size figure. When
 * mode equals host.boostAnimationType, each animated unit means 10 MB and the text comes from
 * AppUtils.formatSizeParts. In any other mode the value is shown as megabytes, in gray below 300
 * and in the low-score color from 300 up.
 */
package com.ralrobex.android.boost.phone.home;

import android.animation.ValueAnimator;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;

final class ResultColorCallback implements ValueAnimator.AnimatorUpdateListener {
    final HomeFragment host;
    final int mode;

    ResultColorCallback(HomeFragment fragment, int mode) {
        super();
        host = fragment;
        this.mode = mode;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Any exception thrown during a frame is swallowed, so the update for that frame is
        // dropped while the animation keeps running.
        try {
            int size = 0;
            int color = R.color.progress_score_low;
            if (mode == host.boostAnimationType) {
                // For example, 5 becomes 5 × 10 × 1024 × 1024 = 52,428,800 bytes. Only the last
                // multiplication is done in long, so the first products are computed in int.
                long sizeBytes = ((Integer) valueAnimator.getAnimatedValue()).intValue() * 10 * 1024 * 1024L;
                String[] sizeParts = AppUtils.formatSizeParts(sizeBytes);
                color = R.color.progress_score_low;
                AppUtils.highlightText(host.getActivity(), host.junkNoticeText, 1.6f, sizeParts[0],
                        sizeParts[0] + sizeParts[1], color);
            } else {
                size = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                AppUtils.highlightText(host.getActivity(), host.junkNoticeText, 1.6f, String.valueOf(size),
                        size + "MB", size < 300 ? R.color.home_notice_txt_gray : R.color.progress_score_low);
                host.junkNoticeText.setTextColor(size < 300 ? host.getResources().getColor(R.color.home_notice_txt_gray) :
                        host.getResources().getColor(R.color.progress_score_low));
            }
        } catch (Exception e) {
        }
    }
}
