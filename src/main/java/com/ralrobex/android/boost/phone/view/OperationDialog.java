/*
 * Builds a themed dialog holding a vertical list of action rows. Callers add rows with addItem and
 * then call show, which hides the last row's divider, installs the content, shows the dialog and
 * sizes its window; dismiss closes it. The divider step looks only at rows present when show runs.
 */
package com.ralrobex.android.boost.phone.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

public final class OperationDialog {

    public LinearLayout itemContainer;
    public LayoutInflater inflater;
    public Activity activity;
    Dialog dialog;
    ViewGroup contentView;
    int screenWidth;

    public OperationDialog(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(this.activity, R.style.CustomDialogTheme);
        DisplayMetrics dm = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.inflater = LayoutInflater.from(this.activity);
        this.contentView = (ViewGroup) this.inflater.inflate(R.layout.operation_dialog_layout, null);
        this.itemContainer = (LinearLayout) this.contentView.findViewById(R.id.layout);
    }

    /**
     * Each call inflates a new row and appends it below the earlier ones, so rows appear in call
     * order.
     */
    public final void addItem(int imageResId, int strResId, View.OnClickListener clickListener) {
        View view = this.inflater.inflate(R.layout.operation_dialog_item, null);
        ImageView actionImage = (ImageView) view.findViewById(R.id.action_icon);
        TextView actionText = (TextView) view.findViewById(R.id.action_text);
        actionText.setText(activity.getString(strResId));
        actionImage.setImageResource(imageResId);
        view.setOnClickListener(clickListener);
        this.itemContainer.addView(view);
    }

    public final void show(DialogInterface.OnDismissListener listener) {
        // Only the last row's divider is hidden, so nothing trails the list; the null check allows
        // a row layout without a divider, and an empty list skips the step.
        if (this.itemContainer.getChildCount() > 0) {
            View divider = this.itemContainer.getChildAt(this.itemContainer.getChildCount() - 1).findViewById(R.id.action_divider);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
        }
        this.dialog.setContentView(this.contentView);
        if (listener != null) {
            this.dialog.setOnDismissListener(listener);
        }
        this.dialog.show();
        Window dialogWindow = this.dialog.getWindow();
        // Sized after show so it applies to the live window: on a 1080-pixel-wide screen, 1080*4/5
        // gives 864 pixels, and the height wraps the rows.
        dialogWindow.setLayout(this.screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
