/*
 * Opens the app-lock feature from the tools grid. If a lock pattern is already stored, it starts
 * LockPatternActivity in compare mode with the saved pattern, so the user has to confirm it first.
 * With no pattern set, it opens AppsStatusManagerActivity directly.
 */
package com.ralrobex.android.boost.phone.home;

import android.content.Intent;
import android.view.View;

import com.ralrobex.android.boost.phone.activity.AppsStatusManagerActivity;
import com.ralrobex.android.boost.phone.activity.LockPatternActivity;
import com.ralrobex.android.boost.phone.util.AppUtils;

import haibison.android.lockpattern.util.AlpSettings;

final class LockAppClickListener implements View.OnClickListener {
    final ToolsFragment host;

    LockAppClickListener(ToolsFragment fragment) {
        super();
        host = fragment;
    }

    public final void onClick(View view) {
        // Acts only when host.isAdded() is true and host.getActivity() is non-null.
        if (host.isAdded() && host.getActivity() != null) {
            Intent intent;
            if (AppUtils.isPatternSet(host.getActivity())) {
                // The extras pass the stored pattern, an action-bar flag and this app's package
                // name to the pattern screen.
                intent = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, host.getActivity(),
                                    LockPatternActivity.class);
                intent.putExtra(LockPatternActivity.EXTRA_PATTERN, AlpSettings.Security
                                        .getPattern(host.getActivity())
                );
                intent.putExtra("SHOW_ACTIONBAR", true);
                intent.putExtra(LockPatternActivity.EXTRA_PACKAGE_NAME, host.getActivity().getPackageName());
                host.startActivity(intent);
            } else {
                intent = new Intent(host.getActivity(),
                                    AppsStatusManagerActivity.class);
                intent.putExtra("PAGE_TARGET", 2);
                host.startActivity(intent);
            }
        }
    }
}
