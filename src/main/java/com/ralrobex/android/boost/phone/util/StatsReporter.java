/*
 * Sends named usage events through the StatsTracker singleton, with one fixed event name per
 * method. Every method skips a null context and swallows any exception, so reporting never fails
 * the caller and a lost event goes unnoticed.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.Context;

/**
 * Helper class to report statistic data
 *
 */
public final class StatsReporter {

	/**
	 * Single-value events pass the value as the second argument and null as the third; boost,
	 * cooler and junk_clean follow the same pattern.
	 */
	public static void logClean(Context context, String value) {
		if (context != null) {
			try {
				StatsTracker.getInstance(context).sendEvent("clean", value, null);
			} catch (Exception e) {
			}
		}
	}

	public static void logBoost(Context context, String value) {
		if (context != null) {
			try {
				StatsTracker.getInstance(context).sendEvent("boost", value, null);
			} catch (Exception e) {
			}
		}
	}

	public static void logCooler(Context context, String value) {
		if (context != null) {
			try {
				StatsTracker.getInstance(context).sendEvent("cooler", value, null);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Notification events pass category and action unchanged as the second and third arguments, as
	 * do the aggregation and clean-guide events below.
	 */
	public static void logNotificationShow(Context context, String category, String action) {
		if (context != null) {
			try {
				StatsTracker.getInstance(context).sendEvent("notification_show", category, action);
			} catch (Exception e) {
			}
		}
	}

	public static void logNotificationClick(Context context, String category, String action) {
		if (context != null) {
			try {
				StatsTracker.getInstance(context).sendEvent("notification_click", category, action);
			} catch (Exception e) {
			}
		}
	}

	public static void logJunkClean(Context context, String value) {
		if (context != null) {
			try {
				StatsTracker.getInstance(context).sendEvent("junk_clean", value, null);
			} catch (Exception e) {
			}
		}
	}

	public static void logNotificationAggregation(Context context, String category, String action) {
		if (context != null) {
			try {
				StatsTracker.getInstance(context).sendEvent("notification_aggregation", category, action);
			} catch (Exception e) {
			}
		}
	}

	public static void logNotificationCleanGuide(Context context, String category, String action) {
		if (context != null) {
			try {
				StatsTracker.getInstance(context).sendEvent("notification_clean_guide", category, action);
			} catch (Exception e) {
			}
		}
	}
}
