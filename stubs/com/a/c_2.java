// Stand-in for com.a.c_2, the install-attribution SDK (obfuscated): it sends and records nothing.
package com.a;

import android.content.Context;

public final class c_2 {
    /** Sets the developer key. */
    public static void b(String devKey) {
    }

    /** Reports the launch. */
    public static void a(Context context) {
    }
}
