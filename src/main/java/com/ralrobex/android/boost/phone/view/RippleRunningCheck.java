/*
 * Checked by RippleAnimatorListener at each animation end: true stops the ripple, false lets it
 * repeat.
 */
package com.ralrobex.android.boost.phone.view;

public interface RippleRunningCheck {
    public boolean isRunning();
}
