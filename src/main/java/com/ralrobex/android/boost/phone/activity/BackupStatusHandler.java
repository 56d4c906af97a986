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

	BackupStatusHandler(AppsManagerActivity appsmanageractivity)
	{
		activityRef = new WeakReference(appsmanageractivity);
	}

	@Override
	public final void handleMessage(Message message)
	{
		AppsManagerActivity appsmanageractivity = (AppsManagerActivity) activityRef.get();
		if (appsmanageractivity == null)
			return;
		switch (message.what)
		{
		default:
			break;

		case 2: // '\002'
			// An empty selection leaves select mode, hides the bottom bar and clears allSelected.
			List list = appsmanageractivity.selection.getSelectedApps();
			if (list.size() > 0)
			{
				AppBean appbean = (AppBean) list.get(0);
				if (appbean != null)
				{
					// Outside select mode, the first selected app gets an operations dialog
					// instead of the bottom bar.
					if (!appsmanageractivity.selectionMode)
					{
						String appName = appbean.appName;
						String version_name = appbean.version;
						String pkg = appbean.packageName;
						int p = appbean.type;
						OperationDialog d = new OperationDialog(appsmanageractivity);
						d.addItem(R.drawable.ic_action_open, R.string.open, new OpenAppClickListener(appsmanageractivity, pkg, d));

						// The uninstall item is built by hand rather than with addItem so that it
						// can be dimmed. Its click listener is attached for every type and
						// receives the type.
						UninstallClickListener ul = new UninstallClickListener(appsmanageractivity, p, pkg, d);
						boolean f = p==1;
						View uninstallitem = d.inflater.inflate(R.layout.operation_dialog_item, null);
						ImageView i = (ImageView)uninstallitem.findViewById(R.id.action_icon);
						TextView tv = (TextView)uninstallitem.findViewById(R.id.action_text);
						tv.setText(d.activity.getString(R.string.uninstall));
						i.setImageResource(R.drawable.ic_action_delete_black);

						// only user apps can be uninstalled, others are shown dimmed
						if(!f){
							uninstallitem.findViewById(R.id.action_layout).setAlpha(0.2f);
						}
						uninstallitem.setOnClickListener(ul);
						d.itemContainer.addView(uninstallitem);
						d.addItem(R.drawable.ic_action_backup, R.string.backup, new AppsSortClickListener(appsmanageractivity, d));
						d.show(new AppsDismissListener(appsmanageractivity));
					} else
					{
						if (appsmanageractivity.actionLayout != null && appsmanageractivity.actionLayout.getVisibility() == 8)
							appsmanageractivity.actionLayout.setVisibility(0);
						appsmanageractivity.fileCountText.setVisibility(0);
						// With several apps the bar shows count and total size. Open and uninstall
						// are hidden there, since they act on one app.
						if (list.size() > 1)
						{
							StringBuilder stringbuilder3 = new StringBuilder();
							stringbuilder3.append("");
							String s9 = appsmanageractivity.getString(R.string.bottom_sheet_list_title2, new Object[] { String.valueOf(list.size()) });
							stringbuilder3.append(s9);
							stringbuilder3.append(", ");
							s9 = AppUtils.formatSize(appsmanageractivity.selectedSize);
							stringbuilder3.append(s9);
							s9 = stringbuilder3.toString();
							appsmanageractivity.fileCountText.setText(s9);
							appsmanageractivity.uninstallLayout.setVisibility(8);
							appsmanageractivity.openLayout.setVisibility(8);
						} else
						{
							StringBuilder stringbuilder2 = new StringBuilder();
							stringbuilder2.append("");
							String s7 = appsmanageractivity.getString(R.string.bottom_sheet_list_title1);
							stringbuilder2.append(s7);
							stringbuilder2.append(", ");
							s7 = AppUtils.formatSize(appsmanageractivity.selectedSize);
							stringbuilder2.append(s7);
							s7 = stringbuilder2.toString();
							appsmanageractivity.fileCountText.setText(s7);
							int i;
							// For a single app, open is always shown and uninstall only when its
							// type is 1.
							if (appbean.type == 1)
								i = 0;
							else
								i = 8;
							appsmanageractivity.uninstallLayout.setVisibility(i);
							appsmanageractivity.openLayout.setVisibility(0);
						}
					}
				}
			} else
			{
				appsmanageractivity.actionLayout.setVisibility(8);
				appsmanageractivity.allSelected = false;
				appsmanageractivity.selectionMode = false;
				return;
			}
			break;

		case 3: // '\003'
			// The ad kept from an earlier backup gets release() before it is replaced below.
			if (appsmanageractivity.adEvent != null)
			{
				appsmanageractivity.adEvent.release();
			}
			// isBackingUp is set before the button label is chosen, so this case always shows
			// cancel.
			appsmanageractivity.backingUp = true;
			appsmanageractivity.actionLayout.setVisibility(8);
			appsmanageractivity.bottomSheet.showWithSheetView(appsmanageractivity.bottomSheetView, null);
			BottomSheetLayout bottomsheetlayout = appsmanageractivity.bottomSheet;
			BottomSheetDismissListener basedialogfragmentlistener = new BottomSheetDismissListener(appsmanageractivity);
			BottomSheetLayout.checkNotNull(basedialogfragmentlistener);
			bottomsheetlayout.onSheetDismissedListeners.add(basedialogfragmentlistener);
			String s1 = appsmanageractivity.getResources().getString(R.string.backup_ready);
			appsmanageractivity.progressText.setText(s1);
			appsmanageractivity.backupProgressLayout.setVisibility(0);
			// Progress and result panes are reset so a repeat backup does not start out showing
			// the last result.
			appsmanageractivity.progressBar.setProgress(0);
			appsmanageractivity.backupCompleteLayout.setVisibility(8);
			int i;
			if (appsmanageractivity.backingUp)
				i = R.string.cancel;
			else
				i = R.string.backup_view;
			appsmanageractivity.backupViewButton.setText(i);
			appsmanageractivity.adEvent = com.fw.basemodules.ad.core.AdManager.getInstance(appsmanageractivity).getAdEvent(4);
			String title;
			// The ad view is shown only when a native ad exists and is loaded. Every other case
			// shows the placeholder.
			if (appsmanageractivity.adEvent != null)
			{
				NativeAd a = (NativeAd) appsmanageractivity.adEvent.getAd();
				title = appsmanageractivity.adEvent.getSource();
				if (a != null && a.isAdLoaded())
				{
					appsmanageractivity.backupAd.bindAd(a, 4, title);
					appsmanageractivity.blankView.setVisibility(8);
					appsmanageractivity.backupAd.setVisibility(0);
				} else
				{
					appsmanageractivity.blankView.setVisibility(0);
					appsmanageractivity.backupAd.setVisibility(8);
				}
			} else
			{
				appsmanageractivity.blankView.setVisibility(0);
				appsmanageractivity.backupAd.setVisibility(8);
			}
			break;

		case 4: // '\004'
			StringBuilder stringbuilder4 = new StringBuilder();
			stringbuilder4.append("");
			String s14 = appsmanageractivity.getResources().getString(R.string.backuping_app);
			stringbuilder4.append(s14);
			stringbuilder4.append(" ");
			// The status line reads label, index/total, then the name in parentheses, e.g. "…
			// 3/10(Maps)".
			int i2 = appsmanageractivity.currentIndex;
			stringbuilder4.append(i2);
			stringbuilder4.append("/");
			i2 = appsmanageractivity.totalCount;
			stringbuilder4.append(i2);
			stringbuilder4.append("(");
			String s15 = appsmanageractivity.currentAppName;
			stringbuilder4.append(s15);
			stringbuilder4.append(")");
			String s16 = stringbuilder4.toString();
			appsmanageractivity.progressText.setText(s16);
			int i3;
			// Multiplying before dividing keeps integer division from flooring to 0. Example:
			// 30,000,000 * 100 / 120,000,000 = 25. A zero selected size shows 0 rather than
			// dividing by zero.
			if (appsmanageractivity.selectedSize != 0L)
			{
				long l = appsmanageractivity.processedSize * 100L / appsmanageractivity.selectedSize;
				i3 = (int) l;
			} else
			{
				i3 = 0;
			}
			appsmanageractivity.progressBar.setProgress(i3);
			break;
		case 5: // '\005'
			// Touch and back key reach the sheet again once the backup is over.
			appsmanageractivity.bottomSheet.setIgnoreTouchEventAndBackKeyEvent(false);
			appsmanageractivity.backingUp = false;
			appsmanageractivity.backupProgressLayout.setVisibility(8);
			appsmanageractivity.backupCompleteLayout.setVisibility(0);
			StringBuilder stringbuilder9 = new StringBuilder();
			stringbuilder9.append("");
			String s24 = appsmanageractivity.getResources().getString(R.string.backup_completed);
			stringbuilder9.append(s24);
			stringbuilder9.append("(");
			String s26 = appsmanageractivity.getResources().getString(R.string.success);
			stringbuilder9.append(s26);
			stringbuilder9.append(":");
			int i6 = appsmanageractivity.backupCount;
			stringbuilder9.append(i6);
			// Failures are total minus successes, and the fail part appears only when that is
			// above 0. Example: 5 total with 4 successes gives "(…:4/…:1)".
			int i7 = appsmanageractivity.totalCount;
			int j = appsmanageractivity.backupCount;
			i7 -= j;
			if (i7 > 0)
			{
				stringbuilder9.append("/");
				String s27 = appsmanageractivity.getResources().getString(R.string.fail);
				stringbuilder9.append(s27);
				stringbuilder9.append(":");
				int i8 = appsmanageractivity.totalCount;
				int k = appsmanageractivity.backupCount;
				i8 -= k;
				stringbuilder9.append(i8);
			}
			stringbuilder9.append(")");
			String s30 = stringbuilder9.toString();
			appsmanageractivity.completeNumText.setText(s30);
			String c = appsmanageractivity.getResources().getString(R.string.backup_locate, AppFileHelper.getBackupDir());
			appsmanageractivity.backupPathText.setText(c);
			int i9;
			// isBackingUp was just cleared, so the button always shows backup_view here.
			if (appsmanageractivity.backingUp)
				i9 = R.string.cancel;
			else
				i9 = R.string.backup_view;
			appsmanageractivity.backupViewButton.setText(i9);
			// The size and name are reset so the next selection and the next run start from zero.
			appsmanageractivity.selectedSize = 0L;
			appsmanageractivity.currentAppName = "";
			break;
		}
	}
}
