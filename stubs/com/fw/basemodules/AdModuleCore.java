// Stand-in for com.fw.basemodules.AdModuleCore of the maker's base SDK: no ad is ever shown, so a closed ad needs nothing.
package com.fw.basemodules;

import android.content.Context;

public final class AdModuleCore {
    public static void onAdClosed(Context context) {
    }
}
