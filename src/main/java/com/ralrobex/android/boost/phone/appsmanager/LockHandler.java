/*
 * Handles four message codes that drive the lock overlay. Code 1 shows the overlay for the package
 * in obj, fills in that app's icon and name, fetches ads for slots 18 and 16, adds the overlay to
 * the window once, and then calls pauseMonitor. Code 2 records a successful unlock, shows a toast,
 * and resumes the monitor. Codes 3 and 4 clear the unlock state and resume the monitor after 500
 * ms. All flag writes take the unlockFlags lock, because ForegroundAppMonitor uses the same map
 * from its own thread.
 */
package com.ralrobex.android.boost.phone.appsmanager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.ralrobex.android.boost.phone.view.LockPatternOverlay;
import com.squareup.picasso.Picasso;
import com.fw.basemodules.ad.entity.AdPlacement;
import com.fw.basemodules.ad.entity.AdPlacementConfig;
import com.fw.basemodules.ad.manager.AdManager;

final class LockHandler extends Handler {

    final LockService service; // 锁服务

    LockHandler(LockService service) {
        this.service = service;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // msg.what selects the case, and any other code is ignored.
        switch (msg.what) {
            /**
             * @post 显示锁屏界面
             */
            case 1:
                String showLockPackage = (String) msg.obj;

                // 更新标记
                synchronized (service.unlockFlags) {
                    // With SHOW_UNLOCK set, the monitor stops posting further show requests while
                    // the overlay is up.
                    service.unlockFlags.put("SHOW_UNLOCK", true);
                    service.unlockFlags.put("UNLOCK_SUCCESS", false);
                }

                AdManager adLoader =
                        AdManager.getInstance(service);
                // Starts loading both slots, and getAd reads them back further down.
                adLoader.loadAd(18);
                adLoader.loadAd(16);

                // 重置锁屏界面并填充前台应用信息
                LockPatternOverlay lockView = service.lockView;
                // lockView is reused across shows, so the content of the previous app is cleared
                // before the new one is filled in.
                lockView.pkgName = showLockPackage;
                lockView.patternView.reset();
                lockView.appIcon.setImageDrawable(null);
                lockView.appName.setText("");
                lockView.topAdContainer.setVisibility(View.GONE);
                lockView.topAdLayout.setVisibility(View.GONE);
                lockView.patternView.hideTrack = AppUtils.isAppLockHideTrack(lockView.context);
                // With an empty package name, infoText is shown in place of the app's icon and
                // name.
                if (lockView.pkgName != null && !TextUtils.isEmpty(lockView.pkgName)) {
                    Picasso.with(lockView.context).load("pkg://" + lockView.pkgName).into(lockView.appIcon, null);
                    lockView.appName.setText(AppFileHelper.getAppName(lockView.context, lockView.pkgName));
                    lockView.infoText.setVisibility(View.GONE);
                    Picasso.with(lockView.context).load("pkg://" + lockView.pkgName).fit().into(lockView.toolbarAppIcon, null);
                    lockView.toolbarAppName.setText(AppFileHelper.getAppName(lockView.context, lockView.pkgName));
                } else {
                    lockView.infoText.setVisibility(View.VISIBLE);
                }

                // 加载广告并将锁屏界面添加到窗口
                try {
                    lockView.handler = service.lockHandler;
                    // overlayShown stops the same view from being added to WindowManager twice. If
                    // the overlay is already up, only the refreshed content above applies.
                    if (!lockView.overlayShown) {
                        lockView.adLoader = AdManager.getInstance(lockView.context.getApplicationContext());
                        lockView.adLoader.setAdListener(18, lockView.topAdListener);
                        lockView.topAd = lockView.adLoader.getAd(18);
                        if (lockView.topAd != null) {
                            AdPlacementConfig config = lockView.topAd.getPlacementConfig();
                            // The tag comes from the first placement, and only when the list is
                            // non-empty.
                            if (config != null && config.placements != null && config.placements.size() > 0) {
                                lockView.topAdTag = ((AdPlacement) config.placements.get(0)).placementId;
                            }
                            lockView.showTopAd();
                        }
                        lockView.adLoader.setAdListener(16, lockView.bottomAdListener);
                        lockView.bottomAd = lockView.adLoader.getAd(16);
                        if (lockView.bottomAd != null) {
                            AdPlacementConfig config = lockView.bottomAd.getPlacementConfig();
                            if (config != null && config.placements != null && config.placements.size() > 0) {
                                lockView.bottomAdTag = ((AdPlacement) config.placements.get(0)).placementId;
                            }
                            lockView.showBottomAd();
                        }
                        lockView.windowManager.addView(lockView.overlayLayout, lockView.overlayParams);
                        // This is set only after addView succeeds, so a failed add leaves it false
                        // and the next show tries again.
                        lockView.overlayShown = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // With no overlay nothing can unlock the app, so polling goes on and the next
                    // show tries the add again.
                    synchronized (service.unlockFlags) {
                        service.unlockFlags.put("SHOW_UNLOCK", false);
                    }
                    break;
                }

                // 暂停监控线程
                service.pauseMonitor();
                break;

            /**
             * @post 解锁成功
             */
            case 2:
                String hideLockPackage = (String) msg.obj;

                // 更新标记
                synchronized (service.unlockFlags) {
                    service.unlockFlags.put("SHOW_UNLOCK", false);
                    service.unlockFlags.put("UNLOCK_SUCCESS", true);
                    // Setting currentPackage lets the monitor record the unlock time when the user
                    // leaves this app.
                    service.currentPackage = hideLockPackage;
                }

                LockService.addUnlockedApp(service, hideLockPackage);
                String unlockedAppName = AppFileHelper.getAppName(service, hideLockPackage);
                // In neverLock mode the toast names the app. Otherwise it shows timeoutLabel.
                String toastText = service.neverLock
                        ? service.getString(R.string.unlock_success_toast_2, unlockedAppName)
                        : service.getString(R.string.unlock_success_toast, service.timeoutLabel);
                Toast.makeText(service, toastText, Toast.LENGTH_SHORT).show();
                service.resumeMonitor();
                break;

            // The state is cleared and currentPackage is dropped, so the next pass judges the
            // foreground app afresh.
            case 3:
                // 重置标记
                synchronized (service.unlockFlags) {
                    service.unlockFlags.put("SHOW_UNLOCK", false);
                    service.unlockFlags.put("UNLOCK_SUCCESS", false);
                    service.currentPackage = null;
                }

                // 延时恢复监控线程
                new Handler().postDelayed(new ResumeMonitorTask(this), 500);
                break;

            // Same reset and delayed resume as case 3.
            case 4:
                // 重置标记
                synchronized (service.unlockFlags) {
                    service.unlockFlags.put("SHOW_UNLOCK", false);
                    service.unlockFlags.put("UNLOCK_SUCCESS", false);
                    service.currentPackage = null;
                }

                // 延时恢复监控线程
                new Handler().postDelayed(new ResumeMonitorTask(this), 500);
                break;
        }
    }
}
