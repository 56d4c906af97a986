/*
 * Its onClick is empty, so a click on the view it is attached to has no effect.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

final class NoopClickListener implements android.view.View.OnClickListener {
    final LockPatternActivity activity;


    NoopClickListener(LockPatternActivity lockpatternactivity) {
        activity = lockpatternactivity;
    }

    public final void onClick(View view) {
    }
}
