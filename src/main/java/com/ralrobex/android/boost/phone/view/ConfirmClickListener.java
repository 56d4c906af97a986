/*
 * On click, hands the owner's current source string, as last set by AccessibilityToggleListener,
 * to the owner's callback.
 */
package com.ralrobex.android.boost.phone.view;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener{
    final AccessibilityGuideDialog owner;

    ConfirmClickListener(AccessibilityGuideDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.callback.onTextSelected(this.owner.source);
    }
}
