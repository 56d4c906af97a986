/*
 * Builds a custom-themed dialog from a base layout and puts a title, subtitle and message block
 * into its content area. Callers fill the public views and set buttons, then call show(). show()
 * hides each empty text view and button, and hides the whole button row when none has text. It
 * then shows the dialog and sizes its window to four fifths of the chosen width. The button
 * setters return this, so calls can be chained before show().
 */
package com.ralrobex.android.boost.phone.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

/**
 * 基础对话框
 */
public final class BaseDialog {
  private TextView subTitleView;
  private LinearLayout buttonLayout;
  private TextView neutralButton, positiveButton, negativeButton;
  private View divider1, divider2;
  /**
   * Starts as the dialog_min_width dimension. When the context is an Activity it is replaced by
   * the full display width in pixels. show() uses four fifths of this value.
   */
  private int dialogWidth;
  private Dialog dialog;

  public Context context;
  public TextView titleView;
  public TextView messageView;
  public LinearLayout contentArea;

  private LayoutInflater inflater;

  public BaseDialog(Context context) {
    this.context = context;
    inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    dialogWidth = this.context.getResources().getDimensionPixelSize(R.dimen.dialog_min_width);
    if (this.context instanceof Activity) {
      ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
      dialogWidth = metrics.widthPixels;
    }

    dialog = new Dialog(this.context, R.style.CustomDialogTheme);

    // Inflated without a parent, so layout_ attributes on the root element of dialog_base are not
    // applied here.
    View view = inflater.inflate(R.layout.dialog_base, null);
    contentArea = (LinearLayout) view.findViewById(R.id.dialog_base_content_area);
    View dialogContent = inflater.inflate(R.layout.dialog_base_content, null);
    titleView = (TextView) dialogContent.findViewById(R.id.dialog_base_title);
    subTitleView = (TextView) dialogContent.findViewById(R.id.sub_title);
    messageView = (TextView) dialogContent.findViewById(R.id.message);
    // The title, subtitle and message block sits inside contentArea. Callers can add more views to
    // that public layout.
    contentArea.addView(dialogContent);

    buttonLayout = (LinearLayout) view.findViewById(R.id.dialog_base_button_layout);
    neutralButton = (TextView) view.findViewById(R.id.btn_neutral);
    positiveButton = (TextView) view.findViewById(R.id.btn_positive);
    negativeButton = (TextView) view.findViewById(R.id.btn_negative);

    divider1 = view.findViewById(R.id.divider_1);
    divider2 = view.findViewById(R.id.divider_2);
    dialog.setContentView(view);
  }

  /**
   * The id is a string resource. A null listener leaves the button unchanged, so if it still has
   * no text, show() hides it.
   */
  public final BaseDialog setPositiveButton(int id, View.OnClickListener listener) {
    if (listener != null) {
      positiveButton.setText(context.getString(id));
      positiveButton.setOnClickListener(listener);
    }
    return this;
  }

  public final BaseDialog setNegativeButton(int id, View.OnClickListener listener) {
    if (listener != null) {
      negativeButton.setText(context.getString(id));
      negativeButton.setOnClickListener(listener);
    }
    return this;
  }

  /**
   * 显示dialog
   *
   * @return BaseDialog
   */
  public final BaseDialog show() {
    if (titleView != null && TextUtils.isEmpty(titleView.getText())) {
      titleView.setVisibility(View.GONE);
    }

    if (subTitleView != null && TextUtils.isEmpty(subTitleView.getText())) {
      subTitleView.setVisibility(View.GONE);
    }

    // Counts the buttons still shown, and each empty one subtracts one. For example, if only the
    // positive button has text, the count goes 3 - 1 - 1 = 1, and the row stays visible.
    int dialogButtonCount = 3;
    if (negativeButton != null && TextUtils.isEmpty(negativeButton.getText())) {
      negativeButton.setVisibility(View.GONE);
      // divider_1 is paired with the negative button and divider_2 with the neutral one, so each
      // divider disappears along with its button.
      divider1.setVisibility(View.GONE);
      dialogButtonCount--;
    }

    if (neutralButton != null && TextUtils.isEmpty(neutralButton.getText())) {
      neutralButton.setVisibility(View.GONE);
      divider2.setVisibility(View.GONE);
      dialogButtonCount--;
    }

    if (positiveButton != null && TextUtils.isEmpty(positiveButton.getText())) {
      positiveButton.setVisibility(View.GONE);
      dialogButtonCount--;
    }

    // The button row is hidden only when all three buttons are empty.
    if (dialogButtonCount == 0 && buttonLayout != null) {
      buttonLayout.setVisibility(View.GONE);
    }
    dialog.show();
    Window window = dialog.getWindow();
    // The window size is set after dialog.show(). For example, a width of 1080 pixels gives 1080 *
    // 4 / 5 = 864 pixels, and the height wraps the content.
    window.setLayout(dialogWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.CENTER);
    return this;
  }

  public final void dismiss() {
    if (dialog != null) dialog.dismiss();
  }
}
