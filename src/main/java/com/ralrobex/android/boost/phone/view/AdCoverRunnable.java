/*
 * Lays a cover view over a whole FinishFullScreenAd view and gives it a click handler that opens
 * the ad dialog, carrying the values AdCoverClickListener reads.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ralrobex.android.boost.phone.R;
import com.facebook.ads.NativeAd;

public final class AdCoverRunnable implements Runnable {
    final String tag;
    final int styleType;
    final int layoutType;
    final int showType;
    final NativeAd nativeAd;
    final FinishFullScreenAd parentView;

    public AdCoverRunnable(FinishFullScreenAd view, NativeAd nativeAd, String tag, int layoutType) {
        this.parentView = view;
        this.nativeAd = nativeAd;
        this.tag = tag;
        styleType = 0;
        this.layoutType = layoutType;
        showType = 1;
    }

    @Override
    public final void run() {
        // The cover is inflated once and kept on the parent; later runs detach it first, because
        // addView throws for a view that already has a parent.
        if (parentView.coverView == null) {
            LayoutInflater inflater = (LayoutInflater) parentView.getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            parentView.coverView = inflater.inflate(R.layout.ad_style_cover, null, false);
        } else {
            parentView.removeView(parentView.coverView);
        }
        // Takes the parent's current size, so this must run after the parent is laid out; before
        // that both are 0.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                parentView.getWidth(),
                parentView.getHeight());
        parentView.addView(parentView.coverView, lp);

        parentView.coverView.setOnClickListener(new AdCoverClickListener(this));
    }
}
