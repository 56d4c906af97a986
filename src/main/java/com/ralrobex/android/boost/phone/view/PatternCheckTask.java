/*
 * Checks one drawn pattern against the stored one and applies the outcome. PatternListener creates
 * it with the progress view and the drawn cell list, stores it in patternCheckTask so hideOverlay
 * can cancel it, and executes it. A match hides the overlay, notifies the handler and posts an
 * unlock event. A miss counts the failure and plays an animated error, and while retries remain it
 * also marks the pattern wrong and clears it a second later.
 */
package com.ralrobex.android.boost.phone.view;

import android.os.Message;
import android.view.View;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.bean.TextBuffer;
import com.ralrobex.android.boost.phone.holder.UnlockSuccessEvent;
import com.ralrobex.android.boost.phone.util.AppUtils;

import java.util.Arrays;
import java.util.List;

import haibison.android.lockpattern.util.AlpSettings;
import haibison.android.lockpattern.util.LoadingView;
import haibison.android.lockpattern.widget.LockPatternUtils;
import haibison.android.lockpattern.widget.LockPatternView;

/**
 * doInBackground computes whether the drawn pattern matches, and onPostExecute applies the outcome
 * to the overlay.
 */
final class PatternCheckTask extends LoadingView {
    final LockPatternOverlay overlay;
    final List drawnPattern;

    PatternCheckTask(LockPatternOverlay owner, View v, List pattern) {
        super(v);
        overlay = owner;
        drawnPattern = pattern;
    }

    @Override
    protected final Object doInBackground(Void... params) {
        // Rereading settings on every check means a pattern changed after the overlay was built is
        // still used.
        overlay.savedPattern = AlpSettings.Security.getPattern(overlay.context);
        if (overlay.savedPattern != null) {
            // A configured codec decodes the stored chars for comparison with drawnPattern.
            // Otherwise the stored chars are compared with the drawn pattern's string form.
            if (overlay.patternCodec != null) {
                return drawnPattern.equals(overlay.patternCodec
                        .decrypt(overlay.context, overlay.savedPattern));
            } else {
            /* Default comparator */
                return Arrays.equals(
                        overlay.savedPattern,
                        LockPatternUtils.patternToString(drawnPattern)
                                .toCharArray());
            }
        } else
            return false;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Every branch of doInBackground returns a boolean, so the cast always sees a Boolean.
        if ((Boolean) result) {
            TextBuffer textBuffer = new TextBuffer();
            // Attempt count including this success: two earlier failures give 3. failedAttempts
            // itself is left unchanged here.
            textBuffer.length = overlay.failedAttempts + 1;
            overlay.hideOverlay();
            // Message 2 carries the unlocked package name, so handler must be set before any
            // pattern can match.
            Message message = Message.obtain();
            message.obj = overlay.pkgName;
            message.what = 2;
            overlay.handler.sendMessage(message);
            de.greenrobot.event.EventBus.getDefault().post(new UnlockSuccessEvent(textBuffer, overlay.pkgName));
        } else {
            overlay.failedAttempts++;
            overlay.intent.putExtra(LockPatternOverlay.extraRetryCount,
                    overlay.failedAttempts);
            AppUtils.scheduleHapticFeedback(overlay.patternView);
            overlay.errorText.setText(overlay.context.getString(R.string.app_lock_error));

            com.raltaria.views.compose.AnimationBuilder errorAnim = com.raltaria.views.compose.ViewAnimator.with(com.raltaria.views.compose.AnimationSource.SlideInDown);
            errorAnim.duration = 500L;
            errorAnim.addListener(new ErrorAnimListener(overlay)).animate(overlay.errorText);

            // With maxRetries 5, the fifth miss makes failedAttempts 5, so no wrong display or
            // reset is scheduled and the drawn pattern stays on screen.
            if (overlay.failedAttempts < overlay.maxRetries) {
                // wrong, but not exceeded, then display the error message
                overlay.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                overlay.infoText.setText(R.string.alp_42447968_msg_try_again);
                overlay.patternView.postDelayed(overlay.resetPatternTask,
                        1000L);
            }
        }
    }
}
