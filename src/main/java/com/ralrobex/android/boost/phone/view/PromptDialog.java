/*
 * A Dialog styled with prompt_dialog, plus static title and message view slots and a static flag.
 * These are shared by every instance in the process. Each setter stores its value and returns it,
 * so a caller can assign and use a view in one expression.
 */
package com.ralrobex.android.boost.phone.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

public final class PromptDialog extends Dialog{
    private static TextView titleView;
    private static TextView messageView;
    /**
     * Starts false and changes only through setFlagEnabled.
     */
    private static boolean flagEnabled = false;

    public static TextView getTitleView() {
        return titleView;
    }

    public static TextView setTitleView(TextView titleView) {
        PromptDialog.titleView = titleView;
        return titleView;
    }

    public static boolean setFlagEnabled(boolean flagEnabled) {
        PromptDialog.flagEnabled = flagEnabled;
        return flagEnabled;
    }

    public static TextView getMessageView() {
        return messageView;
    }


    public static TextView setMessageView(TextView messageView) {
        PromptDialog.messageView = messageView;
        return messageView;
    }


    public PromptDialog(Context context) {
        super(context, R.style.prompt_dialog);
    }
}
