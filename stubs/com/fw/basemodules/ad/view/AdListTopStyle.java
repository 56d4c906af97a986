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
        // The views the app looks up inside it: root holding the icon, the flag, the title and the action.
        android.widget.RelativeLayout root = new android.widget.RelativeLayout(context);
        root.setId(com.ralrobex.android.boost.phone.R.id.root);
        android.widget.ImageView icon = new android.widget.ImageView(context);
        icon.setId(com.ralrobex.android.boost.phone.R.id.ad_icon);
        root.addView(icon);
        int[] textIds = {com.ralrobex.android.boost.phone.R.id.ad_flag, com.ralrobex.android.boost.phone.R.id.ad_title,
                com.ralrobex.android.boost.phone.R.id.ad_action};
        for (int id : textIds) {
            android.widget.TextView text = new android.widget.TextView(context);
            text.setId(id);
            root.addView(text);
        }
        addView(root);
    }

    public void bindAd(NativeAd ad, int position, String tag) {
    }
}
