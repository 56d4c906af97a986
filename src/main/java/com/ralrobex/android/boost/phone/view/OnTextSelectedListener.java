/*
 * Receives the owner dialog's source string when ConfirmClickListener is clicked.
 */
package com.ralrobex.android.boost.phone.view;

public interface OnTextSelectedListener {
    public void onTextSelected(String text);
}
