// Stand-in for the lock-pattern library's pattern codec (obfuscated a.h), loaded by class name.
package haibison.android.lockpattern.a;

import android.content.Context;

import java.util.List;

public interface h {
    /** The stored form of the drawn pattern. */
    char[] a(Context context, List pattern);

    /** The pattern that a stored form stands for, as the cells of LockPatternView. */
    List b(Context context, char[] pattern);
}
