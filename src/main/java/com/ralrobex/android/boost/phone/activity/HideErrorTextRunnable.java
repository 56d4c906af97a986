package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class HideErrorTextRunnable implements Runnable {
    final ErrorTextAnimationListener owner;

    HideErrorTextRunnable(ErrorTextAnimationListener errortextanimationlistener) {
        owner = errortextanimationlistener;
    }

    public final void run() {
        // GONE rather than INVISIBLE, so the error text also gives up its layout space.
        owner.owner.activity.errorText.setVisibility(View.GONE);
    }
}
