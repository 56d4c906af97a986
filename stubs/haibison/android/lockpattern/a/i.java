// Stand-in for the lock-pattern library's error for a codec class that cannot be loaded (obfuscated a.i).
package haibison.android.lockpattern.a;

public class i extends RuntimeException {
}
