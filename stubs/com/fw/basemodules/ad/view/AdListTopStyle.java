// Stand-in for com.fw.basemodules.ad.view.AdListTopStyle of the maker's base SDK: a list-header ad view. No ad is
// ever loaded, so nothing is bound into it.
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;

public class AdListTopStyle extends FrameLayout {
    public AdListTopStyle(Context context) {
        super(context);
    }

    public AdListTopStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAd(NativeAd ad, int position, String tag) {
    }
}
