/*
 * Binds app rows for the status manager screen, and how it binds them depends on the activity's
 * mode. Mode 0 shows a checkbox backed by the activity's selectedPackages set, and both the
 * checkbox and the whole row toggle membership. Modes 1 and 2 show a lock button whose icon comes
 * from checkedStates and whose option area toggles the lock. For any other mode value the switch
 * sets neither widget.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

import com.squareup.picasso.Picasso;

public final class AppsStatusAdapter extends CursorAdapter {

    final AppsStatusManagerActivity activity;

    public AppsStatusAdapter(AppsStatusManagerActivity appsstatusmanageractivity, Context context, Cursor cursor) {
        // The two-argument CursorAdapter constructor leaves auto-requery on, like the
        // three-argument form with true.
        super(context, cursor);
        activity = appsstatusmanageractivity;
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewgroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.apps_status_manager_list_item, viewgroup, false);
        AppStatusViewHolder viewholder = new AppStatusViewHolder();
        viewholder.name = (TextView) view.findViewById(R.id.app_name);
        viewholder.checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        viewholder.lockButton = (ImageView) view.findViewById(R.id.lock_button);
        viewholder.icon = (ImageView) view.findViewById(R.id.app_icon);
        viewholder.optionLayout = (LinearLayout) view.findViewById(R.id.app_option_layout);
        viewholder.divider = view.findViewById(R.id.divider);
        view.setTag(viewholder);
        return view;
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        AppStatusViewHolder viewholder = (AppStatusViewHolder) view.getTag();
        String appName = cursor.getString(cursor.getColumnIndexOrThrow("APP_NAME"));
        String packageName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
        viewholder.name.setText(appName);
        if (viewholder.icon.getTag() == null || !viewholder.icon.getTag().equals((new StringBuilder("pkg://")).append(packageName).toString())) {
            Picasso.with(activity).load((new StringBuilder("pkg://")).append(packageName).toString()).fit().noFade().into(viewholder.icon, null);
            viewholder.icon.setTag((new StringBuilder("pkg://")).append(packageName).toString());
        }
        switch (activity.mode) {
            case 1:
            case 2:
                viewholder.lockButton.setVisibility(View.VISIBLE);
                viewholder.checkbox.setVisibility(View.GONE);
                updateLockIcon(viewholder.lockButton, packageName);
                // In the lock modes the toggle is attached to the option area, not to the whole
                // row.
                viewholder.optionLayout.setOnClickListener(new AppLockClickListener(this, packageName, appName, viewholder));
                break;
            case 0:
                viewholder.lockButton.setVisibility(View.GONE);
                viewholder.checkbox.setVisibility(View.VISIBLE);
                // The checked state is set on every bind because a recycled row still shows the
                // previous package's state.
                viewholder.checkbox.setChecked(activity.selectedPackages.contains(packageName));
                viewholder.checkbox.setOnClickListener(new AppCheckClickListener(this, packageName, viewholder));
                // The row and the checkbox toggle the same set, so clicking either one flips the
                // package once.
                view.setOnClickListener(new AppRowClickListener(this, packageName, viewholder));
                break;
        }
        int position = cursor.getPosition();
        // Only position 0 hides its divider; every later row shows one.
        viewholder.divider.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * In modes 1 and 2, picks the lock image from checkedStates: a package mapped to true gets
     * removeIconRes, and a missing or false entry gets addIconRes. In other modes the image is
     * left as it is.
     */
    final void updateLockIcon(ImageView lockButton, String packageName) {
        switch (activity.mode) {
            case 1:
            case 2:
                int iconRes;
                // containsKey is tested first, so a package with no entry goes to addIconRes
                // instead of unboxing a null Boolean.
                if (activity.checkedStates.containsKey(packageName) && ((Boolean) activity.checkedStates.get(packageName)).booleanValue()) {
                    iconRes = activity.removeIconRes;
                } else {
                    iconRes = activity.addIconRes;
                }
                lockButton.setImageResource(iconRes);
                break;
        }
    }
}
