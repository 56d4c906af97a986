/*
 * Click handler for the close button of a UsageSettingHintWindow; each click calls dismiss on that
 * window.
 */
package com.ralrobex.android.boost.phone.view;

import android.view.View;

final class UsageSettingHintCloseListener implements View.OnClickListener {
    final UsageSettingHintWindow hint;

    UsageSettingHintCloseListener(UsageSettingHintWindow hint) {
        this.hint = hint;
    }

    @Override
    public final void onClick(View v) {
        this.hint.dismiss();
    }
}
