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

/**
 * App rows for mode 0 (checkbox selection) and modes 1 and 2 (lock toggle).
 */
public final class AppsStatusAdapter extends CursorAdapter {

    final AppsStatusManagerActivity activity;

    public AppsStatusAdapter(AppsStatusManagerActivity appsstatusmanageractivity, Context context, Cursor cursor) {
        // The two-argument constructor turns auto-requery on.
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
        String s = cursor.getString(cursor.getColumnIndexOrThrow("APP_NAME"));
        String s1 = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
        viewholder.name.setText(s);
        if (viewholder.icon.getTag() == null || !viewholder.icon.getTag().equals((new StringBuilder("pkg://")).append(s1).toString())) {
            Picasso.with(activity).load((new StringBuilder("pkg://")).append(s1).toString()).fit().noFade().into(viewholder.icon, null);
            viewholder.icon.setTag((new StringBuilder("pkg://")).append(s1).toString());
        }
        // Any other mode value matches no case. The row then keeps the visibility and listeners
        // left from its previous bind.
        switch (activity.mode) {
            case 1: // '\001'
            case 2: // '\002'
                viewholder.lockButton.setVisibility(0);
                viewholder.checkbox.setVisibility(8);
                updateLockIcon(viewholder.lockButton, s1);
                // The package goes in as the listener's package name and the label as its app
                // name.
                viewholder.optionLayout.setOnClickListener(new AppLockClickListener(this, s1, s, viewholder));
                break;
            case 0: // '\0'
                viewholder.lockButton.setVisibility(8);
                viewholder.checkbox.setVisibility(0);
                // The checked state is set on every bind, because a recycled checkbox still shows
                // the previous row's state.
                viewholder.checkbox.setChecked(activity.selectedPackages.contains(s1));
                viewholder.checkbox.setOnClickListener(new AppCheckClickListener(this, s1, viewholder));
                view.setOnClickListener(new AppRowClickListener(this, s1, viewholder));
                break;
        }
        int i = cursor.getPosition();
        // The first row (position 0) gets no divider.
        viewholder.divider.setVisibility(i != 0 ? 0 : 8);
    }

    /**
     * The locked icon shows only for an entry mapped to true. A missing entry counts as unlocked.
     * Other modes leave the image as it is.
     */
    final void updateLockIcon(ImageView imageview, String s) {
        switch (activity.mode) {
            case 1: // '\001'
            case 2: // '\002'
                int j;
                if (activity.checkedStates.containsKey(s) && ((Boolean) activity.checkedStates.get(s)).booleanValue()) {
                    j = activity.removeIconRes;
                } else {
                    j = activity.addIconRes;
                }
                imageview.setImageResource(j);
                break;
        }
    }
}
