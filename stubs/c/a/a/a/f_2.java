// Stand-in for c.a.a.a.f_2, the crash-report kit's starter (obfuscated): it starts nothing and records nothing.
package c.a.a.a;

import android.content.Context;

public final class f_2 {
    public static void a(Context context, Object kit) {
    }
}
