/*
 * Looks up the Resources of a given package's activity through the PackageManager. packageName is
 * stored before the lookup, so it is set even when the lookup throws; any exception leaves
 * resources null.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Activity's Resource
 *
 */
public final class ActivityResources {
	public String packageName;
	public Resources resources;

	public ActivityResources(Context context, String packageName, String className) {
		try {
			this.packageName = packageName;
			ComponentName cn = new ComponentName(packageName, className);
			this.resources = context.getPackageManager().getResourcesForActivity(cn);
		}
		catch (PackageManager.NameNotFoundException e) {
		}
		catch (Exception e) {
		}
	}
}
