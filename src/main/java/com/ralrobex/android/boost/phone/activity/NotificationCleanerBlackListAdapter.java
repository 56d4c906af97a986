package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.squareup.picasso.Picasso;

/**
 * Lists apps from a cursor with one switch per row. The switch state comes from the activity's
 * switchStates, not from the cursor.
 */
final public class NotificationCleanerBlackListAdapter extends CursorAdapter {

	final NotificationCleanerBlackListActivity activity;
	
	public NotificationCleanerBlackListAdapter(NotificationCleanerBlackListActivity activity,
			Context context, Cursor c) {
		// autoRequery is false, so the cursor is not requeried when content changes; the activity
		// reloads by giving the adapter a new cursor.
		super(context, c, false);
		this.activity = activity;
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		// The row is inflated against parent to get its layout params but is not attached, because
		// the list attaches the row itself.
		final View v = mInflater.inflate(R.layout.notification_cleaner_black_list_item, parent, false);
		BlackListViewHolder holder = new BlackListViewHolder();
		holder.title = (TextView) v.findViewById(R.id.app_name);
		holder.switchBox = (SwitchCompat) v.findViewById(R.id.switchbox);
		holder.icon = (ImageView) v.findViewById(R.id.app_icon);
		holder.divider = v.findViewById(R.id.divider);
		v.setTag(holder);
		return v;
	}

	@Override
	public void bindView(View view, final Context context, Cursor cursor) {
		// newView set the holder as the tag, so this cast holds for every view this adapter
		// created.
		BlackListViewHolder holder = (BlackListViewHolder) view.getTag();
		final String appName = cursor.getString(cursor.getColumnIndexOrThrow("APP_NAME"));
		final String pkgName = cursor.getString(cursor.getColumnIndexOrThrow("PACKAGE_NAME"));
		holder.title.setText(appName);
		// Only reload the icon when the view was bound to another package before
		if (holder.icon.getTag() == null || !holder.icon.getTag().equals("pkg://" + pkgName)) {
			Picasso.with(activity.getApplication())
				.load("pkg://" + pkgName)
				.noFade()
				.resize(activity.iconSize, activity.iconSize)
				.into(holder.icon, null);
			// The tag records the URI just requested, so binding the same package again skips the
			// load.
			holder.icon.setTag("pkg://" + pkgName);
		}
		
		// The reference comparison works because switchStates holds the Boolean constants; a
		// package missing from the map gives null and leaves the switch unchecked.
		holder.switchBox.setChecked(activity.switchStates.get(pkgName) == Boolean.TRUE);
		holder.switchBox.setVisibility(View.VISIBLE);
		// setChecked above runs before this listener is attached, so it reaches only the listener
		// from the row's previous binding, which ignores changes that were not made by a press.
		holder.switchBox.setOnCheckedChangeListener(new InterceptSwitchListener(this, pkgName, context));
	}
}
