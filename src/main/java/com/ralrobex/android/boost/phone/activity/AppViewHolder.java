/*
 * Caches the child views of one apps manager row, so bindView can reuse them without repeating
 * findViewById.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AppViewHolder {
    TextView name, size, version;
    ImageView checkbox, moreButton, icon, backedLogo;
    LinearLayout optionLayout;
    View divider;
}
