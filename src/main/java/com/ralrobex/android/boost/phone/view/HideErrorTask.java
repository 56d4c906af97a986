/*
 * Posted by ErrorAnimListener 1000 ms after the error animation ends; setting errorText to GONE
 * also frees its layout space.
 */
package com.ralrobex.android.boost.phone.view;

import android.view.View;

final class HideErrorTask implements Runnable {
    final ErrorAnimListener animListener;

    HideErrorTask(ErrorAnimListener listener) {
        animListener = listener;
    }

    @Override
    public final void run() {
        animListener.overlay.errorText.setVisibility(View.GONE);
    }
}
