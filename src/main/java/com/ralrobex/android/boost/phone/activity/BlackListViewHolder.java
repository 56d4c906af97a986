/*
 * Caches a row's title, icon, switch and divider views, so bindView reaches them through the row's
 * tag instead of looking them up again.
 */
package com.ralrobex.android.boost.phone.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class BlackListViewHolder {
    TextView title;
    ImageView icon;
    SwitchCompat switchBox;
    View divider;
}
