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

/**
 * Main-thread handler for what values 2 (selection changed), 3 (backup sheet opened), 4 (backup
 * progress) and 5 (backup finished).
 */
final class BackupStatusHandler extends Handler
{

	/**
	 * The weak reference keeps queued messages from holding the activity alive. Messages that
	 * arrive after it is collected are dropped.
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

		case 2:
			// An empty selection leaves select mode, hides the bottom bar and clears allSelected.
			List list = activity.selection.getSelectedApps();
			if (list.size() > 0)
			{
				AppBean app = (AppBean) list.get(0);
				if (app != null)
				{
					// Outside select mode, the first selected app gets an operations dialog
					// instead of the bottom bar.
					if (!activity.selectionMode)
					{
						String appName = app.appName;
						String pkg = app.packageName;
						int type = app.type;
						OperationDialog dialog = new OperationDialog(activity);
						dialog.addItem(R.drawable.ic_action_open, R.string.open, new OpenAppClickListener(activity, pkg, dialog));

						// The uninstall item is built by hand rather than with addItem so that it
						// can be dimmed. Its click listener is attached for every type and
						// receives the type.
						UninstallClickListener uninstallListener = new UninstallClickListener(activity, type, pkg, dialog);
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
						if (activity.actionLayout != null && activity.actionLayout.getVisibility() == View.GONE)
							activity.actionLayout.setVisibility(View.VISIBLE);
						activity.fileCountText.setVisibility(View.VISIBLE);
						// With several apps the bar shows count and total size. Open and uninstall
						// are hidden there, since they act on one app.
						if (list.size() > 1)
						{
							StringBuilder stringbuilder3 = new StringBuilder();
							stringbuilder3.append("");
							String s9 = activity.getString(R.string.bottom_sheet_list_title2, new Object[] { String.valueOf(list.size()) });
							stringbuilder3.append(s9);
							stringbuilder3.append(", ");
							s9 = AppUtils.formatSize(activity.selectedSize);
							stringbuilder3.append(s9);
							s9 = stringbuilder3.toString();
							activity.fileCountText.setText(s9);
							activity.uninstallLayout.setVisibility(View.GONE);
							activity.openLayout.setVisibility(View.GONE);
						} else
						{
							StringBuilder stringbuilder2 = new StringBuilder();
							stringbuilder2.append("");
							String s7 = activity.getString(R.string.bottom_sheet_list_title1);
							stringbuilder2.append(s7);
							stringbuilder2.append(", ");
							s7 = AppUtils.formatSize(activity.selectedSize);
							stringbuilder2.append(s7);
							s7 = stringbuilder2.toString();
							activity.fileCountText.setText(s7);
							int uninstallVisibility;
							// For a single app, open is always shown and uninstall only when its
							// type is 1.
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
				activity.actionLayout.setVisibility(View.GONE);
				activity.allSelected = false;
				activity.selectionMode = false;
				return;
			}
			break;

		case 3:
			// The ad kept from an earlier backup gets release() before it is replaced below.
			if (activity.adEvent != null)
			{
				activity.adEvent.release();
			}
			// isBackingUp is set before the button label is chosen, so this case always shows
			// cancel.
			activity.backingUp = true;
			activity.actionLayout.setVisibility(View.GONE);
			activity.bottomSheet.showWithSheetView(activity.bottomSheetView, null);
			BottomSheetLayout bottomSheet = activity.bottomSheet;
			BottomSheetDismissListener dismissListener = new BottomSheetDismissListener(activity);
			BottomSheetLayout.checkNotNull(dismissListener);
			bottomSheet.onSheetDismissedListeners.add(dismissListener);
			String s1 = activity.getResources().getString(R.string.backup_ready);
			activity.progressText.setText(s1);
			activity.backupProgressLayout.setVisibility(View.VISIBLE);
			// Progress and result panes are reset so a repeat backup does not start out showing
			// the last result.
			activity.progressBar.setProgress(0);
			activity.backupCompleteLayout.setVisibility(View.GONE);
			int buttonLabel;
			if (activity.backingUp)
				buttonLabel = R.string.cancel;
			else
				buttonLabel = R.string.backup_view;
			activity.backupViewButton.setText(buttonLabel);
			activity.adEvent = com.fw.basemodules.ad.core.AdManager.getInstance(activity).getAdEvent(4);
			String title;
			// The ad view is shown only when a native ad exists and is loaded. Every other case
			// shows the placeholder.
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

		case 4:
			StringBuilder stringbuilder4 = new StringBuilder();
			stringbuilder4.append("");
			String s14 = activity.getResources().getString(R.string.backuping_app);
			stringbuilder4.append(s14);
			stringbuilder4.append(" ");
			// The status line reads label, index/total, then the name in parentheses, e.g. "…
			// 3/10(Maps)".
			int i2 = activity.currentIndex;
			stringbuilder4.append(i2);
			stringbuilder4.append("/");
			i2 = activity.totalCount;
			stringbuilder4.append(i2);
			stringbuilder4.append("(");
			String s15 = activity.currentAppName;
			stringbuilder4.append(s15);
			stringbuilder4.append(")");
			String s16 = stringbuilder4.toString();
			activity.progressText.setText(s16);
			int progress;
			// Multiplying before dividing keeps integer division from flooring to 0. Example:
			// 30,000,000 * 100 / 120,000,000 = 25. A zero selected size shows 0 rather than
			// dividing by zero.
			if (activity.selectedSize != 0L)
			{
				long percent = activity.processedSize * 100L / activity.selectedSize;
				progress = (int) percent;
			} else
			{
				progress = 0;
			}
			activity.progressBar.setProgress(progress);
			break;
		case 5:
			// Touch and back key reach the sheet again once the backup is over.
			activity.bottomSheet.setIgnoreTouchEventAndBackKeyEvent(false);
			activity.backingUp = false;
			activity.backupProgressLayout.setVisibility(View.GONE);
			activity.backupCompleteLayout.setVisibility(View.VISIBLE);
			StringBuilder stringbuilder9 = new StringBuilder();
			stringbuilder9.append("");
			String s24 = activity.getResources().getString(R.string.backup_completed);
			stringbuilder9.append(s24);
			stringbuilder9.append("(");
			String s26 = activity.getResources().getString(R.string.success);
			stringbuilder9.append(s26);
			stringbuilder9.append(":");
			int i6 = activity.backupCount;
			stringbuilder9.append(i6);
			// Failures are total minus successes, and the fail part appears only when that is
			// above 0. Example: 5 total with 4 successes gives "(…:4/…:1)".
			int i7 = activity.totalCount;
			int successCount = activity.backupCount;
			i7 -= successCount;
			if (i7 > 0)
			{
				stringbuilder9.append("/");
				String s27 = activity.getResources().getString(R.string.fail);
				stringbuilder9.append(s27);
				stringbuilder9.append(":");
				int i8 = activity.totalCount;
				int backedUp = activity.backupCount;
				i8 -= backedUp;
				stringbuilder9.append(i8);
			}
			stringbuilder9.append(")");
			String s30 = stringbuilder9.toString();
			activity.completeNumText.setText(s30);
			String backupLocation = activity.getResources().getString(R.string.backup_locate, AppFileHelper.getBackupDir());
			activity.backupPathText.setText(backupLocation);
			int buttonText;
			// isBackingUp was just cleared, so the button always shows backup_view here.
			if (activity.backingUp)
				buttonText = R.string.cancel;
			else
				buttonText = R.string.backup_view;
			activity.backupViewButton.setText(buttonText);
			// The size and name are reset so the next selection and the next run start from zero.
			activity.selectedSize = 0L;
			activity.currentAppName = "";
			break;
		}
	}
}
