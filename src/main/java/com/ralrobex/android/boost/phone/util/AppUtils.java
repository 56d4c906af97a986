/*
 * Static helpers for a phone-boost app, with no fields of their own. They read and write flags and
 * timestamps, mostly in the private "mysecurity" preferences file and a few in the default shared
 * preferences. They format byte sizes, dates and lock delays for display, query device state such
 * as battery, storage, screen and status bar, and launch intents for email, APK install,
 * home-screen shortcuts and the boost-finish screen. Timestamp setters pair with "due" checks that
 * subtract the stored value from System.currentTimeMillis(), so a timestamp that was never written
 * reads as 0 and the check passes. Many getters return a default (0, null, "" or false) instead of
 * throwing when the context is null or a lookup fails.
 */
package com.ralrobex.android.boost.phone.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.activity.BoostFinishActivity;
import com.ralrobex.android.boost.phone.activity.BoostShortCutActivity;
import com.fw.basemodules.ad.manager.AdManager;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import haibison.android.lockpattern.util.AlpSettings;

public final class AppUtils {

    
    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels;
     * getIdentifier returns 0 when no such resource exists, so the method then yields 0.
     */
    public static int getStatusBarHeight(Context ctx) {
        int result = 0;
        int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取扫描到的垃圾大小
     */
    public static long getScannedJunkSize(Context context) {
        // Returns 0 both for a null context and when no scanned size has been stored yet.
        if (context != null) {
            return context.getSharedPreferences("mysecurity", 
                    Context.MODE_PRIVATE).getLong("scanned_junk_size", 0l);
        } else {
            return 0;
        }

    }

    /**
     * 设置上次扫描时间
     */
    public static void setLastScanTime(Context context, long time) {
        SharedPreferences.Editor editor = 
                context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE).edit();
        // commit() writes to disk synchronously on the calling thread, unlike the apply() used in
        // setCleanComplete.
        editor.putLong("last_scan_time", time).commit();
    }
    
    
	public static void setLastShortcutBoostCleanTime(Context context, long time) {
		// A null context makes this a no-op, and getLastShortcutBoostCleanTime returns 0 for a
		// null context as well.
		if (context != null) {
		    SharedPreferences sharedPreferences = context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE);
		    sharedPreferences.edit().putLong("last_shortcut_boost_clean_time", time).commit();
		}
	}
    
    /**
	 * 获取上次快捷方式清理内存执行的时间
	 */
    public static long getLastShortcutBoostCleanTime(Context context) {
        if (context != null) {
            return context.getSharedPreferences("mysecurity", Context.MODE_PRIVATE)
                    .getLong("last_shortcut_boost_clean_time", 0L);
        } else {
            return 0L;
        }
    }
    
    /**
     * 设置是否扫描完成
     */
    public static void setScanComplete(Context context, boolean complete) {
        SharedPreferences.Editor editor = context.getSharedPreferences("mysecurity", 
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_scan_complete", complete).commit();
    }
    
    /**
     * 设置是否清理完成
     */
    public static void setCleanComplete(Context context, boolean complete) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mysecurity"
                    , Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_clean_complete", complete);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads through the same preferences see the new value immediately.
        editor.apply();
    }
    
    /**
     * 测当前是否插电
     */
    public static boolean isPluggedIn(Context context) {
        // Passing a null receiver registers nothing and just returns the last sticky battery
        // broadcast.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only AC and USB count as plugged in; any other EXTRA_PLUGGED value, including the -1
        // default, gives false.
        return plugged == BatteryManager.BATTERY_PLUGGED_AC
                || plugged == BatteryManager.BATTERY_PLUGGED_USB;
    }

    /**
     * 是否到了扫描的时条件(距上次扫描时间间隔为5分钟)
     */
    public static boolean isScanDue(Context context) {
        // With no stored scan time the default 0 makes the difference the whole current epoch
        // time, so the first check is due; 300000 ms is five minutes.
        return System.currentTimeMillis() 
                - context.getSharedPreferences("mysecurity"
                        , Context.MODE_PRIVATE).getLong("last_scan_time", 0l) 
                        > 300000L;
    }

    /**
     * 是否到了快捷方式一键优化的时间(距上次优化内存时间间隔为1分钟)
     */
	public static boolean isShortcutBoostDue(Context context) {
		// If no shortcut boost time was ever saved, the getter returns 0, so the check is due at
		// once.
		return System.currentTimeMillis() - getLastShortcutBoostCleanTime(context) > 60000;
	}

    /**
     * 获取外部存储信息 返回数组[total,used,free]
     */
    public static long[] getStorageStats() {
        long[] result = new long[3];
        try {
            // Block counts are multiplied by a long block size, so the byte products are 64-bit;
            // e.g. 1000 blocks of 4096 bytes with 250 available gives total 4096000, used 3072000,
            // free 1024000.
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();
            result[0] = totalBlocks * blockSize;
            result[1] = (totalBlocks - availableBlocks) * blockSize;
            result[2] = availableBlocks * blockSize;
        } catch (Exception e) {
            // Any failure, such as unreadable external storage, reports all three values as 0.
            result[0] = 0;
            result[1] = 0;
            result[2] = 0;
        }
        return result;
    }

    /**
     * 格式化日期
     */
    public static String formatDate(long dateTime) {
        // Uses the default locale and time zone; a new formatter per call avoids sharing
        // SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        String sDateTime = dataFormat.format(new Date(dateTime));
        return sDateTime;
    }
    
    /**
     * 格式化时间
     */
    public static String formatTime(long dateTime) {
        // "hh" is the 12-hour clock and there is no AM/PM field, so 13:05 and 01:05 both format as
        // "01:05".
        SimpleDateFormat dataFormat = new SimpleDateFormat("hh:mm");
        String sDateTime = dataFormat.format(new Date(dateTime));
        return sDateTime;
    }

    /**
     * 格式化存储大小
     *
     * @param size 单位为byte（字节）
     */
    public static String formatSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;

        StringBuffer sb = new StringBuffer();
        // Units are 1024-based and the largest unit the size reaches is chosen; e.g. 1536 bytes
        // gives 1536/1024 = 1.5, printed "1.5KB", while 1023 bytes stays "1023B".
        if (size >= gb) {
            sb.append(String.valueOf(formatDecimal((double) size / gb))).append("GB");
        } else if (size >= mb) {
            sb.append(String.valueOf(formatDecimal((double) size / mb))).append("MB");
        } else if (size >= kb) {
            sb.append(String.valueOf(formatDecimal((double) size / kb))).append("KB");
        } else {
            sb.append(String.valueOf(size)).append("B");
        }
        return sb.toString();
    }

    /**
     * 格式化存储大小单位
     *
     * @param size 单位为byte（字节）
     */
    public static String[] formatSizeParts(long size) {
        // Same unit selection as formatSize, but number and unit are returned separately, e.g.
        // 3221225472 bytes gives {"3.0", "GB"}.
        String[] sizeParts = new String[2];
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            sizeParts[0] = String.valueOf(formatDecimal((double) size / gb));
            sizeParts[1] = "GB";
        } else if (size >= mb) {
            sizeParts[0] = String.valueOf(formatDecimal((double) size / mb));
            sizeParts[1] = "MB";
        } else if (size >= kb) {
            sizeParts[0] = String.valueOf(formatDecimal((double) size / kb));
            sizeParts[1] = "KB";
        } else {
            sizeParts[0] = String.valueOf(size);
            sizeParts[1] = "B";
        }
        return sizeParts;
    }

    private static String formatDecimal(double d) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_DOWN rounds down only on
        // exact ties: 1.25 becomes "1.2", while 1.05 (stored slightly above) becomes "1.1", and 2
        // becomes "2.0".
        BigDecimal bigDecimal = new BigDecimal(d);
        BigDecimal rounded = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_DOWN);
        return rounded == null ? "unknown" : rounded.toString();
    }

    public static void highlightText(Context context, TextView tv, float proportion, String keyWord, String sText, int colorResId) {
        if ((tv == null) || (context == null) || (TextUtils.isEmpty(sText))) {
            return;
        }
        SpannableString spannableString = new SpannableString(sText);
        // Only the first occurrence of keyWord is styled; if it does not occur, the TextView is
        // left with its previous text.
        int startIndex = sText.indexOf(keyWord);
        if (startIndex != -1) {
            // A proportion of zero or less skips the size change, but the color below is still
            // applied.
            if (!TextUtils.isEmpty(spannableString) && proportion > 0) {
                spannableString.setSpan(new RelativeSizeSpan(proportion), startIndex,
                        startIndex + keyWord.length(), 0);
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
            // The builder copies the size span and adds the resource color over the same range;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // edge.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(context, colorResId)),
                    startIndex,
                    startIndex + keyWord.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv.setText(spannableStringBuilder);
        }
    }

    public static Bitmap getAppIconBitmap(Context mContext, String packageName) {
        // Null comes back when the package is unknown or its icon is not a BitmapDrawable.
        Drawable appIcon = getAppIcon(mContext, packageName);
        if (appIcon != null) {
            return drawableToBitmap(appIcon);
        } else {
            return null;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        try {
            // Only a BitmapDrawable can be unwrapped; any other Drawable type fails the cast and
            // the caught exception leaves null.
            BitmapDrawable bd = (BitmapDrawable) drawable;
            bitmap = bd.getBitmap();
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * 获取程序图标
     */
    public static Drawable getAppIcon(Context context, String pkgName) {
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            try {
                // Flags 0 request basic package info, which is enough to reach applicationInfo for
                // the icon.
                PackageInfo pkg = pm.getPackageInfo(pkgName, 0);
                Drawable icon = pkg.applicationInfo.loadIcon(pm);
                return icon;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {

            } catch (Exception e2) {

            }
        }
        // Reached for a null context, a missing package, an out-of-memory error while loading the
        // icon, or any other exception.
        return null;
    }
    
    /**
     * 保存当前的系统时间，作为当前的系统时间
     */
    public static void saveCurrentTime(Context context, String _key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mysecurity", 
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores current epoch milliseconds under the caller's key, for later comparison with
        // System.currentTimeMillis().
        editor.putLong(_key, System.currentTimeMillis());
        editor.commit();
    }

    // 检测是否安装了google play
    public static boolean isPlayStoreInstalled(Context context) {
        PackageInfo info = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which leaves info null and the result false.
            info = context.getPackageManager().getPackageInfo("com.android.vending",
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }


    public static boolean isFacebookInstalled(Context context) {
        PackageInfo info = null;
        try {
            // Same check as isPlayStoreInstalled, for the Facebook app's package.
            info = context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    // 发送邮件
    public static void sendFeedbackEmail(Activity activity, String subject) {
        final String[] mailto = {"feedback@mail.example"};
        try {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(Uri.parse("mailto:" + Uri.encode(mailto[0])));
            // 邮件主题
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // 内容
            StringBuilder sb = new StringBuilder("\n\n\n--------------------------\nC:");
            
            // ClientInfo is initialised lazily here so that its summary can be appended below the
            // separator in the body.
            if (ClientInfo.instance == null) {
            	ClientInfo.init(activity);
            }
            
            sb.append(ClientInfo.instance.summary);
            sb.append("\n--------------------------");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.about_contact_us_text)));
        } catch (Exception e) {
            // Any failure, including no app able to handle the intent, is only logged.
            e.printStackTrace();
        }
    }

    /**
     * 生成清理释放内存桌面快捷方式
     */
    public static void createCleanShortcut(Context context) {
        Intent shortcut = new Intent();
        // Tapping the shortcut launches BoostShortCutActivity.
        shortcut.setClass(context, BoostShortCutActivity.class);
        shortcut.addCategory(Intent.CATEGORY_DEFAULT);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
        // Launchers that accept install-shortcut broadcasts read the extras below; duplicate=false
        // asks the launcher not to add a second copy.
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.boost));
        intent.putExtra("duplicate", false);

        intent.putExtra("name", context.getString(R.string.app_name));
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(
                context, R.drawable.shortcut_icon);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
		context.sendBroadcast(intent);
        // The flag is set right after sending, whether or not any launcher acted on the broadcast.
        context
                .getSharedPreferences("mysecurity", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_created_clean_shortcut", true)
				.commit();
    }

    public static String getAppVersionName(Context context) {
        // Stays empty when the version name cannot be read.
        String result = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            result = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public static int getAppVersionCode(Context context) {
        // Stays 0 when the version code cannot be read.
        int result = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            result = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 安装一个 APK 文件
     */
    public static void installApk(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, which would
            // otherwise throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 打开优化完成页面
     */
    public static void openBoostFinish(Activity activity, long boostedMemory, String pageFrom, boolean finishActivity) {
        // A null activity makes this a no-op; the boosted size, source page and finish flag travel
        // as intent extras under the keys below.
        if (activity != null) {
            Intent boostFinishIntent = new Intent();
            boostFinishIntent.setClass(activity, BoostFinishActivity.class);
            boostFinishIntent.putExtra("TOTAL_BOOSTED_MEMORY", boostedMemory); // 此次总共优化掉的内存大小
            boostFinishIntent.putExtra("PAGE_FROM", pageFrom);
            boostFinishIntent.putExtra("IS_DIRECT_FINISH", finishActivity);
            activity.startActivity(boostFinishIntent);
        }
    }


    /**
     * 获取小黄条开关是否开启  默认为false
     */
    public static boolean isNotifyEnabled(Context context) {
        return context == null ? false : context
                .getSharedPreferences("mysecurity", Context.MODE_PRIVATE)
                .getBoolean("notify_toggle", false);
    }
    
    /**
     * 设置 是否显示辅助功能权限弹窗
     */
    public static void setShowAccessibilityDialog(Context context, boolean show) {
        if (context != null) {
            context.getSharedPreferences("mysecurity", 
                    Context.MODE_PRIVATE).edit().putBoolean("is_show_accessibility_dialog", show).commit();
        }
    }


    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            //通过InputMethodManager 隐藏虚拟键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                // getCurrentFocus() is null when no view has focus; the resulting
                // NullPointerException is swallowed and the keyboard is left as it is.
                imm.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
            } catch (NullPointerException e) {

            }
        }
    }

    /**
     * 获取CPU温度单位
     */
    public static int getCpuTempUnit(Context context) {
        if (context != null) {
            // Kept in the default shared preferences, not the "mysecurity" file; 0 is the default
            // unit.
            return PreferenceManager.getDefaultSharedPreferences(context).getInt("cpu_temp_unit", 0);
        } else {
            return 0;
        }
    }

    /**
     * 设置CPU温度单位
     */
    public static void setCpuTempUnit(Context context, int unit) {
        if (context != null) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("cpu_temp_unit", unit).commit();
        }
    }

    public static float toFahrenheit(float c) {
        // Celsius to Fahrenheit: 100 gives 212 and 37 gives 98.6.
        return ((9 * c) / 5) + 32;
    }

    public static boolean isSameDay(long time1, long time2) {
        try {
            // Two instants match when they fall on the same calendar date in the default time
            // zone; 23:59 and 00:01 of the next day give false.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            String date1 = formatter.format(time1);
            String date2 = formatter.format(time2);
            return date1.equals(date2);
        } catch (Exception e) {
            // do nothing
        }

        return false;
    }

    public static boolean isScreenOn(Context context) {
        // Before KITKAT_WATCH the single PowerManager state is used; later the screen counts as on
        // if any display is in any state other than STATE_OFF, dozing included.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            //noinspection deprecation
            return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn();

        } else {
            for (Display display : ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()) {
                if (display.getState() != Display.STATE_OFF) {
                    return true;
                }
            }

            return false;
        }
    }

    public static float getBatteryPercent(Context context) {
        // The application context is used for the sticky broadcast lookup; the null receiver means
        // nothing stays registered.
        Intent batteryStatus = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // 50 is the fallback when level or scale is missing; otherwise level 45 of scale 100 gives
        // 45.0.
        float batteryPct = 50;

        if (level != -1 && scale != -1) {
            batteryPct = (level / (float) scale) * 100;
        }

        return batteryPct;
    }

    public static long getLastCpuCoolerTime(Context context) {
        // 0 when no cooler run has been recorded.
        return context.getSharedPreferences("mysecurity", 
                Context.MODE_PRIVATE).getLong("last_cpu_cooler_time", 0);
    }
    
    /**
     * 设置 可以展示垃圾文件提醒
     */
    public static void setCanShowJunkReminder(Context context, boolean canShow) {
        if (context != null) {
            context.getSharedPreferences("mysecurity", 
                    Context.MODE_PRIVATE).edit().putBoolean("can_show_junk_reminder", canShow).commit();
        }
    }
    
    /**
     * 判断 是否应该展示垃圾文件提醒
     */
    public static boolean shouldShowJunkReminder(Context context) {
        if (context == null) {
            return false;
        } else {
            long lastCheckJunkTime = 0L;
            if (context != null) {
                lastCheckJunkTime = context.getSharedPreferences("mysecurity", 
                        Context.MODE_PRIVATE).getLong("last_junk_file_reminder_time", 0L);
            }
            // INTERVAL_DAY is 24 hours in milliseconds; after a day since
            // last_junk_file_reminder_time the flag is set back to true and true is returned,
            // otherwise the stored flag decides, defaulting to true; this method never writes the
            // time key.
            if (System.currentTimeMillis() - lastCheckJunkTime > AlarmManager.INTERVAL_DAY) {
                setCanShowJunkReminder(context, true);
                return true;
            } else {
                return (context == null) ? true : context.getSharedPreferences("mysecurity", 
                        Context.MODE_PRIVATE).getBoolean("can_show_junk_reminder", true);
            }
        }
    }

    /**
     * 判断是否设置锁屏密码
     */
    public static boolean isPatternSet(Context context) {
        // Any stored pattern, whatever its content, means a pattern is set.
        return AlpSettings.Security.getPattern(context) != null;
    }

    /**
     * 是否隐藏痕迹开关
     */
    public static boolean isAppLockHideTrack(Context context) {
        return context == null ? false : PreferenceManager.getDefaultSharedPreferences(context).getBoolean("app_lock_hide_track", false);
    }

    /**
     * 获取应用锁延时时间
     */
    public static long getAppLockDelayTime(Context context) {
        // -1 is both the default and the value formatLockDelay shows as until-screen-off.
        return context == null ? -1 : PreferenceManager.getDefaultSharedPreferences(context).getLong("app_lock_delay_time", -1);
    }

    /**
     * 根据 time 大小转为 相应的描述
     */
    public static String formatLockDelay(Context context, long time) {
        String ret = "";

        if (context == null) {
            return ret;
        }

        // Maps delay seconds to text: -1 until screen off, 0 never, 1 to 59 as seconds, 60 and up
        // as whole minutes truncated, so 150 gives "2min"; other negatives give "".
        if (time == -1) {
            ret = context.getString(R.string.until_screen_off);
        } else if (time == 0) {
            ret = context.getString(R.string.never);
        } else if (time > 0 && time < 60) {
            ret = time + "s";
        } else if (time >= 60) {
            ret = time / 60 + "min";
        }

        return ret;
    }
    
    /**
     * 设置震动
     */
    @SuppressLint("InlinedApi")
	public static void scheduleHapticFeedback(View view) {
        if (view == null) {
            return;
        }

        int pulse = 0;

        // pulse runs 1 to 6, so six pulses fire at 50, 100, up to 300 ms.
        do {
            pulse += 1;
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new HapticFeedbackRunnable(view), pulse * 50);
        } while (pulse <= 5);
    }
    
    /**
     * 获取用户设置的语言
     */
    public static Locale getSavedLocale(Context context) { 
        if (context == null) {
            return null;
        }

        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("mysecurity", 
                    Context.MODE_PRIVATE);
            Locale locale = null;
            // "DEFAULT" or an empty value means no saved choice and yields null; otherwise the
            // language is paired with the saved country, which defaults to empty.
            String language = sharedPreferences.getString("language_locale", "DEFAULT");
            if (!TextUtils.isEmpty(language) && !language.equalsIgnoreCase("DEFAULT")) {
                String country = sharedPreferences.getString("language_country", "");
                locale = new Locale(language, country); 
            }
            return locale;
        } catch (Exception ex) {
            // do nothing
        }

        return null;
    }
    
    /**
     * 获取当前的地区语言环境
     */
    public static Locale getCurrentLocale(Context context) {
        if (context == null) {
            return Locale.getDefault();
        }
        try {
            // The locale of the current resource configuration; Locale.getDefault() covers a null
            // context or any failure.
            return context.getResources().getConfiguration().locale;
        } catch (Exception e) {
            // do nothing
        }
        return Locale.getDefault();
    }
    
    /**
     * 通知AdManager请求广告
     */
    public static void requestAd(Context context, int position) {
        // Delegates to the AdManager instance obtained for this context.
        AdManager adManager = AdManager.getInstance(context);
        adManager.requestAd(position);
    }
    
    public static long randomMemorySize(int startMB, int endMB) {
        Random random = new Random();
        // 随机生成内存基数
        int memoryBaseMBSize = startMB + (int) (random.nextFloat() * endMB);
        long memoryBaseBytes = SizeUtils.megabytes(memoryBaseMBSize);
        // 随机生成内存GAP
        int memoryGapKB = random.nextInt(1024);
        return memoryBaseBytes + memoryGapKB * 1024L;
    }
}
