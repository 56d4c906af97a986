/*
 * Wraps one mutable String in an object through a public field.
 */
package com.ralrobex.android.boost.phone.holder;

public final class StringHolder {

    public String value;

    public StringHolder(String value) {
        this.value = value;
    }

}
