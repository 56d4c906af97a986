/*
 * Turns a view click on the positive button into a DialogInterface callback from the shared
 * DialogParams. It passes the PromptDialog as the dialog and BUTTON_POSITIVE as the which code, so
 * one listener can tell the buttons apart.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.DialogInterface;
import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    final DialogParams params;
    final PromptDialog dialog;

    public PositiveClickListener(DialogParams params, PromptDialog dialog) {
        this.params = params;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // positiveListener must be non-null.
        this.params.positiveListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
