/*
 * Binds installed-app cursor rows to the apps manager list. newView inflates a row and stores an
 * AppViewHolder in its tag. bindView reads each column, fills the holder, and uses the activity's
 * backupKeys to mark apps that already have a backup. It also attaches click, long-click and
 * option listeners that carry copies of the row's values back to AppsManagerActivity. Which option
 * listener a row gets depends on selectionMode at bind time, so rows must be rebound when that
 * mode changes.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;

import com.squareup.picasso.Picasso;

final class AppsManagerAdapter extends CursorAdapter {

    final AppsManagerActivity activity;

    public AppsManagerAdapter(AppsManagerActivity appsManagerActivity, Context context, Cursor cursor) {
        // The third argument true turns on CursorAdapter's auto-requery when the cursor's content
        // changes.
        super(context, cursor, true);
        this.activity = appsManagerActivity;
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.apps_manager_list_item, viewGroup, false);
        AppViewHolder viewHolder = new AppViewHolder();
        viewHolder.name = (TextView) view.findViewById(R.id.name);
        viewHolder.size = (TextView) view.findViewById(R.id.size);
        viewHolder.version = (TextView) view.findViewById(R.id.version);
        viewHolder.checkbox = (ImageView) view.findViewById(R.id.checkbox);
        viewHolder.moreButton = (ImageView) view.findViewById(R.id.more);
        viewHolder.icon = (ImageView) view.findViewById(R.id.icon);
        viewHolder.backedLogo = (ImageView) view.findViewById(R.id.backed_logo);
        viewHolder.optionLayout = (LinearLayout) view.findViewById(R.id.app_option_layout);
        viewHolder.divider = view.findViewById(R.id.divider);
        // The holder travels in the view's tag and bindView casts it back, so every view passed to
        // bindView must come from newView.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public final void bindView(View convertView, Context context, Cursor cursor) {
        AppViewHolder viewHolder = (AppViewHolder) convertView.getTag();
        String size = cursor.getString(cursor.getColumnIndexOrThrow("APP_SIZE"));
        String apkPath = cursor.getString(cursor.getColumnIndexOrThrow("APP_APK_PATH"));
        String appName = cursor.getString(cursor.getColumnIndexOrThrow("APP_NAME"));
        String pkgName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
        String version = cursor.getString(cursor.getColumnIndexOrThrow("APP_VERSION"));
        // The backup file name joins the sanitized name and version, e.g. "Maps" and "1.2" give
        // "Maps_1.2.apk" when toSafeFileName leaves them unchanged.
        String backupFileName = new StringBuilder().append(AppFileHelper.toSafeFileName(appName)).append("_").append(AppFileHelper.toSafeFileName(version)).append(".apk").toString();
        // APP_SIZE is the display text, while APP_SIZE_VALUE is the number the selection and
        // backup totals add up.
        long sizeValue = cursor.getLong(cursor.getColumnIndexOrThrow("APP_SIZE_VALUE"));
        int type = cursor.getInt(cursor.getColumnIndexOrThrow("APP_TYPE"));
        viewHolder.name.setText(appName);
        viewHolder.size.setText(size);
        viewHolder.version.setText("V" + version);
        if (viewHolder.icon.getTag() == null || !viewHolder.icon.getTag().equals("pkg://" + pkgName)) {
            Picasso.with(activity).load("pkg://" + pkgName).fit().noFade().into(viewHolder.icon, null);
            viewHolder.icon.setTag("pkg://" + pkgName);
        }
        // backupKeys holds "package:version" strings, so only the exact installed version is
        // marked, e.g. "com.example.app:2.0" matches version 2.0 but not 2.1.
        boolean hasBackup = activity.backupKeys.contains(pkgName + ":" + version);
        if (hasBackup) {
            viewHolder.backedLogo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.backedLogo.setVisibility(View.GONE);
        }
        activity.updateCheckbox(convertView, pkgName);
        int position = cursor.getPosition();
        // Row 0 hides its divider, so no line is drawn above the first app.
        viewHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        convertView.setOnClickListener(new AppItemClickListener(this, position, appName, version, backupFileName, sizeValue, apkPath, pkgName, type));
        convertView.setOnLongClickListener(new AppItemLongClickListener(this, appName, version, backupFileName, sizeValue, apkPath, pkgName, type));
        // In selection mode the option area has no background and its tap acts like a row tap.
        // Otherwise it takes the theme's selectableItemBackground, and a tap makes this app the
        // sole selection.
        if (activity.selectionMode) {
            viewHolder.optionLayout.setBackgroundResource(0);
            viewHolder.optionLayout.setOnClickListener(new AppOptionClickListener(this, position, appName, version, backupFileName, sizeValue, apkPath, pkgName, type));
        } else {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
            viewHolder.optionLayout.setBackgroundResource(typedValue.resourceId);
            viewHolder.optionLayout.setOnClickListener(new AppOptionToggleListener(this, appName, version, backupFileName, sizeValue, apkPath, pkgName, type));
        }
    }
}
