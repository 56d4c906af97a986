package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the child views of one app list row; it has no behaviour of its own.
 */
final class AppStatusViewHolder {
    ImageView icon;
    CheckBox checkBox;
    LinearLayout container;
    View rootView;
    TextView title;
    ImageView statusIcon;
    AppStatusViewHolder() {
    }
}
