package com.ralrobex.android.boost.phone.activity;

final class HideErrorTextRunnable implements Runnable {
    final ErrorTextAnimationListener owner;

    HideErrorTextRunnable(ErrorTextAnimationListener errortextanimationlistener) {
        owner = errortextanimationlistener;
    }

    public final void run() {
        // 8 is View.GONE, so the error text also gives up its layout space.
        owner.owner.activity.errorText.setVisibility(8);
    }
}
