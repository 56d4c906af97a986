// Stand-in for the lock-pattern library's pattern codec (obfuscated a.h), loaded by class name.
package haibison.android.lockpattern.a;

import java.util.List;

public interface h {
    /** The stored form of the pattern. */
    char[] a();

    /** The pattern, as the cells of LockPatternView. */
    List b();
}
