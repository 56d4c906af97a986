// Stand-in for the lock-pattern library's LockPatternUtils. patternToString gives the pattern's cells as
// digits: one digit (row * 3 + column) per cell, e.g. "0124".
package haibison.android.lockpattern.widget;

import java.util.List;

public final class LockPatternUtils {
    public static String patternToString(List pattern) {
        StringBuilder sb = new StringBuilder();
        for (Object cell : pattern) {
            sb.append(cell);
        }
        return sb.toString();
    }
}
