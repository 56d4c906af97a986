/*
 * Event that carries the label string subscribers read, plus the TextBuffer the poster supplies
 * when it builds the event.
 */
package com.ralrobex.android.boost.phone.holder;

import com.ralrobex.android.boost.phone.bean.TextBuffer;

/**
 * Posted when a pattern unlocks an app: the attempt count and, as label, the package name.
 */
public final class UnlockSuccessEvent {

    public String label;
    private TextBuffer item;

    public UnlockSuccessEvent(TextBuffer item, String label) {
		this.item = item;
        this.label = label;
    }

}
