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
			List list = appsmanageractivity.selectedApps.getSelected();
			if (list.size() > 0)
			{
				AppBean appbean = (AppBean) list.get(0);
				if (appbean != null)
				{
					// Outside select mode, the first selected app gets an operations dialog
					// instead of the bottom bar.
					if (!appsmanageractivity.isSelectMode)
					{
						String appName = appbean.appName;
						String version_name = appbean.versionName;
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
						if (appsmanageractivity.bottomBar != null && appsmanageractivity.bottomBar.getVisibility() == 8)
							appsmanageractivity.bottomBar.setVisibility(0);
						appsmanageractivity.selectionInfoLayout.setVisibility(0);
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
							appsmanageractivity.selectionInfoText.setText(s9);
							appsmanageractivity.uninstallButton.setVisibility(8);
							appsmanageractivity.openButton.setVisibility(8);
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
							appsmanageractivity.selectionInfoText.setText(s7);
							int i;
							// For a single app, open is always shown and uninstall only when its
							// type is 1.
							if (appbean.type == 1)
								i = 0;
							else
								i = 8;
							appsmanageractivity.uninstallButton.setVisibility(i);
							appsmanageractivity.openButton.setVisibility(0);
						}
					}
				}
			} else
			{
				appsmanageractivity.bottomBar.setVisibility(8);
				appsmanageractivity.allSelected = false;
				appsmanageractivity.isSelectMode = false;
				return;
			}
			break;

		case 3: // '\003'
			// The ad kept from an earlier backup gets o() before it is replaced below.
			if (appsmanageractivity.backupAd != null)
			{
				appsmanageractivity.backupAd.o();
			}
			// isBackingUp is set before the button label is chosen, so this case always shows
			// cancel.
			appsmanageractivity.isBackingUp = true;
			appsmanageractivity.bottomBar.setVisibility(8);
			appsmanageractivity.bottomSheet.a(appsmanageractivity.backupSheetView, null);
			BottomSheetLayout bottomsheetlayout = appsmanageractivity.bottomSheet;
			BottomSheetDismissListener basedialogfragmentlistener = new BottomSheetDismissListener(appsmanageractivity);
			BottomSheetLayout.a(basedialogfragmentlistener);
			bottomsheetlayout.b.add(basedialogfragmentlistener);
			String s1 = appsmanageractivity.getResources().getString(R.string.backup_ready);
			appsmanageractivity.backupStatusText.setText(s1);
			appsmanageractivity.backupProgressLayout.setVisibility(0);
			// Progress and result panes are reset so a repeat backup does not start out showing
			// the last result.
			appsmanageractivity.backupProgressBar.setProgress(0);
			appsmanageractivity.backupResultLayout.setVisibility(8);
			int i;
			if (appsmanageractivity.isBackingUp)
				i = R.string.cancel;
			else
				i = R.string.backup_view;
			appsmanageractivity.backupActionButton.setText(i);
			appsmanageractivity.backupAd = com.fw.basemodules.ad.b.a_2.a(appsmanageractivity).c(4);
			String title;
			// The ad view is shown only when a native ad exists and is loaded. Every other case
			// shows the placeholder.
			if (appsmanageractivity.backupAd != null)
			{
				NativeAd a = (NativeAd) appsmanageractivity.backupAd.b();
				title = appsmanageractivity.backupAd.i();
				if (a != null && a.isAdLoaded())
				{
					appsmanageractivity.adView.bindAd(a, 4, title);
					appsmanageractivity.adPlaceholder.setVisibility(8);
					appsmanageractivity.adView.setVisibility(0);
				} else
				{
					appsmanageractivity.adPlaceholder.setVisibility(0);
					appsmanageractivity.adView.setVisibility(8);
				}
			} else
			{
				appsmanageractivity.adPlaceholder.setVisibility(0);
				appsmanageractivity.adView.setVisibility(8);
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
			int i2 = appsmanageractivity.currentBackupIndex;
			stringbuilder4.append(i2);
			stringbuilder4.append("/");
			i2 = appsmanageractivity.backupTotal;
			stringbuilder4.append(i2);
			stringbuilder4.append("(");
			String s15 = appsmanageractivity.currentBackupName;
			stringbuilder4.append(s15);
			stringbuilder4.append(")");
			String s16 = stringbuilder4.toString();
			appsmanageractivity.backupStatusText.setText(s16);
			int i3;
			// Multiplying before dividing keeps integer division from flooring to 0. Example:
			// 30,000,000 * 100 / 120,000,000 = 25. A zero selected size shows 0 rather than
			// dividing by zero.
			if (appsmanageractivity.selectedSize != 0L)
			{
				long l = appsmanageractivity.backedUpSize * 100L / appsmanageractivity.selectedSize;
				i3 = (int) l;
			} else
			{
				i3 = 0;
			}
			appsmanageractivity.backupProgressBar.setProgress(i3);
			break;
		case 5: // '\005'
			// Touch and back key reach the sheet again once the backup is over.
			appsmanageractivity.bottomSheet.setIgnoreTouchEventAndBackKeyEvent(false);
			appsmanageractivity.isBackingUp = false;
			appsmanageractivity.backupProgressLayout.setVisibility(8);
			appsmanageractivity.backupResultLayout.setVisibility(0);
			StringBuilder stringbuilder9 = new StringBuilder();
			stringbuilder9.append("");
			String s24 = appsmanageractivity.getResources().getString(R.string.backup_completed);
			stringbuilder9.append(s24);
			stringbuilder9.append("(");
			String s26 = appsmanageractivity.getResources().getString(R.string.success);
			stringbuilder9.append(s26);
			stringbuilder9.append(":");
			int i6 = appsmanageractivity.backupSuccessCount;
			stringbuilder9.append(i6);
			// Failures are total minus successes, and the fail part appears only when that is
			// above 0. Example: 5 total with 4 successes gives "(…:4/…:1)".
			int i7 = appsmanageractivity.backupTotal;
			int j = appsmanageractivity.backupSuccessCount;
			i7 -= j;
			if (i7 > 0)
			{
				stringbuilder9.append("/");
				String s27 = appsmanageractivity.getResources().getString(R.string.fail);
				stringbuilder9.append(s27);
				stringbuilder9.append(":");
				int i8 = appsmanageractivity.backupTotal;
				int k = appsmanageractivity.backupSuccessCount;
				i8 -= k;
				stringbuilder9.append(i8);
			}
			stringbuilder9.append(")");
			String s30 = stringbuilder9.toString();
			appsmanageractivity.backupResultText.setText(s30);
			String c = appsmanageractivity.getResources().getString(R.string.backup_locate, AppFileHelper.getBackupDir());
			appsmanageractivity.backupLocationText.setText(c);
			int i9;
			// isBackingUp was just cleared, so the button always shows backup_view here.
			if (appsmanageractivity.isBackingUp)
				i9 = R.string.cancel;
			else
				i9 = R.string.backup_view;
			appsmanageractivity.backupActionButton.setText(i9);
			// The size and name are reset so the next selection and the next run start from zero.
			appsmanageractivity.selectedSize = 0L;
			appsmanageractivity.currentBackupName = "";
			break;
		}
	}
}
