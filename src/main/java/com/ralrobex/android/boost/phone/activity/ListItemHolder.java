/*
 * Caches the child views of one list row, so an adapter can fill a recycled row without looking
 * each view up again.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ListItemHolder {
    CheckBox checkBox;
    LinearLayout optionLayout;
    TextView dateView;
    TextView sizeView;
    TextView titleView;
    View dividerView;
    ImageView iconView;

    ListItemHolder() {
    }
}
