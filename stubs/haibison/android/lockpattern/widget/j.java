// Stand-in for LockPatternView's display modes in the lock-pattern library (obfuscated widget.j).
package haibison.android.lockpattern.widget;

public enum j {
    Correct, Animate, Wrong
}
