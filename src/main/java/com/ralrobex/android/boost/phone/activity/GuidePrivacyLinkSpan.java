/*
 * Turns a span of the guide screen's text into a link that opens the privacy policy page through
 * an ACTION_VIEW intent.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralrobex.android.boost.phone.R;

final class GuidePrivacyLinkSpan
     extends ClickableSpan{
	final GuideActivity activity;

    GuidePrivacyLinkSpan(GuideActivity guideactivity){
        activity = guideactivity;
    }

    @Override
    public final void onClick(View v){
        // Any failure to start the intent, such as having no app that handles web links, is
        // swallowed, so the tap does nothing.
        try{
              Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.privacy-policy.example/privacy.html"));
              activity.startActivity(intent);
        }catch(Exception exception){
              return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textpaint){
        // Underline and a color taken from resources replace the default link look that
        // ClickableSpan applies.
        textpaint.setUnderlineText(true);
        textpaint.setColor(activity.getResources().getColor(R.color.black_999999));
    }
}
