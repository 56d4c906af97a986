// Stand-in for the lock-pattern library's preferences (obfuscated a.a_2): one SharedPreferences file.
package haibison.android.lockpattern.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("lockpattern", Context.MODE_PRIVATE);
    }
}
