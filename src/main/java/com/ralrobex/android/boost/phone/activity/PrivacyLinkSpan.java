/*
 * Clickable span on the about screen that opens the privacy policy page through an ACTION_VIEW
 * intent, drawn underlined in the black_999999 color.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralrobex.android.boost.phone.R;

final class PrivacyLinkSpan extends ClickableSpan {

    final AboutUsActivity activity;

    PrivacyLinkSpan(AboutUsActivity aboutusactivity) {
        activity = aboutusactivity;
    }

    @Override
    public final void onClick(View view) {
        // Any exception while starting the activity, such as no app handling the intent, is
        // caught, so the tap just does nothing.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.app-site.example/privacy.html"));
            activity.startActivity(intent);
        } catch (Exception exception) {
        }
    }

    @Override
    public final void updateDrawState(TextPaint textpaint) {
        // Underline and color are set on every draw, replacing ClickableSpan's default link style.
        textpaint.setUnderlineText(true);
        textpaint.setColor(activity.getResources().getColor(R.color.black_999999));
    }
}
