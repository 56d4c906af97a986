/*
 * Handles messages for LockChargeFloatWindow's handler. Message 0 hides the window while its mode
 * is 3. Returning false lets the Handler's own handleMessage run as well.
 */
package com.ralrobex.android.boost.phone.notification.overlay;

import android.os.Handler;
import android.os.Message;

final class FloatWindowHandler implements Handler.Callback {
    final LockChargeFloatWindow overlay;

    FloatWindowHandler(LockChargeFloatWindow overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                if (overlay.mode == 3) {
                    overlay.hide();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
