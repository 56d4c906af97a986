/*
 * Pairs a label string with a value string, tied to the CleanActivity it was created for.
 */
package com.ralrobex.android.boost.phone.activity;

final class LabelValue {
        String label;
        String value;
        final CleanActivity activity;

        public LabelValue(CleanActivity cleanActivity, String label, String value) {
            this.activity = cleanActivity;
            this.label = label;
            this.value = value;
        }
    }
