// Stand-in for LockPatternView's listener in the lock-pattern library (obfuscated widget.k).
package haibison.android.lockpattern.widget;

import java.util.List;

public interface k {
    /** A pattern was started. */
    void a();

    /** A pattern was finished: the cells touched, in order. */
    void a(List pattern);

    /** The pattern was cleared. */
    void b();
}
