// Stand-in for com.fw.basemodules.ad.view.AdBigImgStyle of the maker's base SDK: a big-image ad view. No ad is
// ever loaded, so nothing is bound into it.
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;

public class AdBigImgStyle extends FrameLayout {
    public AdBigImgStyle(Context context) {
        super(context);
    }

    public AdBigImgStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAd(NativeAd ad, int position, String tag) {
    }
}
