// Stand-in for com.fw.basemodules.Colors, the maker's base SDK's colour resource ids.
package com.fw.basemodules;

public final class Colors {
    public static final int white = android.R.color.white;
}
