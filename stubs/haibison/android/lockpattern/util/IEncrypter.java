// Stand-in for the lock-pattern library's pattern encrypter (IEncrypter), loaded by class name.
package haibison.android.lockpattern.util;

import android.content.Context;

import java.util.List;

public interface IEncrypter {
    /** The stored form of the drawn pattern. */
    char[] encrypt(Context context, List pattern);

    /** The pattern that a stored form stands for, as the cells of LockPatternView. */
    List decrypt(Context context, char[] encryptedPattern);
}
