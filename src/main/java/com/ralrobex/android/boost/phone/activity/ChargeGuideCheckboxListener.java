/*
 * Toggles the activity's checked flag on each click and swaps the checkbox image to the selected
 * or normal drawable to match; ChargeGuideConfirmListener reads the same flag.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import com.ralrobex.android.boost.phone.R;

final class ChargeGuideCheckboxListener implements android.view.View.OnClickListener {
    final LockChargeNotifyActivity activity;


    ChargeGuideCheckboxListener(LockChargeNotifyActivity lockchargenotifyactivity) {
        activity = lockchargenotifyactivity;
    }

    public final void onClick(View view) {
        activity.checked = !activity.checked;
        activity.checkboxImage.setImageResource(activity.checked ? R.drawable.ic_charge_guide_checkbox_selected : R.drawable.ic_charge_guide_checkbox_normal);
    }
}
