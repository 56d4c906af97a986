// Stand-in for com.fw.basemodules.ad.view.AdFullScreenStyle5 of the maker's base SDK: a full-screen ad layout
// whose parts the app finds and binds. Its parts are those of AdFullScreenStyle2. No ad ever loads, so it stays
// empty.
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;

public class AdFullScreenStyle5 extends AdFullScreenStyle2 {

    public AdFullScreenStyle5(Context context) {
        super(context);
    }

    public AdFullScreenStyle5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
