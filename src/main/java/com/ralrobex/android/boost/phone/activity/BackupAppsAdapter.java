/*
 * Binds rows of a cursor of backed-up apps to list items and opens an install or delete menu for
 * any row. newView inflates a row once and caches its child views in a holder stored as the view's
 * tag; bindView reads the current cursor row, fills that holder and attaches click listeners
 * carrying the row's apk path, display name and package. getCount also shows or hides the
 * activity's empty-state layout, so that layout must exist before the list first asks for a count.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.view.OperationDialog;

import com.squareup.picasso.Picasso;

/**
 * 备份记录列表适配器
 */
public final class BackupAppsAdapter extends CursorAdapter {
    final AppsBackupHistoryActivity activity;

    /**
     * Shows the install / delete options for a backed-up apk.
     */
    static void showBackupOptions(BackupAppsAdapter adapter, String path, String name, String packageName) {
        // Both menu entries receive this same dialog so each can close it after acting.
        final OperationDialog dialog = new OperationDialog(adapter.activity);
        dialog.addItem(R.drawable.ic_action_open, R.string.install, new InstallAppClickListener(adapter, path, dialog));
        dialog.addItem(R.drawable.ic_action_delete_black, R.string.delete, new DeleteBackupAppClickListener(adapter, packageName, path, name, dialog));
        dialog.show(null);
    }

    public BackupAppsAdapter(AppsBackupHistoryActivity activity, Context context,
                             Cursor c) {
        // The true flag asks CursorAdapter to requery automatically when the cursor's content
        // changes.
        super(context, c, true);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // A positive count hides the empty view and zero shows it; this runs each time the list
        // asks for the count.
        if (count > 0) {
            activity.emptyLayout.setVisibility(View.GONE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
        return count;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.apps_manager_list_item, parent, false);
        BackupAppViewHolder vh = new BackupAppViewHolder();
        vh.nameView = (TextView) v.findViewById(R.id.name);
        vh.sizeView = (TextView) v.findViewById(R.id.size);
        vh.versionView = (TextView) v.findViewById(R.id.version);
        vh.checkboxView = (ImageView) v.findViewById(R.id.checkbox);
        vh.iconView = (ImageView) v.findViewById(R.id.icon);
        vh.moreView = (ImageView) v.findViewById(R.id.more);
        vh.backedLogoView = (ImageView) v.findViewById(R.id.backed_logo);
        vh.optionLayout = (LinearLayout) v.findViewById(R.id.app_option_layout);
        vh.dividerView = v.findViewById(R.id.divider);

        // The holder in the tag lets bindView skip repeated findViewById calls on recycled rows.
        v.setTag(vh);

        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor c) {
        BackupAppViewHolder vh = (BackupAppViewHolder) view.getTag();
        // getColumnIndexOrThrow throws IllegalArgumentException if any of these column names is
        // absent from the cursor.
        long appSize = c.getLong(c.getColumnIndexOrThrow("APP_SIZE_VALUE"));
        String path = c.getString(c.getColumnIndexOrThrow("APP_APK_PATH"));
        String name = c.getString(c.getColumnIndexOrThrow("APP_NAME"));
        String packageName = c.getString(c.getColumnIndexOrThrow("PACKAGE_NAME"));
        String version = c.getString(c.getColumnIndexOrThrow("APP_VERSION"));
        // The title is built from the stored name and version, not from the stored path, as safe
        // name, underscore, safe version, then .apk.
        final String fileName = AppFileHelper.toSafeFileName(name) + "_"
                + AppFileHelper.toSafeFileName(version) + ".apk";
        vh.nameView.setText(fileName);
        vh.sizeView.setText(AppUtils.formatSize(appSize));
        // The version field is blanked, since the version already appears in the title.
        vh.versionView.setText("");
        // The icon's tag records the package URI it last loaded, so a recycled row showing the
        // same package skips a new Picasso request, while a missing or different tag triggers a
        // load.
        if (vh.iconView.getTag() == null || !vh.iconView.getTag().equals("pkg://" + packageName)) {
            Picasso.with(activity)
                    .load("pkg://" + packageName)
                    .fit()
                    .noFade()
                    .into(vh.iconView, null);
            vh.iconView.setTag("pkg://" + packageName);
        }
        vh.backedLogoView.setVisibility(View.VISIBLE);
        int pos = c.getPosition();
        // Only the first cursor row hides its divider; every other row shows it.
        vh.dividerView.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);

        // Listeners are replaced on each bind, so a recycled view always acts on the row it now
        // shows; the row and its option area open the same menu.
        view.setOnClickListener(new BackupItemClickListener(this, path, fileName, packageName));
        vh.optionLayout.setOnClickListener(new BackupOptionClickListener(this, path, fileName, packageName));
    }
}
