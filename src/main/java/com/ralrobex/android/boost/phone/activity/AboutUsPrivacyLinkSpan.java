/*
 * Clickable text span on the About page that opens the privacy policy page through a view intent
 * and draws itself as underlined text in the black_999999 color.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralrobex.android.boost.phone.R;

final class AboutUsPrivacyLinkSpan extends ClickableSpan {
    final AboutUsActivity activity;

    AboutUsPrivacyLinkSpan(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View widget) {
        try {
            // Any failure to start the view intent, such as no app able to open the address, is
            // caught and ignored, leaving the page as it is.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.app-maker.example/privacy.html")));
        } catch (Exception e) {
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
        ds.setColor(this.activity.getResources().getColor(R.color.black_999999));
    }
}
