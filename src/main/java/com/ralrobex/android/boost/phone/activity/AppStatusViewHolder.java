/*
 * Plain holder for the views of one app row; its fields are filled and read by code outside this
 * class.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AppStatusViewHolder {
    ImageView icon;
    CheckBox checkbox;
    LinearLayout optionLayout;
    View divider;
    TextView name;
    ImageView lockButton;
    AppStatusViewHolder() {
    }
}
