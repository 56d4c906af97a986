package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain holder for the child views of one list row. It has no behaviour of its own.
 */
final class ListItemHolder {
    CheckBox checkBox;
    LinearLayout container;
    TextView sizeView;
    TextView summaryView;
    TextView titleView;
    View rootView;
    ImageView iconView;

    ListItemHolder() {
    }
}
