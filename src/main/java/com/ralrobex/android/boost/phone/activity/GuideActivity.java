/*
 * Shows the first-run guide unless the SP_FIRST_TIME_INSTALL_LAUNCHER preference is set; in that
 * case it opens MainActivity and finishes at once. The guide starts both checkboxes checked, hands
 * them and the bottom layout to listener classes, and makes the terms and privacy words clickable
 * spans. Tracking and the login label event are sent on every creation, including the skip path.
 * onDestroy uploads the stored behavior only when MainActivity was not opened from here.
 */
package com.ralrobex.android.boost.phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.StatsTracker;
import com.ralrobex.android.boost.phone.util.UserBehaviorTracker;

import com.appsflyer.AppsFlyerLib;

public class GuideActivity extends Activity {
    int translationDistance;
    View bottomLayout;
    boolean termsChecked;
    boolean lockChecked;

    SharedPreferences prefs;

    /**
     * Set only by openMainActivity; it keeps onDestroy from uploading behavior after a hand-off to
     * MainActivity.
     */
    private boolean launched;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_infos);

        launched = false;

        prefs = getSharedPreferences("mysecurity", MODE_PRIVATE);
        // The flag is only read here and defaults to false, so a fresh install sees the guide.
        if (prefs.getBoolean("SP_FIRST_TIME_INSTALL_LAUNCHER", false)) {
            openMainActivity();
        } else {
            bottomLayout = findViewById(R.id.bottom_layout);

            View layout = findViewById(R.id.guide_start_btn_layout);



            translationDistance = getResources().getDimensionPixelSize(R.dimen.guide_file_translation_distance);
            findViewById(R.id.id_terms_privacy_layout);
            ImageView checkbox = (ImageView) findViewById(R.id.checkbox);
            findViewById(R.id.id_smart_lock_layout);
            ImageView lockCheckbox = (ImageView) findViewById(R.id.lock_checkbox);
            bottomLayout.setOnClickListener(new GuideStartClickListener(this));

            // Both boxes start checked regardless of any stored state, and each icon is chosen
            // from its flag.
            termsChecked = true;
            checkbox.setImageResource(termsChecked ? R.drawable.ic_guide_checkbox_selected :R.drawable.ic_guide_checkbox_normal);
            checkbox.setOnClickListener(new GuideCheckToggleListener(this, checkbox, layout));

            lockChecked = true;
            lockCheckbox.setImageResource(lockChecked ? R.drawable.ic_guide_checkbox_selected : R.drawable.ic_guide_checkbox_normal);
            lockCheckbox.setOnClickListener(new GuideCheckboxListener(this, lockCheckbox));

            TextView tv = (TextView) findViewById(R.id.id_terms_privacy);
            try {
                String terms = getString(R.string.terms);
                String privacy = getString(R.string.privacy);
                String message = getString(R.string.guide_terms_privacy, terms, privacy);
                // indexOf finds the first occurrence of each word in the formatted message. If a
                // word is missing, it returns -1, setSpan throws, and the catch leaves the text as
                // the layout set it.
                int start = message.indexOf(terms);
                int privacyStart = message.indexOf(privacy);
                SpannableString ss = new SpannableString(message);
                PrivacySpan termsSpan = new PrivacySpan(this);
                GuidePrivacyLinkSpan privacySpan = new GuidePrivacyLinkSpan(this);
                ss.setSpan(termsSpan, start, start + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(privacySpan, privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(ss);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setHighlightColor(android.graphics.Color.TRANSPARENT);
            } catch (Exception e) {
            }
            UserBehaviorTracker.trackUserBehavior(this, "startpage", "null");
        }

        AppsFlyerLib.setAppsFlyerKey("YOUR_DEV_KEY");
        AppsFlyerLib.sendTracking(this);

        StatsTracker tracker = StatsTracker.getInstance(this);
        // reportReach runs only when shouldReport allows it, while the login label event is sent
        // on every creation.
        if (StatsTracker.shouldReport()) {
            tracker.reportReach();
        }

        tracker.sendLabelEvent("login");
    }

    @Override
    protected void onDestroy() {
        // A guide closed without continuing uploads and clears the tracked behavior.
        if (!launched) {
            UserBehaviorTracker.uploadAndClearBehavior(this);
        }
        super.onDestroy();
    }


    final void openMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);

        launched = true;
        finish();
    }

}
