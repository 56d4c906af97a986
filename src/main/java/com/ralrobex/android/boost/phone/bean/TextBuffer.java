/*
 * Mutable holder of a char array and an int length.
 */
package com.ralrobex.android.boost.phone.bean;

public final class TextBuffer {
    public char[] chars;
    public int length;
}
