/*
 * Plain data holder for one card on the boost result list; BoostFinishEntryAdapter reads its
 * fields to draw the card and sets clickListener on the whole row.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;

import java.util.HashSet;

final class BoostFinishEntry {

    final BoostFinishActivity activity;
    /**
     * Selects how the adapter draws the card; appPackages is only read when this is 6.
     */
    public int type;
    public int iconResId;
    public int backgroundColor;
    public String title;
    public String summary;
    public String buttonText;
    public HashSet appPackages;
    public boolean enabled;
    public View.OnClickListener clickListener;

    BoostFinishEntry(BoostFinishActivity activity) {
        this.activity = activity;
    }
}
