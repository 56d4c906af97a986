/*
 * Handles the negative button of the update prompt by closing the dialog and nothing more, so the
 * stored update state stays unchanged.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private final UpdateRatingHelper owner;

    DismissClickListener(UpdateRatingHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
