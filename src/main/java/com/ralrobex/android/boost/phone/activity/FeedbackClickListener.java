/*
 * Builds the feedback subject from the localized subject string and the app name, then starts the
 * mail through AppUtils.sendFeedbackEmail.
 */
package com.ralrobex.android.boost.phone.activity;

import android.os.Build;
import android.view.View;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;

/**
 * Feedback row of the about page: opens the feedback mail with the same subject as the side menu.
 */
final class FeedbackClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    FeedbackClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Device data is appended in brackets as brand, model, release and version name. For
        // example, brand X, model Y, Android 9 and app 1.2 give (X Y_9_1.2).
        AppUtils.sendFeedbackEmail(activity, activity.getString(R.string.feedback_email_subject,
                activity.getString(R.string.app_name)) + "(" + Build.BRAND + " " + Build.MODEL + "_"
                + Build.VERSION.RELEASE + "_" + AppUtils.getAppVersionName(activity) + ")");
    }
}
