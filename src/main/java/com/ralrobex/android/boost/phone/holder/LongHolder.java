/*
 * Wraps one mutable long in an object through a public field.
 */
package com.ralrobex.android.boost.phone.holder;

public final class LongHolder {

    public long value;

    public LongHolder(long value) {
        this.value = value;
    }

}
