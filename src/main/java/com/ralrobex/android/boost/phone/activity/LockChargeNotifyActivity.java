/*
 * Shows the charge-reminder dialog layout as an activity, with the open animation turned off and
 * the back key having no effect. Taps on the close button, the OK button and the checkbox row go
 * to listener objects that each receive this activity. A stats event is sent each time onCreate
 * runs.
 */
package com.ralrobex.android.boost.phone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.StatsTracker;

public class LockChargeNotifyActivity extends Activity {
    private LinearLayout checkboxLayout;
    ImageView checkboxImage;
    /**
     * Starts as true; like checkboxImage it is package-private, so other classes in the package
     * can read or change it.
     */
    boolean checked = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations turns off the transition when the activity opens.
        overridePendingTransition(0, 0);

        setContentView(R.layout.dialog_charge_reminder);

        checkboxLayout = (LinearLayout) findViewById(R.id.checkbox_layout);
        checkboxImage = (ImageView) findViewById(R.id.checkbox);

        findViewById(R.id.close_btn).setOnClickListener(new FinishOnClickListener(this));
        findViewById(R.id.ok_btn).setOnClickListener(new ChargeGuideConfirmListener(this));
        checkboxLayout.setOnClickListener(new ChargeGuideCheckboxListener(this));

        // Sent on every onCreate, including when the activity is recreated.
        StatsTracker.getInstance(this).sendEvent("lockscreen_guide", "notification", "click");
    }

    /**
     * Because super is never called, the default finish on back never runs, so only the dialog's
     * own buttons can end it.
     */
    @Override public void onBackPressed() {
        // The back key is ignored here
    }
}
