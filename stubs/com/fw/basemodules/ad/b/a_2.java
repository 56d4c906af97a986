// Stand-in for com.fw.basemodules.ad.b.a_2 of the maker's base SDK (obfuscated): hands out the loaded ad of a slot.
// No ad ever loads, so there is none.
package com.fw.basemodules.ad.b;

import android.app.Activity;

import com.fw.basemodules.ad.core.AdEvent;

public final class a_2 {
    public static a_2 a(Activity activity) {
        return new a_2();
    }

    public AdEvent c(int position) {
        return null;
    }
}
