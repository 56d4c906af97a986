// Stand-in for the lock-pattern library's LockPatternUtils. patternToSha1 here gives the pattern's cells as
// digits, not a hash: one digit (row * 3 + column) per cell, e.g. "0124".
package haibison.android.lockpattern.widget;

import java.util.List;

public final class LockPatternUtils {
    public static String patternToSha1(List pattern) {
        StringBuilder sb = new StringBuilder();
        for (Object cell : pattern) {
            sb.append(cell);
        }
        return sb.toString();
    }
}
