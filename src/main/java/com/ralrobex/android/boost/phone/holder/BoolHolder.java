/*
 * Wraps one mutable boolean in an object through a public field.
 */
package com.ralrobex.android.boost.phone.holder;

public final class BoolHolder {

    public boolean value;

    public BoolHolder(boolean value) {
        this.value = value;
    }

}
