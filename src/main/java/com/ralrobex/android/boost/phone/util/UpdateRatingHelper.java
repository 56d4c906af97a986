/*
 * Per-activity helper for the update prompt and the rating prompt. Rating is driven by the
 * clean_times counter in the "sort" preferences. recordCleanTimes counts cleans up to nine and
 * arms a prompt on the third and eighth, showRatingOnExit shows and disarms it, and suppressRating
 * raises the counter to 2000 so that shouldShowRating stays false. showUpdateDialog builds the
 * update prompt with InstallClickListener and DismissClickListener on its buttons and stamps the
 * time that UpdateCheckTask uses for its daily gate.
 */
package com.ralrobex.android.boost.phone.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.MainActivity;
import com.ralrobex.android.boost.phone.view.BaseDialog;
import com.ralrobex.android.boost.phone.view.DialogParams;
import com.ralrobex.android.boost.phone.view.InnerScrollView;
import com.ralrobex.android.boost.phone.view.NegativeClickListener;
import com.ralrobex.android.boost.phone.view.PositiveClickListener;
import com.ralrobex.android.boost.phone.view.PromptDialog;
import com.ralrobex.android.boost.phone.view.UrlClickListener;
import com.fw.basemodules.model.UpdateInfo;

import java.io.File;

/**
 * update and rating helper
 */
public final class UpdateRatingHelper {

    /**
     * Host for every dialog, intent and preference lookup in this class, set once through create.
     */
    protected Activity activity;
    public PromptDialog updateDialog;
    /**
     * showRatingDialog sets this, and RatingChangeListener dismisses it, so it must be shown
     * before a rating change arrives.
     */
    BaseDialog ratingDialog;
    public UpdateCheckTask updateCheckTask;
    public static boolean checkEnabled = false;

    /**
     * Stops further rating prompts and opens the app's page in the Play Store.
     */
    static void openMarket(UpdateRatingHelper helper) {
        helper.suppressRating();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // This targets the Play Store app directly; if it is absent, the launch fails or
            // helper.activity is null, the exception is swallowed and nothing opens, but rating
            // stays suppressed.
            intent.setClassName("com.android.vending",
                    "com.android.vending.AssetBrowserActivity");
            String pkg = helper.activity != null ? helper.activity
                    .getPackageName() : "com.ralrobex.android.boost.phone";
            intent.setData(Uri.parse("market://details?id=" + pkg));
            helper.activity.startActivity(intent);

        } catch (Exception e) {
        }
    }

    public static UpdateRatingHelper create(Activity activity) {
        return new UpdateRatingHelper(activity);
    }

    private UpdateRatingHelper(Activity activity) {
        this.activity = activity;
    }

    public static void openMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity becomes its
        // only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);

        // CLEAR_TASK has no effect below Honeycomb, so the caller is finished by hand unless it is
        // MainActivity itself.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            if (activity != null && !(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * 弹出升级提示框
     */
    public final PromptDialog showUpdateDialog(final UpdateInfo info,
                                          final SharedPreferences prefs, final File file) {
        // Returns the dialog already on screen instead of stacking a second one.
        if (updateDialog != null && updateDialog.isShowing()) {
            return updateDialog;
        }
        // Missing info or prefs returns the previous dialog, which may be null, and stamps no
        // time.
        if (info == null || prefs == null) {
            return updateDialog;
        }
        DialogParams params = new DialogParams(activity);
        params.title = params.context.getString(R.string.app_name) + " " + info.versionName;
        params.sizeText = params.context.getString(R.string.update_size, info.fileSize);
        params.timeText = params.context.getString(R.string.update_time, info.updateTime);
        params.message = info.whatsNew;
        params.url = info.url;
        PromptDialog.setFlagEnabled(true);
        params.positiveListener = new InstallClickListener(this, prefs, file);
        params.negativeListener = new DismissClickListener(this);

        LayoutInflater inflater = (LayoutInflater) params.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PromptDialog dlg = new PromptDialog(params.context);
        View view = inflater.inflate(R.layout.update_dialog_new, null);
        if (params.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // For example, a portrait screen 1080 pixels wide gives 54 pixels of padding on the
            // left and the right.
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) params.context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(metrics);
            // side padding of one twentieth of the screen width
            int padding = metrics.widthPixels / 20;
            view.setPadding(padding, 0, padding, 0);
        }
        dlg.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        params.titleView = (TextView) view.findViewById(R.id.update_version_name);
        params.versionSizeView = (TextView) view.findViewById(R.id.update_version_size);
        params.updateTimeView = (TextView) view.findViewById(R.id.update_update_time);
        params.messageView = (TextView) view.findViewById(R.id.update_what_new);
        params.neutralButton = (TextView) view.findViewById(R.id.update_failed_btn);
        // PromptDialog's static title and message views are reused to hold the cancel and update
        // buttons, so the negative and positive texts and listeners below go to those buttons.
        PromptDialog.setTitleView((TextView) view.findViewById(R.id.update_cancel_btn));
        PromptDialog.setMessageView((TextView) view.findViewById(R.id.update_update_btn));
        params.scrollView = (ScrollView) view.findViewById(R.id.scrollView_parent);
        params.innerScrollView = (InnerScrollView) view.findViewById(R.id.scrollView_inner);
        params.innerScrollView.setParentScrollView(params.scrollView);
        if (!TextUtils.isEmpty(params.title)) {
            params.titleView.setText(params.title);
        }
        if (!TextUtils.isEmpty(params.sizeText)) {
            params.versionSizeView.setText(params.sizeText);
        }
        if (!TextUtils.isEmpty(params.timeText)) {
            params.updateTimeView.setText(params.timeText);
        }
        if (!TextUtils.isEmpty(params.message)) {
            params.messageView.setText(params.message);
        }
        // This method never sets negativeButtonText or positiveButtonText, so the buttons keep
        // whatever DialogParams starts with.
        if (!TextUtils.isEmpty(params.negativeButtonText)) {
            PromptDialog.getTitleView().setText(params.negativeButtonText);
        }
        if (!TextUtils.isEmpty(params.positiveButtonText)) {
            PromptDialog.getMessageView().setText(params.positiveButtonText);
        }
        // The update_failed_btn button gets a UrlClickListener built from params, which holds
        // info.url.
        params.neutralButton.setOnClickListener(new UrlClickListener(params));
        if (params.positiveListener != null) {
            PromptDialog.getMessageView().setOnClickListener(new PositiveClickListener(params, dlg));
        }
        if (params.negativeListener != null) {
            PromptDialog.getTitleView().setOnClickListener(new NegativeClickListener(params, dlg));
        }
        dlg.setContentView(view);

        updateDialog = dlg;
        updateDialog.show();
        // Stamps CLIENT_UPDATES_NOTIF_LASTTIME in the prefs passed in; UpdateCheckTask reads the
        // same key from the same file to skip checks for a day.
        prefs.edit()
                .putLong("CLIENT_UPDATES_NOTIF_LASTTIME", System.currentTimeMillis())
                .commit();
        return updateDialog;
    }


    public final void showRatingOnExit() {
        // The armed prompt shows at most once, because the flag is cleared after every call
        // whether or not it showed.
        SharedPreferences sort = activity.getSharedPreferences(
                "sort", Context.MODE_PRIVATE);
        boolean showRating = sort.getBoolean("show_rating_on_restart_or_exit", false);
        if (showRating) {
            long cleaned = sort.getLong("show_rating_clean_size", 0);
            // When no size was stored, a value from AppUtils.randomMemorySize(1000, 500) is shown
            // instead.
            if (cleaned == 0) {
                cleaned = AppUtils.randomMemorySize(1000, 500);
            }
            showRatingDialog(true, cleaned);
        }
        
        SharedPreferences.Editor sortEditor = activity.getSharedPreferences(
                "sort", Context.MODE_PRIVATE).edit();
        sortEditor.putBoolean("show_rating_on_restart_or_exit", false);
        sortEditor.commit();
    }
    
    public static void recordCleanTimes(Context context, long cleaned) {
        SharedPreferences sort = context.getSharedPreferences(
                "sort", Context.MODE_PRIVATE);
        // Counting stops at 9, and suppressRating's 2000 is also above the limit, so after the
        // ninth clean or a suppression nothing changes.
        int times = sort.getInt("clean_times", 0);
        if (times < 9)
        {
            SharedPreferences.Editor edit = sort.edit();
            ++times;
            edit.putInt("clean_times", times);
            // For example, a stored 2 becomes 3 and arms a prompt with this clean's size, the same
            // happens at 8, and other counts only store the new value.
            if (times == 3 || times == 8) {
                edit.putBoolean("show_rating_on_restart_or_exit", true);
                edit.putLong("show_rating_clean_size", cleaned);
            }
            edit.commit();
        }
    }

    public final void showRatingDialog(boolean cleaned, long cleanSize) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.ratingus_dialog, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        contentView.findViewById(R.id.level);
        RatingBar ratingBar = (RatingBar) contentView.findViewById(R.id.raingbar);
        // When cleaned is true, the title is black with cleanSize highlighted in the accent color;
        // otherwise a fixed accent-colored title is used and cleanSize is ignored.
        if (cleaned) {
            title.setTextColor(ContextCompat.getColor(activity, R.color.black));
            String cleanSizeText = AppUtils.formatSize(cleanSize);
            String wholeText = activity.getString(R.string.rate_us_dialog_cleaned_title, cleanSizeText);
            AppUtils.highlightText(activity, title, 1, cleanSizeText, wholeText, R.color.theme_color_accent);
        } else {
            title.setText(R.string.rateus_dialog_title);
            title.setTextColor(ContextCompat.getColor(activity, R.color.theme_color_accent));
        }
        // The listener handles both outcomes and closes ratingDialog, which is assigned below
        // before any user input can arrive.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        BaseDialog dialog = new BaseDialog(activity)
                .setNegativeButton(-1, null)
                .setPositiveButton(-1, null)
                ;
        // The base dialog's content area is emptied and refilled with the rating layout.
        dialog.contentArea.removeAllViews();
        dialog.contentArea.addView(contentView);
        ratingDialog = dialog.show();
    }

    final void suppressRating() {
        SharedPreferences.Editor edit = activity.getSharedPreferences("sort", Context.MODE_PRIVATE).edit();
        // 2000 is well above the 8 that shouldShowRating allows and the 9 where recordCleanTimes
        // stops counting, so prompts stop unless the key is reset.
        edit.putInt("clean_times", 2000);
        edit.commit();
    }


    //rate stats
    public final boolean shouldShowRating() {
        SharedPreferences sort = activity.getSharedPreferences(
                "sort", Context.MODE_PRIVATE);
        int times = sort.getInt("clean_times", 0);
        // True while at most eight cleans have been counted; for example, 8 gives true, while 9 or
        // the suppressed 2000 gives false.
        if (times <= 8)
            return true;
        else
            return false;
    }

}
