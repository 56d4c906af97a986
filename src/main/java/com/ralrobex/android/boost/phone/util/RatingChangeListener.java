/*
 * Reacts to the star rating in the rating dialog. Fewer than five stars opens a feedback email and
 * stops further rating prompts, while five stars opens the store page. Both branches close the
 * owner's ratingDialog, so showRatingDialog must have assigned it first.
 */
package com.ralrobex.android.boost.phone.util;

import android.os.Build;
import android.widget.RatingBar;

import com.ralrobex.android.boost.phone.R;
import com.fw.basemodules.utils.DeviceInfoUtils;

final class RatingChangeListener implements
        RatingBar.OnRatingBarChangeListener {
    private final UpdateRatingHelper owner;

    RatingChangeListener(UpdateRatingHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating,
            boolean fromUser) {
        if (rating < 5) {
            String appName = DeviceInfoUtils
                    .getAppName(this.owner.activity);
            // The subject is the localized subject line followed by "(BRAND
            // MODEL_RELEASE_versionName)", for example "...(brand model_9_2.3)".
            String subject = this.owner.activity.getString(
                    R.string.feedback_email_subject, appName)
                    + "("
                    + Build.BRAND
                    + " "
                    + Build.MODEL
                    + "_"
                    + Build.VERSION.RELEASE
                    + "_"
                    + AppUtils
                            .getAppVersionName(this.owner.activity)
                    + ")";
            AppUtils.sendFeedbackEmail(this.owner.activity, subject);
            this.owner.suppressRating();
            this.owner.ratingDialog.dismiss();
        } else {
            // openMarket suppresses rating itself, so this branch also stops later prompts.
            UpdateRatingHelper.openMarket(this.owner);
            this.owner.ratingDialog.dismiss();
        }
    }
}
