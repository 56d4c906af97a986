/*
 * Updates AppsManagerActivity's UI in response to selection and backup messages. SELECTION_CHANGED
 * either opens an operation dialog for one app, outside selection mode, or updates the action bar
 * summary, inside it. BACKUP_START opens the progress sheet and picks an ad. BACKUP_PROGRESS
 * redraws the counter and percentage, and BACKUP_FINISHED shows the result counts and the backup
 * folder. Every value comes from fields on the activity, so the sender must set currentIndex,
 * totalCount, processedSize and backupCount before posting.
 */
package com.ralrobex.android.boost.phone.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;
import com.ralrobex.android.boost.phone.bean.AppBean;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.view.OperationDialog;
import com.facebook.ads.NativeAd;
import com.flipboard.bottomsheet.BottomSheetLayout;

import java.lang.ref.WeakReference;
import java.util.List;

final class BackupStatusHandler extends Handler
{

	/**
	 * Only a weak reference is held, so a pending message does not keep a destroyed activity
	 * alive; messages that arrive after it is collected are dropped.
	 */
	private final WeakReference activityRef;

	BackupStatusHandler(AppsManagerActivity activity)
	{
		activityRef = new WeakReference(activity);
	}

	@Override
	public final void handleMessage(Message message)
	{
		AppsManagerActivity activity = (AppsManagerActivity) activityRef.get();
		if (activity == null)
			return;
		switch (message.what)
		{
		default:
			break;

		case AppsManagerActivity.SELECTION_CHANGED:
			// The first selected app drives the dialog and the single-app summary; the list size
			// chooses between the single and multiple wording.
			List list = activity.selection.getSelectedApps();
			if (list.size() > 0)
			{
				AppBean app = (AppBean) list.get(0);
				if (app != null)
				{
					// Outside selection mode, the first selected app gets an operation dialog with
					// open, uninstall and backup entries.
					if (!activity.selectionMode)
					{
						String pkg = app.packageName;
						int type = app.type;
						OperationDialog dialog = new OperationDialog(activity);
						dialog.addItem(R.drawable.ic_action_open, R.string.open, new OpenAppClickListener(activity, pkg, dialog));

						// The uninstall entry is built by hand from operation_dialog_item with the
						// same action_icon and action_text views, so its action_layout can be
						// dimmed; its listener is attached whatever the type.
						UninstallClickListener uninstallListener = new UninstallClickListener(activity, type, pkg, dialog);
						// Type 1 is the only value treated as a user app, here and in the
						// single-app summary below.
						boolean userApp = type==1;
						View uninstallItem = dialog.inflater.inflate(R.layout.operation_dialog_item, null);
						ImageView actionIcon = (ImageView)uninstallItem.findViewById(R.id.action_icon);
						TextView actionText = (TextView)uninstallItem.findViewById(R.id.action_text);
						actionText.setText(dialog.activity.getString(R.string.uninstall));
						actionIcon.setImageResource(R.drawable.ic_action_delete_black);

						// only user apps can be uninstalled, others are shown dimmed
						if(!userApp){
							uninstallItem.findViewById(R.id.action_layout).setAlpha(0.2f);
						}
						uninstallItem.setOnClickListener(uninstallListener);
						dialog.itemContainer.addView(uninstallItem);
						dialog.addItem(R.drawable.ic_action_backup, R.string.backup, new AppsBackupClickListener(activity, dialog));
						dialog.show(new AppsDismissListener(activity));
					} else
					{
						// In selection mode the action bar is shown, with a summary of the count
						// and total selected size.
						if (activity.actionLayout != null && activity.actionLayout.getVisibility() == View.GONE)
							activity.actionLayout.setVisibility(View.VISIBLE);
						activity.fileCountText.setVisibility(View.VISIBLE);
						// With several apps, e.g. 3, the text is bottom_sheet_list_title2 filled
						// with "3", then ", " and formatSize(selectedSize); open and uninstall are
						// hidden.
						if (list.size() > 1)
						{
							StringBuilder summary = new StringBuilder();
							summary.append(activity.getString(R.string.bottom_sheet_list_title2, String.valueOf(list.size())));
							summary.append(", ");
							summary.append(AppUtils.formatSize(activity.selectedSize));
							activity.fileCountText.setText(summary.toString());
							activity.uninstallLayout.setVisibility(View.GONE);
							activity.openLayout.setVisibility(View.GONE);
						} else
						{
							StringBuilder summary = new StringBuilder();
							summary.append(activity.getString(R.string.bottom_sheet_list_title1));
							summary.append(", ");
							summary.append(AppUtils.formatSize(activity.selectedSize));
							activity.fileCountText.setText(summary.toString());
							// A single selected app shows uninstall only when its type is 1,
							// matching the dimmed dialog entry.
							int uninstallVisibility;
							if (app.type == 1)
								uninstallVisibility = View.VISIBLE;
							else
								uninstallVisibility = View.GONE;
							activity.uninstallLayout.setVisibility(uninstallVisibility);
							activity.openLayout.setVisibility(View.VISIBLE);
						}
					}
				}
			} else
			{
				// An empty selection ends selection mode: the action bar hides and allSelected and
				// selectionMode reset.
				activity.actionLayout.setVisibility(View.GONE);
				activity.allSelected = false;
				activity.selectionMode = false;
				return;
			}
			break;

		case AppsManagerActivity.BACKUP_START:
			// The ad kept from an earlier backup gets release() before it is replaced below.
			if (activity.adEvent != null)
			{
				activity.adEvent.release();
			}
			// backingUp is set before the button label is chosen, so this case always shows
			// cancel.
			activity.backingUp = true;
			activity.actionLayout.setVisibility(View.GONE);
			activity.bottomSheet.showWithSheetView(activity.bottomSheetView, null);
			BottomSheetDismissListener dismissListener = new BottomSheetDismissListener(activity);
			BottomSheetLayout.checkNotNull(dismissListener);
			// A new dismiss listener is added to the sheet's list on each backup start.
			activity.bottomSheet.onSheetDismissedListeners.add(dismissListener);
			activity.progressText.setText(activity.getResources().getString(R.string.backup_ready));
			activity.backupProgressLayout.setVisibility(View.VISIBLE);
			activity.progressBar.setProgress(0);
			activity.backupCompleteLayout.setVisibility(View.GONE);
			int buttonLabel;
			if (activity.backingUp)
				buttonLabel = R.string.cancel;
			else
				buttonLabel = R.string.backup_view;
			activity.backupViewButton.setText(buttonLabel);
			// The ad event is requested fresh on each start. The ad view appears only when its
			// NativeAd has loaded; otherwise blankView fills the space.
			activity.adEvent = com.fw.basemodules.ad.core.AdManager.getInstance(activity).getAdEvent(4);
			String title;
			if (activity.adEvent != null)
			{
				NativeAd nativeAd = (NativeAd) activity.adEvent.getAd();
				title = activity.adEvent.getSource();
				if (nativeAd != null && nativeAd.isAdLoaded())
				{
					activity.backupAd.bindAd(nativeAd, 4, title);
					activity.blankView.setVisibility(View.GONE);
					activity.backupAd.setVisibility(View.VISIBLE);
				} else
				{
					activity.blankView.setVisibility(View.VISIBLE);
					activity.backupAd.setVisibility(View.GONE);
				}
			} else
			{
				activity.blankView.setVisibility(View.VISIBLE);
				activity.backupAd.setVisibility(View.GONE);
			}
			break;

		// Redraws the status as the backuping_app text followed by counter and name, e.g. "
		// 2/5(Camera)", then the percentage.
		case AppsManagerActivity.BACKUP_PROGRESS:
			StringBuilder status = new StringBuilder();
			status.append(activity.getResources().getString(R.string.backuping_app));
			status.append(" ");
			status.append(activity.currentIndex);
			status.append("/");
			status.append(activity.totalCount);
			status.append("(");
			status.append(activity.currentAppName);
			status.append(")");
			activity.progressText.setText(status.toString());
			int progress;
			if (activity.selectedSize != 0L)
			{
				// Percent is processedSize over selectedSize, e.g. 30,000,000 of 120,000,000 gives
				// 3,000,000,000 / 120,000,000 = 25. Multiplying by 100 first, in long, keeps
				// integer division from giving 0, and a zero selectedSize shows 0 instead of
				// dividing by zero.
				long percent = activity.processedSize * 100L / activity.selectedSize;
				progress = (int) percent;
			} else
			{
				progress = 0;
			}
			activity.progressBar.setProgress(progress);
			break;
		case AppsManagerActivity.BACKUP_FINISHED:
			// Once the backup is done, the sheet stops ignoring touches and the back key.
			activity.bottomSheet.setIgnoreTouchEventAndBackKeyEvent(false);
			activity.backingUp = false;
			activity.backupProgressLayout.setVisibility(View.GONE);
			activity.backupCompleteLayout.setVisibility(View.VISIBLE);
			StringBuilder result = new StringBuilder();
			result.append(activity.getResources().getString(R.string.backup_completed));
			result.append("(");
			result.append(activity.getResources().getString(R.string.success));
			result.append(":");
			result.append(activity.backupCount);
			// Failures are totalCount minus backupCount: 5 of 7 succeeding appends "/fail:2",
			// while 7 of 7 shows only the success count.
			int failCount = activity.totalCount - activity.backupCount;
			if (failCount > 0)
			{
				result.append("/");
				result.append(activity.getResources().getString(R.string.fail));
				result.append(":");
				result.append(failCount);
			}
			result.append(")");
			activity.completeNumText.setText(result.toString());
			String backupLocation = activity.getResources().getString(R.string.backup_locate, AppFileHelper.getBackupDir());
			activity.backupPathText.setText(backupLocation);
			int buttonText;
			// backingUp was just cleared, so the button always shows backup_view here.
			if (activity.backingUp)
				buttonText = R.string.cancel;
			else
				buttonText = R.string.backup_view;
			activity.backupViewButton.setText(buttonText);
			// Resetting selectedSize and currentAppName leaves no totals from this backup for the
			// next selection or progress message.
			activity.selectedSize = 0L;
			activity.currentAppName = "";
			break;
		}
	}
}
