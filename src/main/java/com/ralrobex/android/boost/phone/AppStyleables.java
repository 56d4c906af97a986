/*
 * Exposes the generated RippleBackground attribute array to the app's custom views.
 */
package com.ralrobex.android.boost.phone;

/**
 * The styleable arrays that the app's custom views read, from the generated R.
 */
public final class AppStyleables {
    public static final int[] RippleBackground = R.styleable.RippleBackground;
}
