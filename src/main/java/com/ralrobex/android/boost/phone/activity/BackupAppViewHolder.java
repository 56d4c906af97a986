/*
 * Holds the views of one row in the backup app list, so bindView can fill them without looking
 * each one up again.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Per-row view cache, set as the row tag in newView and read back in bindView.
 */
final class BackupAppViewHolder {
    TextView nameView;
    TextView versionView;
    TextView sizeView;
    ImageView iconView;
    ImageView moreView;
    ImageView checkboxView;
    ImageView backedLogoView;
    LinearLayout optionLayout;
    View dividerView;
}
