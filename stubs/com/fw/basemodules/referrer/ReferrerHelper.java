// Stand-in for com.fw.basemodules.referrer.ReferrerHelper of the maker's base SDK: it has recorded no install referrer.
package com.fw.basemodules.referrer;

import android.content.Context;

public final class ReferrerHelper {
    public static String getReferrer(Context context) {
        return null;
    }
}
