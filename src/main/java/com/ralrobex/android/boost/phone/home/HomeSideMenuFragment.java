/*
 * Builds the side navigation menu and routes each tap to a screen, the rating dialog or a feedback
 * email. Entry views are looked up in onCreateView, and click listeners are attached later in
 * onActivityCreated, so that order must hold. The notification-cleaner entry reads the
 * never_used_notification_clean flag from the mysecurity preferences to choose a red or plain
 * icon, and it clears the flag on the first tap. Every tap closes the menu through MainActivity,
 * and screen launches are then posted through a Handler after navigationDelayMs.
 */
package com.ralrobex.android.boost.phone.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.AppsManagerActivity;
import com.ralrobex.android.boost.phone.activity.DeviceInfoActivity;
import com.ralrobex.android.boost.phone.activity.LargeFilesActivity;
import com.ralrobex.android.boost.phone.activity.MainActivity;
import com.ralrobex.android.boost.phone.activity.NotificationCleanerGuideActivity;
import com.ralrobex.android.boost.phone.activity.NotificationsCleanActivity;
import com.ralrobex.android.boost.phone.activity.SettingsActivity;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.theme.ThemeEditor;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.util.UpdateRatingHelper;
import com.fw.basemodules.utils.DeviceInfoUtils;

public class HomeSideMenuFragment extends android.support.v4.app.Fragment implements View.OnClickListener{
	/**
	 * Delay in milliseconds between a tap and the activity launch. It is static and not final, so
	 * a change affects every instance of this fragment.
	 */
	private static int navigationDelayMs = 380;
	
	private LinearLayout appsManagerItem;
	private LinearLayout deviceInfoItem;
	private LinearLayout largeFileItem;
	private LinearLayout notificationCleanerItem;
	private LinearLayout settingItem;
	private LinearLayout feedbackItem;
	private LinearLayout rateUsItem;
	private ImageView notificationIcon;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false: the container only supplies layout parameters, and the fragment
		// framework attaches the returned view itself.
		View slideMenu = inflater.inflate(R.layout.side_navigation_menu, container, false);
		appsManagerItem = (LinearLayout) slideMenu.findViewById(R.id.slide_menu_item_apps_manager);
		deviceInfoItem = (LinearLayout) slideMenu.findViewById(R.id.slide_menu_item_device_info);
		largeFileItem = (LinearLayout) slideMenu.findViewById(R.id.slide_menu_item_large_file);
		notificationCleanerItem = (LinearLayout) slideMenu.findViewById(R.id.slide_menu_item_ntf_cleaner);
		notificationIcon = (ImageView) slideMenu.findViewById(R.id.notification_icon);
		settingItem = (LinearLayout) slideMenu.findViewById(R.id.slide_menu_item_setting);
		rateUsItem = (LinearLayout) slideMenu.findViewById(R.id.slide_menu_item_rateus);
		feedbackItem = (LinearLayout) slideMenu.findViewById(R.id.slide_menu_item_feedback);
		return slideMenu;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs only after onCreateView has returned, so the inflated hierarchy already exists when
		// the theme is applied to this fragment.
		ThemeEditor.apply(this);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Relies on the fields assigned in onCreateView(LayoutInflater, ViewGroup, Bundle); any null view
		// here throws.
		appsManagerItem.setOnClickListener(this);
		deviceInfoItem.setOnClickListener(this);
		largeFileItem.setOnClickListener(this);
		notificationCleanerItem.setOnClickListener(this);
		settingItem.setOnClickListener(this);
		rateUsItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
		// The notification cleaner is offered only on API 18 (JELLY_BEAN_MR2) and up. Older
		// devices hide the whole menu entry, so it can never be tapped there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// The flag defaults to true, so a fresh install with no stored value shows the red
			// icon until the entry is tapped for the first time.
			notificationIcon.setImageResource((getContext().getSharedPreferences(
					"mysecurity", Context.MODE_PRIVATE)).getBoolean(
					"never_used_notification_clean", true) ? R.drawable.ic_slide_menu_notification_cleaner_red
					: R.drawable.ic_slide_menu_notification_cleaner);
		} else {
			notificationCleanerItem.setVisibility(View.GONE);
		}
	}

	/**
	 * The menu closes on every tap, unknown ids included. getActivity() must return a MainActivity, or the
	 * cast throws ClassCastException.
	 */
	@Override
	public void onClick(View v) {
		((MainActivity)getActivity()).closeSideMenu();
		// Ids that match no case fall through to default and do nothing beyond the menu close that
		// has already happened.
		switch (v.getId()) {
		case R.id.slide_menu_item_apps_manager:
			openActivity(AppsManagerActivity.class);
			break;

		case R.id.slide_menu_item_device_info:
			openActivity(DeviceInfoActivity.class);
			break;
			
		case R.id.slide_menu_item_large_file:
			openActivity(LargeFilesActivity.class);
			break;
			
		case R.id.slide_menu_item_setting:
			openActivity(SettingsActivity.class);
			break;

		case R.id.slide_menu_item_ntf_cleaner:
			// As the Tools item: first use is recorded (the red icon goes), and the guide opens until
			// the cleaner is on with notification access.
			getContext().getSharedPreferences("mysecurity", Context.MODE_PRIVATE).edit().putBoolean("never_used_notification_clean", false).apply();
			// Swaps the icon immediately, because onActivityCreated does not run again while the
			// menu stays on screen.
			notificationIcon.setImageResource(R.drawable.ic_slide_menu_notification_cleaner);
			// Both checks must pass to go straight to the cleaner. If either fails, for example
			// when the cleaner is enabled but notification access is not granted, the guide opens
			// instead.
			openActivity(AggregationSettings.isEnabled(getActivity()) && AggregationSettings.hasNotificationAccess(getActivity())
					? NotificationsCleanActivity.class : NotificationCleanerGuideActivity.class);
			break;
			
		case R.id.slide_menu_item_rateus:
			// Shown directly, without the navigation delay that activity launches go through.
			UpdateRatingHelper.create(getActivity()).showRatingDialog(false, 0);
			break;
			
		case R.id.slide_menu_item_feedback:
			// The subject is the formatted feedback_email_subject string followed by device
			// details in parentheses, in the form (BRAND MODEL_RELEASE_versionName).
			AppUtils.sendFeedbackEmail(
					getActivity(),
					getResources().getString(
							R.string.feedback_email_subject,
							DeviceInfoUtils.getAppName(getActivity())) + "(" + android.os.Build.BRAND + " " + android.os.Build.MODEL + "_"
							+ android.os.Build.VERSION.RELEASE + "_" + DeviceInfoUtils.getVersionName(getActivity()) + ")");
			break;
			
		default:
			break;
		}
	}
    /**
     * Each call creates a new Handler bound to the calling thread's looper, which is the main
     * thread for click callbacks. The posted OpenActivityRunnable holds this fragment until it
     * runs.
     */
    private void openActivity(final Class<?> activityClazz) {
        // Start the target activity after a short delay.
        (new Handler()).postDelayed(new OpenActivityRunnable(this, activityClazz), navigationDelayMs);
    }

}
