/*
 * Builds a BaseDialog with both buttons and the given title and message, and returns what show()
 * returns.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.Context;
import android.view.View;

import com.ralrobex.android.boost.phone.view.BaseDialog;

/**
 * Shows a BaseDialog that asks the user to confirm.
 */
public final class DialogHelper {

    public static BaseDialog showConfirmDialog(Context context, CharSequence title, String message,
            int negativeText, View.OnClickListener negativeListener, int positiveText,
            View.OnClickListener positiveListener) {
        // The button texts are string resource ids, while the title and message are set as text
        // directly.
        BaseDialog dialog = new BaseDialog(context).setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener);
        dialog.titleView.setText(title);
        dialog.messageView.setText(message);
        return dialog.show();
    }
}
