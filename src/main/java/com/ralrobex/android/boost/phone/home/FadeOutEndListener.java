package com.ralrobex.android.boost.phone.home;

import com.e.a.a_2;
import com.e.a.b_2;

final class FadeOutEndListener implements b_2 {
    final FadeOutRunnable parentRunnable;

    FadeOutEndListener(FadeOutRunnable runnable) {
        super();
        parentRunnable = runnable;
    }

    public final void a(a_2 animator) {
    }

    public final void b(a_2 animator) {
        // Once the fade ends, the view is marked gone, so later fades are skipped.
        parentRunnable.host.progressView.setVisibility(8);
    }

    public final void a() {
    }
}
