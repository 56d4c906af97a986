/*
 * Clickable text span on the guide screen that opens the privacy policy page through an
 * ACTION_VIEW intent. It draws itself underlined in the black_999999 colour.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralrobex.android.boost.phone.R;

final class PrivacySpan extends ClickableSpan {
	final GuideActivity activity;

	PrivacySpan(GuideActivity guideactivity) {
		super();
		activity = guideactivity;
	}

	@Override
	public final void onClick(View view) {
		// Any failure to start the viewer, such as no app handling the link, is swallowed and the
		// click does nothing.
		try {
			final Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse("http://www.privacy-policy.example/privacy.html"));
			activity.startActivity(intent);
			return;
		} catch (Exception exception) {
			return;
		}
	}

	@Override
	public final void updateDrawState(TextPaint textPaint) {
		textPaint.setUnderlineText(true);
		textPaint.setColor(activity.getResources().getColor(
				R.color.black_999999));
	}
}
