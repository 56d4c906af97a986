/*
 * An accessibility service that, while the static enabled flag is true, drives the Settings
 * app-details screen. It finds and clicks the localized force-stop control, then clicks the
 * dialog's confirm button. forceStopClicked, confirmClicked and forceStopDone carry this progress
 * across events. If no force-stop control is found, resetState presses Back and clears enabled and
 * the flags. It does the same when, after confirmation, Settings reports the class that was
 * clicked. Either way, enabled must be set again before the next run. Nothing happens below API
 * 18.
 */
package com.ralrobex.android.boost.phone.service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ralrobex.android.boost.phone.util.ActivityResources;

import java.util.List;

public class MyAccessibilityService extends AccessibilityService {

	private String tag = "MyAccessibilityService";
	String lastClickedClass;
	/**
	 * The flag is public and static, so code outside this class can switch the automation on.
	 * onAccessibilityEvent does nothing while it is false.
	 */
	public static boolean enabled = false;

	private String[] settingsPackages = { "com.android.settings" };
	/**
	 * These are the class names taken as the details screen or its dialog, compared
	 * case-insensitively with the event's class.
	 */
	private String[] dialogClasses = {
			"com.android.settings.applications.InstalledAppDetailsTop",
			"android.app.AlertDialog" };
	private boolean forceStopDone = false;
	private boolean forceStopClicked = false;
	private boolean confirmClicked = false;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	protected boolean onKeyEvent(KeyEvent event) {
		// Returning true marks each key event delivered to the service as consumed.
		return true;
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		boolean apiLevel18 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
		// findAccessibilityNodeInfosByViewId below needs API 18, so older versions return at once.
		if (!apiLevel18 || event == null || !enabled) {
			return;
		}
		AccessibilityNodeInfo source = event.getSource();
		if (source == null || event.getPackageName() == null
				|| event.getClassName() == null) {
			return;
		}
		try {
			boolean accept = false;
			int eventType = event.getEventType();
			// Only clicks and window changes take part in the force-stop steps. Other event types
			// go straight to the reset check at the end.
			if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED
					|| eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
				accept = true;
			}
			if (accept) {
				CharSequence pack = event.getPackageName();
				boolean matched = false;
				if ((pack != null) && (!TextUtils.isEmpty(pack))) {
					for (String settingsPackage : this.settingsPackages) {
						if (pack.toString().equalsIgnoreCase(settingsPackage)) {
							matched = true;
							break;
						}
					}
				}

				if (matched) {
					CharSequence cls = event.getClassName();
					matched = false;
					if ((cls != null) && (!TextUtils.isEmpty(cls))) {
						for (String dialogClass : this.dialogClasses) {
							if (cls.toString().equalsIgnoreCase(dialogClass)) {
								matched = true;
								break;
							}
						}
					}
					if ((matched) && (!this.forceStopDone)) {
						String packetName = event.getPackageName().toString();
						String clsName = event.getClassName().toString();
						boolean done = false;
						List nodes;
						if (!TextUtils.isEmpty(packetName)) {
							if (!this.forceStopClicked) {
								ActivityResources activityResources = new ActivityResources(
										this, packetName, clsName);
								// The label is looked up by name in the resources that
								// ActivityResources exposes for the event's package. This way the
								// localized text is matched rather than a fixed string. resId
								// stays -1 when no resources are available.
								int resId = -1;
								if (activityResources.resources != null) {
									resId = activityResources.resources
											.getIdentifier("force_stop",
													"string",
													activityResources.packageName);
								}
								String forceStopText = null;
								if ((resId > 0)
										&& (activityResources.resources != null)) {
									forceStopText = activityResources.resources
											.getString(resId);
								}

								nodes = source
										.findAccessibilityNodeInfosByText(forceStopText);
								if ((nodes != null) && (!nodes.isEmpty())) {
									// Every matching enabled, clickable Button or TextView is
									// clicked, not just the first one.
									for (int i = 0; i < nodes.size(); i++) {
										AccessibilityNodeInfo node = (AccessibilityNodeInfo) nodes
												.get(i);
										if (isClickableButtonOrText(node)) {
											this.lastClickedClass = clsName;
											node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
											this.forceStopClicked = true;
											done = true;
											node.recycle();
										}
									}
								}
								// If nothing was clicked, the run is abandoned: Back is pressed
								// and all state is cleared.
								if (!done) {
									resetState();
									source.recycle();
									return;
								}
							}

							// This can run in the same event as the force-stop click. It is
							// retried on later matching events until a clickable
							// android:id/button1, the positive button of a standard dialog, is
							// found.
							if (!this.confirmClicked) {

								nodes = source
										.findAccessibilityNodeInfosByViewId("android:id/button1");
								if ((nodes != null) && (!nodes.isEmpty())) {
									for (int i = 0; i < nodes.size(); i++) {
										AccessibilityNodeInfo node = (AccessibilityNodeInfo) nodes
												.get(i);
										if (isClickableButtonOrText(node)) {
											node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
											node.recycle();
											this.confirmClicked = true;
											// Once forceStopDone is set, later matching events
											// skip this block and reach the reset check below.
											this.forceStopDone = true;
										}
									}
								}
							}
							source.recycle();
						}
						// This returns even when nothing was clicked, so these events never reach
						// the reset check.
						return;
					}
				}
			}

			// After confirmation, the next Settings event whose class equals the one where force
			// stop was clicked is taken as the details screen showing again. That triggers the
			// reset.
			boolean jump = false;
			if ((event != null) && (this.forceStopDone)) {
				CharSequence packet = event.getPackageName();
				if ((packet != null)
						&& (packet.toString().equalsIgnoreCase(this.settingsPackages[0]))) {
					CharSequence className = event.getClassName();
					if ((className != null) && (this.lastClickedClass != null)
							&& (className.toString().equalsIgnoreCase(
									this.lastClickedClass))) {
						jump = true;
					}
				}
			}
			if (jump) {
				resetState();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onInterrupt() {
		System.gc();
	}

	@TargetApi(18)
	private void resetState() {
		// Back is pressed before the flags are cleared. Because enabled is static, this turns the
		// automation off for every instance.
		performGlobalAction(GLOBAL_ACTION_BACK);
		this.enabled = false;
		this.forceStopDone = false;
		this.forceStopClicked = false;
		this.confirmClicked = false;
	}

	private static boolean isClickableButtonOrText(AccessibilityNodeInfo node) {
		// Only enabled, clickable nodes whose class name is exactly android.widget.Button or
		// android.widget.TextView qualify.
		if ((node.getClassName() != null)
				&& (!TextUtils.isEmpty(node.getClassName().toString()))
				&& (node.getClassName().toString().equals("android.widget.Button") || node
						.getClassName().toString()
						.equals("android.widget.TextView")) && node.isEnabled()
				&& node.isClickable()) {
			return true;
		}

		return false;
	}

}
