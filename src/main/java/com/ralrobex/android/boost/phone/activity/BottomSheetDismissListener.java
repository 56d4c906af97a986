/*
 * Sets the ignore flag back each time a sheet is dismissed, so a change made while the sheet was
 * showing does not carry over.
 */
package com.ralrobex.android.boost.phone.activity;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * Once the backup sheet is gone, touches and back are ignored by it again, as onCreate set.
 */
final class BottomSheetDismissListener implements BottomSheetLayout.OnSheetDismissedListener {
    final AppsManagerActivity activity;

    BottomSheetDismissListener(AppsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed(BottomSheetLayout sheet) {
        sheet.setIgnoreTouchEventAndBackKeyEvent(true);
    }
}
