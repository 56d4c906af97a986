/*
 * Mutable holder pairing a name string with a value string.
 */
package com.ralrobex.android.boost.phone.bean;

public final class NameValuePair {
    public String name;
    public String value;
}
