// Stand-in for the lock-pattern library's pattern utilities (obfuscated widget.a_2).
package haibison.android.lockpattern.widget;

import java.util.List;

public final class a_2 {
    /** The pattern as a string: one digit (row * 3 + column) per cell, e.g. "0124". */
    public static String b(List pattern) {
        StringBuilder sb = new StringBuilder();
        for (Object cell : pattern) {
            sb.append(cell);
        }
        return sb.toString();
    }
}
