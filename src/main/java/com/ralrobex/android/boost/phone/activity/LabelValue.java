package com.ralrobex.android.boost.phone.activity;

/**
 * Pairs a label with its value; the activity reference is kept but not read here.
 */
final class LabelValue {
        String label;
        String value;
        final CleanActivity activity;

        public LabelValue(CleanActivity cleanActivity, String str, String str2) {
            this.activity = cleanActivity;
            this.label = str;
            this.value = str2;
        }
    }
