/*
 * Builds the view tree for a themed dialog about an accessibility service. The constructor reads
 * the screen size, inflates the layout, looks up its views, fills the summary with styled text
 * from buildSummary and attaches click handlers that receive this instance, so they can read its
 * public fields and call dismiss. When showHint is true it then reuses the same views for a hint
 * form: another status icon, a red title, a plain message, different button text and a hidden
 * checkbox row.
 */
package com.ralrobex.android.boost.phone.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

public final class AccessibilityGuideDialog {
    /**
     * Set once in the constructor, where it picks the default or the hint form of the views.
     */
    private boolean showingHint;
    public String source = "power";
    LinearLayout checkboxLayout;
    TextView titleText;
    TextView summaryText;
    public Activity activity;
    public Dialog dialog;
    public ViewGroup contentView;
    public int screenWidth;
    int screenHeight;
    LayoutInflater inflater;
    OnTextSelectedListener callback;
    TextView actionButton;
    ImageView checkbox;
    ImageView statusIcon;

    public AccessibilityGuideDialog(Activity activity, boolean showHint, OnTextSelectedListener onTextSelectedListener) {
        this.activity = activity;
        this.showingHint = showHint;
        dialog = new Dialog(this.activity, R.style.CustomDialogTheme);
        this.callback = onTextSelectedListener;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        this.inflater = LayoutInflater.from(this.activity);
        // Inflated without a parent, so the layout params on the root of the layout file are not
        // applied until the view is attached.
        this.contentView = (ViewGroup) this.inflater.inflate(R.layout.dialog_accessibility_service_switch, null);
        this.statusIcon = (ImageView) contentView.findViewById(R.id.status_icon);
        this.checkboxLayout = (LinearLayout) contentView.findViewById(R.id.checkbox_layout);
        this.checkbox = (ImageView) contentView.findViewById(R.id.checkbox);
        this.actionButton = (TextView) contentView.findViewById(R.id.boost_action);
        titleText = (TextView) contentView.findViewById(R.id.accessibility_title);
        summaryText = (TextView) contentView.findViewById(R.id.accessibility_summary);
        this.summaryText.setText(buildSummary());
        this.checkboxLayout.setOnClickListener(new AccessibilityToggleListener(this));
        this.actionButton.setOnClickListener(new ConfirmClickListener(this));
        // This branch runs after the styled summary is set, so its plain message replaces that
        // text; with showHint false the styled summary and visible checkbox row stay.
        if (this.showingHint) {
            this.statusIcon.setImageResource(R.drawable.ic_accessibility_no_choice);
            titleText.setText(R.string.accessibility_guide_dialog_title);
            titleText.setTextColor(this.activity.getResources().getColor(R.color.theme_red_color_nor));
            this.summaryText.setText(R.string.accessibility_guide_dialog_msg);
            this.checkboxLayout.setVisibility(View.GONE);
            this.source = "power";
            this.actionButton.setText(R.string.accessibility_guide_dialog_btn_txt);
        }
    }
    /**
     * Bolds the first boost-length-plus-one characters, colours red the line holding the rooted
     * text together with the newline before it, then bolds the rooted text. The summary resource
     * must contain a newline followed by the rooted text; otherwise indexOf gives -1 and setSpan
     * rejects the negative start.
     */
    final SpannableString buildSummary(){
        SpannableString summary = new SpannableString(activity.getString(R.string.accessibility_power_boost_summary));
        summary.setSpan(new StyleSpan(Typeface.BOLD), 0, activity.getString(R.string.boost).length() + 1, 0);
        String rootedText = activity.getString(R.string.accessibility_power_rooted);
        // Searching with the leading newline matches only where the rooted text begins a line.
        String rootedLine = "\n" + rootedText;
        int start = summary.toString().indexOf(rootedLine);
        summary.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.theme_red_color_nor)),
                start, rootedLine.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = summary.toString().indexOf(rootedText);
        summary.setSpan(new StyleSpan(Typeface.BOLD), start, rootedText.length() + start, 0);
        return summary;
    }
    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
