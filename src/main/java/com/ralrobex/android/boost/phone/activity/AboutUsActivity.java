/*
 * Builds the about screen. It sets up a toolbar with a back icon, a version label, a feedback
 * entry, and a terms-and-privacy sentence whose two phrases become clickable spans. All setup
 * happens in onCreate. The options menu is emptied, and the toolbar home button closes the screen.
 */
package com.ralrobex.android.boost.phone.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

public class AboutUsActivity extends BaseActivity {

    private Toolbar toolbar;
    private View feedbackView;
    private TextView versionView;
    private TextView termsView;

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.about_us);
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.actionbar_back);
        this.setTitle(this.getString(R.string.about_about_us_text));
        this.termsView = ((TextView) this.findViewById(R.id.id_terms_privacy));
        this.versionView = ((TextView) this.findViewById(R.id.version));
        this.versionView.setText(this.getString(R.string.app_name) + " V" + "1.0.0.5");
        this.feedbackView = this.findViewById(R.id.feedback);
        this.feedbackView.setOnClickListener(new FeedbackClickListener(this));
        TextView termsTextView = this.termsView;
        try {
            String terms = this.getString(R.string.terms);
            String privacy = this.getString(R.string.privacy);
            // The format string gets the two phrases as its arguments, and indexOf then finds
            // where each landed. If a phrase is missing, indexOf gives -1, setSpan throws, and
            // control reaches the catch.
            String text = this.getString(R.string.terms_and_privacy, terms, privacy);
            // indexOf finds the first occurrence, so if the terms phrase also appeared earlier in
            // the sentence, the link would attach there.
            int termsStart = text.indexOf(terms);
            int privacyStart = text.indexOf(privacy);
            SpannableString spannable = new SpannableString(text);
            PrivacyLinkSpan termsSpan = new PrivacyLinkSpan(this);
            AboutUsPrivacyLinkSpan privacySpan = new AboutUsPrivacyLinkSpan(this);
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a
            // span is not linked.
            spannable.setSpan(termsSpan, termsStart, termsStart + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(privacySpan, privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsTextView.setText(spannable);
            // Without LinkMovementMethod, taps would not reach the spans. A highlight colour of 0
            // keeps a pressed link from showing a coloured box.
            termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
            termsTextView.setHighlightColor(0);
        } catch(Exception e) {
            // the links are optional; the page stays usable without them
        }
        
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Clearing the menu and still returning true leaves the toolbar with no action items.
        menu.clear();
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // Home is the toolbar navigation icon set in onCreate, so tapping the back arrow
            // finishes the screen.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
