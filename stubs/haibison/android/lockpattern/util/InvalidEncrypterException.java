// Stand-in for the lock-pattern library's error for an encrypter class that cannot be loaded.
package haibison.android.lockpattern.util;

public class InvalidEncrypterException extends RuntimeException {
}
