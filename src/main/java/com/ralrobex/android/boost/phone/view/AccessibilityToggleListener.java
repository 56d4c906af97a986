/*
 * Switches the owning guide dialog between a "power" and a "normal" mode on each click. It reads
 * and writes the owner's shared source string and swaps the status icon, check image, title and
 * summary to match. Any source value other than "power" takes the second branch, so an unexpected
 * value moves the dialog into power mode. ConfirmClickListener later reports this same source
 * string to the owner's callback.
 */
package com.ralrobex.android.boost.phone.view;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import com.ralrobex.android.boost.phone.R;

final class AccessibilityToggleListener implements View.OnClickListener{
    final AccessibilityGuideDialog owner;

    AccessibilityToggleListener(AccessibilityGuideDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // source must be non-null here, since equals is called on it.
        if (this.owner.source.equals("power")){
            this.owner.source = "normal";
            this.owner.statusIcon.setImageResource(R.drawable.ic_accessibility_normal);
            this.owner.checkbox.setImageResource(R.drawable.ic_check_normal);
            this.owner.titleText.setText(this.owner.activity.getString(R.string.accessibility_normal_boost_title));
            SpannableString summary = new SpannableString(this.owner.activity.getString(R.string.accessibility_normal_boost_summary));
            // bold the leading "boost" word and the character after it
            summary.setSpan(new StyleSpan(Typeface.BOLD), 0, this.owner.activity.getString(R.string.boost).length() + 1, 0);
            this.owner.summaryText.setText(summary);
        }else {
            this.owner.source = "power";
            this.owner.statusIcon.setImageResource(R.drawable.ic_accessibility_power);
            this.owner.checkbox.setImageResource(R.drawable.ic_check_focus);
            this.owner.titleText.setText(this.owner.activity.getString(R.string.accessibility_power_boost_title));
            // The power summary comes ready-made from the owner's buildSummary rather than being
            // styled here.
            this.owner.summaryText.setText(this.owner.buildSummary());
        }
    }
}
