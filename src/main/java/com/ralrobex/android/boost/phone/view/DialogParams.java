/*
 * Mutable holder for a prompt dialog's texts, listeners, URL and view references. Its fields are
 * public and filled one by one after construction; only context is set by the constructor. The
 * click listeners in this package read positiveListener, negativeListener, url and context when a
 * press happens, so those must be set before the user can click.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ScrollView;
import android.widget.TextView;

public final class DialogParams {
    public String negativeButtonText;
    public DialogInterface.OnClickListener negativeListener;
    public String url;
    public String neutralButtonText;
    public String positiveButtonText;
    public String message;
    public String title;
    public DialogInterface.OnClickListener positiveListener;
    public ScrollView scrollView;
    public InnerScrollView innerScrollView;
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView neutralButton;
    public TextView messageView;
    public TextView titleView;
    public String extraText;
    public String sizeText;
    public String timeText;
    public TextView versionSizeView;
    public TextView updateTimeView;
    public Context context;

    public DialogParams(Context context) {
        super();

        this.context = context;
    }
}
